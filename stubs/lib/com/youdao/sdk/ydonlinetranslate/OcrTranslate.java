// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslate (not served here). It
// reads the text the picture itself carries: text in the image file's metadata (JPEG comment, EXIF
// ImageDescription/UserComment, PNG tEXt/iTXt), else a QR code in its pixels (zxing). Each line
// becomes a Region with its word-by-word translation (WordList) towards the "to" language. A picture
// without readable text gets onError(OCR_ERROR). The listener is called on the main thread.
package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.WordList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OcrTranslate {
    private final OcrTranslateParameters params;

    private OcrTranslate(OcrTranslateParameters params) {
        this.params = params;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters params) {
        return new OcrTranslate(params);
    }

    /**
     * Unlike the Youdao SDK, which sends the picture to its online service to read printed text,
     * this stub reads only text carried in the file's metadata or in a QR code, and it never reads
     * params.from.
     */
    public void lookup(final String base64, final String requestId, final OcrTranslateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    text = recognise(Base64.decode(base64, Base64.DEFAULT));
                } catch (Exception ignored) {
                }
                final List<Region> regions = new ArrayList<>();
                if (text != null) {
                    boolean toChinese = params.to != null ? params.to.isChinese() : !WordList.isChinese(text);
                    for (String line : text.split("\\r?\\n")) {
                        if (line.trim().isEmpty()) continue;
                        boolean already = WordList.isChinese(line) == toChinese;
                        regions.add(new Region(line.trim(), already ? line.trim() : WordList.translate(line, toChinese)));
                    }
                }
                final String recognised = text;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (regions.isEmpty()) listener.onError(TranslateErrorCode.OCR_ERROR, requestId);
                        else listener.onResult(new OCRTranslateResult(regions), recognised, requestId);
                    }
                });
            }
        }, "YoudaoOcr").start();
    }

    private static String recognise(byte[] image) {
        String text = metadataText(image);
        if (text != null && !text.trim().isEmpty()) return text;
        return qrText(image);
    }

    private static String metadataText(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            for (int p = 8; p + 12 <= b.length; ) {
                int len = (b[p] & 0xff) << 24 | (b[p + 1] & 0xff) << 16 | (b[p + 2] & 0xff) << 8 | (b[p + 3] & 0xff);
                String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
                if (len < 0 || p + 12 + len > b.length) break;
                if ("tEXt".equals(type) || "iTXt".equals(type)) {
                    String chunk = new String(b, p + 8, len, StandardCharsets.UTF_8);
                    return chunk.substring(chunk.lastIndexOf('\0') + 1);
                }
                p += 12 + len;
            }
            return null;
        }
        for (int p = 2; p + 4 <= b.length && (b[p] & 0xff) == 0xff; ) {
            int marker = b[p + 1] & 0xff;
            int len = (b[p + 2] & 0xff) << 8 | (b[p + 3] & 0xff);
            if (marker == 0xda || p + 2 + len > b.length) break;
            if (marker == 0xfe) return new String(b, p + 4, len - 2, StandardCharsets.UTF_8);
            p += 2 + len;
        }
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(b));
            String d = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            return d != null ? d : exif.getAttribute(ExifInterface.TAG_USER_COMMENT);
        } catch (Exception e) {
            return null;
        }
    }

    private static String qrText(byte[] image) {
        Bitmap bm = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bm == null) return null;
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
