package com.welsavel.android.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import com.welsavel.android.AppTest;
import com.welsavel.android.api.ApiProvider;

import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The teacher console's and the task screens' tests: a tall screen (grids and lists laid out in full), login with the contract ticked. */
@Config(qualifiers = "w411dp-h1800dp")
public abstract class TaskAppTest extends AppTest {

    /** ApiProvider keeps the first context it was given (an earlier test's app and its token): each test starts a fresh one. */
    @Before
    public void freshApiProvider() throws Exception {
        Field instance = ApiProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected void loginAs(String phone, String password) throws Exception {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        host.type("et_mobile", phone);
        host.type("et_password", password);
        host.click("cb_user_contract");
        host.click("btn_login");
        host.settle(3000);
        if (host.find("tv_time") != null) host.click("tv_time");
        host.settle(1000);
    }

    /** Taps the list row or tile showing the text: the nearest view around it that handles clicks. */
    protected void tap(String text) throws Exception {
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : host.current().getWindow().getDecorView();
        View target = clickable(root, text);
        if (target == null && root != host.current().getWindow().getDecorView()) target = clickable(host.current().getWindow().getDecorView(), text);
        if (target == null) throw new IllegalStateException("no '" + text + "' to tap on " + host.texts());
        target.performClick();
        host.settle(1500);
    }

    private static View clickable(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
                if (x.hasOnClickListeners()) return x;
                if (x.getParent() instanceof RecyclerView) return null;
            }
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected boolean shows(String text) {
        for (String t : host.texts()) if (t.contains(text)) return true;
        return false;
    }
}
