package me.hz.framework.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vondear.rxtool.RxSPTool;

import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launch screen. On the first use (pref "first-time-use" not yet true) and with multi-page
 * enabled it shows the guide pages from getImages, and the button on the last page moves on.
 * Otherwise it shows getSpLaunchImage for a moment. Either way it ends in onNext, which is told
 * whether the first-use popup is still due (pref "first-time-use-popup" not yet true).
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    public static final String KEY_FIRST_USE = "first-time-use";
    public static final String KEY_FIRST_USE_POPUP = "first-time-use-popup";
    private static final long LAUNCH_DELAY = 1500;

    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean nextCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        final boolean shouldShowPopup = !RxSPTool.getBoolean(this, KEY_FIRST_USE_POPUP);
        boolean firstUse = !RxSPTool.getBoolean(this, KEY_FIRST_USE);
        int[] images = getImages();
        if (firstUse && enableMultiPage() && images != null && images.length > 0) {
            showGuide(images, shouldShowPopup);
        } else {
            ImageView launch = new ImageView(this);
            launch.setScaleType(ImageView.ScaleType.CENTER_CROP);
            launch.setImageResource(getSpLaunchImage());
            setContentView(launch);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    next(shouldShowPopup);
                }
            }, LAUNCH_DELAY);
        }
    }

    private void showGuide(final int[] images, final boolean shouldShowPopup) {
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(BaseSplashActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(images[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));

        final TextView enter = new TextView(this);
        enter.setText("立即体验");
        enter.setTextSize(16);
        enter.setTextColor(Color.WHITE);
        enter.setBackgroundColor(0x99000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        enter.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad * 4;
        root.addView(enter, lp);
        enter.setVisibility(images.length == 1 ? View.VISIBLE : View.GONE);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next(shouldShowPopup);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                enter.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        setContentView(root);
    }

    private void next(boolean shouldShowPopup) {
        if (nextCalled || isFinishing()) {
            return;
        }
        nextCalled = true;
        onNext(shouldShowPopup);
    }

    /**
     * Same as BaseActivity: the source runs on the io scheduler and s is called on the main thread.
     */
    public void request(Observable observable, BaseSubscriber s) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Whether the guide pages are shown on the first use.
     */
    protected abstract boolean enableMultiPage();

    /**
     * The guide pages.
     */
    protected abstract int[] getImages();

    /**
     * The image shown while launching.
     */
    protected abstract int getSpLaunchImage();

    /**
     * Called once, when the launch image or the guide is done.
     */
    protected abstract void onNext(boolean shouldShowPopup);
}
