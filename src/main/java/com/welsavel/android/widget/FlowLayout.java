/*
 * Thin subclass of the com.zhy flowlayout FlowLayout exposing only the XML inflation constructor.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行；子视图的 margin 作为间距。
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
