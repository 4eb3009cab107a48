package com.welsavel.android.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.api.model.ReportScore;
import com.welsavel.android.ui.oraltest.speech.xf.EvalTextSanitizer;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SpannableString tool for coloring evaluated text by score.
 * Entry points:
 * 1. colorizeWhole - applies one color to the whole sentence
 * 2. buildSpannableAll - tokenizes the sentence and colors matched words in score order
 * 3. buildSpannableSequential - matches scored words sequentially in the text; a word that fails to match
 *    is skipped and the offset is not moved, so the next word is still matched from the previous offset.
 */
public final class ReportResultUtil {

    /**
     * Static helpers only; never instantiated.
     */
    private ReportResultUtil() {}

    // ---------- Color thresholds ----------
    /** 0 points - dark gray */
    private static final int COLOR_ZERO  = Color.parseColor("#333333");
    /** 1-59 points - red */
    private static final int COLOR_LOW   = Color.parseColor("#EA5B24");
    /** 60-79 points - orange */
    private static final int COLOR_MID   = Color.parseColor("#F6BC0B");
    /** 80+ points - green */
    private static final int COLOR_HIGH  = Color.parseColor("#118B2E");

    /**
     * Apply color by score
     *
     * @param sp       target SpannableStringBuilder
     * @param start    start position (inclusive)
     * @param end      end position   (exclusive)
     * @param overall  average score 0~100
     */
    public static void applyScoreColor(SpannableStringBuilder sp, int start, int end, int overall) {
        int color;
        // Negative scores fall in the zero band too. Boundaries: 59 is red, 60 and 79 are orange,
        // 80 is green.
        if (overall <= 0) {
            color = COLOR_ZERO;
        } else if (overall <= 59) {
            color = COLOR_LOW;
        } else if (overall <= 79) {
            color = COLOR_MID;
        } else {
            color = COLOR_HIGH;
        }
        // INCLUSIVE_INCLUSIVE means text inserted later at either edge of the range also takes
        // this color.
        sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Whole sentence colored at once
     *
     * @param sentence full sentence
     * @param overall  average score
     */
    public static CharSequence colorizeWhole(String sentence, int overall) {
        SpannableStringBuilder sp = new SpannableStringBuilder(sentence);
        // The span covers the whole sentence; an empty sentence gets a zero-length span.
        applyScoreColor(sp, 0, sentence.length(), overall);
        return sp;
    }

    // ---------- Shared tool ----------

    /** Word score value object */
    private static final class WordScore {
        final String word;
        final int overall;

        WordScore(String word, int overall) {
            this.word = word;
            this.overall = overall;
        }
    }

    /**
     * Collects every occurrence of each word in the text.
     */
    private static List<ReportScore> collectAllPositions(String lowerSrc, List<WordScore> words) {
        List<ReportScore> results = new ArrayList<>();
        for (WordScore ws : words) {
            int index = lowerSrc.indexOf(ws.word);
            if (index != -1) {
                results.add(makeReportScore(index, ws));
            }
            while (index != -1) {
                // Resuming at index + 1 finds overlapping occurrences, e.g. "aa" in "aaa" yields
                // positions 0 and 1.
                index = lowerSrc.indexOf(ws.word, index + 1);
                if (index != -1) {
                    results.add(makeReportScore(index, ws));
                }
            }
        }
        return results;
    }

    /**
     * Match words to the text in order.
     * Algorithm per word:
     * 1) Search the lowercased word from the offset
     * 2) On failure, fall back to the normalized index lookup, accepting only candidates whose start is
     *    at or after the offset and whose length equals the word length.
     * On match failure the offset is not advanced: the next word is still matched from the end of the last matched word.
     */
    private static List<ReportScore> collectSequentialPositions(String lowerSrc, List<WordScore> words) {
        List<ReportScore> results = new ArrayList<>();
        // Fallback index: normalized key -> list of {start, end} occurrences
        Map<String, List<int[]>> fallbackIndex = NormalizedWordIndex.build(lowerSrc);
        for (WordScore ws : words) {
            // Search starts right after the end of the last matched word
            ReportScore last = results.isEmpty() ? null : results.get(results.size() - 1);
            int fromIndex = last == null ? 0 : Integer.parseInt(last.getL()) + last.getW().length();
            String lowerWord = ws.word == null ? null : ws.word.toLowerCase();
            // 1) Direct match from the offset
            int index = lowerWord == null ? -1 : lowerSrc.indexOf(lowerWord, fromIndex);
            if (index == -1 && ws.word != null) {
                // 2) Fallback: normalized index lookup
                List<int[]> candidates = fallbackIndex.get(NormalizedWordIndex.normalizeKey(lowerWord));
                if (candidates != null) {
                    for (int[] pos : candidates) {
                        // Accept only occurrences at or after the offset that have the word's length
                        if (pos[0] >= fromIndex && (pos[1] - pos[0]) == ws.word.length()) {
                            index = pos[0];
                            break;
                        }
                    }
                }
            }
            // An unmatched word adds no entry, so the next word searches from the last successful
            // match.
            if (index != -1) {
                results.add(makeReportScore(index, ws));
            }
            // On match failure, the offset is not advanced
        }
        return results;
    }

    private static ReportScore makeReportScore(int position, WordScore ws) {
        ReportScore reportScore = new ReportScore();
        // Stored as a decimal string; applyReportSpans and collectSequentialPositions parse it
        // back with Integer.parseInt.
        reportScore.setL(position + "");
        reportScore.setP(ws.overall);
        reportScore.setW(ws.word);
        return reportScore;
    }

    /**
     * Colors the positions of the ReportScore entries in the order of the given words.
     *
     * For a repeated word, the N-th occurrence in the word list takes the N-th collected position of that word.
     * Ranges that were already colored are skipped.
     */
    public static void applyReportSpans(SpannableStringBuilder src, List<ReportScore> reportScores, List<String> words) {
        // word -> deque by position, entry format: int[]{start, end, overall}
        Map<String, Deque<int[]>> byWord = new HashMap<>();
        for (ReportScore reportScore : reportScores) {
            int start = Integer.parseInt(reportScore.getL());
            // The end is derived from the word's length, so getW() must be non-null and match the
            // text length at that position.
            int end = start + reportScore.getW().length();
            // A missing score counts as 0 and is colored dark gray.
            int overall = reportScore.getP() == null ? 0 : reportScore.getP();
            // Entries for the same word are queued in list order. For sequential results their
            // starts strictly increase.
            byWord.computeIfAbsent(reportScore.getW(), k -> new ArrayDeque<>()).add(new int[]{start, end, overall});
        }
        Set<String> painted = new HashSet<>();
        for (String word : words) {
            Deque<int[]> deque = byWord.get(word);
            if (deque == null || deque.isEmpty()) {
                continue;
            }
            // Each appearance of a word in words consumes one queued position. Surplus appearances
            // find an empty deque and are skipped.
            int[] pos = deque.poll();
            String key = pos[0] + ":" + pos[1];
            // A start:end range is colored only once; the first score to reach it wins.
            if (painted.add(key)) {
                applyScoreColor(src, pos[0], pos[1], pos[2]);
            }
        }
    }

    /** Whether a single character is part of a word for matching purposes (letter/digit/apostrophe/hyphen) */
    private static boolean isWordCharPiece(char c) {
        return Character.isLetterOrDigit(c) || c == '\'' || c == '-';
    }

    // ---------- Word-level coloring ----------

    /**
     * Colors the sentence using word-level scores.
     * The sentence is split on whitespace, each token is sanitized and trimmed of non-word characters,
     * then the scored words are matched in order against the pieces and the whole token range is colored.
     */
    public static CharSequence buildSpannableAll(String sentence, RecordScore score) {
        SpannableStringBuilder sb = new SpannableStringBuilder(sentence);
        // Use detail.getWord() in API response order
        List<WordScore> words = new ArrayList<>();
        for (RecordScore.Sentences details : score.getResult().getSentences()) {
            for (RecordScore.Sentences.Details detail : details.getDetails()) {
                words.add(new WordScore(detail.getWord(), detail.getOverall()));
            }
        }
        // Tokenize the sentence
        String sentenceNbsp = sentence.replaceAll("[\\u3000\\u00A0\\u202F\\u2002\\u2003\\u2004\\u2005\\u2006\\u2009\\t]", " ");
        Matcher m = Pattern.compile("\\S+").matcher(sentenceNbsp);
        List<int[]> ranges = new ArrayList<>();
        List<String> lowerPieceKeys = new ArrayList<>();
        while (m.find()) {
            // Sanitizing may split one token into several pieces. Each piece records the whole
            // token's range, so the color covers the full token, including its punctuation.
            for (String piece : EvalTextSanitizer.sanitize(m.group(), "en").split("\\s+")) {
                if (piece.isEmpty()) continue;
                // Strips non-word characters from both ends, e.g. "\"hello,\"" yields "hello". A
                // piece with no word character at all is dropped.
                int start = 0, end = piece.length();
                while (start < end && !isWordCharPiece(piece.charAt(start))) start++;
                while (end > start && !isWordCharPiece(piece.charAt(end - 1))) end--;
                if (end <= start) continue;
                ranges.add(new int[]{m.start(), m.end()});
                lowerPieceKeys.add(piece.substring(start, end).toLowerCase());
            }
        }
        // Match scores word by word
        Set<String> painted = new HashSet<>();
        int cursor = 0;
        for (WordScore ws : words) {
            // Inner whitespace is removed so the word compares against a single piece. Null or
            // empty words are skipped without moving the cursor.
            String token = ws.word == null ? "" : ws.word.replaceAll("\\s+", "").toLowerCase();
            if (token.isEmpty()) continue;
            // Scanning starts at the cursor, so a word that finds no piece leaves the cursor where
            // it was.
            for (int i = Math.max(cursor, 0); i < lowerPieceKeys.size(); i++) {
                if (lowerPieceKeys.get(i).equals(token)) {
                    String k = ranges.get(i)[0] + ":" + ranges.get(i)[1];
                    // Pieces from the same token share one range, so only the first matching score
                    // colors it.
                    if (painted.add(k)) {
                        applyScoreColor(sb, ranges.get(i)[0], ranges.get(i)[1], ws.overall);
                    }
                    // Moving past the matched piece makes repeated words take successive
                    // occurrences.
                    cursor = i + 1;
                    break;
                }
            }
        }
        return sb;
    }

    /**
     * Sequential highlight scheme (text matching)
     * When the same word appears several times, they are colored in sequence; words that cannot be
     * located in the displayed sentence are skipped.
     */
    public static CharSequence buildSpannableSequential(String sentence, RecordScore score) {
        // Positions found in lowerSrc are applied to sentence. They line up only while lowercasing
        // keeps every character at its index.
        String lowerSrc = sentence.toLowerCase();
        SpannableStringBuilder sb = new SpannableStringBuilder(sentence);

        // Collect all detail scores in order
        List<WordScore> scores = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (RecordScore.Sentences sentences : score.getResult().getSentences()) {
            for (RecordScore.Sentences.Details details : sentences.getDetails()) {
                scores.add(new WordScore(details.getWord(), details.getOverall()));
                // The same word references go into both lists, so every queue key built from a
                // ReportScore is found again by applyReportSpans.
                words.add(details.getWord());
            }
        }

        List<ReportScore> reportScores = collectSequentialPositions(lowerSrc, scores);
        applyReportSpans(sb, reportScores, words);
        return sb;
    }

    /**
     * Sequential highlight scheme for follow-up reading words (text matching)
     * Uses getW() as the match word and converts getP() to an int score.
     */
    public static CharSequence buildSpannableSequential(String sentence, List<FollowUpReadWords> followUpReadWords) {
        String lowerSrc = sentence.toLowerCase();
        SpannableStringBuilder sb = new SpannableStringBuilder(sentence);

        // Collect all word scores in order
        List<WordScore> scores = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (FollowUpReadWords followUpReadWord : followUpReadWords) {
            // intValue drops the fraction, e.g. "85.7" becomes 85, the value compared against the
            // color thresholds.
            scores.add(new WordScore(followUpReadWord.getW(), new BigDecimal(followUpReadWord.getP()).intValue()));
            words.add(followUpReadWord.getW());
        }

        List<ReportScore> reportScores = collectSequentialPositions(lowerSrc, scores);
        applyReportSpans(sb, reportScores, words);
        return sb;
    }
}
