/*
 * Defines an info change event built from an optional Music, which it keeps no field for.
 */
package com.welsavel.android.event

import com.welsavel.android.bean.Music

class InfoChangeEvent(music:Music?)
