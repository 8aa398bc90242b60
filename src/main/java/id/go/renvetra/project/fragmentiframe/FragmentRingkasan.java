/*
 * Loads the report view at path "ringkasan" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentRingkasan extends FragmentIframe {

    public FragmentRingkasan() {
        super("ringkasan");
    }
}
