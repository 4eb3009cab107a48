/*
 * Bottom sheet listing classes with one checked row. setItems fills the list and picks the first
 * checked row, a tap on a row moves the check, and the done button closes the sheet and reports
 * the checked index and item to the listener. checkedIndex is the shared state: the adapter draws
 * the check mark and selected text from it, and the done handler reads it. The setters return the
 * sheet so calls can be chained before show().
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welsavel.android.databinding.DialogClassPickerSheetBinding;
import com.welsavel.android.databinding.ItemClassPickerSheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部班级选择框：点选一个班级（打勾），点“完成”后回调所选班级。
 */
public class ClassPickerSheet {

    public static class ClassItem {
        public final int id;
        public final String name;

        public ClassItem(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public interface OnSelectedListener {
        void onSelected(int index, ClassItem item);
    }

    private final BottomSheetDialog dialog;
    private final DialogClassPickerSheetBinding binding;
    private final List<ClassItem> items = new ArrayList<>();
    /**
     * -1 means no row is checked; it stays so until setItems gets a non-empty list.
     */
    private int checkedIndex = -1;
    private OnSelectedListener listener;

    public ClassPickerSheet(Context context) {
        dialog = new BottomSheetDialog(context);
        binding = DialogClassPickerSheetBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.rvClassList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is a field initializer, which runs before this constructor body, so it is
        // already built here.
        binding.rvClassList.setAdapter(adapter);
        binding.tvSheetDone.setOnClickListener(v -> {
            dialog.dismiss();
            // The bounds check covers an empty list (index -1); the sheet is dismissed even when
            // no callback is made.
            if (listener != null && checkedIndex >= 0 && checkedIndex < items.size()) {
                listener.onSelected(checkedIndex, items.get(checkedIndex));
            }
        });
    }

    public ClassPickerSheet setTitle(String title) {
        binding.tvSheetTitle.setText(title);
        return this;
    }

    /** @param selectedId id of the class checked at first; the first item when none matches */
    public ClassPickerSheet setItems(List<ClassItem> list, int selectedId) {
        items.clear();
        if (list != null) items.addAll(list);
        // Defaults to the first row: with ids {5, 8}, selectedId 8 checks index 1 and selectedId 9
        // checks index 0. With duplicate ids the first match wins.
        checkedIndex = items.isEmpty() ? -1 : 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == selectedId) {
                checkedIndex = i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public ClassPickerSheet setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    private final RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemClassPickerSheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ClassItem item = items.get(position);
            holder.binding.tvClassName.setText(item.name);
            boolean checked = position == checkedIndex;
            holder.binding.ivCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            holder.binding.tvClassName.setSelected(checked);
            // The position is read from the holder at click time, because rows are rebound as they
            // scroll; both the old and the new row are refreshed so the check mark moves.
            holder.itemView.setOnClickListener(v -> {
                int old = checkedIndex;
                checkedIndex = holder.getAdapterPosition();
                notifyItemChanged(old);
                notifyItemChanged(checkedIndex);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemClassPickerSheetBinding binding;

        Holder(ItemClassPickerSheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
