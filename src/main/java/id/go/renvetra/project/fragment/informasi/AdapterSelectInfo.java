/*
 * Lists the given strings in order, each in the platform's simple one-line text row.
 */
package id.go.renvetra.project.fragment.informasi;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per information entry.
 */
public class AdapterSelectInfo extends ArrayAdapter<String> {

    public AdapterSelectInfo(Context context, String[] entries) {
        super(context, android.R.layout.simple_list_item_1, entries);
    }
}
