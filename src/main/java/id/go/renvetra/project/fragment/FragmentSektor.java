/*
 * Shows the sector menu from MenuData.sektor() as a single vertical list. MainAdapter reports the
 * chosen target through OnRedirectPage. A non-null class starts that activity; a null class shows
 * a short toast instead.
 */
package id.go.renvetra.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.main.MainAdapter;
import id.go.renvetra.project.model.MenuData;
import id.go.renvetra.project.model.OnRedirectPage;

public class FragmentSektor extends Fragment {


    public FragmentSektor() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sektor, container, false);

        MainAdapter adapter = new MainAdapter(getContext(), MenuData.sektor(), new OnRedirectPage() {
            @Override
            public void onRedirect(Class cClass) {
                // A null class marks an entry with no screen to open, so the user gets the toast
                // "Sedang dalam perbaikan" instead of a crash.
                if(cClass!=null)
                    startActivity(new Intent(getContext(),cClass));
                else
                    Toast.makeText(getContext(),"Sedang dalam perbaikan",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitIntent(Intent intent) {
            }
        }
        );
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        // LinearLayoutManager defaults to vertical, so the entries stack in one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;

    }
}
