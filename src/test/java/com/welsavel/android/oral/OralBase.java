package com.welsavel.android.oral;

import android.view.View;
import android.view.ViewGroup;

import com.welsavel.android.AppTest;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.speech.SpeechProxy;

import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Signing in and tapping for the oral and listening tests. */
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

    /** Signs in with the paid student's password (agreeing to the terms) and lands on the home screen. */
    void signIn() throws Exception {
        start();
        host.type("et_mobile", "13900000009");
        host.type("et_password", "study123");
        host.click("cb_user_contract");
        host.click("btn_login");
        for (int t = 0; t < 20 && !(host.current() instanceof HomeActivity); t++) {
            if (host.find("tv_time") != null) host.click("tv_time"); // skips the start-up ad
            host.settle(500);
        }
        assertEquals(HomeActivity.class, host.current().getClass());
    }

    void waitFor(String textOrId, long maxMs) throws Exception {
        for (long t = 0; t < maxMs && host.find(textOrId) == null; t += 500) host.settle(500);
        assertNotNull("never showed " + textOrId + " on " + host.texts(), host.find(textOrId));
    }

    /** Taps a text as a finger would: the listening view around it (a list row), else the one beside it in its row. */
    void tap(String text) throws Exception {
        View v = host.find(text);
        assertNotNull("no " + text + " on " + host.texts(), v);
        View target = null;
        for (View a = v; target == null && a != null; a = a.getParent() instanceof ViewGroup ? (View) a.getParent() : null) {
            if (a.hasOnClickListeners()) target = a;
            if (a.getParent() instanceof androidx.recyclerview.widget.RecyclerView) break;
        }
        for (View a = v; target == null && a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            target = listening(a);
        }
        target.performClick();
        host.settle(300);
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
