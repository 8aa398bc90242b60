package id.go.renvetra.project.model;

import java.util.ArrayList;

/**
 * One home menu tile. A tile with children opens their list; one without opens its link.
 */
public class HomeMenuModel extends ChildMenuModel {

    private final String description;
    private final ArrayList<ChildMenuModel> child;

    public HomeMenuModel(String nama, String description, String icon, String link, String orientation,
                         ArrayList<ChildMenuModel> child) {
        super(nama, icon, link, orientation);
        this.description = description;
        this.child = child;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ChildMenuModel> getChild() {
        return child;
    }
}
