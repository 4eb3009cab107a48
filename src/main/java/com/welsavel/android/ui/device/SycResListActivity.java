/*
 * Lists device sync records grouped by book id, one row per book, as kept in the local DaoLitepal
 * store. load rebuilds the rows from every stored record, and it runs on start, after a row is
 * deleted, and whenever a SycResourceResponseBean is posted on RxBus. The data list is shared with
 * the adapter, so load changes it in place and then notifies the adapter. Tapping a row opens the
 * detail screen for that book.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.SycResListAdapter;
import com.welsavel.android.bean.SycResModel;
import com.welsavel.android.bean.data.db.DaoLitepal;
import com.welsavel.android.mqtt.response.SycResourceResponseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseActivity;

/**
 * 同步到设备的专辑列表：本地同步记录按专辑汇总（全部成功=成功，有失败=失败，否则同步中），
 * 可删除记录，点击查看每条资源的同步状态。
 */
public class SycResListActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The same list instance is given to the adapter, so it must be cleared and refilled in place,
     * never replaced.
     */
    List<SycResModel> data = new ArrayList<>();
    SycResListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_list;
    }

    @Override
    public void initViewAndData() {
        setTitle("同步列表");
        adapter = new SycResListAdapter(this, data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(SycResListActivity.this, SycResDetailActivity.class);
                // The token passed on is the one copied from that book's first record in load.
                intent.putExtra("bookId", data.get(position).getBookid());
                intent.putExtra("token", data.get(position).getToken());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // All records with this book id are removed, and the list is then rebuilt from
                    // the store.
                    DaoLitepal.INSTANCE.removeSycResModelByBookId(data.get(position).getBookid());
                    load();
                }
            }
        });
        // Any sync response reloads the whole list, whatever its status or data.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SycResourceResponseBean>() {
            @Override
            public void onEvent(SycResourceResponseBean bean) {
                load();
            }
        });
        load();
    }

    /**
     * Merges the records into one SycResModel per book, keeping books in the order they are first
     * met.
     */
    private void load() {
        Map<String, SycResModel> books = new LinkedHashMap<>();
        Map<String, Boolean> allOk = new LinkedHashMap<>();
        for (SycResModel m : DaoLitepal.INSTANCE.getAllSycResModel()) {
            // The first record of a book creates its row, copying book id, resource type and
            // token, and marks the book all-OK until a record shows otherwise.
            SycResModel book = books.get(m.getBookid());
            if (book == null) {
                book = new SycResModel();
                book.setBookid(m.getBookid());
                book.setRestype(m.getRestype());
                book.setToken(m.getToken());
                books.put(m.getBookid(), book);
                allOk.put(m.getBookid(), true);
            }
            // Any record with status 2 sets the row to 2, and a later record cannot undo it within
            // this pass.
            if (m.getStatus() == 2) {
                book.setStatus(2);
            }
            // Any status other than 1 rules out the all-1 result.
            if (m.getStatus() != 1) {
                allOk.put(m.getBookid(), false);
            }
        }
        for (Map.Entry<String, SycResModel> e : books.entrySet()) {
            // Only books whose records are all status 1 become 1. For example, statuses [1,1] give
            // 1, [1,2] give 2, and [1,0] keep the status that a new SycResModel starts with.
            if (allOk.get(e.getKey())) {
                e.getValue().setStatus(1);
            }
        }
        // Rows are swapped in place and then the adapter redraws everything; with no records the
        // list simply becomes empty.
        data.clear();
        data.addAll(books.values());
        adapter.notifyDataSetChanged();
    }
}
