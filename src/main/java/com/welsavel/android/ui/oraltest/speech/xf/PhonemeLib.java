/*
 * Converts phone tokens from speech evaluation results into IPA symbols, colours, labels and
 * Chinese correction text for display. toIpa and hint look up two tables that the static block
 * fills once and that are only read afterwards. dpColor, dpName and scoreColor turn error codes
 * and scores into colours and names. buildPhonemeText walks words, then syllables, then phones to
 * build one styled IPA line between slashes. buildFeedback walks syllables and phones, collects
 * distinct feedback phrases in the order it first meets them, and joins at most five of them into
 * one sentence.
 */
package com.welsavel.android.ui.oraltest.speech.xf;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音标映射 / 发音纠正提示表 / 音标着色信息构建
 *
 * dp_message 取值:  0=正常  16=漏读  32=增读  64=回读  128=替换
 * 重音(syll_accent=1) → 重音符号黑色+加粗, 音素加粗
 */
public final class PhonemeLib {

    public static final int COLOR_GREEN = 0xFF118B2E;   // 高分
    public static final int COLOR_YELLOW = 0xFFF6BC0B;  // 增读 / 中等分
    public static final int COLOR_PURPLE = 0xFF8B5CF6;  // 回读
    public static final int COLOR_RED = 0xFFEA5B24;     // 替换 / 低分 / 音节错误
    private static final int COLOR_BLACK = 0xFF333333;  // 漏读 / 重音符号
    public static final int COLOR_GRAY = 0xFF999999;    // 无评分

    /** dp_message 位掩码 */
    public static final int DP_NORMAL = 0;
    public static final int DP_OMIT = 16;     // 漏读
    public static final int DP_INSERT = 32;   // 增读
    public static final int DP_REPEAT = 64;   // 回读
    public static final int DP_REPLACE = 128; // 替换

    /**
     * Keys are lowercase tokens and the lookup is exact, so "TH" is not found. toIpa returns any
     * token it cannot find unchanged.
     */
    private static final Map<String, String> IPA_MAP = new HashMap<>();
    /**
     * Holds fewer keys than IPA_MAP. A token with no entry makes hint return "", and buildFeedback
     * uses that to pick the shorter phrasing.
     */
    private static final Map<String, String> HINTS = new HashMap<>();

