package id.go.renvetra.project.menu.customReport;

import android.os.Bundle;

import id.go.renvetra.project.R;
import id.go.renvetra.project.fragment.FragmentCustomReport;
import id.go.renvetra.project.view.WevViewActivity;

/**
 * The custom report: its table at the "url" extra in a WebView, or without one the form that
 * builds it.
 */
public class CustomReportActivity extends WevViewActivity {

    @Override
    protected void show(CharSequence title, String url, Bundle savedInstanceState) {
        if (url == null) {
            setContent(getString(R.string.custom_report), new FragmentCustomReport(), savedInstanceState);
        } else {
            super.show(getString(R.string.custom_report), url, savedInstanceState);
        }
    }
}
