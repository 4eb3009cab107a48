/*
 * Defines a playlist event whose type defaults to "custom_online" and whose Playlist is optional.
 */
package com.welsavel.android.event

import com.welsavel.android.bean.Playlist

class PlaylistEvent(var type:String?="custom_online",val playlist: Playlist?=null)
