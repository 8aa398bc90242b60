/*
 * Hosts a two-tab dashboard: a ViewPager fed by DashboardTabAdapter through the child fragment
 * manager, linked to a TabLayout whose first two tabs get labels. setTapAdapter runs in
 * onCreateView and again in onActivityCreated, and each run installs a new adapter.
 */
package id.go.renvetra.project.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.dashboard.DashboardTabAdapter;

public class FragmentDashboard extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);

        setTapAdapter();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTapAdapter();
    }

    @SuppressLint("NewApi")
    private void setTapAdapter() {
        DashboardTabAdapter dashboardTabAdapter = new DashboardTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(dashboardTabAdapter);

        // ViewPager treats a limit below 1 as 1, so one neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager builds the tabs from the adapter first, so these labels override
        // them; the adapter must supply at least two pages, or getTabAt returns null.
        tabLayout.getTabAt(0).setText("Year on Year");
        tabLayout.getTabAt(1).setText("Quartal on Quartal");

    }
}
