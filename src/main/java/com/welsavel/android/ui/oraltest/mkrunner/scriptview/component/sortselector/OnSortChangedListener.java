/*
 * Receives every item, sorted by sortNumber, after each selection change.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector;

import java.util.List;

/**
 * 排序监听
 *
 */
public interface OnSortChangedListener {
    void onChanged(List<SortBean> mList);
}
