package com.welsavel.android.api.response;

/**
 * The discovery menu answer; the same rows of types and son types as SpeakRecordTypeResponse.
 */
public class SpeckTypeResponse extends SpeakRecordTypeResponse {}
