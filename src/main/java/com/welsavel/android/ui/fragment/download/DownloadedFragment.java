/*
 * Shows finished downloads grouped into one row per album. The download tasks come from
 * DownloadLoader, filtered by the stored isCache flag. showSongs buckets them by album id and
 * turns each bucket into a DownloadAlumbBean holding one Music per task. The field list is handed
 * to the adapter once and is only cleared and refilled in place, so every reload goes through
 * showSongs followed by notifyDataSetChanged. A tap opens the album's detail screen. A long press
 * opens a confirm popup whose commit deletes that album's tasks off the main thread and redraws
 * from the list the loader returns.
 */
package com.welsavel.android.ui.fragment.download;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DownloadedMusicAdapter;
import com.welsavel.android.bean.Music;
import com.welsavel.android.bean.TasksManagerModel;
import com.welsavel.android.bean.data.DownloadAlumbBean;
import com.welsavel.android.listener.DownloadLoader;
import com.welsavel.android.ui.alumb.LocalCacheDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;

public class DownloadedFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DownloadedMusicAdapter mAdapter;
    /**
     * Rows the adapter draws, one DownloadAlumbBean per album; positions from the click listeners
     * index into it.
     */
    List<DownloadAlumbBean> list = new ArrayList<>();
    /**
     * Stays null until arguments are read in initViewAndData; later reloads reuse it.
     */
    private Boolean isCache;

    public DownloadedFragment() {
        // Required empty public constructor
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recyclerview_notoolbar;
    }

    @Override
    public void initViewAndData() {
        // set up the RecyclerView
        mAdapter = new DownloadedMusicAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so binding
        // has to happen before it; the empty layout shows whenever showSongs leaves list empty.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.activity_no_download);
        if (getArguments() != null) {
            // getBoolean without a default returns false when the key is absent.
            isCache = getArguments().getBoolean("is_cache");
        }
        loadDownloadMusic(isCache);

        listener();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Reloads each time the base class reports the page visible, using the flag stored at
        // first load, so changes made since then show up.
        loadDownloadMusic(isCache);
    }

    void loadDownloadMusic(Boolean isCache) {
        this.isCache = isCache;
        // The loader result goes straight to showSongs, which replaces the current rows.
        showSongs(DownloadLoader.INSTANCE.getDownloadList(isCache));
    }

    public static DownloadedFragment newInstance(Boolean isCache) {

        Bundle args = new Bundle();
        args.putBoolean("is_cache", isCache);
        DownloadedFragment fragment = new DownloadedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected void listener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole album bean for the tapped row is passed as the "data" extra.
            Intent intent = new Intent(getActivity(),LocalCacheDetailActivity.class);
            intent.putExtra("data",list.get(position));
            startActivity(intent);
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The album id, not a task id, is passed on as the mid for deletion.
                showDeleteLocal(String.valueOf(list.get(position).getAlumbId()));
                return true;
            }
        });
    }

    public void deleteLocalCache(String mid) {
        // The loader call runs on the io scheduler and the result is delivered on the main thread,
        // where showSongs may touch the adapter. Errors and the disposable are ignored, so a
        // failed delete leaves the rows unchanged.
        Observable.create((ObservableOnSubscribe<List<TasksManagerModel>>) emitter -> {
            emitter.onNext(DownloadLoader.INSTANCE.getDeleteDownloadList(mid));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TasksManagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<TasksManagerModel> list) {
                showSongs(list);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void showSongs(List<TasksManagerModel> tasksManagerModels) {
        // Keys are the album id turned into a string; each value holds all tasks of that album in
        // input order.
        Map<String, List<TasksManagerModel>> map = new HashMap<String, List<TasksManagerModel>>();   //存放自定义分组
        List<TasksManagerModel> group1 = null;
        for (TasksManagerModel t : tasksManagerModels) {
            // Example: tasks with album ids 7, 7, 9 give {"7": [a, b], "9": [c]}, which becomes
            // two rows, the first carrying two Music items.
            if (map.get("" + t.getAlumbId()) != null)
                map.get("" + t.getAlumbId()).add(t);
            else {
                group1 = new ArrayList<TasksManagerModel>();
                group1.add(t);
                map.put("" + t.getAlumbId(), group1);
            }
        }
        // HashMap key order is unspecified, so album rows need not follow the loader's order. With
        // empty input the map is empty, list ends up empty and the empty view shows.
        Iterator iter = map.keySet().iterator();
        list.clear();
        // Calling next once per map entry walks every key exactly once.
        for (int i = 0; i < map.size(); i++) {
            List<TasksManagerModel> group = map.get(iter.next());
            //定义内容
            DownloadAlumbBean downloadAlumbBean = new DownloadAlumbBean();
            // Every group holds at least one task, so get(0) is present; album-level fields are
            // taken from that first task only.
            downloadAlumbBean.setTitle(group.get(0).getAlumbName());
            downloadAlumbBean.setIntroduce(group.get(0).getIntroduce());
            downloadAlumbBean.setOpenAmount(group.get(0).getOpenAmount());
            downloadAlumbBean.setCurriculumAmount(group.get(0).getCurriculumAmount());
            downloadAlumbBean.setManagerName(group.get(0).getManager());
            downloadAlumbBean.setMid(group.get(0).getMid());
            downloadAlumbBean.setCollectionAmount(group.get(0).getCollectionAmount());
            downloadAlumbBean.setLabel(group.get(0).getLabel());
            downloadAlumbBean.setAddTime(group.get(0).getAddTime());
            downloadAlumbBean.setDetails(group.get(0).getDetails());
            downloadAlumbBean.setAlumbId(group.get(0).getAlumbId());
            downloadAlumbBean.setCover(group.get(0).getPicpath());
            List<Music> musicList = new ArrayList<>();
            for (int j = 0; j < group.size(); j++) {
                Music music = new Music();
                music.setAlbumName(group.get(j).getAlumbName());
                music.setCurriculumName(group.get(j).getName());
                // albumId and mid are both set from the task id, and taskDetailId is that id
                // widened to long.
                music.setAlbumId(group.get(j).getId());
                music.setCover(group.get(j).getPicpath());
                // This second setCurriculumName overwrites the value set from getName, so the
                // stored name is the task's curriculum name.
                music.setCurriculumName(group.get(j).getCurriculumName());
                music.setCurriculumUrl(group.get(j).getPath());
                music.setFileName("");
                music.setManagerId(group.get(j).getManagerId());
                music.setManagerName(group.get(j).getManagerName());
                music.setMid(group.get(j).getId());
                music.setVipState(group.get(j).getVipState());
                music.setType(-1);
                music.setGetDetailId(group.get(j).getGetDetailId());
                music.setTaskDetailId((long) group.get(j).getId());
                music.setSubTitleType(group.get(j).getSubTitleType());
                music.setMaterial(group.get(j).getMaterial());
                music.setLrcFile(group.get(j).getLrcFile());
                music.setCollectionAmount(group.get(j).getCollectionAmount());
                music.setLabel(group.get(j).getLabel());
                music.setDetails(group.get(j).getDetails());
                music.setAddTime(group.get(j).getAddTime());
                musicList.add(music);
            }
            downloadAlumbBean.setMusicList(musicList);
            list.add(downloadAlumbBean);
        }
        // A full refresh is needed because list was cleared and rebuilt wholesale.
        mAdapter.notifyDataSetChanged();
    }

    public void showDeleteLocal(String mid) {
        View view = getLayoutInflater().inflate(R.layout.pop_delete_loacl, null);
        final TextView tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The fourth argument makes the popup focusable, so it takes key and touch focus while
        // open; with outside touch off, it closes only through its two buttons or back.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        //设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        // Every dismissal, whether commit, cancel or back, restores full window opacity, undoing
        // the dimming applied before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete starts before dismissal; its result arrives later on the main thread
                // through deleteLocalCache.
                deleteLocalCache(mid);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Dims the host window to half opacity while the popup is open.
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRecyclerView, 17, 0, 0);


    }

    private void backgroundAlpha(float bgAlpha) {
        // Assumes the fragment is attached, since getActivity is dereferenced without a check.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

}
