/*
 * Defines the event that tells whether a countdown has stopped.
 */
package com.welsavel.android.event

data class CountDownEvent(val isStop:Boolean)
