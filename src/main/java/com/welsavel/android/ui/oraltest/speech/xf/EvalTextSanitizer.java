package com.welsavel.android.ui.oraltest.speech.xf;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 讯飞口语评测文本预处理。
 */
public class EvalTextSanitizer {

    private static final String[][] EN_SYMBOL_MAP = {
            {"A.M.", " A M"}, {"P.M.", " P M"},
            {"e.g.", " for example"}, {"i.e.", " that is"},
            {"etc.", " et cetera"}, {"vs.", " versus"},
            {"a.m.", " a m"}, {"p.m.", " p m"},
            {"No.", " number"},
            {"Mr.", " Mister"}, {"Mrs.", " Missus"}, {"Ms.", " Miss"}, {"Dr.", " Doctor"},
            {"°C", " degrees"}, {"℃", " degrees"},
            {"°F", " degrees Fahrenheit"}, {"℉", " degrees Fahrenheit"},
            {"……", "."}, {"‰", " per mille"},
            {"²", " squared"}, {"³", " cubed"},
            {"≤", " less than or equal to"}, {"≥", " greater than or equal to"},
            {"≈", " approximately"}, {"≠", " not equal to"}, {"±", " plus or minus"},
            {"¥", " yuan "}, {"￥", " yuan "},
            {"₹", " rupee "}, {"₩", " won "}, {"₽", " ruble "},
            {"£", " pound "}, {"€", " euro "},
            {"$", " dollar "}, {"%", " percent"},
            {"×", " times"}, {"÷", " divided by"},
            {"\u2212", "-"},
            {"@", " at"}, {"#", " number "}, {"&", " and"},
            {"+", " plus"}, {"=", " equals"},
            {"°", " degrees"}, {"…", "."},
            {"—", "-"}, {"–", "-"}, {"―", "-"},
            {"。", "."}, {"、", ","},
            {"“", "\""}, {"”", "\""}, {"‘", "'"}, {"’", "'"},
            {":", " "}, {"/", " "},
            {"*", ""}, {"^", ""}, {"~", ""}, {"`", ""},
            {"\\", ""}, {"{", ""}, {"}", ""}, {"<", ""}, {">", ""},
            {"_", ""}, {"(", ""}, {")", ""}
    };

    private static final String[][] ZH_SYMBOL_MAP = {
            {"°C", "度"}, {"℃", "度"},
            {"°F", "华氏度"}, {"℉", "华氏度"},
            {"……", "."}, {"×", "乘"}, {"÷", "除以"},
            {"=", "等于"}, {"+", "加"},
            {"$", "美元"}, {"¥", "元"}, {"￥", "元"},
            {"£", "英镑"}, {"€", "欧元"},
            {"&", "和"}, {"°", "度"}, {"…", "."}
    };
    /**
     * 独立 "No." 缩写：No. 后紧跟数字，如 "No.1"、"No. 2"。
     */
    private static final Pattern NO_ABBR_PATTERN =
            Pattern.compile("(?i)\\bNo\\.[ \\t]*(?=\\d)");

    /**
     * 千位分隔符：数字 + 逗号 + 3 位数字（非末位），如 "1,500"、"6,000"。
     */
    private static final Pattern THOUSAND_SEP_PATTERN =
            Pattern.compile("(?<=\\d),(?=\\d{3}(?!\\d))");

    /**
     * 判断 node_text 是否仅由讯飞 read_word 支持的字符构成：
     * a-z、A-Z、撇号 '、连字符 -、句点 .、空格。
     */
    public static boolean isWordNodeSupported(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || c == '\'' || c == '-' || c == '.' || c == ' ')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 归一化 echo 以便比较：
     * 1. 连续多个英文句点（2 个或以上）→ 单个句点
     * 2. 各类中/英文双引号与单引号 → 英文单引号 '
     * 3. 全部转小写
     */
    public static String normalizeEcho(String s) {
        if (s == null || s.isEmpty()) return s;
        return s.replaceAll("\\.{2,}", ".")
                .replace("“", "'").replace("”", "'")
                .replace("‘", "'").replace("’", "'")
                .replace('"', '\'')
                .toLowerCase();
    }

    /**
     * 将 sanitize 后的 echo 与原文比较：
     * 1. 完全匹配（归一化后）→ true
     * 2. 逐词比较，忽略首尾非词字符（引号、括号、逗号等标点）→ 相同则 true
     * 仍不匹配返回 false。
     */
    public static boolean echoEquals(String echo, String original) {
        if (echo == null || original == null) return false;
        String ne = normalizeEcho(sanitize(echo, "en"));
        String no = normalizeEcho(original);
        if (ne.equals(no)) return true;
        String[] ew = stripPunctWords(ne);
        String[] ow = stripPunctWords(no);
        return Arrays.equals(ew, ow);
    }

