package com.welsavel.android.api.model;

/**
 * A report's word score (w word, p points, l location), as FollowUpReadWords.
 */
public class ReportScoreString extends FollowUpReadWords {}
