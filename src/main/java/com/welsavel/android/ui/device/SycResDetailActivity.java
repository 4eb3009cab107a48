/*
 * Shows a list of sync resources, reading "bookId" and "token" from the starting intent. The data
 * list is shared with the adapter. getAllRes reads all SycResModel rows from the local database.
 * Each SycResourceResponseBean event on RxBus clears data, calls getAllRes and then notifies the
 * adapter. The list view uses a vertical linear layout with item animations limited.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.SycResListDetailAdapter;
import com.welsavel.android.bean.SycResModel;
import com.welsavel.android.bean.data.db.DaoLitepal;
import com.welsavel.android.mqtt.response.SycResourceResponseBean;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseActivity;

public class SycResDetailActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter, so clearing it here empties what the screen shows.
     */
    List<SycResModel> data = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    SycResListDetailAdapter alumbAdapter;
    private String bookId;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_list;
    }


    @Override
    public void initViewAndData() {
        setTitle("同步资源列表");
        bookId = getIntent().getStringExtra("bookId");
        token = getIntent().getStringExtra("token");
        getAllRes();
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SycResourceResponseBean>() {
            @Override
            public void onEvent(SycResourceResponseBean sycResourceResponseBean) {
                // Cleared before getAllRes runs so rows from an earlier pass are not kept.
                data.clear();
                getAllRes();
                alumbAdapter.notifyDataSetChanged();
            }
        });
        alumbAdapter = new SycResListDetailAdapter(getApplicationContext(), data);
        // Items animate only the first time they appear, and the first four items do not animate
        // at all.
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.setHasFixedSize(true);
        // Nested scrolling is turned off so an enclosing scroll container handles the scrolling.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


    }

    private void getAllRes() {
        // Loads every stored SycResModel through the DaoLitepal singleton; bookId and token are
        // not used in this query.
        List<SycResModel> list = DaoLitepal.INSTANCE.getAllSycResModel();
        for (int i = 0; i < list.size(); i++) {
        }

    }

}
