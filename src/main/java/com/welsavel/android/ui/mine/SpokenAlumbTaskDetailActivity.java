/*
 * Shows one album's detail page within a study task: the launching intent supplies the album id,
 * task id, a type flag and a completion-method tip, and the screen closes at once if the album id
 * is missing. getAlumbDetail fetches the album, then initData fills the header, tags and cover and
 * builds a two-page ViewPager, and checkIsCollected then sets the collect button. The collect
 * button's current text decides whether a tap collects or cancels, and each success calls
 * getAlumbDetail again, so initData and checkIsCollected rerun. An app bar offset listener
 * switches the header between its expanded and collapsed colours, and the maxline field records
 * whether the description is folded to one line or opened to ten.
 */
package com.welsavel.android.ui.mine;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetAlumbListResponse;
import com.welsavel.android.api.response.GetIsCollectedResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.fragment.FragmentCourseAlumbTaskCategory;
import com.welsavel.android.ui.fragment.FragmentOralTestTaskCategory;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.google.android.material.appbar.AppBarLayout;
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

public class SpokenAlumbTaskDetailActivity extends BaseDbActivity {
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    ImageView ivAlbumCover;
    /**
     * All three entries are the same colour, so every tag gets the same background; its text is
     * white. Taking the position modulo the length keeps the index in range for any number of
     * tags.
     */
    int[] ranColor = {0xff6daffa, 0xff6daffa, 0xff6daffa};
    List<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.album_cover)
    ImageView albumCover;
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.update_time)
    TextView updateTime;
    private GetAlumbListResponse alumbDetailData;
    String alumbId;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fl_layout)
    RelativeLayout fl_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.view)
    View view;
    private String[] mTitles = {"简介", "目录"};
    @BindView(R.id.rl_task_tips)
    RelativeLayout rl_task_tips;
    private String taskId = "";
    private int type = -1;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studytask_alumb_detail;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        // Only the album id is required; taskId may be null and is passed as is to the catalogue
        // fragment.
        alumbId = getIntent().getStringExtra("_id");
        taskId = getIntent().getStringExtra("taskId");
        if (alumbId == null) {
            // Goes through the overridden finish, so even this early exit reports RESULT_OK to the
            // caller.
            finish();
            return;
        }
        // Defaults to -1 when absent, and initData treats any value other than 0, including -1, as
        // the oral test case.
        type = getIntent().getIntExtra("type", -1);
        String completionMethodDepict = getIntent().getStringExtra("completionMethodDepict");

        tv_tips.setText(completionMethodDepict);
        // The tip banner is shown every time the screen opens; only a tap on img_close hides it.
        rl_task_tips.setVisibility(View.VISIBLE);

        // The request is asynchronous, so the views are filled later in onNext, after the listener
        // below is already attached.
        getAlumbDetail();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded; any other offset, even a slight
                // collapse, gives a white header, a black back icon and a visible title.
                if (verticalOffset == 0) {
                    view.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    fl_layout.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    back.setImageResource(R.mipmap.ic_back_white);
                    tv_title.setVisibility(View.GONE);
                } else {
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    back.setImageResource(R.mipmap.ic_back_black);
                    tv_title.setVisibility(View.VISIBLE);
                }


            }
        });
        //停止播放
        MediaHelper.getInstance(this).stop();
    }

    /**
     * With no logged-in user this returns without a request, and the button keeps whatever look it
     * already has. Role, user id and album id are sent both as the map and as the body that
     * SetParamsUtil builds from it.
     */
    private void checkIsCollected() {
        if (GlobalVariable.getLoginUser() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
        map.put("authorId", "" + GlobalVariable.getLoginUser().getId());
        map.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.isCollected(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetIsCollectedResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetIsCollectedResponse getIsCollectedResponse) {
                super.onNext(getIsCollectedResponse);

                // "-1" means not collected, and any other value is taken as collected. The label
                // set here is what onViewClicked compares against "收藏", so these strings must
                // match.
                if (getIsCollectedResponse.getIsCollection().equals("-1")) {
                    //未收藏

                    addColletionIcon.setVisibility(View.VISIBLE);
                    addColletionText.setText("收藏");
                    addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));

                } else {
                    //已经收藏
                    addColletionIcon.setVisibility(View.GONE);
                    addColletionText.setText("已收藏");
                    addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));

                }
            }
        });
    }

    /**
     * Every way out, including the back button and the missing-id exit, returns RESULT_OK.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * The progress dialog opened here is closed in onCompleted or onError. Runs on open and again
     * after each successful collect or cancel, which rebuilds the whole page.
     */
    private void getAlumbDetail() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", alumbId);


        request(ApiProvider.getInstance(this).DFService.getAlumbDetail(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetAlumbListResponse>(this) {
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
            public void onNext(GetAlumbListResponse getAlumbListResponse) {
                super.onNext(getAlumbListResponse);
                // Stored before initData, which reads every field through alumbDetailData.
                alumbDetailData = getAlumbListResponse;
                initData();

                // Collection state is checked only once the detail has loaded successfully.
                checkIsCollected();
            }
        });
    }

    private void initData() {
        // Cleared first because initData reruns after each collect change; without this the list
        // would keep gaining fragments.
        mFragmentList.clear();
        alumbName.setText(alumbDetailData.getRows().getTitle());
        alumbDesc.setText(alumbDetailData.getRows().getIntroduce());

        /**计算内容长度，控制展开按钮现实隐藏*/
        TextPaint paint = alumbDesc.getPaint();

        // 得到使用该paint写上text的时候,像素为多少
        paint.setTextSize(alumbDesc.getTextSize());
        // Compares the single-line pixel width of the description with the view's width to decide
        // whether the expand arrow shows; for example, text measuring 900 px in a 600 px view
        // shows tv_right.
        if ((int) paint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth()) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);

        }

        // Bound to R.id.play_count, yet it shows the album's collection count, for example
        // "已收藏12人".
        collectionCount.setText("已收藏" + alumbDetailData.getRows().getCollectionAmount() + "人");
        // Only the first character of the manager name is kept. For example, a name starting with
        // X shows "上传者:X老师". With no manager name, author is left blank.
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getManagerName())) {
            author.setText("上传者:" + alumbDetailData.getRows().getManagerName().substring(0, 1) + "老师");
        }
        // The edit time is parsed with TimeUtils' default pattern, then shown as a year-month-day
        // date followed by "更新".
        updateTime.setText(TimeUtils.date2String(
                TimeUtils.string2Date(alumbDetailData.getRows().getEditTime()), new SimpleDateFormat("yyyy年MM月dd日")) + "更新");

        if (TextUtils.isEmpty(alumbDetailData.getRows().getCoverUrl())) {
            // The fallback address is written back into the response, so later reads of the cover
            // URL see it too.
            alumbDetailData.getRows().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        // The cover view is found again by its id and kept in ivAlbumCover before Glide loads the
        // image into it.
        GlideUtils.displayImage(this, ivAlbumCover = (ImageView) findViewById(R.id.album_cover), alumbDetailData.getRows().getCoverUrl());

        if (!TextUtils.isEmpty(alumbDetailData.getRows().getLabel())) {
            // Full-width commas become ASCII commas, so both separators split tags; for example
            // "A，B,C" gives A, B and C.
            alumbDetailData.getRows().setLabel(alumbDetailData.getRows().getLabel().replace("，", ","));
            //标签
            final List<String> labels = Arrays.asList(alumbDetailData.getRows().getLabel().split(","));
            labelFlowLayout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(SpokenAlumbTaskDetailActivity.this).inflate(R.layout.alumb_label_bg, labelFlowLayout, false);
                    LinearLayout bgLayout = view.findViewById(R.id.bg);
                    TextView labelText = view.findViewById(R.id.flowlayout_tv);
                    labelText.setText(s);
                    bgLayout.setBackgroundColor(ranColor[position % ranColor.length]);
                    labelText.setTextColor(Color.WHITE);
                    return view;
                }
            });
        } else {
            // With no label text the tag area is hidden.
            labelFlowLayout.setVisibility(View.GONE);
        }

        // Page 0 is always the intro. Page 1 is the course album catalogue when type is 0, and the
        // oral test catalogue otherwise; both receive taskId.
        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getRows().getDetails()));
        if (type != 0) {
            mFragmentList.add(new FragmentOralTestTaskCategory().setData(taskId));
        } else {
            mFragmentList.add(new FragmentCourseAlumbTaskCategory().setData(taskId));
        }
        // mTitles supplies the two tab labels in the same order as the fragments.
        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // The page opens on the catalogue. The tab is selected again after setupWithViewPager, so
        // the selected tab matches page 1.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
    }

    @OnClick({R.id.back, R.id.add_colletion, R.id.alumb_desc, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_colletion:
                // A tap that comes too soon after the last one is dropped before any request is
                // sent.
                if (UIUtils.INSTANCE.isFastClick()) return;

                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
            case R.id.alumb_desc:
                // Expanding to ten lines hides the arrow. Folding back to one line measures the
                // text again to decide whether the arrow returns.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                } else {
                    alumbDesc.setMaxLines(1);
                    maxline = 1;
                    TextPaint paint = alumbDesc.getPaint();
                    // 得到使用该paint写上text的时候,像素为多少
                    paint.setTextSize(alumbDesc.getTextSize());
                    if ((int) paint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth()) {
                        tv_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_right.setVisibility(View.GONE);

                    }
                }
                break;
            case R.id.img_close:
                rl_task_tips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts at 1, so the first tap on the description expands it to ten lines.
     */
    int maxline = 1;

    /**
     * Uses the same parameters as collection(). On success the button switches back to the
     * uncollected look, then the detail reloads to refresh the count.
     */
    private void cancelCollection() {
        if (GlobalVariable.getLoginUser() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
        map.put("authorId", "" + GlobalVariable.getLoginUser().getId());
        map.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.cancelCollection(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                addColletionIcon.setVisibility(View.VISIBLE);
                addColletionText.setText("收藏");
                addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));
                getAlumbDetail();
            }
        });

    }

    /**
     * Mirrors cancelCollection: on success it shows the collected look and reloads the detail,
     * which rebuilds the pages and checks the state again.
     */
    private void collection() {
        if (GlobalVariable.getLoginUser() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
        map.put("authorId", "" + GlobalVariable.getLoginUser().getId());
        map.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.collection(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {

                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                addColletionIcon.setVisibility(View.GONE);
                addColletionText.setText("已收藏");
                addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));
                getAlumbDetail();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default RxBus when it is destroyed.
        RxBus.getDefault().unregister(this);
    }
}
