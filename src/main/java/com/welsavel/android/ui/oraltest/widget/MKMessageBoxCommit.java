/*
 * Builds and shows a modal two-button confirmation dialog from the pop_commit layout. showInfo
 * hands the title, captions and handlers to alertDialog, which creates a DefineDialog, sets the
 * title only when it is non-empty and wires each button, and then shows the dialog at once. A
 * click on either button first dismisses the dialog and then calls the no-argument commandHandler
 * of that button's handler, if one was given.
 */
package com.welsavel.android.ui.oraltest.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;

public abstract class MKMessageBoxCommit {

    /**
     * alertDialog takes each caption next to its handler while this method takes both captions
     * first, so swapping arguments here silently swaps the handlers.
     */
    synchronized public static void showInfo(Context context, String title, String leftCommand, String rightCommand, MessageBoxHandler leftHandler, MessageBoxHandler rightHandler) {
        alertDialog(context, title, leftCommand, leftHandler, rightCommand, rightHandler).show();
    }

    synchronized private static DefineDialog alertDialog(Context context, String title, String leftCommand, MessageBoxHandler leftHandler, String rightCommand, MessageBoxHandler rightHandler) {
        DefineDialog dialog = new DefineDialog(context);

        // A null or empty title leaves whatever title text the layout defines.
        if (!StringUtils.isEmpty(title)) {
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        }

        dialog.setLeftButton(leftCommand, leftHandler);

        dialog.setRightButton(rightCommand, rightHandler);

        return dialog;
    }

    /**
     * The layout must contain the ids title, tv_cancel and tv_commit, because those views are
     * looked up once in the constructor and used afterwards without null checks.
     */
    public static class DefineDialog extends Dialog {
        /**
         * 额外区域
         */
        private View extraView;
        private LinearLayout extraLayout;
        private TextView leftButton;
        private TextView rightButton;
        private TextView titleTxt;

        protected DefineDialog(Context context) {
            super(context, R.style.MKMsgBoxStyle);
            // Android accepts window feature requests only before content is set, so this call
            // must come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.pop_commit);


            titleTxt = (TextView) findViewById(R.id.title);
            leftButton = (TextView) findViewById(R.id.tv_cancel);
            rightButton = (TextView) findViewById(R.id.tv_commit);
        }

        /**
         * A null caption hides the button and installs no listener, which lets a caller show a
         * single-button box; an empty caption still shows the button.
         */
        private void setLeftButton(String caption, final MessageBoxHandler handler) {
            if (caption == null) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(caption);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Because dismiss runs before the handler, the dialog closes even when the
                        // handler is null or throws.
                        MKMessageBoxCommit.DefineDialog.this.dismiss();
                        if (handler != null)
                            handler.commandHandler();
                    }
                });
            }
        }

        private void setRightButton(String caption, final MessageBoxHandler handler) {
            if (caption == null) {
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(caption);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MKMessageBoxCommit.DefineDialog.this.dismiss();
                        if (handler != null)
                            handler.commandHandler();
                    }
                });
            }
        }

        public TextView getLeftButton() {
            return leftButton;
        }

        public TextView getRightButton() {
            return rightButton;
        }

        public View getExtraView() {
            return extraView;
        }

        public void setTitleColor(int color) {
            titleTxt.setTextColor(color);
        }

    }

    /**
     * Every overload does nothing by default, so a subclass overrides only the one it needs. These
     * dialog buttons call only the no-argument overload.
     */
    public abstract static class MessageBoxHandler {
        public void commandHandler() {

        }

        public void commandHandler(boolean isChecked) {

        }


        public void commandHandler(String inputStr, int which) {

        }
    }
}
