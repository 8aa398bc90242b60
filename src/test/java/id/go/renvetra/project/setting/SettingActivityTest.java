/*
 * Checks the first-run language screen. Choosing the second entry must store "en", mark the first
 * run as done and start HomeActivity with the task cleared. The language screen must then finish.
 */
package id.go.renvetra.project.setting;

import android.content.Intent;
import android.widget.ListView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.utils.Function;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void choosingEnglishStoresItAndOpensHomeOnAClearedTask() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        ListView list = setting.findViewById(R.id.lv_select_lang);
        // Position 0 is Indonesian, so the click on position 1 selects English.
        assertEquals("Bahasa Indonesia", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 0);

        assertEquals("en", Function.getDataStringFromSP(app, "bahasa"));
        // "pertamax" is set here, which makes later launches skip this screen.
        assertTrue(Function.getDataBooleanFromSP(app, "pertamax"));
        Intent home = nextStarted(setting);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The clear-task flag removes the splash and setting screens from the back stack, so back
        // from home cannot return to them.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setting.isFinishing());
    }
}
