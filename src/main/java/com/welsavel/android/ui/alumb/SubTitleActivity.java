/*
 * Shows the subtitle material of one track, where a numeric type code picks no subtitle, a
 * swipeable image gallery, a document rendered in a WebView, rich text injected into a WebView
 * page, or plain text. The track arrives as Gson JSON in the "MusicInfo" extra and is replaced
 * whenever an RxBus PlayingMusicChangeMsg reports a new playing track. On each change clearUi
 * hides all four content areas before initData shows the right one. The WebView client finishes
 * rich-text pages by passing the material to a script function, and the buttons handle closing,
 * play or pause, reload, sharing and opening a horizontal full view.
 */
package com.welsavel.android.ui.alumb;

import android.app.Activity;
import android.content.Intent;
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
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.umshare.UMShareInfo;
import com.welsavel.android.utils.ShareUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitleActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleIv)
    TextView titleIv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.tv_subtitle_back)
    TextView tv_subtitle_back;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tv_nosubtitle)
    TextView tv_nosubtitle;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.img_next)
    ImageView img_next;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.share)
    ImageView share;

    /**
     * Track whose subtitles are shown; read by initData, the WebView client, the share button and
     * the full-view button.
     */
    Music musicInfo;
    /**
     * Image URLs for the gallery, replaced for type 1; the adapter reads this field on every call
     * rather than keeping its own list.
     */
    List<String> list = new ArrayList<>();
    String richText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_title;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    /*
    subTitleType
    0：无字幕 1：图片 2：文档 3：富文本 4：文本
    */
    @Override
    public void initViewAndData() {
        // Listeners are attached here rather than in the binding class, so every click below goes
        // through onClick.
        inVisableDbTitleBar();
        backIv.setOnClickListener(this);
        tv_subtitle_back.setOnClickListener(this);
        img_next.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        share.setOnClickListener(this);

        // A track change replaces musicInfo and redraws; clearUi must run first because initData
        // only makes views visible and never hides the previous type's view.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg msg) {
                if (msg.getMusic().getAlbumName() != null) {
                    titleIv.setText(msg.getMusic().getAlbumName());
                }
                if (msg.getMusic().getCurriculumName() != null) {
                    subTitleTv.setText(msg.getMusic().getCurriculumName());
                }
                musicInfo = msg.getMusic();
                clearUi();
                initData();
            }
        });

        // Reads the track passed in as JSON, under the same key that onClick uses when it opens
        // the horizontal views.
        musicInfo = new Gson().fromJson(getIntent().getStringExtra("MusicInfo"), Music.class);
        initData();
        setUpWebView();
    }

    /*
       清除页面
       */
    public void clearUi() {
        // Hides all four content areas so only the one chosen by the next initData call is
        // visible.
        tv_data.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        tv_nosubtitle.setVisibility(View.GONE);
        rl_pic.setVisibility(View.GONE);
    }

    /*
    * 设置页面
    * */
    public void initData() {
        // Null names leave the previous header text in place instead of clearing it.
        if (musicInfo.getAlbumName() != null) {
            titleIv.setText(musicInfo.getAlbumName());
        }
        if (musicInfo.getCurriculumName() != null) {
            subTitleTv.setText(musicInfo.getCurriculumName());
        }
        // The type must be numeric text for parseInt; an empty or null type takes the else branch
        // and shows the no-subtitle message, and a value outside 0 to 4 shows nothing.
        if (!TextUtils.isEmpty(musicInfo.getSubTitleType())) {

            switch (Integer.parseInt(musicInfo.getSubTitleType())) {
                case 0://无字幕
                    tv_nosubtitle.setVisibility(View.VISIBLE);
                    break;
                case 1://图片，逗号分隔
                    // Material holds comma-separated image URLs, so "a.jpg,b.jpg" gives a two-page
                    // gallery; the list from Arrays.asList has a fixed size.
                    list = Arrays.asList(musicInfo.getMaterial().split(","));
                    // A new adapter is set on every call so the pager and the indicator pick up
                    // the new list size.
                    GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter();
                    banner.setAdapter(galleryPagerAdapter);
                    indicator.setViewPager(banner);
                    rl_pic.setVisibility(View.VISIBLE);
                    break;

                case 2://文档预览
                    showDialogSubTitle();
                    webview.setVisibility(View.VISIBLE);
                    // Appends query parameters that request an HTML preview of the document file.
                    webview.loadUrl(musicInfo.getMaterial() + "?ci-process=doc-preview&dstType=html");
                    tv_refresh.setVisibility(View.VISIBLE);
                    break;

                case 3://富文本
                    showDialogSubTitle();
                    webview.setVisibility(View.VISIBLE);
                    // Loads a fixed template page; the rich text itself is passed into it by
                    // onPageFinished once loading ends.
                    webview.loadUrl("https://other.storage.sample.example/other/webResources/rich20201026.html");//初始化页面
                    tv_refresh.setVisibility(View.VISIBLE);//刷新
                    break;

                case 4: //文本
                    // Plain text material goes straight into the TextView without any web
                    // rendering.
                    tv_data.setText(musicInfo.getMaterial());
                    tv_data.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        } else {
            tv_nosubtitle.setVisibility(View.VISIBLE);
        }
    }

    class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count follows the current list; type 1 sets the list and a fresh adapter
            // together.
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView stretched to fill the page, with Glide loading the URL
            // asynchronously.
            ImageView imageView = new ImageView(SubTitleActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(SubTitleActivity.this).load(list.get(position)).into(imageView);
            container.addView(imageView);
            // The view itself serves as the page key, which is why isViewFromObject compares by
            // identity and destroyItem can cast the key back to a View.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    public void play() {
        if (!MediaHelper.getInstance(this).getPlayStatus()) {
            img_next.setImageResource(R.mipmap.ic_play_next);
            MediaHelper.getInstance(this).pause();

        } else {
            img_next.setImageResource(R.drawable.icon_pause);
            MediaHelper.getInstance(this).play();
        }
    }


    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    protected void setUpWebView() {
        webview.requestFocus(View.FOCUS_DOWN);
        WebSettings settings = webview.getSettings();
        // JavaScript is required because onPageFinished calls initHtml and a colour script inside
        // the loaded page.
        settings.setJavaScriptEnabled(true);
        //使用viewport，页面宽度适应webView
        settings.setUseWideViewPort(true);
        //缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        //支持DOM Storage，默认是false
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);//启用自带的缩放功能
        settings.setDisplayZoomControls(false);//隐藏手机系统的缩放按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);      //支持缩放（仅限于触屏操作）
        settings.setTextZoom(70);//文本缩放百分比
        settings.setAllowFileAccess(false);//不允许加载本地文件
        webview.setWebChromeClient(webChromeClient);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        webview.setBackgroundColor(Color.parseColor("#34393F"));

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the rich-text type, code 3, injects content; document previews arrive
                // complete from their URL.
                if (musicInfo.getSubTitleType().equals("3")) {
                    // 执行注入js
                    if (webview != null) {
                        Gson gson = new Gson();
                        // Gson encodes the material as a quoted JSON string with quotes and
                        // newlines escaped, so it forms a valid JavaScript string argument for
                        // initHtml.
                        webview.evaluateJavascript("initHtml(" + gson.toJson(musicInfo.getMaterial()) + ")", null);
                        // Then sets the colour of the element with id detail to white.
                        webview.loadUrl("javascript:function\u00a0getSub(){document.getElementById('detail').style.color='#ffffff'};getSub();");
                    }
                }
                // 关闭dialog
                if (webview != null) {
                    // Runs after every page finish, matching the showDialogSubTitle call made
                    // before each WebView load in initData.
                    dismissDialog();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true blocks every navigation the page triggers and keeps the WebView
                // on the loaded material; loadUrl calls made by this class do not pass through
                // this method.
                return true;//拦截所有页面跳转
            }
        });
    }

    /**
     * Confirms each JavaScript alert at once and returns true, so no dialog appears and the page
     * script continues.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //  拦截js的alert弹窗
            result.confirm();
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.tv_subtitle_back:
                finish();
                break;
            case R.id.img_next: //播放暂停
                play();
                break;
            case R.id.tv_refresh: //刷新html
                // Refresh re-runs initData without clearUi, which reloads the WebView for types 2
                // and 3 and calls showDialogSubTitle again.
                initData();
                break;
            case R.id.share: //分享
                UMShareInfo umShareInfo = new UMShareInfo();
                umShareInfo.content = musicInfo.getCurriculumName();
                umShareInfo.title = musicInfo.getAlbumName();
                umShareInfo.imageUrl = musicInfo.getCover();
                //专辑或课程分享url
                if (musicInfo.isCourse() == 0) {
                    umShareInfo.url = "http://doc.cloud.sample.example/webView?dbFrom=album&dbValue=" + musicInfo.getAlbumId();
                } else {
                    umShareInfo.url = "http://doc.cloud.sample.example/webView?dbFrom=course&dbValue=" + musicInfo.getMid();
                }
                ShareUtil.share(this, umShareInfo);
                break;
            case R.id.tv_all://查看全文
                // Image-type material opens the horizontal picture viewer; every other type,
                // including no subtitle, opens the horizontal text viewer, and both receive the
                // track as JSON.
                if ("1".equals(musicInfo.getSubTitleType())) {
                    Intent intent = new Intent(this, SubTitlePicHorizontalActivity.class);
                    intent.putExtra("MusicInfo", new Gson().toJson(musicInfo));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SubTitleHorizontalActivity.class);
                    intent.putExtra("MusicInfo", new Gson().toJson(musicInfo));
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initViewAndData so track-change events stop reaching this
        // destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    private void loadHtml(String html) {
        webview.loadData(html + "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';}" +
                "</script>", "text/html; charset=UTF-8", null);
    }

}
