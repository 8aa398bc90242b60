/*
 * Lists the info topics from the list_info string array in a ListView, with this fragment as the
 * click listener. A tap on row 0 or 1 opens InfoActivity and passes the matching string resource
 * as the isi extra. A tap on any other row starts nothing.
 */
package id.go.renvetra.project.fragment.informasi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.info.InfoActivity;

public class FragmentInformasiList extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Labels from R.array.list_info. Row positions map to the cases in onItemClick, so reordering
     * the array changes which text each row opens.
     */
    private String[] bahasa;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs an attached activity; during onCreateView getActivity() returns the host.
        bahasa = getActivity().getResources().getStringArray(R.array.list_info);
        View v = inflater.inflate(R.layout.fragment_informasi_list, container, false);

        ListView lvInfo = v.findViewById(R.id.lv_select_info);
        lvInfo.setAdapter(new AdapterSelectInfo(getContext(), bahasa));
        lvInfo.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Built before the switch. It is only started for positions 0 and 1, so extra rows in
        // list_info do nothing when tapped.
        Intent intent = new Intent(getActivity(), InfoActivity.class);
        switch (i) {
            case 0:
                // InfoActivity receives the full text under the key isi, not a resource id.
                intent.putExtra("isi", getString(R.string.tentang_aplikasi));
                startActivity(intent);
                break;
            case 1:
                intent.putExtra("isi", getString(R.string.disclaimer));
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("NewApi")
    private void showDialog(int idx, String isi) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_about);

        TextView judul_info = dialog.findViewById(R.id.judul_info);
        TextView isi_info = dialog.findViewById(R.id.isi_info);
        judul_info.setText(bahasa[idx]);
        isi_info.setText(isi);

        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }
}
