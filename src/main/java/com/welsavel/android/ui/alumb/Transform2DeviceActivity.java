/*
 * Lets the user pick audio items from a list handed over through GlobalVariable.DOWNLIST and sends
 * the picked items to a device as MQTT "getSycres" commands. On start it requests a heartbeat; the
 * reply, delivered through RxBus, sets gAvailable and the free-space label, and every selection
 * attempt is refused until it arrives. Each tap or select-all first builds a trial selection and
 * runs it through calCommandSize and calAudioFileSize, and only then changes selectedMusic. The
 * download button splits selectedMusic into pages of ten, refuses more than eight pages, publishes
 * all pages under one shared token and closes the screen.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DownloadListAdapter;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.SycResourceRequestBean;
import com.welsavel.android.mqtt.response.HeatBeatResponsetBean;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.util.JSONUtils;

/**
 * 传输到设备
 */
public class Transform2DeviceActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.data_list)
    RecyclerView dataList;

    /**
     * The items offered for selection, taken over from GlobalVariable.DOWNLIST; the item tap,
     * select-all and download paths all index into it or compare against its size.
     */
    private List<Music> data;
    private DownloadListAdapter mp3ListAdapter;
    /**
     * The committed selection; the same list object is given to the adapter, which is why every
     * change to it is followed by notifyDataSetChanged.
     */
    private List<Music> selectedMusic = new ArrayList<>();//选择的集合
    /**
     * Free space from the latest heartbeat reply; zero means no reply has arrived yet, and both
     * selection paths refuse to act while it is zero.
     */
    private double gAvailable = 0;
    private boolean deviceEnable = false;

    /**
     * Steps run in the order the later ones need: take the handed-over list, subscribe to
     * heartbeat replies, request a heartbeat, then wire up the list.
     */
    @Override
    public void initViewAndData() {
        showToolBar(false);
        title.setText("已选择0项");
        data = GlobalVariable.DOWNLIST;
        // Without a handed-over list there is nothing to offer, so the screen closes before any
        // subscription or adapter is set up.
        if (data == null) {
            finish();
            return;
        }

        //监听心跳的回调，刷新卡的空间
        RxBus.getDefault().subscribe(this, new RxBus.Callback<HeatBeatResponsetBean>() {
            // The reply's card-available value is stored raw for the size checks and displayed
            // divided by 1024 * 1024 with three decimals; for example, 3145728 is shown as 3.000.
            @Override
            public void onEvent(HeatBeatResponsetBean response) {
                gAvailable = response.getData().getCardAvailable();
                DecimalFormat decimalFormat = new DecimalFormat("##0.000");

                status.setText("设备可用空间：" + decimalFormat.format(response.getData().getCardAvailable() / (1024 * 1024D)) + "G");
            }
        });

        // Sent after the subscription is registered, so the reply can reach the callback above.
        BaseRequestBean.sendHeatBeatMsg();

        // The global is cleared once the list is taken, so opening this screen again without a
        // fresh list closes it at once.
        GlobalVariable.DOWNLIST = null;
        mp3ListAdapter = new DownloadListAdapter(Transform2DeviceActivity.this, data, selectedMusic);
        // These are BaseQuickAdapter animation settings: items animate only on their first
        // appearance, and the first four items are not animated.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        dataList.setHasFixedSize(true);
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        dataList.setAdapter(mp3ListAdapter);

        dataList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no heartbeat reply there is no space figure to test against, so the tap
                // only shows a toast.
                if (gAvailable == 0) {
                    showToast("正在查询设备空间信息，请稍候");
                    return;
                }
                //！每次点击都计算选中的，如果结果超标，则不变化
                List<Music> testSelect = new ArrayList<>();
                testSelect.addAll(selectedMusic);

                // Toggling on a copy lets both checks see the selection as it would be after this
                // tap. For example, with 10 items selected and an 11th tapped, calCommandSize
                // builds two pages of 10 and 1.
                if (testSelect.contains(data.get(position))) {
                    testSelect.remove(data.get(position));
                } else {
                    testSelect.add(data.get(position));
                }
                //指令大小测试
                if (!calCommandSize(testSelect)) {
                    showToast("设备空间不足，不能继续添加");
                    return;
                }

                //mp3测试
                if (!calAudioFileSize(testSelect)) {
                    showToast("设备空间不足，不能继续添加");
                    return;
                }

                // Both checks passed, so the same toggle is now applied to the real selection.
                if (selectedMusic.contains(data.get(position))) {
                    selectedMusic.remove(data.get(position));
                } else {
                    selectedMusic.add(data.get(position));
                }
                //刷新“全选”的状态
                if (selectedMusic.size() == data.size()) {
                    selectAll.setImageResource(R.drawable.teacher_selected);
                } else {
                    selectAll.setImageResource(R.drawable.teacher_normal);
                }

                mp3ListAdapter.notifyDataSetChanged();
                title.setText("已选择" + selectedMusic.size() + "项");
            }
        });
    }

    /**
     * Builds the same paged command list the download button would send and adds up the UTF-8 byte
     * length of each page's JSON. Returns false if the total exceeds 2000 bytes or if
     * serialization throws. An empty list produces no pages and a total of 0, so deselecting the
     * last item passes this check.
     */
    private boolean calCommandSize(List<Music> testSelect) {
        List<BaseRequestBean> commandList = new ArrayList<>();
        // The page count is the item count divided by ten, rounded up: 23 items give 2 + 1 = 3
        // pages holding 10, 10 and 3 items.
        for (int index = 0; index < testSelect.size() / 10 + (testSelect.size() % 10 == 0 ? 0 : 1); index++) {
            SycResourceRequestBean baseRequestBean = new SycResourceRequestBean();
            baseRequestBean.setCmd("getSycres");
            // Each page gets a fresh random token here, unlike the shared token used when sending;
            // UUID strings have a fixed length, so the byte total is the same either way.
            baseRequestBean.setToken(UUID.randomUUID().toString());
            SycResourceRequestBean.DataBean dataBean = new SycResourceRequestBean.DataBean();
            dataBean.setPage(index + 1);
            //总页数，每页10目录的数量
            dataBean.setTotalpage(testSelect.size() / 10 + (testSelect.size() % 10 == 0 ? 0 : 1));
            dataBean.setBookid("" + getIntent().getLongExtra("book_id", 0));

            try {
                // Every page takes its book name from the first item of the whole selection.
                dataBean.setBookname(new String(testSelect.get(0).getAlbumName().getBytes(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            dataBean.setRestype(getIntent().getIntExtra("type", 0));
            // The page path is the URL of the page's first item (index * 10) up to, but not
            // including, its last slash, and "https" is then replaced with "http". For example,
            // a/b/c.mp3 gives a/b.
            dataBean.setRespath(testSelect.get(index * 10).getCurriculumUrl().substring(0, testSelect.get(index * 10).getCurriculumUrl().lastIndexOf("/")));
            dataBean.setRespath(dataBean.getRespath().replace("https", "http"));

            List<String> reslist = new ArrayList<>();
            List<String> residlist = new ArrayList<>();
            List<String> resname = new ArrayList<>();
            // Fills three parallel lists from this page's slice, index * 10 up to min(size, index
            // * 10 + 10), so entry i of each list describes the same item.
            for (int i = index * 10; i < testSelect.size() && i < (index + 1) * 10; i++) {
                Music music = testSelect.get(i);
                // Only the file name after the last slash is listed; the directory is carried once
                // per page in respath.
                reslist.add(music.getCurriculumUrl().substring(music.getCurriculumUrl().lastIndexOf("/") + 1));

                // Items with type -1 are identified by getMid(), and all others by
                // getTaskDetailId().
                if (music.getType() == -1) {
                    residlist.add(music.getMid() + "");
                } else {
                    residlist.add(music.getTaskDetailId() + "");
                }

                resname.add(music.getCurriculumName());
            }
            // The arrays are sized exactly to the lists, so toArray fills these same arrays in
            // place.
            dataBean.setResidlist(new String[residlist.size()]);
            dataBean.setReslist(new String[reslist.size()]);
            dataBean.setResname(new String[resname.size()]);

            reslist.toArray(dataBean.getReslist());
            residlist.toArray(dataBean.getResidlist());
            resname.toArray(dataBean.getResname());

            baseRequestBean.setData(dataBean);
            commandList.add(baseRequestBean);
        }

        long totalSize = 0;

        try {
            for (BaseRequestBean baseRequestBean : commandList) {
                byte[] bytes = JSONUtils.toJson(baseRequestBean).getBytes("utf-8");
                totalSize += bytes.length;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (totalSize > 2000) {
            return false;
        }
        return true;
    }

    /**
     * Adds up each item's getCommandSize() and accepts the list only if the sum is at most
     * gAvailable * 1000; with gAvailable at 2048, the limit is 2048000.
     */
    private boolean calAudioFileSize(List<Music> testSelect) {
        long audioEstimateSize = 0;
        for (int i = 0; i < testSelect.size(); i++) {
            audioEstimateSize += testSelect.get(i).getCommandSize();
        }
        if (audioEstimateSize > gAvailable * 1000) {
            return false;
        }
        return true;
    }

    /**
     * Handles the back, select-all and download buttons by view id; the binding class's click
     * listeners call this method.
     */
    @OnClick({R.id.back, R.id.download, R.id.select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_all:
                // This is the same guard as the item tap: without a heartbeat reply, nothing
                // changes.
                if (gAvailable == 0) {
                    showToast("正在查询设备空间信息，请稍候");
                    return;
                }
                if (selectedMusic.size() == data.size()) {
                    //之前全选的，现在全不选
                    selectAll.setImageResource(R.drawable.teacher_normal);
                    selectedMusic.clear();
                    mp3ListAdapter.notifyDataSetChanged();
                    title.setText("已选择" + selectedMusic.size() + "项");
                } else {
                    //之前没有全选，现在全选
                    //指令大小测试
                    List<Music> testSelect = new ArrayList<>();
                    // The whole list is tested as one trial selection, so select-all takes either
                    // every item or none. An oversized command list gets its own message here.
                    testSelect.addAll(data);
                    if (!calCommandSize(testSelect)) {
                        showToast("传输内容过多，请重新选择");
                        return;
                    }

                    //mp3测试
                    if (!calAudioFileSize(testSelect)) {
                        showToast("设备空间不足，不能继续添加");
                        return;
                    }

                    selectedMusic.clear();
                    selectedMusic.addAll(data);
                    mp3ListAdapter.notifyDataSetChanged();

                    selectAll.setImageResource(R.drawable.teacher_selected);
                    title.setText("已选择" + selectedMusic.size() + "项");
                }
                break;
            case R.id.download:
                // An empty selection has no first item to build a page from, so it is refused
                // first.
                if (selectedMusic.size() == 0) {
                    showToast("请选择传输项");
                    return;
                }
                //每10个目录为一组，发生请求
                int pieceCount = selectedMusic.size() / 10 + (selectedMusic.size() % 10 == 0 ? 0 : 1);

                // More than eight pages means more than 80 items; for example, 81 items give 9
                // pages and are refused.
                if (pieceCount > 8) {
                    showToast("同传内容过多，请分开传输");
                    return;
                }

                List<BaseRequestBean> commandList = new ArrayList<>();

                // All pages of one send carry this single token, unlike the per-page tokens built
                // in calCommandSize.
                String sameUUID = UUID.randomUUID().toString();
                // The pages are built the same way as in calCommandSize, but over selectedMusic,
                // so what is sent has the layout that passed the size check.
                for (int index = 0; index < pieceCount; index++) {
                    SycResourceRequestBean baseRequestBean = new SycResourceRequestBean();
                    baseRequestBean.setCmd("getSycres");
                    baseRequestBean.setToken(sameUUID);
                    SycResourceRequestBean.DataBean dataBean = new SycResourceRequestBean.DataBean();
                    dataBean.setPage(index + 1);
                    //总页数，每页10目录的数量
                    dataBean.setTotalpage(selectedMusic.size() / 10 + (selectedMusic.size() % 10 == 0 ? 0 : 1));
                    dataBean.setBookid("" + getIntent().getLongExtra("book_id", 0));

                    try {
                        dataBean.setBookname(new String(selectedMusic.get(0).getAlbumName().getBytes(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    dataBean.setRestype(getIntent().getIntExtra("type", 0));
                    dataBean.setRespath(selectedMusic.get(index * 10).getCurriculumUrl().substring(0, selectedMusic.get(index * 10).getCurriculumUrl().lastIndexOf("/")));
                    dataBean.setRespath(dataBean.getRespath().replace("https", "http"));

                    List<String> reslist = new ArrayList<>();
                    List<String> residlist = new ArrayList<>();
                    List<String> resname = new ArrayList<>();
                    for (int i = index * 10; i < selectedMusic.size() && i < (index + 1) * 10; i++) {
                        Music music = selectedMusic.get(i);
                        reslist.add(music.getCurriculumUrl().substring(music.getCurriculumUrl().lastIndexOf("/") + 1));

                        if (music.getType() == -1) {
                            residlist.add(music.getMid() + "");
                        } else {
                            residlist.add(music.getTaskDetailId() + "");
                        }

                        resname.add(music.getCurriculumName());
                    }
                    dataBean.setResidlist(new String[residlist.size()]);
                    dataBean.setReslist(new String[reslist.size()]);
                    dataBean.setResname(new String[resname.size()]);

                    reslist.toArray(dataBean.getReslist());
                    residlist.toArray(dataBean.getResidlist());
                    resname.toArray(dataBean.getResname());

                    baseRequestBean.setData(dataBean);
                    commandList.add(baseRequestBean);
                }

                // MqttService.publish receives a new copy of the command list, and the screen then
                // closes.
                MqttService.publish(new ArrayList<>(commandList));

                showToast("发送同传指令成功");
                finish();
                break;
        }
    }

    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_transform;
    }
}
