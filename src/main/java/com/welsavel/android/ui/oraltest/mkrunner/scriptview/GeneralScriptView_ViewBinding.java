/*
 * Connects GeneralScriptView's image, text, fill-in grid, record layout, voice wave and circle
 * fields to views found by id, and routes clicks on the record image to the target's endRecord.
 * unbind reverses both, dropping the field references and the click listener so the binding holds
 * no views afterwards.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.NoScrollGridView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.RecordImageView;
import com.welsavel.android.widget.HorVoiceView;

public class GeneralScriptView_ViewBinding implements Unbinder {
    private GeneralScriptView target;

    /**
     * Kept only so unbind can remove the click listener set on the record image.
     */
    private View recordImageView;

    /**
     * The target view doubles as the search root.
     */
    public GeneralScriptView_ViewBinding(GeneralScriptView target) {
        this(target, target);
    }

    public GeneralScriptView_ViewBinding(final GeneralScriptView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the source
        // must hold all ten bound ids.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'mImageView'", ImageView.class);
        target.mFillBlankView = Utils.findRequiredViewAsType(source, R.id.fillblank_view, "field 'mFillBlankView'", NoScrollGridView.class);
        target.mContentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'mContentTxt'", TextView.class);
        target.mSubContentTxt = Utils.findRequiredViewAsType(source, R.id.sub_content_txt, "field 'mSubContentTxt'", TextView.class);
        target.mFillBlankTipTxt = Utils.findRequiredViewAsType(source, R.id.write_answer_tip, "field 'mFillBlankTipTxt'", TextView.class);
        target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.record_icon_layout, "field 'mRecordLayout'", RelativeLayout.class);

        // Looked up as a plain View first, because the same instance serves both as the typed
        // field and as the click source.
        View view = Utils.findRequiredView(source, R.id.read_record_image, "field 'recordImage' and method 'endRecord'");
        target.recordImage = Utils.castView(view, R.id.read_record_image, "field 'recordImage'", RecordImageView.class);
        recordImageView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its next
        // posted task, so a fast double tap calls endRecord only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endRecord();
            }
        });
        target.voicewave_left = Utils.findRequiredViewAsType(source, R.id.voicewave_left, "field 'voicewave_left'", HorVoiceView.class);
        target.voicewave_right = Utils.findRequiredViewAsType(source, R.id.voicewave_right, "field 'voicewave_right'", HorVoiceView.class);
        target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    }

    @Override
    public void unbind() {
        GeneralScriptView target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mFillBlankView = null;
        target.mContentTxt = null;
        target.mSubContentTxt = null;
        target.mFillBlankTipTxt = null;
        target.mRecordLayout = null;
        target.recordImage = null;
        target.voicewave_left = null;
        target.voicewave_right = null;
        target.img_circle = null;

        // Detaches endRecord so a later tap cannot reach the unbound target.
        recordImageView.setOnClickListener(null);
        recordImageView = null;
    }
}
