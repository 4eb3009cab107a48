/*
 * Image view that picks a picture from a four-entry table by volume level. It starts on the entry
 * at index 1 as soon as it is constructed.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welsavel.android.R;

public class RecordImageView extends ImageView {
    private int[] imageIds = new int[]{R.mipmap.ic_voice_0, R.mipmap.ic_voice_0, R.mipmap.ic_voice_0, R.mipmap.ic_voice_0};

    public RecordImageView(Context context) {
        super(context);
        startRecord();
    }

    public RecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startRecord();
    }

    public RecordImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startRecord();
    }

    /**
     * Volume maps to a table index in steps: above 15 gives 3, 11 to 15 gives 2, 6 to 10 gives 1,
     * and 5 or less, including negatives, gives 0. For example, 12 selects index 2.
     */
    public void setImage(int volume) {
        if (volume > 15) {
            setImageResource(imageIds[3]);
        } else if (volume > 10) {
            setImageResource(imageIds[2]);
        } else if (volume > 5) {
            setImageResource(imageIds[1]);
        } else {
            setImageResource(imageIds[0]);
        }
    }

    /**
     * Called from every constructor, so the view shows index 1 before any volume arrives.
     */
    public void startRecord() {
        setImageResource(imageIds[1]);
    }
}
