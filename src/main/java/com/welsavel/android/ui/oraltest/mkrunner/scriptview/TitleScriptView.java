/*
 * Shows a title step as up to two lines of text split from one string and plays common audio,
 * while the lifecycle and speech callbacks do nothing.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.api.ITitleScriptView;

public class TitleScriptView extends BaseScriptView implements ITitleScriptView {

    @BindView(R.id.content)
    TextView contentTxt;
    @BindView(R.id.content1)
    TextView contentTxt1;

    public TitleScriptView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mokao_title_scriptview;
    }

    @Override
    public void init() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void finishWork() {

    }

    /**
     * Splits text on the literal "</br>" marker: part one goes to contentTxt, part two to
     * contentTxt1, further parts are dropped. Null or empty text leaves both views as they were,
     * and a single part leaves contentTxt1 unchanged.
     */
    @Override
    public void showContent(String text) {
        if (!StringUtils.isEmpty(text)) {
            String[] transText = text.split("</br>");
            if (transText.length > 1) {
                contentTxt.setText(transText[0]);
                contentTxt1.setText(transText[1]);
            } else {
                // split drops trailing empty parts, so text "</br>" yields an empty array and
                // contentTxt is cleared.
                contentTxt.setText(transText.length > 0 ? transText[0] : "");
            }

        }
    }

    @Override
    public void play(String mp3FileName) {
        super.playCommonAudio(mp3FileName);
    }
}
