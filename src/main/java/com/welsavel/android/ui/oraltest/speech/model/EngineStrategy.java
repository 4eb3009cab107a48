/*
 * Lists which speech evaluation engines may be used and in what preference.
 */
package com.welsavel.android.ui.oraltest.speech.model;

// 评测引擎策略
public enum EngineStrategy {
    UNKNOWN,
    ONLY_CHIVOX,                // 仅使用驰声
    TENCENT_FIRST,              // 优先使用腾讯
}
