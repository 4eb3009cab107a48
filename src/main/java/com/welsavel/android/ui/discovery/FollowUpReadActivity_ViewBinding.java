/*
 * Binds the views of the follow-up reading screen to fields of its activity and routes their
 * clicks to that activity. The constructor looks up every view by id under a root view,
 * type-checks it and stores it on the activity. For clickable views it also attaches a debouncing
 * listener that forwards the clicked view to the activity's single onClick method. unbind reverses
 * all of this exactly once: it nulls the activity's fields, detaches each listener and drops the
 * stored views.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;

/**
 * 跟读
 */
public class FollowUpReadActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind runs, and unbind
     * uses null here to detect that bindings were already cleared.
     */
    private FollowUpReadActivity target;

    /**
     * Each view that gets a click listener is kept here so unbind can remove that listener later,
     * since the activity's own fields are nulled first and some of these views have no activity
     * field at all.
     */
    private View llBackView;
    private View tvCardListView;
    private View btnCardcommitView;
    private View llReciteFinishView;
    private View llRecordView;
    private View llReciteView;
    private View imgLeftView;
    private View imgRightView;
    private View tvChangeModeView;
    private View btnCommitView;
    private View llVoiceView;
    private View llMinerecordView;
    private View llReportView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's layout can be
     * found. The layout must already be set, otherwise every required lookup fails.
     */
    public FollowUpReadActivity_ViewBinding(FollowUpReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws immediately, and
     * the description string passed with it names the field or method that needed the view. The
     * order of lookups does not matter for correctness, but each clickable view must be stored in
     * its matching field before unbind can clean it up.
     */
    public FollowUpReadActivity_ViewBinding(final FollowUpReadActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a cast and a listener.
        View view;
        // Clickable views with a field take two steps: find the raw view, then cast it, so the
        // same instance can be stored as the field, kept in llBackView and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then calls doClick. Passing v through lets one onClick method serve all
        // thirteen clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are only read or updated, never clicked, use the combined find-and-cast call
        // and are not kept in this class.
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        // The type check requires the custom NoScrollViewPager class, not a plain pager, so the
        // layout must declare that exact widget for binding to succeed.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_card_list, "field 'tv_card_list' and method 'onClick'");
        target.tv_card_list = Utils.castView(view, R.id.tv_card_list, "field 'tv_card_list'", TextView.class);
        tvCardListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
        target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cardcommit, "field 'btn_cardcommit' and method 'onClick'");
        target.btn_cardcommit = Utils.castView(view, R.id.btn_cardcommit, "field 'btn_cardcommit'", Button.class);
        btnCardcommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The circular progress view and the two HorVoiceView wave widgets below are custom types,
        // so castView fails if the layout uses a different class for these ids.
        target.circle_bar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circle_bar'", CircularProgressView.class);
        target.rl_evaluat = Utils.findRequiredViewAsType(source, R.id.rl_evaluat, "field 'rl_evaluat'", RelativeLayout.class);
        target.img_evaluat = Utils.findRequiredViewAsType(source, R.id.img_evaluat, "field 'img_evaluat'", ImageView.class);
        target.tv_evaluat = Utils.findRequiredViewAsType(source, R.id.tv_evaluat, "field 'tv_evaluat'", TextView.class);
        target.ll_bottom_menu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_recite_finish, "field 'll_recite_finish' and method 'onClick'");
        target.ll_recite_finish = Utils.castView(view, R.id.ll_recite_finish, "field 'll_recite_finish'", LinearLayout.class);
        llReciteFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_recite = Utils.findRequiredViewAsType(source, R.id.img_recite, "field 'img_recite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'll_record' and method 'onClick'");
        target.ll_record = Utils.castView(view, R.id.ll_record, "field 'll_record'", LinearLayout.class);
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recite, "field 'll_recite' and method 'onClick'");
        target.ll_recite = Utils.castView(view, R.id.ll_recite, "field 'll_recite'", LinearLayout.class);
        llReciteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
        target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
        target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_playstatus = Utils.findRequiredViewAsType(source, R.id.img_playstatus, "field 'img_playstatus'", ImageView.class);
        target.voicewave_left = Utils.findRequiredViewAsType(source, R.id.voicewave_left, "field 'voicewave_left'", HorVoiceView.class);
        target.voicewave_right = Utils.findRequiredViewAsType(source, R.id.voicewave_right, "field 'voicewave_right'", HorVoiceView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_mode, "field 'tv_change_mode' and method 'onClick'");
        target.tv_change_mode = Utils.castView(view, R.id.tv_change_mode, "field 'tv_change_mode'", TextView.class);
        tvChangeModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_commit, ll_voice, ll_minerecord and ll_report only receive clicks. The activity has
        // no field for them, so the reference kept here is the only handle unbind has to clear
        // their listeners.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
        llVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_minerecord, "method 'onClick'");
        llMinerecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
        llReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Calling unbind a second time throws an IllegalStateException rather than doing nothing.
     */
    @Override
    public void unbind() {
        FollowUpReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field work, so a repeat call is caught by the check
        // above even if cleanup below throws.
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding. Any activity
        // code that reads these fields afterwards gets null.
        target.ll_back = null;
        target.titleIv = null;
        target.subTitleTv = null;
        target.recyview = null;
        target.viewpager = null;
        target.tv_card_list = null;
        target.rl_card = null;
        target.rl_list = null;
        target.btn_cardcommit = null;
        target.circle_bar = null;
        target.rl_evaluat = null;
        target.img_evaluat = null;
        target.tv_evaluat = null;
        target.ll_bottom_menu = null;
        target.ll_recite_finish = null;
        target.img_recite = null;
        target.ll_record = null;
        target.ll_recite = null;
        target.ll_top = null;
        target.img_left = null;
        target.img_right = null;
        target.img_playstatus = null;
        target.voicewave_left = null;
        target.voicewave_right = null;
        target.tv_change_mode = null;

        // Each anonymous listener holds the activity, so removing it from its view breaks the link
        // from the view tree back to the activity. The twelve pairs below repeat this for every
        // stored click view.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvCardListView.setOnClickListener(null);
        tvCardListView = null;
        btnCardcommitView.setOnClickListener(null);
        btnCardcommitView = null;
        llReciteFinishView.setOnClickListener(null);
        llReciteFinishView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llReciteView.setOnClickListener(null);
        llReciteView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        tvChangeModeView.setOnClickListener(null);
        tvChangeModeView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llVoiceView.setOnClickListener(null);
        llVoiceView = null;
        llMinerecordView.setOnClickListener(null);
        llMinerecordView = null;
        llReportView.setOnClickListener(null);
        llReportView = null;
    }
}
