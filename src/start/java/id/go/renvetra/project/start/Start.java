/*
 * Drives the whole app on Robolectric as a runnable program, and main runs the single test through
 * JUnit. The test starts the stub backend and points the server settings at it. It then follows
 * the chain of started activities from the launcher intent, printing each screen's visible texts,
 * until a screen starts no other.
 */
package id.go.renvetra.project.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host, Robolectric: runs the stub backend, points the server settings at
 * it, launches the app through its launcher intent, lets each screen run for two seconds and
 * prints each screen that it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The stack trace of any failure goes to standard error, and the exit code is 0 only when
        // every test passed.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend();
        backend.pointSettings();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends when a screen starts no next activity within its two seconds, because
        // getNextStartedActivity then returns null.
        while (intent != null) {
            // The class name is resolved reflectively, so each screen is built as the activity
            // class the intent names.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== " + screen.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // Advancing the looper clock by two seconds lets delayed posts run, so a screen that
            // moves on by itself after a delay starts its successor.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    /**
     * Walks the view tree depth first. Any view that is not VISIBLE is skipped together with its
     * whole subtree, and the text of each TextView that is not empty is printed indented.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
