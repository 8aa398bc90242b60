/*
 * Loads the report view at path "provinsi" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentProvinsi extends FragmentIframe {

    public FragmentProvinsi() {
        super("provinsi");
    }
}
