package com.welsavel.android.api.model;

/**
 * A home button's param text, {"param":{"sonTypeId":"..."}}.
 */
public class ParamBean {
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
