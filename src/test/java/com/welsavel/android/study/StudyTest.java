package com.welsavel.android.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Base of the discovery tests: signs in from the app's start and reaches the home screen; taps list items by their text; waits on conditions. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class StudyTest extends AppTest {
    static final String STUDENT = "13900000009", PASSWORD = "study123";

    /** About 100 ms of the app's clock in about 100 ms of real time (recording, scoring and uploads run in real time). */
    protected void tick() throws Exception {
        Thread.sleep(90);
        host.settle(50);
    }

    /** AppTest's wait steps the app's clock at about real time here. */
    @Override
    protected void step() throws Exception {
        tick();
    }

    /** Lets the app run until the given screen is on top. */
    protected void waitScreen(Class<?> screen) throws Exception {
        until(() -> screen.isInstance(host.current()), 15000, "reached " + screen.getSimpleName());
    }

    /** Grants recording and storage as a person would, signs in and skips the start-up ad. */
    protected void home(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        toHome(phone, password);
    }

    /** Clicks the nearest clickable view holding the given text (a list row, a menu tile). */
    protected void tap(String text) throws Exception {
        waitFor(text, 15000);
        View v = host.find(text);
        View hit = v;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else if (v.getParent() instanceof RecyclerView) {
            host.touch(hit); // a row read by an item touch listener: a tap at the centre of the text
        }
        host.settle(1500);
    }

    /** Clicks a view of the popup window on top (the app's confirm popups are PopupWindows), waiting for it in real time. */
    protected void popupClick(String idName) throws Exception {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View[] v = new View[1];
        until(() -> {
            android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return (v[0] = pop != null && pop.isShowing() ? pop.getContentView().findViewById(id) : null) != null;
        }, 20000, "showed a popup with " + idName);
        v[0].performClick();
        host.settle(1000);
    }

    /** Lets the app (and the real-time recording countdown) run until it shows at least n scores. */
    protected void waitScores(int n, int maxSeconds) throws Exception {
        until(() -> scores().size() >= n, maxSeconds * 1000L, "showed " + n + " scores");
    }

    /** Clicks the view showing {@code button} (a text or an id name) in the list row that shows {@code rowText}. */
    protected void tapRow(String rowText, String button) throws Exception {
        waitFor(rowText, 15000);
        View v = host.find(rowText);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(button, "id", RuntimeEnvironment.getApplication().getPackageName());
        View b = id != 0 && v.findViewById(id) != null ? v.findViewById(id) : find(v, button);
        b.performClick();
        host.settle(1500);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
