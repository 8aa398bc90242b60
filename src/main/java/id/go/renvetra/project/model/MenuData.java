/*
 * Builds the fixed menu lists for the app's screens. Each entry pairs an icon resource with a
 * label and, for some entries, a target activity class or a key string. Every call returns a new
 * list, so a caller can change it without affecting later calls.
 */
package id.go.renvetra.project.model;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.customReport.CustomReportActivity;
import id.go.renvetra.project.menu.dashboard.DashboardActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.PerkembanganInvestasiActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.sub.ComparePMDNActivity;
import id.go.renvetra.project.menu.perkembanganInvestasi.sub.sektor.BerdasarkanSektorActivity;
import id.go.renvetra.project.menu.petaSebaranInvestasi.PetaSebaranInvestasiActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuData {

    /**
     * The four entries, in this order, each open an activity.
     */
    public static List<MenuModel> main() {
        List<MenuModel> listMenu = new ArrayList<>();
        listMenu.add(new MenuModel(R.drawable.ic_personal_video_black_24dp, "Dashboard", DashboardActivity.class));
        listMenu.add(new MenuModel(R.drawable.ic_trending_up_black_24dp, "Perkembangan Investasi", PerkembanganInvestasiActivity.class));
        listMenu.add(new MenuModel(R.drawable.ic_public_black_24dp, "Peta Sebaran Investasi", PetaSebaranInvestasiActivity.class));
        listMenu.add(new MenuModel(R.drawable.ic_line_weight_black_24dp, "Custom Report", CustomReportActivity.class));
        return listMenu;
    }

    /**
     * Only the first two entries carry a target class. The last three use the two-argument
     * constructor and have no target.
     */
    public static List<MenuModel> perkembangan_investasi() {
        List<MenuModel> listMenu = new ArrayList<>();
        listMenu.add(new MenuModel(R.drawable.ic_compare_arrows_black_24dp, "PMA Compare PMDN", ComparePMDNActivity.class));
        listMenu.add(new MenuModel(R.drawable.ic_trending_up_black_24dp, "Berdasarkan Sektor", BerdasarkanSektorActivity.class));
        listMenu.add(new MenuModel(R.drawable.ic_location_on_black_24dp, "Berdasarkan Lokasi"));
        listMenu.add(new MenuModel(R.drawable.ic_assistant_photo_black_24dp, "Berdasarkan Negara"));
        listMenu.add(new MenuModel(R.drawable.ic_location_city_black_24dp, "Berdasarkan K/L"));
        return listMenu;
    }

    public static List<MenuModel> sektor() {
        List<MenuModel> listMenu = new ArrayList<>();
        // This entry carries a key string from Konstanta instead of an activity class, unlike
        // every entry in main(). The other two rows have neither.
        listMenu.add(new MenuModel(R.drawable.ic_location_on_black_24dp, "Lokasi", Konstanta.INVESTASI_SEKTOR_LOKASI));
        listMenu.add(new MenuModel(R.drawable.ic_public_black_24dp, "Negara"));
        listMenu.add(new MenuModel(R.drawable.ic_widgets_black_24dp, "KBLI"));
        return listMenu;
    }

    /**
     * Holds a single location entry with no target.
     */
    public static List<MenuModel> lokasi() {
        List<MenuModel> listMenu = new ArrayList<>();
        listMenu.add(new MenuModel(R.drawable.ic_location_on_black_24dp, "DKI Jakarta"));
        return listMenu;
    }

}
