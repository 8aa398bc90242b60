/*
 * Fragment that shows the year-on-year layout; it holds no state and only builds its view.
 */
package id.go.renvetra.project.menu.dashboard.sub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import id.go.renvetra.project.R;

public class YearOnYear extends Fragment
{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated unattached, because the fragment manager adds the returned view to
        // the container itself.
        View v=inflater.inflate(R.layout.activity_year_on_year,container,false);
        ButterKnife.bind(this,v);
        return v;
    }
}
