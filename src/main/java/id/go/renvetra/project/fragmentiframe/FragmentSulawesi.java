/*
 * Loads the report view at path "sulawesi" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentSulawesi extends FragmentIframe {

    public FragmentSulawesi() {
        super("sulawesi");
    }
}
