/*
 * Shows the detail page of an album handed out as a task, loading it either by the task-student id
 * from the intent or, when that id is -1, by the task id. The chosen request's onNext calls the
 * matching initData overload. That overload fills the header views and label tags, turns each task
 * detail into a Music item for the catalogue page, builds the two-page pager and starts
 * creatShareBitmap. After initData, checkIsCollected sets the collect button. alumbDetailData,
 * alumbId and bitmapShare carry state from that load to the click handler, so the share and
 * collect actions only work once a detail response has arrived. The collect button's own text also
 * serves as its state flag.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welsavel.android.api.response.GetStudentTaskDetailResponse;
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

public class StudentTaskDetailActivity extends BaseDbActivity {
    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.album_cover)
    ImageView albumCover;
    @BindView(R.id.alumb_name)
    TextView alumbName;
    /**
     * The field is bound to the play_count view, but initData writes the collection count into it.
     */
    @BindView(R.id.play_count)
    TextView collectionCount;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.label_flow_layout)
    TagFlowLayout labelFlowLayout;
    @BindView(R.id.pnl_collction_count)
    RelativeLayout pnlCollectionCount;
    @BindView(R.id.add_colletion)
    LinearLayout addColletion;
    @BindView(R.id.add_colletion_icon)
    ImageView addColletionIcon;
    @BindView(R.id.add_colletion_text)
    TextView addColletionText;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.alumb_desc)
    TextView alumbDesc;
    /**
     * Shown only while the collapsed description measures wider than alumbDesc, and hidden
     * whenever the description is expanded.
     */
    @BindView(R.id.tv_right)
    ImageView tv_right;
    /**
     * Stays null until the Glide callback in creatShareBitmap has drawn the share card; the
     * image-share branch checks for null before using it.
     */
    Bitmap bitmapShare;
    /**
     * All three entries are equal, so every label tag gets the same background even though the
     * colour is picked by position % 3.
     */
    int [] ranColor= new int[]{0xFF6DAFFA,0xFF6DAFFA,0xFF6DAFFA};
    /**
     * Pager pages in the same order as mTitles: the intro page at index 0 and the catalogue at
     * index 1.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private String[] mTitles = {"简介", "目录"};
    /**
     * Empty until initData runs; the collection requests and the share link read it, so they need
     * a loaded detail first.
     */
    String alumbId="";
    /**
     * Only 1 and 10 are ever stored, matching the max lines last set on alumbDesc.
     */
    int maxline = 1;//记录简介是收缩还是展开
    /**
     * Holds -1 when the intent has no int extra; the student-path initData replaces it with the id
     * from the response.
     */
    private Long mTaskStudentId;
    /**
     * Holds -1 when the extra is missing; on the teacher path it is both the request key and each
     * Music item's detail id.
     */
    private Long mTaskId;
    /**
     * Set by either initData overload; on the teacher path only taskAlbum is filled, and the later
     * readers (share click, creatShareBitmap) use only getTaskAlbum.
     */
    private GetStudentTaskDetailResponse alumbDetailData;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alumb_detail;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // The task-student id is read as an int extra and widened to long, while the task id is
        // read as a long; both default to -1.
        mTaskStudentId = (long) getIntent().getIntExtra("INTENT_KEY_TASKSTUDENTID", -1);
        mTaskId = getIntent().getLongExtra("INTENT_KEY_TASKID", -1);
        // A task-student id other than -1 wins; otherwise the page loads by task id, even when
        // that id is also -1.
        if (mTaskStudentId != -1) {
            getTaskStudentDetail();
        } else {
            getTaskStudentDetailFromMessage();
        }
    }

    /**
     * 按 taskStudentId 获取点播详情
     */
    private void getTaskStudentDetail() {
        // The dialog is closed in both onCompleted and onError, so it goes away on success and on
        // failure alike.
        showDialog();
        Map map = new HashMap();
        map.put("taskStudentId", mTaskStudentId + "");
        // The id goes into the call as its own argument and also, as a string, into the body map
        // built by SetParamsUtil.
        request(ApiProvider.getInstance(this).DFService.getTaskAlumbDetail(mTaskStudentId, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetStudentTaskDetailResponse>(this) {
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
            public void onNext(GetStudentTaskDetailResponse data) {
                super.onNext(data);
                // checkIsCollected runs only after initData, because it sends alumbId, which
                // initData sets from the response.
                if (data != null) {
                    initData(data);
                    checkIsCollected();
                }
            }
        });
    }

    /**
     * 按 taskId 获取点播详情
     */
    private void getTaskStudentDetailFromMessage() {
        showDialog();
        Map map = new HashMap();
        map.put("taskId", mTaskId + "");
        // Same flow as getTaskStudentDetail, but it uses the teacher detail endpoint and response
        // type, keyed by mTaskId.
        request(ApiProvider.getInstance(this).DFService.getTeacherTaskAlumbDetail(mTaskId, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetTeacherTaskDetailResponse>(this) {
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
            public void onNext(GetTeacherTaskDetailResponse data) {
                super.onNext(data);
                if (data != null) {
                    // This resolves to the GetTeacherTaskDetailResponse overload of initData,
                    // which differs from the student one in several fields.
                    initData(data);
                    checkIsCollected();
                }
            }
        });
    }

    /**
     * Fills the page from a student detail response and stores it whole in alumbDetailData for the
     * share click and the share card.
     */
    private void initData(GetStudentTaskDetailResponse data) {
        alumbDetailData = data;
        // Share values 1 and 2 both show the button; any value outside 0 to 2 leaves the
        // visibility the layout gave it.
        switch (data.getTaskAlbum().getShare()) {
            case 0://不可分享
                share.setVisibility(View.GONE);
                break;
            case 1:
                share.setVisibility(View.VISIBLE);
                break;
            case 2:
                share.setVisibility(View.VISIBLE);
                break;
        }
        // Badge priority is class album, then school album, then neither, and isVip == 1 picks the
        // variant within each group. Null flags count as unset, so isClassAlbum null,
        // isSchoolAlbum 1 and isVip 0 gives ic_school. Resource 0 clears the badge.
        if (data.getTaskAlbum().getIsClassAlbum() != null && data.getTaskAlbum().getIsClassAlbum() == 1) {
            if (data.getTaskAlbum().getIsVip() != null && data.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all_class);
            } else {
                img_type.setImageResource(R.mipmap.ic_class);
            }
        } else if (data.getTaskAlbum().getIsSchoolAlbum() != null && data.getTaskAlbum().getIsSchoolAlbum() == 1) {
            if (data.getTaskAlbum().getIsVip() != null && data.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_all);
            } else {
                img_type.setImageResource(R.mipmap.ic_school);
            }
        } else {
            if (data.getTaskAlbum().getIsVip() != null && data.getTaskAlbum().getIsVip() == 1) {
                img_type.setImageResource(R.mipmap.ic_vip);
            } else {
                img_type.setImageResource(0);
            }
        }

        // Replaces the intent value with the id from the response; every Music item below carries
        // this id.
        mTaskStudentId = (long) data.getTaskStudent().getTaskStudentId();
        alumbId=data.getTaskAlbum().getId()+"";
        alumbName.setText(data.getTaskAlbum().getTitle());
        alumbDesc.setText(data.getTaskAlbum().getIntroduce());
        collectionCount.setText(data.getTaskAlbum().getCollectionAmount() + "人已收藏");
        author.setText(data.getTaskAlbum().getManagerName());
        // The edit-time string is parsed with TimeUtils' default pattern, printed back as a date
        // only, and the update suffix is appended.
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getTaskAlbum().getEditTime()), new SimpleDateFormat("yyyy-MM-dd")) + "更新");

        // An empty cover URL is replaced in the response itself, so the Music items, the share
        // link image and the share card all use the placeholder too.
        if (TextUtils.isEmpty(data.getTaskAlbum().getCoverUrl())) {
            data.getTaskAlbum().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        GlideUtils.displayImage(this, albumCover, data.getTaskAlbum().getCoverUrl());
        // The URL is kept as the view's tag because creatShareBitmap loads the cover again from
        // that tag.
        albumCover.setTag(data.getTaskAlbum().getCoverUrl());
        if (!TextUtils.isEmpty(data.getTaskAlbum().getLabel())) {
            labelFlowLayout.setVisibility(View.VISIBLE);
            // Full-width commas are turned into ASCII commas so that either separator splits
            // labels; for example "a，b,c" gives three tags.
            data.getTaskAlbum().setLabel(data.getTaskAlbum().getLabel().replace("，", ","));
            // split keeps empty pieces between adjacent commas as empty tags but drops trailing
            // empty pieces; Arrays.asList gives a fixed-size list.
            List<String> labels = Arrays.asList(data.getTaskAlbum().getLabel().split(","));
            labelFlowLayout.setAdapter(new TagAdapter<String>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The tag view is inflated with attachToRoot false so that TagFlowLayout adds
                    // it itself.
                    View v = LayoutInflater.from(StudentTaskDetailActivity.this).inflate(R.layout.alumb_label_bg
                            , labelFlowLayout, false);
                    LinearLayout bg = v.findViewById(R.id.bg);
                    TextView flowlayout_tv = (TextView) v.findViewById(R.id.flowlayout_tv);
                    flowlayout_tv.setText(o);
                    bg.setBackgroundColor(ranColor[position % ranColor.length]);
                    flowlayout_tv.setTextColor(Color.WHITE);
                    return v;
                }
            });
        } else {
            labelFlowLayout.setVisibility(View.GONE);
        }

        // One Music item per task detail, in server order. Each item combines album-wide fields
        // (name, cover, date, manager name, share, intro) with the lesson's own fields. The type
        // is fixed at 3 for every item.
        ArrayList<Music> musicList = new ArrayList<>();
        for (TaskDetailBean curriculum : data.getTaskDetailsList()) {
            Music music = new Music();
            music.setAlbumId(data.getTaskAlbum().getId());
            music.setAlbumName(data.getTaskAlbum().getTitle());
            music.setCover(data.getTaskAlbum().getCoverUrl());
            music.setCurriculumName(curriculum.getCurriculumName());
            music.setCurriculumUrl(curriculum.getCurriculumUrl());
            music.setDate(data.getTaskAlbum().getEditTime());
            music.setFileName("");
            music.setManagerId(curriculum.getManagerId());
            music.setManagerName(data.getTaskAlbum().getManagerName());
            music.setMid(curriculum.getId());
            music.setVipState(curriculum.getVipState());
            music.setType(3);
            music.setAlbumId(data.getTaskAlbum().getId());
            music.setGetDetailId(mTaskStudentId);
            music.setTaskDetailId(Long.valueOf(curriculum.getTaskDetails().getId()));
            // The factor is 1000, not 1024, so a size of 2048 becomes 2,048,000.
            music.setCurriculumSize(curriculum.getCurriculumSizeLong() * 1000L);//kb 转为字节
            // Album material is used only when both its material and its material type are
            // non-empty. Otherwise each lesson's own type and material apply, and the course flag
            // records which source was used.
            if (!TextUtils.isEmpty(data.getTaskAlbum().getMaterial()) && !TextUtils.isEmpty(data.getTaskAlbum().getMaterialType())) {
                music.setSubTitleType(data.getTaskAlbum().getMaterialType());
                music.setMaterial(data.getTaskAlbum().getMaterial());
                music.setCourse(0); //专辑
            } else {
                music.setSubTitleType(curriculum.getType());
                music.setMaterial(curriculum.getMaterial());
                music.setCourse(1); //单课
            }
            music.setLrcFile(curriculum.getLrcFile()); // 歌词
            music.setShare(data.getTaskAlbum().getShare());
            music.setIntro(data.getTaskAlbum().getIntroduce());
            musicList.add(music);
        }

        // Each call adds another intro and catalogue fragment to mFragmentList.
        mFragmentList.add(new FragmentIntro().setData(data.getTaskAlbum().getDetails()));
        // The catalogue page gets the album id and the Music list built above.
        mFragmentList.add(new FragmentLocalCacheAlumbCategory().setData(alumbId, -1, musicList));
        // A new adapter is set over the whole mFragmentList with the two fixed titles.
        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(),
                mFragmentList, mTitles));
        // Opens on the catalogue page. The tab is selected again after setupWithViewPager so that
        // the tab strip shows the same page as the pager.
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
        // Called last because it reads the name, the description and the cover tag set above.
        creatShareBitmap();
    }

    /**
     * Fills the page from a teacher detail response. It shows no album-type badge. It checks
     * whether the description overflows, takes the manager name, material and share value from
     * each lesson, and colours the tab indicator for teachers.
     */
    private void initData(GetTeacherTaskDetailResponse data) {
        // Only the album is copied into a new student response, so code that later reads
        // alumbDetailData sees the album the same way on either path.
        alumbDetailData = new GetStudentTaskDetailResponse();
        alumbDetailData.setTaskAlbum(data.getTaskAlbum());
        switch (data.getTaskAlbum().getShare()) {
            case 0://不可分享
                share.setVisibility(View.GONE);
                break;
            case 1:
                share.setVisibility(View.VISIBLE);
                break;
            case 2:
                share.setVisibility(View.VISIBLE);
                break;
        }
        alumbId=data.getTaskAlbum().getId()+"";
        alumbName.setText(data.getTaskAlbum().getTitle());
        alumbDesc.setText(data.getTaskAlbum().getIntroduce());
        collectionCount.setText(data.getTaskAlbum().getCollectionAmount() + "人已收藏");
        author.setText(data.getTaskAlbum().getManagerName());
        updateTime.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getTaskAlbum().getEditTime()), new SimpleDateFormat("yyyy-MM-dd")) + "更新");
        // Measures the one-line description in pixels against the view width; text of 500 px in a
        // 400 px view shows the expand indicator, while 300 px hides it.
        TextPaint paint = alumbDesc.getPaint();
        paint.setTextSize(alumbDesc.getTextSize());
        int textLength = (int) paint.measureText(alumbDesc.getText().toString());//计算字符串长度
        if(textLength > alumbDesc.getWidth()){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getTaskAlbum().getCoverUrl())) {
            data.getTaskAlbum().setCoverUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553883769971&di=56df2107373d46c5f39c9550a85d95a8&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F28a4962c297205e0868cdb45bb527e2bc5319f08f019-l7N1A3_fw658");
        }
        GlideUtils.displayImage(this, albumCover, data.getTaskAlbum().getCoverUrl());
        albumCover.setTag(data.getTaskAlbum().getCoverUrl());
        if (!TextUtils.isEmpty(data.getTaskAlbum().getLabel())) {
            labelFlowLayout.setVisibility(View.VISIBLE);
            data.getTaskAlbum().setLabel(data.getTaskAlbum().getLabel().replace("，", ","));
            List<String> labels = Arrays.asList(data.getTaskAlbum().getLabel().split(","));
            labelFlowLayout.setAdapter(new TagAdapter<String>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    View v = LayoutInflater.from(StudentTaskDetailActivity.this).inflate(R.layout.alumb_label_bg
                            , labelFlowLayout, false);
                    LinearLayout bg = v.findViewById(R.id.bg);
                    TextView flowlayout_tv = (TextView) v.findViewById(R.id.flowlayout_tv);
                    flowlayout_tv.setText(o);
                    bg.setBackgroundColor(ranColor[position % ranColor.length]);
                    flowlayout_tv.setTextColor(Color.WHITE);
                    return v;
                }
            });
        } else {
            labelFlowLayout.setVisibility(View.GONE);
        }

        ArrayList<Music> musicList = new ArrayList<>();
        for (TaskDetailBean curriculum : data.getTaskDetailsList()) {
            Music music = new Music();
            music.setAlbumId(data.getTaskAlbum().getId());
            music.setAlbumName(data.getTaskAlbum().getTitle());
            music.setCover(data.getTaskAlbum().getCoverUrl());
            music.setCurriculumName(curriculum.getCurriculumName());
            music.setCurriculumUrl(curriculum.getCurriculumUrl());
            music.setDate(data.getTaskAlbum().getEditTime());
            music.setFileName("");
            music.setManagerId(curriculum.getManagerId());
            // Unlike the student path, the manager name here comes from each lesson rather than
            // from the album.
            music.setManagerName(curriculum.getManagerName());
            music.setMid(curriculum.getId());
            music.setVipState(curriculum.getVipState());
            music.setType(3);
            music.setAlbumId(data.getTaskAlbum().getId());
            // On this path the Music items carry the task id, not a task-student id.
            music.setGetDetailId(mTaskId);
            music.setTaskDetailId(Long.valueOf(curriculum.getTaskDetails().getId()));
            music.setCurriculumSize(curriculum.getCurriculumSizeLong() * 1000L);//kb 转为字节
            // The same album-over-lesson test as the student path, except that the material itself
            // is always taken from the lesson.
            if (!TextUtils.isEmpty(data.getTaskAlbum().getMaterialType()) && !TextUtils.isEmpty(data.getTaskAlbum().getMaterial())) {
                music.setSubTitleType(data.getTaskAlbum().getMaterialType());
                music.setMaterial(curriculum.getMaterial());
                music.setCourse(0); //专辑
            } else {
                music.setSubTitleType(curriculum.getType());
                music.setMaterial(curriculum.getMaterial());
                music.setCourse(1); //单课
            }
            music.setLrcFile(curriculum.getLrcFile()); // 歌词
            // The share value comes from each lesson here, while the share button above follows
            // the album's value.
            music.setShare(curriculum.getShare());
            music.setIntro(data.getTaskAlbum().getIntroduce());
            musicList.add(music);
        }

        mFragmentList.add(new FragmentIntro().setData(data.getTaskAlbum().getDetails()));
        mFragmentList.add(new FragmentLocalCacheAlumbCategory().setData(alumbId, -1, musicList));
        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(),
                mFragmentList, mTitles));
        viewpager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.getTabAt(1).select();
        // Only the indicator colour depends on the role; the tab order and the selected tab are
        // the same for everyone.
        if (isTeacher()) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));
        }
        creatShareBitmap();
    }

    /**
     * Dispatches the four bound clicks by view id.
     */
    @OnClick({R.id.back, R.id.share, R.id.add_colletion, R.id.alumb_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Reads alumbDetailData, which is set only once a detail response has arrived.
                switch (alumbDetailData.getTaskAlbum().getShare()) {
                    case 0://不可分享
                        Toast.makeText(this, "不可分享!", Toast.LENGTH_SHORT).show();
                        break;
                    case 1://分享链接
                        UMShareInfo shareInfoIntoWX = new UMShareInfo();
                        // The link carries the album id and the share type, which is always 1 in
                        // this branch; creatShareBitmap builds the same form of link for its QR
                        // code.
                        String shareUrl = "http://share.albumhost.example/album/#/?dbFrom=album" + "&dbValue=" + alumbId + "&type=" + alumbDetailData.getTaskAlbum().getShare();
                        shareInfoIntoWX.url = shareUrl;
                        shareInfoIntoWX.content = alumbDetailData.getTaskAlbum().getIntroduce();
                        shareInfoIntoWX.title = alumbDetailData.getTaskAlbum().getTitle();
                        ShareUtil.share(this, shareInfoIntoWX, alumbDetailData.getTaskAlbum().getIntroduce(), alumbDetailData.getTaskAlbum().getCoverUrl(), alumbDetailData.getTaskAlbum().getTitle());
                        break;
                    case 2://分享图片
                        // The share card is made in a Glide callback, so a tap before the cover
                        // has loaded finds null and shows a retry message instead.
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
            case R.id.add_colletion:
                // The button's text is the state: "收藏" means not yet collected and calls
                // collection, and any other text calls cancelCollection.
                if (addColletionText.getText().toString().equals("收藏")) {
                    collection();
                } else {
                    cancelCollection();
                }
                break;
            case R.id.alumb_desc:
                // Toggles between one line and at most ten lines; the indicator is hidden when
                // expanded.
                if (maxline == 1){
                    alumbDesc.setMaxLines(10);
                    maxline = 10;
                    tv_right.setVisibility(View.GONE);
                }else {
                    alumbDesc.setMaxLines(1);
                    maxline = 1;
                    // On collapse the overflow is measured again in the same way as in initData to
                    // decide whether the indicator shows.
                    TextPaint paint = alumbDesc.getPaint();
                    paint.setTextSize(alumbDesc.getTextSize());
                    int textLength = (int) paint.measureText(alumbDesc.getText().toString());//计算字符串长度
                    if(textLength > alumbDesc.getWidth()){
                        tv_right.setVisibility(View.VISIBLE);
                    }else {
                        tv_right.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    //查询是否被收藏
    private void checkIsCollected() {
        // Sends the logged-in user's role and id with alumbId; the same map is passed as the query
        // map and as the request body.
        Map map = new HashMap();
        map.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        map.put("authorId", GlobalVariable.getLoginUser().getId() + "");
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
            public void onNext(GetIsCollectedResponse data) {
                super.onNext(data);
                // The string "-1" means not collected, and any other value means collected. The
                // not-collected background depends on the role.
                if (data.getIsCollection().equals("-1")) {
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
     * Asks the server to remove the album from this user's collection; the authorId here comes
     * from GlobalVariable.getId(this).
     */
    private void cancelCollection() {
        Map map = new HashMap();
        map.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        map.put("authorId", GlobalVariable.getId(this));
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
            public void onNext(BaseResponse data) {
                super.onNext(data);
                // On success it restores the icon, the "收藏" label and the shape_collection
                // background, whatever the role.
                addColletionIcon.setVisibility(View.VISIBLE);
                addColletionText.setText("收藏");
                addColletion.setBackground(getResources().getDrawable(R.drawable.shape_collection));
            }
        });
    }

    /**
     * Adds the album to the logged-in user's collection; only the button changes on success, and
     * the collection count text stays as loaded.
     */
    private void collection() {
        Map map = new HashMap();
        map.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        map.put("authorId", GlobalVariable.getLoginUser().getId() + "");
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
            public void onNext(BaseResponse data) {
                super.onNext(data);
                addColletionIcon.setVisibility(View.GONE);
                addColletionText.setText("已收藏");
                addColletion.setBackground(getResources().getDrawable(R.drawable.bg_alumb_cancle_coll));
            }
        });
    }

    /**
     * 生成分享用的图片
     */
    public void creatShareBitmap() {
        // Inflated with no parent, off screen, so it is measured and laid out by hand in the Glide
        // callback.
        final View view = LayoutInflater.from(this).inflate(R.layout.share_as_pic_almub, null, false);

        final ImageView ivAlbumCover = (ImageView) view.findViewById(R.id.img_almub);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        // Copies the texts initData already set, so this has to run after them.
        tvTitle.setText(alumbName.getText().toString());
        tvDesc.setText(alumbDesc.getText().toString());
        String shareUrl = "http://share.albumhost.example/album/#/?dbFrom=album" + "&dbValue=" + alumbDetailData.getTaskAlbum().getId() + "&type=" + alumbDetailData.getTaskAlbum().getShare();
        // QR code of the share link, 800 by 800 pixels, drawn in a fixed orange on white.
        Bitmap qrCodeBitmap = UtilBitmap.createQRCodeBitmap(shareUrl, 800, 800, "UTF-8",
                "H", "1", Color.parseColor("#EC6430"), Color.WHITE);
        ImageView ivQrCode = view.findViewById(R.id.iv_code);

        ivQrCode.setImageBitmap(qrCodeBitmap);

        // Loads the cover again from the tag set in initData. onResourceReady is the only callback
        // overridden, so bitmapShare stays null until the cover has loaded.
        Glide.with(this)
                .asBitmap()
                .load(albumCover.getTag().toString())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivAlbumCover.setImageBitmap(resource);
                        WindowManager wm = getWindowManager();
                        DisplayMetrics dm = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(dm);

                        int width = dm.widthPixels; // 屏幕宽度（像素）
                        int height = dm.heightPixels; // 屏幕高度（像素）

                        // The width is fixed to the screen width and the height is capped at the
                        // screen height, then the view is laid out at its measured size. A 1080 by
                        // 2340 screen with 1500 px of content gives a 1080 by 1500 card.
                        view.layout(0, 0, width, height);
                        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                        int measureHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                        view.measure(measuredWidth, measureHeight);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());


                        view.setDrawingCacheEnabled(true);
                        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        view.setDrawingCacheBackgroundColor(Color.WHITE);
                        // The bitmap matches the laid-out card; at ARGB_8888 a 1080 by 1500 card
                        // takes 6,480,000 bytes.
                        bitmapShare = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmapShare); // 把创建的bitmap交给canvas

                        // Draws the view straight onto the new canvas, so bitmapShare holds the
                        // full card, ready for the image-share branch.
                        view.draw(canvas);
                    }
                });

    }
}
