/*
 * Shows a screen telling a teacher the account is blocked. Callers launch it through static start
 * overloads, which all lead to the three-argument version. That version adds a message and the
 * name of the calling class as extras only when they are non-null. On setup, the screen shows the
 * passed message in place of the layout's own text only if it is non-empty. The confirm button and
 * the back key both close the screen.
 */
package com.welsavel.android.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class TeacherBlockedActivity extends BaseDbActivity {

    /**
     * Intent keys shared between start() and the extras this screen reads.
     */
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_SOURCE_CLASS = "extra_source_class";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_blocked;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        // The light status bar flag draws status icons dark, to suit the pale page behind them.
        inVisableDbTitleBar();
        // 浅色状态栏（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        
        TextView tvMessage = findViewById(R.id.tv_message);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // A null or empty extra keeps whatever text the layout defines.
        if (message != null && !message.isEmpty()) {
            tvMessage.setText(message);
        }

        TextView btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 启动教师被封号界面
     * @param context Context
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * 启动教师被封号界面
     * @param context Context
     * @param message 封号提示信息，null 则使用默认文案
     */
    public static void start(Context context, String message) {
        start(context, message, null);
    }

    /**
     * 启动教师被封号界面
     * @param context Context
     * @param message 封号提示信息，null 则使用默认文案
     * @param sourceClass 触发封号的页面类，可为空
     */
    public static void start(Context context, String message, Class<?> sourceClass) {
        Intent intent = new Intent(context, TeacherBlockedActivity.class);
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        if (sourceClass != null) {
            // Stored as the class name string, since a Class object is not put into the Intent
            // directly.
            intent.putExtra(EXTRA_SOURCE_CLASS, sourceClass.getName());
        }
        context.startActivity(intent);
    }
}
