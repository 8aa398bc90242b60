/*
 * Main screen: a toolbar plus a navigation drawer whose items either swap a content fragment into
 * home_frame or expand one of two collapsible groups. Drawer selections, the settings action and
 * the back button all go through displaySelectedMenu, which sets the toolbar title and replaces
 * the fragment. The drawer menu, the two group-expanded flags and the last shown id are shared
 * state across these calls. The two groups act as an accordion: opening one hides the other's
 * children and swaps the arrow views on menu items 1 and 8. Back goes to the first menu item
 * first, then needs a second press within two seconds to exit.
 */
package id.go.renvetra.project.menu.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentCustomReport;
import id.go.renvetra.project.fragment.FragmentEmpty;
import id.go.renvetra.project.fragment.FragmentHome;
import id.go.renvetra.project.fragment.informasi.FragmentInformasiList;
import id.go.renvetra.project.fragment.setting.FragmentSetting;
import id.go.renvetra.project.fragmentiframe.FragmentBaliNTT;
import id.go.renvetra.project.fragmentiframe.FragmentJawa;
import id.go.renvetra.project.fragmentiframe.FragmentKalimantan;
import id.go.renvetra.project.fragmentiframe.FragmentLokasiIframe;
import id.go.renvetra.project.fragmentiframe.FragmentNegaraIframe;
import id.go.renvetra.project.fragmentiframe.FragmentPMDN;
import id.go.renvetra.project.fragmentiframe.FragmentPapua;
import id.go.renvetra.project.fragmentiframe.FragmentProvinsi;
import id.go.renvetra.project.fragmentiframe.FragmentRingkasan;
import id.go.renvetra.project.fragmentiframe.FragmentSektorIframe;
import id.go.renvetra.project.fragmentiframe.FragmentSulawesi;
import id.go.renvetra.project.fragmentiframe.FragmentSumatera;
import id.go.renvetra.project.fragmentiframe.FragmentSummary;
import id.go.renvetra.project.utils.Function;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The drawer's menu, captured in onCreate; every show, hide and arrow change acts on it, so it
     * must be set before displaySelectedMenu runs.
     */
    private Menu menu;
    /**
     * Time of the last back press at the home item, in milliseconds; it starts at 0, so the first
     * press never exits.
     */
    private long mBackPressed;
    private TextView titleToolbar;
    /**
     * Id last passed to displaySelectedMenu for a non-group item; onBackPressed compares it with
     * the first menu item to decide between going home and exiting.
     */
    private int mSelectedItem;
    /**
     * True while the group's children are hidden; both start collapsed, and at most one is false
     * at any time.
     */
    private boolean HIDE_1=true, HIDE_2=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Applies the locale stored under the key "bahasa" each time the screen is created;
        // onResume repeats it.
        Function.setLocale(HomeActivity.this, Function.getDataStringFromSP(HomeActivity.this,"bahasa"));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleToolbar=findViewById(R.id.titleToolbar);
        titleToolbar.setText(R.string.dashboard);


        DrawerLayout drawer=findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_dashboard);

        navigationView.setItemIconTintList(null);

        menu=navigationView.getMenu();

        // Index 1 holds the first group header and index 8 the second; these positions must match
        // the menu layout, because the expand logic swaps the arrow views by index.
        menu.getItem(1).setActionView(R.layout.menu_arrow);
        menu.getItem(8).setActionView(R.layout.menu_arrow);
        setTitleItemMenu();


        // Shows the dashboard fragment at start and records it as the selected item, so the first
        // back press counts as being at home.
        displaySelectedMenu(R.id.nav_dashboard);

        // Both flags are true here, so every child of both groups starts hidden.
        hideMenu1(HIDE_1);
        hideMenu2(HIDE_2);


    }

    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }

        else
        {
            // Item 0 is treated as home; from any other screen, back returns there instead of
            // leaving.
            MenuItem home=menu.getItem(0);
            if (mSelectedItem != home.getItemId()) {
                displaySelectedMenu(home.getItemId());
            }

            else
            {
                // Exits only if the previous press was less than 2000 ms ago: a press at t=10000
                // then t=11500 gives 12000 > 11500, so it exits; at t=12500 it shows the toast
                // again and restarts the window.
                if (mBackPressed + 2000> System.currentTimeMillis()) {
                    super.onBackPressed();
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), R.string.confirm_exit, Toast.LENGTH_SHORT).show();
                }
                mBackPressed = System.currentTimeMillis();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings action reuses the drawer path, so the title, fragment and selected id
            // update the same way as from the drawer.
            displaySelectedMenu(R.id.nav_pengaturan);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Returning true marks the tapped item as selected in the drawer.
        displaySelectedMenu(item.getItemId());

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Function.setLocale(HomeActivity.this, Function.getDataStringFromSP(HomeActivity.this,"bahasa"));
    }

    /**
     * Group ids toggle their children and return early, so they never change mSelectedItem or
     * close the drawer; any other id sets the matching title and fragment.
     */
    private void displaySelectedMenu(int id) {

        // Opening group 1 also collapses group 2; tapping it again while open collapses both.
        if (id == R.id.nav_group1)
        {
            if (HIDE_1)
            {
                hideMenu1(false);
                hideMenu2(true);

                HIDE_1 = false;
                HIDE_2 = true;
                menu.getItem(1).setActionView(R.layout.menu_arrow_ex);
                menu.getItem(8).setActionView(R.layout.menu_arrow);

            } else
            {
                hideMenu1(true);
                hideMenu2(true);

                HIDE_1 = true;
                HIDE_2 = true;
                menu.getItem(1).setActionView(R.layout.menu_arrow);
                menu.getItem(8).setActionView(R.layout.menu_arrow);

            }
            return;

        }

        else  if (id == R.id.nav_group2)
        {
            if (HIDE_2)
            {
                hideMenu2(false);
                hideMenu1(true);

                HIDE_2 = false;
                HIDE_1 = true;
                menu.getItem(1).setActionView(R.layout.menu_arrow);
                menu.getItem(8).setActionView(R.layout.menu_arrow_ex);

            } else
            {
                hideMenu1(true);
                hideMenu2(true);

                HIDE_1 = true;
                HIDE_2 = true;
                menu.getItem(1).setActionView(R.layout.menu_arrow);
                menu.getItem(8).setActionView(R.layout.menu_arrow);

            }
            return;

        }

        // The checks below are separate ifs, but each compares against a different id, so at most
        // one assigns a fragment.
        Fragment fragment = null;

        if(id == R.id.nav_dashboard){
            titleToolbar.setText(R.string.dashboard);
            fragment = new FragmentHome();
        }

        if(id == R.id.nav_provinsi){
            titleToolbar.setText(R.string.sebaran_provinsi);
            fragment = new FragmentProvinsi();
        }

        if(id == R.id.nav_summary_invset){
            titleToolbar.setText(R.string.ringkasan_investasi);
            fragment = new FragmentRingkasan();
        }

        if(id == R.id.nav_pmdn){
            titleToolbar.setText(R.string.pma_compare_pmdn);
            fragment = new FragmentPMDN();
        }

        if(id == R.id.nav_sektor){
            titleToolbar.setText(R.string.berdasarkan_sektor);
            fragment = new FragmentSektorIframe();
        }

        if(id == R.id.nav_lokasi){
            titleToolbar.setText(R.string.berdasarkan_lokasi);
            fragment = new FragmentLokasiIframe();
        }

        if(id == R.id.nav_negara){
            titleToolbar.setText(R.string.berdasarkan_negara);
            fragment = new FragmentNegaraIframe();
        }

        // This entry shows an empty fragment; hideMenu1 keeps the entry itself invisible.
        if(id == R.id.nav_kl){
            titleToolbar.setText(R.string.berdasarkan_k_l);
            fragment = new FragmentEmpty();
        }

        if(id == R.id.nav_summary){
            titleToolbar.setText(R.string.summary);
            fragment = new FragmentSummary();
        }


        if(id == R.id.nav_jawa){
            titleToolbar.setText(R.string.jawa);
            fragment = new FragmentJawa();
        }

        if(id == R.id.nav_sumatra){
            titleToolbar.setText(R.string.sumatera);
            fragment = new FragmentSumatera();
        }

        if(id == R.id.nav_kalimantan){
            titleToolbar.setText(R.string.kalimantan);
            fragment = new FragmentKalimantan();
        }

        if(id == R.id.nav_sulawesi){
            titleToolbar.setText(R.string.sulawesi);
            fragment = new FragmentSulawesi();
        }

        if(id == R.id.nav_papua){
            titleToolbar.setText(R.string.papua);
            fragment = new FragmentPapua();
        }

        if(id == R.id.nav_bali_nt){
            titleToolbar.setText(R.string.bali_amp_nusa_tenggara);
            fragment = new FragmentBaliNTT();
        }


        if(id == R.id.nav_custom){
            titleToolbar.setText(R.string.custom_report);
            fragment = new FragmentCustomReport();
        }

        if(id == R.id.nav_pengaturan){
            titleToolbar.setText(R.string.pengaturan);
            fragment = new FragmentSetting();
        }

        if(id == R.id.nav_info){
            titleToolbar.setText(R.string.informasi);
            fragment = new FragmentInformasiList();
        }

        // An id with no match leaves fragment null, so the current fragment stays, yet the id is
        // still recorded below and the drawer still closes.
        if (fragment != null){
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.home_frame, fragment);
            // The replace is not added to the back stack, so system back never returns to the
            // earlier fragment; onBackPressed handles going home instead.
            transaction.commit();
        }

        mSelectedItem = id;

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

    }

    /**
     * Sets each drawer title from string resources, so titles follow the locale active when
     * onCreate runs.
     */
    private void setTitleItemMenu()
    {
        MenuItem home = menu.findItem(R.id.nav_dashboard);
        MenuItem investmentGroup = menu.findItem(R.id.nav_group1);
        MenuItem investmentSummary = menu.findItem(R.id.nav_summary_invset);
        MenuItem mapGroup = menu.findItem(R.id.nav_group2);
        MenuItem customReport = menu.findItem(R.id.nav_custom);
        MenuItem settings = menu.findItem(R.id.nav_pengaturan);
        MenuItem info = menu.findItem(R.id.nav_info);
        MenuItem province = menu.findItem(R.id.nav_provinsi);



        home.setTitle(R.string.dashboard);
        investmentGroup.setTitle(R.string.perkembangan_investasi);
        investmentSummary.setTitle(R.string.ringkasan_investasi);
        mapGroup.setTitle(R.string.peta_sebaran_investasi);
        customReport.setTitle(R.string.custom_report);
        settings.setTitle(R.string.pengaturan);
        info.setTitle(R.string.informasi);
        province.setTitle(R.string.sebaran_provinsi);

        MenuItem pmdn = menu.findItem(R.id.nav_pmdn);
        MenuItem sector = menu.findItem(R.id.nav_sektor);
        MenuItem location = menu.findItem(R.id.nav_lokasi);
        MenuItem country = menu.findItem(R.id.nav_negara);
        MenuItem ministry = menu.findItem(R.id.nav_kl);

        pmdn.setTitle(R.string.pma_compare_pmdn);
        sector.setTitle(R.string.berdasarkan_sektor);
        location.setTitle(R.string.berdasarkan_lokasi);
        country.setTitle(R.string.berdasarkan_negara);
        ministry.setTitle(R.string.berdasarkan_k_l);

        MenuItem summary = menu.findItem(R.id.nav_summary);
        summary.setTitle(R.string.summary);

    }

    /**
     * Shows or hides the second group's six region entries and its summary entry together.
     */
    private void hideMenu2(boolean hide)
    {
        menu.findItem(R.id.nav_summary).setVisible(!hide);
        menu.findItem(R.id.nav_jawa).setVisible(!hide);
        menu.findItem(R.id.nav_sumatra).setVisible(!hide);
        menu.findItem(R.id.nav_kalimantan).setVisible(!hide);
        menu.findItem(R.id.nav_sulawesi).setVisible(!hide);
        menu.findItem(R.id.nav_papua).setVisible(!hide);
        menu.findItem(R.id.nav_bali_nt).setVisible(!hide);

    }

    private void hideMenu1(boolean hide)
    {
        menu.findItem(R.id.nav_summary_invset).setVisible(!hide);
        menu.findItem(R.id.nav_pmdn).setVisible(!hide);
        menu.findItem(R.id.nav_sektor).setVisible(!hide);
        menu.findItem(R.id.nav_lokasi).setVisible(!hide);
        menu.findItem(R.id.nav_negara).setVisible(!hide);
        // This entry is set invisible whatever value hide has, so this method never shows it.
        menu.findItem(R.id.nav_kl).setVisible(false);

    }
}
