/*
 * Runs the teacher home screen: a bottom tab bar paired with a five-page ViewPager, plus a round
 * play button that spins while audio is loaded. initViewAndData opens the local databases and
 * sends the user to the splash screen when nobody is logged in. Otherwise it builds the fragments
 * and the tabs, whose indexes must match one to one. An RxBus subscription lets other screens
 * switch the page, and onDestroy unregisters it and closes the database helper. Logout clears
 * stored credentials and playback before returning to login, and pressing back twice within two
 * seconds ends the process.
 */
package com.welsavel.android.simplemode;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.welsavel.android.greendao.DaoMaster;
import com.welsavel.android.greendao.SQLiteOpenHelper;
import com.welsavel.android.model.TabEntity;
import com.welsavel.android.msg.MineChangePage;
import com.welsavel.android.msg.RefreshCategory;
import com.welsavel.android.simplemode.fragment.FragmentDeviceManage;
import com.welsavel.android.simplemode.fragment.FragmentSchoolRes;
import com.welsavel.android.simplemode.fragment.FragmentStudentList;
import com.welsavel.android.simplemode.fragment.FragmentTeacherMine;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.fragment.FragmentCategory;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtool.RxSPTool;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.hz.framework.base.AppManager;
import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import org.litepal.LitePal;

public class TeacherHomeActivity extends BaseDbActivity {

    @BindView(R.id.tl_2)
    CommonTabLayout tabLayout;
    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;

    @BindView(R.id.vp_content)
    ViewPager mViewPager;//内容viewpager
    @BindView(R.id.play)
    CircleImageView play;
    @BindView(R.id.tv_msgcount)
    TextView tv_msgcount;

