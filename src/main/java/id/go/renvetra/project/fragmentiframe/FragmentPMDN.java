/*
 * Loads the report view at path "pmdn" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentPMDN extends FragmentIframe {

    public FragmentPMDN() {
        super("pmdn");
    }
}
