/*
 * Compound view that inflates a layout holding a RecyclerView. Once parse is called, it fills that
 * list with SortBean rows through SortSelectorAdapter, laid out vertically.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序View
 *
 */
public class SortSelectorView extends RelativeLayout {

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    private SortSelectorAdapter mAdapter;
    private List<SortBean> mItems = new ArrayList<>();

    public SortSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates and binds here, so mRecyclerView is ready before parse runs.
        initView();
    }

    /**
     * Must be called before anything is shown; the given list is kept by reference and the adapter
     * edits its beans in place on each tap.
     */
    public void parse(List<SortBean> mList, OnSortChangedListener l) {
        mItems = mList;
        initData(l);
    }

    private void initData(OnSortChangedListener l) {
        // Each call builds a new adapter whose selection count starts at zero.
        mAdapter = new SortSelectorAdapter(getContext(), mItems, l);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.mokao_view_multiple_selector, this);
        ButterKnife.bind(mView);
    }
}