    /**
     * Rotates the play cover; it is built in initViewAndData and then started, resumed or paused
     * in onResume, depending on whether MediaHelper has a current track.
     */
    private ObjectAnimator coverAnimator;
    private static final String TAG = "TeacherHomeActivity";
    private int sequence;
    /**
     * The titles and both icon arrays are read with the same index i, so all three need the same
     * length and order as mFragmentList; index 2 has an empty title and icon id 0.
     */
    private String[] mTitles = {"校本资源", "学生列表", "", "设备管理", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_schoolres_n, R.mipmap.ic_studentlist_n,
            0, R.mipmap.ic_device_n,
            R.mipmap.ic_teachermine_n
    };
    private int[] mIconSelectIdsTeacher = {
            R.mipmap.ic_schoolres_h, R.mipmap.ic_studentlist_h,
            0, R.mipmap.ic_device_h,
            R.mipmap.ic_teachermine_h
    };
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private DaoMaster master;
    /**
     * Kept in a field so onDestroy can close it; master wraps its writable database.
     */
    private SQLiteOpenHelper helper;
    private FragmentSchoolRes fragmentSchoolRes;
    PopupWindow popupWindow;
    String bindSuccessDeviceID = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_main;
    }


    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // The databases are opened before the login check, so they are ready even when this method
        // leaves early for the splash screen.
        initSdk();
        getAppConfig();
        // With no logged-in user, the rest of setup is skipped and this activity finishes, so the
        // RxBus subscription, animator and pager are never set up.
        if (GlobalVariable.getLoginUser() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // The ad screen is launched on top of home every time setup gets this far.
        startActivity(new Intent(getApplicationContext(), AdStartActivity.class));
        RxSPTool.putString(this, "task_upload", "false");
        //RxBus 刷新底部
        RxBus.getDefault().subscribe(this, new RxBus.Callback<MineChangePage>() {
            @Override
            public void onEvent(MineChangePage event) {
                // The pager and the tab bar are both moved to the same index, so they stay in
                // step.
                mViewPager.setCurrentItem(event.pageIndex);
                tabLayout.setCurrentTab(event.pageIndex);
            }
        });

        // A linear turn from 0 to 359 degrees every 20000 ms, repeated without end (-1 means
        // infinite), gives a steady speed of about 18 degrees per second.
        coverAnimator = ObjectAnimator.ofFloat(play, "rotation", 0f, 359.0f);
        coverAnimator.setDuration(20000);
        coverAnimator.setRepeatCount(-1);
        coverAnimator.setRepeatMode(ObjectAnimator.RESTART);
        coverAnimator.setInterpolator(new LinearInterpolator());

        // The fragments must exist before the adapter is built from mFragmentList below.
        initContentFragment();
        // The adapter gets these four titles, while the tab bar gets five entries built from
        // mTitles.
        String[] temp = {"校本资源", "学生列表", "设备管理", "我的"};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIdsTeacher[i], mIconUnselectIds[i]));
        }
        // A limit of 5 keeps all five pages alive, so jumping between distant tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, temp));
        tabLayout.setTabData(mTabEntities);
        // Role 1 gets the teacher colour here, and the teacher play icon in onResume.
        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            tabLayout.setTextSelectColor(this.getResources().getColor(R.color.teacher_blue));

        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // Only selecting position 1 posts RefreshCategory; the other tabs just change the
                // page.
                if (position == 1) {
                    //刷新课程列表
                    RxBus.getDefault().post(new RefreshCategory());
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.setCurrentItem(0);
    }


    /**
     * Sets up the greenDAO database before initialising LitePal; it is called from
     * initViewAndData.
     */
    public void initSdk() {
        updateDB();
        LitePal.initialize(this);
    }


    private void updateDB() {
        // Turns on logging in the migration helper.
        MigrationHelper.DEBUG = true;
        helper = new SQLiteOpenHelper(this, "recluse-db");//这里是自定义的helper
        // Calling getWritableDb here opens the database at startup rather than at the first query.
        master = new DaoMaster(helper.getWritableDb());
    }

    public void initLoginIM(String account, String token) {
        int role = GlobalVariable.getLoginUser().getRole();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // The request carries no fields of its own; SetParamsUtil builds the body from this empty
        // map.
        HashMap<String, String> param = new HashMap<>();

        // Both onCompleted and onError reset local state, so the device is logged out whether or
        // not the server call succeeds.
        BaseSubscriber<BaseResponse> subscriber = new BaseSubscriber<BaseResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();

                logOutResetInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logOutResetInfo();
            }

            @Override
            public void onNext(BaseResponse status) {
                super.onNext(status);
            }
        };
        request(ApiProvider.getInstance(this).DFService.logout(SetParamsUtil.getRequestBodyfromParam(this, param)), subscriber);
    }

    /**
     * Wipes the stored token, phone, key, refresh token and saved user, stops the MQTT service and
     * audio, and resets the device flags; only then does it close the tracked activities and
     * launch LoginActivity last.
     */
    public void logOutResetInfo() {

        RxSPTool.putString(this, "access_token", "");
        RxSPTool.putString(this, "phone", "");
        RxSPTool.putString(this, "key", "");
        GlobalVariable.saveRefreshToken(this, "");
        UserBeanSaveUtil.clear(this);
        T2MqttService.stopServices(this);
        SPUtils.getInstance().put("SP_KEY_SN", "");
        RxSPTool.putBoolean(this, "canConnect", false);
        RxSPTool.putInt(this, "accountStatusCode", -1);
        MediaHelper.getInstance(this).stop();
        MediaHelper.getInstance(this).setMusicList(null, 0);
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // With a current track, the cover spins and shows that track's image; start is used the
        // first time, because resume only continues a rotation that was paused.
        if (MediaHelper.getInstance(this).getMusic() != null) {
            if (coverAnimator.isStarted())
                coverAnimator.resume();
            else
                coverAnimator.start();
            GlideUtils.displayMusicImage(getApplicationContext(), play, MediaHelper.getInstance(this).getMusic().getCover());
        } else {

            // With no track, the idle icon depends on the role, and a running rotation is paused
            // so it keeps its angle for the next resume.
            if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
                play.setImageResource(R.drawable.ic_home_play_teacher);
            } else {
                play.setImageResource(R.drawable.ic_home_play);
            }
            if (coverAnimator.isStarted()) {
                coverAnimator.pause();
            }
        }
    }


    /**
     * This order is the page order (school resources, student list, category, device management,
     * mine), and it must match mTitles and the icon arrays.
     */
    private void initContentFragment() {
        if (fragmentSchoolRes != null) {
            fragmentSchoolRes = null;
        }
        fragmentSchoolRes = new FragmentSchoolRes();
        mFragmentList.add(fragmentSchoolRes);
        mFragmentList.add(new FragmentStudentList());
        mFragmentList.add(new FragmentCategory());
        mFragmentList.add(new FragmentDeviceManage());
        mFragmentList.add(new FragmentTeacherMine());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so its share or login callbacks can run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Set by the first back press, and cleared by a timer 2000 ms later.
     */
    private boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // While the popup is showing, back neither arms nor triggers the exit.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return false;
                }
                exitBy2Click(); // 调用双击退出函数
                break;
        }
        return false;
    }


    private void exitBy2Click() {
        // Example: presses at 0 s and 1.5 s exit the app, while presses at 0 s and 2.5 s only show
        // the toast twice, because the timer has reset isExit in between.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // The reset runs on the Timer's own thread, not on the main thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态

        } else {
            // All tracked activities are finished first, and then System.exit(0) ends the process.
            AppManager manager = AppManager.getAppManager();
            manager.finishAllActivity();
            System.exit(0);
        }
    }

    Disposable disposable;

    @OnClick(R.id.play)
    public void onViewClicked() {
        // With no current track, only a toast is shown and the player screen is not opened.
        if (MediaHelper.getInstance(this).getMusic() == null) {
            showToast("暂时没有正在播放的音频");
            return;
        }
        startActivity(new Intent(this, PlayerActivity.class));
        // The musicseeplayer preference is stored as the string "true" once the player screen is
        // launched.
        RxSPTool.putString(this, "musicseeplayer", "true");

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in initViewAndData, so page-change events stop reaching
        // this activity once it is destroyed.
        RxBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Closes the helper opened in updateDB; the check covers the case where initSdk never ran.
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }
}
