/*
 * Application base that installs MultiDex and initializes RxTool in attachBaseContext, publishes
 * itself through the static app field, and registers app-wide defaults for SmartRefreshLayout. The
 * defaults are a shared initializer plus factories for a classic header and footer.
 * SmartRefreshLayout calls these factories whenever a layout needs a header or footer, so every
 * refresh view in the app gets these settings unless it sets its own. Subclasses supply the
 * BaseData object, an id string and the knick hook.
 */
package me.hz.framework.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.vondear.rxtool.RxTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import me.hz.framework.R;
import me.hz.framework.util.DynamicTimeFormat;

/**
 * Function:application基类
 */
public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so it is null before the application is created; static so any class
     * can reach the application instance.
     */
    public static BaseApplication app;


    /**
     * 初始化SmartRefreshLayout布局
     */
    private void setupRefreshLayout() {
        // Sets auto load-more, load-more even when the content does not fill the screen, and
        // over-scroll bounce without over-scroll drag; per-layout settings can override all of
        // these.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                layout.setEnableAutoLoadMore(true);
                layout.setEnableOverScrollDrag(false);
                layout.setEnableOverScrollBounce(true);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenRefreshed(true);
            }
        });
        /**
         * 这里添加下拉框的颜色
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // 全局设置主题颜色（优先级第二低，可以覆盖 DefaultRefreshInitializer 的配置）
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                // Gives the layout behind the header a light gray background.
                layout.getLayout().setBackgroundResource(R.color.f2f2f2);
                // Replaces the colors set two lines above; the accent is the same gray that the
                // arrow tint uses below.
                layout.setPrimaryColors(0, 0xff666666);//全局设置主题颜色
                ClassicsHeader header = new ClassicsHeader(context);
                // The header stays 500 ms in its finished state before collapsing.
                header.setFinishDuration(500);
                header.setEnableLastTime(true);
                header.setSpinnerStyle(SpinnerStyle.FixedBehind);
                header.setTextSizeTitle(16);
                header.setTextSizeTime(10);
                header.setTextTimeMarginTop(2);
                header.setDrawableArrowSize(20);
                header.setDrawableProgressSize(20);
                header.setDrawableMarginRight(20);
                // 箭头图标
                ImageView imageView = header.findViewById(3);
                // The arrow image may be a LayerDrawable, in which case only its first layer is
                // tinted.
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof LayerDrawable) {
                    drawable = ((LayerDrawable) drawable).getDrawable(0);
                }
                // Assumes the arrow ImageView has a drawable; a null drawable would throw here.
                drawable.setTint(0xff666666);
                //设置时间为随机数
                Random random = new Random();
                // 7*24*3600*1000 is 604,800,000 ms, one week, which fits in an int. nextInt then
                // yields 0 to 604,799,999, so the shown time lies within the last week.
                int i = random.nextInt(7 * 24 * 3600 * 1000);
                header.setLastUpdateTime(new Date(System.currentTimeMillis() - i));
                header.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
                header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer matches the header in finish delay, style and sizes, but shows no
                // time line.
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setFinishDuration(500);
                footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
                footer.setTextSizeTitle(16);
                footer.setDrawableArrowSize(20);
                footer.setDrawableProgressSize(20);
                footer.setDrawableMarginRight(20);
                return footer;
            }
        });
    }

    /**
     * MultiDex must be installed here, before onCreate, so that classes in the secondary dex files
     * can load; RxTool is initialized with the application context.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        RxTool.init(this);
    }

    public void onCreate() {
        super.onCreate();
        // Set before setupRefreshLayout so that code run later can reach the application through
        // app.
        app = this;
        setupRefreshLayout();
    }

    /**
     * @return 获取父类的base
     */
    public abstract BaseData getBaseData();

    /**
     * @return buglyId
     */
    protected abstract String getBuglyId();

    /**
     * 有希望提前初始化对象则执行
     */
    public abstract void knick();
}
