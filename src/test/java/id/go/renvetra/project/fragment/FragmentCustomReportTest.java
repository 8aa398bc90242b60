/*
 * Tests the custom report fragment inside HomeActivity against the stub backend. open grants
 * storage permission, selects the custom report menu item and waits until each of the three
 * multi-selection spinners reports one adapter entry. tick, check and pickDate then drive the
 * filter controls as a user would. The tests cover the query built for the table view and the CSV
 * link, the confirmation asked when no filter is set, and a file download through the bound
 * DownloadService.
 */
package id.go.renvetra.project.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.download.DownloadService;
import id.go.renvetra.project.menu.customReport.CustomReportActivity;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.utils.MultiSelectionSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FragmentCustomReportTest extends AppTestBase {

    private HomeActivity home;
    private View form;

    private void open() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.setupActivity(HomeActivity.class);
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_custom));
        form = shown(home, R.id.home_frame).getView();
        for (int spinner : new int[]{R.id.spiner_negara, R.id.spiner_sektor, R.id.spiner_provinsi}) {
            waitFor(() -> ((MultiSelectionSpinner) form.findViewById(spinner)).getAdapter().getCount() == 1);
        }
    }

    /**
     * Opens the spinner's list and ticks the items at the positions.
     */
    private ListView tick(int spinner, int... positions) {
        form.findViewById(spinner).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int position : positions) {
            // Positions index the dialog's list, which holds four countries here. The list is
            // returned so the caller can inspect its items.
            dialog.getListView().performItemClick(null, position, 0);
        }
        dialog.dismiss();
        return dialog.getListView();
    }

    private void check(int group, int button) {
        ((RadioButton) ((RadioGroup) form.findViewById(group)).getChildAt(button)).setChecked(true);
    }

    private void pickDate(int layout, int year, int month, int day) {
        form.findViewById(layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as in DatePicker, so (2024, 0, 5) is 5 January. It appears in the
        // query as 1/5/2024, encoded as 1%2F5%2F2024.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the date callback run before the next step reads
        // the form.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChosenFiltersGoToTheTableAndTheCsv() throws InterruptedException {
        open();
        ListView countries = tick(R.id.spiner_negara, 2);
        assertEquals(4, countries.getCount());
        assertEquals("Singapura", countries.getItemAtPosition(2));
        tick(R.id.spiner_sektor, 2);
        tick(R.id.spiner_provinsi, 1, 2);
        check(R.id.group_periode, 0);
        check(R.id.group_mata, 0);
        pickDate(R.id.lay_start, 2024, 0, 5);
        pickDate(R.id.lay_end, 2024, 1, 1);
        // Ticked items are joined by a comma encoded as %2C, so Aceh and Bali become Aceh%2CBali.
        // The first radio buttons give Tahunan and (M) Rupiah, and dates read month/day/year.
        String query = "?countries=Singapura&sectors=Pertambangan&provinces=Aceh%2CBali&period_type=Tahunan"
                + "&currency=(M)%20Rupiah&start_date=1%2F5%2F2024&end_date=2%2F1%2F2024";

        form.findViewById(R.id.btn_view).performClick();
        Intent table = nextStarted(home);
        assertEquals(CustomReportActivity.class.getName(), table.getComponent().getClassName());
        assertEquals(Konstanta.URL_REPORT + "table" + query, table.getStringExtra("url"));
        // The table intent is then started for real, to check that CustomReportActivity loads
        // exactly that url in its WebView under the custom report title.
        CustomReportActivity report = Robolectric.buildActivity(CustomReportActivity.class, table).setup().get();
        assertEquals(report.getString(R.string.custom_report), title(report));
        assertEquals(table.getStringExtra("url"), shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Switching to the second currency button changes only the currency parameter, to (milyar)
        // US$, with $ encoded as %24. The CSV goes out as an ACTION_VIEW intent.
        check(R.id.group_mata, 1);
        form.findViewById(R.id.btn_download).performClick();
        Intent csv = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, csv.getAction());
        assertEquals(Konstanta.URL_REPORT + "csv" + query.replace("(M)%20Rupiah", "(milyar)%20US%24"), csv.getData().toString());
    }

    @Test
    public void withoutAnyFilterItAsksFirst() throws InterruptedException {
        open();
        tick(R.id.spiner_negara, 1);
        ((TextView) form.findViewById(R.id.check_negara)).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.spiner_negara).getVisibility());

        form.findViewById(R.id.btn_view).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Anda belum memilih kategori filter. Apakah tetap ingin melanjutkan?",
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // Nothing is started until the question is answered.
        assertEquals(null, nextStarted(home));
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, the table url carries every parameter empty.
        assertEquals(Konstanta.URL_REPORT + "table?countries=&sectors=&provinces=&period_type=&currency=&start_date=&end_date=",
                nextStarted(home).getStringExtra("url"));
    }

    @Test
    public void theUrlFieldDownloadsTheFileIntoTheAppsStorageAndLeavingLetsGoOfTheService() throws Exception {
        // Binding to DownloadService is routed to the binder of a service that Robolectric sets
        // up, so the fragment's bindService reaches a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        open();
        ((EditText) form.findViewById(R.id.ed_tes)).setText(backend.url() + "files/laporan.csv");
        View button = form.findViewById(R.id.btn_tes);
        button.performClick();
        // The button stays disabled while the download runs and is enabled again when it ends. The
        // file then sits in the app's external Downloads folder with the same content as the stub
        // file.
        assertFalse(button.isEnabled());
        waitFor(button::isEnabled);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "laporan.csv");
        assertEquals(new String(Files.readAllBytes(new File("stubs/data/files/laporan.csv").toPath())),
                new String(Files.readAllBytes(file.toPath())));

        // Leaving the fragment for another menu item must unbind the service, so no bound
        // connections remain.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_info));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
    }
}
