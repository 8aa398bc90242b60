/*
 * Checks that each report item in HomeActivity's drawer sets the toolbar title and loads its own
 * report page into the fragment in home_frame. A single activity is reused for every selection, so
 * each one has to replace the previous screen. The one item with no report shows an empty fragment
 * instead.
 */
package id.go.renvetra.project.fragmentiframe;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.webkit.WebView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentEmpty;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.model.Konstanta;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentIframeTest extends AppTestBase {

    @Test
    public void eachDrawerReportShowsItsOwnView() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Each row holds the menu item id, the expected title and the path appended to
        // URL_REPORT_VIEW; for example nav_pmdn must load URL_REPORT_VIEW + "pmdn".
        Object[][] reports = {
                {R.id.nav_provinsi, "Sebaran Provinsi", "provinsi"}, {R.id.nav_summary_invset, "Ringkasan Investasi", "ringkasan"},
                {R.id.nav_pmdn, "PMA Dibanding PMDN", "pmdn"}, {R.id.nav_sektor, "Berdasarkan Sektor", "sektor"},
                {R.id.nav_lokasi, "Berdasarkan Lokasi", "lokasi"}, {R.id.nav_negara, "Berdasarkan Negara", "negara"},
                {R.id.nav_summary, "Ringkasan", "summary"}, {R.id.nav_jawa, "Jawa", "jawa"},
                {R.id.nav_sumatra, "Sumatera", "sumatera"}, {R.id.nav_kalimantan, "Kalimantan", "kalimantan"},
                {R.id.nav_sulawesi, "Sulawesi", "sulawesi"}, {R.id.nav_papua, "Papua", "papua"},
                {R.id.nav_bali_nt, "Bali & Nusa Tenggara", "bali-ntt"}};
        for (Object[] report : reports) {
            home.onNavigationItemSelected(menu.findItem((Integer) report[0]));
            assertEquals(report[1], title(home));
            Fragment shown = shown(home, R.id.home_frame);
            // The fragment's root view is expected to be the WebView itself; the shadow records
            // the last URL passed to it.
            assertEquals(Konstanta.URL_REPORT_VIEW + report[2], shadowOf((WebView) shown.getView()).getLastLoadedUrl());
        }
        // nav_kl has no report page, so it is checked apart from the table: its title changes but
        // the frame holds a FragmentEmpty.
        home.onNavigationItemSelected(menu.findItem(R.id.nav_kl));
        assertEquals("Berdasarkan K/L", title(home));
        assertTrue(shown(home, R.id.home_frame) instanceof FragmentEmpty);
    }
}
