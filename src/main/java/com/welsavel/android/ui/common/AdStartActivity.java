/*
 * Shows a start-up advert with a five-second countdown, then closes itself so the screen beneath
 * it shows again. When the layout is ready, a countdown starts and so does the request for the
 * advert. The request stores the first advert row's value and type in fields and loads its
 * picture. Tapping the open control sends the user to a screen chosen by that type and then closes
 * the advert. Tapping the timer closes it at once. If the server returns an empty list, the advert
 * closes at once. If the list is null, nothing changes and only the countdown closes the screen.
 */
package com.welsavel.android.ui.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetAppStartResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.RecommendCatagoryActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.home.BannerWebViewActivity;
import com.welsavel.android.ui.home.SpecialActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseSubscriber;

public class AdStartActivity extends BaseDbActivity {
    @BindView(R.id.img_ad)
    ImageView img;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_open)
    TextView tv_open;

    /**
     * Target of the advert, taken from the first response row. It stays empty until a response
     * arrives, and while it is empty taps on the open control are ignored.
     */
    String value = "";

    /**
     * Numeric target kind parsed from the first response row. It picks the destination screen in
     * the open-control listener.
     */
    int type = 0;

    Disposable disposable;

    String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_start;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        // Emits 0 through 4 one second apart, the first at once, so the label reads 5s, 4s, 3s,
        // 2s, 1s. Completion follows the last value and finishes the activity. Keeping the
        // Disposable lets onDestroy stop the timer before it touches views of a destroyed
        // activity.
        disposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> tv_time.setText(String.valueOf(5 - aLong) + "s | 跳过"))
                .doOnComplete(() -> finish())
                .subscribe();

        // Skipping ends the advert right away without waiting for the countdown.
        tv_time.setOnClickListener(v -> {finish();});

        tv_open.setOnClickListener(view -> {
            // Before the response arrives nothing is known to open. The tap is dropped and the
            // countdown keeps running.
            if (TextUtils.isEmpty(value)){
                return;
            }

            // Each branch maps a type to a screen and an extra key. Types 2 and 3 open the same
            // web screen, marked "url" or "text". Type 7 passes no value but still needs a
            // non-empty one to get here.
            if (type == 1){
                Intent intent = new Intent(AdStartActivity.this,AlumbDetailActivity.class);
                intent.putExtra("_id",value);
                startActivity(intent);
            }else if (type == 2){
                Intent intent = new Intent(AdStartActivity.this, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","url");
                startActivity(intent);
            }else if (type == 3){
                Intent intent = new Intent(AdStartActivity.this, BannerWebViewActivity.class);
                intent.putExtra("_url",value);
                intent.putExtra("type","text");
                startActivity(intent);
            }else if (type == 5){
                Intent intent = new Intent(AdStartActivity.this, RecommendCatagoryActivity.class);
                intent.putExtra("id", value);
                startActivity(intent);
            }else if (type == 6){
                Intent intent = new Intent(AdStartActivity.this, SpecialActivity.class);
                intent.putExtra("id", value);
                startActivity(intent);
            }else if (type == 7){
                Intent intent = new Intent(AdStartActivity.this, PhoneticLearnActivity.class);
                startActivity(intent);
            } else if (type == 4){
                Intent intent = new Intent(AdStartActivity.this,AlumbDetailActivity.class);
                intent.putExtra("_id",value + "|" + type);
                startActivity(intent);
            }

            // Runs after any branch, including an unmatched type, so a valid tap always closes the
            // advert.
            finish();

        });

        // Started after the countdown, so the timer runs even if the request fails or is slow.
        getAppStart();
    }

    /***
     * 获取启动页广告
     */
    private void getAppStart() {
        // The request carries no parameters of its own. Only what SetParamsUtil adds to the body
        // is sent.
        final HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getAppStart(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetAppStartResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetAppStartResponse response) {
                super.onNext(response);

                // A null row list leaves the countdown to close the screen. An empty list closes
                // it at once.
                if (response.getRows() != null){
                    if (response.getRows().size() > 0){
                        // Only the first row is used, and any further rows are ignored.
                        value = response.getRows().get(0).getValue();
                        type = Integer.parseInt(response.getRows().get(0).getType());
                        GlideUtils.displayImage(AdStartActivity.this, img, response.getRows().get(0).getPicUrl());
                    }else {// 没有启动图时直接关闭
                        finish();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Disposing stops the pending ticks and the completion, so a tick can no longer touch
        // tv_time or call finish after destruction.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        super.onDestroy();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                GlideUtils.displayImage(AdStartActivity.this, img, url);
            }
        }
    };

}
