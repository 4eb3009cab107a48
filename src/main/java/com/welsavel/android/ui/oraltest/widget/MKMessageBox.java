/*
 * Builds and shows modal dialogs from one shared layout: an optional title row, a slot for
 * content, and up to two buttons. Each public showInfo overload inflates a text, image, or
 * image-and-text content view and passes it to one of three private factories. The factory creates
 * a DefineDialog, sets the title and buttons, and inserts the content, then the overload shows the
 * dialog. A button whose title is null is hidden. Clicking a visible button dismisses the dialog
 * before calling its handler's no-argument commandHandler. Every entry point is static
 * synchronized on the class, which serializes building a dialog but not its later use.
 */
package com.welsavel.android.ui.oraltest.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;

/**
 * Serves only as a holder for static helpers and nested types, and nothing here creates an
 * instance of it.
 */
public abstract class MKMessageBox {

    /**
     * A Dialog bound to mokao_dialog_layout. Its setters are private, so only MKMessageBox
     * configures the buttons and content, while callers can still reach the button and content
     * views through the getters.
     */
    public static class DefineDialog extends Dialog {
        private View extraView;
        private TextView titleTxt;
        private TextView leftButton;
        private TextView rightButton;
        private LinearLayout extraLayout;

        protected DefineDialog(Context context) {
            super(context, R.style.MKMsgBoxStyle);
            // The no-title window feature has to be requested before setContentView, so this order
            // must stay.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.mokao_dialog_layout);
            titleTxt = (TextView) this.findViewById(R.id.title);
            leftButton = (TextView) this.findViewById(R.id.dialog_left);
            rightButton = (TextView) this.findViewById(R.id.dialog_right);
            extraLayout = (LinearLayout) this.findViewById(R.id.dialog_extra_layout);
        }

        private void addExtraView(View view) {
            // Clearing the slot first keeps at most one content view. The extraView field tracks
            // it for getExtraView.
            extraLayout.removeAllViews();
            extraLayout.addView(view);
            extraView = view;
        }

