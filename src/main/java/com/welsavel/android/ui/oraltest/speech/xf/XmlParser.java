/*
 * Turns one ISE result XML byte array into an EvalResult in a single forward pass with an
 * XmlPullParser. Score elements, meaning the category set plus rec_paper, update running totals,
 * rejection data and content. A word tag starts a new WordResult, and syll and phone tags attach
 * to the most recent word and syllable, so nesting is taken from tag order and end tags are
 * ignored. The running scores are copied into the result only after the document ends. Any
 * exception, or a document with nothing scorable that is not a rejection, yields null.
 */
package com.welsavel.android.ui.oraltest.speech.xf;

import com.welsavel.android.ui.oraltest.speech.model.EvalEngineType;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 讯飞 ISE result XML 解析(Pull 解析) → EvalResult
 */
final class XmlParser {

    private static final String TAG = "XfXmlParser";

    /** 顶层评分节点 */
    private static final Set<String> CATEGORY_ELEMENTS = new HashSet<>(Arrays.asList(
            "read_word", "read_sentence", "read_chapter",
            "simple_expression", "retell", "picture_talk", "oral_translation", "topic"));

    private XmlParser() {
    }

    static EvalResult parse(byte[] xml, EvalParam param) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // A null array throws inside ByteArrayInputStream, and the catch below turns that into
            // null.
            parser.setInput(new ByteArrayInputStream(xml), "utf-8");

            EvalResult result = new EvalResult();
            result.soundID = param != null ? param.soundID : null;
            result.evalType = param != null ? param.evalType : null;
            result.engineType = EvalEngineType.XF;

            float total = 0, accuracy = 0, fluency = 0, integrity = 0;
            boolean hasScore = false;
            EvalResult.WordResult curWord = null;
            EvalResult.SyllableResult curSyll = null;

            int event = parser.next();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (CATEGORY_ELEMENTS.contains(name) || "rec_paper".equals(name)) {
                        // Each read uses the running value as its default. A later score element
                        // without an attribute keeps the earlier value: rec_paper with total 85
                        // followed by read_sentence without total_score leaves total at 85.
                        total = attrFloat(parser, "total_score", total);
                        accuracy = attrFloat(parser, "accuracy_score", accuracy);
                        fluency = attrFloat(parser, "fluency_score", fluency);
                        integrity = attrFloat(parser, "integrity_score", integrity);
                        // This is reassigned on every score element, so it reflects only the
                        // latest total seen.
                        hasScore = total > 0;
                        // This fills only while still 0, so the first non-zero running accuracy is
                        // kept even if later elements change it.
                        if (result.topAccuracy == 0f) {
                            result.topAccuracy = accuracy;
                        }
                        // Rejection is only ever set, never cleared, by later elements.
                        if ("true".equals(parser.getAttributeValue(null, "is_rejected"))) {
                            result.isRejected = true;
                            result.rejectType = attrInt(parser, "reject_type", 0);
                            result.exceptInfo = attrInt(parser, "except_info", 0);
                        }
                        // Takes the first content attribute found; if it is missing, a later score
                        // element can still supply one.
                        if (result.content == null) {
                            result.content = parser.getAttributeValue(null, "content");
                        }
                    } else if ("word".equals(name)) {
                        curWord = new EvalResult.WordResult();
                        curWord.content = parser.getAttributeValue(null, "content");
                        curWord.score = attrFloat(parser, "total_score", 0);
                        curWord.begPos = attrInt(parser, "beg_pos", 0);
                        result.readDetails.add(curWord);
                        // Clearing this means phones that come after a new word but before its
                        // first syll are dropped.
                        curSyll = null;
                    } else if ("syll".equals(name) && curWord != null) {
                        curSyll = new EvalResult.SyllableResult();
                        curSyll.content = parser.getAttributeValue(null, "content");
                        // Only the exact value 1 counts as stressed.
                        curSyll.accent = attrInt(parser, "syll_accent", 0) == 1;
                        curSyll.score = attrFloat(parser, "syll_score", 0);
                        curSyll.serrMsg = attrInt(parser, "serr_msg", 0);
                        curWord.syllables.add(curSyll);
                    } else if ("phone".equals(name) && curSyll != null) {
                        EvalResult.PhoneResult ph = new EvalResult.PhoneResult();
                        ph.content = parser.getAttributeValue(null, "content");
                        ph.dpMessage = attrInt(parser, "dp_message", 0);
                        curSyll.phones.add(ph);
                    }
                }
                event = parser.next();
            }

            // Counts as empty only when the last score element had no positive total and no word
            // was seen.
            if (!hasScore && result.readDetails.isEmpty()) {
                if (result.isRejected) {
                    LogUtil.d(TAG, "拒收且无评分节点,返回拒收结果 rejectType=" + result.rejectType);
                    return result;
                }
                LogUtil.e(TAG, "XML无评分节点");
                return null;
            }
            // The scores are copied even when hasScore is false, as long as words exist.
            result.score = total;
            result.accuracyScore = accuracy;
            result.fluencyScore = fluency;
            result.integrityScore = integrity;
            LogUtil.d(TAG, "解析完成 score=" + total + " accuracy=" + accuracy
                    + " fluency=" + fluency + " integrity=" + integrity
                    + " words=" + result.readDetails.size()
                    + (result.isRejected ? " rejected rejectType=" + result.rejectType : ""));
            for (EvalResult.WordResult w : result.readDetails) {
                LogUtil.d(TAG, "word=[" + w.content + "] score=" + w.score
                        + " sylls=" + (w.syllables == null ? 0 : w.syllables.size()));
            }
            return result;
        } catch (Exception e) {
            LogUtil.e(TAG, "解析XML失败: " + e.getMessage());
            return null;
        }
    }

    /** 取 float 属性,失败返回默认值 */
    private static float attrFloat(XmlPullParser parser, String key, float def) {
        String v = parser.getAttributeValue(null, key);
        // A missing, empty or unparsable value gives def. The value is trimmed first, so " 72.5 "
        // gives 72.5.
        if (v == null || v.isEmpty()) return def;
        try {
            return Float.parseFloat(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** 取 int 属性,失败返回默认值 */
    private static int attrInt(XmlPullParser parser, String key, int def) {
        String v = parser.getAttributeValue(null, key);
        if (v == null || v.isEmpty()) return def;
        try {
            // A decimal such as "3.0" fails parseInt and gives def.
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
