package com.welsavel.android.oral;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/** Signing in, the way from Discovery to a paper, waiting and tapping for the oral and listening tests. */
abstract class OralBase extends AppTest {
    /** The exam's process-wide holders outlive a test's app: each test starts without them. */
    @After
    public void releaseExam() throws Exception {
        Director.release();
        EntranceHelper.release();
        java.lang.reflect.Field speech = SpeechProxy.class.getDeclaredField("mInstance");
        speech.setAccessible(true);
        SpeechProxy.release();
        speech.set(null, null);
    }

    /** Grants recording and storage as a person would and signs in as the paid student: the home screen is on top. */
    void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
        toHome("13900000009", "study123");
    }

    /** As a person opens a paper: Discovery's tile, the album in its list, the paper (or course) in the album's catalogue. */
    void fromDiscovery(String tile, String album, String row) throws Exception {
        if (host == null) signIn();
        tap(tile);
        tap(album);
        tap(row);
    }

    /** Backs out to the home screen. */
    void backHome() throws Exception {
        for (int i = 0; i < 8 && !(host.current() instanceof HomeActivity); i++) host.back();
        waitScreen(HomeActivity.class);
    }

    void waitScreen(Class<?> screen) throws Exception {
        until(() -> screen.isInstance(host.current()), 60000, "reached " + screen.getSimpleName());
    }

    /** Taps a text as a finger would: the listening view around it (a list row), else the one beside it in its row, else a touch on the list. */
    void tap(String text) throws Exception {
        waitFor(text, 30000);
        View v = host.find(text);
        View target = null;
        for (View a = v; target == null && a != null; a = a.getParent() instanceof ViewGroup ? (View) a.getParent() : null) {
            if (a.hasOnClickListeners()) target = a;
            if (a.getParent() instanceof RecyclerView) break;
        }
        if (target == null && rowOf(v) != null && listening(rowOf(v)) == null) {
            host.touch(v); // a row read by the list's item touch listener
            host.settle(300);
            return;
        }
        for (View a = v; target == null && a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            target = listening(a);
        }
        target.performClick();
        host.settle(300);
    }

    private static View rowOf(View v) {
        for (View a = v; a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            if (a.getParent() instanceof RecyclerView) return a;
        }
        return null;
    }

    private static View listening(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = listening(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
