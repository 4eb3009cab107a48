/*
 * Lets the user pick resources from a list handed over through GlobalVariable.DOWNLIST, then
 * stores the chosen ids and moves on to choosing students. The list is read once and the global is
 * cleared; selectedMusic is passed to the adapter, which is told to redraw after every change.
 * Tapping a row toggles one item, select_all switches between none and all, and the title shows
 * the count ("已选择N项", N items selected). goNext joins the selected mids with commas into the task
 * info cache before starting AssignSelectStudentActivity.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AssignSelectResListAdapter;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseActivity;

public class AssignSelectResActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_go_next)
    TextView tvGoNext;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.data_list)
    RecyclerView dataList;

    private AssignSelectResListAdapter resListAdapter;
    /**
     * The same list object that was handed over. If no list was handed over, the screen closes at
     * once.
     */
    private List<Music> data;
    private List<Music> selectedMusic = new ArrayList<>();

    @Override
    public void initViewAndData() {
        showToolBar(false);
        title.setText("已选择0项");
        // The hand-off is used up: the global is cleared only after a non-null list is taken. A
        // later screen that finds no new list finishes immediately.
        data = GlobalVariable.DOWNLIST;
        if (data == null) {
            finish();
            return;
        }
        GlobalVariable.DOWNLIST = null;
        resListAdapter = new AssignSelectResListAdapter(this, data, selectedMusic);
        resListAdapter.isFirstOnly(true);
        resListAdapter.setNotDoAnimationCount(4);
        dataList.setHasFixedSize(true);
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        dataList.setAdapter(resListAdapter);
        dataList.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggle uses List.contains and remove, which rely on Music's equals.
                // Selection order is tap order, and goNext later writes the ids in that same
                // order.
                if (selectedMusic.contains(data.get(position)))
                    selectedMusic.remove(data.get(position));
                else selectedMusic.add(data.get(position));
                // The all-selected icon shows only when the counts match. For example, choosing 3
                // of 3 rows shows it, and deselecting one row (2 of 3) brings back the normal
                // icon.
                if (selectedMusic.size() == data.size()) {
                    selectAll.setImageResource(R.drawable.teacher_selected);
                } else {
                    selectAll.setImageResource(R.drawable.teacher_normal);
                }
                resListAdapter.notifyDataSetChanged();
                title.setText("已选择" + selectedMusic.size() + "项");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assign_selectres;
    }

    @OnClick({R.id.back, R.id.select_all, R.id.tv_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_all:

                // A full selection is cleared. Any partial selection is cleared and refilled with
                // the whole list, so no item appears twice. With an empty list, 0 equals 0 and
                // this branch clears.
                if (selectedMusic.size() == data.size()) {
                    selectAll.setImageResource(R.drawable.teacher_normal);
                    selectedMusic.clear();
                    resListAdapter.notifyDataSetChanged();
                } else {
                    selectedMusic.clear();
                    selectedMusic.addAll(data);
                    resListAdapter.notifyDataSetChanged();
                    selectAll.setImageResource(R.drawable.teacher_selected);
                }
                title.setText("已选择" + selectedMusic.size() + "项");
                break;
            case R.id.tv_go_next:
                goNext();
                break;
        }
    }

    private void goNext() {
        // Builds the ids with a trailing comma. For example, mids 12 and 7 in tap order give
        // "12,7," and then, after trimming, "12,7".
        String resId = "";
        if (selectedMusic == null || selectedMusic.size() <= 0)
            ;
        else {
            for (Music music : selectedMusic)
                resId = resId + music.getMid() + ",";
        }
        // With nothing selected, resId stays empty, the tap does nothing and the screen stays
        // open.
        if (!TextUtils.isEmpty(resId)) {
            resId = resId.substring(0, resId.length() - 1);
            GlobalVariable.getInstance().getTaskInfoCache().setSelResIds(resId);
            startActivity(new Intent(this, AssignSelectStudentActivity.class));
            finish();
        }
    }
}
