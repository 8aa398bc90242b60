/*
 * Shows FragmentSektor under a toolbar titled Berdasarkan Sektor. Passing savedInstanceState keeps
 * a recreated screen from adding the fragment twice.
 */
package id.go.renvetra.project.menu.perkembanganInvestasi.sub.sektor;

import android.os.Bundle;

import id.go.renvetra.project.fragment.FragmentSektor;
import id.go.renvetra.project.menu.main.ToolbarActivity;

public class BerdasarkanSektorActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent("Berdasarkan Sektor", new FragmentSektor(), savedInstanceState);
    }
}
