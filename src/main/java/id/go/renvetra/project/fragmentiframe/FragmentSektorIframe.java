/*
 * Loads the report view at path "sektor" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentSektorIframe extends FragmentIframe {

    public FragmentSektorIframe() {
        super("sektor");
    }
}
