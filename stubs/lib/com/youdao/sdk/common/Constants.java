// Stand-in for the Youdao SDK's com.youdao.sdk.common.Constants (not served here): the sound and
// voice options the app passes to TranslateParameters.
package com.youdao.sdk.common;

public class Constants {
    public static final String SOUND_OUTPUT_MP3 = "mp3";
    public static final String VOICE_BOY_UK = "6";
}
