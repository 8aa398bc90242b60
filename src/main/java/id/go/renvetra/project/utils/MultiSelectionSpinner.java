/*
 * A spinner that shows one line of text, the ticked items joined by commas, and opens a
 * multi-choice dialog on tap instead of a dropdown. The items and their ticks live in two parallel
 * arrays of the same length. The dialog edits the ticks through onClick, and each change rewrites
 * the one-entry adapter and informs the listener. setItems must come before any tick, since it
 * resets both arrays.
 */
package id.go.renvetra.project.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a multi-choice list. It shows the ticked items, and tells its
 * listener each time a tick changes.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    private String[] items = {};
    private boolean[] selection = {};
    private OnMultipleItemsSelectedListener listener;
    /**
     * After setItems or any tick it holds exactly one string: the text the spinner shows.
     */
    private final ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items.toArray(new String[0]);
        // All ticks are cleared, and the listener is not told.
        this.selection = new boolean[this.items.length];
        showSelection(false);
    }

    /**
     * Ticks the item at index.
     */
    @Override
    public void setSelection(int index) {
        // An out-of-range index is ignored. This method only ticks, never unticks, and does not
        // tell the listener.
        if (index >= 0 && index < selection.length) {
            selection[index] = true;
            showSelection(false);
        }
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selection, this)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // super.performClick is never called, so the normal dropdown does not open.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selection[which] = isChecked;
        // Example: with items A, B, C, ticking C and then A shows "A, C" and reports [0, 2] and
        // [A, C].
        showSelection(true);
    }

    /**
     * Shows the ticked items in list order and, when tell is set, hands them to the listener.
     */
    private void showSelection(boolean tell) {
        List<Integer> indices = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                indices.add(i);
                strings.add(items[i]);
            }
        }
        adapter.clear();
        // With nothing ticked, the single entry is the empty string.
        adapter.add(TextUtils.join(", ", strings));
        if (tell && listener != null) {
            listener.selectedIndices(indices);
            listener.selectedStrings(strings);
        }
    }
}
