/*
 * Loads images into ImageViews through Glide, with variants for plain covers, music art, circular
 * avatars and rounded-corner bitmaps. The two cover variants attach a listener. When a String URL
 * fails with a not-found error, as judged by isHttpNotFound, the listener passes that URL to
 * ResourceCoverFilter.get().onCoverFailed. The listeners never consume an event, so Glide still
 * shows the error drawable or the loaded image itself.
 */
package com.welsavel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.welsavel.android.R;

import java.io.FileNotFoundException;

public class GlideUtils {

    /**
     * 图片加载失败回调
     */
    private static RequestListener<Drawable> coverFailListener() {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Only String models are reported, because onCoverFailed takes the URL string. Any
                // other model type, or a failure that is not a not-found error, is left to Glide
                // alone.
                if (model instanceof String && isHttpNotFound(e)) {
                    ResourceCoverFilter.get().onCoverFailed((String) model);
                }
                // Returning false keeps Glide's normal handling, so the error drawable is still
                // shown after the failure is reported.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    /**
     * 图片加载失败回调
     */
    private static RequestListener<Bitmap> coverFailBitmapListener() {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (model instanceof String && isHttpNotFound(e)) {
                    ResourceCoverFilter.get().onCoverFailed((String) model);
                }
                // As in the Drawable listener, returning false lets Glide go on to its own failure
                // handling for this bitmap request.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    /**
     * 判断返回错误是否属于404
     */
    public static boolean isHttpNotFound(Throwable ex) {
        // Null means there is no error information, so it never counts as not found.
        if (ex == null) {
            return false;
        }
        if (ex instanceof HttpException) {
            return ((HttpException) ex).getStatusCode() == 404;
        }
        // Any FileNotFoundException counts, which is how HttpURLConnection reports a 404 when the
        // body is read.
        if (ex instanceof FileNotFoundException) {
            return true;
        }
        if (ex instanceof GlideException) {
            // Glide can record several root causes for one failed load, and a single 404 among
            // them is enough. For example, causes of an IOException and an HttpException with
            // status 404 return true.
            for (Throwable cause : ((GlideException) ex).getCauses()) {
                if (isHttpNotFound(cause)) {
                    return true;
                }
            }
        }
        Throwable exCause = ex.getCause();
        // Falls back to the ordinary cause chain; the self-reference check stops endless recursion
        // on an exception whose cause is itself.
        return exCause != null && exCause != ex && isHttpNotFound(exCause);
    }

    public static void displayImage(Context context, ImageView imageView, String path) {
        // The application context ties the request to the app's lifetime rather than to an
        // activity, so it is not cancelled when a screen stops.
        Glide.with(context.getApplicationContext())
                .load(path)
                .listener(coverFailListener())
                .error(R.drawable.ic_gf_default_photo)
                .placeholder(R.drawable.ic_gf_default_photo)
                .into(imageView);
    }

    public static void displayMusicImage(Context context, ImageView imageView, String path) {
        // No listener is attached here, so failed music art is never passed to
        // ResourceCoverFilter, and the launcher icon is shown instead.
        Glide.with(context.getApplicationContext())
                .load(path)
                .error(R.mipmap.ic_launcher)
                .placeholder(R.drawable.ic_gf_default_photo)
                .into(imageView);
    }

    public static void displayHeadImage(Context context, ImageView imageView, String path) {
        // circleCrop crops the image to a circle before display. A failure shows the default head
        // image and is not reported.
        Glide.with(context.getApplicationContext())
                .load(path)
                .circleCrop()
                .error(R.drawable.ic_default_userhead)
                .placeholder(R.drawable.ic_gf_default_photo)
                .into(imageView);
    }




    /**
     * 显示图像
     */
    public static void displayImage(Context context, ImageView imageView,  String imagePath, int roundPixelSize) {
        // Uses the passed context, so unlike the other loaders this request follows that context's
        // lifecycle; it also sets no placeholder or error image.
        Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .listener(coverFailBitmapListener())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super puts the square bitmap into the view first, and the rounded
                        // drawable then replaces it. roundPixelSize is a radius in pixels, so 12
                        // rounds each corner with a 12 px radius.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(roundPixelSize);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

}
