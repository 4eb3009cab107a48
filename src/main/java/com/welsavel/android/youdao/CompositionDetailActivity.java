/*
 * Lets the user edit an English essay, which can be pre-filled from the launching intent, and
 * allows submission only at ten or more space-separated words. On confirm, commitComposition signs
 * the text and posts it on a worker thread. requestForHttp parses the JSON reply into the shared
 * youdaoResult field and starts the upload chain: uploadTxt, then uploadPic when picPath is set,
 * then addComposition. addComposition sends the scores to the app's server and opens the report
 * screen. The loading dialog is shown before the chain starts, and each failure callback and the
 * final success dismiss it.
 */
package com.welsavel.android.youdao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CompositionDetailResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.utils.FileUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.youdao.bean.YoudaoResult;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.hz.framework.http.BaseSubscriber;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class CompositionDetailActivity extends BaseDbActivity implements View.OnClickListener {
    //申请youdao翻译的应用ID
    private static final String APP_KEY = "YOUR_APP_KEY";
    //申请youdao翻译的应用KEY，请妥善保管
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Can be overridden through the app.youdaoCorrectUrl system property, otherwise the literal
     * default is used.
     */
    private String YOUDAO_URL=System.getProperty("app.youdaoCorrectUrl", "https://openapi.youdao.com/correct_writing_text");

    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Kept so the completion callback can dispose of the countdown subscription.
     */
    Disposable timeDisposable;

    /**
     * result, picPath and graden come from intent extras in initViewAndData: pre-filled essay
     * text, a local image path, and a grade code from "0" to "3".
     */
    String result = "";
    String picPath = "";
    String graden = "";
    /**
     * Replaced by requestForHttp on the worker thread and read later by addComposition, so
     * addComposition depends on a successful correction reply.
     */
    YoudaoResult youdaoResult = new YoudaoResult();

    @Override
    public void beforeInflateNofit(){
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_composition_detail;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        getAppConfig();
        tv_title.setText("我的作文");
        result = getIntent().getStringExtra("result");
        picPath = getIntent().getStringExtra("picPath");
        graden = getIntent().getStringExtra("graden");

        // With pre-filled text, the tips are shown briefly and the word-count rule is applied
        // once. Otherwise the tips are hidden and the button keeps its layout state.
        if (!TextUtils.isEmpty(result)){
            tv_tips.setVisibility(View.VISIBLE);
            ed_content.setText(result);
            countDownThree();
            String s = ed_content.getText().toString().trim();
            if (!TextUtils.isEmpty(s)){
                String[] split = s.split(" ");
                tv_words_count.setText(split.length + "词");
                // Below 10 pieces the button is greyed out and made unclickable. At 10 or more it
                // gets the teacher or student style.
                if (split.length < 10){
                    btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_composition_nocommit));
                    btn_commit.setTextColor(getResources().getColor(R.color.black_333));
                    btn_commit.setClickable(false);
                }else {
                    if (isTeacher()) {
                        // The tips are recoloured only on this initial pass. The text watcher
                        // below restyles only the button.
                        tv_tips.setTextColor(Color.parseColor("#46A1F8"));
                        tv_tips.setBackgroundColor(Color.parseColor("#8046A1F8"));
                        btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_login_teacher_selected));
                    } else {
                        btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_login_selected));
                    }
                    btn_commit.setTextColor(getResources().getColor(R.color.white));
                    btn_commit.setClickable(true);
                }
            }

        }else {
            tv_tips.setVisibility(View.GONE);
        }

        // Applies the same ten-word rule after every edit and also disables the button when the
        // trimmed text is empty.
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = ed_content.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)){
                    String[] split = s1.split(" ");
                    tv_words_count.setText(split.length + "词");
                    if (split.length < 10){
                        btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_composition_nocommit));
                        btn_commit.setTextColor(getResources().getColor(R.color.black_333));
                        btn_commit.setClickable(false);
                    }else {
                        if (isTeacher()) {
                            btn_commit.setBackgroundResource(R.drawable.bg_btn_login_teacher_selected);
                        } else {
                            btn_commit.setBackgroundResource(R.drawable.bg_btn_login_selected);
                        }
                        btn_commit.setTextColor(getResources().getColor(R.color.white));
                        btn_commit.setClickable(true);
                    }
                }else {
                    btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_composition_nocommit));
                    btn_commit.setTextColor(getResources().getColor(R.color.black_333));
                    btn_commit.setClickable(false);
                }
            }
        });
    }

    public void countDownThree() {
        // intervalRange(0, 3, 0, 1, SECONDS) emits 0, 1 and 2 at 0 s, 1 s and 2 s and then
        // completes. That hides the tips about two seconds after the call, on the main thread.
        timeDisposable = Observable.intervalRange(0,3,0,1,
                TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        //倒计时完成
                        tv_tips.setVisibility(View.GONE);
                        timeDisposable.dispose();
                    }
                }).subscribe();
    }

    @Override
    @OnClick({R.id.btn_commit,R.id.img_back_composition})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                // Checks the untrimmed text, so text made only of spaces passes this check.
                if (TextUtils.isEmpty(ed_content.getText().toString())){
                    showToast("请输入你要批改的作文");
                } else {
                    //已经输出了作文，
                    showCommit();
                }
                break;
            case R.id.img_back_composition:
                //点击顶部的返回
                showOnback();
                break;
        }
    }

    public void showCommit(){
        View view = getLayoutInflater().inflate(R.layout.pop_composition_commit, null);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        if(isTeacher()) {
            tv_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
        }
        // The last argument makes the popup focusable so it receives touches. Outside touches do
        // not dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        // A transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        // Every dismissal path restores full window opacity, which undoes the 0.6 dim applied
        // before showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        tv_commit.setOnClickListener(v -> {
            //使用youdao 批改作文功能，批改完后，将作文批改结果写入到服务器
            try {
                // The dialog is shown before the request starts. commitComposition returns at once
                // because the network call runs on its own thread, so the popup is dismissed while
                // the dialog stays until a callback dismisses it.
                showDialog();
                commitComposition();
            } catch (IOException e) {
                e.printStackTrace();
            }
            popupWindow.dismiss();
        });

        tv_cancel.setOnClickListener(v -> {
            //点击取消
            popupWindow.dismiss();
        });

        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(tv_words_count, Gravity.CENTER, 0, 0);
    }


    public void showOnback(){
        View view = getLayoutInflater().inflate(R.layout.pop_composition_back, null);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        if(isTeacher()) {
            tv_commit.setTextColor(getResources().getColor(R.color.teacher_blue));
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        tv_commit.setOnClickListener(v -> {
            //点击确定
            popupWindow.dismiss();
            // Only the confirm button in this popup finishes the activity.
            finish();
        });

        tv_cancel.setOnClickListener(v -> {
            //点击取消
            popupWindow.dismiss();
        });

        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(tv_words_count, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity window behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    //////////////////////////处理words/////////////////////////////////////
    public boolean isChinese(char c) {
        // True only for characters from U+4E00 to U+9FA5 inclusive.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }


    public void commitComposition() throws IOException {
        Map params = new HashMap();
        String q = ed_content.getText().toString();
        // q paras 为作文的内容
        String grade = "default";
        // Grade codes map to service grade names, and unknown codes keep "default". switch on a
        // String calls hashCode, so graden must not be null here.
        switch (graden){
            case "0":
                grade = "junior";
                break;
            case "1":
                grade = "high";
                break;
            case "2":
                grade = "default";
                break;
            case "3":
                grade = "elementary";
                break;
        }

        // salt is in milliseconds and curtime in seconds, taken from two separate clock reads.
        // Both feed the signature and are sent as fields.
        String salt = String.valueOf(System.currentTimeMillis());
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("curtime", curtime);
        // The signature input is APP_KEY, the shortened text, salt, curtime and APP_SECRET, in
        // that order. Its SHA-256 hex form is sent as sign, and signType "v3" labels that scheme.
        String signStr = APP_KEY + truncate(q) + salt + curtime + APP_SECRET;
        String sign = getDigest(signStr);
        params.put("appKey", APP_KEY);
        params.put("q", q);
        params.put("grade", grade);
        params.put("salt", salt);
        params.put("sign", sign);
        params.put("signType", "v3");


        // The HTTP call runs off the main thread because Android forbids network access on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestForHttp(YOUDAO_URL, params);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only an IOException is reported to the user, and the report is posted back
                    // to the UI thread.
                    runOnUiThread(() -> {
                        dismissDialog();
                        showToast("提交失败");
                    });
                }
            }
        }).start();
    }

    public void requestForHttp(String url,Map<String,String> params) throws IOException {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        List param = new ArrayList();

        // Every map entry becomes one form field, and the whole form is URL-encoded as UTF-8.
        for (String key : params.keySet()) {
            String value = params.get(key);
            param.add(new BasicNameValuePair(key, value));
        }

        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(param, "UTF-8");
        httpPost.setEntity(entity);
        HttpResponse httpResponse = httpClient.execute(httpPost);
        // Reads the first Content-Type header. The body is parsed only when that value is not
        // exactly "audio/mp3".
        String contentType = httpResponse.getHeaders("Content-Type")[0].getValue();
        if (!"audio/mp3".equals(contentType)) {
            String result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            //处理返回的result的数据
            youdaoResult = new Gson().fromJson(result,YoudaoResult.class);
            if (youdaoResult != null && youdaoResult.getResult() != null
                    && youdaoResult.getResult().getEssayFeedback() != null){
                // Only the sentence-level feedback list is serialized back to JSON and uploaded.
                // uploadTxt is started from this worker thread.
                uploadTxt(new Gson().toJson(youdaoResult.getResult().getEssayFeedback().getSentsFeedback()));
            }else {
                // Any missing level in the reply chain (result or essayFeedback) ends the flow
                // with an error toast instead of an upload.
                runOnUiThread(() -> {
                    dismissDialog();
                    showToast("作文批改异常，请检查并重新提交");
                });
            }

        }

    }


    public String getDigest(String string) {
        if (string == null) {
            return null;
        }
        char hexChars[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // getBytes uses the platform default charset, so the hash depends on that encoding.
        byte[] btInput = string.getBytes();
        try {
            MessageDigest mdInst = MessageDigest.getInstance("SHA-256");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The byte is widened to int with sign extension, and masking with 0xf keeps one
                // nibble. For byte -1 (0xFF) both nibbles are 15, giving "FF". 32 digest bytes
                // give 64 uppercase hex characters.
                str[k++] = hexChars[byte0 >>> 4 & 0xf];
                str[k++] = hexChars[byte0 & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            // Returns null when SHA-256 is unavailable, and that null is then sent as the sign
            // field.
            return null;
        }
    }


    public String truncate(String input) {
        if (input == null) {
            return null;
        }
        int len = input.length();
        // Text of 20 UTF-16 units or fewer is used whole.
        if (len <= 20) {
            return input;
        }
        // Longer text becomes its first 10 units, its length, and its last 10 units. A 25-unit
        // text gives units 0–9, then "25", then units 15–24.
        return input.substring(0, 10) + len + input.substring(len - 10, len);
    }



    @Override
    public void onBackPressed() {
        // The back key opens the leave-confirmation popup instead of closing the screen directly.
        showOnback();
    }


    /////////////////////////////上传作文到服务器端/////////////////////////////////////

    //将作文批改结果进行上传
    public void uploadTxt(String txt){
        //创建文件
        FileUtils.writeText(ObsUpLoadUtils.txtPath,txt);
        // The remote object path is built from the user id and a millisecond timestamp, so each
        // upload gets a new .txt name.
        String microPath = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() + "/translate/article/details/"
                + System.currentTimeMillis() + ".txt";
        ObsMgr.getInstance().uploadPresigned(this, "taskID", ObsUpLoadUtils.txtPath, "OTHER", "OTHER",String.valueOf(GlobalVariable.getLoginUser().getId()), microPath, new OnUploadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                // Without a local picture the flow goes straight to addComposition. Otherwise the
                // image is uploaded first.
                if (TextUtils.isEmpty(picPath)){
                    //没有图片可以上传，将作文详情上传到服务器端
                    addComposition();
                }else {
                    //进行图片上传
                    uploadPic();
                }

            }

            @Override
            public void onFailed() {
                // An upload failure ends the flow here. No server record is created.
                dismissDialog();
                showToast("提交失败");
            }
        });
    }

    private void uploadPic() {
        // Uses the same user-based prefix as the text upload, under pic/ with a .jpg name.
        String microPath = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() + "/translate/article/pic/"
                + System.currentTimeMillis() + ".jpg";
        ObsMgr.getInstance().uploadPresigned(this, "taskID", picPath, "OTHER", "RICH_TEXT",String.valueOf(GlobalVariable.getLoginUser().getId()), microPath, new OnUploadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
                //将作文详情和原图上传到服务器端
                addComposition();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("提交失败");
            }
        });

    }

    /////////////////////////////请求服务器端接口进行作文提交///////////////////////////////////////////
    public void addComposition(){

        Map map = new HashMap<>();
        map.put("authorId",""+ GlobalVariable.getLoginUser().getId());
        map.put("originalText",ed_content.getText().toString());
        // The detail and image URLs are read from preferences under the keys txtUrl and picUrl.
        // This class never writes those keys.
        map.put("detail",RxSPTool.getString(this, "txtUrl"));
        // Scores arrive as strings and are sent as whole-number strings through toInt.
        map.put("totalScore",toInt(youdaoResult.getResult().getTotalScore()));
        map.put("fullScore",toInt(youdaoResult.getResult().getFullScore()));
        map.put("wordScore",toInt(youdaoResult.getResult().getMajorScore().getWordScore()));
        map.put("grammarScore",toInt(youdaoResult.getResult().getMajorScore().getGrammarScore()));
        map.put("structureScore",toInt(youdaoResult.getResult().getMajorScore().getStructureScore()));
        map.put("topicScore",toInt(youdaoResult.getResult().getMajorScore().getTopicScore()));
        // Sends the raw grade code from the intent, not the mapped grade name.
        map.put("garden",graden);
        map.put("essayAdvice",youdaoResult.getResult().getEssayAdvice());
        if (TextUtils.isEmpty(picPath)){
            map.put("originalImage","");
        }else {
            map.put("originalImage",RxSPTool.getString(this, "picUrl"));
        }

        request(ApiProvider.getInstance(this).DFService.addComposition(SetParamsUtil.getRequestBodyfromParam(this,map)), new BaseSubscriber<CompositionDetailResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onNext(CompositionDetailResponse response) {
                super.onNext(response);
                dismissDialog();
                // On success the new record's id is passed to the report screen, and this screen
                // closes.
                Intent intent = new Intent(CompositionDetailActivity.this,CompositionReportActivity.class);
                intent.putExtra("_id",response.getRows().getId());
                startActivity(intent);
                finish();

            }
        });
    }

    public String toInt(String str){
        BigDecimal bigDecimal = new BigDecimal(str);
        // intValue truncates toward zero, so "87.6" becomes "87" and "-1.5" becomes "-1". Null
        // throws NullPointerException and non-numeric text throws NumberFormatException.
        return ""+bigDecimal.intValue();
    }
}
