/*
 * Empty class with no state, so its type alone is the signal.
 */
package com.welsavel.android.msg;

public class RefreshCategory {
}
