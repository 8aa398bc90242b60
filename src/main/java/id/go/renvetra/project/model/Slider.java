/*
 * Holds a single URL string, with a getter and a setter.
 */
package id.go.renvetra.project.model;

public class Slider {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
