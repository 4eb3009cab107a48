/*
 * Reports Wi-Fi-only download mode: true whenever the stored KEY_USE_4G flag reads as false.
 */
package com.welsavel.android.utils

import com.vondear.rxtool.RxSPTool
import com.welsavel.android.DFApplication

/**
 * 下载设置：未打开“允许4G”开关（设置页 KEY_USE_4G）时只在Wi-Fi下载
 */
object SPUtils {
    fun getWifiMode(): Boolean = !RxSPTool.getBoolean(DFApplication.app, "KEY_USE_4G")
}
