// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.Translate (not served here): one lookup's
// answer. explains and phonetics are set for a single word found in the word list, null otherwise;
// the speak URLs are paths of WAV files made from the text.
package com.youdao.sdk.ydtranslate;

import java.util.List;

public class Translate {
    private final String query;
    private final List<String> translations;
    private final List<String> explains;
    private final String ukPhonetic;
    private final String usPhonetic;
    private final String ukSpeakUrl;
    private final String usSpeakUrl;
    private final String resultSpeakUrl;

    public Translate(String query, List<String> translations, List<String> explains, String ukPhonetic,
                     String usPhonetic, String ukSpeakUrl, String usSpeakUrl, String resultSpeakUrl) {
        this.query = query;
        this.translations = translations;
        this.explains = explains;
        this.ukPhonetic = ukPhonetic;
        this.usPhonetic = usPhonetic;
        this.ukSpeakUrl = ukSpeakUrl;
        this.usSpeakUrl = usSpeakUrl;
        this.resultSpeakUrl = resultSpeakUrl;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public List<String> getExplains() {
        return explains;
    }

    public String getUkPhonetic() {
        return ukPhonetic;
    }

    public String getUsPhonetic() {
        return usPhonetic;
    }

    public String getUKSpeakUrl() {
        return ukSpeakUrl;
    }

    public String getUSSpeakUrl() {
        return usSpeakUrl;
    }

    public String getResultSpeakUrl() {
        return resultSpeakUrl;
    }
}
