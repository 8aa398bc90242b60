/*
 * Tests the home fragment of HomeActivity against the stub backend. It covers menu tiles loaded in
 * the stored language, tile taps that open either ChildActivity or WevViewActivity, the image
 * slider, and a failing menu request. open stores the locale, starts the home screen and waits
 * until two tiles are laid out.
 */
package id.go.renvetra.project.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.renvetra.project.AppTestBase;
import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.model.ChildMenuModel;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.utils.Function;
import id.go.renvetra.project.view.ChildActivity;
import id.go.renvetra.project.view.WevViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class FragmentHomeTest extends AppTestBase {

    private HomeActivity home;
    private RecyclerView tiles;

    private void open(String language) throws InterruptedException {
        // The locale is stored before the activity starts, so the tiles come back in that
        // language.
        Function.setLocale(app, language);
        home = Robolectric.setupActivity(HomeActivity.class);
        tiles = home.findViewById(R.id.menu_recycler);
        waitFor(() -> tiles.getChildCount() == 2);
    }

    @Test
    public void menuTilesComeFromTheMenuServiceInTheStoredLanguage() throws InterruptedException {
        open("en");
        assertEquals(View.GONE, home.findViewById(R.id.shimer).getVisibility());
        assertEquals("Investment Realization", ((TextView) tiles.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        assertEquals("PMA and PMDN realization", ((TextView) tiles.getChildAt(0).findViewById(R.id.des_title)).getText().toString());

        // Opening again with "id" builds a new activity, and tiles now points at that activity's
        // list.
        open("id");
        assertEquals("Peta Investasi", ((TextView) tiles.getChildAt(1).findViewById(R.id.menu_title)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aTileWithChildrenListsThemAndOneWithoutOpensItsLink() throws InterruptedException {
        open("id");
        // The first tile has children, so its tap starts ChildActivity with the title, the
        // orientation and the serialized child list. The child links point back at the stub
        // backend.
        tap(tiles, 0);
        Intent child = nextStarted(home);
        assertEquals(ChildActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("Realisasi Investasi", child.getStringExtra("title"));
        assertEquals("portrait", child.getStringExtra("ori"));
        ArrayList<ChildMenuModel> children = (ArrayList<ChildMenuModel>) child.getSerializableExtra("child");
        assertEquals(backend.url() + "files/pma.html", children.get(0).getLink());
        assertEquals(2, children.size());

        // The second tile has no children and opens its link directly in WevViewActivity, here in
        // landscape.
        tap(tiles, 1);
        Intent web = nextStarted(home);
        assertEquals(WevViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "files/peta.html", web.getStringExtra("url"));
        assertEquals("landscape", web.getStringExtra("ori"));
    }

    @Test
    public void theSliderShowsImagesFromItsServerAndMovesOnByItself() throws InterruptedException {
        open("id");
        ViewPager slider = home.findViewById(R.id.landing_page_pager);
        // The slider has six pages. The first page's image loads from the stub server 160 pixels
        // wide, and the current item changes with no input.
        assertEquals(6, slider.getAdapter().getCount());
        ImageView page = (ImageView) slider.getChildAt(0);
        waitFor(() -> page.getDrawable() != null);
        assertEquals(160, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        int first = slider.getCurrentItem();
        waitFor(() -> slider.getCurrentItem() != first);
    }

    /**
     * Counts live threads whose names start with "Timer-", the default naming of java.util.Timer
     * threads, to track a timer the home screen starts.
     */
    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void aFailedMenuRequestEndsTheLoadingAndLeavingHomeStopsTheSlider() throws InterruptedException {
        // Pointing the menu URL at a missing path makes the request fail. The placeholder must
        // still hide, and the list must stay visible.
        Konstanta.URL_MENU = backend.url() + "missing/";
        long timers = timers();
        home = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> home.findViewById(R.id.shimer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu_recycler).getVisibility());
        // Opening home starts exactly one new Timer thread, and switching to another menu item
        // must end it, which brings the count back.
        assertEquals(timers + 1, timers());

        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_info));
        waitFor(() -> timers() == timers);
    }
}
