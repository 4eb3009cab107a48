/*
 * Connects TitleScriptView's two text fields to the views with ids content and content1, and
 * clears them when unbound.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class TitleScriptView_ViewBinding implements Unbinder {
    private TitleScriptView target;

    public TitleScriptView_ViewBinding(TitleScriptView target) {
        this(target, target);
    }

    /**
     * Each lookup throws if its id is absent from source or the view found is not a TextView.
     */
    public TitleScriptView_ViewBinding(TitleScriptView target, View source) {
        this.target = target;

        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTxt'", TextView.class);
        target.contentTxt1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'contentTxt1'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleScriptView target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTxt = null;
        target.contentTxt1 = null;
    }
}
