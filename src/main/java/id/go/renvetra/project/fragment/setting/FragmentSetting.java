/*
 * Language picker that lists two languages with flag icons through AdapterSelectLang. A tap passes
 * a locale code to Function.setLocale, position 0 giving an empty string and position 1 giving en.
 * It then opens HomeActivity and finishes the host activity, so the user lands on a new home
 * screen.
 */
package id.go.renvetra.project.fragment.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.utils.Function;

public class FragmentSetting extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Parallel to icon. Index 0 and 1 must match the cases in onItemClick, so reordering one array
     * means updating the other and the switch.
     */
    private String[] bahasa = {"Bahasa Indonesia", "English US"};
    private int[] icon = {R.drawable.img_ina, R.drawable.img_en};

    private ListView lvSelectLang;
    private AdapterSelectLang adapter;
    public FragmentSetting() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        lvSelectLang = v.findViewById(R.id.lv_select_lang);
        adapter = new AdapterSelectLang(getContext(), icon, bahasa);
        lvSelectLang.setAdapter(adapter);
        lvSelectLang.setOnItemClickListener(this);
        return v;
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With only two rows, every tap hits one of these cases before the restart below.
        switch (i){
            case 0:
                Function.setLocale(getContext(),"");
                break;
            case 1:
                Function.setLocale(getContext(),"en");
                break;
        }
        // The restart runs after setLocale, so the new home screen is created after the locale
        // call has returned.
        startActivity(new Intent(getContext(),HomeActivity.class));
        getActivity().finish();
    }
}
