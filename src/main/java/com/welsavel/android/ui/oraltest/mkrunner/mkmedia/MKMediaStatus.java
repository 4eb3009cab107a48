/*
 * States of the media control, from initial through working, paused, evaluating and ended.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkmedia;

/**
 * 媒体控制状态
 */
enum MKMediaStatus{

    INIT,
    WORKING,
    WORK_PAUSED,
    WORK_END,

    EVAL_ING,

    WORK_NEXT,
    WORK_NEED_NEXT
}
