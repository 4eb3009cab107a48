/*
 * Drives the home screen: the two banners, today's tasks, classmate recommendations, shortcut
 * buttons, the weekly ranking and category sections, plus device binding by QR scan and permission
 * prompts. Loading is a chain of requests in which each step starts the next only from its success
 * callback: getData, getSmallBanner, getStudyTask, classmateAllListen together with getMessageCnt,
 * buttonList, homeTypePage, and finally weekRanking plus one typePageDetail per category. A failed
 * request therefore stops the steps it would have started. The lists held in fields are shared
 * with their adapters, so callbacks clear and refill them in place and then notify. RxBus events
 * and MQTT messages keep the device flag and indicator in step, and binding runs scan, confirm
 * popup, binding and bindSuccess, or goes through getByPhone and unbind when a device of the same
 * type is already bound.
 */
package com.welsavel.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.ClassListenListAdapter;
import com.welsavel.android.adapter.HomeCategoryAdapter;
import com.welsavel.android.adapter.HomeCategoryButtonListAdapter;
import com.welsavel.android.adapter.HomeStudentTaskListAdapter;
import com.welsavel.android.adapter.WebBannerAdapter;
import com.welsavel.android.adapter.WeekRankGroupListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.HomeCategoryBean;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.BindDeviceResponse;
import com.welsavel.android.api.response.ClassListenResponse;
import com.welsavel.android.api.response.GetBannerListResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskResponse;
import com.welsavel.android.api.response.GetMessageCountResponse;
import com.welsavel.android.api.response.HomeButtonListResponse;
import com.welsavel.android.api.response.HomeTypePageResponse;
import com.welsavel.android.api.response.TypePageDetailResponse;
import com.welsavel.android.api.response.WeekRankingResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.bean.DeviceData;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.ParamJson;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.response.BindSucessRequestBean;
import com.welsavel.android.msg.OnT2Msg;
import com.welsavel.android.msg.OnlineBindT2Finish;
import com.welsavel.android.msg.OnlineChangeMsg;
import com.welsavel.android.msg.OnlineChangeMsgT2;
import com.welsavel.android.msg.ScanBindT2;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.CategoryListActivity;
import com.welsavel.android.ui.category.CategorySchoolShareActivity;
import com.welsavel.android.ui.category.RecommendCatagoryActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.FamilyPhoneActivity;
import com.welsavel.android.ui.device.ScanDeviceT2Activity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.ui.discovery.StudyListActivity;
import com.welsavel.android.ui.home.BannerWebViewActivity;
import com.welsavel.android.ui.home.SpecialActivity;
import com.welsavel.android.ui.mine.StudyMissionActivity;
import com.welsavel.android.ui.mine.StudyMissionListActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.search.SearchActivity;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.welsavel.android.widget.DragFloatActionButton;
import com.welsavel.android.widget.banner.BannerLayout;
import com.welsavel.android.widget.banner.RecommendBannerLayout;
import com.welsavel.android.youdao.CompositionActivity;
import com.welsavel.android.youdao.LookWordsActivity;
import com.welsavel.android.youdao.PicTranActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.RxSPTool;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class FragmentHomePage extends BaseFragment {
    /**
     * Both indicator texts are the same string, so online and offline differ on screen only
     * through deviceMenu's selected state.
     */
    private static final String DEVICE_OFFLINE_INFO = "设备管理";
    private static final String DEVICE_ONLINE_INFO = "设备管理";
    /**
     * Request code passed to startActivityForResult when opening the QR scanner and matched again
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 1001;

    /**
     * Receives the outcome of a permission-explanation popup. It gets true only when every
     * requested permission was granted. When a denial still allows asking again, it may never be
     * called.
     */
    public interface QuanXianCallBack {
        void onResult(boolean granted);
    }


    @BindView(R.id.img_message)
    ImageView imgMessage;

    @BindView(R.id.tv_device_info)
    TextView tvDeviceInfo;

    @BindView(R.id.tv_message_red_dot)
    TextView tvMessageRedDot;

    @BindView(R.id.search)
    LinearLayout search;

    @BindView(R.id.banner)
    BannerLayout banner;

    @BindView(R.id.banner_recommend)
    RecommendBannerLayout banner_recommend;

    @BindView(R.id.class_listen_layout)
    LinearLayout class_listen_layout;

    @BindView(R.id.scan)
    ImageView scan;

    @BindView(R.id.message)
    RelativeLayout message;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyview_button)
    RecyclerView recyview_button;

    @BindView(R.id.device_menu)
    DragFloatActionButton deviceMenu;

    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.home_student_task_lv)
    RecyclerView homeStudentTaskLv;
    @BindView(R.id.home_recommend_data_lv)
    RecyclerView homeRecommendDataLv;
    @BindView(R.id.home_weekrank_data_lv)
    RecyclerView home_weekrank_data_lv;

    @BindView(R.id.home_category_top)
    RecyclerView home_category_top;
    @BindView(R.id.home_category_center)
    RecyclerView home_category_center;
    @BindView(R.id.home_category_bottom)
    RecyclerView home_category_bottom;

    @BindView(R.id.ll_task_card)
    LinearLayout llTaskCard;
    @BindView(R.id.tv_task_all)
    TextView tvTaskAll;
    @BindView(R.id.recommend_change)
    LinearLayout llRecommendChange;
    @BindView(R.id.iv_recommend_change)
    ImageView ivRecommendChange;
    @BindView(R.id.tv_task_count)
    TextView tvTaskCount;
    @BindView(R.id.task_layout)
    RelativeLayout taskLayout;
    @BindView(R.id.task_top_layout)
    LinearLayout taskTopLayout;
    @BindView(R.id.recomment_layout)
    RelativeLayout recommentLayout;

    // 布尔类型 表示是否绑定了设备
    private boolean isBindDevice = true;


    /**
     * Copy of the recommendation banner rows, replaced in getSmallBanner only when the response
     * has rows.
     */
    private List<GetBannerListResponse.RowsBean> bannerBeans = new ArrayList<>();

    /**
     * Every category section received in the current refresh epoch, tagged by its index in the
     * homeTypePage response. typePageDetail replaces an entry with the same pos and appends
     * otherwise.
     */
    private List<HomeCategoryBean> homeCategoryBeanList = new ArrayList<>();


    /**
     * Holds sections with pos 0; the center list holds pos 1 and the bottom list every other pos.
     * Each list backs its own adapter and RecyclerView.
     */
    private List<HomeCategoryBean> homeCategoryTop = new ArrayList<>();
    private HomeCategoryAdapter homeCategoryAdapterTop = null;

    private List<HomeCategoryBean> homeCategoryCenter = new ArrayList<>();
    private HomeCategoryAdapter homeCategoryAdapterCenter = null;

    private List<HomeCategoryBean> homeCategoryBottom = new ArrayList<>();
    private HomeCategoryAdapter homeCategoryAdapterBottom = null;


    /**
     * Backing list of studentTaskAdapter, refilled in place by getStudyTask so the adapter keeps
     * the same reference.
     */
    private List<StudentTaskBean> studentTaskBeanList = new ArrayList<>();


    /**
     * Backing list shared with classListenListAdapter and registered with ResourceCoverFilter. Its
     * size decides whether refillClassmate fetches again.
     */
    private List<ClassListenResponse.ClassListen> recomendDataList = new ArrayList<>();


    /**
     * Week ranking cut into groups of five by splitList. Each inner list is a subList view over
     * the response rows.
     */
    private List<List<AlumbBean>> weekRankList = new ArrayList<>();

    /**
     * Shortcut buttons. Each row's mark selects the click action, and its param holds JSON that is
     * read as ParamJson.
     */
    private List<HomeButtonListResponse.HomeButtonList> homeButtonLists = new ArrayList<>();


    private HomeStudentTaskListAdapter studentTaskAdapter = null;
    private ClassListenListAdapter classListenListAdapter = null;
    HomeCategoryButtonListAdapter homeCategoryButtonListAdapter = null;

    /**
     * Recreated on every successful weekRanking response and set as the adapter of
     * home_weekrank_data_lv.
     */
    WeekRankGroupListAdapter weekRankGroupListAdapter = null;


    @Override
    public int setContent() {
        // Layout inflated for this fragment; all the views bound above come from it.
        return R.layout.fragment_discovery;
    }

    /**
     * Id of the already bound device found by getByPhone(String). unbind sends it as deviceId, so
     * the lookup must finish before the replace popup is confirmed.
     */
    String bindSuccessDeviceID = "";

    /**
     * Set only when the top banner request succeeds. While it is false, onResume retries getData.
     */
    private boolean dataLoaded = false;
    // 数据纪元：每次下拉刷新递增。onNext 回调与当前纪元不匹配时丢弃，
    // 避免上一次未完成的异步数据在清空后又被 addAll 回来。
    private int dataEpoch = 0;

    /**
     * True from the start of a classmateAllListen call until its onNext or onError, so
     * refillClassmate does not start a second fetch meanwhile.
     */
    private boolean refreshingClassmate = false;
    /**
     * Consecutive refills started by refillClassmate. It is capped at 3 and reset to 0 when a
     * fetch loses no items to failed covers.
     */
    private int classmateRefillCount = 0;
    /**
     * Time of the last retry from onResume, used to keep retries at least 5000 ms apart.
     */
    private long lastRetryTime = 0L;
    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded && System.currentTimeMillis() - lastRetryTime > 5000) {
            lastRetryTime = System.currentTimeMillis();
            getData();
        }
    }


    @Override
    public void initViewAndData() {
        // Role 1, which isTeacher also treats as a teacher, hides the device button, its label and
        // both task areas before anything loads.
        if(GlobalVariable.getLoginUser()!=null){
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                deviceMenu.setVisibility(View.GONE);
                tvDeviceInfo.setVisibility(View.GONE);
                llTaskCard.setVisibility(View.GONE);
                taskLayout.setVisibility(View.GONE);
            }
        }

        // RxBus subscriptions are registered with this fragment as the subscriber. The
        // OnlineChangeMsg handler is empty, so only OnlineChangeMsgT2 changes the indicator.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsg>() {
            @Override
            public void onEvent(OnlineChangeMsg onlineChangeMsg) {
            }
        });

        // Mirrors the T2 online state into deviceMenu's selected state and its label.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsgT2>() {
            @Override
            public void onEvent(OnlineChangeMsgT2 onlineChangeMsg) {
                if (onlineChangeMsg.isbOnline()) {
                    deviceMenu.setSelected(true);
                    tvDeviceInfo.setText(DEVICE_ONLINE_INFO);
                } else {
                    deviceMenu.setSelected(false);
                    tvDeviceInfo.setText(DEVICE_OFFLINE_INFO);
                }
            }
        });

        // An unbind event clears the bind flag and shows the device as offline.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UnBindT2>() {
            @Override
            public void onEvent(UnBindT2 o) {
                deviceMenu.setSelected(false);
                isBindDevice = false;
                tvDeviceInfo.setText(DEVICE_OFFLINE_INFO);
            }
        });


        // The raw MQTT text is parsed twice: first into BaseRequestBean to read cmd, then, for
        // sendBindDevice, into BindSucessRequestBean to read bindStatus. A non-zero status marks
        // the device bound and posts OnlineBindT2Finish, which the next subscription also
        // receives. A status of 0 and any other cmd change nothing.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnT2Msg>() {
            @Override
            public void onEvent(OnT2Msg onT2Msg) {
                BaseRequestBean baseRequestBean = new Gson().fromJson(onT2Msg.msg, BaseRequestBean.class);
                switch (baseRequestBean.getCmd()) {
                    case "sendBindDevice":
                        int bindStatus = new Gson().fromJson(onT2Msg.msg, BindSucessRequestBean.class).getData().getBindStatus();
                        if(bindStatus != 0 ){
                            isBindDevice = true;
                            RxBus.getDefault().post(new OnlineBindT2Finish(true));
                        }
                        break;
                }
            }
        });

        // Any finished bind, whether posted just above or from elsewhere, sets the bound flag.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineBindT2Finish>() {
            @Override

            public void onEvent(OnlineBindT2Finish onlineChangeMsgT2) {
                isBindDevice = true;
            }
        });

        // The adapter is created only once, so a repeated initViewAndData reuses the instance
        // bound to studentTaskBeanList.
        if (studentTaskAdapter == null)
            studentTaskAdapter = new HomeStudentTaskListAdapter(R.layout.item_home_task, studentTaskBeanList);
        studentTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes studentTaskBeanList directly; this is the adapter's own data
                // list, so the item matches the tapped row.
                StudentTaskBean data = studentTaskBeanList.get(position);
                // 检查麦克风、存储权限
                if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                    // Without both storage management and audio recording already granted, the
                    // explanation popup asks first. The task then opens only on a true result,
                    // with the tapped item as "data" and isclose "false".
                    showQuanXianStudyTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isquanxian) {
                            if (isquanxian) {
                                Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                                intent.putExtra("data", data);
                                intent.putExtra("isclose", "false");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("isclose", "false");
                    startActivity(intent);
                }

            }
        });
        // Same permission gate as for a single task, but it opens the full task list.
        tvTaskAll.setOnClickListener(v -> {
            if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO) ) {
                showQuanXianStudyTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean isquanxian) {
                        if (isquanxian) {
                            startActivity(new Intent(getActivity(), StudyMissionActivity.class));
                        }
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), StudyMissionActivity.class));
            }
        });


        /*今日任务*/
        homeStudentTaskLv.setHasFixedSize(true);
        // Nested scrolling is off so that drags on this list scroll the enclosing page rather than
        // the list.
        homeStudentTaskLv.setNestedScrollingEnabled(false);
        homeStudentTaskLv.setLayoutManager(new LinearLayoutManager(getContext()));

        homeStudentTaskLv.setAdapter(studentTaskAdapter);

        /*推荐内容*/
        classListenListAdapter = new ClassListenListAdapter(getActivity(), recomendDataList);
        classListenListAdapter.isFirstOnly(true);
        classListenListAdapter.setNotDoAnimationCount(4);


        homeRecommendDataLv.setHasFixedSize(true);
        homeRecommendDataLv.setNestedScrollingEnabled(false);
        //设置布局管理器
        homeRecommendDataLv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //设置适配器
        homeRecommendDataLv.setAdapter(classListenListAdapter);
        // The listener is attached to the RecyclerView itself and resolves the row through
        // recomendDataList by position. The teacher check is wrapped so that any exception counts
        // as not a teacher.
        homeRecommendDataLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                boolean isTeacher = false;

                try {
                    isTeacher = isTeacher();
                } catch (Exception e) {

                }

                //说
                if (recomendDataList.get(position).getType().equals("3") || recomendDataList.get(position).getType().equals("2")) {

                    // Types "2" and "3" open the spoken album screen, with id and type as separate
                    // extras; teachers are sent to the blocked screen instead.
                    if (isTeacher) {
                        TeacherBlockedActivity.start(getActivity());
                    } else {
                        Intent intent = new Intent(getActivity(), SpokenAlumbDetailActivity.class);
                        intent.putExtra("_id", recomendDataList.get(position).getId() + "");
                        intent.putExtra("_type", recomendDataList.get(position).getType() + "");
                        startActivity(intent);
                    }

                } else if (recomendDataList.get(position).getType().equals("1")) {
                    // Type "1" opens the album flagged as school content, with an id of the form
                    // id|type, for example 42|1. Teachers are not blocked on this path.
                    Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                    intent.putExtra("_isSchool", "true");
                    intent.putExtra("_id", recomendDataList.get(position).getId() + "" + "|" + recomendDataList.get(position).getType() + "");
                    startActivity(intent);
                } else {

                    // Every other type also opens the album screen, without the school flag; for
                    // example id 42 with type "4" gives "42|4". Teachers are blocked here.
                    if (isTeacher) {
                        TeacherBlockedActivity.start(getActivity());
                        return;
                    }

                    Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                    intent.putExtra("_id", recomendDataList.get(position).getId() + "" + "|" + recomendDataList.get(position).getType() + "");
                    startActivity(intent);
                }

            }
        });

        // Only pull-to-refresh is used; with load-more off, onLoadMore is never reached.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 递增纪元，让本次下拉刷新之前发起、尚未返回的异步请求的 onNext 全部丢弃。
                dataEpoch++;
                // The merged list and all three sections are emptied before getData, so
                // typePageDetail rebuilds them from scratch; replies to requests sent before the
                // epoch bump are dropped there. The adapters notified here are created later in
                // this method, before any pull can happen.
                homeCategoryBeanList.clear();
                homeCategoryBottom.clear();
                homeCategoryTop.clear();
                homeCategoryCenter.clear();
                homeCategoryAdapterTop.notifyDataSetChanged();
                homeCategoryAdapterCenter.notifyDataSetChanged();
                homeCategoryAdapterBottom.notifyDataSetChanged();
                // Restarts the full chain from the top banner. Only typePageDetail checks the
                // epoch; the other steps overwrite their own lists.
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Four shortcut buttons per row.
        GridLayoutManager gl = new GridLayoutManager(getActivity(), 4);
        recyview_button.setLayoutManager(gl);
        recyview_button.setHasFixedSize(true);
        recyview_button.setNestedScrollingEnabled(false);

        homeCategoryButtonListAdapter = new HomeCategoryButtonListAdapter(getActivity(), homeButtonLists);
        recyview_button.setAdapter(homeCategoryButtonListAdapter);


        //分类列表---中
        homeCategoryAdapterCenter = new HomeCategoryAdapter(getActivity(), homeCategoryCenter);
        homeCategoryAdapterCenter.isFirstOnly(true);
        homeCategoryAdapterCenter.setNotDoAnimationCount(4);

        home_category_center.setLayoutManager(new LinearLayoutManager(getContext()));
        home_category_center.setHasFixedSize(true);
        home_category_center.setNestedScrollingEnabled(false);

        home_category_center.setAdapter(homeCategoryAdapterCenter);


        //分类列表---上
        homeCategoryAdapterTop = new HomeCategoryAdapter(getActivity(), homeCategoryTop);
        homeCategoryAdapterTop.isFirstOnly(true);
        homeCategoryAdapterTop.setNotDoAnimationCount(4);

        home_category_top.setLayoutManager(new LinearLayoutManager(getContext()));
        home_category_top.setHasFixedSize(true);
        home_category_top.setNestedScrollingEnabled(false);

        home_category_top.setAdapter(homeCategoryAdapterTop);


        //分类列表--下
        homeCategoryAdapterBottom = new HomeCategoryAdapter(getActivity(), homeCategoryBottom);
        homeCategoryAdapterBottom.isFirstOnly(true);
        homeCategoryAdapterBottom.setNotDoAnimationCount(4);

        home_category_bottom.setLayoutManager(new LinearLayoutManager(getContext()));
        home_category_bottom.setHasFixedSize(true);
        home_category_bottom.setNestedScrollingEnabled(false);

        home_category_bottom.setAdapter(homeCategoryAdapterBottom);

        // position indexes homeButtonLists, the adapter's own list, and the row's mark picks the
        // action. Marks not listed do nothing.
        homeCategoryButtonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (homeButtonLists.get(position).getMark()) {

                    case "APP_HOME_PAGE_TYPE":

                        // param is a JSON string parsed into ParamJson. Its sonTypeId becomes the
                        // category to list, and the button name becomes the title.
                        Intent mintent = new Intent(getContext(), CategoryListActivity.class);
                        mintent.putExtra("INTENT_KEY_CATEGORY", new Gson().fromJson(homeButtonLists.get(position).getParam(), ParamJson.class).getParam().getSonTypeId());
                        mintent.putExtra("titlename", homeButtonLists.get(position).getName());
                        startActivity(mintent);

                        break;

                    // The four spoken-learning marks share buttonListClick, which blocks teachers.
                    case "APP_FIND_SPOKEN_LEARN":
                    case "APP_FIND_SPOKEN_TEST":

                    case "APP_FIND_SPOKEN_WORD":

                    case "APP_FIND_SPECIALIZED_TRAINING":
                        buttonListClick(position);
                        break;


                    // Each of the three writing tools opens only when notVip is false; otherwise
                    // the upgrade popup is shown and the click ends.
                    case "APP_FIND_TOOLS_YYXZS_ZWPG":
                        if (notVip()) {
                            openVip();
                            return;
                        }
                        startActivity(new Intent(getActivity(), CompositionActivity.class));
                        break;
                    case "APP_FIND_TOOLS_YYXZS_CC":
                        if (notVip()) {
                            openVip();
                            return;
                        }
                        startActivity(new Intent(getActivity(), LookWordsActivity.class));
                        break;
                    case "APP_FIND_TOOLS_YYXZS_FY":
                        if (notVip()) {
                            openVip();
                            return;
                        }
                        startActivity(new Intent(getActivity(), PicTranActivity.class));
                        break;
                }


            }


        });

        // Starts the load chain only after every view and adapter exists, because the callbacks
        // notify these adapters.
        getData();
    }

    /**
     * Teachers go to the blocked screen and return. Everyone else opens the study list with the
     * button's name and the sonTypeId read from param after all backslashes are stripped, so
     * escaped quotes no longer break the JSON parse.
     */
    public void buttonListClick(int position) {
        if (isTeacher()) {
            TeacherBlockedActivity.start(getActivity());
            return;
        } else {
            Intent mintent = new Intent(getActivity(), StudyListActivity.class);
            mintent.putExtra("titlename", homeButtonLists.get(position).getName());
            mintent.putExtra("typeId", new Gson().fromJson(homeButtonLists.get(position).getParam().replace("\\", ""), ParamJson.class).getParam().getSonTypeId());
            getActivity().startActivity(mintent);
        }
        if (!MediaHelper.getInstance(getActivity()).getPlayStatus()) {
            MediaHelper.getInstance(getActivity()).pause();
        }
    }

    /**
     * Role 1 counts as a teacher; no logged-in user counts as not a teacher.
     */
    public boolean isTeacher() {
        if (GlobalVariable.getLoginUser() != null) {
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String content = data.getStringExtra("codedContent");
                // The "dbbind-2.0" check must come first, because such text also contains
                // "dbbind". Both device paths require notVip to be false.
                if (content.contains("dbbind-2.0")) {
                    if (notVip()) {
                        openVip();
                        return;
                    }
                    // Drops the first 11 characters, which are the 10-character marker plus one
                    // separator when the text starts with it; for example, the marker, one
                    // separator and ABC give ABC. The rest is posted as ScanBindT2, which this
                    // fragment does not handle itself.
                    int length = content.length();
                    RxBus.getDefault().post(new ScanBindT2(content.substring(11, length)));
                } else if (content.contains("dbbind")) {
                    if (notVip()) {
                        openVip();
                        return;
                    }
                    // Drops 7 characters, the 6-letter marker plus one separator, so the marker,
                    // one separator and X12 give X12.
                    int length = content.length();

                    // The MQTT service is started for that number, and the number is saved as
                    // deviceNO before the confirm popup appears, so T2MqttService is already
                    // running when bindSuccess publishes.
                    T2MqttService.startService(getActivity(), content.substring(7, length));
                    RxSPTool.putString(getActivity(), "deviceNO", content.substring(7, length));

                    showPopbindDevice(content.substring(7, length));

                } else if (content.contains("http://share.sample-host.example/album/")) {
                    // Collects the position of every '&'. With '&' at 20 and 40, the id runs from
                    // index 29 up to 40, starting 9 characters after the first '&'. With no '&',
                    // -1 is stored and the size is 1. Any count other than exactly two opens
                    // nothing.
                    List<Integer> list = new ArrayList<Integer>();
                    int index = content.indexOf("&");
                    list.add(index);
                    while (index != -1) {
                        index = content.indexOf("&", index + 1);
                        if (index != -1) {
                            list.add(index);
                        }
                    }

                    if (list.size() == 2) {// 需要正好两个 & 才能取出 id
                        String string = content.substring(list.get(0) + 8 + 1, list.get(1));
                        Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                        intent.putExtra("_id", string);
                        startActivity(intent);
                    }
                }

            }
        }
    }




    /**
     * One click handler for all these bound views; the view id picks the action.
     * class_listen_layout and rl_school_share open the same screen.
     */
    @OnClick({R.id.message, R.id.scan, R.id.search, R.id.device_menu, R.id.class_listen_layout, R.id.rl_school_share, R.id.rl_family_phone, R.id.task_top_layout,R.id.recommend_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_menu:
                if (notVip()) {
                    openVip();
                    return;
                } else {
                    Intent intent = new Intent(getContext(), DeviceManageListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.message:
                Intent messageintent = new Intent(getContext(), MessageManageActivity.class);
                startActivity(messageintent);
                break;
            case R.id.search:
                Intent searchintent = new Intent(getContext(), SearchActivity.class);
                startActivity(searchintent);
                break;
            case R.id.class_listen_layout:
            case R.id.rl_school_share:
                startActivity(new Intent(getActivity(), CategorySchoolShareActivity.class));
                break;
            case R.id.scan:
                // isFastClick drops rapid repeated taps so the scanner opens only once.
                if (UIUtils.INSTANCE.isFastClick()) {
                    return;
                }
                // The camera permission is needed. Without it, the explanation popup asks first
                // and the scanner opens only on a granted result. The scanner config is identical
                // in both branches.
                if (!XXPermissions.isGranted(getActivity(), Permission.CAMERA)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isquanxian) {
                            if (isquanxian) {
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setPlayBeep(true);//是否播放扫描声音
                                config.setShake(true);//是否震动
                                config.setDecodeBarCode(true);//是否扫描条形码
                                config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                                config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
                                config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                                config.setFullScreenScan(false);//是否全屏扫描
                                intent.putExtra("zxingConfig", config);
                                // Started for a result, so onActivityResult receives the decoded
                                // text.
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        }
                    });

                } else {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);//是否播放扫描声音
                    config.setShake(true);//是否震动
                    config.setDecodeBarCode(true);//是否扫描条形码
                    config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                    config.setFullScreenScan(false);//是否全屏扫描
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.rl_family_phone:
                // 教师暂未开放
                if (GlobalVariable.getLoginUser() != null) {
                    // Teachers (role 1) get a not-yet-available toast. Everyone else needs notVip
                    // to be false before getByPhone checks for a bound device.
                    if (GlobalVariable.getLoginUser().getRole() == 1) {
                        showToast("功能暂未开放");
                        return;
                    }
                }

                if (notVip()) {
                    openVip();
                    return;
                } else {
                    getByPhone();
                }
                break;
            case R.id.task_top_layout:
                if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO) ) {
                    showQuanXianStudyTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isquanxian) {
                            if (isquanxian) {
                                startActivity(new Intent(getActivity(), StudyMissionActivity.class));
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(), StudyMissionActivity.class));
                }
                break;
                // Fetches a new classmate batch. This also reruns getMessageCnt and the steps it
                // starts; those sections replace entries by pos, so nothing is duplicated.
                case R.id.recommend_change:
                    classmateAllListen();
                    break;
        }
    }


    /***
     *  首页按钮列表
     */
    public void buttonList() {
        // Fetches the shortcut buttons with an empty parameter map. On success it first starts
        // homeTypePage, then replaces homeButtonLists in place and notifies its adapter.
        Map<String, String> map = new HashMap();

        request(ApiProvider.getInstance(getActivity()).DFService.buttonList(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<HomeButtonListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(HomeButtonListResponse homeButtonListResponse) {
                super.onNext(homeButtonListResponse);
                homeTypePage();
                homeButtonLists.clear();
                homeButtonLists.addAll(homeButtonListResponse.getRows());
                homeCategoryButtonListAdapter.notifyDataSetChanged();
            }
        });
    }

    /***
     * 同学新知
     */
    public void classmateAllListen() {
        // The flag goes up before the request, so a refill callback that fires during the fetch
        // cannot start another. getMessageCnt is chained from every call, so the badge and the
        // lower sections refresh too.
        refreshingClassmate = true;
        getMessageCnt();

        Map<String, String> map = new HashMap();

        request(ApiProvider.getInstance(getActivity()).DFService.classmateAllListen(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<ClassListenResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshingClassmate = false;
            }

            @Override
            public void onNext(ClassListenResponse classListenResponse) {
                super.onNext(classListenResponse);
                recomendDataList.clear();
                recomendDataList.addAll(classListenResponse.getRows());
                // sizeBefore is taken after the refill, so comparing it after removeIf shows
                // whether any cover was already known to have failed. For example, 9 rows with 2
                // failed covers leave 7 and keep the refill count, while 9 rows with none failed
                // reset the count to 0.
                int sizeBefore = recomendDataList.size();
                recomendDataList.removeIf(item ->
                        ResourceCoverFilter.get().isCoverFailed(item.getCoverUrl()));
                if (recomendDataList.size() == sizeBefore) classmateRefillCount = 0;
                // Registers the list, the adapter and a cover getter with ResourceCoverFilter. The
                // callback passed here runs refillClassmate.
                ResourceCoverFilter.get().register(
                        recomendDataList, classListenListAdapter,
                        (ResourceCoverFilter.CoverGetter) obj -> ((ClassListenResponse.ClassListen) obj).getCoverUrl(),
                        () -> refillClassmate());
                classListenListAdapter.notifyDataSetChanged();
                // Cleared only after the list and adapter are updated. onError clears it too, so a
                // failed fetch does not block later refills.
                refreshingClassmate = false;
            }
        });
    }

    /***
     * 首页分类列表
     */
    public void homeTypePage() {
        // Fetches the list of category sections. On success it starts weekRanking, then one
        // typePageDetail per row, passing the row index as pos. Sections therefore keep response
        // order even when the detail replies arrive out of order.
        Map<String, String> map = new HashMap();

        request(ApiProvider.getInstance(getActivity()).DFService.homeTypePage(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<HomeTypePageResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(HomeTypePageResponse homeTypePageResponse) {
                super.onNext(homeTypePageResponse);
                weekRanking();
                for (int index = 0; index < homeTypePageResponse.getRows().size(); index++) {
                    typePageDetail(homeTypePageResponse.getRows().get(index).getId(), homeTypePageResponse.getRows().get(index).getName(), index);
                }
            }
        });
    }


    /***
     * 首页分类数据
     */
    public void typePageDetail(String typeId, String name, int pos) {
        // Loads one category section. pos is the section's index from homeTypePage, and name is
        // stored with the data on a new HomeCategoryBean.
        Map<String, String> map = new HashMap();
        map.put("typeId", typeId);

        // Epoch captured when the request is sent; a pull-to-refresh before the reply arrives
        // makes the reply stale.
        final int epoch = dataEpoch;
        request(ApiProvider.getInstance(getActivity()).DFService.typePageDetail(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<TypePageDetailResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(TypePageDetailResponse typePageDetailResponse) {
                super.onNext(typePageDetailResponse);
                // 纪元已变的过期响应直接丢弃。
                if (epoch != dataEpoch) {
                    return;
                }


                // A reply for a pos that is already held replaces that entry, so repeated loads
                // within one epoch do not duplicate sections.
                boolean hasbean = false;

                HomeCategoryBean homeCategoryBean = new HomeCategoryBean();
                homeCategoryBean.setName(name);
                homeCategoryBean.setPos(pos);
                homeCategoryBean.setData(typePageDetailResponse.getRows());

                for (int i = 0; i < homeCategoryBeanList.size(); i++) {
                    if (homeCategoryBeanList.get(i).getPos() == pos) {
                        hasbean = true;
                        homeCategoryBeanList.set(i, homeCategoryBean);
                        break;
                    }
                }

                if (!hasbean) {
                    homeCategoryBeanList.add(homeCategoryBean);
                }

                // Sections are redistributed only once more than 2 are held. With 5 categories,
                // the first two replies show nothing; on the third, pos 0 goes to top, pos 1 to
                // center and the rest to bottom, and every later reply redistributes again. With
                // only 1 or 2 categories, all three sections stay empty.
                if (homeCategoryBeanList.size() > 2) {

                    homeCategoryTop.clear();
                    homeCategoryCenter.clear();
                    homeCategoryBottom.clear();

                    //分成3个数组
                    for (int i = 0; i < homeCategoryBeanList.size(); i++) {
                        if (homeCategoryBeanList.get(i).getPos() == 0) {
                            homeCategoryTop.add(homeCategoryBeanList.get(i));
                        } else if (homeCategoryBeanList.get(i).getPos() == 1) {
                            homeCategoryCenter.add(homeCategoryBeanList.get(i));
                        } else {
                            homeCategoryBottom.add(homeCategoryBeanList.get(i));
                        }
                    }
                    homeCategoryAdapterTop.notifyDataSetChanged();
                    homeCategoryAdapterCenter.notifyDataSetChanged();
                    homeCategoryAdapterBottom.notifyDataSetChanged();
                }


            }
        });
    }


    /***
     * 周排行列表
     */
    public void weekRanking() {
        // Fetches the week ranking and rebuilds its view. Rows are split into groups of 5, and a
        // new adapter and layout manager are set on every success.
        Map<String, String> map = new HashMap();

        request(ApiProvider.getInstance(getActivity()).DFService.weekRanking(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<WeekRankingResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(WeekRankingResponse weekRankingResponse) {
                super.onNext(weekRankingResponse);

                weekRankList.clear();
                List<List<AlumbBean>> groups = splitList(weekRankingResponse.getRows(), 5);
                // splitList returns null for an empty response, which leaves weekRankList empty.
                if (groups != null) weekRankList.addAll(groups);

                weekRankGroupListAdapter = new WeekRankGroupListAdapter(getActivity(), weekRankList);
                home_weekrank_data_lv.setHasFixedSize(true);
                home_weekrank_data_lv.setNestedScrollingEnabled(false);
                home_weekrank_data_lv.setAdapter(weekRankGroupListAdapter);


                // cnt is the number of groups, rounded up: 12 rows give 3 and 10 give 2. Zero rows
                // give 0, which Math.max lifts to 1 because a grid needs at least one span. With
                // one span per group, all groups fit side by side in a single row.
                int cnt = 0;
                if (weekRankingResponse.getRows().size() % 5 != 0) {
                    cnt = weekRankingResponse.getRows().size() / 5 + 1;
                } else {
                    cnt = weekRankingResponse.getRows().size() / 5;
                }
                GridLayoutManager gl = new GridLayoutManager(mContext, Math.max(cnt, 1));
                home_weekrank_data_lv.setLayoutManager(gl);

            }
        });
    }


    /***
     * 今日推荐
     */
    public void getSmallBanner() {
        // Loads the recommendation banner for the user's school. getStudyTask starts before the
        // rows are checked, so the chain goes on even without banners. An empty response leaves
        // the previous banner in place.
        Map<String, String> map = new HashMap();
        map.put("schoolId", "" + GlobalVariable.getLoginUser().getSchoolId());

        request(ApiProvider.getInstance(getActivity()).DFService.getRecommend(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<GetBannerListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetBannerListResponse getBannerListResponse) {
                super.onNext(getBannerListResponse);
                getStudyTask();
                if (getBannerListResponse.getRows().size() > 0) {
                    bannerBeans.clear();
                    bannerBeans.addAll(getBannerListResponse.getRows());
                    List<String> imgs = new ArrayList<>();

                    // Picture URLs are added in row order, and clicks read getRows() back at the
                    // same position, so the two orders must match.
                    for (GetBannerListResponse.RowsBean rowsBean : getBannerListResponse.getRows()) {
                        imgs.add(rowsBean.getPicUrl());
                    }

                    WebBannerAdapter webBannerAdapter = new WebBannerAdapter(getContext(), imgs);
                    webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            GetBannerListResponse.RowsBean rowsBean = getBannerListResponse.getRows().get(position);
                            // Teacher status is read once per click, and any exception counts as
                            // not a teacher. Type 1 opens an album, 2 and 3 open the web view in
                            // url or text mode, 5 opens the recommended category, and 6 and 7 are
                            // blocked for teachers. Any other number does nothing, and a type that
                            // is not a number throws from parseInt.
                            boolean isTeacher = false;
                            try {
                                isTeacher = isTeacher();
                            } catch (Exception e) {

                            }

                            if (Integer.parseInt(rowsBean.getType()) == 1) {

                                Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                                intent.putExtra("_id", rowsBean.getValue());
                                startActivity(intent);


                            } else if (Integer.parseInt(rowsBean.getType()) == 2) {

                                //url
                                Intent intent = new Intent(getContext(), BannerWebViewActivity.class);
                                intent.putExtra("_url", rowsBean.getValue());
                                intent.putExtra("type", "url");
                                startActivity(intent);


                            } else if (Integer.parseInt(rowsBean.getType()) == 3) {

                                //text
                                Intent intent = new Intent(getContext(), BannerWebViewActivity.class);
                                intent.putExtra("_url", rowsBean.getValue());
                                intent.putExtra("type", "text");
                                startActivity(intent);

                            } else if (Integer.parseInt(rowsBean.getType()) == 5) {

                                Intent intent = new Intent(getContext(), RecommendCatagoryActivity.class);
                                intent.putExtra("id", rowsBean.getValue());
                                startActivity(intent);

                            } else if (Integer.parseInt(rowsBean.getType()) == 7) {

                                if (isTeacher) {
                                    TeacherBlockedActivity.start(getContext());
                                } else {
                                    Intent intent = new Intent(getContext(), PhoneticLearnActivity.class);
                                    startActivity(intent);
                                }
                            } else if (Integer.parseInt(rowsBean.getType()) == 6) {
                                if (isTeacher) {
                                    TeacherBlockedActivity.start(getContext());
                                } else {

                                    Intent intent = new Intent(getContext(), SpecialActivity.class);
                                    intent.putExtra("id", rowsBean.getValue());
                                    startActivity(intent);
                                }
                            }


                        }
                    });
                    banner_recommend.setAdapter(webBannerAdapter);
                    banner_recommend.setAutoPlaying(true);

                }

            }
        });
    }


    /***
     * 首页轮播图
     */
    private void getData() {
        // With no logged-in user, the refresh spinner is stopped and nothing loads. dataLoaded
        // stays false, so onResume will retry.
        if (GlobalVariable.getLoginUser() == null) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            return;
        }
        Map<String, String> map = new HashMap();
        // The school id decides which banners the server returns.
        map.put("schoolId", "" + GlobalVariable.getLoginUser().getSchoolId());

        request(ApiProvider.getInstance(getActivity()).DFService.getBanner(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<GetBannerListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null)
                    refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(GetBannerListResponse getBannerListResponse) {
                super.onNext(getBannerListResponse);
                // Marks the screen as loaded as soon as any banner response arrives, even one with
                // no rows.
                dataLoaded = true;
                refreshLayout.finishRefresh();
                if (getBannerListResponse.getRows().size() > 0) {
                    List<String> imgs = new ArrayList<>();

                    for (GetBannerListResponse.RowsBean rowsBean : getBannerListResponse.getRows()) {
                        imgs.add(rowsBean.getPicUrl());
                    }

                    WebBannerAdapter webBannerAdapter = new WebBannerAdapter(getContext(), imgs);
                    webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Maps types the same way as the recommendation banner, plus type 4,
                            // which opens an album as value|type (for example 17|4) and is blocked
                            // for teachers. Here isTeacher is called inside each branch.
                            GetBannerListResponse.RowsBean rowsBean = getBannerListResponse.getRows().get(position);
                            if (Integer.parseInt(rowsBean.getType()) == 1) {
                                Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                                intent.putExtra("_id", rowsBean.getValue() + "");
                                startActivity(intent);


                            } else if (Integer.parseInt(rowsBean.getType()) == 2) {

                                //url
                                Intent intent = new Intent(getContext(), BannerWebViewActivity.class);
                                intent.putExtra("_url", rowsBean.getValue());
                                intent.putExtra("type", "url");
                                startActivity(intent);


                            } else if (Integer.parseInt(rowsBean.getType()) == 3) {

                                //text
                                Intent intent = new Intent(getContext(), BannerWebViewActivity.class);
                                intent.putExtra("_url", rowsBean.getValue());
                                intent.putExtra("type", "text");
                                startActivity(intent);

                            } else if (Integer.parseInt(rowsBean.getType()) == 5) {

                                Intent intent = new Intent(getContext(), RecommendCatagoryActivity.class);
                                intent.putExtra("id", rowsBean.getValue());
                                startActivity(intent);

                            } else if (Integer.parseInt(rowsBean.getType()) == 6) {

                                if (isTeacher()) {
                                    TeacherBlockedActivity.start(getContext());
                                } else {

                                    Intent intent = new Intent(getContext(), SpecialActivity.class);
                                    intent.putExtra("id", rowsBean.getValue());
                                    startActivity(intent);
                                }

                            } else if (Integer.parseInt(rowsBean.getType()) == 7) {

                                if (isTeacher()) {
                                    TeacherBlockedActivity.start(getContext());
                                } else {
                                    Intent intent = new Intent(getContext(), PhoneticLearnActivity.class);
                                    startActivity(intent);
                                }
                            } else if (Integer.parseInt(rowsBean.getType()) == 4) {

                                if (isTeacher()) {
                                    TeacherBlockedActivity.start(getContext());
                                } else {
                                    Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                                    intent.putExtra("_id", rowsBean.getValue() + "" + "|" + rowsBean.getType() + "");
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    banner.setAdapter(webBannerAdapter);
                    banner.setAutoPlaying(true);
                }

                // The next step of the chain runs whether or not any banners came back.
                getSmallBanner();

            }
        });
    }

    /**
     * Registers the scanned device with the server as deviceType 1. On success, bindSuccess sends
     * setBindDevice to the device with the server's prove and sign. Any other code is shown as a
     * raw number in a toast.
     */
    public void binding(String deviceNumber) {
        Map<String, String> map = new HashMap();
        map.put("deviceNumber", deviceNumber);
        map.put("deviceType", "1");
        request(ApiProvider.getInstance(getActivity()).DFService.scan(SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<BindDeviceResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error whose message contains the same-type-already-bound text leads to
                // getByPhone(deviceNumber), which finds the existing device and offers to replace
                // it. Other errors go only through the base handler.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (e.getMessage().contains("已绑定相同类型设备")) {
                        getByPhone(deviceNumber);
                    }
                }
            }

            @Override
            public void onNext(BindDeviceResponse bindDeviceResponse) {
                super.onNext(bindDeviceResponse);
                if (bindDeviceResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    BindDevice bindDevice = new BindDevice();
                    DeviceData deviceData = new DeviceData();
                    deviceData.setProve(bindDeviceResponse.getRows().getProveDTO().getProve());
                    deviceData.setSign(bindDeviceResponse.getRows().getProveDTO().getSign());
                    bindDevice.setCmd("setBindDevice");
                    bindDevice.setData(deviceData);
                    // HTML escaping is off, so characters such as = or < in prove or sign are sent
                    // as they are instead of as unicode escapes.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    bindSuccess(gson.toJson(bindDevice));
                } else {
                    showToast(bindDeviceResponse.getCode() + "");
                }

            }
        });
    }


    /**
     * Looks up the user's devices by phone number. It keeps the id of the last row whose
     * deviceType is non-zero, because the loop does not stop at the first match. The replace popup
     * is shown whether or not a row matched.
     */
    private void getByPhone(String deviceNumber) {
        bindSuccessDeviceID = "";
        String phone = GlobalVariable.getPhone(getActivity());
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<GetByPhoneResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse getByPhoneResponse) {
                super.onNext(getByPhoneResponse);

                for (int i = 0; i < getByPhoneResponse.getRows().size(); i++) {
                    if (getByPhoneResponse.getRows().get(i).getDeviceType() != 0) {
                        bindSuccessDeviceID = "" + getByPhoneResponse.getRows().get(i).getId();
                    }
                }

                showPopAraedybindDevice(deviceNumber);

            }
        });
    }


    /**
     * Counts messages in state 1 for this user's role and id, sending both as call arguments and
     * in the body. On success it first starts buttonList, then shows the red dot when the total is
     * above 0 and hides it otherwise.
     */
    private void getMessageCnt() {
        int role = GlobalVariable.getLoginUser().getRole();
        Long id = (long) GlobalVariable.getLoginUser().getId();

        Map<String, String> map = new HashMap();
        map.put("state", "1");
        map.put("authorRole", role + "");
        map.put("authorId", id + "");
        request(ApiProvider.getInstance(getActivity()).DFService.getMessageCount(1,
                role, id, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<GetMessageCountResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetMessageCountResponse getMessageCountResponse) {
                super.onNext(getMessageCountResponse);

                buttonList();


                // The null check covers only the badge; buttonList has already started by this
                // point.
                if (getMessageCountResponse != null) {
                    if (getMessageCountResponse.getTotal() > 0) {
                        tvMessageRedDot.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageRedDot.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * 绑定成功
     */
    public void bindSuccess(String message) {
        // Publishes the bind command over MQTT, then opens the T2 scan screen.
        T2MqttService.publish(message);
        Intent intent = new Intent(getActivity(), ScanDeviceT2Activity.class);
        startActivity(intent);

    }

    /**
     * Reads accountStatusCode from shared preferences. Codes 2 and 4 count as not VIP; every other
     * value does not.
     */
    public boolean notVip() {
        int tip = RxSPTool.getInt(getActivity(), "accountStatusCode");
        if (tip == 2) {
            return true;
        }
        if (tip == 4) {
            return true;
        }
        return false;
    }


    /**
     * Full-screen focusable popup anchored on rlMessage. Close only dismisses it; the image opens
     * the activation screen with isRenew true and then dismisses. Unlike the device popups, it
     * does not dim the window.
     */
    public void openVip() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view1 = layoutInflater.inflate(R.layout.pop_open_vip, null);
        PopupWindow popupWindow = new PopupWindow(view1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        View view = view1.findViewById(R.id.img_open_vip);
        View close = view1.findViewById(R.id.img_close_open_vip);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭popupWindow
                popupWindow.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActiveVipActivity.class);
                intent.putExtra("isRenew", true);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(rlMessage, Gravity.CENTER, 0, 0);
    }

    // 显示 将设备解绑
    public void showPopAraedybindDevice(String deviceNumber) {
        // Confirm popup for replacing an already bound device; confirming calls unbind with the
        // new number. The window is dimmed to half alpha while the popup shows and restored on any
        // dismiss, including cancel and outside taps.
        View contentView = getLayoutInflater().inflate(R.layout.pop_unbind_device_tips, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvBind = contentView.findViewById(R.id.tv_bind);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unbind(deviceNumber);

                popupWindow.dismiss();
            }
        });
        // 设置PopupWindow以外部分的背景颜色  有一种昏暗的效果
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tvDeviceInfo, Gravity.CENTER, 0, 0);

    }

    // 显示 绑定设备 提示
    public void showPopbindDevice(String deviceNumber) {
        // Confirm popup shown before binding a scanned device. Only the bind button calls binding;
        // cancel or an outside tap just restores the window alpha.
        View contentView = getLayoutInflater().inflate(R.layout.pop_bind_device, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvBind = contentView.findViewById(R.id.tv_bind);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding(deviceNumber);
                popupWindow.dismiss();
            }
        });
        // 设置PopupWindow以外部分的背景颜色  有一种昏暗的效果
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tvDeviceInfo, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the host window's alpha: 0.5 while a popup shows and 1.0 on dismiss. It goes through
     * getActivity(), so the fragment must be attached.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /*
   解绑设备
    */
    public void unbind(String newdevice) {
        // Sends bindSuccessDeviceID as the device to unbind. On a success code, it publishes
        // setUnbindDevice over MQTT, restarts the MQTT service with newdevice, and binds
        // newdevice. The unbind publish happens before startService is called with the new number.
        Map<String, String> map = new HashMap();
        map.put("deviceId", bindSuccessDeviceID);

        request(ApiProvider.getInstance(getActivity()).DFService.unbind(SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<BaseResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse getBannerListResponse) {
                super.onNext(getBannerListResponse);

                if (getBannerListResponse.getCode() == BaseResponse.CODE_SUCCESS) {

                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setCmd("setUnbindDevice");
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    T2MqttService.publish(gson.toJson(bindDevice));

                    //重置mqtt
                    T2MqttService.startService(getActivity(), newdevice);

                    //绑定设备
                    binding(newdevice);
                }

            }
        });
    }

    /***
     * 今日任务
     */
    private void getStudyTask() {
        // Teachers skip the request, hide the task areas and go straight to classmateAllListen, so
        // the rest of the chain still runs.
        if (isTeacher()) {
            llTaskCard.setVisibility(View.GONE);
            taskLayout.setVisibility(View.GONE);
            classmateAllListen();
            return;
        }
        // The query asks for status eq "0", page 0 with 5 items, newest assign.createTime first.
        // The request body is built by getParamsBody from the condition and sort lists and those
        // page values.
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        //设置查寻参数
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionsList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("status");
        conditionBean.setValue("0");
        conditionBean.setOperator("eq");
        conditionsList.add(conditionBean);
        paramsBody.setCondition(conditionsList);
        paramsBody.setCurrentPage(0);
        paramsBody.setPageSize(5);

        List<SetParamsUtil.ParamsBody.SortBean> sortBeanList = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("assign.createTime");
        sortBean.setDirection("desc");
        sortBeanList.add(sortBean);
        paramsBody.setSort(sortBeanList);

        request(ApiProvider.getInstance(getContext()).DFService.
                getStudyTask(SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionsList, sortBeanList, 0, 5))), new BaseSubscriber<GetHomeStudentTaskResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetHomeStudentTaskResponse getHomeStudentTaskResponse) {
                super.onNext(getHomeStudentTaskResponse);

                // classmateAllListen starts before the rows are examined, so the chain goes on
                // even when there are no tasks.
                classmateAllListen();

                if (isTeacher()) {
                    llTaskCard.setVisibility(View.GONE);
                    taskLayout.setVisibility(View.GONE);
                    return;
                }


                if (getHomeStudentTaskResponse != null && getHomeStudentTaskResponse.getRows() != null) {


                    if (getHomeStudentTaskResponse.getRows().getList() != null && getHomeStudentTaskResponse.getRows().getList().size() > 0) {

                        // Failed covers are removed from the local copy only. The
                        // ResourceCoverFilter callback here just notifies the adapter; unlike the
                        // classmate list, nothing is fetched again.
                        studentTaskBeanList.clear();
                        studentTaskBeanList.addAll(getHomeStudentTaskResponse.getRows().getList());
                        // 仅剔除判定为失败的封面。
                        studentTaskBeanList.removeIf(item ->
                                ResourceCoverFilter.get().isCoverFailed(item.getCoverImageUrl()));
                        ResourceCoverFilter.get().register(
                                studentTaskBeanList, studentTaskAdapter,
                                obj -> ((StudentTaskBean) obj).getCoverImageUrl(),
                                () -> studentTaskAdapter.notifyDataSetChanged());
                        studentTaskAdapter.notifyDataSetChanged();
                        // The badge uses the server's count. When that is 0 or less, it falls back
                        // to the unfiltered response list size; for example, count 0 with 3 rows
                        // shows "3 个待完成".
                        int taskCount = getHomeStudentTaskResponse.getRows() != null
                                ? getHomeStudentTaskResponse.getRows().getCount() : 0;
                        if (taskCount <= 0 && getHomeStudentTaskResponse.getRows() != null
                                && getHomeStudentTaskResponse.getRows().getList() != null) {
                            taskCount = getHomeStudentTaskResponse.getRows().getList().size();
                        }
                        tvTaskCount.setText(taskCount + " 个待完成");
                        llTaskCard.setVisibility(View.VISIBLE);
                        taskLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or missing task list hides both task areas and leaves
                        // studentTaskBeanList as it was.
                        llTaskCard.setVisibility(View.GONE);
                        taskLayout.setVisibility(View.GONE);
                    }

                } else {
                    llTaskCard.setVisibility(View.GONE);
                    taskLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 同学新知内容少于 6 条且当前未在刷新时重新拉取，最多连续 3 次。
     */
    private void refillClassmate() {
        // Always notifies the adapter first. A new fetch starts only when fewer than 6 items
        // remain, no fetch is in flight, and fewer than 3 refills have run since the last fetch
        // that lost nothing. So 4 items left after three fetches that each lost covers stops
        // further refills.
        classListenListAdapter.notifyDataSetChanged();
        if (recomendDataList.size() < 6 && !refreshingClassmate && classmateRefillCount < 3) {
            classmateRefillCount++;
            classmateAllListen();
        }
    }

    /**
     * Numbers every item from 1 in place, then cuts the list into chunks of groupCount, with the
     * last chunk holding the remainder. For 12 items and 5: remaider 2, surplus 2, giving 3 groups
     * of 5, 5 and 2, with the last cut at 10 + 2. The groups are subList views of dataList.
     * Returns null for a null or empty list, or a groupCount below 1.
     */
    public List<List<AlumbBean>> splitList(List<AlumbBean> dataList, int groupCount) {
        if (dataList == null || dataList.size() == 0 || groupCount < 1) return null;

        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setPos(i + 1);
        }

        List<List<AlumbBean>> groupList = new ArrayList<>();
        int dataSize = dataList.size();
        int surplus = dataSize % groupCount;
        int remaider = dataSize / groupCount;
        int rankCount = 0 == surplus ? remaider : remaider + 1;
        for (int i = 0; i < rankCount; i++) {
            int index = i * groupCount;
            int toIndex = index + groupCount;
            // Only the extra chunk, at index remaider, is shortened to surplus. When surplus is 0,
            // the loop never reaches that index.
            if (i == remaider) {
                toIndex = index + surplus;
            }
            groupList.add(dataList.subList(index, toIndex));
        }
        return groupList;
    }

    /**
     * Family phone entry. The flag is cleared first, then set if any device row has a non-zero
     * deviceType. A bound device opens FamilyPhoneActivity; otherwise the tips popup shows. On
     * error neither happens and isBindDevice stays false.
     */
    private void getByPhone() {
        isBindDevice = false;
        String phone = GlobalVariable.getPhone(getActivity());
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<GetByPhoneResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse getByPhoneResponse) {
                super.onNext(getByPhoneResponse);
                for (int i = 0; i < getByPhoneResponse.getRows().size(); i++) {
                    if (getByPhoneResponse.getRows().get(i).getDeviceType() != 0) {
                        isBindDevice = true;
                        break;
                    }
                }

                if (isBindDevice) {
                    // 获取 IM 用户 id
                    String imId = RxSPTool.getString(getActivity(), "SP_KEY_IM_ID");
                    // 登录产生的唯一 sign 唯一身份标识
                    String imSign = RxSPTool.getString(getActivity(), "SP_KEY_IM_SIGN");
                    famliyPhoneIm();
                } else {
                    showPopFamilyPhoneTips();
                }
            }
        });

    }

    public void initLoginIM(String imUserId, String imSign) {
        GlobalVariable.getLoginUser().getRole();
    }

    private void famliyPhoneIm() {
        startActivity(new Intent(getActivity(), FamilyPhoneActivity.class));
    }


    /**
     * Shows the family phone tips popup anchored on taskLayout, with the window dimmed; dismissing
     * restores full alpha.
     */
    public void showPopFamilyPhoneTips() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_familyphone_tips, null);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                popupWindow.dismiss();
            }
        });
        // 设置PopupWindow以外部分的背景颜色  有一种昏暗的效果
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(taskLayout, Gravity.CENTER, 0, 0);
    }

    // 显示权限说明
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        // Explains camera access, then requests it. Cancel reports false. After confirming: all
        // granted reports true and stores SP_KEY_QUANXIAN_XIANGJI as "true"; partial reports
        // false; a permanent denial reports false and opens the permission settings. A denial that
        // can still be asked again reports nothing, so the caller's action does not run.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_quanxian_tips, null);
        // 标题
        TextView titleTV = view.findViewById(R.id.title);
        titleTV.setText("应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品");
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                XXPermissions.with(getActivity()).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            quanXianCallBack.onResult(true);
                            RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_XIANGJI", "true");
                        } else {
                            quanXianCallBack.onResult(false);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            quanXianCallBack.onResult(false);
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(taskLayout, Gravity.CENTER, 0, 0);
    }

    // 显示权限说明
    public void showQuanXianStudyTips(QuanXianCallBack quanXianCallBack) {
        // Same flow for storage management and audio recording together. A true result needs both
        // permissions, and nothing is stored on success.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_quanxian_tips, null);
        // 标题
        TextView titleTV = view.findViewById(R.id.title);
        titleTV.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAtLocation(taskLayout, Gravity.CENTER, 0, 0);
    }
}
