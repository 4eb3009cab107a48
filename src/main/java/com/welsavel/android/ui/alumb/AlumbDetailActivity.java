/*
 * Shows one album's detail screen. It reads the album id, optionally suffixed with "|type", from
 * the launching intent, sends teachers away from types other than 1 and 4, and then loads the
 * album and its collected state from the server. initData fills the header, type badge, tags and
 * cover, builds an intro tab and a catalog tab chosen by album type, and starts building an
 * off-screen share image with a QR code. Collect and uncollect requests update the button at once
 * and then reload the whole detail, which runs initData again. The collect button's label text
 * doubles as the collected state that the click handler reads.
 */
package com.welsavel.android.ui.alumb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetAlumbDetailResponse;
import com.welsavel.android.api.response.GetIsCollectedResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.fragment.alumb.FragmentAlumbCategory;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.welsavel.android.ui.fragment.alumb.FragmentVideoAlumbCategory;
import com.welsavel.android.ui.fragment.discovery.FragmentCourseAlumbCategory;
import com.welsavel.android.umshare.UMShareInfo;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.ShareUtil;
import com.welsavel.android.utils.UtilBitmap;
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

/**
 * 专辑详情
 */
public class AlumbDetailActivity extends BaseDbActivity {

    /**
     * Palette for tag backgrounds in the label flow layout, indexed by tag position.
     */
    int[] ranColor = {0xFF6DAFFA, 0xFF6DAFFA, 0xFF6DAFFA};
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.album_cover)
    ImageView albumCover;
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;
    /**
     * Set from the intent in initViewAndData and sent as albumId in every request. An empty or
     * missing extra closes the screen before any request is made.
     */
    String alumbId = "";
    /**
     * Stays "1" when the intent id has no "|" suffix. initData later overwrites it with the
     * server's album type, so only the teacher check uses the intent value.
     */
    String type = "1";

    @BindView(R.id.share)
    ImageView share;

    /**
     * Null until the first detail response arrives. initData, the share click and creatShareBitmap
     * all read it, so those paths run only after that response.
     */
    private GetAlumbDetailResponse alumbDetailData;
    /**
     * Holds exactly two pages, intro then catalog, to match the two entries of mTitles. initData
     * clears and rebuilds it on every reload.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private String[] mTitles = {"简介", "目录"};
    /**
     * Points at the same cover view as albumCover. It is looked up again on each initData and used
     * only as the Glide target.
     */
    ImageView ivAlbumCover;
    /**
     * Tracks the description's current line limit, either 1 or 10, so a click on the description
     * can toggle between the two.
     */
    int maxline = 1;
    @BindView(R.id.fl_layout)
    RelativeLayout fl_layout;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        // Runs before the layout is inflated, so the no-fits setting is already in place when the
        // collapsing header is built.
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alumb_detail;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // The extra may carry a suffix, for example "a12|4", which the split below turns into
        // alumbId "a12" and type "4".
        alumbId = getIntent().getStringExtra("_id");
        if (TextUtils.isEmpty(alumbId)) {
            finish();
            return;
        }
        if (alumbId.contains("|")) {
            String[] temp = alumbId.split("\\|");
            alumbId = temp[0];
            type = temp[1];
        }

        // Teachers may open only types 1 and 4 here. Any other type shows the blocked screen and
        // finishes before the detail request is sent.
        if (isTeacher()) {
            if (!"1".equals(type) && !"4".equals(type)) {
                TeacherBlockedActivity.start(this);
                finish();
                return;
            }
        }

        getAlumbDetail();

        // An offset of 0 means the app bar is fully expanded: the header stays brown with a white
        // back icon and no title. Any collapse switches to a white header, a black back icon and a
        // visible title.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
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

    }

    /**
     * Asks the server whether the logged-in user has collected this album and sets the collect
     * button to match.
     */
    private void checkIsCollected() {
        Map<String, String> param = new HashMap<>();
        param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        param.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        param.put("albumId", alumbId);

        request(ApiProvider.getInstance(this).DFService.isCollected(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<GetIsCollectedResponse>(this) {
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
                        // "-1" means not collected, so the button reads "收藏" and shows the add
                        // icon. Any other value shows "已收藏". onViewClicked compares the label with
                        // "收藏" exactly, so that text must stay in sync.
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
        // Every exit path, including the early finishes for an empty id, a blocked teacher or a
        // missing cover, returns RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    private void getAlumbDetail() {
        // The progress dialog is dismissed in both onCompleted and onError, so it closes whether
        // the request succeeds or fails.
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("albumId", alumbId);

        request(ApiProvider.getInstance(this).DFService.getAlbumById(param, SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<GetAlumbDetailResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                AlumbDetailActivity.this.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AlumbDetailActivity.this.dismissDialog();
            }

            @Override
            public void onNext(GetAlumbDetailResponse response) {
                super.onNext(response);
                // The response is stored before initData, because initData and creatShareBitmap
                // read every field from alumbDetailData.
                alumbDetailData = response;
                initData();
            }
        });

        // Sent right after the detail request without waiting for it, so the two responses may
        // arrive in either order. The collect button does not depend on the detail data.
        checkIsCollected();
    }

    private void initData() {
        // Cleared because initData runs again after every collect or uncollect reload, and the
        // pager adapter is rebuilt from this list.
        mFragmentList.clear();
        tv_title.setText(alumbDetailData.getRows().getTitle());
        alumbName.setText(alumbDetailData.getRows().getTitle());
        alumbDesc.setText(alumbDetailData.getRows().getIntroduce());

        // Share level 0 hides the share button, while 1 and 2 show it. Any other value leaves the
        // button's visibility as it was.
        switch (alumbDetailData.getRows().getShare()) {
            case 0:
                share.setVisibility(View.GONE);
                break;
            case 1:
                share.setVisibility(View.VISIBLE);
                break;
            case 2:
                share.setVisibility(View.VISIBLE);
                break;
        }

        // Class album takes priority over school album, and VIP picks the "all" variant of either
        // badge. For example, isClassAlbum 1 with isVip null gives ic_class. The null checks are
        // needed because these getters return boxed values.
        if (alumbDetailData.getRows().getIsClassAlbum() != null && alumbDetailData.getRows().getIsClassAlbum() == 1) {
            if (alumbDetailData.getRows().getIsVip() != null && alumbDetailData.getRows().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all_class);
            } else {
                img_type.setImageResource(R.mipmap.ic_class);
            }
        } else if (alumbDetailData.getRows().getIsSchoolAlbum() != null && alumbDetailData.getRows().getIsSchoolAlbum() == 1) {
            if (alumbDetailData.getRows().getIsVip() != null && alumbDetailData.getRows().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all);
            } else {
                img_type.setImageResource(R.mipmap.ic_school);
            }
        } else {
            if (alumbDetailData.getRows().getIsVip() != null && alumbDetailData.getRows().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_vip);
            } else {
                // Resource id 0 clears the badge for albums that are neither class, school nor
                // VIP.
                img_type.setImageResource(0);
            }
        }

        // Measures the whole description as one line and shows the expand arrow only when it is
        // wider than the view. If the view has not been laid out yet its width is 0, so any
        // non-empty text counts as overflowing.
        TextPaint paint = alumbDesc.getPaint();
        paint.setTextSize(alumbDesc.getTextSize());
        int textWidth = (int) paint.measureText(alumbDesc.getText().toString());
        if (textWidth > alumbDesc.getWidth()) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }

        collectionCount.setText("已收藏" + alumbDetailData.getRows().getCollectionAmount() + "人");

        // Only the first character of the manager name is shown, followed by 老师. With no manager
        // name, author is left blank.
        if (!TextUtils.isEmpty(alumbDetailData.getRows().getManagerName())) {
            author.setText("上传者:" + alumbDetailData.getRows().getManagerName().substring(0, 1) + "老师");
        }
        // Parses editTime with TimeUtils' default pattern and reformats it as year, month and day,
        // followed by "更新".
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(alumbDetailData.getRows().getEditTime()), new SimpleDateFormat("yyyy年MM月dd日")) + "更新");

        if (TextUtils.isEmpty(alumbDetailData.getRows().getCoverUrl())) {
            // The fallback cover is written back into the model, so the share link info and the
            // share bitmap use the same image as the header.
            alumbDetailData.getRows().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }

        ivAlbumCover = findViewById(R.id.album_cover);
        String url = alumbDetailData.getRows().getCoverUrl();
        Glide.with(this)
                .load(url)
                .error(R.drawable.ic_gf_default_photo)
                .placeholder(R.drawable.ic_gf_default_photo)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only a not-found HTTP failure on a string URL reports the cover to
                        // ResourceCoverFilter, shows a toast and closes the screen. Other failures
                        // just show the error drawable, since returning false leaves Glide's
                        // default handling in place.
                        if (model instanceof String) {
                            if (GlideUtils.isHttpNotFound(e)) {
                                ResourceCoverFilter.get().onCoverFailed((String) model);
                                Toast.makeText(AlumbDetailActivity.this, "该资源封面已被清理，可能已下架", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivAlbumCover);

        if (!TextUtils.isEmpty(alumbDetailData.getRows().getLabel())) {
            //替换逗号
            alumbDetailData.getRows().setLabel(alumbDetailData.getRows().getLabel().replace("，", ","));
            // Splitting after full-width commas are replaced handles mixed input: "数学，英语,语文"
            // becomes three tags. The normalised label is also written back into the model.
            final List<String> labelList = Arrays.asList(alumbDetailData.getRows().getLabel().split(","));
            // 流式布局
            labelFlowLayout.setAdapter(new TagAdapter<String>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    View flowView = LayoutInflater.from(AlumbDetailActivity.this).inflate(R.layout.alumb_label_bg, labelFlowLayout, false);
                    LinearLayout bg = flowView.findViewById(R.id.bg);
                    TextView tv = flowView.findViewById(R.id.flowlayout_tv);
                    tv.setText(label);
                    // Background colours cycle by position modulo the palette length. With three
                    // equal entries, every tag gets the same background; the text is white on it.
                    bg.setBackgroundColor(ranColor[position % ranColor.length]);
                    tv.setTextColor(Color.WHITE);
                    return flowView;
                }
            });
        } else {
            labelFlowLayout.setVisibility(View.GONE);
        }

        // Page 0 is always the intro built from the album details. Page 1 is the catalog for the
        // server type: 1 uses FragmentAlumbCategory, 3 uses the course catalog keyed by alumbId,
        // and any other type uses the video catalog.
        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getRows().getDetails()));
        type = alumbDetailData.getRows().getType() + "";
        if (type.equals("1")) {
            mFragmentList.add(new FragmentAlumbCategory().setData(-1, alumbDetailData));
        } else if (type.equals("3")) {
            mFragmentList.add(new FragmentCourseAlumbCategory().setData(alumbId));
        } else {
            mFragmentList.add(new FragmentVideoAlumbCategory().setData(-1, alumbDetailData));
        }

        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // The screen opens on the catalog page. The tab is selected again after setupWithViewPager
        // so that the tab strip matches the pager.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
        if (isTeacher()) {
            // Teachers get their own indicator colour, matching the teacher-specific collect
            // button background.
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));
        }

        // Called last, because it reads the title, introduce, id, share and cover URL that were
        // set above, including the fallback cover.
        creatShareBitmap();
    }

    @OnClick({R.id.add_colletion, R.id.share, R.id.alumb_desc, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_colletion:
                // The label text decides the action: "收藏" means not yet collected, so the click
                // collects, and any other text cancels.
                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
            case R.id.share:
                // Share level 0 refuses with a toast, level 1 shares a link built from alumbId and
                // the share level, and level 2 shares the generated poster bitmap.
                switch (alumbDetailData.getRows().getShare()) {
                    case 0:
                        Toast.makeText(this, "不可分享!", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        UMShareInfo shareInfo = new UMShareInfo();
                        String url = "http://share.albumhub.example/album/#/?dbFrom=album" +
                                "&dbValue=" + alumbId +
                                "&type=" + alumbDetailData.getRows().getShare();
                        shareInfo.url = url;
                        shareInfo.content = alumbDetailData.getRows().getIntroduce();
                        shareInfo.title = alumbDetailData.getRows().getTitle();
                        shareInfo.imageUrl = alumbDetailData.getRows().getCoverUrl();
                        ShareUtil.share(this, shareInfo, alumbDetailData.getRows().getIntroduce(), alumbDetailData.getRows().getCoverUrl(), alumbDetailData.getRows().getTitle());
                        break;
                    case 2:
                        // The poster is built only after the cover image loads, so a click before
                        // that, or after a cover that never loads, shows the please-wait toast.
                        if (bitmapShare == null) {
                            Toast.makeText(this, "分享图片生成中，请稍后再试", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        UMShareInfo shareInfo1 = new UMShareInfo();
                        shareInfo1.bitmap = bitmapShare;
                        ShareUtil.share(this, shareInfo1);
                        break;
                }
                break;
            case R.id.alumb_desc:
                // Toggles between one line and up to ten lines. Expanding always hides the arrow,
                // while collapsing measures the text again to decide whether the arrow returns.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                } else {
                    alumbDesc.setMaxLines(1);
                    maxline = 1;

                    TextPaint paint = alumbDesc.getPaint();
                    paint.setTextSize(alumbDesc.getTextSize());
                    int textWidth = (int) paint.measureText(alumbDesc.getText().toString());
                    if (textWidth > alumbDesc.getWidth()) {
                        tv_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_right.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //取消专辑收藏
    private void cancelCollection() {
        Map<String, String> param = new HashMap<>();
        param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        // The user id comes from GlobalVariable.getId here, while collection() and
        // checkIsCollected() read it from the login user.
        param.put("authorId", GlobalVariable.getId(this));
        param.put("albumId", alumbId);

        request(ApiProvider.getInstance(this).DFService.cancelCollection(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<BaseResponse>(this) {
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
                        // The button is switched back to the uncollected look before the reload,
                        // and getAlumbDetail then refreshes the detail, the collected count and
                        // the server's collected state.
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

    //收藏专辑
    private void collection() {
        Map<String, String> param = new HashMap<>();
        param.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        param.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        param.put("albumId", alumbId);

        request(ApiProvider.getInstance(this).DFService.collection(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<BaseResponse>(this) {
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
                        // The button shows the collected state at once, and the reload then
                        // refreshes the count shown in the header and the collected flag.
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
        // Removes this activity from the default RxBus after the base class has finished tearing
        // down.
        RxBus.getDefault().unregister(this);
    }


    /**
     * The generated share poster. It is null until the cover has loaded once and is rebuilt each
     * time creatShareBitmap gets a cover.
     */
    Bitmap bitmapShare;

    public void creatShareBitmap() {

        // Inflated with no parent, so the poster view is never attached to the window and must be
        // measured and laid out by hand before drawing.
        final View view = LayoutInflater.from(this).inflate(R.layout.share_as_pic_almub, null, false);
        ImageView ivAlbumCover = view.findViewById(R.id.img_almub);

        ImageView img_bg = view.findViewById(R.id.img_bg);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(alumbDetailData.getRows().getTitle());

        TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText(alumbDetailData.getRows().getIntroduce());

        String shareUrl = "http://share.albumhub.example/album/#/?dbFrom=album" +
                "&dbValue=" + alumbDetailData.getRows().getId() +
                "&type=" + alumbDetailData.getRows().getShare();

        // The QR code encodes the same share link as the link share, built from the album's own id
        // and share level, at 800 by 800 pixels with the given colours.
        Bitmap bitmap = UtilBitmap.createQRCodeBitmap(shareUrl, 800, 800, "UTF-8",
                "H", "1", Color.parseColor("#EC6430"), Color.WHITE);

        ImageView iv_code = view.findViewById(R.id.iv_code);
        iv_code.setImageBitmap(bitmap);

        // The poster is finished only inside this callback. If the cover fails to load,
        // bitmapShare is not rebuilt.
        Glide.with(this)
                .asBitmap()
                .load(alumbDetailData.getRows().getCoverUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        img_bg.setImageBitmap(resource);
                        ivAlbumCover.setImageBitmap(resource);

                        // Screen pixel size from the default display sets the poster width and its
                        // maximum height.
                        WindowManager manager = getWindowManager();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        manager.getDefaultDisplay().getMetrics(outMetrics);
                        int width = outMetrics.widthPixels;
                        int height = outMetrics.heightPixels;
                        view.layout(0, 0, width, height);

                        // The width is forced to the screen width, and the height may grow up to
                        // the screen height. The second layout then uses the measured size, so the
                        // bitmap fits the content rather than the whole screen.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                        view.measure(widthSpec, heightSpec);//计算宽高
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                        view.setDrawingCacheEnabled(true);
                        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        view.setDrawingCacheBackgroundColor(Color.WHITE);
                        // A full-colour bitmap of the laid-out size, drawn through a Canvas so the
                        // detached view renders without being on screen.
                        bitmapShare = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmapShare);
                        view.draw(canvas);
                    }
                });
    }
}
