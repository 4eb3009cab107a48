/*
 * One option of the order picker with its tap-order number.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector;

/**
 * 排序Bean
 *
 */
public class SortBean implements Comparable<SortBean> {

    public String content;
    public String id;
    public boolean isSelected = false;
    public int sortNumber = -1;

    @Override
    public int compareTo(SortBean from) {
        // Sorts ascending by sortNumber, so unselected items (-1) come first.
        return this.sortNumber - from.sortNumber;
    }
}
