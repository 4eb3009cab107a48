package com.welsavel.android.event

/**
 * Carries the exam's progress: currCount of totalCount pages reached.
 */
class SectionCountEvent(@JvmField val currCount: Int, @JvmField val totalCount: Int)
