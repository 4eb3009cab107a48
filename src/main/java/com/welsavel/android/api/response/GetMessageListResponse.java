/*
 * Adds no fields to BaseResponse, so it holds only what BaseResponse declares.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class GetMessageListResponse extends BaseResponse {
}