    private static String[] stripPunctWords(String s) {
        String[] raw = s.split("\\s+");
        List<String> result = new ArrayList<>();
        for (String w : raw) {
            int start = 0, end = w.length();
            while (start < end && !isWordCharPiece(w.charAt(start))) start++;
            while (end > start && !isWordCharPiece(w.charAt(end - 1))) end--;
            if (end > start) result.add(w.substring(start, end));
        }
        return result.toArray(new String[0]);
    }

    private static boolean isWordCharPiece(char c) {
        return Character.isLetterOrDigit(c) || c == '\'' || c == '-';
    }

    /**
     * 对文本进行全面预处理，适用于讯飞口语评测 read_word / read_sentence 等引擎。
     * 等同于 {@code sanitize(text, lang, false)}。
     *
     * @param text 待评测文本
     * @param lang 语言类型（cn / cn_vip 使用中文符号表，其余使用英文符号表）
     * @return 预处理后的文本
     */
    public static String sanitize(String text, String lang) {
        return sanitize(text, lang, false);
    }

    /**
     * 对文本进行全面预处理，适用于讯飞口语评测 read_word / read_sentence 等引擎。
     *
     * @param text 待评测文本
     * @param lang 语言类型（cn / cn_vip 使用中文符号表，其余使用英文符号表）
     * @param keepStandaloneNo
     *         {@code true}：符号表中的 {@code No.} → {@code number} 替换被跳过；
     *         {@code false}：符号表中的 {@code No.} 也替换为 {@code number}。
     *         后跟数字的 {@code No.} 无论如何都会替换为 {@code number}。
     */
    public static String sanitize(String text, String lang, boolean keepStandaloneNo) {
        if (text == null || text.isEmpty()) {
            return text;
        }

        // ===== 第一部分：空白字符 & 不可见字符归一化 =====
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            // 水平空白：全角空格、non-breaking space、各类 Unicode 空格、水平 tab → 半角空格
            if (c == '\u3000'          // 全角空格
                    || c == '\t'         // 水平 tab
                    || c == '\u00a0'     // non-breaking space
                    || c == '\u202f'     // narrow no-break space
                    || c == '\u2002' || c == '\u2003' || c == '\u2004' || c == '\u2005'
                    || c == '\u2006'
                    || c == '\u2009') {  // thin space
                sb.append(' ');
                continue;
            }

            // 不可见字符：零宽字符 & 其他控制字符 → 删除
            // 垂直 tab、换页、carriage return 也删除，换行由下方统一处理
            if (c == '\u200b'          // 零宽空格
                    || c == '\ufeff'     // 零宽不换行符（BOM）
                    || c == '\u200c'     // 零宽非连接符
                    || c == '\u200d'     // 零宽连接符
                    || c == '\r'               // carriage return
                    || c == '\u000b'           // 垂直 tab
                    || c == '\u000c') {        // 换页
                continue;
            }

            // 全角字符 → 半角（U+FF01~U+FF5E 对应 ASCII 0x21~0x7E）
            if (c >= '\uff01' && c <= '\uff5e') {
                sb.append((char) (c - 0xFEE0));
                continue;
            }

            // 其他字符原样保留
            sb.append(c);
        }
        String s = sb.toString();

        // ===== 第二部分：去除重音符号（变音标记）=====
        // NFD 分解：é→e + U+0301，å→a + U+030A，ñ→n + U+0303 等
        // \p{M} = Unicode Mark 类（Mn+Mc+Me）覆盖所有变音符号
        // ≠ 经 NFD 分解为 = + U+0338，先合回 ≠，以免去除变音标记后变为 =
        s = Normalizer.normalize(s, Normalizer.Form.NFD).replace("=\u0338", "≠").replaceAll("\\p{M}", "");

        // ===== 第三部分：特殊英文规则 =====
        // 后跟数字的 No. → number
        s = NO_ABBR_PATTERN.matcher(s).replaceAll("number ");
        // 千位分隔符：6,000 → 6000
        s = THOUSAND_SEP_PATTERN.matcher(s).replaceAll("");
        // 去除时间锚点：[0:00.000], [0:01:993], [0:10]
        s = s.replaceAll("\\[\\d{1,3}:\\d{2}(?:[.:]\\d{1,3})?\\]", " ");
        // 含题型标记时保留 \n，否则换行替换为空格
        if (!(s.contains("[choice]") || s.contains("[keywords]") || s.contains("[topic]")
                || s.contains("[keypoint]") || s.contains("[word]") || s.contains("[content]"))) {
            s = s.replace('\n', ' ');
        }

        // ===== 第四部分：中英文符号过滤（按 lang 选择）=====
        String[][] symbolMap = (lang != null
                && ("cn_vip".equals(lang) || "cn".equals(lang)))
                ? ZH_SYMBOL_MAP : EN_SYMBOL_MAP;
        for (String[] pair : symbolMap) {
            if (keepStandaloneNo && "No.".equals(pair[0])) continue;
            s = s.replace(pair[0], pair[1]);
        }

        return s;
    }
}
