/*
 * Fragment that only inflates the fragment_informasi layout and has no logic of its own.
 */
package id.go.renvetra.project.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.go.renvetra.project.R;

public class FragmentInformasi extends Fragment {


    /**
     * The framework recreates fragments through this no-argument constructor, for example after a
     * configuration change.
     */
    public FragmentInformasi() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_informasi, container, false);
    }
}
