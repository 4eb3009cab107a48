/*
 * Reads a nested sonTypeId out of a parsed param object; no setter exists, so getParam() returns
 * null unless something fills the field.
 */
package com.welsavel.android.model;

/**
 * A menu entry's param JSON, {"param":{"sonTypeId":"..."}}.
 */
public class ParamJson {
    private Param param;

    public Param getParam() {
        return param;
    }

    public static class Param {
        private String sonTypeId;

        public String getSonTypeId() {
            return sonTypeId;
        }
    }
}
