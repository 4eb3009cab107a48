// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout (not
// served here): a RecyclerView of one conversation of the in-process IM (InProcessIM), one row per
// message (avatar letter + text, own messages on the right). As in TUIKit, the position passed to
// the listener counts a header row, so message i is reported at i + 1.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.InProcessIM;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageClick(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> items = new ArrayList<>();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };
    private OnItemClickListener listener;
    private String peer;
    private int avatarRadius;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Rows());
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View anchor) {
        if (index < 0 || index >= items.size()) return;
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            } else {
                InProcessIM.deleteMessage(peer, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    /** Shows the conversation with peer and follows its changes until unbind(). */
    public void bind(String peer) {
        unbind();
        this.peer = peer;
        InProcessIM.addListener(peer, refresh);
        reload();
    }

    public void unbind() {
        if (peer != null) InProcessIM.removeListener(peer, refresh);
    }

    private void reload() {
        items.clear();
        if (peer != null) items.addAll(InProcessIM.getMessages(peer));
        getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) scrollToPosition(items.size() - 1);
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final MessageInfo info = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            TextView avatar = new TextView(row.getContext());
            String from = String.valueOf(info.getFromUser());
            avatar.setText(from.isEmpty() ? "?" : from.substring(0, 1).toUpperCase());
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(0xffffffff);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(info.isSelf() ? 0xff3e7bfa : 0xff8e8e93);
            bg.setCornerRadius(avatarRadius * density);
            avatar.setBackground(bg);
            int size = (int) (40 * density);
            TextView content = new TextView(row.getContext());
            content.setText(String.valueOf(info.getExtra()));
            content.setPadding(size / 4, size / 5, size / 4, size / 5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(size / 5, 0, size / 5, 0);
            content.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            if (info.isSelf()) {
                row.addView(content, lp);
                row.addView(avatar, size, size);
            } else {
                row.addView(avatar, size, size);
                row.addView(content, lp);
            }
            content.setOnClickListener(v -> {
                if (listener != null) listener.onMessageClick(v, holder.getLayoutPosition() + 1, info);
            });
            content.setOnLongClickListener(v -> {
                if (listener != null) listener.onMessageLongClick(v, holder.getLayoutPosition() + 1, info);
                return true;
            });
            avatar.setOnClickListener(v -> {
                if (listener != null) listener.onUserIconClick(v, holder.getLayoutPosition() + 1, info);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
