/*
 * Lays out activity_info under a toolbar titled with the informasi string, then puts the "isi"
 * extra into isi_info. Without the extra, the text is empty.
 */
package id.go.renvetra.project.menu.info;

import android.os.Bundle;
import android.widget.TextView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.main.ToolbarActivity;

/**
 * Shows the text of the "isi" extra.
 */
public class InfoActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_info, getString(R.string.informasi));
        ((TextView) findViewById(R.id.isi_info)).setText(getIntent().getStringExtra("isi"));
    }
}
