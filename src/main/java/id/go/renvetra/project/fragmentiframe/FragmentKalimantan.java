/*
 * Loads the report view at path "kalimantan" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentKalimantan extends FragmentIframe {

    public FragmentKalimantan() {
        super("kalimantan");
    }
}
