/*
 * Defines an event that carries the Music whose metadata changed, or null.
 */
package com.welsavel.android.event

import com.welsavel.android.bean.Music

class MetaChangedEvent(var music:Music?)