        private void setLeftButton(String title, final MessageBoxHandler handler) {
            // Only null hides the button. An empty string still shows it, just with no text.
            if (title == null) leftButton.setVisibility(View.GONE);
            else {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(title);
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing runs before the handler. With a null handler, the button only
                        // closes the dialog.
                        dismiss();
                        if (handler != null) handler.commandHandler();
                    }
                });
            }
        }

        private void setRightButton(String title, final MessageBoxHandler handler) {
            // This works the same way as the left button: null hides it, and a click dismisses the
            // dialog and then calls the handler.
            if (title == null) rightButton.setVisibility(View.GONE);
            else {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(title);
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (handler != null) handler.commandHandler();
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

        public void setTitleColor(int colorId) {
            // The value goes straight to setTextColor, so it must be a resolved color value, not a
            // resource id.
            titleTxt.setTextColor(colorId);
        }
    }

    /**
     * Every method has an empty body, so subclasses override only what they need. The dialogs
     * built here only ever call the no-argument commandHandler.
     */
    public static abstract class MessageBoxHandler {
        public void commandHandler() {
        }

        public void commandHandler(boolean action) {
        }

        public void commandHandler(String str, int index) {
        }
    }

    public static synchronized void showInfo(Context context, String title,
                                             String leftButtontitle, String rightButtontitle,
                                             String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler) {
        // Delegates with cancelable set to true.
        showInfo(context, title, leftButtontitle, rightButtontitle, explanation, leftButtonhandler, rightButtonhandler, true);
    }

    public static synchronized void showInfo(Context context, String title,
                                             String leftButtontitle, String rightButtontitle,
                                             String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler, boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_text, null);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);

        // The title row is shown only when the title is non-empty.
        DefineDialog dialog = alertDialog(context, title, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        // With false, the back key and touches outside the dialog no longer close it.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static synchronized void showInfo(Context context, int drawableId,
                                             String leftButtontitle, String rightButtontitle,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler, boolean cancelable) {
        ImageView extraView = new ImageView(context);
        extraView.setImageResource(drawableId);
        // The size is in raw pixels and is not scaled for screen density.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(340, 260);
        param.gravity = 1;
        extraView.setLayoutParams(param);
        // The dialog's title row is hidden, so the image is the only content above the buttons.
        DefineDialog dialog = alertDialogWithoutTitle(context, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static synchronized void showInfo(Context context, int drawableId,
                                             String leftButtontitle, String rightButtontitle,
                                             String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_image_and_text, null);
        ImageView imageView = (ImageView) extraView.findViewById(R.id.extra_image);
        imageView.setImageResource(drawableId);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        DefineDialog dialog = alertDialogWithoutTitle(context, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        // setCancelable is never called here, so the dialog keeps Dialog's default of being
        // cancelable.
        dialog.show();
    }

    public static synchronized void showInfo(Context context, int drawableId, String title,
                                             String leftButtontitle, String rightButtontitle,
                                             String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This layout has its own title view. The dialog's title row is hidden, and the title is
        // placed inside the content instead.
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_image_and_tittle, null);
        ImageView imageView = (ImageView) extraView.findViewById(R.id.extra_image);
        imageView.setImageResource(drawableId);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        TextView tr = (TextView) extraView.findViewById(R.id.title);
        tr.setText(title);
        DefineDialog dialog = alertDialogWithoutTitle(context, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        dialog.show();
    }

    /**
     * This overload differs from the boolean cancelable one only in taking a boxed Boolean. A call
     * passing a primitive boolean picks the other overload, and only a Boolean object reaches this
     * one.
     */
    public static synchronized void showInfo(Context context, String title,
                                             String leftButtontitle, String rightButtontitle,
                                             String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler, Boolean KeyShow) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_text, null);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        DefineDialog dialog = alertDialog(context, title, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        // KeyShow must not be null, because unboxing a null Boolean throws NullPointerException.
        if (KeyShow) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Back dismisses the dialog directly and consumes the key, so the default
                    // cancel handling does not run for it. Other keys fall through unchanged.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogInterface.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        // The dialog is always cancelable, whatever KeyShow is.
        dialog.setCancelable(true);
        dialog.show();
    }

    public static synchronized void showInfo(Context context, String explanation,
                                             String leftButtontitle, String rightButtontitle,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_text, null);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        // Passing a null title makes alertDialog hide the title row.
        DefineDialog dialog = alertDialog(context, null, leftButtontitle, leftButtonhandler, rightButtontitle, rightButtonhandler, extraView);
        dialog.show();
    }

    public static synchronized void showInfo(Context context, String explanation,
                                             MessageBoxHandler leftButtonhandler,
                                             MessageBoxHandler rightButtonhandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_text, null);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        // The button labels come from the dialog_YES and dialog_CANCEL string resources.
        DefineDialog dialog = alertDialogWithoutTitle(context, context.getString(R.string.dialog_YES), leftButtonhandler, context.getString(R.string.dialog_CANCEL), rightButtonhandler, extraView);
        dialog.show();
    }

    public static synchronized void showInfo(Context context, String explanation,
                                             String leftButtontitle,
                                             MessageBoxHandler leftButtonhandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View extraView = inflater.inflate(R.layout.mokao_dialog_extra_text, null);
        TextView tv = (TextView) extraView.findViewById(R.id.extra_text);
        tv.setText(explanation);
        // A null right title hides the right button, leaving a single-button notice.
        DefineDialog dialog = alertDialogWithoutTitle(context, leftButtontitle, leftButtonhandler, null, null, extraView);
        dialog.show();
    }

    private static synchronized MKMessageBox.DefineDialog alertDialog(Context context,
                                                                      String leftButtontitle, MessageBoxHandler leftButtonhandler,
                                                                      String rightButtontitle, MessageBoxHandler rightButtonhandler,
                                                                      View extraView) {
        // No title text is set, so the title row keeps whatever mokao_dialog_layout defines.
        MKMessageBox.DefineDialog dialog = new MKMessageBox.DefineDialog(context);
        dialog.setLeftButton(leftButtontitle, leftButtonhandler);
        dialog.setRightButton(rightButtontitle, rightButtonhandler);
        dialog.addExtraView(extraView);
        return dialog;
    }

    private static synchronized MKMessageBox.DefineDialog alertDialog(Context context,
                                                                      String title,
                                                                      String leftButtontitle, MessageBoxHandler leftButtonhandler,
                                                                      String rightButtontitle, MessageBoxHandler rightButtonhandler, View extraView) {
        MKMessageBox.DefineDialog dialog = new MKMessageBox.DefineDialog(context);
        // Null or empty hides the row. A title made only of whitespace is still shown.
        if (!StringUtils.isEmpty(title)) {
            // This is the same view the dialog's titleTxt field holds, looked up again by id.
            TextView title_text = (TextView) dialog.findViewById(R.id.title);
            title_text.setText(title);
        } else {
            dialog.findViewById(R.id.title).setVisibility(View.GONE);
        }
        dialog.setLeftButton(leftButtontitle, leftButtonhandler);
        dialog.setRightButton(rightButtontitle, rightButtonhandler);
        dialog.addExtraView(extraView);
        return dialog;
    }

    private static synchronized MKMessageBox.DefineDialog alertDialogWithoutTitle(Context context,
                                                                                  String leftButtontitle, MessageBoxHandler leftButtonhandler,
                                                                                  String rightButtontitle, MessageBoxHandler rightButtonhandler,
                                                                                  View extraView) {
        MKMessageBox.DefineDialog dialog = new MKMessageBox.DefineDialog(context);
        // The title row is hidden unconditionally. Overloads that need a title either place it
        // inside the content view or use alertDialog.
        dialog.findViewById(R.id.title).setVisibility(View.GONE);
        dialog.setLeftButton(leftButtontitle, leftButtonhandler);
        dialog.setRightButton(rightButtontitle, rightButtonhandler);
        dialog.addExtraView(extraView);
        return dialog;
    }
}
