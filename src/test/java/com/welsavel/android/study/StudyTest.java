package com.welsavel.android.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/** Base of the discovery tests: signs in from the app's start and reaches the home screen; taps list items by their text; waits on conditions. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class StudyTest extends AppTest {
    static final String STUDENT = "13900000009", PASSWORD = "study123";
    /** What the microphone hears at each next recording, in order (16 kHz mono 16-bit PCM); silence once used up. */
    final Deque<byte[]> voice = new ArrayDeque<>();

    @Before
    public void microphone() {
        // Robolectric may ask again for the same recorder's source: each recorder keeps the clip it took
        java.util.Map<Object, ShadowAudioRecord.AudioRecordSource> sources = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(rec -> sources.computeIfAbsent(rec, r -> new ShadowAudioRecord.AudioRecordSource() {
            final byte[] clip = voice.isEmpty() ? new byte[0] : voice.poll();
            int at;

            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32); // real time: 32 bytes a millisecond
                } catch (InterruptedException ignored) {
                }
                for (int i = 0; i < size; i++) b[off + i] = at < clip.length ? clip[at++] : 0;
                return size;
            }
        }));
    }

    /** Speech-like PCM: voiced syllables of 220 ms, 50 ms apart, at the given loudness (0..1), then silence. */
    static byte[] speech(double seconds, double loud) {
        int n = (int) (seconds * 16000);
        byte[] b = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double t = i / 16000.0, in = t % 0.27;
            double amp = in < 0.22 ? 16000 * loud * Math.sin(Math.PI * in / 0.22) : 0;
            short v = (short) (amp * (Math.sin(2 * Math.PI * 170 * t) + 0.4 * Math.sin(2 * Math.PI * 340 * t)) / 1.4);
            b[2 * i] = (byte) v;
            b[2 * i + 1] = (byte) (v >> 8);
        }
        return b;
    }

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
