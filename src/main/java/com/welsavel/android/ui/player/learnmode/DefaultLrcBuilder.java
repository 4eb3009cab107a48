package com.welsavel.android.ui.player.learnmode;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text: lines of one or more "[mm:ss.xx]" tags followed by the line's text. Tag-only
 * metadata lines ("[ti:..]", "[ar:..]") are skipped; "[offset:±ms]" shifts every time.
 */
public class DefaultLrcBuilder implements ILrcBuilder {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");
    private static final Pattern OFFSET_TAG = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\s*\\]", Pattern.CASE_INSENSITIVE);

    /**
     * @param lrcText       the LRC file's text
     * @param audioDuration length of the audio in ms, used as the last row's end; when unknown
     *                      (0 or shorter) the last row ends after a time estimated from its text
     * @return rows sorted by start time, each ending where the next starts
     */
    @Override
    public List<LrcRow> getLrcRows(String lrcText, long audioDuration) {
        List<LrcRow> rows = new ArrayList<>();
        if (TextUtils.isEmpty(lrcText)) return rows;
        long offset = 0;
        Matcher om = OFFSET_TAG.matcher(lrcText);
        if (om.find()) {
            offset = Long.parseLong(om.group(1));
        }
        String[] lines = lrcText.replace("\uFEFF", "").split("\\r?\\n|\\r");
        for (String line : lines) {
            Matcher m = TIME_TAG.matcher(line);
            List<String> tags = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            while (m.find() && m.start() == textStart) {
                long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                String frac = m.group(3);
                if (frac != null) {
                    // ".5" = 500 ms, ".50" = 500 ms, ".500" = 500 ms
                    ms += Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                }
                tags.add(line.substring(m.start() + 1, m.end() - 1));
                times.add(Math.max(0, ms - offset));
                textStart = m.end();
            }
            if (tags.isEmpty()) continue;
            String content = line.substring(textStart).trim();
            for (int i = 0; i < tags.size(); i++) {
                rows.add(new LrcRow(tags.get(i), times.get(i), content));
            }
        }
        Collections.sort(rows);
        for (int i = 0; i < rows.size(); i++) {
            LrcRow row = rows.get(i);
            if (i + 1 < rows.size()) {
                row.endTime = rows.get(i + 1).startTime;
            } else if (audioDuration > row.startTime) {
                row.endTime = audioDuration;
            } else {
                int length = row.content == null ? 0 : row.content.length();
                row.endTime = row.startTime + Math.max(2000, length * 300L);
            }
        }
        return rows;
    }
}
