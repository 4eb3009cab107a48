// Stand-in for the Youdao SDK's com.youdao.sdk.app.LanguageUtils (not served here).
package com.youdao.sdk.app;

public class LanguageUtils {
    public static Language getLangByName(String name) {
        return Language.getLanguageByName(name);
    }
}
