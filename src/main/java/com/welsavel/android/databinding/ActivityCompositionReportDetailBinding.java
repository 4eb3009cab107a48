/*
 * Gives the composition report detail screen typed, non-null access to its image views, its score
 * and text fields, a list and a plain view, all held by a ScrollView root. The inflate overloads
 * turn the layout into a view tree and then defer to bind. bind checks twenty-one required ids in
 * a fixed order and either builds the binding from all of them or throws on the first one missing.
 * Nothing changes after construction: each field is final and points at a view in the root's tree,
 * so the binding holds only for that tree.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for {@code activity_composition_report_detail.xml}.
 * Root is a ScrollView.
 */
public final class ActivityCompositionReportDetailBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it with its ScrollView type
     * rather than as a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView img4;
    @NonNull
    public final ImageView img5;
    @NonNull
    public final ImageView imgReportBg;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvEssayAdvice;
    @NonNull
    public final TextView tvExchang;
    @NonNull
    public final TextView tvFullscore;
    @NonNull
    public final TextView tvGraden;
    @NonNull
    public final TextView tvGrammarScore;
    @NonNull
    public final TextView tvSeePic;
    @NonNull
    public final TextView tvStructureScore;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTopicScore;
    @NonNull
    public final TextView tvTotalscore;
    @NonNull
    public final TextView tvWordScore;
    /**
     * Declared as a plain View, so any widget type may carry this id in the layout, and callers
     * get only View methods on it.
     */
    @NonNull
    public final View view;

    /**
     * Private, so every instance comes from bind, which has already checked each argument. The
     * argument order here must match the order used at bind's return. Many neighbouring parameters
     * share a type, so a swap would still compile and bind the wrong view.
     */
    private ActivityCompositionReportDetailBinding(@NonNull ScrollView rootView,
            @NonNull ImageView img1,
            @NonNull ImageView img2,
            @NonNull ImageView img3,
            @NonNull ImageView img4,
            @NonNull ImageView img5,
            @NonNull ImageView imgReportBg,
            @NonNull ImageView imgRight,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvContent,
            @NonNull TextView tvEssayAdvice,
            @NonNull TextView tvExchang,
            @NonNull TextView tvFullscore,
            @NonNull TextView tvGraden,
            @NonNull TextView tvGrammarScore,
            @NonNull TextView tvSeePic,
            @NonNull TextView tvStructureScore,
            @NonNull TextView tvTips,
            @NonNull TextView tvTopicScore,
            @NonNull TextView tvTotalscore,
            @NonNull TextView tvWordScore,
            @NonNull View view) {
        // Only stores references; no view is changed, so building the binding has no visible
        // effect on the screen.
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.imgReportBg = imgReportBg;
        this.imgRight = imgRight;
        this.recyclerView = recyclerView;
        this.tvContent = tvContent;
        this.tvEssayAdvice = tvEssayAdvice;
        this.tvExchang = tvExchang;
        this.tvFullscore = tvFullscore;
        this.tvGraden = tvGraden;
        this.tvGrammarScore = tvGrammarScore;
        this.tvSeePic = tvSeePic;
        this.tvStructureScore = tvStructureScore;
        this.tvTips = tvTips;
        this.tvTopicScore = tvTopicScore;
        this.tvTotalscore = tvTotalscore;
        this.tvWordScore = tvWordScore;
        this.view = view;
    }

    /**
     * Returns the same ScrollView that bind received, typed as a ScrollView.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompositionReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind, so a tree made here is checked exactly like a tree passed in
     * from outside.
     */
    @NonNull
    public static ActivityCompositionReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation, and attaching happens below. With
        // attachToParent true the parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_composition_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompositionReportDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break, letting the
        // exception below name the missing id.
        int id;
        // Each lookup breaks out of this block on null, so reaching the end means all twenty-one
        // views exist. The order of the checks decides which id is reported when several are
        // missing. For example, a layout lacking both img3 and tv_tips reports img3.
        ID_MISSING: {
            // ViewBindings.findChildViewById searches only below rootView, not rootView itself.
            // Its generic result is narrowed to ImageView at this assignment, so a view with this
            // id but a different widget type throws ClassCastException here rather than breaking
            // out.
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break ID_MISSING;
            }
            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break ID_MISSING;
            }
            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break ID_MISSING;
            }
            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break ID_MISSING;
            }
            id = R.id.img5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break ID_MISSING;
            }
            id = R.id.img_report_bg;
            ImageView imgReportBg = ViewBindings.findChildViewById(rootView, id);
            if (imgReportBg == null) {
                break ID_MISSING;
            }
            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break ID_MISSING;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break ID_MISSING;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break ID_MISSING;
            }
            id = R.id.tv_essayAdvice;
            TextView tvEssayAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvEssayAdvice == null) {
                break ID_MISSING;
            }
            id = R.id.tv_exchang;
            TextView tvExchang = ViewBindings.findChildViewById(rootView, id);
            if (tvExchang == null) {
                break ID_MISSING;
            }
            id = R.id.tv_fullscore;
            TextView tvFullscore = ViewBindings.findChildViewById(rootView, id);
            if (tvFullscore == null) {
                break ID_MISSING;
            }
            id = R.id.tv_graden;
            TextView tvGraden = ViewBindings.findChildViewById(rootView, id);
            if (tvGraden == null) {
                break ID_MISSING;
            }
            id = R.id.tv_grammarScore;
            TextView tvGrammarScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGrammarScore == null) {
                break ID_MISSING;
            }
            id = R.id.tv_see_pic;
            TextView tvSeePic = ViewBindings.findChildViewById(rootView, id);
            if (tvSeePic == null) {
                break ID_MISSING;
            }
            id = R.id.tv_structureScore;
            TextView tvStructureScore = ViewBindings.findChildViewById(rootView, id);
            if (tvStructureScore == null) {
                break ID_MISSING;
            }
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break ID_MISSING;
            }
            id = R.id.tv_topicScore;
            TextView tvTopicScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicScore == null) {
                break ID_MISSING;
            }
            id = R.id.tv_totalscore;
            TextView tvTotalscore = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalscore == null) {
                break ID_MISSING;
            }
            id = R.id.tv_wordScore;
            TextView tvWordScore = ViewBindings.findChildViewById(rootView, id);
            if (tvWordScore == null) {
                break ID_MISSING;
            }
            id = R.id.view;
            // This view needs no narrowing, so any widget carrying this id is accepted.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break ID_MISSING;
            }
            // The cast assumes the layout's top view is a ScrollView. bind on another root type
            // throws ClassCastException even after every lookup has succeeded.
            return new ActivityCompositionReportDetailBinding((ScrollView) rootView, img1, img2, img3, img4, img5,
                    imgReportBg, imgRight, recyclerView, tvContent, tvEssayAdvice, tvExchang, tvFullscore,
                    tvGraden, tvGrammarScore, tvSeePic, tvStructureScore, tvTips, tvTopicScore,
                    tvTotalscore, tvWordScore, view);
        }
        // The message carries the full resource name, e.g.
        // "com.welsavel.android:id/tv_tips".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
