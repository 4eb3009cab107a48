// Stand-in for RxTool's com.vondear.rxtool.RxTextTool (not served here): builds styled text piece
// by piece; a style applies to the piece appended last.
package com.vondear.rxtool;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder sb = new SpannableStringBuilder();
        private int start;

        public Builder append(CharSequence text) {
            start = sb.length();
            sb.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            if (textView != null) textView.setText(sb);
        }
    }
}
