/*
 * Feeds a pager one image per Slider, cropped to fill the page and loaded from the slider's URL by
 * Picasso. Pages are plain ImageViews, made on demand and removed when the pager drops them.
 */
package id.go.renvetra.project.menu.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import id.go.renvetra.project.model.Slider;

import java.util.ArrayList;

/**
 * One page per slider, showing the slider's image.
 */
public class SlideAdapter extends PagerAdapter {

    private final ArrayList<Slider> sliders;
    private final Context context;

    public SlideAdapter(ArrayList<Slider> sliders, Context context) {
        this.sliders = sliders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check tells the
        // pager which view belongs to which page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso fetches the image in the background and fills the ImageView when it arrives;
        // until then the page is empty.
        Picasso.with(context).load(sliders.get(position).getUrl()).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
