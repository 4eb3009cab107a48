/*
 * Declares no fields of its own, so it carries only what BaseResponse holds.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class CreatePasswordResponse extends BaseResponse {

}
