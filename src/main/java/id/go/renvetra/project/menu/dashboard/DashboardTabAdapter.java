/*
 * Backs a two-page pager: position 0 gets YearOnYear and every other position gets
 * QuartalOnQuartal.
 */
package id.go.renvetra.project.menu.dashboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import id.go.renvetra.project.menu.dashboard.sub.QuartalOnQuartal;
import id.go.renvetra.project.menu.dashboard.sub.YearOnYear;

/**
 * The Dashboard's two pages: Year on Year, then Quartal on Quartal.
 */
public class DashboardTabAdapter extends FragmentPagerAdapter {

    public DashboardTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Makes a fresh fragment on each call; FragmentPagerAdapter calls this only when it holds
        // no fragment for that position yet.
        return position == 0 ? new YearOnYear() : new QuartalOnQuartal();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
