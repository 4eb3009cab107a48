/*
 * Keeps a local log of recording-upload failures in shared preferences and later sends it to the
 * server. record() turns one failure into a JSON object and appends it as a new line to the string
 * stored under SP_KEY. reportPending() splits that string into lines, and reportNext sends them
 * one at a time, each request started from the previous one's callback, while collecting the lines
 * the server did not confirm. After the last line the stored string is rewritten once. One-line
 * entries hold because Gson's default output is compact and escapes newlines inside strings.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录音上传失败记录器。
 *
 * record() 将失败信息追加到本地 SP 存储；
 * reportPending() 将已存储的记录逐条上报到服务端。
 */
public class UploadFailRecorder {

    /**
     * The stored value is a newline-separated list of JSON objects, oldest first.
     */
    private static final String SP_KEY = "record_upload_fail_log";

    /**
     * 追加一条失败记录。
     *
     * @param context  用于取 SP + 登录态
     * @param reason   失败原因关键字
     * @param soundIds 本次已保存到服务端的 soundId 列表
     * @param obsPaths 本地准备上传的文件路径
     * @param missing  本地文件不存在的 soundId
     */
    public static void record(Context context, String reason,
                              List<String> soundIds, List<String> obsPaths, List<String> missing) {
        // Every exception is logged and swallowed, so record never throws; the entry is then lost.
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("time", System.currentTimeMillis());
            // The logged-in user's id is preferred, with the "_id" preference as a fallback. If
            // neither exists, studentId is left out.
            if (GlobalVariable.getLoginUser() != null) {
                param.put("studentId", GlobalVariable.getLoginUser().getId());
            } else {
                String uid = RxSPTool.getString(context, "_id");
                if (!TextUtils.isEmpty(uid)) {
                    param.put("studentId", uid);
                }
            }
            // Null inputs are replaced so that every entry has all keys: reason becomes "UNKNOWN"
            // and the lists become empty arrays.
            param.put("reason", reason != null ? reason : "UNKNOWN");
            param.put("soundIds", soundIds != null ? soundIds : new ArrayList<String>());
            param.put("obsPaths", obsPaths != null ? obsPaths : new ArrayList<String>());
            param.put("missing",  missing  != null ? missing  : new ArrayList<String>());
            param.put("device",   android.os.Build.MODEL);
            param.put("os",       android.os.Build.VERSION.RELEASE);
            param.put("net",      getNetType(context));

            String newEntry = new Gson().toJson(param);

            String old = RxSPTool.getString(context, SP_KEY);
            // The first entry is stored without a leading newline. For example, old "A" plus new
            // "B" is stored as "A\nB". The string keeps growing until reportPending removes
            // confirmed lines.
            String merged = TextUtils.isEmpty(old) ? newEntry : old + "\n" + newEntry;
            RxSPTool.putString(context, SP_KEY, merged);

            LogUtil.e("UploadFailRecorder", "record: " + newEntry);
        } catch (Exception e) {
            LogUtil.e("UploadFailRecorder", "record exception: " + e.getMessage());
        }
    }

    /**
     * Returns "OFFLINE" when there is no active or connected network, "WIFI", "MOBILE_" plus the
     * subtype name (such as "MOBILE_LTE"), "OTHER_" plus the type name, or "UNKNOWN" if the lookup
     * throws.
     */
    private static String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = (cm != null) ? cm.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) return "OFFLINE";
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE_" + info.getSubtypeName();
            }
            return "OTHER_" + info.getTypeName();
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    /**
     * 将本地存储的失败记录逐条上报到服务端。
     * - 每条记录独立一次请求，任意失败不影响其他条目的上报
     * - 仅当服务端确认接收（code == 0 或 200）时才从 SP 中删除
     *   对应条目；否则原样保留，等待下次重试
     */
    public static void reportPending(Context context) {
        String raw = RxSPTool.getString(context, SP_KEY);
        // A value that holds only blank lines is cleared, so the check does not repeat.
        if (TextUtils.isEmpty(raw)) return;

        List<String> lines = parseLines(raw);
        if (lines.isEmpty()) {
            RxSPTool.putString(context, SP_KEY, "");
            return;
        }
        // Starts at the first line with an empty list of unconfirmed lines; each reportNext call
        // handles one index.
        reportNext(context, lines, 0, new ArrayList<String>());
    }

    /**
     * 按 \n 拆分本地存储内容为多条独立记录。
     */
    static List<String> parseLines(String raw) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(raw)) return lines;
        // Lines are trimmed and blank ones dropped, so "A\n\n B " yields ["A", "B"].
        for (String line : raw.split("\n")) {
            if (!TextUtils.isEmpty(line.trim())) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /**
     * 将原始 JSON 字符串解析为上报用 Map。
     * Gson 默认会将 Long 型 studentId 反序列化为 Double，
     * 此处将整数值的 studentId 还原为整数字符串。
     * 解析失败返回 null，调用方保留该条记录。
     */
    static Map<String, Object> parseParam(String raw) {
        try {
            Type type = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> param = new Gson().fromJson(raw, type);
            // Gson reads a stored 12345 as the Double 12345.0, which is turned back into "12345".
            // A value like 12.5 or a string id is kept as its String.valueOf text.
            Object sid = param.get("studentId");
            if (sid != null) {
                if (sid instanceof Double && ((Double) sid) % 1 == 0) {
                    param.put("studentId", String.valueOf(((Double) sid).longValue()));
                } else {
                    param.put("studentId", String.valueOf(sid));
                }
            }
            return param;
        } catch (Exception e) {
            LogUtil.e("UploadFailRecorder", "parseParam exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * 逐条上报，第 i 条完成（成功/失败/解析失败）后继续第 i+1 条。
     * 所有条目处理完毕后统一覆写 SP 中未确认的条目。
     */
    private static void reportNext(Context context, List<String> lines, int index,
                                   List<String> failed) {
        // The stored value is rewritten only here, after the last entry. It is replaced by the
        // lines that were not confirmed plus any recorded meanwhile, or by "" when none remain.
        if (index >= lines.size()) {
            List<String> current = parseLines(RxSPTool.getString(context, SP_KEY));
            // Lines appended by record during reporting sit after the lines read at the start. For
            // example, with 3 lines read and 5 now stored, the last 2 are kept.
            if (current.size() > lines.size()) {
                failed.addAll(current.subList(lines.size(), current.size()));
            }
            // 所有条目处理完毕，覆写 SP 为 failed 列表（可能为空）
            if (failed.isEmpty()) {
                RxSPTool.putString(context, SP_KEY, "");
                LogUtil.e("UploadFailRecorder", "reportPending all success, SP cleared");
            } else {
                RxSPTool.putString(context, SP_KEY, TextUtils.join("\n", failed));
                LogUtil.e("UploadFailRecorder", "reportPending kept " + failed.size() + " failed");
            }
            return;
        }

        // Kept final because the asynchronous callbacks below capture it.
        final String line = lines.get(index);
        Map<String, Object> param = parseParam(line);
        // An unparseable line is kept rather than dropped, so it is tried again on every later
        // reportPending.
        if (param == null) {
            failed.add(line);
            reportNext(context, lines, index + 1, failed);
            return;
        }

        // Covers exceptions thrown while building or subscribing to the request: the line is kept
        // and the next one is processed.
        try {
            ApiProvider.getInstance(context).DFService.reportUploadFail(
                    SetParamsUtil.getRequestBodyfromParamObject(context, param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 请求失败，保留该条目等待下次
                            LogUtil.e("UploadFailRecorder", "report error: " + e.getMessage());
                            // A failed request neither stops the remaining lines nor loses this
                            // one.
                            failed.add(line);
                            reportNext(context, lines, index + 1, failed);
                        }

                        @Override
                        public void onNext(BaseResponse resp) {
                            // 仅 code == 0 或 200 视为服务端确认接收，其余一律保留
                            int code = (resp == null) ? -1 : resp.getCode();
                            if (code == 0 || code == BaseResponse.CODE_SUCCESS) {
                                LogUtil.e("UploadFailRecorder", "report success, code=" + code);
                            } else {
                                LogUtil.e("UploadFailRecorder", "report rejected, code=" + code);
                                failed.add(line);
                            }
                            // Both branches move on, and the next request starts only from this
                            // callback, so the lines are sent one after another, never in
                            // parallel.
                            reportNext(context, lines, index + 1, failed);
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("UploadFailRecorder", "report exception: " + e.getMessage());
            failed.add(line);
            reportNext(context, lines, index + 1, failed);
        }
    }
}
