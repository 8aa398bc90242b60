package id.go.renvetra.project.model;

/**
 * A menu entry: its icon, its title, and the screen it opens or a tag; an entry without a screen
 * has none.
 */
public class MenuModel {

    private final int icon;
    private final String title;
    private Class screen;
    private String tag;

    public MenuModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public MenuModel(int icon, String title, Class screen) {
        this(icon, title);
        this.screen = screen;
    }

    public MenuModel(int icon, String title, String tag) {
        this(icon, title);
        this.tag = tag;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public Class getScreen() {
        return screen;
    }
}
