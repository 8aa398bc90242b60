package id.go.renvetra.project.menu.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.prineria.egov.ggfw.activity.base.BaseActivity;

import id.go.renvetra.project.R;

/**
 * Base of the inner screens: a toolbar with the screen's title and an arrow back, above the
 * screen's content.
 */
public class ToolbarActivity extends BaseActivity {

    protected void setContent(int layout, CharSequence title) {
        setContentView(layout);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.titleToolbar)).setText(title);
    }

    /**
     * Shows the fragment as the screen's content, once.
     */
    protected void setContent(CharSequence title, Fragment fragment, Bundle savedInstanceState) {
        setContent(R.layout.activity_container, title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * "landscape" turns the screen sideways; any other value keeps it upright.
     */
    protected void setOrientation(String orientation) {
        setRequestedOrientation("landscape".equalsIgnoreCase(orientation)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
