package com.welsavel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.bean.Music;

/**
 * Loads a track's cover (Music.cover, a URL or a local file path).
 */
public class CoverLoader {

    public interface BitmapCallBack {
        void showBitmap(Bitmap bitmap);
    }

    /** Cover size the bitmap is decoded at; large enough for the player's round cover. */
    private static final int COVER_SIZE = 600;

    /** Hands the decoded cover to the callback; nothing is called when the track has no cover. */
    public static void loadImageViewByMusic(Context context, Music music, BitmapCallBack callBack) {
        if (context == null || music == null || TextUtils.isEmpty(music.getCover()) || callBack == null) {
            return;
        }
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(music.getCover())
                .into(new CustomTarget<Bitmap>(COVER_SIZE, COVER_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callBack.showBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public static void loadImageView(Context context, Music music, ImageView imageView) {
        if (context == null || music == null || imageView == null) return;
        GlideUtils.displayImage(context, imageView, music.getCover());
    }
}
