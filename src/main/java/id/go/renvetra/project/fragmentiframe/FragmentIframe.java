/*
 * Each subclass passes one fixed path. When the view is created, a new JavaScript-enabled WebView
 * loads the report server's base URL with that path appended and becomes the fragment's whole
 * view.
 */
package id.go.renvetra.project.fragmentiframe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.go.renvetra.project.model.Konstanta;

/**
 * Embeds one report view in a WebView: the report views' server with the view's own path.
 */
public abstract class FragmentIframe extends Fragment {

    private final String path;

    protected FragmentIframe(String path) {
        this.path = path;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // This is plain concatenation with no slash added, so the path "jawa" is joined straight
        // onto URL_REPORT_VIEW.
        webView.loadUrl(Konstanta.URL_REPORT_VIEW + path);
        return webView;
    }
}
