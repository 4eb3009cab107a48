/*
 * Shows the subtitle material of a music item in one of several forms, chosen by its numeric
 * subtitle type: a no-subtitle notice, a swipeable image gallery, a web page, or plain text. The
 * Music item first arrives as JSON in the launching intent's "MusicInfo" extra. Later replacements
 * arrive as RxBus PlayingMusicChangeMsg events, and each sets musicInfo before initData renders
 * it. setUpWebView configures the WebView once, before any load. Its client fills the type-3
 * template with the material through JavaScript when loading finishes, and it calls dismissDialog
 * for every finished page. The bus subscription is released in onDestroy.
 */
package com.welsavel.android.ui.alumb;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitleHorizontalActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    ViewPager banner;
    /**
     * Image URLs shown by GalleryPagerAdapter. The type-1 branch replaces this list with the
     * fixed-size list returned by Arrays.asList.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_nosubtitle)
    TextView tv_nosubtitle;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    /**
     * The item being shown. initData and onPageFinished dereference it, so it must be set before
     * either runs.
     */
    Music musicInfo;
    @BindView(R.id.webview)
    WebView webview;

    String richText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_title_hor;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        tv_refresh.setOnClickListener(this);

        // Settings and clients must be installed before initData issues its first loadUrl, or the
        // first page would load without them.
        setUpWebView();

        // initData only makes the matching panel visible and never hides the others. clearUi runs
        // first so a panel left over from the previous item's type does not stay on screen.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg msg) {
                musicInfo = msg.getMusic();
                clearUi();
                initData();
            }
        });

        Gson gson = new Gson();
        musicInfo = gson.fromJson(getIntent().getStringExtra("MusicInfo"), Music.class);
        initData();
    }


    /**
     * Hides the four content panels. tv_refresh is left as it is.
     */
    public void clearUi() {
        tv_data.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        tv_nosubtitle.setVisibility(View.GONE);
        rl_pic.setVisibility(View.GONE);
    }

    /**
     * A null or empty type shows nothing. A non-empty type is parsed as an int, and values outside
     * 0 to 4 match no case, so no panel appears.
     */
    public void initData() {
        if (!TextUtils.isEmpty(musicInfo.getSubTitleType())) {
            switch (Integer.parseInt(musicInfo.getSubTitleType())) {
                case 0:
                    tv_nosubtitle.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // For example, material "a.jpg,b.jpg" yields two gallery pages. Material with
                    // no comma yields one page.
                    list = Arrays.asList(musicInfo.getMaterial().split(","));
                    GalleryPagerAdapter adapter = new GalleryPagerAdapter();
                    banner.setAdapter(adapter);
                    // The indicator is attached after the adapter is set so its dots reflect the
                    // new page count.
                    indicator.setViewPager(banner);
                    rl_pic.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // The dialog shown here stays up until onPageFinished calls dismissDialog.
                    showDialogSubTitle();
                    webview.setVisibility(View.VISIBLE);
                    // Appends a query that asks the host to serve the material document as an HTML
                    // preview.
                    webview.loadUrl(musicInfo.getMaterial()+"?ci-process=doc-preview&dstType=html");
                    tv_refresh.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    showDialogSubTitle();
                    webview.setVisibility(View.VISIBLE);
                    // Loads a fixed template page. The material is not in the URL; onPageFinished
                    // passes it in.
                    webview.loadUrl("https://storage.subtitle-host.example/other/webResources/rich20201026.html");
                    tv_refresh.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_data.setText(musicInfo.getMaterial());
                    tv_data.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Clearing the translucent-status flag and drawing system bar backgrounds lets the transparent
     * status bar colour set below take effect.
     */
    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);//设置为透明
    }

    //设置Webview
    protected void setUpWebView() {
        webview.requestFocus(View.FOCUS_DOWN);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode scale the page so its full width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true); //开启本地DOM存储
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // With no cache, a refresh fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); // 支持缩放
        // 70 means text is drawn at 70% of its default size.
        settings.setTextZoom(70);
        settings.setAllowFileAccess(false); //禁止访问文件

        webview.setWebChromeClient(webChromeClient);

        settings.setTextSize(WebSettings.TextSize.NORMAL);
        webview.setBackgroundColor(Color.parseColor("#34393F"));
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the type-3 template receives the material. Gson's toJson turns it into a
                // quoted, escaped JavaScript string literal, so quotes or newlines inside it
                // cannot break the initHtml call.
                if(musicInfo.getSubTitleType().equals("3")){
                    webview.evaluateJavascript("initHtml(" + new Gson().toJson(musicInfo.getMaterial()) + ")", null);
                    // Makes the 'detail' element's text white against the dark background set
                    // above.
                    webview.loadUrl("javascript:function\u00a0getSub()" +
                            "{document.getElementById('detail').style.color='#ffffff'};getSub();");
                }

                dismissDialog();

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true with no handling cancels navigation for links followed inside the
                // page. The app's own loadUrl calls still load.
                return true;
            }
        });
    }

    class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and Glide fills it asynchronously from the URL at
            // that position.
            ImageView imageView = new ImageView(SubTitleHorizontalActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(SubTitleHorizontalActivity.this).load(list.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.tv_refresh:
                // Re-runs the current type's branch, which shows the dialog again and reloads the
                // page.
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity and its views.
        RxBus.getDefault().unregister(this);
    }

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Confirming immediately lets page scripts continue past alert() without showing a
            // dialog.
            result.confirm();
            return true;
        }
    };

    /**
     * The appended script stretches every img to full width with auto height. The result is loaded
     * as inline HTML, not from a URL.
     */
    private void loadHtml(String richText) {
        // 用JavaScript让图片宽度适应屏幕
        String textWithStyle = richText
                +"<script type=\"text/javascript\">"
                +"var imgs = document.getElementsByTagName('img');"
                +"for(var i = 0; i<imgs.length; i++){"
                + "imgs[i].style.width = '100%';"
                + "imgs[i].style.height = 'auto';"
                +"}" + "</script>";

        webview.loadData(textWithStyle, "text/html; charset=UTF-8", null);
    }

}
