/*
 * Shows the detail screen for a teacher-assigned task album. It reads a task id from the launching
 * intent and fetches the album detail. From that detail it fills the header views and builds two
 * pages, an intro page and a track list page, in a tabbed pager. The fetch callback drives
 * everything else in order: it stores the response, fills the views and the per-track Music list,
 * then asks the server whether the logged-in user has collected the album. The collect button
 * sends a collect or cancel request depending on its current label text, and sharing follows the
 * album's share flag, either a link or a poster bitmap rendered off-screen once the cover image
 * loads.
 */
package com.welsavel.android.ui.alumb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskDetailBean;
import com.welsavel.android.api.response.GetIsCollectedResponse;
import com.welsavel.android.api.response.GetTeacherTaskDetailResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.fragment.FragmentLocalCacheAlumbCategory;
import com.welsavel.android.ui.fragment.alumb.FragmentIntro;
import com.welsavel.android.umshare.UMShareInfo;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.ShareUtil;
import com.welsavel.android.utils.UtilBitmap;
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

public class TeacherTaskDetailActivity extends BaseDbActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.album_cover)
    ImageView albumCover;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.pnl_collction_count)
    RelativeLayout pnlCollectionCount;
    /**
     * Tag background palette indexed by tag position in the label flow layout; all three entries
     * hold the same value, so every tag gets one color.
     */
    int[] ranColor = new int[]{0xFF6DAFFA, 0xFF6DAFFA, 0xFF6DAFFA};
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;
    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.tv_right)
    ImageView tv_right;


    @BindView(R.id.img_type)
    ImageView img_type;

    /**
     * Filled from the int extra in initViewAndData; a missing extra yields -1, widened to -1L,
     * which is then sent as the task id.
     */
    private Long mTaskId;

    /**
     * Whole detail response, set in onNext before initData runs; initData, the share branch of the
     * click handler and creatShareBitmap all read it.
     */
    private GetTeacherTaskDetailResponse alumbDetailData;

    /**
     * Pager pages in tab order: index 0 is the intro, index 1 the track list, matching mTitles by
     * position.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Tab titles, paired by index with mFragmentList through HomePageAdapter.
     */
    private String[] mTitles = {"简介", "目录"};

    /**
     * Album id as a string, set in initData and sent as albumId in the three collection requests;
     * it stays empty until the detail arrives.
     */
    String alumbId = "";

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        mTaskId = (long) getIntent().getIntExtra("INTENT_KEY_TASKID", -1);
        getTeacheAlumbDetail();
    }

    private void getTeacheAlumbDetail() {
        // The progress dialog is closed in onCompleted or in onError, so either ending of the
        // request removes it.
        showDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        // The task id goes both into the path argument and, as a string, into the request body
        // built from this map.
        paramsMap.put("taskId", mTaskId + "");
        request(ApiProvider.getInstance(this).DFService.getTeacherTaskAlumbDetail(mTaskId, SetParamsUtil.getRequestBodyfromParamObject(TeacherTaskDetailActivity.this, paramsMap)), new BaseSubscriber<GetTeacherTaskDetailResponse>(TeacherTaskDetailActivity.this) {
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
            public void onNext(GetTeacherTaskDetailResponse response) {
                super.onNext(response);
                alumbDetailData = response;
                // initData runs before checkIsCollected because it sets alumbId, which the
                // collected check sends; in the other order the check would send an empty album
                // id.
                initData();
                checkIsCollected();
            }
        });
    }

    /**
     * Current max line count of the description, toggled between 1 and 10 by tapping the
     * description.
     */
    int maxline = 1;

    private void initData() {
        // Share flag: 0 hides the share button, 1 and 2 show it, and any other value leaves the
        // layout's visibility as it was. The click handler later treats 1 as link sharing and 2 as
        // poster image sharing.
        switch (alumbDetailData.getTaskAlbum().getShare()) {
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

        // Badge choice: the class flag wins over the school flag, and within each the VIP flag
        // picks the combined icon. With neither flag, VIP shows the VIP icon and otherwise
        // resource 0 clears the image. Null flags count as not set.
        if (alumbDetailData.getTaskAlbum().getIsClassAlbum() != null && alumbDetailData.getTaskAlbum().getIsClassAlbum() == 1) {
            if (alumbDetailData.getTaskAlbum().getIsVip() != null && alumbDetailData.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all_class);
            } else {
                img_type.setImageResource(R.mipmap.ic_class);
            }
        } else if (alumbDetailData.getTaskAlbum().getIsSchoolAlbum() != null && alumbDetailData.getTaskAlbum().getIsSchoolAlbum() == 1) {
            if (alumbDetailData.getTaskAlbum().getIsVip() != null && alumbDetailData.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all);
            } else {
                img_type.setImageResource(R.mipmap.ic_school);
            }
        } else {
            if (alumbDetailData.getTaskAlbum().getIsVip() != null && alumbDetailData.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_vip);
            } else {
                img_type.setImageResource(0);
            }
        }

        alumbName.setText(alumbDetailData.getTaskAlbum().getTitle());
        alumbDesc.setText(alumbDetailData.getTaskAlbum().getIntroduce());
        // Measures the whole description in pixels as one line, using the view's own text size. If
        // it is wider than the view, the expand indicator tv_right is shown; for example, 900 px
        // of text in a 600 px view shows it.
        TextPaint paint = alumbDesc.getPaint();
        paint.setTextSize(alumbDesc.getTextSize());
        int width = (int) paint.measureText(alumbDesc.getText().toString());       //文字宽度
        if (width > alumbDesc.getWidth()) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }

        // Example: a collection amount of 12 is shown as "12人已收藏".
        collectionCount.setText(alumbDetailData.getTaskAlbum().getCollectionAmount() + "人已收藏");
        author.setText(alumbDetailData.getTaskAlbum().getManagerName());
        alumbId = alumbDetailData.getTaskAlbum().getId() + "";

        // The edit time string is parsed with TimeUtils' default parsing and formatted again as
        // yyyy-MM-dd with the update suffix appended.
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(alumbDetailData.getTaskAlbum().getEditTime()), new SimpleDateFormat("yyyy-MM-dd")) + "更新");

        // An empty cover URL is replaced with a fixed fallback URL on the response object itself,
        // so the Music entries and the share poster below use the same image.
        if (TextUtils.isEmpty(alumbDetailData.getTaskAlbum().getCoverUrl())) {
            alumbDetailData.getTaskAlbum().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        GlideUtils.displayImage(TeacherTaskDetailActivity.this, albumCover, alumbDetailData.getTaskAlbum().getCoverUrl());

        if (!TextUtils.isEmpty(alumbDetailData.getTaskAlbum().getLabel())) {
            labelFlowLayout.setVisibility(View.VISIBLE);
            // Full-width commas become ASCII commas before splitting, so "a，b,c" yields three tags
            // a, b and c. An empty label hides the flow layout instead.
            alumbDetailData.getTaskAlbum().setLabel(alumbDetailData.getTaskAlbum().getLabel().replace("，", ","));
            List<String> dataList = Arrays.asList(alumbDetailData.getTaskAlbum().getLabel().split(","));
            labelFlowLayout.setAdapter(new TagAdapter<String>(dataList) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    View view = LayoutInflater.from(TeacherTaskDetailActivity.this).inflate(R.layout.alumb_label_bg, labelFlowLayout, false);
                    LinearLayout bg = (LinearLayout) view.findViewById(R.id.bg);
                    TextView tv = (TextView) view.findViewById(R.id.flowlayout_tv);
                    tv.setText(o);
                    // Colors cycle by position modulo the palette length, so any number of tags is
                    // safe.
                    bg.setBackgroundColor(ranColor[position % ranColor.length]);
                    tv.setTextColor(Color.WHITE);
                    return view;
                }
            });
        } else {
            labelFlowLayout.setVisibility(View.GONE);
        }


        // One Music per task detail item, mixing album-level fields (id, title, cover, edit time,
        // share flag, intro) with per-item fields; the list feeds the track list page.
        ArrayList<Music> mRvPlaySong = new ArrayList<>();

        for (TaskDetailBean albumDetailsBean : alumbDetailData.getTaskDetailsList()) {

            Music music = new Music();
            music.setAlbumId(alumbDetailData.getTaskAlbum().getId());
            music.setAlbumName(alumbDetailData.getTaskAlbum().getTitle());
            music.setCover(alumbDetailData.getTaskAlbum().getCoverUrl());
            music.setCurriculumName(albumDetailsBean.getCurriculumName());
            music.setCurriculumUrl(albumDetailsBean.getCurriculumUrl());
            music.setDate(alumbDetailData.getTaskAlbum().getEditTime());
            music.setFileName("");
            music.setManagerId(albumDetailsBean.getManagerId());
            music.setManagerName(albumDetailsBean.getManagerName());
            music.setMid(albumDetailsBean.getId());
            music.setVipState(albumDetailsBean.getVipState());
            music.setType(2);
            // These two ids tie each track back to the task: getDetailId carries the task id from
            // the intent, and taskDetailId the nested task-details id.
            music.setGetDetailId(mTaskId);
            music.setTaskDetailId(Long.valueOf(albumDetailsBean.getTaskDetails().getId()));
            // The size value is scaled by 1000, so 180 becomes 180000.
            music.setCurriculumSize(albumDetailsBean.getCurriculumSizeLong() * 1000L);


            // Album-level material overrides per-item material only when both the material text
            // and its type are non-empty, and course is then 0; otherwise the item's own type and
            // material are used with course 1.
            if (!TextUtils.isEmpty(alumbDetailData.getTaskAlbum().getMaterial()) && !TextUtils.isEmpty(alumbDetailData.getTaskAlbum().getMaterialType())) {
                music.setSubTitleType(alumbDetailData.getTaskAlbum().getMaterialType());
                music.setMaterial(alumbDetailData.getTaskAlbum().getMaterial());
                music.setCourse(0);
            } else {
                music.setSubTitleType(albumDetailsBean.getType());
                music.setMaterial(albumDetailsBean.getMaterial());
                music.setCourse(1);
            }

            music.setLrcFile(albumDetailsBean.getLrcFile());

            music.setShare(alumbDetailData.getTaskAlbum().getShare());
            music.setIntro(alumbDetailData.getTaskAlbum().getIntroduce());

            mRvPlaySong.add(music);
        }


        // Page order must match mTitles: intro first, track list second.
        mFragmentList.add(new FragmentIntro().setData(alumbDetailData.getTaskAlbum().getDetails()));
        mFragmentList.add(new FragmentLocalCacheAlumbCategory().setData(alumbId, -1, mRvPlaySong));


        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // Opens on the track list page. Tab 1 is selected explicitly after setupWithViewPager,
        // which is where the two tabs are created from the adapter, so getTabAt(1) needs that call
        // first.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
        // Teachers get a different tab indicator color.
        if (isTeacher()) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));
        }

        // Poster generation starts last, after the cover URL fallback has been applied to the
        // response.
        creatShareBitmap();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alumb_detail;
    }

    @OnClick({R.id.add_colletion, R.id.back, R.id.alumb_desc, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_colletion:
                // Collect state is read from the button's label: the text "收藏" means not yet
                // collected, so a tap collects, and any other label cancels. The label is set by
                // checkIsCollected and by the success callbacks of the two requests.
                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
            case R.id.alumb_desc:
                // Expanding allows 10 lines and hides the indicator; collapsing back to one line
                // measures the text again to decide whether the indicator returns.
                if (maxline == 1) {
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                } else {
                    alumbDesc.setMaxLines(1);
                    maxline = 1;
                    TextPaint paint = alumbDesc.getPaint();
                    paint.setTextSize(alumbDesc.getTextSize());
                    int width = (int) paint.measureText(alumbDesc.getText().toString());       //文字宽度
                    if (width > alumbDesc.getWidth()) {
                        tv_right.setVisibility(View.VISIBLE);
                    } else {
                        tv_right.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Share flag 0 only shows a cannot-share toast. Flag 1 shares a link built from
                // alumbId and the flag, with intro, cover and title. Flag 2 shares the rendered
                // poster.
                switch (alumbDetailData.getTaskAlbum().getShare()) {
                    case 0:
                        Toast.makeText(this, "不可分享!", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        UMShareInfo shareInfo2 = new UMShareInfo();
                        shareInfo2.url = "http://share.album-host.example/album/#/?dbFrom=album&dbValue="+alumbId+"&type="+alumbDetailData.getTaskAlbum().getShare();
                        shareInfo2.content = alumbDetailData.getTaskAlbum().getIntroduce();
                        shareInfo2.title = alumbDetailData.getTaskAlbum().getTitle();
                        ShareUtil.share(this, shareInfo2,alumbDetailData.getTaskAlbum().getIntroduce(), alumbDetailData.getTaskAlbum().getCoverUrl(), alumbDetailData.getTaskAlbum().getTitle());
                        break;
                    case 2:

                        // The poster is built asynchronously after the cover image loads, so it
                        // can still be null here; the user is told to try again later.
                        if (bitmapShare == null) {
                            Toast.makeText(this, "分享图片生成中，请稍后再试", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        UMShareInfo shareInfo = new UMShareInfo();
                        shareInfo.bitmap = bitmapShare;
                        ShareUtil.share(this, shareInfo);

                        break;
                }
                break;
        }
    }

    /**
     * Sends the logged-in user's role and id with alumbId, which initData has set by this point,
     * and renders the button from the collection state in the reply.
     */
    private void checkIsCollected() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        paramsMap.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        paramsMap.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.isCollected((Map) paramsMap, SetParamsUtil.getRequestBodyfromParamObject(TeacherTaskDetailActivity.this, paramsMap)), new BaseSubscriber<GetIsCollectedResponse>(TeacherTaskDetailActivity.this) {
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

                // "-1" renders the not-collected state, with a background chosen by role; any
                // other value renders the collected state with the icon hidden.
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

    /**
     * Cancels the collection. On success it restores the not-collected label, icon and background;
     * onError leaves the button as it was.
     */
    private void cancelCollection() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        paramsMap.put("authorId", GlobalVariable.getId(this));
        paramsMap.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.cancelCollection((Map) paramsMap, SetParamsUtil.getRequestBodyfromParamObject(TeacherTaskDetailActivity.this, paramsMap)), new BaseSubscriber<BaseResponse>(TeacherTaskDetailActivity.this) {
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
                addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));
            }
        });
    }

    /**
     * Counterpart of cancelCollection: on success it shows the collected label with the icon
     * hidden and the cancel-style background.
     */
    private void collection() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        paramsMap.put("authorId", GlobalVariable.getLoginUser().getId() + "");
        paramsMap.put("albumId", alumbId);
        request(ApiProvider.getInstance(this).DFService.collection((Map) paramsMap, SetParamsUtil.getRequestBodyfromParamObject(TeacherTaskDetailActivity.this, paramsMap)), new BaseSubscriber<BaseResponse>(TeacherTaskDetailActivity.this) {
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

    //分享图片
    Bitmap bitmapShare;

    /**
     * Builds an off-screen poster view with title, intro and a QR code, then has Glide load the
     * cover as a bitmap. Only in that callback is the view measured, laid out and drawn into
     * bitmapShare, so if the cover never loads, bitmapShare stays null.
     */
    public void creatShareBitmap() {
        // 创建分享用的 view 并设置数据
        final View view = LayoutInflater.from(this).inflate(R.layout.share_as_pic_almub, null, false);
        final ImageView ivAlbumCover = view.findViewById(R.id.img_almub);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(alumbDetailData.getTaskAlbum().getTitle());

        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(alumbDetailData.getTaskAlbum().getIntroduce());
        // 生成二维码赋值

        Bitmap qrCodeBitmap = UtilBitmap.createQRCodeBitmap("http://share.album-host.example/album/#/?dbFrom=album&dbValue=" + alumbDetailData.getTaskAlbum().getId() + "&type=" + alumbDetailData.getTaskAlbum().getShare(), 800, 800, "UTF-8", "H", "1", Color.parseColor("#EC6430"), Color.WHITE);
        // The QR bitmap above encodes the same link as the link share, from the album id and share
        // flag, at 800 by 800.
        ImageView imgCode = view.findViewById(R.id.iv_code);
        imgCode.setImageBitmap(qrCodeBitmap);


        // The view and cover image references are final so this callback can fill and draw the
        // poster once the bitmap arrives.
        SimpleTarget<Bitmap> bitmapSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ivAlbumCover.setImageBitmap(bitmap);
                // The poster width is forced to the screen width (EXACTLY), while its height may
                // grow only up to the screen height (AT_MOST). The second layout call then sizes
                // the view to what it measured, and the bitmap takes that size. For example, on a
                // 1080 by 2340 screen a poster measuring 1600 tall yields a 1080 by 1600 bitmap.
                WindowManager wm = getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                view.layout(0, 0, width, height);
                int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.EXACTLY);
                int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST);
                view.measure(measuredWidth, measuredHeight);
                view.layout(0, 0, view.getMeasuredWidth(),
                        view.getMeasuredHeight());
                view.setDrawingCacheEnabled(true);
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                view.setDrawingCacheBackgroundColor(Color.WHITE);


                // 把一个View转换成图片
                bitmapShare = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // A canvas backed by bitmapShare makes view.draw render the whole poster hierarchy
                // into the bitmap the share handler reads.
                Canvas canvas = new Canvas(bitmapShare);
                view.draw(canvas);
            }
        };
        // Loads the cover URL, possibly the fallback set in initData; this load is what leads to
        // onResourceReady.
        Glide.with(this).asBitmap().load(alumbDetailData.getTaskAlbum().getCoverUrl()).into(bitmapSimpleTarget);

    }
}
