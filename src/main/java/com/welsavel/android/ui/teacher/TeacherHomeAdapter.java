/*
 * Flattens titled sections into one list where each title is followed by its items, then renders
 * titles as header rows and items as icon-and-title grid cells. Each row's view type comes from
 * the element's class: a String is a header, anything else is an item. getSpanSize lets a
 * GridLayoutManager stretch headers across all spanCount columns, while each item takes one
 * column. Taps on items are forwarded to the OnItemClickListener.
 */
package com.welsavel.android.ui.teacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.bean.teacher.TeacherHomeItem;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Mixes header Strings and TeacherHomeItem objects. It is built only by buildFlatList, which
     * only the constructor calls.
     */
    private List<Object> flatList;
    private List<SectionData> sections;
    private Context ctx;
    /**
     * Must match the column count of the GridLayoutManager, so that headers span exactly one full
     * row.
     */
    private int spanCount;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TeacherHomeItem item);
    }

    public TeacherHomeAdapter(Context ctx, List<SectionData> sections, int spanCount, OnItemClickListener listener){
        this.ctx = ctx;
        this.sections = sections;
        this.spanCount = spanCount;
        this.listener = listener;
        this.buildFlatList();
    }
    
    private void buildFlatList() {
        flatList = new ArrayList<>();
        // Sections A with items a1 and a2, and B with item b1, give ["A", a1, a2, "B", b1], so
        // getItemCount is 5 and positions 0 and 3 are headers.
        for (SectionData section : sections) {
            flatList.add(section.headerTitle);
            flatList.addAll(section.items);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are recognised only by being Strings, so an item element must never be a String.
        return (flatList.get(position) instanceof String) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return flatList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.item_teacher_section_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(ctx).inflate(R.layout.item_teacher_home_grid, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = flatList.get(position);
        // The holder class matches the view type chosen in getItemViewType, so each cast agrees
        // with the element at that position.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind((String) item);
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind((TeacherHomeItem) item, listener);
        }
    }

    public int getSpanSize(int position) {
        // With spanCount 4, a header position returns 4, filling the row, and an item returns 1,
        // so four items fit per row.
        return getItemViewType(position) == TYPE_HEADER ? spanCount : 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView title;
        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_header_title);
        }
        void bind(String text) { title.setText(text); }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
        void bind(TeacherHomeItem item, OnItemClickListener listener) {
            // iconRes is used as a drawable resource ID.
            icon.setImageResource(item.iconRes);
            title.setText(item.title);
            // The click handler is set again on each bind, so a recycled view reports its current
            // item. A null listener makes taps do nothing.
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
            });
        }
    }

    public static class SectionData {

        public String headerTitle;
        public List<TeacherHomeItem> items;

        public SectionData(String headerTitle, List<TeacherHomeItem> items) {
            this.headerTitle = headerTitle;
            this.items = items;
        }
    }
}
