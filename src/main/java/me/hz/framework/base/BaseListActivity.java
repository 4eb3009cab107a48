/*
 * Activity base for list screens. bindDataAndView sets up a RecyclerView with a BaseQuickAdapter,
 * a linear layout in either direction and item animation settings, then forwards item taps to the
 * subclass's itemClick.
 */
package me.hz.framework.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Implements View.OnClickListener without defining onClick, so each concrete subclass must provide
 * it.
 */
public abstract class BaseListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only 1 gives a horizontal list; any other value, VETICAL or not, gives a vertical one.
     */
    protected static final int ORIENTION = 1;
    protected static final int VETICAL = 2;


    protected void bindDataAndView(RecyclerView recyclerView, BaseQuickAdapter adapter, boolean isFirstOnly, int orientation) {
        // A null view or adapter returns without changes, so nothing is set up.
        if (recyclerView == null || adapter == null) {
            return;
        }
        adapter.isFirstOnly(isFirstOnly);
        adapter.setNotDoAnimationCount(4);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not pass its scrolling on to a parent.
        recyclerView.setNestedScrollingEnabled(false);
        if (ORIENTION == orientation) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        }

        recyclerView.setAdapter(adapter);

        // Taps pass the adapter and position to itemClick; the clicked view is dropped.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position);
            }
        });
    }

    protected abstract void itemClick(BaseQuickAdapter adapter, int position);
}
