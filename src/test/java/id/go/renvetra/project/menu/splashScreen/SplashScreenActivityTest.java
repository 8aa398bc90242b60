package id.go.renvetra.project.menu.splashScreen;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.setting.SettingActivity;
import id.go.renvetra.project.utils.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Year;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashScreenActivityTest extends AppTestBase {

    /**
     * Resolves the manifest's launch intent and asserts it targets the splash, so each test starts
     * the way the launcher would.
     */
    private SplashScreenActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunShowsTheSplashThenTheLanguageScreen() {
        SplashScreenActivity splash = launch();
        // The year is taken from the current date, so the expected text changes each year.
        assertEquals("© " + Year.now().getValue() + " Example Agency",
                ((TextView) splash.findViewById(R.id.copyright)).getText().toString());
        // Nothing is started before the delay elapses. Advancing the main looper by 2 seconds then
        // runs the posted navigation.
        assertNull(nextStarted(splash));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SettingActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensHomeInTheStoredLanguage() {
        // "pertamax" marks the first-run language choice as done, which makes the splash go to
        // home rather than to SettingActivity.
        Function.setDataBooleanToSP(app, "pertamax", true);
        Function.setLocale(app, "en");
        SplashScreenActivity splash = launch();
        assertEquals("en", splash.getResources().getConfiguration().locale.getLanguage());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void onlyAnUnknownSessionIsDropped() throws InterruptedException {
        // The test expects "sesi-demo-1" to be a session the stub backend knows. The sleep gives
        // the background check time to answer, and idling the looper runs anything it posted,
        // after which the session must be left in place.
        Function.setDataBooleanToSP(app, "login", true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sesi", "sesi-demo-1").commit();
        launch();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("sesi-demo-1", Function.getDataStringFromSP(app, "sesi"));

        // An unknown session must be cleared to an empty string, together with the login flag.
        // waitFor polls until the asynchronous check has done this.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sesi", "expired").commit();
        launch();
        waitFor(() -> Function.getDataStringFromSP(app, "sesi").isEmpty());
        assertFalse(Function.getDataBooleanFromSP(app, "login"));
    }

    @Test
    public void withoutSessionTheLogoutClearsTheLogin() throws InterruptedException {
        // With no session stored at all, the login flag is still expected to be cleared.
        Function.setDataBooleanToSP(app, "login", true);
        launch();
        waitFor(() -> !Function.getDataBooleanFromSP(app, "login"));
    }
}
