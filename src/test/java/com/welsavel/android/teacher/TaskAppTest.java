package com.welsavel.android.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.ui.HomeActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The teacher console's and the task screens' tests: a tall screen (grids and lists laid out in full); every wait is on a condition. */
@Config(qualifiers = "w411dp-h1800dp")
public abstract class TaskAppTest extends AppTest {

    /** Starts a recording with this button and lets it run until the microphone has given it a reading of 1.5 s. */
    protected void readAloud(String button) throws Exception {
        byte[] reading = speech(1.5, 0.75);
        voice.add(reading);
        int before = heard.get();
        press(button);
        until("heard the reading", () -> heard.get() >= before + reading.length);
    }

    protected void loginAs(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        toHome(phone, password);
    }

    /** AppTest's wait, with a generous bound. */
    protected void until(String what, BooleanSupplier ok) throws Exception {
        until(ok, 60000, what);
    }

    protected void untilScreen(String name) throws Exception {
        until("reached " + name, () -> name.equals(screen()));
    }

    protected void untilShows(String... texts) throws Exception {
        until("showed " + String.join(", ", texts), () -> {
            for (String t : texts) if (!shows(t)) return false;
            return true;
        });
    }

    protected void untilToast(String text) throws Exception {
        until("toasted " + text, () -> text.equals(host.toast()));
    }

    /** Clicks the view with this id name or text once it is there. */
    protected void press(String textOrId) throws Exception {
        until(textOrId, () -> host.find(textOrId) != null);
        host.click(textOrId);
    }

    /** Back on the home screen (it shows the start-up ad again when started anew). */
    protected void untilHome() throws Exception {
        until("home", () -> {
            if (host.find("tv_time") != null) host.find("tv_time").performClick();
            return host.current() instanceof HomeActivity;
        });
    }

    protected String screen() {
        return host.current() == null ? "" : host.current().getClass().getSimpleName();
    }

    /** Taps the list row or tile showing the text (the nearest view around it that handles clicks) once it is there. */
    protected void tap(String text) throws Exception {
        View[] target = new View[1];
        until("showed '" + text + "' to tap", () -> (target[0] = clickable(text)) != null);
        target[0].performClick();
        host.settle(300);
    }

    private View clickable(String text) {
        View top = host.current().getWindow().getDecorView();
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : top;
        View target = clickable(root, text);
        return target == null && root != top ? clickable(top, text) : target;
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
