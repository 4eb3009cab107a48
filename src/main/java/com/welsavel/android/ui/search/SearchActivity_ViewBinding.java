/*
 * Binds the views of a SearchActivity's layout to its fields and wires five of them to the
 * activity's onClick, then undoes all of it in unbind. The one-argument constructor searches under
 * the window's decor view, and the two-argument one works on any root view it is given. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener later.
 * unbind must run at most once, after the constructor, and a second call throws.
 */
package com.welsavel.android.ui.search;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.hz.framework.view.MesureableScrollView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private SearchActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Views bound without a click
     * handler get no such field.
     */
    private View view7f090708;
    private View view7f090b93;
    private View view7f090b98;
    private View view7f090b8e;
    private View view7f0900a4;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The whole window's decor view is the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error. castView then checks that the view
        // really is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090708 = view;
        // Each listener captures target and passes on the clicked view, so the single onClick
        // handler can tell which of the five views fired. The debouncing base class suppresses
        // rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_ok, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.search_ok, "field 'cancel'", TextView.class);
        view7f090b93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // search is bound as a field only, with no click handler, so it needs no listener field.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.searchview, "field 'searchview' and method 'onClick'");
        target.searchview = Utils.castView(view, R.id.searchview, "field 'searchview'", EditText.class);
        view7f090b98 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_greendao_delete, "field 'searchGreendaoDelete' and method 'onClick'");
        target.searchGreendaoDelete = Utils.castView(view, R.id.search_greendao_delete, "field 'searchGreendaoDelete'", ImageView.class);
        view7f090b8e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.search_history_empty, "field 'searchHistoryEmpty'", RelativeLayout.class);
        target.searchHistoryTFL = Utils.findRequiredViewAsType(source, R.id.search_history_tfl, "field 'searchHistoryTFL'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.all_category_layout, "field 'allCategoryLayout' and method 'onClick'");
        target.allCategoryLayout = Utils.castView(view, R.id.all_category_layout, "field 'allCategoryLayout'", LinearLayout.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound as fields only.
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", MesureableScrollView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Because this.target is cleared before anything else, any later unbind fails here instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.ivBack = null;
        target.cancel = null;
        target.search = null;
        target.searchview = null;
        target.searchGreendaoDelete = null;
        target.searchHistoryEmpty = null;
        target.searchHistoryTFL = null;
        target.allCategoryLayout = null;
        target.searchLayout = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Removing the listeners breaks the link from each view back to the target captured in its
        // listener. Each field is read before it is nulled.
        view7f090708.setOnClickListener(null);
        view7f090708 = null;
        view7f090b93.setOnClickListener(null);
        view7f090b93 = null;
        view7f090b98.setOnClickListener(null);
        view7f090b98 = null;
        view7f090b8e.setOnClickListener(null);
        view7f090b8e = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
