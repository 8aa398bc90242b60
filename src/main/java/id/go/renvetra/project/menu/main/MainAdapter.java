/*
 * Binds a list of MenuModel entries to item_list_child rows and forwards each tap to an
 * OnRedirectPage. The adapter does not decide what a tap does: the receiver does, for example by
 * opening the screen or by showing a notice when it is null.
 */
package id.go.renvetra.project.menu.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.model.MenuModel;
import id.go.renvetra.project.model.OnRedirectPage;

import java.util.List;

/**
 * One row per menu entry, its icon and title. A tap hands the entry's screen, null where it has
 * none, to onRedirect.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Holder> {

    private final Context context;
    private final List<MenuModel> menus;
    /**
     * Receives each tap along with the tapped entry's screen class.
     */
    private final OnRedirectPage onRedirectPage;

    public MainAdapter(Context context, List<MenuModel> menus, OnRedirectPage onRedirectPage) {
        this.context = context;
        this.menus = menus;
        this.onRedirectPage = onRedirectPage;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_list_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuModel menu = menus.get(position);
        // getIcon is a drawable resource id, set straight on the row's image.
        holder.icon.setImageResource(menu.getIcon());
        holder.title.setText(menu.getTitle());
        // The listener is replaced on every bind, so a recycled row always reports the entry it
        // now shows.
        holder.itemView.setOnClickListener(v -> onRedirectPage.onRedirect(menu.getScreen()));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        Holder(@NonNull View view) {
            super(view);
            // The ids icon_submenu and sub_menu_title must exist in item_list_child, or these
            // fields are null.
            icon = view.findViewById(R.id.icon_submenu);
            title = view.findViewById(R.id.sub_menu_title);
        }
    }
}
