// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (not served here): names
// an image (a resource id or an asset) that MapView loads with its own context when it draws.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDescriptor {
    private final int resId;
    private final String asset;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, String asset) {
        this.resId = resId;
        this.asset = asset;
    }

    Bitmap load(Context context) {
        if (bitmap != null) return bitmap;
        try {
            if (asset == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } else {
                try (InputStream in = context.getAssets().open(asset)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }
}
