/*
 * Adds no fields to BaseResponse; it only gives this request its own answer type.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SendCodeResponse extends BaseResponse {
}
