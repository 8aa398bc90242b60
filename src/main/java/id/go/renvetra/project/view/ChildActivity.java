/*
 * Shows the children of a menu tile, passed in through the intent, as a list, and opens a web page
 * for the tapped child. onCreate reads the "ori", "title" and "child" extras and fills the
 * RecyclerView through AdapterChildMenu. A tap hands that child's name, orientation and link on to
 * WevViewActivity.
 */
package id.go.renvetra.project.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.adapter.AdapterChildMenu;
import id.go.renvetra.project.menu.main.ToolbarActivity;
import id.go.renvetra.project.model.ChildMenuModel;
import id.go.renvetra.project.utils.ItemClick;

import java.util.ArrayList;

/**
 * Lists the "child" entries of a home menu tile; a tap opens that child's page.
 */
public class ChildActivity extends ToolbarActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientation(getIntent().getStringExtra("ori"));
        setContent(R.layout.activity_list, getIntent().getStringExtra("title"));
        // The unchecked cast relies on the sender having put an ArrayList of ChildMenuModel under
        // "child". The same list backs both the adapter and the tap handler, so a position from
        // the touch listener indexes the row that is shown.
        ArrayList<ChildMenuModel> children = (ArrayList<ChildMenuModel>) getIntent().getSerializableExtra("child");

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterChildMenu(children, this));
        recyclerView.addOnItemTouchListener(new ItemClick(this, (view, position) -> {
            ChildMenuModel child = children.get(position);
            Intent intent = new Intent(this, WevViewActivity.class);
            intent.putExtra("title", child.getNama());
            intent.putExtra("ori", child.getOrientation());
            intent.putExtra("url", child.getLink());
            startActivity(intent);
        }));
    }
}
