/*
 * Shows FragmentDashboard under a toolbar titled Dashboard. On a recreated screen the fragment
 * manager restores the earlier fragment instead of adding another.
 */
package id.go.renvetra.project.menu.dashboard;

import android.os.Bundle;

import id.go.renvetra.project.fragment.FragmentDashboard;
import id.go.renvetra.project.menu.main.ToolbarActivity;

public class DashboardActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent("Dashboard", new FragmentDashboard(), savedInstanceState);
    }
}
