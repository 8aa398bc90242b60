/*
 * Loads the report view at path "papua" into a WebView.
 */
package id.go.renvetra.project.fragmentiframe;

public class FragmentPapua extends FragmentIframe {

    public FragmentPapua() {
        super("papua");
    }
}
