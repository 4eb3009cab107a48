/*
 * Shows HTML in a TextView through RichTextUtils. When an image in that text is tapped, it opens a
 * full-screen dialog showing the image's bitmap. The dialog closes on a tap on its background or
 * on its close button.
 */
package com.welsavel.android.ui.listentest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsavel.android.R;
import com.welsavel.android.utils.RichTextUtils;

/**
 * 图片点击放大预览弹窗统一工具类
 * <p>
 * 用于听力考试中富文本图片的点击预览
 */
public final class ImagePreviewDialog {

    private ImagePreviewDialog() {}

    /**
     * 绑定富文本，并对其中的图片添加点击放大预览
     *
     * @param textView 目标 TextView
     * @param html     HTML 字符串
     */
    public static void bindRichTextWithPreview(final TextView textView, String html) {
        RichTextUtils.showRichHtmlWithImageContent(textView, html, new RichTextUtils.OnImageClickListener() {
            @Override
            public void onImageClick(Bitmap bitmap) {
                Context context = textView.getContext();
                // The context is read only when the image is tapped. If the TextView's context is
                // not an Activity, tapping an image opens no preview.
                if (context instanceof Activity) {
                    show((Activity) context, bitmap);
                }
            }
        });
    }

    /**
     * 展示图片预览 Dialog
     *
     * @param activity 宿主 Activity
     * @param bitmap   可放大的图片 Bitmap
     */
    public static void show(Activity activity, Bitmap bitmap) {
        // Adding a window to a finishing or destroyed activity would fail, so the preview is
        // skipped in those cases. A null or recycled bitmap cannot be drawn, so it is skipped too.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        // The title must be removed before setContentView, because window features cannot be
        // requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_image_preview);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The transparent background and match-parent size let the layout itself cover the
            // whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        ImageView ivPreview = dialog.findViewById(R.id.iv_preview);
        if (ivPreview != null) {
            ivPreview.setImageBitmap(bitmap);
        }

        // Each lookup is checked for null, so the layout may leave out the image, root or close
        // view without causing a crash.
        View previewRoot = dialog.findViewById(R.id.preview_root);
        if (previewRoot != null) {
            previewRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        View imgClose = dialog.findViewById(R.id.img_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }
}
