package com.welsavel.android.utils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Index of the words of a text by a normalized key, used when a scored word is not found
 * literally (curly quotes, accents, "don't" vs "dont", hyphenated words).
 */
public class NormalizedWordIndex {

    /**
     * Splits text into words (letters and digits, joined by apostrophes or hyphens) and maps each
     * word's normalized key to the {start, end} spans of its occurrences, in text order. Spans are
     * offsets into text itself, without surrounding punctuation.
     */
    public static Map<String, List<int[]>> build(String text) {
        Map<String, List<int[]>> index = new HashMap<>();
        if (text == null) return index;
        int n = text.length();
        int i = 0;
        while (i < n) {
            if (!Character.isLetterOrDigit(text.charAt(i))) {
                i++;
                continue;
            }
            int start = i;
            int end = i;
            while (i < n) {
                char c = text.charAt(i);
                if (Character.isLetterOrDigit(c) || Character.getType(c) == Character.NON_SPACING_MARK) {
                    i++;
                    end = i;
                } else if (isJoiner(c) && i + 1 < n && Character.isLetterOrDigit(text.charAt(i + 1))) {
                    i++;
                } else {
                    break;
                }
            }
            String key = normalizeKey(text.substring(start, end));
            if (!key.isEmpty()) {
                List<int[]> spans = index.get(key);
                if (spans == null) {
                    spans = new ArrayList<>();
                    index.put(key, spans);
                }
                spans.add(new int[]{start, end});
            }
        }
        return index;
    }

    /**
     * Lower-cases the word, strips accents and drops everything that is not a letter or digit:
     * "Don’t" and "dont" both give "dont", "Café" gives "cafe".
     */
    public static String normalizeKey(String word) {
        if (word == null) return "";
        String decomposed = Normalizer.normalize(word.toLowerCase(), Normalizer.Form.NFD);
        StringBuilder sb = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isJoiner(char c) {
        return c == '\'' || c == '\u2019' || c == '\u2018' || c == '-' || c == '\u2010' || c == '\u2011';
    }
}
