/*
 * Defines a playlist event holding an integer operation code and an optional Playlist.
 */
package com.welsavel.android.event

import com.welsavel.android.bean.Playlist

class MyPlaylistEvent(var operate:Int,val playlist: Playlist?=null)
