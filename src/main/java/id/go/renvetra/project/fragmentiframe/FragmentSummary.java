/*
 * Loads the report view at path "summary" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentSummary extends FragmentIframe {

    public FragmentSummary() {
        super("summary");
    }
}
