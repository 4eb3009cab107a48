/*
 * Produces a soft, blurred background drawable from a bitmap by working on a small copy. The
 * copy's pixels are read into one int array, blurred in place by alternating row and column
 * passes, and written back. boxBlur keeps running channel sums per line, and index maps a (line,
 * position) pair onto the flat row-major array for either direction.
 */
package com.welsavel.android.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtils {

    /**
     * Returns a blurred copy of the bitmap as a drawable, for backgrounds. The image is scaled
     * down to at most 200 px wide, then box-blurred three times (close to a Gaussian blur) with
     * the given radius in pixels of the small image.
     */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        int w = Math.min(200, bitmap.getWidth());
        // Height keeps the aspect ratio: a 1000×600 bitmap becomes 200×120. Narrower bitmaps keep
        // their width, and h is at least 1.
        int h = Math.max(1, Math.round((float) bitmap.getHeight() * w / bitmap.getWidth()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, w, h, r, true);
            boxBlur(pixels, w, h, r, false);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return new BitmapDrawable(Resources.getSystem(), small);
    }

    /** One running-sum box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                // Positions outside the line clamp to the edge pixel, so the window always holds
                // 2r+1 samples and count ends at 2r+1 (5 for r = 2).
                int c = px[index(line, Math.max(0, Math.min(len - 1, i)), w, horizontal)];
                // Alpha uses an unsigned shift so that an opaque pixel adds 255, not a negative
                // value.
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                out[i] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                // The window slides by adding the pixel entering on the right and removing the one
                // leaving on the left; it reads px, which is still unchanged because results go to
                // out.
                int add = px[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                int sub = px[index(line, Math.max(0, i - r), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
            // Results are written back only after the whole line, since writing earlier would feed
            // blurred pixels into the running sums.
            for (int i = 0; i < len; i++) {
                px[index(line, i, w, horizontal)] = out[i];
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
