/*
 * Connects ChooseScriptView's two annotated fields to the views with ids choice_parent and
 * sort_selector inside a source view, and clears them on unbind.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector.SortSelectorView;

public class ChooseScriptView_ViewBinding implements Unbinder {
    private ChooseScriptView target;

    /**
     * Uses the target itself as the root searched for the ids.
     */
    public ChooseScriptView_ViewBinding(ChooseScriptView target) {
        this(target, target);
    }

    public ChooseScriptView_ViewBinding(ChooseScriptView target, View source) {
        this.target = target;

        // Throws if either id is missing or its view has another type, so the layout must contain
        // both.
        target.mChoiceViewGroup = Utils.findRequiredViewAsType(source, R.id.choice_parent, "field 'mChoiceViewGroup'", LinearLayout.class);
        target.mSortSelector = Utils.findRequiredViewAsType(source, R.id.sort_selector, "field 'mSortSelector'", SortSelectorView.class);
    }

    @Override
    public void unbind() {
        ChooseScriptView target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChoiceViewGroup = null;
        target.mSortSelector = null;
    }
}
