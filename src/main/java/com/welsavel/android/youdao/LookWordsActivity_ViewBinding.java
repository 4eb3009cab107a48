/*
 * Binds the word lookup screen's views into a LookWordsActivity and routes clicks from four views
 * to its single onClick method. The constructor resolves each id under the root view and stores
 * the result in the activity's field. For each clickable view it also keeps a private reference so
 * unbind can detach the listener. unbind nulls all thirteen activity fields and removes the four
 * listeners, and it may run only once.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class LookWordsActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; set to null by unbind, which marks the binding as cleared.
     */
    private LookWordsActivity target;
    /**
     * References to the four clickable views, held only so unbind can remove their listeners.
     */
    private View btnTranView;
    private View llPlayUkView;
    private View llPlayUssView;
    private View tvDeleteView;

    public LookWordsActivity_ViewBinding(LookWordsActivity activity) {
        // Searches the whole decor view, so ids anywhere in the activity's window resolve.
        this(activity, activity.getWindow().getDecorView());
    }

    public LookWordsActivity_ViewBinding(final LookWordsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing view throws, with the quoted field and method names in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn_tran, "field 'btn_tran' and method 'onClick'");
        target.btn_tran = Utils.castView(view, R.id.btn_tran, "field 'btn_tran'", Button.class);
        btnTranView = view;
        // Debounced clicks on any of the four views end up in the same onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
        target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView_tip = Utils.findRequiredViewAsType(source, R.id.recyclerView_tip, "field 'recyclerView_tip'", RecyclerView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.img_tran1 = Utils.findRequiredViewAsType(source, R.id.img_tran1, "field 'img_tran1'", ImageView.class);
        target.img_tran2 = Utils.findRequiredViewAsType(source, R.id.img_tran2, "field 'img_tran2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_play_uk, "field 'll_play_uk' and method 'onClick'");
        target.ll_play_uk = Utils.castView(view, R.id.ll_play_uk, "field 'll_play_uk'", LinearLayout.class);
        llPlayUkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play_uss, "field 'll_play_uss' and method 'onClick'");
        target.ll_play_uss = Utils.castView(view, R.id.ll_play_uss, "field 'll_play_uss'", LinearLayout.class);
        llPlayUssView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete control has no field on the activity; it is looked up only to attach the
        // click handler, so unbind just clears its listener.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LookWordsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_tran = null;
        target.ed_search = null;
        target.tv_result = null;
        target.tv_type1 = null;
        target.tv_type2 = null;
        target.ll_search = null;
        target.recyclerView = null;
        target.recyclerView_tip = null;
        target.rl_search = null;
        target.img_tran1 = null;
        target.img_tran2 = null;
        target.ll_play_uk = null;
        target.ll_play_uss = null;

        // Clearing the listeners drops the anonymous handlers, which capture the activity.
        btnTranView.setOnClickListener(null);
        btnTranView = null;
        llPlayUkView.setOnClickListener(null);
        llPlayUkView = null;
        llPlayUssView.setOnClickListener(null);
        llPlayUssView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
