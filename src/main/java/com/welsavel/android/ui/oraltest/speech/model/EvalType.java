/*
 * Gson maps each evaluation type to and from a digit string, from word as "0" through branch as
 * "5".
 */
package com.welsavel.android.ui.oraltest.speech.model;

import com.google.gson.annotations.SerializedName;

public enum EvalType {
    @SerializedName("0")
    word,
    @SerializedName("1")
    sentence,
    @SerializedName("2")
    read_chapter,
    @SerializedName("3")
    simple_expression,
    @SerializedName("4")
    retell,
    @SerializedName("5")
    branch
}
