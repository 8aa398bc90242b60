/*
 * Loads the report view at path "lokasi" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentLokasiIframe extends FragmentIframe {

    public FragmentLokasiIframe() {
        super("lokasi");
    }
}
