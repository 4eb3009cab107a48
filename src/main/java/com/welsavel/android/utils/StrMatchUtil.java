/*
 * Turns question text that uses one-character markers into display text: Ó…Ò marks a colored run
 * and ƣ…Ƣ a bold run for changeTextStyle, while 〖…〗 and 【…】 mark two colors for
 * changeTextColorStyle. kmp collects the marker positions, then each marker is replaced by one
 * backspace character "\b". The text keeps its length, so those positions index the same spots and
 * serve directly as span bounds. The i-th start marker is paired with the i-th end marker. The
 * other helpers strip the markers, turn them into "\b", or cut out the Ó…Ò runs.
 */
package com.welsavel.android.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class StrMatchUtil {
    /**
     * 获取模式串首字符在主串中出现的下标
     *
     * @param srcStr     待匹配的文本字符串(主串)
     * @param patternStr 匹配模式字符串（模式串）
     * @return 模式串首字符在待匹配文本串中出现的位置的下标列表
     */
    public static List<Integer> kmp(String srcStr, String patternStr) {
        List<Integer> indexs = new ArrayList<>();
        // Null input, an empty pattern or a pattern longer than the text gives an empty list.
        if ((srcStr == null) || (patternStr == null) || patternStr.isEmpty() || srcStr.length() < patternStr.length()) {
            return indexs;
        }
        char[] src = srcStr.toCharArray();
        char[] pattern = patternStr.toCharArray();
        // Only the first pattern character is compared because j is reset to 0 on every step, so
        // pattern "ab" in "aXab" yields [0, 2].
        for (int j, i = 0; i < src.length; i++) {
            j = 0;
            if (src[i] == pattern[j]) {
                indexs.add(i);
            }
        }
        return indexs;
    }

    /**
     * 追随字符串样式
     *
     * @param content
     * @param isNowFlash
     * @return
     */
    public static CharSequence changeTextStyle(String content, boolean isNowFlash) {
        if (content == null) {
            return "";
        }
        List<Integer> collStart = kmp(content, "Ó");    //颜色起始
        List<Integer> collEnd = kmp(content, "Ò");      //颜色终止
        List<Integer> coll2Start = kmp(content, "ƣ");   //加粗起始
        List<Integer> coll2End = kmp(content, "Ƣ");     //加粗终止

        // Each one-character marker becomes one "\b", which keeps every index from the kmp calls
        // valid in dest.
        String dest = content.replace("Ó", "\b").replace("Ò", "\b").replace("ƣ", "\b").replace("Ƣ", "\b");
        SpannableStringBuilder builder = new SpannableStringBuilder(dest);
        // Color spans are applied only when isNowFlash is set and the start and end counts are
        // equal and non-zero, so a single unmatched marker cancels all color spans.
        if (isNowFlash && collStart.size() > 0 && collStart.size() == collEnd.size()) {
            for (int i = 0; i < collStart.size(); i++) {
                // The span runs from the start placeholder up to, but not including, the end
                // placeholder: "aÓbcÒ" gives start 1 and end 4, covering "\bbc". Pairs whose end
                // is not after their start are skipped.
                if (collEnd.get(i) > collStart.get(i))
                    //颜色
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), collStart.get(i), collEnd.get(i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        //加粗
        if (coll2Start.size() > 0 && coll2Start.size() == coll2End.size()) {
            for (int i = 0; i < coll2Start.size(); i++) {
                if (coll2End.get(i) > coll2Start.get(i))
                    builder.setSpan(new StyleSpan(Typeface.BOLD), coll2Start.get(i), coll2End.get(i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    //追随问题
    public static String followUpStr(String question) {
        if (question == null) return "";
        // Same replacement as noremoveSpaceStyle: the markers become placeholders and the length
        // is unchanged.
        return question.replace("Ó", "\b").replace("Ò", "\b").replace("ƣ", "\b").replace("Ƣ", "\b");
    }

    //题干去除 Ó…Ò 之间的内容
    public static String noreadStr(String question) {
        if (question == null) {
            return "";
        }
        List<String> listStr = new ArrayList<>();
        List<Integer> start = kmp(question, "Ó");
        List<Integer> end = kmp(question, "Ò");
        // The bold markers are swapped one-for-one for "\b", so the Ó/Ò indices found in question
        // still hold in destString.
        String destString = question.replace("ƣ", "\b").replace("Ƣ", "\b");
        // Extra unpaired start or end markers are ignored.
        int size = Math.min(start.size(), end.size());
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // "aÓbcÒd" gives start 1 and end 4, so "Óbc" is cut, then the leftover Ò is
                // stripped, leaving "ad".
                if (end.get(i) > start.get(i))
                    listStr.add(destString.substring(start.get(i), end.get(i)));
            }
        }
        for (int s = 0; s < listStr.size(); s++) {
            // replace removes every occurrence of the cut text, including identical text outside
            // the marked run.
            destString = destString.replace(listStr.get(s), "");
        }
        return destString.replace("Ó", "").replace("Ò", "");
    }


    //题干去除 Ó…Ò 之间的内容，并去掉换行和占位符
    public static String noreadStrTran(String question) {
        if (question == null) {
            return "";
        }
        List<String> listStr = new ArrayList<>();
        List<Integer> start = kmp(question, "Ó");
        List<Integer> end = kmp(question, "Ò");
        String destString = question.replace("ƣ", "\b").replace("Ƣ", "\b");
        int size = Math.min(start.size(), end.size());
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (end.get(i) > start.get(i))
                    listStr.add(destString.substring(start.get(i), end.get(i)));
            }
        }
        for (int s = 0; s < listStr.size(); s++) {
            destString = destString.replace(listStr.get(s), "");
        }
        // Also turns newlines into spaces and drops the bold placeholders, so no "\b" remains.
        return destString.replace("Ó", "").replace("Ò", "").replace("\n", " ").replace("\b", "");
    }


    /**
     * 判断第一个字符是否是a-Z
     */
    public static boolean checkAZ(String str) {
        boolean flag = false;
        if (str == null || str.isEmpty()) {

        } else {
            char a = str.charAt(0);
            // These checks accept any cased letter, such as 'é', but reject digits and uncased
            // characters such as Chinese text.
            if (Character.isLowerCase(a) || Character.isUpperCase(a))    //判断是否是字母
            {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 去除特殊字符 Ó Ò ƣ Ƣ
     */
    public static String moveStyle(String str) {
        if (str == null) {
            return "";
        }
        // Removing the markers outright shortens the text, so indices taken before this call no
        // longer line up.
        return str.replace("Ó", "").replace("Ò", "").replace("ƣ", "").replace("Ƣ", "");
    }

    /**
     * 把特殊字符 Ó Ò ƣ Ƣ 替换为占位符
     */
    public static String noremoveSpaceStyle(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("Ó", "\b").replace("Ò", "\b").replace("ƣ", "\b").replace("Ƣ", "\b");
    }

    /**
     * 字体颜色标注
     */
    public static CharSequence changeTextColorStyle(String content) {
        if (content == null) {
            return "";
        }
        List<Integer> collStart = kmp(content, "〖");    //颜色起始
        List<Integer> collEnd = kmp(content, "〗");      //颜色终止
        List<Integer> coll2Start = kmp(content, "【");   //颜色起始
        List<Integer> coll2End = kmp(content, "】");     //颜色终止


        String dest = content.replace("〖", "\b").replace("〗", "\b").replace("【", "\b").replace("】", "\b");

        SpannableStringBuilder builder = new SpannableStringBuilder(dest);

        // Pairs are taken up to the smaller count, unlike changeTextStyle, which requires equal
        // counts.
        int size = Math.min(collStart.size(), collEnd.size());
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (collEnd.get(i) > collStart.get(i))
                    //颜色
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#D00303")), collStart.get(i), collEnd.get(i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        // 【…】 runs get the second color, paired and bounded the same way as the 〖…〗 runs.
        int size2 = Math.min(coll2Start.size(), coll2End.size());
        if (size2 > 0) {
            for (int i = 0; i < size2; i++) {
                if (coll2End.get(i) > coll2Start.get(i))
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#326AFF")), coll2Start.get(i), coll2End.get(i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

}
