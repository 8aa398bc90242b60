/*
 * Builds the home screen: a menu list fetched from the server in the chosen language, and an image
 * slider that advances by itself. onCreate picks the language code. onCreateView shows a shimmer
 * placeholder, sends the menu request through the shared Volley queue, wires item taps, then fills
 * and starts the slider. The menu response, a JSON failure and a network error all hide the
 * shimmer and reveal the list. A Timer ticks every three seconds and hands each tick to the main
 * thread through a Handler; onDestroyView cancels it.
 */
package id.go.renvetra.project.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.go.renvetra.project.R;
import id.go.renvetra.project.adapter.AdapterHomeMenu;
import id.go.renvetra.project.helper.JSONHelper;
import id.go.renvetra.project.menu.main.SlideAdapter;
import id.go.renvetra.project.model.HomeMenuModel;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.model.Slider;
import id.go.renvetra.project.network.AppController;
import id.go.renvetra.project.utils.Function;
import id.go.renvetra.project.utils.ItemClick;
import id.go.renvetra.project.view.ChildActivity;
import id.go.renvetra.project.view.WevViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentHome extends Fragment {

    private RecyclerView recyclerView;
    private ArrayList<Slider> sliders;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Replaced by the parsed menu on each non-empty response. The tap handler reads it by adapter
     * position, so it must match what the adapter shows.
     */
    private ArrayList<HomeMenuModel> models ;
    private AdapterHomeMenu adapterHomeMenu;
    private CircleIndicator circleIndicator;
    private ViewPager viewPager;
    private String lang,url;
    /**
     * Static, so the slide index and page count are shared by every instance and survive view
     * recreation; a new view resumes from the last index.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private Timer swipeTimer;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than en, in any letter case, yields id; this code is put into the
        // menu URL.
        lang = Function.getDataStringFromSP(getContext(), "bahasa").equalsIgnoreCase("en") ? "en": "id";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = view.findViewById(R.id.menu_recycler);
        shimmerFrameLayout = view.findViewById(R.id.shimer);
        // The list stays hidden behind the shimmer placeholder until the menu request ends.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // Called before the slider is set up. The request runs asynchronously, so the list stays
        // hidden until one of its callbacks runs.
        initHomeMenu();
        recyclerView.addOnItemTouchListener(new ItemClick(this.getContext(), (view1,positon)->{
            // A menu with child entries opens ChildActivity with that list, cast to Serializable
            // so it can travel as an extra. A menu without children opens its link in
            // WevViewActivity. Both pass the title and orientation.
            if (models.get(positon).getChild().size() > 0) {
                Intent intent = new Intent(FragmentHome.this.getContext(), ChildActivity.class);
                intent.putExtra("title", models.get(positon).getNama());
                intent.putExtra("ori", models.get(positon).getOrientation());
                intent.putExtra("child", (Serializable) models.get(positon).getChild());
                startActivity(intent);
            } else {
                Intent intent = new Intent(FragmentHome.this.getContext(), WevViewActivity.class);
                intent.putExtra("title", models.get(positon).getNama());
                intent.putExtra("ori", models.get(positon).getOrientation());
                intent.putExtra("url", models.get(positon).getLink());
                startActivity(intent);
            }
        }));
        viewPager = view.findViewById(R.id.landing_page_pager);
        circleIndicator = view.findViewById(R.id.landing_page_indicator);
        // setDataSliders must run first, since initSliders reads sliders.
        setDataSliders();
        initSliders();
        return view;
    }

    private void initHomeMenu() {
        shimmerFrameLayout.startShimmer();
        // Holds an empty list until the response arrives.
        models = new ArrayList<>();
        // For lang en the URL is Konstanta.URL_MENU followed by getmenu?language=en.
        url = Konstanta.URL_MENU + "getmenu?language="+lang;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                recyclerView.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                JSONArray array = response.getJSONArray("result");
                Log.d("initHomeMenu",array.toString());

                // On an empty result array, models stays the empty list set above, and any adapter
                // built by an earlier response on this instance is kept.
                if (array.length() > 0) {
                    models = JSONHelper.getHomeMenu(array);
                    adapterHomeMenu = new AdapterHomeMenu(models, getContext());
                    adapterHomeMenu.notifyDataSetChanged();
                    recyclerView.setAdapter(adapterHomeMenu);

                }else {
                    Log.d("initHomeMenu","result = " + array.toString());
                }
                if (adapterHomeMenu != null) {
                    adapterHomeMenu.notifyDataSetChanged();
                    recyclerView.setAdapter(adapterHomeMenu);
                }
            }catch (JSONException e){
                // Both failure paths still swap the shimmer for the list, so the screen does not
                // stay on the placeholder.
                recyclerView.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                e.printStackTrace();
            }
        }, error -> {
            recyclerView.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            Log.d("initHomeMenu","error "+error.getMessage());
        });
        // The request is tagged GET MENU in the app-wide queue.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,"GET MENU");

    }

    private void initSliders(){

        viewPager.setAdapter(new SlideAdapter(sliders,getContext()));
        circleIndicator.setViewPager(viewPager);
        // Always 6 here, because setDataSliders adds six entries.
        NUM_PAGES = sliders.size();

        // Created on the thread running onCreateView, which is the main thread, so posted runs may
        // touch the ViewPager while the Timer thread may not.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps before use. With six pages the index runs 0 to 5, reaches 6, resets to 0,
                // and the first page shows again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // First tick after 3000 ms, then one every 3000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);
    }


    // onCreateView starts a new Timer for the new view.
    @Override
    public void onDestroyView() {
        // Stops further ticks, so the timer no longer posts page changes to the ViewPager of a
        // destroyed view.
        swipeTimer.cancel();
        super.onDestroyView();
    }

    private void setDataSliders(){
        // six consecutive images starting at a random number from 1 to 25
        int i = new Random().nextInt((25 - 1) + 1) + 1;
        sliders = new ArrayList<>();

        // For a start of 25 this builds URLs ending 25.jpeg to 30.jpeg, so the image numbers in
        // use run from 1 to 30.
        for (int index = i; index < (i+6) ;index++){
            Slider slider = new Slider();
            slider.setUrl(Konstanta.URL_SLIDER + index + ".jpeg");

            sliders.add(slider);
        }
    }
}
