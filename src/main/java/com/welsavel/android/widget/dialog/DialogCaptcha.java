/*
 * Image-code check in a dialog. refresh picks a random code from the character set, draws it into
 * a bitmap with tilted coloured letters and noise lines, and clears the input. The confirm button
 * compares the trimmed input with the code ignoring case: a match dismisses the dialog and calls
 * onCaptchaSuccess, a miss shows a message and draws a new code. The cancel button, the back key
 * and any other cancel reach onCaptchaCancel through the cancel listener. The constructor draws
 * the first code, so one is ready before show().
 */
package com.welsavel.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.welsavel.android.databinding.DialogCaptchaBinding;

import java.security.SecureRandom;

/**
 * 图形验证码弹窗：显示随机生成的 4 位字符图片，输入正确才回调 onCaptchaSuccess（发送短信之前的人机校验）。
 */
public class DialogCaptcha extends Dialog {

    public interface OnCaptchaListener {
        void onCaptchaSuccess();

        void onCaptchaCancel();
    }

    /** No 0/O, 1/I/l: characters that are easy to tell apart. */
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;
    /**
     * Picks both the characters and the drawing jitter: colours, tilt and noise lines.
     */
    private final SecureRandom random = new SecureRandom();
    private final DialogCaptchaBinding binding;
    private OnCaptchaListener listener;
    private String code;

    public DialogCaptcha(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCaptchaBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Outside taps do not close the dialog; only the cancel button or the back key do.
        setCanceledOnTouchOutside(false);
        binding.btnRefresh.setOnClickListener(v -> refresh());
        binding.ivCaptcha.setOnClickListener(v -> refresh());
        binding.btnCancel.setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (listener != null) listener.onCaptchaCancel();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            String input = binding.etCaptcha.getText().toString().trim();
            if (input.isEmpty()) {
                Toast.makeText(getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
            } else if (input.equalsIgnoreCase(code)) {
                // dismiss() does not fire the cancel listener, so one close never reports both
                // success and cancel.
                dismiss();
                if (listener != null) listener.onCaptchaSuccess();
            } else {
                Toast.makeText(getContext(), "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
                // A wrong guess replaces the code, so each code can be tried only once.
                refresh();
            }
        });
        refresh();
    }

    public void setOnCaptchaListener(OnCaptchaListener listener) {
        this.listener = listener;
    }

    /** The code currently shown in the image. */
    public String getCode() {
        return code;
    }

    /** Draws a new code with noise lines and clears the input. */
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        // With 32 characters and 4 positions there are 32^4 = 1,048,576 possible codes.
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        binding.etCaptcha.setText("");
        binding.ivCaptcha.setImageBitmap(draw(code));
    }

    private Bitmap draw(String text) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int w = (int) (120 * density);
        int h = (int) (44 * density);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(26 * density);
        paint.setFakeBoldText(true);
        // At density 2 the bitmap is 240 x 88 px and each of the 4 letters gets a 60 px cell;
        // letters start a quarter cell in, at x 15, 75, 135 and 195, on a baseline at 70% of the
        // height.
        float cell = (float) w / text.length();
        for (int i = 0; i < text.length(); i++) {
            // Channels below 150 keep the letters darker than the light grey background at 240.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.save();
            float x = cell * i + cell / 4;
            float y = h * 0.7f;
            // Each letter turns by -20 to 19 degrees around a point a quarter cell right of its
            // start on the baseline; save and restore keep one letter's rotation off the next.
            canvas.rotate(random.nextInt(40) - 20, x + cell / 4, y);
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(1.5f * density);
        // Five lines between random points in the bitmap, drawn over the letters.
        for (int i = 0; i < 5; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), paint);
        }
        return bitmap;
    }
}
