/*
 * Shows a teacher a read-only preview of an exam by turning the JSON in the Intent's "jsonData"
 * extra into one HTML page and loading it into a WebView. buildHTML writes the page's CSS and
 * script, then asks buildPartsHTML for the body. Each part becomes a section through
 * buildPartItemHTML, its question groups go through buildQuestionGroupHTML, and each question goes
 * through buildQuestionHTML. The part's "type" value is passed down this chain, and "RPG" and
 * "SOA" change what text, prompts and answers are shown. Every text taken from the JSON reaches
 * the page through escapeHTML, either directly or through the cleaning helpers, and each audio bar
 * is made playable by the script at the end of the page.
 */
package com.welsavel.android.ui.teacher;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 试卷预览 Activity - 使用 WebView 展示完整试卷内容
 */
public class ExamPreviewActivity extends BaseDbActivity {

    private WebView webView;
    private String title;
    private String jsonData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_preview;
    }

    @Override
    public void initViewAndData() {
        title = getIntent().getStringExtra("title");
        jsonData = getIntent().getStringExtra("jsonData");

        // Falls back to the fixed preview label when the Intent has no "title" extra.
        setTitle(title != null ? title : "预览");

        webView = findViewById(R.id.webview);
        // JavaScript must be on, because the page's own script builds the play button and time
        // display for each audio bar.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // With no data the WebView is left blank, with no page and no error message.
        if (jsonData != null && !jsonData.isEmpty()) {
            String html = buildHTML(jsonData);
            // The null base URL means the page has no origin, so audio sources only load if they
            // are absolute URLs.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    private String buildHTML(String jsonStr) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head>");
        sb.append("<meta charset=\"utf-8\">");
        sb.append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1\">");
        sb.append("<style>");
        sb.append("body{margin:0;padding:16px;font-family:-apple-system,BlinkMacSystemFont,'Helvetica Neue',sans-serif;color:#1a1a1a;line-height:1.6;background:#fff}");
        // audio bar
        sb.append(".audio-bar{background:#f5f7fa;border-radius:24px;padding:10px 20px;margin:0 auto 16px;display:flex;align-items:center;justify-content:center;gap:16px;width:fit-content;max-width:92%}");
        // The native audio controls are hidden, and the script adds a round play/pause button and
        // a time label in their place.
        sb.append(".audio-bar audio{display:none}");
        sb.append(".ap-label{font-size:13px;color:#555;white-space:nowrap;margin-right:8px}");
        sb.append(".ap-btn{width:32px;height:32px;border-radius:50%;border:none;background:#3b82f6;cursor:pointer;flex:0 0 auto;padding:0;position:relative;outline:none;margin-right:8px}");
        // The play state draws a right-pointing triangle from borders. The playing state below
        // draws two white bars, which form the pause sign.
        sb.append(".ap-btn:not(.playing)::before{content:'';position:absolute;left:12px;top:8px;border-style:solid;border-width:7px 0 7px 10px;border-color:transparent transparent transparent #fff}");
        sb.append(".ap-btn.playing::before,.ap-btn.playing::after{content:'';position:absolute;width:3px;height:12px;background:#fff;top:9px}");
        sb.append(".ap-btn.playing::before{left:10px}");
        sb.append(".ap-btn.playing::after{left:17px}");
        sb.append(".ap-time{font-size:14px;color:#333;white-space:nowrap;font-variant-numeric:tabular-nums;font-weight:500;margin-left:8px}");
        // section & questions
        sb.append(".section{border-radius:14px;background:#fff;box-shadow:0 1px 4px rgba(0,0,0,0.08);padding:16px;margin-bottom:16px}");
        sb.append(".section-title{font-size:15px;font-weight:600;color:#222;margin-bottom:10px}");
        sb.append(".content-text{font-size:14px;line-height:1.8;color:#334155;margin-bottom:12px}");
        sb.append(".read-content{background:#f0f7ff;padding:12px;border-radius:8px;font-size:14px;line-height:1.8;color:#334155;margin-bottom:12px}");
        sb.append(".question{background:#f9fafb;border-radius:10px;padding:12px;margin-bottom:10px}");
        sb.append(".question-num{font-size:14px;font-weight:600;color:#333;margin-bottom:8px}");
        sb.append(".score-badge{font-size:12px;color:#999;margin-left:4px}");
        sb.append(".answer-box{margin-top:10px;padding:10px 12px;background:#e8f5e9;border-radius:8px;font-size:13px;color:#2e7d32;line-height:1.6}");
        sb.append(".answer-label{font-weight:600;margin-bottom:4px;font-size:12px}");
        sb.append(".option-item{padding:4px 0;font-size:13px;color:#444}");
        sb.append("</style></head><body>");

        try {
            JSONObject root = new JSONObject(jsonStr);
            sb.append(buildPartsHTML(root));
        } catch (Exception e) {
            sb.append("<div style=\"text-align:center;color:#999;padding:40px;\">解析试卷数据失败</div>");
        }

        sb.append("<script>");
        // Formats seconds as m:ss. For example, 75.4 becomes "1:15" and 5 becomes "0:05", and a
        // missing or NaN duration shows "0:00".
        sb.append("function apFmt(t){if(!t||isNaN(t))return '0:00';var m=Math.floor(t/60),s=Math.floor(t%60);return m+':'+(s<10?'0':'')+s;}");
        // For each audio-bar that holds an audio element, it inserts a button and a time span in
        // front of the audio. The button toggles play and pause, and the audio's events keep the
        // button's playing class and the "current / total" text up to date. The data-init flag
        // stops a bar from being set up twice if apInit runs again.
        sb.append("function apInit(){document.querySelectorAll('.audio-bar').forEach(function(bar){if(bar.getAttribute('data-init'))return;var au=bar.querySelector('audio');if(!au)return;bar.setAttribute('data-init','1');var btn=document.createElement('button');btn.className='ap-btn';btn.type='button';var time=document.createElement('span');time.className='ap-time';time.textContent='0:00 / 0:00';bar.insertBefore(btn,au);bar.insertBefore(time,au);btn.addEventListener('click',function(){if(au.paused){au.play();}else{au.pause();}});au.addEventListener('play',function(){btn.classList.add('playing');});au.addEventListener('pause',function(){btn.classList.remove('playing');});au.addEventListener('loadedmetadata',function(){time.textContent=apFmt(au.currentTime)+' / '+apFmt(au.duration);});au.addEventListener('timeupdate',function(){time.textContent=apFmt(au.currentTime)+' / '+apFmt(au.duration);});au.addEventListener('ended',function(){btn.classList.remove('playing');});});}");
        sb.append("apInit();");
        sb.append("</script>");
        sb.append("</body></html>");
        return sb.toString();
    }

    private String buildPartsHTML(JSONObject root) {
        StringBuilder sb = new StringBuilder();
        // Known parts are shown first, in numeric order, whatever order the JSON lists them in.
        String[] partKeys = {"part1", "part2", "part3", "part4", "part5", "part6", "part7", "part8"};
        for (String key : partKeys) {
            if (root.has(key)) {
                JSONObject part = root.optJSONObject(key);
                if (part != null) {
                    sb.append(buildPartItemHTML(key, part));
                }
            }
        }
        // 也处理不在列表中的 part
        Iterator<String> keys = root.keys();
        // Any other key whose value is a JSON object is also shown as a part. Non-object values,
        // such as plain strings or numbers at the top level, are skipped because optJSONObject
        // returns null for them.
        while (keys.hasNext()) {
            String key = keys.next();
            boolean found = false;
            for (String pk : partKeys) {
                if (pk.equals(key)) { found = true; break; }
            }
            if (!found) {
                JSONObject part = root.optJSONObject(key);
                if (part != null) {
                    sb.append(buildPartItemHTML(key, part));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds one card. The score badge is shown only together with a non-empty title, so a score
     * with no title is not displayed. Part-level audio is added whatever its URL looks like, while
     * group audio further down must start with "http".
     */
    private String buildPartItemHTML(String partKey, JSONObject part) {
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"section\">");

        String title = part.optString("title", "");
        String content = part.optString("content", "");
        String partAudio = part.optString("audio", "");
        String score = part.optString("score", "");
        String type = part.optString("type", "");

        // 标题
        if (!title.isEmpty()) {
            sb.append("<div class=\"section-title\">").append(escapeHTML(title));
            if (!score.isEmpty()) {
                sb.append(" <span class=\"score-badge\">(").append(escapeHTML(score)).append("分)</span>");
            }
            sb.append("</div>");
        }

        // 内容（清理 HTML 标签）
        if (!content.isEmpty()) {
            String cleanContent = cleanHtmlContent(content);
            if (!cleanContent.isEmpty()) {
                sb.append("<div class=\"content-text\">").append(cleanContent).append("</div>");
            }
        }

        // Part 级别的音频
        if (!partAudio.isEmpty()) {
            sb.append("<div class=\"audio-bar\"><span class=\"ap-label\">🎵 音频</span><audio preload=\"metadata\" src=\"");
            sb.append(escapeHTML(partAudio)).append("\"></audio></div>");
        }

        // 题目组
        JSONArray questionGroups = part.optJSONArray("questionGroup");
        if (questionGroups != null) {
            for (int i = 0; i < questionGroups.length(); i++) {
                JSONObject group = questionGroups.optJSONObject(i);
                if (group != null) {
                    sb.append(buildQuestionGroupHTML(group, type));
                }
            }
        }

        sb.append("</div>");
        return sb.toString();
    }

    /**
     * For example, "a<br><br><br>b<p>c</p>" turns into "a\n\n\nbc", then runs of three or more
     * newlines become "a\n\nbc", and the final output is "a<br><br>bc". Tags are stripped before
     * escaping, and newlines become <br> only after escaping, so those <br> tags are the only
     * markup that survives.
     */
    private String cleanHtmlContent(String html) {
        if (html == null) return "";
        // 移除 HTML 标签，保留文本
        String text = html.replace("</br>", "\n").replace("<br>", "\n").replace("<br/>", "\n");
        text = text.replaceAll("<[^>]+>", "");
        text = text.replaceAll("\n{3,}", "\n\n");
        text = text.trim();
        return escapeHTML(text).replace("\n", "<br>");
    }

    private String buildQuestionGroupHTML(JSONObject group, String partType) {
        StringBuilder sb = new StringBuilder();

        String groupQuestion = group.optString("groupQuestionString", "");
        String groupAudio = group.optString("groupAudio", "");

        // 朗读内容
        if ("RPG".equals(partType) && !groupQuestion.isEmpty()) {
            sb.append("<div class=\"read-content\">");
            sb.append(escapeHTML(groupQuestion));
            sb.append("</div>");
        }

        // 题目提示
        if ("SOA".equals(partType) && !groupQuestion.isEmpty()) {
            // SOA groups whose text starts with one of these three prompt phrases are treated as
            // instructions and not shown.
            boolean isPromptOnly = groupQuestion.startsWith("第") 
                || groupQuestion.startsWith("在回答") 
                || groupQuestion.startsWith("请看下面的要点提示");
            if (!isPromptOnly) {
                sb.append("<div class=\"content-text\">").append(escapeHTML(groupQuestion)).append("</div>");
            }
        }

        // 组音频
        if (groupAudio != null && !groupAudio.isEmpty() && groupAudio.startsWith("http")) {
            sb.append("<div class=\"audio-bar\"><span class=\"ap-label\">🎵 音频</span><audio preload=\"metadata\" src=\"");
            sb.append(escapeHTML(groupAudio)).append("\"></audio></div>");
        }

        // 题目列表
        JSONArray questions = group.optJSONArray("questions");
        if (questions != null) {
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.optJSONObject(i);
                if (question != null) {
                    sb.append(buildQuestionHTML(question, partType));
                }
            }
        }

        return sb.toString();
    }

    private String buildQuestionHTML(JSONObject question, String partType) {
        StringBuilder sb = new StringBuilder();

        String rawQ = question.optString("question", "");
        String listenAudio = question.optString("listenAudio", "");
        String questionAudio = question.optString("questionAudio", "");
        String answer = question.optString("answerFileName", "");
        JSONArray options = question.optJSONArray("options");

        // Audio counts as present when either field is non-empty. RPG questions with neither are
        // left out completely, including their answer.
        boolean hasAudio = (listenAudio != null && !listenAudio.isEmpty()) 
                         || (questionAudio != null && !questionAudio.isEmpty());
        boolean isRPG = "RPG".equals(partType);

        if (isRPG && !hasAudio) return "";

        sb.append("<div class=\"question\">");

        // 题目文本（RPG 不显示）
        if (!isRPG) {
            // cleanQuestionText already escapes its result, so it is appended here without
            // escaping it again.
            String displayQ = cleanQuestionText(rawQ);
            if (!displayQ.isEmpty()) {
                sb.append("<div class=\"question-num\">").append(displayQ).append("</div>");
            }
        }

        // 听力音频
        if (!listenAudio.isEmpty()) {
            sb.append("<div class=\"audio-bar\"><span class=\"ap-label\">🎵 听力</span><audio preload=\"metadata\" src=\"");
            sb.append(escapeHTML(listenAudio)).append("\"></audio></div>");
        }

        // 题目音频
        if (!questionAudio.isEmpty()) {
            sb.append("<div class=\"audio-bar\"><span class=\"ap-label\">🎵 题目</span><audio preload=\"metadata\" src=\"");
            sb.append(escapeHTML(questionAudio)).append("\"></audio></div>");
        }

        // 选项
        if (options != null && options.length() > 0) {
            for (int i = 0; i < options.length(); i++) {
                JSONObject opt = options.optJSONObject(i);
                if (opt != null) {
                    String optKey = opt.optString("option", "");
                    String optContent = opt.optString("content", "");
                    // Each option is shown as its bold key followed by its text, and both are
                    // escaped.
                    sb.append("<div class=\"option-item\"><strong>").append(escapeHTML(optKey)).append("</strong> ").append(escapeHTML(optContent)).append("</div>");
                }
            }
        }

        // 参考答案
        String answerHTML = extractAnswer(answer, partType);
        if (!answerHTML.isEmpty()) {
            sb.append("<div class=\"answer-box\"><div class=\"answer-label\">📝 参考答案</div><div>");
            sb.append(answerHTML).append("</div></div>");
        }

        sb.append("</div>");
        return sb.toString();
    }

    /**
     * 清理题目文本：提取纯文本，移除 XML 标签和引号
     */
    private String cleanQuestionText(String raw) {
        // For example, "12. What is it?<data x>..." sets questionNum to "12. " and cuts the rest
        // at "<data", which gives "12. What is it?". Each cut needs its marker at index above 0,
        // so a marker at the very start is not cut here and is only reduced by the tag and quote
        // removal that follows.
        if (raw == null) return "";
        
        // 提取题号
        String questionNum = "";
        // A leading number ending in "." or "、" is set aside, so the later cuts and the quote
        // removal cannot change it.
        Pattern numPattern = Pattern.compile("^(\\d+[\\.、])\\s*");
        Matcher matcher = numPattern.matcher(raw);
        if (matcher.find()) {
            questionNum = matcher.group(1) + " ";
            raw = raw.substring(matcher.end());
        }

        // 处理 ]> 切割
        int sepIdx = raw.indexOf("]>");
        // The cuts run in a fixed order: "]>" first, then "</data", then "<data", then
        // "<![CDATA[". Each one searches only the text left by the previous cuts.
        if (sepIdx > 0) {
            raw = raw.substring(0, sepIdx);
        }

        // 在 XML 标签处截断
        int closingIdx = raw.indexOf("</data");
        if (closingIdx > 0) {
            raw = raw.substring(0, closingIdx);
        }
        int openingIdx = raw.indexOf("<data");
        if (openingIdx > 0) {
            raw = raw.substring(0, openingIdx);
        }
        int cdataIdx = raw.indexOf("<![CDATA[");
        if (cdataIdx > 0) {
            raw = raw.substring(0, cdataIdx);
        }

        // 通用 HTML 标签清理
        raw = raw.replaceAll("<[^>]+>", "");

        // 移除方括号和引号
        raw = raw.replaceAll("[\\]\"']+", "");

        // 清理多余空格
        raw = raw.replaceAll("\\s+", " ").trim();

        // The cleanup removes any leftover tags, then runs of ], " and ', and then collapses
        // whitespace. If that leaves nothing and no number was found, the question heading is left
        // out.
        if (raw.isEmpty() && questionNum.isEmpty()) return "";
        return escapeHTML(questionNum + raw);
    }

    private String extractAnswer(String raw, String partType) {
        if (raw == null || raw.isEmpty()) return "";

        // An SOA answer stored as a JSON object with a non-empty "answers" array becomes a bullet
        // list. For example, {"answers":["A","B"]} gives "• A<br>• B".
        if ("SOA".equals(partType)) {
            try {
                // A parse error, or an object with no usable answers, falls through to the code
                // below, which shows the raw text escaped.
                if (raw.startsWith("{")) {
                    JSONObject data = new JSONObject(raw);
                    JSONArray answers = data.optJSONArray("answers");
                    if (answers != null && answers.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < answers.length(); i++) {
                            if (i > 0) sb.append("<br>");
                            sb.append("• ").append(escapeHTML(answers.optString(i)));
                        }
                        return sb.toString();
                    }
                }
            } catch (Exception ignored) {}
        }

        // RPG parts never show a reference answer.
        if ("RPG".equals(partType)) return "";

        return escapeHTML(raw);
    }

    private String escapeHTML(String s) {
        if (s == null) return "";
        // "&" is replaced first, so the entities added by the later replacements are not escaped a
        // second time.
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
