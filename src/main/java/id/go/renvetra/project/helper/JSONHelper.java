/*
 * Turns the menu service's JSON array into HomeMenuModel tiles, kept in array order, each with its
 * own list of ChildMenuModel entries.
 */
package id.go.renvetra.project.helper;

import id.go.renvetra.project.model.ChildMenuModel;
import id.go.renvetra.project.model.HomeMenuModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper {

    /**
     * Reads the menu service's "result" entries. An entry without "child" has no children.
     */
    public static ArrayList<HomeMenuModel> getHomeMenu(JSONArray array) throws JSONException {
        ArrayList<HomeMenuModel> models = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject menu = array.getJSONObject(i);
            ArrayList<ChildMenuModel> child = new ArrayList<>();
            JSONArray children = menu.optJSONArray("child");
            // optJSONArray gives null when "child" is missing or is not an array, and the null
            // check then leaves the list empty.
            for (int c = 0; children != null && c < children.length(); c++) {
                JSONObject item = children.getJSONObject(c);
                // getString throws on a missing "nama" or "link", which fails the whole parse. A
                // missing "icon" gives null and a missing "orientation" gives "".
                child.add(new ChildMenuModel(item.getString("nama"), item.optString("icon", null),
                        item.getString("link"), item.optString("orientation")));
            }
            // Unlike a child, a tile needs only "nama": a missing description, link or orientation
            // becomes "" and a missing icon becomes null.
            models.add(new HomeMenuModel(menu.getString("nama"), menu.optString("description"),
                    menu.optString("icon", null), menu.optString("link"), menu.optString("orientation"), child));
        }
        return models;
    }
}
