/*
 * Shows one album's detail page: the header (title, description, collection count, uploader,
 * update date, cover, labels) and two tabs, an intro and a catalog. Teacher accounts are sent to a
 * blocked screen at once, and a missing "_id" extra closes the page. getAlumbDetail loads the
 * album; if the album is VIP-only and the user is not VIP, a prompt is shown and the page closes
 * when it is dismissed. Otherwise initData rebuilds the header and tabs, and checkIsCollected sets
 * the collect button. Collecting or uncollecting changes the button at once and then reloads the
 * detail, which runs initData and checkIsCollected again. The button's text is the collect state
 * that the click handler reads.
 */
package com.welsavel.android.ui.discovery;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskDetailBean;
import com.welsavel.android.api.response.GetAlumbListResponse;
import com.welsavel.android.api.response.GetIsCollectedResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.welsavel.android.ui.fragment.alumb.FragmentOralTestCategory;
import com.welsavel.android.ui.fragment.discovery.FragmentCourseAlumbCategory;
import com.welsavel.android.ui.fragment.discovery.FragmentListenTestCategory;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.ShareUtil;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class SpokenAlumbDetailActivity extends BaseDbActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.album_cover)
    ImageView albumCover;
    ImageView ivAlbumCover;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;

    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.tv_right)
    ImageView tv_right;

    /**
     * Label chip backgrounds are taken from this array by chip position modulo its length, so any
     * number of labels cycles through it.
     */
    int[] ranColor = new int[]{
            0xFF6DAFFA,
            0xFF6DAFFA,
            0xFF6DAFFA,
    };
    private boolean isVipIntercepted = false;

    /**
     * Assigned only after the VIP check passes, and read throughout initData, so initData must not
     * run before a successful load.
     */
    private GetAlumbListResponse alumbDetailData;
    List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Two titles for the two fragments that initData always adds: the intro first, then the
     * catalog.
     */
    private String[] mTitles = new String[]{"简介", "目录"};
    /**
     * alumbId is required; type only chooses which catalog fragment is built, and a null or
     * unknown type falls back to the course catalog.
     */
    String alumbId, type = "";

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {

        // Teachers are redirected before the intent extras are read, so no request is ever made
        // for them.
        if (isTeacher()) {
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }
        inVisableDbTitleBar();
        alumbId = getIntent().getStringExtra("_id");
        type = getIntent().getStringExtra("_type");
        if (alumbId == null) {
            finish();
            return;
        }
        getAlumbDetail();
        // Stops any media currently playing when this page opens.
        MediaHelper.getInstance(this).stop();
    }

    /**
     * Sends the user's role, user id and album id both as a query map and as a request body, then
     * sets the collect button from the returned flag.
     */
    private void checkIsCollected() {

        Map<String, String> param = new HashMap<>();
        param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        param.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        param.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.isCollected(param, SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<GetIsCollectedResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetIsCollectedResponse response) {
                super.onNext(response);
                // "-1" shows the not-yet-collected state (icon visible, "收藏" text); any other
                // value shows the collected state ("已收藏", icon hidden).
                if (response.getIsCollection().equals("-1")) {
                    addColletionIcon.setVisibility(View.VISIBLE);
                    addColletionText.setText("收藏");
                    if (isTeacher()) {
                        addColletion.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_collection_teacher));
                    } else {
                        addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));
                    }
                } else {
                    addColletionIcon.setVisibility(View.GONE);
                    addColletionText.setText("已收藏");
                    addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));
                }
            }
        });

    }

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK, so the caller receives OK on every exit path: back press,
        // teacher redirect, missing id, or closing the VIP prompt.
        setResult(-1);
        super.finish();
    }

    /**
     * Shows the loading dialog, fetches the album by id, and then either blocks for VIP or fills
     * the page. Collect and uncollect both call this again to refresh.
     */
    private void getAlumbDetail() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", alumbId);
        request(ApiProvider.getInstance(this).DFService.getAlumbDetail(params, SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<GetAlumbListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(GetAlumbListResponse response) {
                super.onNext(response);
                //VIP专辑且用户不是VIP时，提示开通VIP，关闭后退出页面
                if (response != null && response.getRows() != null && response.getRows().getIsVip() == 1 && notVip()) {
                    dismissDialog();
                    openVip(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    return;
                }
                alumbDetailData = response;
                // The page content is built first, then the collection state is fetched, so the
                // button's final look comes from the server.
                initData();
                checkIsCollected();

            }
        });

    }

    private void initData() {

        // Cleared because this method runs again after every collect or uncollect; without it,
        // fragments would pile up across reloads.
        mFragmentList.clear();
        alumbName.setText(alumbDetailData.getRows().getTitle());
        alumbDesc.setText(alumbDetailData.getRows().getIntroduce());

        TextPaint p = alumbDesc.getPaint();
        p.setTextSize(alumbDesc.getTextSize());
        // Measures the description as one unbroken line and shows the expand indicator when it is
        // wider than the view. Before layout the width is 0, so any non-empty text shows the
        // indicator.
        int a = (int) p.measureText(alumbDesc.getText().toString());
        if (a > alumbDesc.getWidth()) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }


        collectionCount.setText("已收藏" + alumbDetailData.getRows().getCollectionAmount() + "人");
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getManagerName())) {

            // Keeps only the first character of the manager name before the teacher suffix, e.g.
            // "Lin Hua" displays as "上传者:L老师".
            String lastStr = alumbDetailData.getRows().getManagerName().substring(0, 1);
            author.setText("上传者:" + lastStr + "老师");
        }

        // editTime is parsed with TimeUtils' default pattern and reformatted as year-month-day
        // followed by "更新".
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(alumbDetailData.getRows().getEditTime()),new SimpleDateFormat("yyyy年MM月dd日")) + "更新");
        if (TextUtils.isEmpty(alumbDetailData.getRows().getCoverUrl())) {
            // The fallback cover URL is written back into the bean, so the cover image and every
            // Music entry built below use it.
            alumbDetailData.getRows().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        //专辑封面
        ivAlbumCover = findViewById(R.id.album_cover);
        GlideUtils.displayImage(this, albumCover, alumbDetailData.getRows().getCoverUrl());
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getLabel())) {
            // Full-width commas are turned into ASCII commas before splitting, so "口语，初级,听力" gives
            // three labels.
            alumbDetailData.getRows().setLabel(alumbDetailData.getRows().getLabel().replace("，", ","));
            List list = Arrays.asList(alumbDetailData.getRows().getLabel().split(","));
            labelFlowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    View view = LayoutInflater.from(SpokenAlumbDetailActivity.this).inflate(R.layout.alumb_label_bg, labelFlowLayout, false);
                    LinearLayout bgLayout = view.findViewById(R.id.bg);
                    TextView flowLayoutText = view.findViewById(R.id.flowlayout_tv);
                    //把值设置给文本框
                    flowLayoutText.setText(o);
                    //设置颜色
                    bgLayout.setBackgroundColor(ranColor[position % ranColor.length]);
                    flowLayoutText.setTextColor(Color.WHITE);
                    return view;
                }
            });
        } else {
            // With no label text, the label area is hidden and no adapter is set.
            labelFlowLayout.setVisibility(View.GONE);
        }

        ArrayList<Music> data = new ArrayList<>();
        // Builds one Music per catalog item, mixing album-level fields (title, cover, edit time,
        // manager name, album id) with the item's own fields. Only the oral-test catalog uses this
        // list.
        for (TaskDetailBean item : alumbDetailData.getCurrencyList()) {
            Music music = new Music();
            music.setAlbumId(item.getAlbumId());
            music.setAlbumName(alumbDetailData.getRows().getTitle());
            music.setCover(alumbDetailData.getRows().getCoverUrl());
            music.setCurriculumName(item.getCurriculumName());
            music.setCurriculumUrl(item.getCurriculumUrl());
            music.setDate(alumbDetailData.getRows().getEditTime());
            music.setFileName("");
            music.setId(item.getId());
            music.setManagerId(item.getManagerId());
            music.setManagerName(alumbDetailData.getRows().getManagerName());
            music.setMid(item.getId());
            music.setVipState(item.getVipState());
            music.setGetDetailId(alumbDetailData.getRows().getId());
            music.setTaskDetailId(Long.valueOf(item.getTaskDetailsId()));
            // Item size is multiplied by 1000 before storing, e.g. 45 becomes 45000.
            music.setCurriculumSize(item.getCurriculumSizeLong() * 1000L);

            // When the album has both material and a material type, these override each item's own
            // values and course is set to 0; otherwise the item's type and material are used and
            // course is 1.
            if (!TextUtils.isEmpty(alumbDetailData.getRows().getMaterial()) && !TextUtils.isEmpty(alumbDetailData.getRows().getMaterialType())) {
                music.setSubTitleType(alumbDetailData.getRows().getMaterialType());
                music.setMaterial(alumbDetailData.getRows().getMaterial());
                music.setCourse(0);
            } else {
                music.setSubTitleType(item.getType());
                music.setMaterial(item.getMaterial());
                music.setCourse(1);
            }
            music.setLrcFile(item.getLrcFile());
            data.add(music);
        }


        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getRows().getDetails()));
        // Type "2" gets the oral-test catalog with the Music list; "5" gets the listening-test
        // catalog by album id; anything else gets the course catalog by album id.
        if ("2".equals(type)) {
            mFragmentList.add(new FragmentOralTestCategory().setData(data));
        } else if ("5".equals(type)) {
            mFragmentList.add(new FragmentListenTestCategory().setData(alumbId));
        } else {
            mFragmentList.add(new FragmentCourseAlumbCategory().setData(alumbId));
        }


        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // The page opens on the catalog tab (index 1); the tab is selected again after
        // setupWithViewPager so the tab strip matches the pager.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();

        if (isTeacher()) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));
        }

    }

    @OnClick({R.id.back, R.id.share, R.id.add_colletion, R.id.alumb_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:// 返回
                finish();
                break;

            case R.id.share:// 分享
                ShareUtil.share(this);
                break;

            case R.id.add_colletion:// 添加收藏
                // The current button text decides the action, so the collect, uncollect and check
                // handlers must keep the text exactly "收藏" or "已收藏".
                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
            case R.id.alumb_desc:
                // maxline toggles between 1 (collapsed) and 10 (expanded); expanding hides the
                // indicator, and collapsing re-measures the text to decide whether it shows.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                } else {

                    alumbDesc.setMaxLines(1);
                    maxline = 1;

                    TextPaint p = alumbDesc.getPaint();
                    p.setTextSize(alumbDesc.getTextSize());
                    int a = (int) p.measureText(alumbDesc.getText().toString());
                    if (a > alumbDesc.getWidth()) {
                        tv_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_right.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    /**
     * Sends the same three fields as collection, but takes the author id from
     * GlobalVariable.getId; on success it switches the button to the collect state and reloads the
     * album.
     */
    private void cancelCollection() {

        Map<String, String> param = new HashMap<>();
        param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        param.put("authorId", GlobalVariable.getId(this));
        param.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.cancelCollection(param, SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                addColletionIcon.setVisibility(View.VISIBLE);
                addColletionText.setText("收藏");
                if (isTeacher()) {
                    addColletion.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_collection_teacher));

                } else {
                    addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));
                }
                getAlumbDetail();

            }
        });
    }


    /**
     * Starts at 1, meaning the description is treated as collapsed for the first tap.
     */
    int maxline = 1;

    private void collection() {
        Map<String, String> param = new HashMap<>();
        // The role is added only when it is non-null; the other fields are always sent.
        if (GlobalVariable.getLoginUser().getRole() != null) {
            param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        }
        param.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        param.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.collection(param, SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                addColletionIcon.setVisibility(View.GONE);
                addColletionText.setText("已收藏");
                addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));
                // The reload refreshes the collection count and runs checkIsCollected again, so
                // the button ends up matching the server.
                getAlumbDetail();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default RxBus after the base class has been torn
        // down.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alumb_detail;
    }
}
