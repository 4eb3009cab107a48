/*
 * Full-screen loading screen that makes sure the current paper's files are on disk, then routes
 * the user to the next oral-test screen. On creation it asks MKDownloader to check the paper held
 * by EntranceHelper and reacts to each callback by updating the progress bar, finishing, or
 * calling jumpOut. jumpOut parses the paper XML into sections, stores them on the shared paper
 * and, guided by the isZXLX extra and the task JSON in the paper's data, opens one section, a
 * chosen mode, or a picker screen.
 */
package com.welsavel.android.ui.oraltest.entrance.load;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;
import com.welsavel.android.ui.oraltest.xml.parser.XMLParser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MKLoadingActivity extends AppCompatActivity {
    @BindView(R.id.talkentrance_bg)
    ImageView mEntranceBg;
    @BindView(R.id.talk_entrance_download_text)
    TextView mEntranceDownloadText;
    @BindView(R.id.talk_entrance_progress_bar)
    ProgressBar mEntranceProgressBar;

    //下载需要使用到的变量
    private MKDownloader mkDownloader;
    /**
     * Cleared once an existing zip starts extracting, so back presses are ignored from then on.
     */
    private boolean mCanBeBack = true;
    private boolean isCanceled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mokao_loading_activity);
        ButterKnife.bind(this);

        initViewAndData();
    }

    public void initViewAndData() {
        mkDownloader = new MKDownloader();
        // Setting progress to 100 in the callbacks therefore fills the bar.
        mEntranceProgressBar.setMax(100);

        initBgAndProgressBar();
        checkResource();
    }

    private void initBgAndProgressBar() {
        List<Integer> list = new ArrayList<>();
        List<Drawable> progressBarList = new ArrayList<>();
        list.add(com.welsavel.android.R.mipmap.mokao_load_bg);
        list.add(com.welsavel.android.R.mipmap.mokao_load_bg);
        progressBarList.add(getResources().getDrawable(com.welsavel.android.R.drawable.mokao_loading_progress_bar_red));
        progressBarList.add(getResources().getDrawable(com.welsavel.android.R.drawable.mokao_loading_progress_bar_yellow));
        // Math.random() is below 1, so r is 0 or 1 for two entries; the same index picks from both
        // lists, keeping a background paired with its bar colour.
        int r = (int) (Math.random() * (list.size()));
        mEntranceBg.setBackgroundResource(list.get(r));
        mEntranceProgressBar.setProgressDrawable(progressBarList.get(r));
    }

    private void checkResource() {
        mkDownloader.check(EntranceHelper.getOriginalPaper(), new OnLoadResultCallback() {
            @Override
            public void onHasResource() {
                // Files are already extracted, so the bar jumps to full and the flow moves on
                // right away.
                mEntranceProgressBar.setProgress(100);
                jumpOut();
                finish();
            }

            @Override
            public void onNeedUnZip() {
                mEntranceProgressBar.setProgress(100);
                mCanBeBack = false;
            }

            @Override
            public void onUnZipSuccess() {
                jumpOut();
                finish();
            }

            @Override
            public void onUnZipFailed() {
                Toast.makeText(MKLoadingActivity.this, "资源解压失败", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onProgress(int p) {
                mEntranceProgressBar.setProgress(p);
            }

            // A failed download closes the screen without a message, unlike a failed extraction.
            @Override
            public void onDownloadFailed() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The close button below skips this check, so it can still close the screen during
        // extraction.
        if (mCanBeBack) {
            isCanceled = true;
            if (null != mkDownloader) {
                mkDownloader.cancel();
            }
            finish();
        }
    }

    private void jumpOut() {
        boolean isZXLX = getIntent().getBooleanExtra("isZXLX",false);
        // Reads the sections from the extracted XML; a null or empty result means the files are
        // unusable, and the screen says so and closes.
        List<PaperSectionInfo> sectionList = XMLParser.parsePaperXml(MKPathUtil.getPaperXmlPath(EntranceHelper.getOriginalPaper().bookID, EntranceHelper.getOriginalPaper().paperID));
        if (null != sectionList && sectionList.size() != 0) {
            Gson gson = new Gson();
            // data holds task JSON; when it is null or empty Gson yields null, but taskBean is
            // only read in branches where data is non-empty.
            EvaluatTaskBean taskBean = gson.fromJson(
                    EntranceHelper.getOriginalPaper().data,
                    EvaluatTaskBean.class);
            if (null != sectionList && sectionList.size() > 0) {
                EntranceHelper.saveSectionInfo(sectionList);
                    if (isZXLX){
                        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                            for (PaperSectionInfo paperSectionInfo : EntranceHelper.getOriginalPaper().sectionList) {
                                // Starts the first section whose title appears in the task's
                                // completion description; if none matches, nothing is opened and
                                // the screen still finishes through its caller.
                                if (taskBean.getCompletionMethodDepict().contains(paperSectionInfo.title)){
                                    doMKSection(paperSectionInfo.id, paperSectionInfo.type);
                                    break;
                                }
                            }
                        }else{
                            EntranceHelper.jumpToSelectSection(this);
                        }
                    }else {
                        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
                            // Mode 1 when the description contains the first marker, 0 when it
                            // contains the second; with neither, no screen is opened.
                            if (taskBean.getCompletionMethodDepict().contains("考试模式"))
                            EntranceHelper.jumpToDoMK(this, EntranceHelper.getOriginalPaper(), 1, 0);
                            else if(taskBean.getCompletionMethodDepict().contains("练习模式"))
                                EntranceHelper.jumpToDoMK(this, EntranceHelper.getOriginalPaper(), 0, 0);
                        } else {
                            EntranceHelper.jumpToSelectMode(this);
                        }
                    }

            } else {
                finish();
            }
        } else {
            Toast.makeText(this, "资源加载异常,请联系管理员", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Builds a paper holding just the section with the given id, stamped with the type passed in,
     * and starts it with mode 0 and sectionMode 1. If no id matches, an empty PaperSectionInfo is
     * added instead.
     */
    private void doMKSection(String usingSection, SectionType type) {
        PaperSectionInfo section = new PaperSectionInfo();
        for (PaperSectionInfo paperSectionInfo : EntranceHelper.getOriginalPaper().sectionList) {
            if (TextUtils.equals(usingSection, paperSectionInfo.id)) {
                paperSectionInfo.type = type;
                section = paperSectionInfo;
                break;
            }
        }

        PaperInfo paperInfo = new PaperInfo();
        paperInfo.bookID = EntranceHelper.getOriginalPaper().bookID;
        paperInfo.bookName = EntranceHelper.getOriginalPaper().bookName;
        // usingSection carries the section id instead of the whole-paper marker set in
        // EntranceHelper.enter.
        paperInfo.usingSection = usingSection;
        paperInfo.paperName = EntranceHelper.getOriginalPaper().paperName;
        paperInfo.paperID = EntranceHelper.getOriginalPaper().paperID;
        paperInfo.downloadUrl = EntranceHelper.getOriginalPaper().downloadUrl;
        paperInfo.sectionList.add(section);
        paperInfo.data = EntranceHelper.getOriginalPaper().data;

        EntranceHelper.jumpToDoMK(this, paperInfo, 0, 1);
    }

    @OnClick(R.id.close_img)
    void close(){
        isCanceled = true;
        if (null != mkDownloader) {
            mkDownloader.cancel();
        }
        finish();
    }
}
