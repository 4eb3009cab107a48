/*
 * Puts the message screen's RecyclerView and refresh layout into the fields of
 * MessageManageActivity, looked up by id under a source view. unbind clears those fields again.
 */
package com.welsavel.android.ui.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageManageActivity_ViewBinding implements Unbinder {
    private MessageManageActivity target;

    /**
     * The window's decor view is the root of the search, so the activity's content view must be
     * set before this runs. If it is not, the required lookups throw.
     */
    public MessageManageActivity_ViewBinding(MessageManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageManageActivity_ViewBinding(MessageManageActivity target, View source) {
        this.target = target;

        target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageManageActivity target = this.target;
        // The first unbind nulls target, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessageList = null;
        target.refreshLayout = null;
    }
}
