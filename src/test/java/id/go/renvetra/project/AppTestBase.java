/*
 * Base for Robolectric tests that need a fresh stub backend. Before each test a StubBackend is
 * created and the settings are pointed at it, and after each test it is stopped. Helpers wait on
 * background work, read the next started activity, the toolbar title and the fragment in a
 * container, and tap list rows.
 */
package id.go.renvetra.project;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.StubBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against its own stub backend, with the app's server settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubBackend backend;
    protected Application app;

    @Before
    public void startBackend() throws IOException {
        backend = new StubBackend();
        backend.pointSettings();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit uses wall-clock time because the condition may depend on other
        // threads. Each round idles the main looper so posted callbacks run, then sleeps 20 ms.
        // Running out of time fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleToolbar)).getText().toString();
    }

    /**
     * The main looper is idled first, so pending fragment transactions are applied before the
     * container is looked up.
     */
    protected static Fragment shown(AppCompatActivity activity, int container) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Taps the row at the position as a finger would.
     */
    protected static void tap(RecyclerView list, int position) {
        // getChildAt indexes the attached rows, so position counts from the first row laid out,
        // not from the start of the adapter.
        View row = list.getChildAt(position);
        // A point one pixel inside the row's top-left corner falls on that row. The up event 10 ms
        // after the down makes it a short tap.
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
