/*
 * Loads the report view at path "sumatera" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentSumatera extends FragmentIframe {

    public FragmentSumatera() {
        super("sumatera");
    }
}
