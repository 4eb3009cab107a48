/*
 * Decides whether a paper's files can be used as they are, need unzipping, or must be downloaded,
 * and reports the outcome through OnLoadResultCallback. check records the paper and callback, then
 * looks for the extracted XML, then the zip, then a zip path recorded elsewhere for the same URL.
 * It then compares the URL saved after the last successful download with the paper's current one.
 * download fetches the zip, saves the URL under the paper ID and calls unzip, which extracts into
 * the paper directory.
 */
package com.welsavel.android.ui.oraltest.entrance.load;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.welsavel.android.DFApplication;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.oraltest.utils.DownloadStatusUtil;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.vondear.rxtool.RxSPTool;

import java.io.IOException;

public class MKDownloader {

    /**
     * Both flags are reset at the start of each check, so results from an earlier paper do not
     * carry over.
     */
    private boolean mPaperExisted = false;
    private boolean mZipExisted = false;

    private OnLoadResultCallback mCallback;
    private PaperInfo mPaper;

    public void check(PaperInfo paperInfo, OnLoadResultCallback callback) {
        mPaper = paperInfo;
        mCallback = callback;

        mPaperExisted = false;
        mZipExisted = false;

        // URL stored under the paper ID by the last successful download; empty means this paper
        // was never downloaded here.
        String downloadUrl = RxSPTool.getString(DFApplication.mContext, mPaper.paperID);
        String paperXml = MKPathUtil.getPaperXmlPath(paperInfo.bookID, paperInfo.paperID);

        String paperZip = MKPathUtil.getPaperZipPath(paperInfo.bookID, paperInfo.paperID);

        //1. 先检查下当前的path
        if (FileUtils.isFileExists(paperXml)) {
            mPaperExisted = true;
        } else if (FileUtils.isFileExists(paperZip)) {
            mZipExisted = true;
        } else {
            //2. 再检查下之前下载好的path
            String paperZipInRxSP = DownloadStatusUtil.getDownLoadedPath(this.mPaper.downloadUrl);
            if (!StringUtils.isEmpty(paperZipInRxSP) && FileUtils.isFileExists(paperZipInRxSP)) {
                mZipExisted = true;
                paperZip = paperZipInRxSP;
            }
        }

        //3. check
        //3.2 如果downloadurl为空，则download
        //3.3 如果downloadurl和之前存储的不一样,则download
        //3.4 如果之前下载过，并且原始资源未更新，则直接使用
        if (TextUtils.isEmpty(downloadUrl)) {
            download();
        } else if (!downloadUrl.equals(mPaper.downloadUrl)) {
            download();
        } else if (mPaperExisted) {
            mCallback.onHasResource();
        } else if (mZipExisted) {
            mCallback.onNeedUnZip();
            unzip(paperZip);
        } else {
            download();
        }
    }

    void cancel() {

    }

    private String getTaskID(String url, String lastValue) {
        return url + lastValue;
    }

    private void unzip(String dstPath) {
        boolean unZipResult = false;
        try {
            // Extracts into the directory derived from the book and paper IDs.
            ZipUtils.unzipFile(dstPath, MKPathUtil.getPaperDir(mPaper.bookID, mPaper.paperID));
            unZipResult = true;
        } catch (IOException ex) {
            ex.printStackTrace();
            unZipResult = false;
        }

        if (unZipResult) {
            if (null != mCallback) {
                mCallback.onUnZipSuccess();
            }
        } else {
            // Clears the paper directory after a failed extraction, so a partial XML cannot make
            // the next check report onHasResource.
            FileUtils.deleteAllInDir(MKPathUtil.getPaperDir(mPaper.bookID, mPaper.paperID));
            if (null != mCallback) {
                mCallback.onUnZipFailed();
            }
        }
    }

    private void download() {
        //1. 前置校验
        if (TextUtils.isEmpty(mPaper.downloadUrl)) {
            if (null != mCallback) {
                mCallback.onDownloadFailed();
            }
            return;
        }

        //2. 下载zip到本地文件夹
        String dstPath = MKPathUtil.getPaperZipPath(mPaper.bookID, mPaper.paperID);
        DownloadUtil.get().download(mPaper.downloadUrl, dstPath, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The URL is saved before extracting, so a later check treats it as current even
                // if this unzip then fails.
                RxSPTool.putString(DFApplication.mContext, mPaper.paperID, mPaper.downloadUrl);
                unzip(MKPathUtil.getPaperZipPath(mPaper.bookID, mPaper.paperID));
            }

            @Override
            public void onFailed() {
                if (null != mCallback) {
                    mCallback.onDownloadFailed();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (null != mCallback) {
                    mCallback.onProgress(progress);
                }
            }
        });
    }
}
