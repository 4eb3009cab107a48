/*
 * Builds the JSON text frames of a streaming speech-evaluation session. buildSsb makes the opening
 * frame with the app ID, business parameters and text, and buildAuw wraps each audio chunk with a
 * sequence number and a status that marks the last chunk. toCategory maps an EvalType to the
 * category string placed in the opening frame. Both builders log and return "{}" if building the
 * JSON throws.
 */
package com.welsavel.android.ui.oraltest.speech.xf;

import android.text.TextUtils;
import android.util.Base64;

import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.utils.LogUtil;

import org.json.JSONObject;

final class JsonUtils {

    private static final String TAG = "XfJsonUtils";

    private JsonUtils() {
    }

    /**
     * Only the exact language "cn" selects Chinese: ent becomes cn_vip and group is sent when
     * non-empty. Any other value, including null, selects en_vip and sends checkType instead. A
     * null text is sent as an empty string. data.status is 0 here, against 1 and 2 in buildAuw.
     */
    static String buildSsb(String appId, EvalType evalType, String language, String group, String checkType, String text) {
        try {
            JSONObject common = new JSONObject();
            common.put("app_id", appId);

            boolean isCn = "cn".equals(language);

            JSONObject business = new JSONObject();
            business.put("sub", "ise");
            business.put("ent", isCn ? "cn_vip" : "en_vip");
            business.put("category", toCategory(evalType));
            if (isCn && !TextUtils.isEmpty(group)) {
                business.put("group", group);
            }
            if (!isCn && !TextUtils.isEmpty(checkType)) {
                business.put("check_type", checkType);
            }
            business.put("cmd", "ssb");
            business.put("text", text == null ? "" : text);
            business.put("tte", "utf-8");
            business.put("ttp_skip", true);
            business.put("aue", "raw");
            // Declares the audio as raw 16-bit samples at 16000 Hz, so chunks passed to buildAuw
            // should be in that format.
            business.put("auf", "audio/L16;rate=16000");
            business.put("rstcd", "utf8");
            business.put("rst", "entirety");
            business.put("ise_unite", "1");
            business.put("plev", "0");
            business.put("extra_ability", "multi_dimension");

            JSONObject data = new JSONObject();
            data.put("status", 0);

            JSONObject root = new JSONObject();
            root.put("common", common);
            root.put("business", business);
            root.put("data", data);
            return root.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "构建ssb失败: " + e.getMessage());
            return "{}";
        }
    }

    /**
     * Status is 2 for the last chunk and 1 otherwise. The chunk is Base64-encoded with NO_WRAP so
     * the value has no line breaks. A null chunk is sent as empty data, so a caller can close the
     * stream without sending audio.
     */
    static String buildAuw(byte[] chunk, int seq, boolean last) {
        try {
            JSONObject business = new JSONObject();
            business.put("cmd", "auw");
            business.put("aus", seq);
            business.put("aue", "raw");

            JSONObject data = new JSONObject();
            data.put("status", last ? 2 : 1);
            data.put("data", chunk != null ? Base64.encodeToString(chunk, Base64.NO_WRAP) : "");
            data.put("data_type", 1);
            data.put("encoding", "raw");

            JSONObject root = new JSONObject();
            root.put("business", business);
            root.put("data", data);
            return root.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "构建auw失败: " + e.getMessage());
            return "{}";
        }
    }

    /**
     * Null and unlisted types fall back to read_sentence, and sentence and branch map there as
     * well. word, read_chapter, simple_expression and retell each get their own category.
     */
    static String toCategory(EvalType evalType) {
        if (evalType == null) {
            return "read_sentence";
        }
        switch (evalType) {
            case word:
                return "read_word";
            case read_chapter:
                return "read_chapter";
            case simple_expression:
                return "simple_expression";
            case retell:
                return "retell";
            case sentence:
            case branch:
            default:
                return "read_sentence";
        }
    }
}
