/*
 * Shows a network image in an ImageView through Picasso, optionally with rounded corners. Empty
 * urls skip Picasso entirely.
 */
package me.hz.framework.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Loads network images with Picasso. The placeholder shows while loading, on failure and when the
 * url is empty.
 */
public class ImageLoader {

    public static void showImageViewWithPlaceHolder(Context context, int placeHolder, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // No request is made, so any earlier image is replaced by the placeholder.
            imageView.setImageResource(placeHolder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * Same, with the corners rounded by radius pixels.
     */
    public static void showRoundImageViewWithPlaceHolder(Context context, int placeHolder, String url, ImageView imageView, int radius) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeHolder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder)
                .transform(new RoundTransform(radius)).into(imageView);
    }

    /**
     * Paints the source through a rounded rectangle of the full image size onto a new bitmap.
     */
    private static class RoundTransform implements Transformation {
        private final int radius;

        RoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // ARGB_8888 is used so the cut-off corners stay transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            // Picasso expects a transformation to recycle the source when it returns a different
            // bitmap.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // The radius is part of the key, so images rounded differently are cached apart.
            return "round" + radius;
        }
    }
}
