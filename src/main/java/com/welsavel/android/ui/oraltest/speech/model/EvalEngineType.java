package com.welsavel.android.ui.oraltest.speech.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes XF as the string "2", not its name; CHIVOX and TENCENT by their names.
 */
public enum EvalEngineType {
    /**
     * 讯飞
     **/
    @SerializedName("2")
    XF,
    /**
     * 驰声
     **/
    CHIVOX,
    /**
     * 腾讯
     **/
    TENCENT
}
