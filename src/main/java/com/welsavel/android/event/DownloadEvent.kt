/*
 * Defines the download event, with a cache flag that defaults to false.
 */
package com.welsavel.android.event

data class DownloadEvent(val isCache:Boolean = false)
