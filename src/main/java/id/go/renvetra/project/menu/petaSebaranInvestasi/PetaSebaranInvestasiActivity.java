/*
 * Shows a screen whose toolbar carries a fixed title and an up button. Its two view fields are
 * filled by the matching binding class when bind runs.
 */
package id.go.renvetra.project.menu.petaSebaranInvestasi;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prineria.egov.ggfw.activity.base.BaseActivity;

import id.go.renvetra.project.R;

public class PetaSebaranInvestasiActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.titleToolbar)
    protected TextView titleToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peta_sebaran_investasi);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        //set toolbar
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleToolbar.setText("Peta Sebaran Investasi");
    }
}
