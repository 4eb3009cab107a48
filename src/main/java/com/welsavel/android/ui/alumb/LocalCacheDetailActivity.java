/*
 * Shows a locally cached album from a DownloadAlumbBean passed in the intent under "data". The
 * header shows its title, description, collector count, uploader, add date, cover and tags, and a
 * ViewPager holds an intro tab and a catalogue tab built from the bean's details and music list.
 * initViewAndData finishes the screen at once if the bean is missing. Otherwise it adds an
 * AppBarLayout listener that switches the title bar between a tinted style when fully expanded and
 * a white one otherwise, then calls initData. Tapping the description switches it between one and
 * ten lines, and tv_right is shown only while the one-line text is wider than the view.
 */
package com.welsavel.android.ui.alumb;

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
import com.bumptech.glide.Glide;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.bean.data.DownloadAlumbBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.fragment.FragmentLocalCacheAlumbCategory;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class LocalCacheDetailActivity extends BaseDbActivity {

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
    @BindView(R.id.tv_school_img)
    TextView tv_school_img;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.fl_layout)
    RelativeLayout fl_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    // 标签颜色值数组
    int[] ranColor = {0xff6DAFFA, 0xff6DAFFA, 0xff6DAFFA};
    /**
     * Cleared at the start of initData, so a repeat call does not append a second intro and
     * catalogue pair.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.top_bg)
    ImageView topBg;

    /**
     * Looked up again in initData by the same id that albumCover is bound to.
     */
    ImageView ivAlbumCover;

    /**
     * Set once from the intent. initData reads it without a null check, so it must only run after
     * the check in initViewAndData passes.
     */
    private DownloadAlumbBean alumbDetailData;
    /**
     * Tab titles by pager position: 0 is the intro fragment and 1 is the catalogue, matching the
     * order in which mFragmentList is filled.
     */
    private String[] mTitles = new String[]{"简介", "目录"};
    /**
     * The current line limit of alumbDesc, either 1 or 10. Each description tap in onViewClicked
     * flips it.
     */
    int maxline = 1;

    String alumbId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_localcache_alumb_detail;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();

        setNoFits();


    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();


        // A missing extra gives null, and the screen closes before any view is filled.
        alumbDetailData = (DownloadAlumbBean) getIntent().getSerializableExtra("data");
        if (alumbDetailData == null) {
            finish();
            return;
        }


        // 根据AppBarLayout是否处于展开位置切换标题栏样式
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 only when the bar is fully expanded. Any scroll gives a negative
                // value and switches to the white style with the title shown.
                if (i == 0) {
                    // 初始状态
                    view.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    fl_layout.setBackgroundColor(Color.parseColor("#7E6B5A"));
                    back.setImageResource(R.mipmap.ic_back_white);
                    tv_title.setVisibility(View.GONE);
                } else {
                    // 滑动状态
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                    fl_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    back.setImageResource(R.mipmap.ic_back_black);
                    tv_title.setVisibility(View.VISIBLE);
                }

            }
        });

        initData();

    }



    private void initData() {

        mFragmentList.clear();

        tv_title.setText(alumbDetailData.getTitle());
        alumbName.setText(alumbDetailData.getTitle());
        alumbDesc.setText(alumbDetailData.getIntroduce());

        // Measures the description as a single unbroken line at the view's text size. If that
        // width exceeds the view's width, the text is cut off, so tv_right is shown. For example,
        // 500 px of text in a 300 px view shows the icon, while 200 px hides it.
        TextPaint paint = alumbDesc.getPaint();
        paint.setTextSize(alumbDesc.getTextSize());//textview给TextPaint赋值
        if ((int) paint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth())
        {//此处判断 TextView的文本内容所占宽度大于其宽度时显示图标
            tv_right.setVisibility(View.VISIBLE);
        }
        else
            tv_right.setVisibility(View.GONE);

        collectionCount.setText("已收藏" + alumbDetailData.getCollectionAmount() + "人");

        // With no manager name, author is left blank.
        if (!TextUtils.isEmpty(alumbDetailData.getManagerName())) {
            // Only the first character of the manager name is shown, followed by a title suffix.
            // The isEmpty check guarantees that substring(0, 1) has a character to take.
            author.setText("上传者:" + alumbDetailData.getManagerName().substring(0, 1) + "老师");
        }

        if (!TextUtils.isEmpty(alumbDetailData.getAddTime())) {
            // The stored string is parsed with TimeUtils' default pattern, then reformatted so
            // only the year, month and day are shown.
            Date date = TimeUtils.string2Date(alumbDetailData.getAddTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String time = TimeUtils.date2String(date, sdf);
            updateTime.setText(time + "更新");

        }


        ivAlbumCover = (ImageView) findViewById(R.id.album_cover);//专辑封面
        //加载封面
        Glide.with(this).load(alumbDetailData.getCover()).into(ivAlbumCover);

        if (!TextUtils.isEmpty(alumbDetailData.getLabel()))
        {
            // 替换中文逗号
            alumbDetailData.setLabel(alumbDetailData.getLabel().replace("，",","));
            // Because of the replacement above, one split handles both comma forms. "a，b,c" gives
            // the three tags a, b and c, and a trailing comma adds no empty tag because split
            // drops trailing empty strings.
            final List<String> mVals = Arrays.asList(alumbDetailData.getLabel().split(","));

            // All three colour entries are equal, so every tag gets the same background, with white
            // text. Position 4, for example, uses ranColor[1].
            labelFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false because TagFlowLayout adds the returned view to
                    // itself.
                    View bg = LayoutInflater.from(LocalCacheDetailActivity.this).inflate(
                            R.layout.alumb_label_bg,
                            labelFlowLayout, false);
                    LinearLayout linearLayout = bg.findViewById(R.id.bg);
                    TextView tv = bg.findViewById(R.id.flowlayout_tv);
                    tv.setText(s);
                    // 按位置循环取颜色值
                    linearLayout.setBackgroundColor(ranColor[position % ranColor.length]);
                    tv.setTextColor(Color.WHITE);
                    return bg;
                }
            });

        }
        else {
            labelFlowLayout.setVisibility(View.GONE);
        }



        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getDetails()));
        // The catalogue fragment receives the album id as text and the bean's music list cast to
        // ArrayList, so getMusicList must return an ArrayList.
        mFragmentList.add(new FragmentLocalCacheAlumbCategory().setData(alumbDetailData.getAlumbId() + "", -1, (ArrayList) alumbDetailData.getMusicList()));


        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // Page 1, the catalogue, is selected in the pager and again on the tab strip after
        // setupWithViewPager rebuilds the tabs, so the screen opens on the catalogue. getTabAt(1)
        // exists because the adapter supplies two pages.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }



    @OnClick({R.id.back,R.id.alumb_desc})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.alumb_desc:
                // Expanding to 10 lines hides tv_right, since that icon only marks text cut off at
                // one line.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                } else {
                    alumbDesc.setMaxLines(1);
                    maxline = 1;

                    // When collapsing back to one line, the same width test as in initData decides
                    // whether tv_right returns.
                    TextPaint paint = alumbDesc.getPaint();
                    paint.setTextSize(alumbDesc.getTextSize());//textview给TextPaint赋值
                    if ((int) paint.measureText(alumbDesc.getText().toString()) > alumbDesc.getWidth())
                    {//此处判断 TextView的文本内容所占宽度大于其宽度时显示图标
                        tv_right.setVisibility(View.VISIBLE);
                    }
                    else
                        tv_right.setVisibility(View.GONE);


                }
                break;
            case R.id.back:
                finish();
                break;

        }
    }
}
