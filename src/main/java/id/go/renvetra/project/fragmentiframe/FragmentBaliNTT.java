/*
 * Loads the report view at path "bali-ntt" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentBaliNTT extends FragmentIframe {

    public FragmentBaliNTT() {
        super("bali-ntt");
    }
}
