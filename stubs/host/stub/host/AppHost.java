// The host's part of starting the app under Robolectric (Robolectric is this app's host here): it builds the
// manifest's launcher activity from the launcher Intent, runs the main looper, builds each activity the app starts
// and drops each one the app finishes, and tells the screen on top (activity class and visible texts).
// Input is given to it as a person would: click a view by its text or id name, type into a field, touch a list row.
// On request it also runs the services the app starts or binds, hands a finished screen's result back, and clicks in popup windows.
package stub.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastScreen = "";
    private String lastToast;
    public boolean print = true;
    private static final Map<Class<?>, ServiceController<?>> services = new LinkedHashMap<>();
    private static int startId;

    /** Builds the launcher activity from the launcher Intent and lets the app run until it is idle. */
    public static AppHost launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHost host = new AppHost();
        host.open(main);
        return host;
    }

    @SuppressWarnings("unchecked")
    public void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        settle(300);
    }

    /** Runs the main looper for the given time of the app's clock, waiting for background work, starting what the app starts. */
    public void settle(long millis) throws Exception {
        long step = 50;
        for (long t = 0; t <= millis; t += step) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
                open(next);
            }
            dropFinished();
        }
        show();
    }

    private void dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                if (!a.isDestroyed()) stack.get(i).pause().stop().destroy();
                stack.remove(i);
                dropped = true;
            }
        }
        if (dropped && !stack.isEmpty() && !stack.get(stack.size() - 1).get().hasWindowFocus()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            try {
                top.restart().start().resume();
            } catch (RuntimeException ignored) {
                // it is already running
            }
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The visible texts of the screen on top, a dialog over it and the last toast. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) collect(a.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View v, List<String> out) {
        if (v == null || !v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void show() {
        Activity a = current();
        String screen = a == null ? "(no screen: the app has closed)" : a.getClass().getName() + " " + texts();
        if (print && !screen.equals(lastScreen)) System.out.println("SCREEN " + screen);
        lastScreen = screen;
        String toast = toast();
        if (print && toast != null && !toast.equals(lastToast)) System.out.println("TOAST " + toast);
        lastToast = toast;
    }

    /** Clicks the visible view whose text is the given text, or whose id has the given name. */
    public void click(String textOrId) throws Exception {
        View v = find(textOrId);
        if (v == null) throw new IllegalStateException("no view '" + textOrId + "' on " + lastScreen);
        v.performClick();
        settle(300);
    }

    public void type(String idName, String text) throws Exception {
        ((EditText) find(idName)).setText(text);
        settle(50);
    }

    public View find(String textOrId) {
        Activity a = current();
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        if (a != null) roots.add(a.getWindow().getDecorView());
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(textOrId, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : roots) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, textOrId);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void back() throws Exception {
        current().onBackPressed();
        settle(300);
    }

    /** Touches the view at its centre as a finger would, through the list that holds it (lists that read their rows' touches). */
    public void touch(View v) {
        View list = v;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], base = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(base);
        float x = at[0] - base[0] + v.getWidth() / 2f, y = at[1] - base[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A service the app binds (its own or a library's): created now, and bindService reaches it, as Android does. */
    public static void bindable(Class<? extends Service> cls) {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<? extends Service> c = Robolectric.buildService(cls).create();
        services.put(cls, c);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), c.get().onBind(new Intent()));
    }

    /** Runs the app as settle does; the services it starts or stops are created, started or destroyed as Android does. */
    public void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 200) {
            settle(200);
            ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
            for (Intent i; (i = sa.getNextStartedService()) != null; ) {
                Class<? extends Service> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<?> c = services.get(cls);
                if (c == null) services.put(cls, c = Robolectric.buildService(cls, i).create());
                c.withIntent(i).startCommand(0, ++startId);
            }
            for (Intent i; (i = sa.getNextStoppedService()) != null; ) {
                ServiceController<?> c = services.remove(Class.forName(i.getComponent().getClassName()));
                if (c != null) c.destroy();
            }
        }
    }

    /** Destroys the services still running (the app's process ends). */
    public static void stopServices() {
        for (ServiceController<?> c : services.values()) c.destroy();
        services.clear();
    }

    /** Hands the result of the finished screen to the screen on top, which started it for a result, as Android does. */
    public void returned(Activity finished) throws Exception {
        shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        run(600);
    }

    /** Whether the popup window on top shows this text. */
    public boolean popupShows(String text) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && byText(p.getContentView(), text) != null;
    }

    /** Clicks the view with this id name or text in the popup window on top. */
    public void popup(String idOrText) throws Exception {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = p == null || !p.isShowing() ? null : id != 0 ? p.getContentView().findViewById(id) : byText(p.getContentView(), idOrText);
        if (v == null) throw new IllegalStateException("no '" + idOrText + "' in a popup on " + lastScreen);
        v.performClick();
        run(600);
    }
}
