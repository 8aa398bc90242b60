/*
 * Turns a response into Lokasi items, one per element of its "result" array, using the prov_id and
 * prov_nama strings. A JSONException stops parsing: items already read are kept, the rest are
 * dropped, and the stack trace is printed.
 */
package id.go.renvetra.project.dialog;

import id.go.renvetra.project.model.Lokasi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LokasiDialogHelper {
    public static List<Lokasi> lokassis(JSONObject response) {
        List<Lokasi> lokasis = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = response.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                lokasis.add(new Lokasi(jsonArray.getJSONObject(i).getString("prov_id"),
                        jsonArray.getJSONObject(i).getString("prov_nama")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never null, and empty when "result" is missing.
        return lokasis;
    }
}
