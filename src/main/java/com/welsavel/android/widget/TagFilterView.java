/*
 * A collapsible tag picker. setTagData turns each inner list into a horizontal RecyclerView of
 * TagAdapter items. The first row sits in a panel that is always shown, and the other rows go into
 * a container that the filter panel opens and closes. Every adapter is given the same selection
 * list, mTagSelList, which starts with the first tag of each row. The shared click listener then
 * edits that list under parent and child rules before passing the click on to an optional
 * OnTagClickListener. getSelTags returns that live list.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.TagAdapter;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.listener.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class TagFilterView extends FrameLayout {

    private RecyclerView rvFirstRow;
    private TextView tvFilter;
    private ImageView ivFilter;
    private LinearLayout pnlFilter;
    private LinearLayout containerInner;
    private LinearLayout pnlFirstRow;
    /**
     * Copies of the caller's rows; index 0 is the always-visible first row.
     */
    private List<List<TagBean>> mList;
    /**
     * Single selection list handed to every TagAdapter and changed in place by the click listener.
     */
    private List<TagBean> mTagSelList;
    private OnTagClickListener mTagClickListener;

    /**
     * Label shown while the extra rows are hidden; FILTER_SHOUQI is shown while they are open.
     */
    private static final String FILTER_ZHANKAI = "展开";
    private static final String FILTER_SHOUQI = "收起";


    public TagFilterView(Context context) {
        super(context);
        init();
    }

    public TagFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout straight into this FrameLayout, so the findViewById calls below
        // search the inflated children.
        View.inflate(getContext(), R.layout.view_tag_filter, this);
        mList = new ArrayList<>();
        mTagSelList = new ArrayList<>();
        containerInner = findViewById(R.id.container_inner);
        pnlFirstRow = findViewById(R.id.pnl_first_row);
        rvFirstRow = findViewById(R.id.rv_first_row);
        tvFilter = findViewById(R.id.tv_filter);
        ivFilter = findViewById(R.id.iv_filter);
        pnlFilter = findViewById(R.id.pnl_filter);
        // The view starts collapsed, with the filter panel unselected.
        containerInner.setVisibility(GONE);
        pnlFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's selected state records whether the extra rows are open; it is
                // flipped only after the views are updated.
                if (pnlFilter.isSelected()) {
                    containerInner.setVisibility(GONE);
                    tvFilter.setText(FILTER_ZHANKAI);
                    ivFilter.setSelected(false);
                } else {
                    containerInner.setVisibility(VISIBLE);
                    tvFilter.setText(FILTER_SHOUQI);
                    ivFilter.setSelected(true);
                }
                pnlFilter.setSelected(!pnlFilter.isSelected());
            }
        });
        // Puts a px60 gap to the right of each tag except the last; with three tags, positions 0
        // and 1 get the gap and position 2 does not.
        rvFirstRow.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.px60);
                outRect.bottom = 0;
                outRect.top = 0;
                if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.right = 0;
                }
            }
        });
    }

    /**
     * Every inner list must be non-null and non-empty, since each row's first tag is read with
     * get(0); an empty row throws IndexOutOfBoundsException. Calling again replaces all rows and
     * resets the selection.
     */
    public void setTagData(List<List<TagBean>> list) {
        mTagSelList.clear();
        // mList holds copies of the caller's inner lists, so this empties only the view's own
        // first-row list. The notify lets the old adapter drop its items before a new one is set.
        if (mList.size() > 0) {
            mList.get(0).clear();
            if (rvFirstRow.getAdapter() != null) {
                rvFirstRow.getAdapter().notifyDataSetChanged();
            }
        }
        pnlFirstRow.setVisibility(GONE);
        mList.clear();
        containerInner.removeAllViews();
        // A null or empty list leaves the view with no rows, the first-row panel hidden and
        // nothing selected.
        if (list == null ||list.size() == 0) return;
        for (List<TagBean> row : list) {
            mList.add(new ArrayList<>(row));
        }
        //第一行
        if (mList.size() > 0) {
            // Each row starts with its first tag selected.
            TagBean firstTag = mList.get(0).get(0);
            mTagSelList.add(firstTag);
            TagAdapter adapter = new TagAdapter(R.layout.item_tag, mList.get(0), mTagSelList);
            adapter.setOnItemClickListener(mOnItemClickListener);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvFirstRow.setLayoutManager(llm);
            rvFirstRow.setAdapter(adapter);
            pnlFirstRow.setVisibility(VISIBLE);
        }

        //其他行
        if (mList.size() > 1) {
            for (int i = 1; i < mList.size(); i++) {
                // Rows after the first each get a new RecyclerView in the collapsible container.
                RecyclerView rv = new RecyclerView(getContext());
                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(llm);
                TagBean firstTag = mList.get(i).get(0);
                mTagSelList.add(firstTag);
                TagAdapter adapter = new TagAdapter(R.layout.item_tag, mList.get(i), mTagSelList);
                adapter.setOnItemClickListener(mOnItemClickListener);
                rv.setAdapter(adapter);
                containerInner.addView(rv);
                // Layout params are read only after addView, because a new view has none until its
                // parent assigns defaults.
                ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rv.setLayoutParams(layoutParams);
                // Bottom padding spaces the stacked rows px10 apart.
                rv.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.px10));
                rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.left = 0;
                        outRect.right = getResources().getDimensionPixelOffset(R.dimen.px60);
                        outRect.bottom = 0;
                        outRect.top = 0;
                        if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                            outRect.right = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Toggles the clicked tag in mTagSelList. With parent A (id 1, parentId 0) and children B (id
     * 5) and C (id 6), both with parentId 1: from [A], clicking B gives [B] since its parent is
     * dropped. Clicking C then gives [C] since its sibling is dropped, clicking A gives [A] since
     * its children are dropped, and clicking A again gives [].
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            TagBean tagBean = (TagBean) adapter.getData().get(position);
            if (mTagSelList.contains(tagBean)) {
                mTagSelList.remove(tagBean);
            } else {
                mTagSelList.add(tagBean);
                if (tagBean.getParentId() == 0) {//选中是一级标签，移除和它二级标签选中状态
                    // Walks backwards so that removing an entry does not shift the indexes still
                    // to be visited.
                    for (int i = mTagSelList.size()-1; i >= 0; i--) {
                        TagBean t = mTagSelList.get(i);
                        if (t.getParentId() != 0 && t.getParentId() == tagBean.getId()) {
                            mTagSelList.remove(t);
                        }
                    }
                } else {//选中是二级标签，移除它一级标签和同级其它二级标签选中状态
                    for (int i = mTagSelList.size()-1; i >= 0; i--) {
                        TagBean t = mTagSelList.get(i);
                        if (t.getParentId() == 0 && t.getId() == tagBean.getParentId()) {
                            mTagSelList.remove(t);
                        }
                        if (t.getParentId() == tagBean.getParentId() && t.getId() != tagBean.getId()) {
                            mTagSelList.remove(t);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (mTagClickListener != null) {
                // The position is within the clicked row's adapter, not across all rows.
                mTagClickListener.onTagClick(position, tagBean);
            }
        }
    };

    public void withTagClickListener(OnTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }

    /**
     * Returns the same list the adapters use, so changes a caller makes to it alter the view's
     * selection state.
     */
    public List<TagBean> getSelTags() {
        return mTagSelList;
    }
}
