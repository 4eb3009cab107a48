// Part of the Youdao SDK stand-in (not an SDK class): the EN<->ZH word list (words.txt beside this
// file; the system property "stub.youdao.words" may name another file) and the word-by-word
// translation that Translator and OcrTranslate answer from.
package com.youdao.sdk.ydtranslate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WordList {

    /** One entry: the English word, its senses ("n. 苹果"), UK and US phonetics. */
    public static final class Entry {
        public final String word;
        public final List<String> explains;
        public final String uk;
        public final String us;

        Entry(String word, List<String> explains, String uk, String us) {
            this.word = word;
            this.explains = explains;
            this.uk = uk;
            this.us = us;
        }

        /** The first sense without its part of speech, e.g. "苹果". */
        public String first() {
            return stripPos(explains.get(0)).split("[；;，,]")[0].trim();
        }
    }

    private static Map<String, Entry> english;
    private static Map<String, String> chinese;
    private static int longestChinese;

    private WordList() {
    }

    private static String stripPos(String sense) {
        return sense.replaceFirst("^[a-z]+\\.\\s*", "");
    }

    private static synchronized void load() {
        if (english != null) return;
        english = new HashMap<>();
        chinese = new HashMap<>();
        try (InputStream in = open()) {
            if (in == null) return;
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split("\t");
                if (f.length < 2) continue;
                List<String> senses = new ArrayList<>();
                for (String s : f[1].split("；(?=[a-z]+\\.)")) senses.add(s.trim());
                Entry e = new Entry(f[0].trim().toLowerCase(Locale.ROOT), senses,
                        f.length > 2 ? f[2] : "", f.length > 3 ? f[3] : "");
                english.put(e.word, e);
                for (String sense : senses) {
                    for (String zh : stripPos(sense).split("[；;，,]")) {
                        zh = zh.replaceAll("（.*?）", "").trim();
                        if (zh.isEmpty() || chinese.containsKey(zh)) continue;
                        chinese.put(zh, e.word);
                        longestChinese = Math.max(longestChinese, zh.length());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static InputStream open() throws Exception {
        String custom = System.getProperty("stub.youdao.words");
        if (custom != null) return new FileInputStream(custom);
        InputStream in = WordList.class.getResourceAsStream("words.txt");
        if (in != null) return in;
        File f = new File(System.getProperty("user.dir"), "stubs/lib/com/youdao/sdk/ydtranslate/words.txt");
        return f.isFile() ? new FileInputStream(f) : null;
    }

    /** The entry of one English word, trying plain inflections (-s, -es, -ed, -ing); null if absent. */
    public static Entry lookup(String word) {
        load();
        String w = word.trim().toLowerCase(Locale.ROOT);
        Entry e = english.get(w);
        for (String suffix : Arrays.asList("s", "es", "ed", "d", "ing")) {
            if (e == null && w.endsWith(suffix) && w.length() > suffix.length() + 1) {
                e = english.get(w.substring(0, w.length() - suffix.length()));
            }
        }
        return e;
    }

    public static boolean isChinese(String text) {
        for (char c : text.toCharArray()) if (c >= 0x4E00 && c <= 0x9FA5) return true;
        return false;
    }

    /** Word-by-word translation; words not in the list are kept as they are. */
    public static String translate(String text, boolean toChinese) {
        load();
        return toChinese ? toChinese(text) : toEnglish(text);
    }

    private static String toChinese(String text) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("[A-Za-z']+|\\d+|[^\\sA-Za-z\\d']").matcher(text);
        boolean lastKept = false;
        while (m.find()) {
            String token = m.group();
            Entry e = Character.isLetter(token.charAt(0)) ? lookup(token) : null;
            if (e != null) {
                sb.append(e.first());
                lastKept = false;
            } else {
                int p = ",.?!;:".indexOf(token);
                if (p >= 0) sb.append("，。？！；：".charAt(p));
                else {
                    if (lastKept) sb.append(' ');
                    sb.append(token);
                }
                lastKept = p < 0;
            }
        }
        return sb.toString();
    }

    private static String toEnglish(String text) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            int p = "，。？！；：".indexOf(c);
            if (p >= 0) {
                out.add(String.valueOf(",.?!;:".charAt(p)));
                i++;
                continue;
            }
            String hit = null;
            for (int len = Math.min(longestChinese, text.length() - i); len > 0 && hit == null; len--) {
                hit = chinese.get(text.substring(i, i + len));
                if (hit != null) i += len;
            }
            if (hit == null) {
                int j = i + 1;
                while (j < text.length() && !isChinese(text.substring(j, j + 1))
                        && !Character.isWhitespace(text.charAt(j)) && "，。？！；：".indexOf(text.charAt(j)) < 0) j++;
                hit = text.substring(i, j);
                i = j;
            }
            out.add(hit);
        }
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        for (String w : out) {
            boolean punct = ",.?!;:".contains(w);
            if (sb.length() > 0 && !punct) sb.append(' ');
            if ("i".equals(w) || (start && !punct)) w = Character.toUpperCase(w.charAt(0)) + w.substring(1);
            sb.append(w);
            start = punct ? ".?!".contains(w) : false;
        }
        return sb.toString();
    }
}
