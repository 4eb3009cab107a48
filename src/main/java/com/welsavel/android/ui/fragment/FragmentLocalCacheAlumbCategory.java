/*
 * Shows one album's locally cached Music items in a list and sends them to the player. A caller
 * passes the list with setData, and initViewAndData later builds the count label and adapter from
 * it. Tapping an item asks for storage and audio permissions. It then writes a MusicList of the
 * whole list plus the tapped index to shared storage as JSON under "musicdata" and opens
 * PlayerActivity. The play-all, cache-more and sort buttons are handled in onViewClicked. The two
 * per-item buttons open MkLauncher with a true or false flag.
 */
package com.welsavel.android.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.Mp3ListLocalAdapter;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.ui.player.PlayerActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class FragmentLocalCacheAlumbCategory extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.play_all)
    LinearLayout playAll;
    @BindView(R.id.download_all)
    TextView downloadAll;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.tv_sort)
    TextView tv_sort;

    /**
     * Replaced entirely by setData; the adapter, the count label and the player hand-off all read
     * from whatever list this holds.
     */
    ArrayList<Music> data = new ArrayList<>();
    private Mp3ListLocalAdapter mp3ListAdapter = null;

    protected int itemType;
    protected Long mBookId;
    protected int mAlbumType;

    /**
     * Toggled by tv_sort between "DESC" and "ASC"; it is compared in lower case, so the starting
     * "asc" and a later "ASC" both count as ascending.
     */
    protected String defaultOrder = "asc";

    /**
     * Album id from setData, sent as the "_id" extra when opening AlumbDetailActivity.
     */
    protected String alumbId = "";

    /**
     * 为true为正序
     */
    boolean sort = true;

    /**
     * Reads data when the view is set up, so setData needs to be called before this runs.
     */
    @Override
    public void initViewAndData() {
        // The count is fixed at setup, for example 12 cached items gives 共12集, and nothing here
        // updates it later.
        count.setText("共" + data.size() + "集");
        downloadAll.setText("缓存更多");
        // Pull-to-refresh and load-more are turned off because the list comes only from the data
        // passed in.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mp3ListAdapter = new Mp3ListLocalAdapter(getContext(), data, itemType, mAlbumType);
        // Item animation plays only the first time a row appears and is skipped for the first four
        // rows.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        // Both buttons pass the same item fields to MkLauncher; the only difference is the
        // boolean, false for tv_moni and true for tv_zhuanxiang.
        mp3ListAdapter.setOnItemChildClickListener((BaseQuickAdapter q, View view, int position) -> {
            switch (view.getId()) {
                case R.id.tv_moni:
                    //模考
                    MkLauncher.enter(getActivity(), Long.valueOf(data.get(position).getAlbumId()), data.get(position).getAlbumName(), Long.valueOf(data.get(position).getMid()), data.get(position).getCurriculumName(), false, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                    break;
                case R.id.tv_zhuanxiang:
                    MkLauncher.enter(getActivity(), Long.valueOf(data.get(position).getAlbumId()), data.get(position).getAlbumName(), Long.valueOf(data.get(position).getMid()), data.get(position).getCurriculumName(), true, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                    break;
            }
        });
        mp3Lv.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own and moves with the
        // scrolling container around it.
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
        mp3Lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override

            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                XXPermissions.with(getActivity())
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // An item with an empty curriculum URL has nothing to play, so the
                                // tap does nothing.
                                if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())) {
                                    return;
                                }


                                // The intent carries no extras; the list and the tapped index are
                                // written under "musicdata" before the activity starts.
                                MusicList musicList = new MusicList();
                                musicList.setData(data);
                                musicList.setPos(position);
                                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                startActivity(intent);

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When a permission is permanently refused, the app's permission
                                // settings page opens; any other refusal does nothing.
                                if (never) {
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });

            }
        });

    }

    /**
     * @param AlbumId：  专辑ID
     * @param AlbumType： 听力分类
     * @param data:      数据列表
     */
    public FragmentLocalCacheAlumbCategory setData(String AlbumId, int AlbumType, ArrayList<Music> data) {
        // Swaps the list reference and returns this so it can be chained; it changes neither the
        // count label nor the adapter once the view is set up.
        this.data = data;
        this.alumbId = AlbumId;
        this.mAlbumType = AlbumType;
        return this;
    }

    @OnClick({R.id.download_all, R.id.play_all, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_all:
                Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                intent.putExtra("_id", alumbId);
                startActivity(intent);
                break;
            case R.id.play_all:
                // The empty check happens before anything is stored, so the player never opens
                // with an empty list.
                if (data.isEmpty()){
                    showToast("当前专辑无播放资源  请重新选择");
                    return;
                }
                MusicList musicList = new MusicList();
                musicList.setData(data);
                // Same hand-off as an item tap, but with -1 in place of a tapped index.
                musicList.setPos(-1);
                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                startActivity(new Intent(getActivity(), PlayerActivity.class));
                break;
            case R.id.tv_sort:

                // Starting from "asc", the first tap sets DESC, the label 逆序 and sort false; the
                // next tap restores ASC, 正序 and true.
                if (defaultOrder.toLowerCase().equals("asc")) {
                    defaultOrder = "DESC";
                    tv_sort.setText("逆序");
                    sort = false;
                } else {
                    tv_sort.setText("正序");
                    defaultOrder = "ASC";
                    sort = true;
                }
                // The list is reversed in place, then the adapter is given the new direction and
                // redrawn.
                Collections.reverse(data);
                mp3ListAdapter.sort(sort);
                mp3ListAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any RxBus subscriptions tied to this fragment once it is destroyed.
        RxBus.getDefault().unregister(this);
    }


    @Override
    public int setContent() {
        return R.layout.fragment_alumb_category;
    }

}
