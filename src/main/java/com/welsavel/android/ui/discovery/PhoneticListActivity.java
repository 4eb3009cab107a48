/*
 * Shows the phonetic items of one category in a two-column grid, loads them from a list service
 * filtered by the type extra, and plays each item's sound. A tap on an item opens
 * PhoneticDetailActivity, first asking for storage and recording permissions through
 * showQuanXianTips when they are missing. A tap on the voice area plays the item's audio URL with
 * MediaPlayer or, when that URL is empty, synthesizes the item's title with Youdao speech
 * synthesis and plays the cached file through AudioMgr. speakUrl and text carry the chosen item
 * between the click handler, playVoice and the synthesis listener, and onDestroy drops pending
 * posts and releases the player.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.PhoneticListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.PhoneticListBean;
import com.welsavel.android.api.response.PhoneticListResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.youdao.AudioMgr;
import com.youdao.sdk.app.Language;
import com.youdao.speechsynthesizer.online.TTSErrorCode;
import com.youdao.speechsynthesizer.online.TTSResult;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerListener;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

/**
 * 音标学习单元列表
 */

public class PhoneticListActivity extends BaseDbActivity {
    @BindView(R.id.recyview)
    RecyclerView recyview;
    PhoneticListAdapter phoneticListAdapter;
    /**
     * Both come from the launching intent: titlename becomes the header text and type the filter
     * value of the list request.
     */
    String titlename = "";
    String type = "";
    /**
     * speakUrl and text hold the sound of the last tapped item: its audioUrl and title, or after
     * synthesis a file URI of the cached speech.
     */
    String speakUrl = "";
    String text = "";
    /**
     * The same list instance the adapter holds, so positions reported by the adapter index
     * straight into it; rows are only ever appended.
     */
    List<PhoneticListBean> mList = new ArrayList<>();
    /**
     * One player is reused for every URL; onDestroy releases it and sets the field to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    YoudaoSpeechSynthesizerParameters tps;
    YoudaoSpeechSynthesizer youdaoSpeechSynthesizer;
    /**
     * True from the start of a synthesis request until its result or error arrives.
     */
    boolean isSynthesizing = false;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity; the
     * synthesis listener uses it to move its result onto that thread.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonetic_list;
    }

    @Override
    public void initViewAndData() {
        titlename = getIntent().getStringExtra("titlename");
        type = getIntent().getStringExtra("type");
        setCenterText(titlename);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(PhoneticListActivity.this, 2);
        recyview.setLayoutManager(gridLayoutManager);
        phoneticListAdapter = new PhoneticListAdapter(this, mList);
        phoneticListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both permissions must already be granted to open the detail screen at once;
                // otherwise the type 3 popup asks for exactly these two, and the detail screen
                // opens only when every one of them is granted.
                if (!XXPermissions.isGranted(PhoneticListActivity.this, Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isAllGrand) {
                            if (isAllGrand) {
                                Intent intent=new Intent(PhoneticListActivity.this,PhoneticDetailActivity.class);
                                // The tapped PhoneticListBean travels as the data extra, using the
                                // position captured from the outer click.
                                intent.putExtra("data", mList.get(position));
                                startActivity(intent);
                            }
                        }
                    }, 3);
                    return;
                } else {
                    Intent intent=new Intent(PhoneticListActivity.this,PhoneticDetailActivity.class);
                    intent.putExtra("data", mList.get(position));
                    startActivity(intent);
                }
            }
        });

        phoneticListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_voice child plays sound; the item's URL and title are copied into
                // fields first because playVoice and the synthesis listener read them from there,
                // so every tap reloads them and an item without a URL is synthesized again on each
                // tap.
                if (view.getId() == R.id.ll_voice) {
                    PhoneticListActivity.this.speakUrl = mList.get(position).getAudioUrl();
                    PhoneticListActivity.this.text = mList.get(position).getTitle();
                    playVoice();
                }
            }
        });
        recyview.setAdapter(phoneticListAdapter);

        phoneticSymbollist(type);
    }

    public void playVoice() {
        // An item whose audioUrl is null or empty is spoken from its title: for example audioUrl
        // "" with title "cat" goes to synthesizecache and ends in AudioMgr without touching
        // mediaPlayer.
        if (TextUtils.isEmpty(speakUrl)) {
            synthesizecache();
        } else {
            // Stopping first lets a new tap cut off a sound that is still playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                // reset returns the player to its idle state, the only state in which
                // setDataSource is accepted, so it is needed for every play after the first.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(PhoneticListActivity.this.speakUrl);
                // prepareAsync loads the source in the background and playback starts once it is
                // ready to play.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void synthesizecache() {
        // New parameters are built on every call with an American English voice, and the output
        // goes to a youdao folder in external storage under the file name abc; the outcome arrives
        // in listener rather than here, and the request id is always the same string.
        isSynthesizing = true;
        tps = new YoudaoSpeechSynthesizerParameters.Builder()
                .source("youdaotts")
                .timeout(12000) // 设置连接超时，单位毫秒
                .lanType(Language.getLanguageByName("英文（美国）").getCode())//设置合成语言及音区
                .voice("0")
                .speed(0.7f) //设置语速
                .volume(1.0f)  //设置音量
                .filePath(Environment.getExternalStorageDirectory().toString() + "/youdao/")
                .fileName("abc")
                .build();
        youdaoSpeechSynthesizer = YoudaoSpeechSynthesizer.getInstance(tps);
        youdaoSpeechSynthesizer.synthesizeAndCache(text, listener, "requestid");
    }

    /**
     * Callbacks for synthesizecache. onResult hands its work to handler so that speakUrl changes
     * and playback starts on the handler's thread; the file prefix turns the plain path into a URI
     * for AudioMgr.
     */
    YoudaoSpeechSynthesizerListener listener = new YoudaoSpeechSynthesizerListener() {
        public void onResult(final TTSResult ttsResult, String text, int voiceDuration, String requestId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // TTSResult.getSpeechFilePath ()返回合成文件的路径地址
                    PhoneticListActivity.this.speakUrl = "file://" + ttsResult.getSpeechFilePath();
                    isSynthesizing = false;
                    playYouDaoVoice();
                }
            });

        }

        // 当系统发生错误时会调用此函数
        public void onError(TTSErrorCode ttsErrorCode, String text, int voiceDuration, String requestId) {
            // Only the flag is cleared and a toast is shown; nothing is played.
            isSynthesizing = false;
            showToast("播放原音失败");
        }
    };

    /**
     * Plays the synthesized file through AudioMgr rather than mediaPlayer, so the stop in
     * playVoice does not reach this sound; both callbacks are left empty.
     */
    public void playYouDaoVoice() {
        if (!TextUtils.isEmpty(speakUrl)) {
            AudioMgr.startPlayVoice(speakUrl, new AudioMgr.SuccessListener() {
                @Override
                public void success() {

                }

                @Override
                public void playover() {

                }
            });
        }
    }

    //按音标类型请求列表
    private void phoneticSymbollist(String typeId) {
        // The request filters on column type equal to typeId, with no sort, page 0 and page size
        // 100, so one page of up to 100 items is asked for; the body sent is built by
        // getParamsBody from these same condition, sort and paging values.
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> condition = new ArrayList<>();
        //按类型筛选
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("type");
        conditionBean.setValue(typeId);
        conditionBean.setOperator("eq");
        condition.add(conditionBean);
        paramsBody.setCondition(condition);

        paramsBody.setCurrentPage(0);
        paramsBody.setPageSize(100);
        ArrayList<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        paramsBody.setSort(sort);
        new HashMap<>();
        request(ApiProvider.getInstance(PhoneticListActivity.this).DFService.phoneticSymbollist(SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(condition, sort, 0, 100))), new BaseSubscriber<PhoneticListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PhoneticListResponse baseEntry) {
                super.onNext(baseEntry);
                // A non-empty page is appended to mList and the grid is refreshed; a null or empty
                // page leaves the grid unchanged, and errors are left to BaseSubscriber.
                if (baseEntry.getRows().getPageData() != null && baseEntry.getRows().getPageData().size() > 0) {
                    mList.addAll(baseEntry.getRows().getPageData());
                    phoneticListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Gets true only after every requested permission is granted, and false on cancel, on a
     * partial grant or on a permanent denial.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isAllGrand);
    }

    /**
     * Shows a full-screen, focusable popup that explains why permissions are needed, then requests
     * them when the user confirms. type picks both the text and the permission set: 0 camera and
     * storage, 1 or 2 camera, 3 storage and recording, and any other value, negatives included,
     * storage only, so 4 and unknown values differ only in their text.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = contentView.findViewById(R.id.title);
        String quanxianStr = "";
        switch (type) {
            case 0: //相机 存储
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                        "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1://相机
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                        "相机权限：用于图片识别作文评测";
                break;
            case 2://相机
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                        "相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3://录音 储存
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                        "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4: //存储
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                        "文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
            default:
                quanxianStr = "应用需要获取您的相关权限，是否确定授予权限？\n";
                break;
        }
        title.setText(quanxianStr);
        // 创建PopupWindow实例
        PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports false before the popup closes.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the system permission request starts.
                popupWindow.dismiss();
                if (type == 0) {//相机 储存
                    XXPermissions.with(PhoneticListActivity.this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {

                                    // Only a full grant reports true and stores a flag in shared
                                    // preferences; types 0, 1 and 2 all write the same camera key.
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        //保存本地
                                        RxSPTool.putString(PhoneticListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A denial that is not permanent invokes no callback, so the
                                    // caller hears nothing; a permanent one reports false and
                                    // opens the app's permission settings.
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(PhoneticListActivity.this.getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (type > 0 && type <= 2) {
                    XXPermissions.with(PhoneticListActivity.this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {

                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        //保存本地
                                        RxSPTool.putString(PhoneticListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(PhoneticListActivity.this.getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else {
                    if (type == 3) { //录音 储存
                        XXPermissions.with(PhoneticListActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .permission(Permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {

                                        // Type 3 writes its own recording-and-storage key, and
                                        // every other type in the last branch writes the storage
                                        // key.
                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            //保存本地
                                            RxSPTool.putString(PhoneticListActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                        } else {
                                            quanXianCallBack.onResult(false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            quanXianCallBack.onResult(false);
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(PhoneticListActivity.this.getApplicationContext(), permissions);
                                        }
                                    }
                                });
                    } else {
                        XXPermissions.with(PhoneticListActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {

                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            //保存本地
                                            RxSPTool.putString(PhoneticListActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                        } else {
                                            quanXianCallBack.onResult(false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            quanXianCallBack.onResult(false);
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(PhoneticListActivity.this.getApplicationContext(), permissions);
                                        }
                                    }
                                });
                    }
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);

        // The listener is empty, so closing the popup by an outside touch or the back key, rather
        // than by a button, never calls quanXianCallBack.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {

            }
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any posted synthesis result so playYouDaoVoice cannot start after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            // release frees the player's native resources; the field is nulled afterwards so the
            // released player is not kept.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
