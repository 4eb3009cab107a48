/*
 * Shows a full-width bottom popup of share buttons and turns the UMShareInfo into either an
 * ACTION_SEND intent or a picture saved to the gallery. Each share button pins the intent to one
 * app package, then falls back to the system chooser and finally to a toast. The poster button
 * saves the share image, or a drawn QR card when only a link exists. Both actions dismiss the
 * popup first and read the same shareInfo, and saveToGallery is the one step that turns a bitmap
 * into a content Uri.
 */
package com.welsavel.android.umshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.welsavel.android.databinding.CustomShareBoardBinding;
import com.welsavel.android.utils.UtilBitmap;

/**
 * Bottom share panel: WeChat, Moments, QQ, Qzone hand the link or image to that app through the
 * system share sheet (any app when it is not installed); "生成海报" saves a poster image to the
 * gallery.
 */
public class CustomShareBoard extends PopupWindow {

    /**
     * Package the share intent is pinned to first; if no activity in it handles the intent, the
     * unpinned chooser is used instead.
     */
    private static final String PKG_WECHAT = "com.tencent.mm";
    private static final String PKG_QQ = "com.tencent.mobileqq";

    private final Activity activity;
    private final UMShareInfo shareInfo;
    /**
     * The three poster fields stay null with the two-argument constructor, and drawPoster then
     * falls back to shareInfo.title and shareInfo.content.
     */
    private String posterText;
    private String posterExtra;
    private String posterTitle;

    public CustomShareBoard(Activity activity, UMShareInfo shareInfo) {
        super(activity);
        this.activity = activity;
        // A null shareInfo becomes an empty one, so later field reads never dereference null and
        // simply see empty values.
        this.shareInfo = shareInfo == null ? new UMShareInfo() : shareInfo;
        init();
    }

    /**
     * The three strings describe the poster: the first two become its text lines and the third
     * its title (the callers pass e.g. intro, cover and album title).
     */
    public CustomShareBoard(Activity activity, UMShareInfo shareInfo, String url, String text, String title) {
        this(activity, shareInfo);
        this.posterText = url;
        this.posterExtra = text;
        this.posterTitle = title;
    }

    private void init() {
        CustomShareBoardBinding binding = CustomShareBoardBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background drawable, together with outside-touchable and focusable, lets
        // a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Chat and Moments use the same package, as do QQ and Qzone, so both buttons of a pair
        // send the identical intent.
        binding.wechat.setOnClickListener(v -> share(PKG_WECHAT));
        binding.wechatCircle.setOnClickListener(v -> share(PKG_WECHAT));
        binding.qq.setOnClickListener(v -> share(PKG_QQ));
        binding.qzone.setOnClickListener(v -> share(PKG_QQ));
        binding.generateHaibao.setOnClickListener(v -> savePoster());
        binding.cancel.setOnClickListener(v -> dismiss());
    }

    private void share(String packageName) {
        dismiss();
        Intent send = new Intent(Intent.ACTION_SEND);
        Bitmap image = shareImage();
        // An image is shared only when there is no url; with a url the text branch runs even if an
        // image exists. With neither url nor image, the text branch still runs.
        if (TextUtils.isEmpty(shareInfo.url) && image != null) {
            Uri uri = saveToGallery(image);
            // Without a Uri there is nothing to attach, so sharing stops; a toast appears only if
            // saving threw.
            if (uri == null) return;
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app needs read permission on the MediaStore Uri.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(shareInfo.title)) text.append(shareInfo.title).append('\n');
            if (!TextUtils.isEmpty(shareInfo.content)) text.append(shareInfo.content).append('\n');
            // Example: title "A", no content, url "u" gives "A\nu"; trim then removes the trailing
            // newline left when url is empty.
            if (!TextUtils.isEmpty(shareInfo.url)) text.append(shareInfo.url);
            send.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
            send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        }
        // Copies send before pinning the package, so send itself stays unpinned for the chooser
        // fallback.
        Intent targeted = new Intent(send).setPackage(packageName);
        try {
            activity.startActivity(targeted);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(Intent.createChooser(send, "分享到"));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(activity, "没有可用于分享的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Bitmap shareImage() {
        // A recycled bitmap can no longer be drawn, so it is treated as missing. The resource is
        // decoded again on every call.
        if (shareInfo.bitmap != null && !shareInfo.bitmap.isRecycled()) return shareInfo.bitmap;
        if (shareInfo.imageRes != 0) return BitmapFactory.decodeResource(activity.getResources(), shareInfo.imageRes);
        return null;
    }

    private void savePoster() {
        dismiss();
        Bitmap poster = shareImage();
        // A card is drawn only when there is no image and a url exists, because the QR code needs
        // the link.
        if (poster == null && !TextUtils.isEmpty(shareInfo.url)) {
            poster = drawPoster();
        }
        if (poster == null) {
            Toast.makeText(activity, "暂无可保存的海报", Toast.LENGTH_SHORT).show();
            return;
        }
        // Success is announced only for a non-null Uri; a null return without an exception gives
        // no message at all.
        if (saveToGallery(poster) != null) {
            Toast.makeText(activity, "海报已保存到相册", Toast.LENGTH_SHORT).show();
        }
    }

    /** A white card with the title, the text lines and a QR code of the shared link. */
    private Bitmap drawPoster() {
        // Layout on the 750×1000 canvas: title baseline at y 110, text lines at 180 and 230, and
        // the 400 px QR square at x (750-400)/2 = 175, y 300..700. The caption sits at 760.
        int w = 750;
        int qr = 400;
        Bitmap bitmap = Bitmap.createBitmap(w, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(44);
        paint.setFakeBoldText(true);
        String title = !TextUtils.isEmpty(posterTitle) ? posterTitle : shareInfo.title;
        canvas.drawText(ellipsize(title, 16), w / 2f, 110, paint);
        paint.setFakeBoldText(false);
        paint.setTextSize(30);
        paint.setColor(Color.parseColor("#666666"));
        String line = !TextUtils.isEmpty(posterText) ? posterText : shareInfo.content;
        canvas.drawText(ellipsize(line, 24), w / 2f, 180, paint);
        canvas.drawText(ellipsize(posterExtra, 24), w / 2f, 230, paint);
        Bitmap code = UtilBitmap.createQRCodeBitmap(shareInfo.url, qr, qr, "UTF-8", "H", "1",
                Color.parseColor("#EC6430"), Color.WHITE);
        // If the QR bitmap cannot be built, its area stays white.
        if (code != null) {
            canvas.drawBitmap(code, (w - qr) / 2f, 300, null);
        }
        paint.setTextSize(26);
        canvas.drawText("长按识别二维码", w / 2f, 760, paint);
        return bitmap;
    }

    /**
     * Counts UTF-16 chars. Example: a 20-char title with max 16 keeps 16 chars plus "…", 17 in
     * all; null gives "".
     */
    private static String ellipsize(String s, int max) {
        if (s == null) return "";
        return s.length() > max ? s.substring(0, max) + "…" : s;
    }

    private Uri saveToGallery(Bitmap bitmap) {
        try {
            // The name is made unique by the current millis, and the title is the description; a
            // null return means the insert produced no row.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "share_" + System.currentTimeMillis(), shareInfo.title);
            return uri == null ? null : Uri.parse(uri);
        } catch (Exception e) {
            Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
