/*
 * Gives every Robolectric test a fresh StubBackend and the MainApp instance. Between @Before and
 * @After, the sipanda.appurlmain system property points the app's main address at the stub. Tests
 * start screens with start or waitForStarted, then poll with waitFor, which advances the main
 * looper so queued callbacks run while the stub answers on its own threads. nextStarted and
 * nextScreen consume the app's queue of started activities, so each intent is seen only once.
 */
package id.web.adythree.baubaukota.sipndpajak;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;
import stubbackend.StubBackend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh stub backend each test, the main address pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubBackend backend;
    protected MainApp app;

    @Before
    public void startBackend() {
        backend = StubBackend.start();
        // Set before any screen starts; it is cleared in stopBackend so a later test never sees a
        // stopped stub's address.
        System.setProperty("sipanda.appurlmain", backend.appUrlMain());
        app = (MainApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        System.clearProperty("sipanda.appurlmain");
        backend.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, for 15 s at the most. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline, because the backend and HTTP threads run in real time, which the
        // looper's clock does not govern.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper's clock by 50 ms and runs everything due by
            // then, including delayed posts and callbacks posted from HTTP threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives the backend and client threads time to work between
                // polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the next activity the app starts, then creates and shows it as Android would. */
    protected <T extends Activity> T waitForStarted(Class<T> type) {
        return start(type, nextStarted(type));
    }

    /** Waits for the next activity of this class the app starts, passing over others. */
    protected Intent nextStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // getNextStartedActivity removes each intent it returns, so intents of other classes
            // are dropped during the search, not kept for later.
            do {
                next[0] = shadowOf(app).getNextStartedActivity();
            } while (next[0] != null && !next[0].getComponent().getClassName().equals(type.getName()));
            return next[0] != null;
        });
        return next[0];
    }

    /** The class name of the next activity the app starts, whatever it is. */
    protected String nextScreen() {
        Intent[] next = new Intent[1];
        // Any class counts here, and the intent found is consumed.
        waitFor("the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, as
        // Android would when showing it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        assertNotNull(controller.get());
        return controller.get();
    }

    protected Intent intent(Class<? extends Activity> type) {
        return new Intent(app, type);
    }
}
