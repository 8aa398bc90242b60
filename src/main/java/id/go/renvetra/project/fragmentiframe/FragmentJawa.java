/*
 * Loads the report view at path "jawa" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentJawa extends FragmentIframe {

    public FragmentJawa() {
        super("jawa");
    }
}
