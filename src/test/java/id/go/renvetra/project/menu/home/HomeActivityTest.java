/*
 * Tests HomeActivity's navigation drawer under Robolectric: item order and titles in both
 * languages, and expandable groups that open one at a time. It also checks the screen each item
 * puts into home_frame, back handling with a second press to exit, and switching language from the
 * settings screen. Each test first calls open, which stores the locale and then creates the
 * activity. The select helper and the assertions that follow rely on the home and menu fields that
 * open sets.
 */
package id.go.renvetra.project.menu.home;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.ListView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentCustomReport;
import id.go.renvetra.project.fragment.FragmentHome;
import id.go.renvetra.project.fragment.informasi.FragmentInformasiList;
import id.go.renvetra.project.fragment.setting.FragmentSetting;
import id.go.renvetra.project.utils.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    /**
     * Replaced on every call to open, so a test that reopens in another language then works on the
     * new activity.
     */
    private HomeActivity home;
    private Menu menu;

    /**
     * The locale must be stored before setupActivity, because titles are resolved when the
     * activity is created.
     */
    private void open(String language) {
        Function.setLocale(app, language);
        home = Robolectric.setupActivity(HomeActivity.class);
        menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    private void select(int id) {
        home.onNavigationItemSelected(menu.findItem(id));
    }

    @Test
    public void opensOnTheHomeScreenWithTitlesInTheStoredLanguage() {
        open("en");
        assertEquals("Dashboard", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentHome);
        // The toolbar's own title stays empty even though title(home) reports "Dashboard", so the
        // visible title is not the toolbar's title field.
        assertTrue(TextUtils.isEmpty(((Toolbar) home.findViewById(R.id.toolbar)).getTitle()));
        assertEquals("Investment Growth", menu.getItem(1).getTitle().toString());
        assertEquals("Settings", menu.findItem(R.id.nav_pengaturan).getTitle().toString());
        // These are pairs of item id and menu position. With group1 at 1 and group2 at 8, six
        // items sit between the two headers. With group2 at 8 and nav_provinsi at 16, seven items
        // sit between group2 and nav_provinsi.
        int[] order = {R.id.nav_dashboard, R.id.nav_group1, R.id.nav_summary_invset, R.id.nav_group2, R.id.nav_summary, R.id.nav_provinsi};
        int[] index = {0, 1, 2, 8, 9, 16};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], menu.getItem(index[i]).getItemId());
        }

        // Reopening in Indonesian with the same steps shows that the home title follows the stored
        // language.
        open("id");
        assertEquals("Dasbor", title(home));
    }

    @Test
    public void groupsOpenOneAtATimeAndClose() {
        open("en");
        // Group children start hidden, and only selecting their header reveals them.
        assertFalse(menu.findItem(R.id.nav_pmdn).isVisible());
        assertFalse(menu.findItem(R.id.nav_jawa).isVisible());

        select(R.id.nav_group1);
        assertTrue(menu.findItem(R.id.nav_pmdn).isVisible());
        // nav_kl stays hidden even while group1 is open.
        assertFalse(menu.findItem(R.id.nav_kl).isVisible());
        // The headers' action views are expected to show different rotations for the open and the
        // closed group. A delta of 0 demands any difference at all.
        assertNotEquals(menu.getItem(1).getActionView().getRotation(), menu.getItem(8).getActionView().getRotation(), 0);

        select(R.id.nav_group2);
        assertTrue(menu.findItem(R.id.nav_jawa).isVisible());
        // Opening group2 closes group1, so at most one group is expanded.
        assertFalse(menu.findItem(R.id.nav_pmdn).isVisible());

        // Selecting an open header again collapses it, and headers never change the screen, so the
        // title is still the home one.
        select(R.id.nav_group2);
        assertFalse(menu.findItem(R.id.nav_jawa).isVisible());
        assertEquals("Dashboard", title(home));
    }

    @Test
    public void eachItemShowsItsTitleAndScreen() {
        open("en");
        select(R.id.nav_custom);
        assertEquals("Custom Report", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentCustomReport);
        select(R.id.nav_info);
        assertEquals("Information", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentInformasiList);
        // The toolbar's options-menu settings action must lead to the same settings screen as the
        // drawer item.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals("Settings", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentSetting);
    }

    @Test
    public void backGoesHomeAndTwoBacksExit() {
        open("en");
        select(R.id.nav_info);
        // A back press from any screen other than home returns to home instead of finishing.
        home.onBackPressed();
        assertEquals("Dashboard", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentHome);
        assertFalse(home.isFinishing());

        // From home, the first back press only shows a toast, and the second one finishes the
        // activity.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsInTheDrawerChangeTheLanguageAndRestartHome() {
        open("id");
        select(R.id.nav_pengaturan);
        assertEquals("Pengaturan", title(home));
        FragmentSetting setting = (FragmentSetting) shown(home, R.id.home_frame);
        ListView list = setting.getView().findViewById(R.id.lv_select_lang);
        // Position 1 is English (position 0 is "Bahasa Indonesia", as SettingActivityTest shows).
        // The choice is saved under "bahasa", and home is restarted in place of this activity.
        list.performItemClick(null, 1, 0);

        assertEquals("en", Function.getDataStringFromSP(app, "bahasa"));
        assertEquals(HomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
