package com.welsavel.android.listener;

import com.welsavel.android.api.model.TagBean;

/**
 * Told which tag of a filter row was tapped.
 */
public interface OnTagClickListener {
    /**
     * @param position index of the tag within its row
     * @param tag      the tapped tag; it is now selected unless the tap deselected it
     */
    void onTagClick(int position, TagBean tag);
}
