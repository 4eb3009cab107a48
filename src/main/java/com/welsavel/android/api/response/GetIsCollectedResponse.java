/*
 * Holds a single isCollection value as a String rather than a boolean, so callers must compare its
 * text themselves and handle null.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class GetIsCollectedResponse extends BaseResponse {
private String isCollection;

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
