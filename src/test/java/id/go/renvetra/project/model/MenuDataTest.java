/*
 * Robolectric tests for the menu data and the screens it leads to. MenuData.main supplies each
 * entry's title and target activity, and every screen is opened from that class. The rows helper
 * waits until every adapter item has a laid-out row, so clicks by child index hit real views. Rows
 * with no screen are expected to show the "under repair" toast and start nothing.
 */
package id.go.renvetra.project.model;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentCustomReport;
import id.go.renvetra.project.menu.dashboard.DashboardActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.PerkembanganInvestasiActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.sub.ComparePMDNActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.sub.sektor.BerdasarkanSektorActivity;
import id.go.renvetra.project.menu.petaSebaranInvestasi.PetaSebaranInvestasiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuDataTest extends AppTestBase {

    /**
     * Takes a raw Class so that values from getScreen can be passed straight in; the unchecked
     * cast to an Activity class is what the annotation silences.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Class screen) {
        return Robolectric.setupActivity((Class<? extends Activity>) screen);
    }

    private RecyclerView rows(Activity activity) throws InterruptedException {
        RecyclerView rows = activity.findViewById(R.id.rv);
        // The adapter may be filled asynchronously, so this polls until the child count equals the
        // adapter's item count.
        waitFor(() -> rows.getChildCount() == rows.getAdapter().getItemCount());
        return rows;
    }

    @Test
    public void eachMainScreenOpensWithItsContent() throws InterruptedException {
        List<MenuModel> main = MenuData.main();
        assertEquals(DashboardActivity.class, main.get(0).getScreen());
        TabLayout tabs = open(DashboardActivity.class).findViewById(R.id.tablayout);
        assertEquals("Year on Year", tabs.getTabAt(0).getText().toString());
        assertEquals("Quartal on Quartal", tabs.getTabAt(1).getText().toString());

        // The second main entry's screen is expected to list five rows.
        assertEquals(5, rows(open(main.get(1).getScreen())).getChildCount());
        AppCompatActivity peta = (AppCompatActivity) open(main.get(2).getScreen());
        assertEquals("Peta Sebaran Investasi", title(peta));
        // Up navigation on the map screen finishes it instead of opening another screen.
        peta.onSupportNavigateUp();
        assertTrue(peta.isFinishing());
        assertEquals("Custom Report", main.get(3).getTitle());
        AppCompatActivity report = (AppCompatActivity) open(main.get(3).getScreen());
        assertEquals(report.getString(R.string.custom_report), title(report));
        assertTrue(shown(report, R.id.container) instanceof FragmentCustomReport);
        assertEquals("DKI Jakarta", MenuData.lokasi().get(0).getTitle());
    }

    @Test
    public void perkembanganInvestasiOpensTwoScreensAndSaysTheOthersAreUnderRepair() throws InterruptedException {
        Activity list = open(PerkembanganInvestasiActivity.class);
        RecyclerView rows = rows(list);
        rows.getChildAt(0).performClick();
        assertEquals(ComparePMDNActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        rows.getChildAt(1).performClick();
        assertEquals(BerdasarkanSektorActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        // Row 4 has no screen, so only the toast appears, and the null from nextStarted shows that
        // no intent was started.
        rows.getChildAt(4).performClick();
        assertEquals("Sedang dalam perbaikan", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(list));

        // ComparePMDNActivity hosts a fragment whose root is a WebView, loaded with the "pmdn"
        // report path.
        WebView pmdn = (WebView) shown((AppCompatActivity) open(ComparePMDNActivity.class), R.id.container).getView();
        assertEquals(Konstanta.URL_REPORT_VIEW + "pmdn", shadowOf(pmdn).getLastLoadedUrl());
    }

    @Test
    public void theSectorListShowsItsEntriesAndSaysTheyAreUnderRepair() throws InterruptedException {
        Activity sektor = open(BerdasarkanSektorActivity.class);
        RecyclerView rows = rows(sektor);
        assertEquals(3, rows.getChildCount());
        // Clearing earlier toasts ensures the assertion below sees the toast from this click only.
        ShadowToast.reset();
        rows.getChildAt(0).performClick();
        assertEquals("Sedang dalam perbaikan", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(sektor));
    }
}