    static {
        // 元音 vowels
        IPA_MAP.put("aa", "ɑː");
        IPA_MAP.put("ae", "æ");
        IPA_MAP.put("ah", "ʌ");
        IPA_MAP.put("ao", "ɔː");
        IPA_MAP.put("ar", "eə");
        IPA_MAP.put("aw", "aʊ");
        IPA_MAP.put("ax", "ə");
        IPA_MAP.put("ay", "aɪ");
        IPA_MAP.put("eh", "e");
        IPA_MAP.put("er", "ɜː");
        IPA_MAP.put("ey", "eɪ");
        IPA_MAP.put("ih", "ɪ");
        IPA_MAP.put("ir", "ɪə");
        IPA_MAP.put("iy", "iː");
        IPA_MAP.put("oo", "ɒ");
        IPA_MAP.put("ow", "əʊ");
        IPA_MAP.put("oy", "ɔɪ");
        IPA_MAP.put("uh", "ʊ");
        IPA_MAP.put("uw", "uː");
        IPA_MAP.put("ur", "ʊə");
        // 辅音 consonants
        IPA_MAP.put("hh", "h");
        IPA_MAP.put("jh", "dʒ");
        IPA_MAP.put("ng", "ŋ");
        IPA_MAP.put("sh", "ʃ");
        IPA_MAP.put("th", "θ");
        IPA_MAP.put("zh", "ʒ");
        IPA_MAP.put("ch", "tʃ");
        IPA_MAP.put("dz", "dz");
        IPA_MAP.put("tr", "tr");
        IPA_MAP.put("dh", "ð");
        IPA_MAP.put("ts", "ts");
        IPA_MAP.put("dr", "dr");
        IPA_MAP.put("p", "p");
        IPA_MAP.put("b", "b");
        IPA_MAP.put("t", "t");
        IPA_MAP.put("d", "d");
        IPA_MAP.put("k", "k");
        IPA_MAP.put("g", "g");
        IPA_MAP.put("f", "f");
        IPA_MAP.put("v", "v");
        IPA_MAP.put("s", "s");
        IPA_MAP.put("z", "z");
        IPA_MAP.put("m", "m");
        IPA_MAP.put("n", "n");
        IPA_MAP.put("l", "l");
        IPA_MAP.put("r", "r");
        IPA_MAP.put("y", "j");
        IPA_MAP.put("w", "w");
        // Both "hh" and "h" display as the same symbol.
        IPA_MAP.put("h", "h");

        // 针对易错音素的发音纠正提示
        HINTS.put("th", "发 /θ/ 时舌尖轻放在上下齿之间");
        HINTS.put("dh", "发 /ð/ 时舌尖在上下齿间，声带振动");
        HINTS.put("ae", "发 /æ/ 时嘴巴张大，像说'啊'");
        HINTS.put("aa", "发 /ɑː/ 是长音，嘴巴尽量张大");
        HINTS.put("iy", "发 /iː/ 是长音，嘴角向两边拉开");
        HINTS.put("ih", "发 /ɪ/ 是短音，嘴型放松");
        HINTS.put("ax", "发 /ə/ 时放松，像轻'呃'");
        HINTS.put("er", "发 /ɜː/ 是长音，舌中部稍抬起");
        HINTS.put("uh", "发 /ʊ/ 是短音，嘴唇微圆");
        HINTS.put("uw", "发 /uː/ 是长音，嘴唇拢圆突出");
        HINTS.put("oo", "发 /ɒ/ 是短音，嘴巴张开");
        HINTS.put("ao", "发 /ɔː/ 是长音，嘴巴拢圆");
        HINTS.put("ay", "发 /aɪ/ 是双元音，口型从 /a/ 滑到 /ɪ/");
        HINTS.put("ey", "发 /eɪ/ 是双元音，口型从 /e/ 滑到 /ɪ/");
        HINTS.put("ow", "发 /əʊ/ 是双元音，口型从 /ə/ 滑到 /ʊ/");
        HINTS.put("aw", "发 /aʊ/ 是双元音，口型从 /a/ 滑到 /ʊ/");
        HINTS.put("w", "发 /w/ 时嘴唇拢圆，像吹口哨");
        HINTS.put("v", "发 /v/ 时上齿轻碰下唇");
        HINTS.put("r", "发 /r/ 时舌尖向口腔上部卷起");
        HINTS.put("l", "发 /l/ 时舌尖抵住上齿龈");
        HINTS.put("ng", "发 /ŋ/ 时舌根抬起，用鼻子出气");
        HINTS.put("m", "发 /m/ 时双唇闭合，用鼻子出气");
        HINTS.put("n", "发 /n/ 时舌尖抵上齿龈，用鼻子出气");
        HINTS.put("f", "发 /f/ 时上齿轻碰下唇");
        HINTS.put("sh", "发 /ʃ/ 时舌面抬起，气流从缝隙挤出");
        HINTS.put("zh", "发 /ʒ/ 同 /ʃ/，但声带振动");
        HINTS.put("ch", "发 /tʃ/ 是 /t/ 和 /ʃ/ 连起来读");
        HINTS.put("jh", "发 /dʒ/ 是 /d/ 和 /ʒ/ 连起来读");
        HINTS.put("s", "发 /s/ 时气流从齿缝挤出");
        HINTS.put("z", "发 /z/ 同 /s/，但声带振动");
        HINTS.put("h", "发 /h/ 时轻轻呵气");
        HINTS.put("y", "发 /j/ 时短促，像说'耶'");
    }

    private PhonemeLib() {
    }

    /** 音素内容(小写) 转 国际音标 */
    public static String toIpa(String token) {
        // Null becomes "" instead of throwing. An unknown token such as "q" is shown as typed.
        if (token == null) return "";
        String ipa = IPA_MAP.get(token);
        return ipa != null ? ipa : token;
    }

