/*
 * Robolectric tests for the information screens, running under AppTestBase. The first test opens
 * the information list from the home drawer in English and clicks two entries. It then follows the
 * intents they start into InfoActivity and checks the text each one carries. The second test hosts
 * the static information fragment in a bare activity and checks that the time-format resource
 * bundle loads with keys.
 */
package id.go.renvetra.project.fragment.informasi;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.prineria.egov.ggfw.string.prettytime.i18n.Resources;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentInformasi;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.menu.info.InfoActivity;
import id.go.renvetra.project.utils.Function;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;
import java.util.ResourceBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FragmentInformasiListTest extends AppTestBase {

    @Test
    public void theEntriesOpenTheAboutTextAndTheDisclaimer() {
        // The locale is stored before the activity is created, so every string the screens read
        // resolves in English and matches the literals below.
        Function.setLocale(app, "en");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Calls the activity's drawer listener directly with the menu item rather than opening and
        // tapping the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_info));
        ListView list = shown(home, R.id.home_frame).getView().findViewById(R.id.lv_select_info);
        assertEquals("About the App", list.getItemAtPosition(0));

        // Entry 1 is clicked before entry 0. The assertions expect nextStarted to return the about
        // intent (position 0) first and the disclaimer's intent second.
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 0, 0);
        Intent about = nextStarted(home);
        assertEquals(InfoActivity.class.getName(), about.getComponent().getClassName());
        // The disclaimer body travels in the "isi" extra rather than being shown in this activity.
        assertEquals("The data in this app are for information only and may change at any time.",
                nextStarted(home).getStringExtra("isi"));

        // Building InfoActivity from the captured intent checks that the about entry's intent
        // alone carries enough for the page to show its body.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, about).setup().get();
        assertEquals("This app presents the growth and distribution of investment.",
                ((TextView) info.findViewById(R.id.isi_info)).getText().toString());
    }

    @Test
    public void theStaticPageAndTheTimeFormatBundleLoad() {
        // A plain FragmentActivity host keeps HomeActivity's drawer and back handling out of this
        // test. commitNow attaches the fragment synchronously, so getView is non-null on the next
        // line.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FragmentInformasi page = new FragmentInformasi();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(app.getString(R.string.tentang_aplikasi), ((TextView) page.getView()).getText().toString());
        // Locale.ROOT selects the base bundle. The instanceof check confirms that the Resources
        // class itself was loaded as the bundle, and the key count confirms it is not empty.
        ResourceBundle bundle = ResourceBundle.getBundle(Resources.class.getName(), Locale.ROOT);
        assertTrue(bundle instanceof Resources && bundle.keySet().size() > 0);
    }
}
