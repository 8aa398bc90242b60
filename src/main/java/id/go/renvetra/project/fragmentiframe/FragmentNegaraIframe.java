/*
 * Loads the report view at path "negara" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentNegaraIframe extends FragmentIframe {

    public FragmentNegaraIframe() {
        super("negara");
    }
}