    /** 易错音素的发音纠正提示,无则空串 */
    public static String hint(String token) {
        if (token == null) return "";
        String h = HINTS.get(token);
        // The empty string means "no hint" to callers, and buildFeedback tests for it with
        // isEmpty.
        return h != null ? h : "";
    }

    /** dp_message → 颜色, 正常或未知返回 0 */
    public static int dpColor(int dpMessage) {
        // These are equality tests, not bit tests, so a combined value such as 48 (16|32) matches
        // none of them and gets 0.
        if (dpMessage == DP_OMIT) return COLOR_BLACK;
        if (dpMessage == DP_INSERT) return COLOR_YELLOW;
        if (dpMessage == DP_REPEAT) return COLOR_PURPLE;
        if (dpMessage == DP_REPLACE) return COLOR_RED;
        // Zero means "no override", and buildPhonemeText then falls back to the syllable colour.
        // Zero is not meant to be drawn as a colour.
        return 0;
    }

    /** dp_message → 中文名, 未知返回空串 */
    public static String dpName(int dpMessage) {
        // DP_NORMAL has a name here even though dpColor gives it no colour. A combined value such
        // as 48 gets "".
        switch (dpMessage) {
            case DP_NORMAL:
                return "正常";
            case DP_OMIT:
                return "漏读";
            case DP_INSERT:
                return "增读";
            case DP_REPEAT:
                return "回读";
            case DP_REPLACE:
                return "替换";
            default:
                return "";
        }
    }

    /** 单词得分 → 单词文字颜色 */
    public static int scoreColor(float score) {
        // The ranges are: up to 0 is gray (unscored), above 0 and below 60 is red, 60 up to below
        // 80 is yellow, and 80 or more is green. For example, 59.9 gives red, 60 gives yellow and
        // 80 gives green.
        if (score <= 0) return COLOR_GRAY;
        if (score < 60) return COLOR_RED;
        if (score < 80) return COLOR_YELLOW;
        return COLOR_GREEN;
    }

