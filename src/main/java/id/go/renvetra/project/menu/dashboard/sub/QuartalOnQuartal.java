/*
 * Fragment that shows the quarter-on-quarter layout; it holds no state and only builds its view.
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

public class QuartalOnQuartal extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Passing false keeps the view detached, because the fragment manager adds the returned
        // view to the container itself.
        View v=inflater.inflate(R.layout.activity_quartal_on_quartal,container,false);
        ButterKnife.bind(this,v);
        return v;
    }
}
