/*
 * Holds only three distinct int constants, 0, 1 and 2, and no instance state.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class TaskCompleteInfoBean implements Serializable {
    public static final int TC_UNCOMPLETE = 0;
    public static final int TC_COMPLETE = 1;
    public static final int TC_CLOSE = 2;
}
