/*
 * Declares PageData, a serializable group of String fields describing one record, nested in a
 * response that adds no fields of its own to BaseResponse.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;

import me.hz.framework.http.BaseResponse;

/**
 * 音标测评
 */
public class PhoneticRecordResponse extends BaseResponse implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public static class PageData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String phoneticSymbol;//音标
        private String phoneticSymbolAudioUrl;
        private String subscript;//下标
        private String phoneticSymbolScore;
        private String words;
        private String typeId;
        private String sonTypeId;
        private String courseId;
        private String courseName;
        private String createTime;
        private String courseType;
        private String courseSonType;
        private String albumName;
        private String albumId;
        /**
         * Every score, like every id here, is a String, so numeric use needs parsing, which throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String accuracyScore;//准确分数
        private String doneScore;//完成分数
        private String fluentScore;
        private String totalScore;//总分
        private String authorId;
    }
}
