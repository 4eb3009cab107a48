package com.welsavel.android.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Places scored words back into the original text.
 */
public class WordPositionMatcher {

    /**
     * Returns one entry per word, in the same order: {start, end} in text, or null when the word
     * is empty, a silence/filler marker, or not found. Matching is case-insensitive on whole
     * words: first after the previous match, then anywhere still free, then through
     * NormalizedWordIndex. A word scored above 0 claims its position; a 0 score leaves it free for
     * a later word.
     */
    public static List<int[]> match(String text, List<String> words, List<Integer> scores) {
        List<int[]> result = new ArrayList<>();
        if (words == null) return result;
        if (text == null) text = "";
        String lower = text.toLowerCase();
        Map<String, List<int[]>> norm = NormalizedWordIndex.build(text);
        Set<Integer> used = new HashSet<>();
        int cursor = 0;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            int score = scores != null && i < scores.size() && scores.get(i) != null ? scores.get(i) : 0;
            int[] span = null;
            if (word != null && !word.trim().isEmpty()) {
                String w = word.trim().toLowerCase();
                if (!"sil".equals(w) && !"fil".equals(w)) {
                    span = find(lower, w, cursor, used);
                    if (span == null) span = find(lower, w, 0, used);
                    if (span == null) span = findNormalized(norm, w, cursor, used);
                    if (span == null) span = findNormalized(norm, w, 0, used);
                }
            }
            if (span != null) {
                if (score > 0) used.add(span[0]);
                cursor = span[1];
            }
            result.add(span);
        }
        return result;
    }

    private static int[] find(String lower, String w, int from, Set<Integer> used) {
        int idx = lower.indexOf(w, from);
        while (idx >= 0) {
            int end = idx + w.length();
            boolean leftOk = idx == 0 || !Character.isLetterOrDigit(lower.charAt(idx - 1));
            boolean rightOk = end >= lower.length() || !Character.isLetterOrDigit(lower.charAt(end));
            if (leftOk && rightOk && !used.contains(idx)) {
                return new int[]{idx, end};
            }
            idx = lower.indexOf(w, idx + 1);
        }
        return null;
    }

    private static int[] findNormalized(Map<String, List<int[]>> norm, String w, int from, Set<Integer> used) {
        List<int[]> spans = norm.get(NormalizedWordIndex.normalizeKey(w));
        if (spans == null) return null;
        for (int[] span : spans) {
            if (span[0] >= from && !used.contains(span[0])) {
                return new int[]{span[0], span[1]};
            }
        }
        return null;
    }
}
