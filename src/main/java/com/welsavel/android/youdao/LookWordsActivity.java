/*
 * Looks up an English word through the Youdao translation SDK, shows its meanings and phonetics,
 * plays UK or US pronunciation audio, and keeps a deduplicated search history in shared
 * preferences. initViewAndData restores the history from JSON, sets up the history grid and the
 * meaning list, and registers the input and playback listeners. lookWords sends the query and, on
 * the main thread, fills the meaning list, appends to and saves the history, and switches from the
 * history panel to the result panel. Both pronunciation rows call playVoice, which reads the audio
 * URLs stored by the last lookup. The list field is shared by the history adapter, the lookup
 * callback and the delete action.
 */
package com.welsavel.android.youdao;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.LookWordsAdapter;
import com.welsavel.android.adapter.SearchLookWordsListAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.youdao.bean.SearchList;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LookWordsActivity extends BaseDbActivity implements View.OnClickListener {

    /**
     * Source and target languages are resolved by their Chinese display names, giving English to
     * Chinese.
     */
    Language langFrom = LanguageUtils.getLangByName("英文");
    Language langTo = LanguageUtils.getLangByName("中文");
    @BindView(R.id.btn_tran)
    Button btn_tran;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_tip)
    RecyclerView recyclerView_tip;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.img_tran1)
    ImageView img_tran1;
    @BindView(R.id.img_tran2)
    ImageView img_tran2;
    @BindView(R.id.ll_play_uk)
    LinearLayout ll_play_uk;
    @BindView(R.id.ll_play_uss)
    LinearLayout ll_play_uss;

    boolean voiceType = true;//true: uk,false: uss

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; the
     * lookup callback uses it to update views.
     */
    Handler handler = new Handler();

    /**
     * Pronunciation URLs from the last lookup; both must be non-empty before anything plays.
     */
    String voiceUK = "";
    String voiceUss = "";

    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * History wrapper that is serialized to JSON; list is the live backing list of the history
     * grid adapter.
     */
    SearchList searchList = new SearchList();
    List<String> list = new ArrayList<>();

    /**
     * Meanings of the current word, backing the meaning list adapter.
     */
    List<String> listTips = new ArrayList<>();

    SearchLookWordsListAdapter searchLookWordsListAdapter;

    LookWordsAdapter lookWordsAdapter;

    TranslateParameters tps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_words;
    }

    @Override
    public void initViewAndData() {
        // The stored value is empty after the history is deleted, so a later launch skips
        // restoring it; the literal "null" is also treated as no history.
        String lookword_history = RxSPTool.getString(this, "lookword_history");
        if(!TextUtils.isEmpty(lookword_history) && !lookword_history.equals("null")){
            ll_search.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Parses the saved JSON into the wrapper; its entries are then appended to the list
            // the adapter will wrap and deduplicated in place.
            searchList = new Gson().fromJson(lookword_history,SearchList.class);
            list.addAll(searchList.getList());
            listRemoveEqual(list);
        }
        if(isTeacher()){
            btn_tran.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tran_teacher));
        }
        searchLookWordsListAdapter = new SearchLookWordsListAdapter(R.layout.item_lookwords_content,list);
        recyclerView.setAdapter(searchLookWordsListAdapter);

        lookWordsAdapter = new LookWordsAdapter(R.layout.adapter_lookword,listTips);
        recyclerView_tip.setLayoutManager(new LinearLayoutManager(LookWordsActivity.this));
        recyclerView_tip.setAdapter(lookWordsAdapter);

        // History entries are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(gridLayoutManager);

        searchLookWordsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history entry puts it back in the input and repeats the lookup.
                ed_search.setText(list.get(position));
                lookWords();
                hideKeyboard();
            }
        });
        setCenterText("查词");
        tps = new TranslateParameters.Builder()
                .source("ydtranslate-demo")
                .from(langFrom)
                .to(langTo)
                .build();


        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer arg0) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        });

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input switches back to the history panel; typing text does not
                // switch panels by itself.
                if(ed_search.getText().toString().length() == 0){
                    ll_search.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Resets the player to its idle state so the next playVoice can set a new data source, and
        // returns both speaker icons to their inactive image.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.reset();

                img_tran1.setImageResource(R.mipmap.ic_tran_voice_n);
                img_tran2.setImageResource(R.mipmap.ic_tran_voice_n);
            }
        });
    }







    @OnClick({R.id.btn_tran,R.id.tv_delete,R.id.ll_play_uk,R.id.ll_play_uss})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_tran://查词
                lookWords();
                hideKeyboard();
                break;
            // Empties the shared history list, drops the wrapper and stores an empty string, so
            // both the grid and the saved value become empty.
            case R.id.tv_delete://删除搜索历史
                recyclerView.setVisibility(View.GONE);
                rl_search.setVisibility(View.GONE);
                rl_search.setVisibility(View.VISIBLE);
                list.clear();
                searchList = null;
                searchLookWordsListAdapter.notifyDataSetChanged();
                RxSPTool.putString(this, "lookword_history","");
                break;
            case R.id.ll_play_uk:
                // Nothing plays until a lookup has supplied both URLs, even though only one accent
                // is requested.
                if(TextUtils.isEmpty(voiceUK) || TextUtils.isEmpty(voiceUss))
                    return;
                // voiceType is set before playVoice reads it; the active icon depends on
                // isTeacher, and the other icon is reset.
                voiceType = true;
                playVoice();
                if(isTeacher()){
                    img_tran1.setImageResource(R.mipmap.ic_tran_voice_teacher);
                }else {
                    img_tran1.setImageResource(R.mipmap.ic_tran_voice);
                }
                img_tran2.setImageResource(R.mipmap.ic_tran_voice_n);
                break;
            case R.id.ll_play_uss:
                if(TextUtils.isEmpty(voiceUK) || TextUtils.isEmpty(voiceUss))
                    return;
                voiceType = false;
                playVoice();
                if(isTeacher()){
                    img_tran2.setImageResource(R.mipmap.ic_tran_voice_teacher);
                }else {
                    img_tran2.setImageResource(R.mipmap.ic_tran_voice);
                }
                img_tran1.setImageResource(R.mipmap.ic_tran_voice_n);
                break;
        }
    }

    public void lookWords(){
        // Empty input shows a prompt and sends no request.
        if(ed_search.getText().toString().length() == 0){
            showToast("请输入需翻译内容");
            return;
        }

        Translator translator = Translator.getInstance(tps);

        // Every lookup reuses the same request id string; the result arrives in the callback
        // below, not as a return value.
        translator.lookup(ed_search.getText().toString(), "requestId", new TranslateListener() {

            @Override
            public void onResult(Translate result, String input, String requestId) {
                // The SDK callback is posted through the handler so the views below are updated on
                // the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ll_play_uk.setVisibility(View.VISIBLE);
                        ll_play_uss.setVisibility(View.VISIBLE);

                        // The URLs are stored before the explains check, so even a word with no
                        // meanings replaces the previous audio.
                        voiceUK = result.getUKSpeakUrl();
                        voiceUss = result.getUSSpeakUrl();
                        // A null explains list is treated as an unknown word: a toast is shown and
                        // the panels stay as they were, apart from the play rows made visible
                        // above.
                        if(result.getExplains() != null){
                            listTips.clear();
                            String text = "";
                            for (int i = 0;i < result.getExplains().size();i++){
                                text = text + result.getExplains().get(i)+"\n";
                                listTips.add(result.getExplains().get(i));
                            }
                            lookWordsAdapter.notifyDataSetChanged();
                            tv_result.setText(result.getQuery());
                            // The query is appended and then deduplicated, so a repeated word
                            // keeps its earlier position and its new copy is removed.
                            list.add(result.getQuery());
                            listRemoveEqual(list);
                            if(list !=null && list.size() > 0){
                                if(searchList == null){
                                    searchList = new SearchList();
                                }
                                searchList.setList(list);
                            // The whole history is rewritten after every lookup that returns
                            // meanings.
                            RxSPTool.putString(LookWordsActivity.this, "lookword_history",new Gson().toJson(searchList));
                            }
                            searchLookWordsListAdapter.notifyDataSetChanged();
                            tv_type1.setText("英["+result.getUkPhonetic()+"]");
                            tv_type2.setText("美["+result.getUsPhonetic()+"]");
                            ll_search.setVisibility(View.VISIBLE);
                            rl_search.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            // A play row is hidden when its phonetic text is empty, even though
                            // its URL may still be set.
                            if(TextUtils.isEmpty(result.getUkPhonetic())){
                                ll_play_uk.setVisibility(View.GONE);
                            }
                            if(TextUtils.isEmpty(result.getUsPhonetic())){
                                ll_play_uss.setVisibility(View.GONE);
                            }
                        }else {
                            showToast("未查询到该单词");
                        }

                    }
                });
            }

            @Override
            public void onError(TranslateErrorCode error, String requestId) {
                // 查询发生错误时会调用该函数
            }

            @Override
            public void onResult(List<Translate> arg0, List<String> arg1, List<TranslateErrorCode> arg2,
                                 String arg3) {

            }

        });
    }

    //播放音频
    public void playVoice(){
        // Both URLs are required whatever voiceType is; a tap during playback is ignored, so the
        // other accent cannot interrupt it.
        if(TextUtils.isEmpty(voiceUK) || TextUtils.isEmpty(voiceUss))
            return;
        if(mediaPlayer.isPlaying())
            return;
        try {
            if(voiceType){
                mediaPlayer.setDataSource(voiceUK);
            }else {
                mediaPlayer.setDataSource(voiceUss);
            }
            // prepare is synchronous, so start below runs only on a stream that is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // Resetting after a failed load returns the player to idle, so a later setDataSource
            // is accepted.
            mediaPlayer.reset();
            return;
        }
        mediaPlayer.start();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when the input service is active and a focused view has a
        // window token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * list集合去重复
     **/
    public List<String> listRemoveEqual(List<String> list) {
        // Keeps the first copy of each string and removes later ones, scanning j downwards so a
        // removal never shifts an index still to be checked. For example, [a, b, a, c, b] loses
        // index 2 when i is 0, giving [a, b, c, b], then index 3 when i is 1, giving [a, b, c].
        for (int i = 0; i < list.size() - 1; i++) {
            int n = list.size() - 1;
            for (int j = n; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped, reset and released so its native resources are freed along with
        // the activity.
        if(mediaPlayer !=null){
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }
}
