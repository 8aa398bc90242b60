package id.go.renvetra.project.model;

import java.io.Serializable;

/**
 * One child entry of a home menu tile: what it shows and the page it opens.
 */
public class ChildMenuModel implements Serializable {

    private final String nama;
    private final String icon;
    private final String link;
    private final String orientation;

    public ChildMenuModel(String nama, String icon, String link, String orientation) {
        this.nama = nama;
        this.icon = icon;
        this.link = link;
        this.orientation = orientation;
    }

    public String getNama() {
        return nama;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getOrientation() {
        return orientation;
    }
}
