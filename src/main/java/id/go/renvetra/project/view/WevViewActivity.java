package id.go.renvetra.project.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.main.ToolbarActivity;

/**
 * Shows the "title" extra and loads the "url" extra in a WebView, in the orientation that "ori"
 * names.
 */
public class WevViewActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientation(getIntent().getStringExtra("ori"));
        show(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), savedInstanceState);
    }

    /**
     * Shows the page at the url under the title.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void show(CharSequence title, String url, Bundle savedInstanceState) {
        setContent(R.layout.activity_web_view, title);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
