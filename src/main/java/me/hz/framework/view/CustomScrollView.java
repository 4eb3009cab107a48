/*
 * A plain ScrollView that adds no behaviour; both constructors hand their arguments unchanged to
 * ScrollView's own.
 */
package me.hz.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView used as a page's scrolling container.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
