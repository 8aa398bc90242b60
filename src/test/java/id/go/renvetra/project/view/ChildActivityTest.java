/*
 * Tests the child-menu list under Robolectric. The list gets its title and a list of
 * ChildMenuModel entries as intent extras and renders each entry as a row. Tapping a row starts
 * WevViewActivity, and building that activity from the captured intent checks the page title, the
 * orientation and the loaded URL.
 */
package id.go.renvetra.project.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.model.ChildMenuModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChildActivityTest extends AppTestBase {

    @Test
    public void aChildOpensItsPageInTheWebViewInItsOrientation() throws InterruptedException {
        ArrayList<ChildMenuModel> children = new ArrayList<>();
        // The two children differ on purpose: one has no icon (null) and a portrait page, the
        // other has an icon from the stub backend and a landscape page.
        children.add(new ChildMenuModel("PMDN", null, backend.url() + "files/pmdn.html", "portrait"));
        children.add(new ChildMenuModel("PMA", backend.url() + "files/menu.png", backend.url() + "files/pma.html", "landscape"));
        // The extras are the list's title, its own orientation under "ori", and the serialized
        // child list under "child".
        ChildActivity list = Robolectric.buildActivity(ChildActivity.class, new Intent()
                .putExtra("title", "Realisasi").putExtra("ori", "portrait").putExtra("child", children)).setup().get();
        assertEquals("Realisasi", title(list));
        RecyclerView rows = list.findViewById(R.id.rv);
        // Polls until both rows exist, because rows may be laid out asynchronously.
        waitFor(() -> rows.getChildCount() == 2);

        tap(rows, 1);
        Intent page = nextStarted(list);
        assertEquals(backend.url() + "files/pma.html", page.getStringExtra("url"));

        // WevViewActivity is built from the tapped row's intent alone. It must therefore take its
        // title and orientation from that intent: the child's "landscape" wins over the list's
        // "portrait".
        WevViewActivity web = Robolectric.buildActivity(WevViewActivity.class, page).setup().get();
        assertEquals("PMA", title(web));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertEquals(backend.url() + "files/pma.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
