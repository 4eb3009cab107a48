/*
 * Shows the correction report for one composition whose id arrives in the "_id" extra.
 * initViewAndData sets up the error list and share button, switches colours when isTeacher()
 * returns true, then calls getByIdDetail. setData fills the score views, builds the share bitmap
 * and starts a thread that downloads the error detail. The download callback parses the errors and
 * posts message 0 to handler. On the main thread, handler colours the error ranges in tv_content
 * and adds the flattened errors to dataList. Two buttons either open the original image in a popup
 * or return to CompositionDetailActivity with the text.
 */
package com.welsavel.android.youdao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.adapter.CompositionErrorAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CompositionDetailResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.umshare.UMShareInfo;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.HttpDownloader;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.ShareUtil;
import com.welsavel.android.utils.UtilBitmap;
import com.welsavel.android.youdao.bean.YoudaoError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class CompositionReportActivity extends BaseDbActivity implements View.OnClickListener{
    @BindView(R.id.tv_fullscore)
    TextView tv_fullscore;
    @BindView(R.id.tv_totalscore)
    TextView tv_totalscore;
    @BindView(R.id.tv_graden)
    TextView tv_graden;
    @BindView(R.id.tv_essayAdvice)
    TextView tv_essayAdvice;
    @BindView(R.id.tv_wordScore)
    TextView tv_wordScore;
    @BindView(R.id.tv_structureScore)
    TextView tv_structureScore;
    @BindView(R.id.tv_grammarScore)
    TextView tv_grammarScore;
    @BindView(R.id.tv_topicScore)
    TextView tv_topicScore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_see_pic)
    TextView tv_see_pic;
    @BindView(R.id.tv_exchang)
    TextView tv_exchang;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img_report_bg)
    ImageView img_report_bg;

    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.view)
    View view;


    /**
     * Report id read from the "_id" extra and sent as "id" by getByIdDetail.
     */
    private String id="";
    String errorTips = "";
    /**
     * URL of the original image. When it is empty, tv_see_pic shows a toast instead of opening the
     * popup.
     */
    String imgUrl = "";
    /**
     * Shared with compositionErrorAdapter. It is filled from the download result and shown when the
     * handler gets message 0.
     */
    List<YoudaoError.ErrorPosInfos> dataList = new ArrayList<>();
    /**
     * Error groups parsed on the download thread. changeTextColorStyle reads them on the main
     * thread after message 0, and the list is replaced before that message is sent.
     */
    List<YoudaoError> youdaoErrorList = new ArrayList<>();
    CompositionErrorAdapter compositionErrorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_composition_report_detail;
    }

    @Override
    public void initViewAndData() {
        setCenterText("我的报告");
        id = getIntent().getStringExtra("_id");

        // dataList is passed to the adapter, so later addAll calls on it appear after
        // notifyDataSetChanged.
        if (compositionErrorAdapter == null) {
            compositionErrorAdapter = new CompositionErrorAdapter(R.layout.adapter_composition_error, dataList);
        }
        setRightBtn(null, R.mipmap.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bitmapShare stays null until setData has built it.
                if (bitmapShare == null) {
                    showToast("分享图片生成中，请稍后再试");
                    return;
                }
                UMShareInfo shareInfo = new UMShareInfo();
                shareInfo.bitmap = bitmapShare;
                ShareUtil.share(CompositionReportActivity.this, shareInfo);
            }
        });
        // When isTeacher() returns true, the circles, score colours, grade badge and buttons
        // switch to their teacher resources. Otherwise the layout's defaults stay.
        if (isTeacher()){
            img_report_bg.setImageResource(R.drawable.ic_report_bg_teacher);
            img1.setImageResource(R.drawable.ic_cricle_small_teacher);
            img2.setImageResource(R.drawable.ic_cricle_bigger_teacher);
            img3.setImageResource(R.drawable.ic_cricle_small_teacher);
            img4.setImageResource(R.drawable.ic_cricle_bigger_teacher);
            img5.setImageResource(R.drawable.ic_cricle_small_teacher);
            tv_wordScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_structureScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_grammarScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_topicScore.setTextColor(getResources().getColor(R.color.teacher_blue));
            view.setBackgroundColor(getResources().getColor(R.color.teacher_blue));
            tv_graden.setBackgroundResource(R.drawable.bg_graden_teacher);
            tv_graden.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_see_pic.setBackgroundResource(R.drawable.bg_btn_login_teacher_selected);
            tv_exchang.setTextColor(getResources().getColor(R.color.teacher_blue));
            img_right.setImageResource(R.mipmap.ic_change_composition_teacher);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(compositionErrorAdapter);
        // Nested scrolling is turned off, so the list does not take scroll gestures for itself.
        recyclerView.setNestedScrollingEnabled(false);
        compositionErrorAdapter.setEmptyView(R.layout.activity_no_content, recyclerView);


        // The report is fetched once per creation; nothing here reloads it.
        getByIdDetail();

    }

    public void getByIdDetail() {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Only onNext acts on the result; errors get BaseSubscriber's default handling.
        request(ApiProvider.getInstance(this).DFService.getByIdDetail(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<CompositionDetailResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CompositionDetailResponse response) {
                super.onNext(response);
                setData(response.getRows());
            }
        });
    }

    /**
     * Fills the views from one report, then builds the share image and starts the detail download.
     * tv_content first gets the plain original text and is recoloured later, when the download
     * finishes.
     */
    public void setData(CompositionDetailResponse.CompositionDetail response) {
        tv_totalscore.setText(response.getTotalScore());
        tv_fullscore.setText("满分" + response.getFullScore() + "分");
        tv_essayAdvice.setText(response.getEssayAdvice());
        tv_wordScore.setText(response.getWordScore());
        tv_content.setText(response.getOriginalText());
        tv_structureScore.setText(response.getStructureScore());
        tv_grammarScore.setText(response.getGrammarScore());
        tv_topicScore.setText(response.getTopicScore());
        imgUrl = response.getOriginalImage();

        // graden keeps the grade code; the label is only shown
        String gradenCode = response.getGarden();
        graden = gradenCode;
        String gradenName;
        // Maps the grade codes "0" to "3" to display labels, and any other code to an empty label.
        // graden still keeps the raw code for the rewrite screen.
        switch (gradenCode) {
            case "0":
                gradenName = "初中";
                break;
            case "1":
                gradenName = "高中";
                break;
            case "2":
                gradenName = "通用";
                break;
            case "3":
                gradenName = "小学";
                break;
            default:
                gradenName = "";
                break;
        }
        tv_graden.setText(gradenName);

        // The share image shows the label, not the code.
        creatShareBitmap(gradenName,response);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs off the main thread, so its callback does not touch views and
                // passes its result to handler instead.
                errorTips = HttpDownloader.download(response.getDetail(), new HttpDownloader.CallBack() {
                    @Override
                    public void result(boolean flag, String result) {
                        // The raw result text is stored in errorTips; it is parsed only when flag
                        // is true.
                        errorTips = result;
                        if (flag) {
                            // The detail is a JSON array of error groups. Each group's
                            // ErrorPosInfos are flattened into one list for the adapter.
                            youdaoErrorList = new Gson().fromJson(errorTips, new TypeToken<List<YoudaoError>>() {
                            }.getType());
                            List<YoudaoError.ErrorPosInfos> errorPosList = new ArrayList<>();
                            // Groups whose ErrorPosInfos is null are skipped. Example: groups with
                            // 2, none and 3 positions give a flat list of 5.
                            for (int i = 0; i < youdaoErrorList.size(); i++) {
                                if (youdaoErrorList.get(i).getErrorPosInfos() != null) {
                                    errorPosList.addAll(youdaoErrorList.get(i).getErrorPosInfos());
                                }
                            }
                            Message message = new Message();
                            message.what = 0;
                            message.obj = errorPosList;
                            // Message 0 carries the flattened list to handler, which updates the
                            // views and dataList on the main thread.
                            handler.sendMessage(message);
                        }
                    }
                });
            }
        });
        thread.start();

    }

    Bitmap bitmapShare;

    /**
     * Renders the share layout off-screen into bitmapShare. It sets the texts and a QR code,
     * measures the view at exactly the screen width and at most the screen height, lays it out at
     * that size, and draws it onto a canvas of the same size.
     */
    public void creatShareBitmap(String graden,CompositionDetailResponse.CompositionDetail response ){
        view = LayoutInflater.from(this).inflate(R.layout.share_as_picture_activity, null, false);


        TextView graden1 = (TextView) view.findViewById(R.id.graden1);
        graden1.setText(graden);
        TextView content1 = (TextView) view.findViewById(R.id.content1);
        content1.setText(response.getOriginalText());
        TextView fullscore1 = (TextView) view.findViewById(R.id.fullscore1);
        fullscore1.setText("满分" + response.getFullScore() + "分");
        TextView totalscore1 = (TextView) view.findViewById(R.id.totalscore1);
        totalscore1.setText(response.getTotalScore());
        TextView essayAdvice1 = (TextView) view.findViewById(R.id.essayAdvice1);
        essayAdvice1.setText(response.getEssayAdvice());

        // The QR code bitmap is created at 800 by 800 pixels and shown in iv_code.
        Bitmap codeBmp = UtilBitmap.createQRCodeBitmap("https://www.app-download.example/html/app-download.html", 800, 800, "UTF-8", "H", "1", Color.parseColor("#EC6430"), Color.WHITE);
        ImageView iv_code = (ImageView) view.findViewById(R.id.iv_code);
        iv_code.setImageBitmap(codeBmp);


        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;


        view.layout(0, 0, width, height);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /*
         * 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         * 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。
         */
        view.measure(measuredWidth, measuredHeight);
        // createBitmap below takes getWidth and getHeight from this layout, so measure and layout
        // must both run first. Example: on a 1080x2340 screen the width is exactly 1080, and the
        // height is the content height capped at 2340.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //开启view的绘图缓存功能
        view.setDrawingCacheEnabled(true);
        //设置缓存的质量，这里设置了最高质量的缓存
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //设置缓存的背景色为白色
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        // ARGB_8888 uses 4 bytes per pixel, so a 1080x2000 view takes about 8.6 MB.
        bitmapShare = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //在指定的画布上绘图
        Canvas canvas = new Canvas(bitmapShare);
        //把view绘制到画布上
        view.draw(canvas);

    }

    @OnClick({R.id.tv_see_pic, R.id.tv_exchang})
    @Override
    public void onClick(View view) {
        // Both ids arrive here through @OnClick; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_see_pic:
                if (TextUtils.isEmpty(imgUrl)){
                    showToast("暂无图片");
                }else {
                    showSeePic();
                }

                break;
            case R.id.tv_exchang:
                Intent intent = new Intent(this, CompositionDetailActivity.class);
                // The rewrite screen gets the current text, an empty picture path and the raw
                // grade code, and this report then closes.
                intent.putExtra("result", tv_content.getText().toString());
                intent.putExtra("picPath", "");
                intent.putExtra("graden", graden);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there.
     * Only what 0 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The text is recoloured from youdaoErrorList, which the download thread set
                    // before sending this message.
                    tv_content.setText(changeTextColorStyle(tv_content.getText().toString()));
                    // Errors are appended to the existing list rather than replacing it, and the
                    // adapter is then told to redraw.
                    dataList.addAll((List<YoudaoError.ErrorPosInfos>) msg.obj);
                    compositionErrorAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Raw grade code from the report, forwarded as the "graden" extra when the user chooses to
     * rewrite.
     */
    String graden = "";

    /**
     * Colours every reported error range of the text red.
     */
    public CharSequence changeTextColorStyle(String str) {
        // Positions are relative to each group's sentence, so a span runs from sentStartPos plus
        // startPos to sentStartPos plus endPos. Example: sentStartPos "12", startPos "3" and
        // endPos "7" colour characters 15 to 18, because the span end is exclusive.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        for (int i = 0; i < youdaoErrorList.size(); i++) {
            int sentStartPosition = Integer.parseInt(youdaoErrorList.get(i).getSentStartPos());
            if (youdaoErrorList.get(i).getErrorPosInfos() == null) {
                continue;
            }
            for (int j = 0; j < youdaoErrorList.get(i).getErrorPosInfos().size(); j++) {
                // Entries with an empty start or end position are skipped.
                if (!TextUtils.isEmpty(youdaoErrorList.get(i).getErrorPosInfos().get(j).getStartPos()) && !TextUtils.isEmpty(youdaoErrorList.get(i).getErrorPosInfos().get(j).getEndPos())) {
                    int start = Integer.parseInt(youdaoErrorList.get(i).getErrorPosInfos().get(j).getStartPos());
                    int end = Integer.parseInt(youdaoErrorList.get(i).getErrorPosInfos().get(j).getEndPos());
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D00303"));
                    // SPAN_INCLUSIVE_INCLUSIVE also colours text inserted at either edge of the
                    // range.
                    stringBuilder.setSpan(span, start + sentStartPosition, end + sentStartPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Shows the original image in a focusable popup centred over tv_content, and dims the window
     * while the popup is open. Tapping the image dismisses the popup, and every dismissal restores
     * full alpha.
     */
    public void showSeePic() {
        View viewPop = getLayoutInflater().inflate(R.layout.pop_see_pic, null);
        ImageView img = (ImageView) viewPop.findViewById(R.id.img);
        GlideUtils.displayImage(this,img,imgUrl);
        final PopupWindow popupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.1f);

        popupWindow.showAtLocation(tv_content, Gravity.CENTER,0, 0);

    }

    /**
     * Sets the alpha of the whole window: 0.1 while the popup is shown and 1 after it is
     * dismissed.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
