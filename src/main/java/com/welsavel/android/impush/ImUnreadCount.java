package com.welsavel.android.impush;

/**
 * RxBus event carrying the number of unread chat messages.
 */
public class ImUnreadCount {
    public int count;

    public ImUnreadCount(int count) {
        this.count = count;
    }
}
