/*
 * Shows a list of ChildMenuModel items in a RecyclerView, one row per item with a title and an
 * icon that Picasso loads. The adapter keeps the list it was given, so later changes to that list
 * appear only after the caller notifies the adapter. The holder looks up its two views once, so
 * binding only sets the text and the image.
 */
package id.go.renvetra.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.go.renvetra.project.R;
import id.go.renvetra.project.model.ChildMenuModel;

import java.util.ArrayList;

public class AdapterChildMenu extends RecyclerView.Adapter<AdapterChildMenu.ChildViewHolder> {


    /**
     * This is the caller's list, not a copy, and its size drives getItemCount.
     */
    private ArrayList<ChildMenuModel> childMenuModels;
    /**
     * Used only to obtain the Picasso instance for icon loading.
     */
    private Context context;

    public AdapterChildMenu(ArrayList<ChildMenuModel> childMenuModels, Context context) {
        this.childMenuModels = childMenuModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_child, parent, false);

        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        holder.tvTitle.setText(childMenuModels.get(position).getNama());
        // The icon from getIcon is loaded asynchronously, and the ImageView is filled when the
        // load finishes.
        Picasso.with(context).load(childMenuModels.get(position).getIcon()).into(holder.imgIcon);

    }

    @Override
    public int getItemCount() {
        return childMenuModels.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView imgIcon;

        public ChildViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.sub_menu_title);
            imgIcon = view.findViewById(R.id.icon_submenu);

        }


    }
}
