/*
 * Connects an MKPage's fields to views inside a source view, looked up by resource id, and sets
 * those fields back to null on unbind. The constructor does all the lookups at once, and unbind
 * may be called only once per binding.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;

public class MKPage_ViewBinding implements Unbinder {
    private MKPage target;

    public MKPage_ViewBinding(MKPage target) {
        // Passing the target as the source means lookups search inside the page itself, so MKPage
        // must be a View.
        this(target, target);
    }

    public MKPage_ViewBinding(final MKPage target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws if the id is absent or the view has another type, and the
        // quoted field text names the culprit in that error.
        target.mExerciseModeBottomBar = Utils.findRequiredViewAsType(source, R.id.exercise_mode_bottom, "field 'mExerciseModeBottomBar'", LinearLayout.class);
        target.mTvQuitAsk = Utils.findRequiredViewAsType(source, R.id.quit_ask, "field 'mTvQuitAsk'", TextView.class);
        target.mBtnPrevious = Utils.findRequiredViewAsType(source, R.id.exam_pre_step, "field 'mBtnPrevious'", Button.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.exam_next_step, "field 'mBtnNext'", Button.class);
        target.mBtnPause= Utils.findRequiredViewAsType(source, R.id.pause_btn, "field 'mBtnPause'", Button.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", LinearLayout.class);
        target.scriptViewContainer = Utils.findRequiredViewAsType(source, R.id.exam_center, "field 'scriptViewContainer'", LinearLayout.class);
        // The view at this id must implement IMKMediaView, or the required lookup fails.
        target.mMKMediaView = Utils.findRequiredViewAsType(source,R.id.exam_uc_media,"field 'mMKMediaView'", IMKMediaView.class);
    }

    @Override
    public void unbind() {
        MKPage target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The binding drops its own reference first, then clears each view field so the views can
        // be released while the page object lives on.
        this.target = null;
        target.mExerciseModeBottomBar = null;
        target.mTvQuitAsk = null;
        target.mBtnPrevious = null;
        target.mBtnNext = null;
        target.mBtnPause =null;
        target.mSubmitBtn = null;
        target.scriptViewContainer = null;
        target.mMKMediaView = null;
    }
}
