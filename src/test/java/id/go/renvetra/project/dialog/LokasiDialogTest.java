/*
 * Tests LokasiDialog on a PetaSebaranInvestasiActivity host against the stub backend, then the
 * buttons of EditProfileDialog and EditPasswordDialog. The first test follows the loading
 * placeholder, the three province rows and a reload. It then covers a row tap that hands an intent
 * to OnRedirectPage and closes the dialog, the close button, and a reload that fails.
 */
package id.go.renvetra.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.model.OnRedirectPage;
import id.go.renvetra.project.menu.petaSebaranInvestasi.PetaSebaranInvestasiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LokasiDialogTest extends AppTestBase {

    @Test
    public void theProvincesLoadAndATapHandsOnTheChosenOne() throws InterruptedException {
        Activity host = Robolectric.setupActivity(PetaSebaranInvestasiActivity.class);
        List<Intent> handed = new ArrayList<>();
        LokasiDialog lokasi = new LokasiDialog(host, Konstanta.URL_PROVINSI, PetaSebaranInvestasiActivity.class, new OnRedirectPage() {
            @Override
            public void onInitIntent(Intent mIntent) {
                handed.add(mIntent);
            }

            @Override
            public void onRedirect(Class mClass) {
            }
        });
        lokasi.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shimmer = dialog.findViewById(R.id.shimer);
        // The shimmer placeholder shows at once and is hidden only after the rows arrive, three of
        // them from the stub province list.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        RecyclerView rows = dialog.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals("Pilih Lokasi", ((TextView) dialog.findViewById(R.id.titleToolbar)).getText().toString());

        lokasi.reload(Konstanta.URL_PROVINSI);
        // reload empties the adapter synchronously before its request, so the count is zero right
        // after the call.
        assertEquals(0, rows.getAdapter().getItemCount());
        waitFor(() -> rows.getChildCount() == 3);
        TextView second = rows.getChildAt(1).findViewById(R.id.tv_lokasi);
        assertEquals("DKI Jakarta", second.getText().toString());
        // The tapped row's name goes out as the "lokasi" extra of an intent aimed at the class
        // given to the constructor, and the dialog dismisses itself.
        rows.getChildAt(1).performClick();
        assertEquals("DKI Jakarta", handed.get(0).getStringExtra("lokasi"));
        assertEquals(PetaSebaranInvestasiActivity.class.getName(), handed.get(0).getComponent().getClassName());
        assertFalse(dialog.isShowing());

        lokasi.show();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // A missing path makes the request fail. The placeholder shows while the request runs and
        // is hidden again after the failure.
        lokasi.reload(backend.url() + "missing");
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        waitFor(() -> shimmer.getVisibility() == View.GONE);
    }

    @Test
    public void eachEditDialogButtonToastsAndCloses() {
        Activity host = Robolectric.setupActivity(PetaSebaranInvestasiActivity.class);
        // The three arrays are read in parallel by index. Each dialog type is tried with its
        // continue and its cancel button, each on a new instance, and every click must show the
        // matching toast and dismiss the dialog.
        Dialog[] dialogs = {new EditProfileDialog(host), new EditPasswordDialog(host), new EditProfileDialog(host), new EditPasswordDialog(host)};
        int[] buttons = {R.id.btn_lanjut, R.id.btn_lanjut, R.id.btn_batal, R.id.btn_batal};
        String[] toasts = {"Lanjut Bang!", "Lanjut Bang!", "Batal Bang!", "Batal Bang!"};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            assertTrue(dialogs[i].isShowing());
            dialogs[i].findViewById(buttons[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertFalse(dialogs[i].isShowing());
        }
    }
}
