/*
 * Renders an HTML string into a TextView, turning each img tag into a drawable that starts at 1x1
 * and grows once its bitmap is available. showRichHtmlWithImageContent parses with Html.fromHtml
 * and an image getter that builds one UrlDrawable per source, then trims trailing newlines. When a
 * listener is given, it also lays a ClickableSpan over each image that hands that image's bitmap
 * to the listener. UrlDrawable decodes data: URIs at once and fetches other sources through Glide;
 * when a bitmap arrives it resizes its bounds and sets the view's text again so the layout picks
 * up the new size. Image sizes are multiplied by screen density and capped at the view's inner
 * width.
 */
package com.welsavel.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML (listening-test titles, tips and options) in a TextView, with its &lt;img&gt; images
 * loaded (http(s), data: base64 or local paths) and scaled to the view's width.
 */
public class RichTextUtils {

    /**
     * Gets the bitmap of a tapped image; it is not called for an image whose bitmap has not
     * arrived.
     */
    public interface OnImageClickListener {
        void onImageClick(Bitmap bitmap);
    }

    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        showRichHtmlWithImageContent(textView, html, null);
    }

    /**
     * A null view is ignored, and empty or null html clears the text. A non-null listener also
     * switches the view to LinkMovementMethod; a null listener leaves the movement method as it
     * was.
     */
    public static void showRichHtmlWithImageContent(final TextView textView, String html, final OnImageClickListener listener) {
        if (textView == null) return;
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        Spanned spanned;
        // fromHtml calls this once per img tag, so each image gets its own UrlDrawable, which
        // starts loading inside its constructor.
        Html.ImageGetter getter = source -> new UrlDrawable(textView, source);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null);
        } else {
            spanned = Html.fromHtml(html, getter, null);
        }
        // A mutable copy is needed to trim the newlines and to add click spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        // trailing newlines that fromHtml adds after blocks
        while (ssb.length() > 0 && ssb.charAt(ssb.length() - 1) == '\n') {
            ssb.delete(ssb.length() - 1, ssb.length());
        }
        if (listener != null) {
            for (ImageSpan span : ssb.getSpans(0, ssb.length(), ImageSpan.class)) {
                // The drawable is captured now, but Glide may fill its bitmap field later, so the
                // click reads that field at tap time.
                final Drawable d = span.getDrawable();
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (d instanceof UrlDrawable && ((UrlDrawable) d).bitmap != null) {
                            listener.onImageClick(((UrlDrawable) d).bitmap);
                        }
                    }
                }, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without this movement method the TextView does not pass taps on to ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(ssb);
    }

    /** Placeholder drawable that draws the image once it is loaded and then relays out the text. */
    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Null until a bitmap is decoded or delivered; read by draw and by the click span.
         */
        Bitmap bitmap;
        private final TextView textView;

        UrlDrawable(TextView textView, String source) {
            // No bitmap is handed to BitmapDrawable; draw below paints the field instead.
            super(textView.getResources(), (Bitmap) null);
            this.textView = textView;
            // 1x1 keeps an image that is not yet loaded, or failed, almost invisible in the text.
            setBounds(0, 0, 1, 1);
            if (TextUtils.isEmpty(source)) return;
            if (source.startsWith("data:image")) {
                // Everything after the first comma is the Base64 payload. A bad payload throws
                // IllegalArgumentException, which is logged and leaves the 1x1 placeholder. Bytes
                // that do not decode to an image give null, which applyBitmap ignores.
                int comma = source.indexOf(',');
                try {
                    byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
                    applyBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                } catch (IllegalArgumentException e) {
                    LogUtil.w("RichTextUtils", e.toString());
                }
            } else {
                // The application context keeps the request independent of any activity's
                // lifecycle; the result comes back later, after fromHtml has returned.
                Glide.with(textView.getContext().getApplicationContext()).asBitmap().load(source)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                applyBitmap(resource);
                                // Setting the same text again makes the view lay out anew with the
                                // enlarged bounds. data: images need no such step, because their
                                // bounds are set before the text is.
                                textView.setText(textView.getText());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }

        private void applyBitmap(Bitmap b) {
            if (b == null) return;
            bitmap = b;
            // Example: a 1080-pixel view with 40 px padding on each side gives maxWidth 1000. A
            // 400x300 image at density 3 becomes 1200x900, then h = 900*1000/1200 = 750 and w =
            // 1000. A view not yet laid out has width 0, so no cap applies.
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            float density = textView.getResources().getDisplayMetrics().density;
            int w = Math.round(b.getWidth() * density);
            int h = Math.round(b.getHeight() * density);
            if (maxWidth > 0 && w > maxWidth) {
                h = h * maxWidth / w;
                w = maxWidth;
            }
            setBounds(0, 0, Math.max(1, w), Math.max(1, h));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The whole bitmap is stretched into the bounds; a recycled one is skipped, since
            // drawing it would throw.
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, getBounds(), null);
            }
        }
    }
}
