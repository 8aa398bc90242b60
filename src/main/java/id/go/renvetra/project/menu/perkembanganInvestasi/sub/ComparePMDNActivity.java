/*
 * Shows FragmentPMDN, the "pmdn" report view, under a toolbar titled PMA Compare PMDN. On
 * recreation the restored fragment is kept rather than added again.
 */
package id.go.renvetra.project.menu.perkembanganInvestasi.sub;

import android.os.Bundle;

import id.go.renvetra.project.fragmentiframe.FragmentPMDN;
import id.go.renvetra.project.menu.main.ToolbarActivity;

/**
 * The PMDN report view.
 */
public class ComparePMDNActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent("PMA Compare PMDN", new FragmentPMDN(), savedInstanceState);
    }
}
