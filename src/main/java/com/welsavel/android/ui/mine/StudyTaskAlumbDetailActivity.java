/*
 * Shows one album, named by the "_id" intent extra, with an intro tab and a catalogue tab.
 * initViewAndData reads the extras and finishes at once if there is no id. Otherwise
 * getAlumbDetail fetches the album, and only on success does initData fill the header, labels and
 * fragments, followed by checkIsCollected, which sets the collect button. That button's text is
 * the state shared by checkIsCollected, collection and cancelCollection, and onViewClicked reads
 * it to choose which request to send. An AppBarLayout listener switches the top bar between
 * expanded and collapsed styling.
 */
package com.welsavel.android.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.welsavel.android.ui.fragment.FragmentAlumbTaskCategory;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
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

public class StudyTaskAlumbDetailActivity extends BaseDbActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.fl_layout)
    RelativeLayout fl_layout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    @BindView(R.id.album_cover)
    ImageView albumCover;
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;
    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.top_bg)
    ImageView topBg;

    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.rl_task_tips)
    RelativeLayout rl_task_tips;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;

    /**
     * Required: when it is null, initViewAndData finishes before any request is sent.
     */
    String alumbId;

    /**
     * Stays null until getAlumbDetail's onNext; initData reads it throughout.
     */
    private GetAlumbListResponse alumbDetailData;

    /**
     * Captured before any collection state is applied, so cancelCollection can put back the
     * layout's original background.
     */
    private Drawable addColletionBg;

    // 标签颜色
    int[] ranColor = {0xFF6DAFFA, 0xFF6DAFFA, 0xFF6DAFFA};

    @Override
    public int getLayoutId() {
        return R.layout.activity_studytask_alumb_detail;
    }

    /**
     * getStringExtra returns null when the extra is missing, so this can end up null despite the
     * "" start value; it is passed on to FragmentAlumbTaskCategory.
     */
    String taskId="";//从任务跳转过来

    /**
     * Cleared and refilled by initData, so a repeated load does not stack up fragments.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Titles by index must match the order in which initData adds fragments: intro first,
     * catalogue second.
     */
    private String[] mTitles = {"简介", "目录"};

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        alumbId = getIntent().getStringExtra("_id");
        taskId= getIntent().getStringExtra("taskId");
        // A missing album id ends the screen. The overridden finish still sets result -1.
        if (alumbId == null) {
            finish();
            return;
        }

        addColletionBg = addColletion.getBackground();
        getAlumbDetail();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //verticalOffset等于0是完全展开，等于-appBarLayout.getTotalScrollRange()是完全折叠
                if (verticalOffset == 0){
                    // Only an offset of exactly 0 gives the coloured expanded style. Any collapse,
                    // even partial, switches to white with a black back icon and a visible title.
                    view.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    fl_layout.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    back.setImageResource(R.mipmap.ic_back_white);
                    tv_title.setVisibility(View.GONE);

                }else{
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    back.setImageResource(R.mipmap.ic_back_black);
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * Sends the logged-in user's role and id with the album id. An isCollection value of "-1"
     * means not collected, which shows the icon and the "收藏" text. Any other value shows the
     * collected text and background, and onViewClicked later relies on that text.
     */
    private void checkIsCollected() {
        Map<String, String> params = new HashMap<>();
        params.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        params.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        params.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.isCollected(params, SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<GetIsCollectedResponse>(this) {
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
                if (response.getIsCollection().equals("-1")){
                    addColletionIcon.setVisibility(View.VISIBLE);
                    addColletionText.setText("收藏");
                }else{
                    addColletionIcon.setVisibility(View.GONE);
                    addColletionText.setText("已收藏");
                    addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));
                }
            }
        });
    }



    @Override
    public void finish() {
        // Every call to finish here reports -1, which is Activity.RESULT_OK, to the caller.
        setResult(-1);
        super.finish();
    }

    /**
     * The loading dialog is dismissed on either completion or error. On success, initData runs
     * before checkIsCollected, so the header is filled before the button state is set.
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
            public void onNext(GetAlumbListResponse getAlumbListResponse) {
                super.onNext(getAlumbListResponse);
                alumbDetailData = getAlumbListResponse;
                initData();
                checkIsCollected();
            }
        });
    }

    ImageView ivAlbumCover;

    /**
     * Tracks alumbDesc's current line limit, which tapping toggles between 1 and 10.
     */
    int maxline=1;

    private void initData() {
        mFragmentList.clear();
        tv_title.setText(alumbDetailData.getRows().getTitle());
        alumbName.setText(alumbDetailData.getRows().getTitle());
        alumbDesc.setText(alumbDetailData.getRows().getIntroduce());

        // Compares the single-line text width with the view width to decide whether to show the
        // tv_right hint. For example, text measuring 500px in a 300px view shows it. If the view
        // has no width yet, getWidth is 0 and any non-empty text shows it.
        TextPaint textPaint = alumbDesc.getPaint();
        textPaint.setTextSize(alumbDesc.getTextSize());
        if ((int) textPaint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth()) {
            //大于一行的情况
             tv_right.setVisibility(View.VISIBLE);
        }else{
            //一行及一行以其余的情况
             tv_right.setVisibility(View.GONE);
        }



        collectionCount.setText("已收藏" + alumbDetailData.getRows().getCollectionAmount() + "人");
        // Only the first character of the uploader name is kept. A name starting with X shows as
        // "上传者:X老师". With no uploader name, author is left blank.
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getManagerName())) {
            author.setText("上传者:" + alumbDetailData.getRows().getManagerName().substring(0, 1) + "老师");
        }
        // The edit time is parsed with TimeUtils' default pattern, reformatted as year, month and
        // day, and given the update suffix.
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(alumbDetailData.getRows().getEditTime()), new SimpleDateFormat("yyyy年MM月dd日")) + "更新");
        // An empty cover URL is replaced by a fixed fallback address and written back into the
        // response, so later readers of the response see the fallback too.
        if (TextUtils.isEmpty(alumbDetailData.getRows().getCoverUrl())) {
            alumbDetailData.getRows().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        // Looks up the same view id that is already bound to albumCover.
        ivAlbumCover = findViewById(R.id.album_cover);
        GlideUtils.displayImage(this, ivAlbumCover, alumbDetailData.getRows().getCoverUrl());
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getLabel())) {
            // Full-width commas are turned into ASCII commas so both separators split the labels;
            // "a，b,c" becomes ["a","b","c"].
            alumbDetailData.getRows().setLabel(alumbDetailData.getRows().getLabel().replace("，",","));
            final List<String> items = Arrays.asList(alumbDetailData.getRows().getLabel().split(","));

            labelFlowLayout.setAdapter(new TagAdapter<String>(items) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View rootview = LayoutInflater.from(StudyTaskAlumbDetailActivity.this).inflate(R.layout.alumb_label_bg, labelFlowLayout, false);
                    LinearLayout bgView = rootview.findViewById(R.id.bg);
                    TextView flowLayoutTv = rootview.findViewById(R.id.flowlayout_tv);
                    flowLayoutTv.setText(s);
                    // Colours cycle by position modulo 3. All three entries are equal, so every
                    // tag gets the same background.
                    bgView.setBackgroundColor(ranColor[position % ranColor.length]);
                    flowLayoutTv.setTextColor(Color.WHITE);
                    return rootview;
                }
            });

        }else{
            labelFlowLayout.setVisibility(View.GONE);
        }


        // The fragment order must follow mTitles, because the tab titles come from the adapter by
        // index.
        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getRows().getDetails()));
        mFragmentList.add(new FragmentAlumbTaskCategory().setData(taskId, alumbDetailData));
        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // Opens on the catalogue page. setupWithViewPager rebuilds the tabs from the adapter, so
        // tab 1 is selected again afterwards.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
    }

    @OnClick({R.id.back, R.id.add_colletion, R.id.alumb_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.alumb_desc:
                // Each tap flips between 10 lines with the hint hidden and 1 line with the hint
                // measured again.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline=10;
                    tv_right.setVisibility(View.GONE);
                } else {
                    alumbDesc.setMaxLines(1);
                    maxline=1;
                    TextPaint textPaint = alumbDesc.getPaint();
                    textPaint.setTextSize(alumbDesc.getTextSize());

                    if ((int) textPaint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth()) {
                        //大于一行的情况
                        tv_right.setVisibility(View.VISIBLE);
                    }else{
                        //一行及一行以其余的情况
                        tv_right.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.add_colletion:
                // Picks the request from the button text. Until checkIsCollected answers, that
                // text is whatever the layout sets.
                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
        }
    }

    /**
     * Uses the same parameters as collection. Only a successful response restores the uncollected
     * icon, text and background; an error leaves the button unchanged.
     */
    private void cancelCollection() {
        Map<String, String> params = new HashMap<>();
        params.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        params.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        params.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.cancelCollection(params, SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<BaseResponse>(this) {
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
                // The icon, text and the original background are restored here.
                addColletionIcon.setVisibility(View.VISIBLE);
                addColletionText.setText("收藏");
                addColletion.setBackground(addColletionBg);
            }
        });
    }

    /**
     * Marks the album as collected. On success the button shows the collected text and the
     * bg_alumb_cancle_coll background, which onViewClicked then reads as the cancel case.
     */
    private void collection() {
        Map<String, String> params = new HashMap<>();
        params.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        params.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        params.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.collection(params, SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<BaseResponse>(this) {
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
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default RxBus after the base class has torn down.
        RxBus.getDefault().unregister(this);
    }
}
