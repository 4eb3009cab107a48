package com.welsavel.android.umshare;

import android.graphics.Bitmap;

/**
 * What to share: a web link (url, title, content, thumbnail imageUrl) or an image (bitmap, or the
 * drawable resource imageRes).
 */
public class UMShareInfo {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public int imageRes;
    public Bitmap bitmap;
}
