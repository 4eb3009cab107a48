/*
 * Defines the play mode event, which is a marker type with no data.
 */
package com.welsavel.android.event

class PlayModeEvent
