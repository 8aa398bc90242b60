/*
 * ListView adapter that pairs each title string with a drawable id and shows both in an
 * item_select_lang row. Rows are recycled with a holder stored in the view tag, so findViewById
 * runs only when a row is first inflated.
 */
package id.go.renvetra.project.fragment.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.renvetra.project.R;

public class AdapterSelectLang extends BaseAdapter {

    private LayoutInflater inflater;
    private String[] title;
    private int[] icon;

    /**
     * title and icon are parallel arrays. The count comes from title, so icon needs at least as
     * many entries or getView throws for the extra rows.
     */
    public AdapterSelectLang(Context context, int[] icon, String[] title) {
        this.inflater = LayoutInflater.from(context);
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int i) {
        return title[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must use the position to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A recycled view already carries its Holder, so only new rows are inflated and looked up.
        if (view == null) {
            // Inflated without a parent, so layout parameters from the list are not applied to the
            // row root.
            view = inflater.inflate(R.layout.item_select_lang, null);
            holder = new Holder();
            holder.title = view.findViewById(R.id.title_lang);
            holder.thumb = view.findViewById(R.id.thumb_flag);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.title.setText(title[i]);
        // Set as a background resource, so the flag fills the view's bounds.
        holder.thumb.setBackgroundResource(icon[i]);

        return view;
    }

    static class Holder {
        TextView title;
        ImageView thumb;
    }
}