    /**
     * 构建一行音标着色文本, 无可显示音节时返回 null
     */
    public static SpannableStringBuilder buildPhonemeText(List<EvalResult.WordResult> words) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Stays false unless at least one syllable is written; an empty or all-null input then
        // returns null.
        boolean hasContent = false;
        if (words != null) {
            for (EvalResult.WordResult w : words) {
                // A word with no syllables adds no text, even if it has content and a score.
                if (w == null || w.syllables == null || w.syllables.isEmpty()) continue;
                for (EvalResult.SyllableResult syll : w.syllables) {
                    if (syll == null) continue;
                    // Each syllable starts from its word's score colour. A non-zero serrMsg then
                    // forces red for the syllable's phones and fallback text.
                    int sylColor = scoreColor(w.score);
                    if (syll.serrMsg != 0) sylColor = COLOR_RED;
                    // The stress mark goes before the syllable's phones and is always black and
                    // bold, whatever the syllable colour.
                    if (syll.accent) {
                        int start = sb.length();
                        sb.append("ˈ");
                        // Each span covers only the text just appended. SPAN_EXCLUSIVE_EXCLUSIVE
                        // keeps later appends from extending it.
                        sb.setSpan(new ForegroundColorSpan(COLOR_BLACK), start, sb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (syll.phones != null && !syll.phones.isEmpty()) {
                        for (EvalResult.PhoneResult ph : syll.phones) {
                            if (ph == null || ph.content == null) continue;
                            int start = sb.length();
                            sb.append(toIpa(ph.content));
                            // A phone's own error colour beats the syllable colour. For example,
                            // dpMessage 128 in a word scoring 90 gives red, while dpMessage 0 in
                            // that word gives green.
                            int color = dpColor(ph.dpMessage);
                            if (color == 0) color = sylColor;
                            sb.setSpan(new ForegroundColorSpan(color), start, sb.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (syll.accent) {
                                sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // Any non-zero code is underlined, including unknown ones such as 48
                            // that keep the syllable colour.
                            if (ph.dpMessage != DP_NORMAL) {
                                sb.setSpan(new UnderlineSpan(), start, sb.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        // With no phones, the raw syllable content is shown without toIpa. A null
                        // content adds nothing but still sets hasContent.
                        int start = sb.length();
                        sb.append(syll.content == null ? "" : syll.content);
                        sb.setSpan(new ForegroundColorSpan(sylColor), start, sb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (syll.accent) {
                            sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Two spaces separate syllables, and the last pair stays before the closing
                    // slash. Two syllables "a" and "b" give "/a  b  /".
                    sb.append("  ");
                    hasContent = true;
                }
            }
        }
        if (!hasContent) return null;
        // Inserting at index 0 moves the existing spans one place right, so their styles stay on
        // their characters. The slashes themselves carry no style.
        sb.insert(0, "/");
        sb.append("/");
        return sb;
    }

    /**
     * 生成自然语言发音纠正反馈
     * 扫描音节的 serrMsg(2048/2049 为重音位置错误)、音节得分、音素 dpMessage,
     * 汇总去重后拼成一句话
     */
    public static String buildFeedback(List<EvalResult.SyllableResult> syllables, float totalScore) {
        // Items keep the order they were first added, and that order decides which five are shown.
        List<String> items = new ArrayList<>();
        if (syllables != null) {
            for (EvalResult.SyllableResult syll : syllables) {
                if (syll == null) continue;
                // The else means a stress-position code adds only the stress message, not the
                // generic syllable-error message as well.
                if (syll.serrMsg == 2048 || syll.serrMsg == 2049) {
                    addUnique(items, "重音位置不对，重读音节要读重一点");
                } else if (syll.serrMsg != 0) {
                    addUnique(items, "音节读错了，对照音标再读一遍");
                }
                // A score of 0 counts as unscored and is skipped. The accent flag only chooses
                // which phrase is used.
                if (syll.score > 0 && syll.score < 60) {
                    if (syll.accent) {
                        addUnique(items, "重音音节没读准，这个音节要加重读");
                    } else {
                        addUnique(items, "有音节发音不标准，注意口型");
                    }
                }
                // This skips only the phone scan; the syllable-level checks above have already
                // run.
                if (syll.phones == null) continue;
                for (EvalResult.PhoneResult ph : syll.phones) {
                    if (ph == null || ph.dpMessage == DP_NORMAL) continue;
                    // A null token becomes "", so hint and toIpa both get a non-null string.
                    String token = ph.content == null ? "" : ph.content;
                    String hint = hint(token);
                    if (!hint.isEmpty()) {
                        // The whole string is compared for duplicates. The same phone with the
                        // same code in several syllables gives one item, but with different codes
                        // it gives separate items.
                        addUnique(items, "/" + toIpa(token) + "/ 音" + dpName(ph.dpMessage) + "，" + hint);
                    } else {
                        addUnique(items, "/" + toIpa(token) + "/ 音" + dpName(ph.dpMessage) + "了");
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (items.isEmpty()) {
            // With nothing to report, a total above 0 and below 80 gets the milder praise. Any
            // other total, including 0, gets the full praise.
            if (totalScore > 0 && totalScore < 80) {
                sb.append("发音基本标准，注意重音和节奏会更棒");
            } else {
                sb.append("发音很标准！继续保持");
            }
        } else {
            // For example, seven items show the first five, then the suffix "，等 2 处发音问题".
            int n = Math.min(items.size(), 5);
            for (int i = 0; i < n; i++) {
                if (i > 0) sb.append("，");
                sb.append(items.get(i));
            }
            if (items.size() > 5) {
                sb.append("，等 ").append(items.size() - 5).append(" 处发音问题");
            }
        }
        // This low-score advice is added whatever was collected above, for totals above 0 and
        // below 60.
        if (totalScore > 0 && totalScore < 60) {
            if (sb.length() > 0) sb.append("，");
            sb.append("再听一遍原音，慢一点跟读会更好");
        }
        return sb.toString();
    }

    /**
     * Ignores null or empty messages and exact repeats. It uses a linear contains, which is fine
     * for the few items a result produces.
     */
    private static void addUnique(List<String> items, String msg) {
        if (msg == null || msg.isEmpty()) return;
        if (items.contains(msg)) return;
        items.add(msg);
    }
}
