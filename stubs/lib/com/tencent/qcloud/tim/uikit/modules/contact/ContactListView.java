// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.contact.ContactListView (not served
// here): the friends of the in-process IM (InProcessIM), one row each, shown by remark, nickname or
// id; it follows changes to the friend list while attached.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.InProcessIM;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final List<ContactItemBean> items = new ArrayList<>();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadFriends();
        }
    };
    private OnItemClickListener listener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Rows());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void loadFriends() {
        items.clear();
        items.addAll(InProcessIM.getFriends());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InProcessIM.addListener("", refresh);
        loadFriends();
    }

    @Override
    protected void onDetachedFromWindow() {
        InProcessIM.removeListener("", refresh);
        super.onDetachedFromWindow();
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(16);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final ContactItemBean contact = items.get(position);
            ((TextView) holder.itemView).setText(contact.displayName());
            holder.itemView.setOnClickListener(v -> {
                // The position passed on is the row's own, so the first friend is 0. In TUIKit the
                // list begins with entry rows (new friends, group chats, blacklist), so friends
                // start after those.
                if (listener != null) listener.onItemClick(holder.getLayoutPosition(), contact);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
