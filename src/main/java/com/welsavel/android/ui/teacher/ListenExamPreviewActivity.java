/*
 * Renders a listening exam, passed in as a JSON string, into a read-only HTML preview inside a
 * WebView. initViewAndData configures the WebView and hands the intent's jsonData extra to
 * buildHTML. buildHTML walks exam, then sections, then groups, then questions, appending inline
 * CSS, escaped text and a closing script into one StringBuilder. Groups typed LCM or SAC get one
 * combined reference-answer box. Every other group is drawn question by question, and
 * containsAnswer matches each option against the answers to mark the correct ones. All JSON text
 * passes through sanitizeText, which strips tags before escapeHTML, while the audio URL goes
 * through escapeHTML alone.
 */
package com.welsavel.android.ui.teacher;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 听力试卷预览页
 * 通过 WebView 加载 HTML
 */
public class ListenExamPreviewActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_preview;
    }

    private WebView webView;

    /**
     * Raw exam JSON from the launching intent; it is null when the extra is absent, in which case
     * the WebView is left empty.
     */
    private String jsonData;

    @Override
    public void initViewAndData() {
        jsonData = getIntent().getStringExtra("jsonData");
        setTitle("预览");

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // Required by the script appended at the end of buildHTML: the audio element itself is
        // hidden by CSS, so without JavaScript the audio bar shows only its label and cannot be
        // played.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Pins text zoom at 100 percent so the px font sizes in the generated stylesheet render as
        // written.
        webSettings.setTextZoom(100);
        // A plain WebViewClient keeps any navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        // Returning true consumes every long press, so no text-selection or context action starts;
        // the CSS user-select:none rule covers the same ground inside the page.
        webView.setOnLongClickListener(v -> true);
        webView.setHapticFeedbackEnabled(false);

        // Null or empty data skips loading entirely, leaving a blank white view rather than the
        // parse-error page.
        if (jsonData != null && !jsonData.isEmpty()) {
            String html = buildHTML(jsonData);
            // With a null base URL, relative audio paths have no base to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * 构建试卷预览 HTML
     */
    private String buildHTML(String jsonData) {
        JSONObject exam;
        // Parsing happens before any markup is built, so malformed JSON yields only a bare body
        // with an error message, without the stylesheet or the audio script.
        try {
            exam = new JSONObject(jsonData);
        } catch (Exception e) {
            return "<body style=\"text-align:center;color:#999;padding:40px;\">试卷数据解析失败</body>";
        }

        StringBuilder html = new StringBuilder();

        html.append("<!DOCTYPE html><html><head>");
        html.append("<meta charset=\"utf-8\">");
        // Disables pinch scaling inside the page, matching the zoom settings turned off on the
        // WebView.
        html.append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">");
        // overflow-x:hidden 防止水平滚动
        html.append("<style>");
        html.append("body{margin:0;padding:16px;font-family:-apple-system,BlinkMacSystemFont,'Helvetica Neue',sans-serif;color:#1a1a1a;line-height:1.6;background:#fff;overflow-x:hidden;word-wrap:break-word;overflow-wrap:break-word}");
        html.append("html{overflow-x:hidden}");
        html.append("img{max-width:100%;height:auto;display:block;border-radius:6px}");
        html.append(".exam-title{font-size:20px;font-weight:700;text-align:center;margin:8px 0 16px;color:#111}");
        html.append(".exam-tips{font-size:13px;color:#666;text-align:center;margin-bottom:16px}");
        // fit-content with auto side margins centers the pill around its label, button and time,
        // capped at 92% of the width.
        html.append(".audio-bar{background:#f5f7fa;border-radius:24px;padding:10px 20px;margin:0 auto 20px;display:flex;align-items:center;justify-content:center;gap:16px;width:fit-content;max-width:92%}");
        // The native player is hidden; the visible button and time are created by the script at
        // the end of the document.
        html.append(".audio-bar audio{display:none}");
        html.append(".ap-label{font-size:13px;color:#555;white-space:nowrap;margin-right:8px}");
        // 圆形播放按钮 - 使用 ::before/::after 绘制 ▶/❚❚ 图标
        html.append(".ap-btn{width:32px;height:32px;border-radius:50%;border:none;background:#3b82f6;cursor:pointer;flex:0 0 auto;padding:0;position:relative;outline:none;margin-right:8px}");
        // The paused state draws a right-pointing triangle from borders, 10px wide and 14px tall,
        // placed at left 12 and top 8, so inside the 32px circle it spans 12–22 across and 8–22
        // down.
        html.append(".ap-btn:not(.playing)::before{content:'';position:absolute;left:12px;top:8px;border-style:solid;border-width:7px 0 7px 10px;border-color:transparent transparent transparent #fff}");
        // The playing state swaps the triangle for two 3px bars 12px tall at top 9; with lefts of
        // 10 and 17 they cover 10–13 and 17–20, leaving a 4px gap.
        html.append(".ap-btn.playing::before,.ap-btn.playing::after{content:'';position:absolute;width:3px;height:12px;background:#fff;top:9px}");
        html.append(".ap-btn.playing::before{left:10px}");
        html.append(".ap-btn.playing::after{left:17px}");
        // 播放时间文字样式 - 深色文字，等宽数字，不换行
        html.append(".ap-time{font-size:14px;color:#333;white-space:nowrap;font-variant-numeric:tabular-nums;font-weight:500;margin-left:8px}");
        html.append(".section{border-radius:14px;background:#fff;box-shadow:0 1px 4px rgba(0,0,0,0.08);padding:16px;margin-bottom:16px}");
        html.append(".section-title{font-size:15px;font-weight:600;color:#222;margin-bottom:6px}");
        html.append(".section-tips{font-size:13px;color:#888;margin-bottom:10px}");
        html.append(".group{margin-bottom:14px}");
        html.append(".group-title{font-size:14px;font-weight:600;color:#333;margin-bottom:4px}");
        html.append(".group-tips{font-size:12px;color:#999;margin-bottom:8px}");
        html.append(".question{background:#f9fafb;border-radius:10px;padding:12px;margin-bottom:10px}");
        html.append(".question-title{font-size:14px;font-weight:500;color:#333;margin-bottom:8px}");
        html.append(".option{display:flex;align-items:center;padding:8px 12px;margin:4px 0;border-radius:8px;font-size:13px;color:#444}");
        html.append(".option.correct{background:#e8f5e9;color:#2e7d32;font-weight:500}");
        html.append(".option-letter{display:inline-block;width:22px;height:22px;line-height:22px;text-align:center;border-radius:50%;border:1px solid #ccc;margin-right:8px;flex-shrink:0;font-size:12px;color:#666}");
        // The correct class is added to an option when containsAnswer matches its letter, turning
        // the letter circle solid green.
        html.append(".option.correct .option-letter{background:#4caf50;border-color:#4caf50;color:#fff}");
        // 答题旁的绿色标签
        html.append(".answer-badge{display:inline-flex;align-items:center;margin-left:auto;padding:4px 12px;border-radius:12px;background:#4caf50;color:#fff;font-size:12px;font-weight:600;line-height:1;white-space:nowrap;flex-shrink:0}");
        // Shared by both branches: choice questions and LCM/SAC groups both put their reference
        // answers in this box.
        html.append(".fill-answer{background:#e8f5e9;border:1px solid #4caf50;border-radius:8px;padding:8px 12px;margin-top:8px;font-size:13px;color:#2e7d32;line-height:1.6}");
        html.append(".fill-answer-label{font-weight:600;margin-bottom:4px;font-size:12px;color:#388e3c}");
        html.append(".score-badge{font-size:12px;color:#999;margin-left:6px}");
        // Blocks text selection and the touch callout everywhere in the page, alongside the
        // long-press listener set on the WebView.
        html.append("*{-webkit-user-select:none;user-select:none;-webkit-touch-callout:none}");
        html.append("</style>");
        html.append("</head><body>");

        // 试卷标题
        String title = exam.optString("title", "");
        String tips = exam.optString("tips", "");
        String audio = exam.optString("audio", "");

        // optString falls back to an empty string for missing keys, and empty values emit no
        // element at all; the same pattern repeats for every title, tips and score below.
        if (!title.isEmpty()) {
            html.append("<div class=\"exam-title\">").append(sanitizeText(title)).append("</div>");
        }
        if (!tips.isEmpty()) {
            html.append("<div class=\"exam-tips\">").append(sanitizeText(tips)).append("</div>");
        }

        // 音频播放器（自定义样式：▶ + 时长）
        if (!audio.isEmpty()) {
            html.append("<div class=\"audio-bar\">");
            html.append("<span class=\"ap-label\">🎵 听力音频</span>");
            // escapeHTML alone is used here, so no tag-stripping alters the URL, and escaping
            // quotes keeps it inside the src attribute; preload=metadata lets the duration load
            // before playback starts.
            html.append("<audio preload=\"metadata\" src=\"").append(escapeHTML(audio)).append("\"></audio>");
            html.append("</div>");
        }

        // 遍历sections
        JSONArray sections = exam.optJSONArray("sections");
        if (sections != null) {
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.optJSONObject(i);
                if (section == null) continue;

                html.append("<div class=\"section\">");

                String secTitle = section.optString("title", "");
                String secTips = section.optString("tips", "");
                if (!secTitle.isEmpty()) {
                    html.append("<div class=\"section-title\">").append(sanitizeText(secTitle)).append("</div>");
                }
                if (!secTips.isEmpty()) {
                    html.append("<div class=\"section-tips\">").append(sanitizeText(secTips)).append("</div>");
                }

                // groups
                JSONArray groups = section.optJSONArray("groups");
                if (groups != null) {
                    Log.d("ListenExam", "Section groups count: " + groups.length());
                    for (int j = 0; j < groups.length(); j++) {
                        JSONObject group = groups.optJSONObject(j);
                        if (group == null) continue;

                        String groupType = group.optString("type", "");
                        Log.d("ListenExam", "Group " + j + " type: " + groupType + ", title: " + group.optString("title", "") + ", remarkAnswer: " + (group.optJSONArray("remarkAnswer") != null ? group.optJSONArray("remarkAnswer").length() : "null"));
                        // "LCM"/"SAC" 按填空题处理
                        boolean isFillType = "LCM".equals(groupType) || "SAC".equals(groupType);

                        html.append("<div class=\"group\">");

                        String gTitle = group.optString("title", "");
                        String gTips = group.optString("tips", "");
                        if (!gTitle.isEmpty()) {
                            html.append("<div class=\"group-title\">").append(sanitizeText(gTitle)).append("</div>");
                        }
                        if (!gTips.isEmpty()) {
                            html.append("<div class=\"group-tips\">").append(sanitizeText(gTips)).append("</div>");
                        }

                        // 选择题：逐题渲染选项
                        if (!isFillType) {
                            // group 级别的 remarkAnswer（兜底答案）
                            JSONArray groupRemarkAnswer = group.optJSONArray("remarkAnswer");
                            JSONArray questions = group.optJSONArray("questions");
                            Log.d("ListenExam", "Group type: " + group.optString("type") + ", groupRemarkAnswer: " + (groupRemarkAnswer != null ? groupRemarkAnswer.length() : "null"));
                            if (questions != null) {
                                for (int k = 0; k < questions.length(); k++) {
                                    JSONObject q = questions.optJSONObject(k);
                                    if (q == null) continue;

                                    String qTitle = q.optString("title", "");
                                    String qScore = q.optString("score", "");
                                    // 支持 answers 和 answer 两个键名
                                    JSONArray qAnswers = q.optJSONArray("answers");
                                    // answers wins unless it is missing or empty; then answer is
                                    // tried, and only after both fail does the group fallback
                                    // below apply.
                                    if (qAnswers == null || qAnswers.length() == 0) {
                                        qAnswers = q.optJSONArray("answer");
                                    }

                                    Log.d("ListenExam", "Q" + (k+1) + " title: " + qTitle + ", answers: " + (qAnswers != null ? qAnswers.toString() : "null") + ", options: " + (q.optJSONArray("options") != null ? q.optJSONArray("options").length() : "null"));

                                    // 如果当前题目没有 answers，尝试从 group 的 remarkAnswer 获取
                                    if ((qAnswers == null || qAnswers.length() == 0) && groupRemarkAnswer != null && groupRemarkAnswer.length() > 0) {
                                        qAnswers = groupRemarkAnswer;
                                    }
                                    // Plain-text answer, shown only when no answer array is found
                                    // for the question.
                                    String standardAnswer = q.optString("standardAnswer", "");

                                    html.append("<div class=\"question\">");

                                    // 题目标题 + 分数
                                    if (!qTitle.isEmpty()) {
                                        html.append("<div class=\"question-title\">");
                                        html.append(sanitizeText(qTitle));
                                        if (!qScore.isEmpty()) {
                                            html.append("<span class=\"score-badge\">").append(sanitizeText(qScore)).append("分</span>");
                                        }
                                        html.append("</div>");
                                    }

                                    // 选项
                                    JSONArray options = q.optJSONArray("options");
                                    if (options != null && options.length() > 0) {
                                        for (int l = 0; l < options.length(); l++) {
                                            JSONObject opt = options.optJSONObject(l);
                                            if (opt == null) continue;
                                            String optLetter = opt.optString("option", "");
                                            String optContent = opt.optString("content", "");
                                            // Exact string match, so option A is correct for
                                            // answer "A" but not for "a" or "A "; an option with
                                            // an empty letter is never marked.
                                            boolean isCorrect = containsAnswer(qAnswers, optLetter);

                                            html.append("<div class=\"option").append(isCorrect ? " correct" : "").append("\">");
                                            html.append("<span class=\"option-letter\">").append(sanitizeText(optLetter)).append("</span>");
                                            html.append("<span>").append(sanitizeText(optContent)).append("</span>");
                                            html.append("</div>");
                                        }
                                    }
                                    // 为选择题也显示参考答案（无论是否有选项，只要有答案就显示）
                                    boolean hasQAnswers = qAnswers != null && qAnswers.length() > 0;
                                    boolean hasStandardAnswer = !standardAnswer.isEmpty();
                                    // The answer array takes precedence: standardAnswer is shown
                                    // only when the array is absent or empty, never both.
                                    if (hasQAnswers || hasStandardAnswer) {
                                        if (hasQAnswers) {
                                            // 显示完整的参考答案
                                            html.append("<div class=\"fill-answer\">");
                                            html.append("<div class=\"fill-answer-label\">📝 参考答案</div>");
                                            // 显示所有答案
                                            for (int a = 0; a < qAnswers.length(); a++) {
                                                // Multiple answers are joined by line breaks, e.g.
                                                // ["A","C"] renders as A, a break, then C.
                                                if (a > 0) html.append("<br>");
                                                html.append(sanitizeText(qAnswers.optString(a)));
                                            }
                                            html.append("</div>");
                                        } else if (hasStandardAnswer) {
                                            html.append("<div class=\"fill-answer\">");
                                            html.append("<div class=\"fill-answer-label\">📝 参考答案</div>");
                                            html.append(sanitizeText(standardAnswer));
                                            html.append("</div>");
                                        }
                                    }

                                    html.append("</div>");
                                }
                            }
                        } else {
                            // 填空题：显示 group 分数 + 参考答案框
                            String gScore = group.optString("score", "");
                            // Fill-type groups never render individual question titles or options;
                            // only each question's answers array is read, with no fallback to
                            // answer, remarkAnswer or standardAnswer.
                            JSONArray qs = group.optJSONArray("questions");

                            // 参考答案
                            if (qs != null && qs.length() > 0) {
                                StringBuilder answerText = new StringBuilder();
                                for (int k = 0; k < qs.length(); k++) {
                                    JSONObject q = qs.optJSONObject(k);
                                    if (q == null) continue;
                                    JSONArray qAnswers = q.optJSONArray("answers");
                                    if (qAnswers != null && qAnswers.length() > 0) {
                                        for (int l = 0; l < qAnswers.length(); l++) {
                                            // The separator depends on what is already collected,
                                            // so answers from all questions form one list, e.g. q1
                                            // ["x"] and q2 ["y","z"] give x, y and z on three
                                            // lines.
                                            if (answerText.length() > 0) answerText.append("<br>");
                                            answerText.append(sanitizeText(qAnswers.optString(l)));
                                        }
                                    }
                                }
                                // No box is emitted when no question had answers.
                                if (answerText.length() > 0) {
                                    html.append("<div class=\"fill-answer\">");
                                    html.append("<div class=\"fill-answer-label\">📝 参考答案</div>");
                                    html.append(answerText.toString());
                                    html.append("</div>");
                                }
                            }

                            // 组分数显示在答案框下方
                            if (!gScore.isEmpty()) {
                                html.append("<div style=\"text-align:right;color:#999;font-size:12px;margin-top:8px\">").append(sanitizeText(gScore)).append("分</div>");
                            }
                        }

                        html.append("</div>");
                    }
                }

                html.append("</div>");
            }
        }

        // 音频播放控制：初始化 .audio-bar（▶ + 时长）
        html.append("<script>");
        // Formats seconds as m:ss, e.g. 125.7 becomes 2:05; zero, undefined or NaN (the duration
        // before metadata loads) give 0:00.
        html.append("function apFmt(t){if(!t||isNaN(t))return '0:00';var m=Math.floor(t/60),s=Math.floor(t%60);return m+':'+(s<10?'0':'')+s;}");
        // The script sits at the end of the body, so every audio bar already exists when apInit
        // runs; the data-init flag makes repeat calls add no second button.
        html.append("function apInit(){document.querySelectorAll('.audio-bar').forEach(function(bar){");
        html.append("if(bar.getAttribute('data-init'))return;");
        html.append("var au=bar.querySelector('audio');");
        html.append("if(!au)return;");
        html.append("bar.setAttribute('data-init','1');");
        html.append("var btn=document.createElement('button');");
        html.append("btn.className='ap-btn';");
        html.append("btn.type='button';");
        html.append("var time=document.createElement('span');");
        html.append("time.className='ap-time';");
        html.append("time.textContent='0:00 / 0:00';");
        // Both are inserted before the hidden audio element, so the visible order is label,
        // button, time.
        html.append("bar.insertBefore(btn,au);");
        html.append("bar.insertBefore(time,au);");
        // The click only starts or pauses playback; the playing class is set from the play, pause
        // and ended events, so the icon follows the element's actual state, including when the
        // track ends by itself.
        html.append("btn.addEventListener('click',function(){if(au.paused){au.play();}else{au.pause();}});");
        html.append("au.addEventListener('play',function(){btn.classList.add('playing');});");
        html.append("au.addEventListener('pause',function(){btn.classList.remove('playing');});");
        // Metadata load and each time update both rewrite the same current / total text.
        html.append("au.addEventListener('loadedmetadata',function(){time.textContent=apFmt(au.currentTime)+' / '+apFmt(au.duration);});");
        html.append("au.addEventListener('timeupdate',function(){time.textContent=apFmt(au.currentTime)+' / '+apFmt(au.duration);});");
        html.append("au.addEventListener('ended',function(){btn.classList.remove('playing');});");
        html.append("});}apInit();");
        html.append("</script>");

        html.append("</body></html>");
        return html.toString();
    }

    /**
     * 判断 answers 数组中是否包含指定答案
     */
    private boolean containsAnswer(JSONArray answers, String target) {
        // A null array or an empty target never matches; otherwise each entry is compared as a
        // string via optString.
        if (answers == null || target.isEmpty()) return false;
        for (int i = 0; i < answers.length(); i++) {
            if (target.equals(answers.optString(i))) return true;
        }
        return false;
    }

    private String escapeHTML(String text) {
        // Escapes the five characters that can open a tag or an entity or close a quoted
        // attribute; null becomes an empty string.
        if (text == null) return "";
        // "&" must be replaced first. Otherwise the "&" inside entities added by later
        // replacements would be escaped again, e.g. "<" would end up as "&amp;lt;".
        return text.replace("&", "&amp;")
                   .replace("<", "&lt;")
                   .replace(">", "&gt;")
                   .replace("\"", "&quot;")
                   .replace("'", "&#39;");
    }

    /**
     * 去除文本中的 HTML 标签并转义
     */
    private String sanitizeText(String text) {
        if (text == null) return "";
        // Removes every run from < to the next >, then escapes what remains: "<b>Hi</b> & bye"
        // becomes "Hi &amp; bye", and a lone "a < b" keeps its < as &lt;, but "a < b > c" loses
        // the middle and becomes "a  c".
        String cleaned = text.replaceAll("<[^>]*>", "");
        return escapeHTML(cleaned);
    }

}
