package com.welsavel.android.api.response;

/**
 * The start-up ad list: rows of type, value and picUrl, as GetBannerListResponse.
 */
public class GetAppStartResponse extends GetBannerListResponse {}
