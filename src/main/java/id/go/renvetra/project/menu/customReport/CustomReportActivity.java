package id.go.renvetra.project.menu.customReport;

import id.go.renvetra.project.view.WevViewActivity;

/**
 * Shows the custom report's table at the "url" extra in a WebView.
 */
public class CustomReportActivity extends WevViewActivity {
}
