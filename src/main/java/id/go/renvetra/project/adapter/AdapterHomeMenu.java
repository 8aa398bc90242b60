/*
 * Fills a RecyclerView with HomeMenuModel rows, each showing a title, a description and a
 * Glide-loaded icon. Each icon is tinted with a random opaque colour. The tint is picked again on
 * every bind, so a row that scrolls out and back in usually returns in a different colour. The
 * list is held by reference and read on every bind and count.
 */
package id.go.renvetra.project.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import id.go.renvetra.project.R;
import id.go.renvetra.project.model.HomeMenuModel;

import java.util.ArrayList;
import java.util.Random;

public class AdapterHomeMenu extends RecyclerView.Adapter<AdapterHomeMenu.HomeViewHolder> {

    private Context context;
    /**
     * The caller's list, read directly by onBindViewHolder and getItemCount.
     */
    private ArrayList<HomeMenuModel> models;

    public AdapterHomeMenu(ArrayList<HomeMenuModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterHomeMenu.HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_menu_kotak, parent, false);

        return new AdapterHomeMenu.HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        holder.tvTitle.setText(models.get(position).getNama());
        holder.tvDes.setText(models.get(position).getDescription());
        // The tint list stays on the ImageView, so it applies to whatever drawable Glide sets
        // afterwards.
        ImageViewCompat.setImageTintList(holder.imgThumb
                , ColorStateList.valueOf(getRandomColor()));
        Glide.with(context).load(models.get(position).getIcon()).into(holder.imgThumb);

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDes;
        ImageView imgThumb;

        public HomeViewHolder(@NonNull View view) {

            super(view);
            tvTitle = view.findViewById(R.id.menu_title);
            tvDes = view.findViewById(R.id.des_title);
            imgThumb = view.findViewById(R.id.menu_icon);

        }
    }

    /**
     * Builds an opaque colour with alpha fixed at 255 and each channel drawn from 0 to 255. For
     * example, draws of 10, 200 and 30 give 0xFF0AC81E.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }
}
