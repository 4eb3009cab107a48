/*
 * Defines an event that reports whether the player is prepared and whether it is playing.
 */
package com.welsavel.android.event

class StatusChangedEvent(var isPrepared:Boolean,var isPlaying:Boolean)
