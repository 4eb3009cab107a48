// Stand-in for the Youdao SDK's com.youdao.sdk.app.Language (not served here): the languages the app
// names, with their codes.
package com.youdao.sdk.app;

public class Language {
    static final Language[] ALL = {
            new Language("中文", "zh-CHS"), new Language("英文", "en"),
            new Language("英文（美国）", "en-USA"), new Language("英文（英国）", "en-GBR")};

    private final String name;
    private final String code;

    private Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public static Language getLanguageByName(String name) {
        for (Language l : ALL) if (l.name.equals(name)) return l;
        return null;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChinese() {
        return code.startsWith("zh");
    }
}
