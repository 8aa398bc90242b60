/*
 * Lists the MenuData.perkembangan_investasi entries in a vertical RecyclerView through
 * MainAdapter, with this screen as the tap receiver. A tapped entry that has a screen class starts
 * that activity; one without shows the toast "Sedang dalam perbaikan".
 */
package id.go.renvetra.project.menu.perkembanganInvestasi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.main.MainAdapter;
import id.go.renvetra.project.menu.main.ToolbarActivity;
import id.go.renvetra.project.model.MenuData;
import id.go.renvetra.project.model.OnRedirectPage;

/**
 * Lists MenuData.perkembangan_investasi(); an entry opens its screen, or says that it has none yet.
 */
public class PerkembanganInvestasiActivity extends ToolbarActivity implements OnRedirectPage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_list, "Perkembangan Investasi");
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same object is the adapter's OnRedirectPage, so row taps come back to onRedirect
        // below.
        recyclerView.setAdapter(new MainAdapter(this, MenuData.perkembangan_investasi(), this));
    }

    @Override
    public void onRedirect(Class mClass) {
        // A null class means the entry was built without a screen.
        if (mClass != null)
            startActivity(new Intent(this, mClass));
        else
            Toast.makeText(this, "Sedang dalam perbaikan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitIntent(Intent mIntent) {
    }
}
