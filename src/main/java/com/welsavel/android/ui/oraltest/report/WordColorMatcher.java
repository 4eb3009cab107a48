/*
 * Assigns each evaluated word a span in the sentence for colouring. Words are handled in order;
 * empty ones and the sil and fil markers are skipped, and a word with no match adds no entry. A
 * start position taken by a word scoring above zero is reserved, so a repeated word moves to its
 * next occurrence. A zero-score word reserves nothing, and a later word may reuse its span.
 */
package com.welsavel.android.ui.oraltest.report;

import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.utils.NormalizedWordIndex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 单词颜色分配：
 * 将 eval 单词顺序 → 句子文本中的位置，逐个匹配，得分大于 0 的单词占用其位置。
 *
 * 匹配策略（精确优先 → 归一化降级）：
 * 1. 精确词边界：相邻字符均非 a-z，避免误匹配子词
 * 2. 归一化降级：按 NormalizedWordIndex 归一化后的键重新匹配
 */
public final class WordColorMatcher {

    private WordColorMatcher() {}

    /**
     * @param text         要高亮的句子文本（如课程原文）
     * @param evalWords    eval 返回的单词列表
     * @return             {start, end, scoreValue} 列表，调用方只需判断 scoreValue 选色
     */
    public static List<int[]> matchGreedy(String text, List<EvalResult.WordResult> evalWords) {
        List<int[]> result = new ArrayList<>();
        if (text == null || text.isEmpty() || evalWords == null || evalWords.isEmpty()) return result;

        String lowerText  = text.toLowerCase();
        Set<Integer> used = new HashSet<>();
        Map<String, List<int[]>> normIndex = NormalizedWordIndex.build(lowerText);

        for (EvalResult.WordResult word : evalWords) {
            if (word == null || word.content == null || word.content.isEmpty()) continue;
            String wordLower = word.content.toLowerCase();
            if ("sil".equals(wordLower) || "fil".equals(wordLower)) continue;
            // The score is truncated, so 0.9 becomes 0 and reserves no position.
            int scoreValue = (int) word.score;

            // 第一轮：精确词边界 + 未占用
            int start = -1, end = -1;
            int fromIdx = 0;
            // For "the other the" and the word "the", once 0 is reserved, the hit at 5 inside
            // "other" fails the left check, and the hit at 10 is taken.
            while (true) {
                int idx = lowerText.indexOf(wordLower, fromIdx);
                if (idx == -1) break;
                boolean leftOK  = (idx == 0) || !isAZ(lowerText.charAt(idx - 1));
                boolean rightOK = (idx + wordLower.length() >= lowerText.length()) ||
                                  !isAZ(lowerText.charAt(idx + wordLower.length()));
                if (leftOK && rightOK && !used.contains(idx)) {
                    start = idx; end = idx + wordLower.length(); break;
                }
                // Advancing by one, not by word length, lets the search try every start.
                fromIdx = idx + 1;
            }

            // 第二轮：归一化降级
            if (start == -1) {
                String key = NormalizedWordIndex.normalizeKey(wordLower);
                List<int[]> matchedSpans = normIndex.get(key);
                if (matchedSpans != null) {
                    for (int[] span : matchedSpans) {
                        // Spans are tried in the index's list order, and the first whose start is
                        // free wins.
                        if (!used.contains(span[0])) {
                            start = span[0]; end = span[1]; break;
                        }
                    }
                }
            }

            if (start != -1) {
                if (scoreValue > 0) used.add(start);
                result.add(new int[]{start, end, scoreValue});
            }
        }
        return result;
    }

    private static boolean isAZ(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
