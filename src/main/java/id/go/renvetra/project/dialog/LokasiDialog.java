/*
 * Shows a full-screen, top-anchored location picker that fetches its entries with a POST to a
 * given URL and lists them by name. The constructor builds the dialog, wires two lists and starts
 * the first request before show is ever called. A shimmer placeholder is visible while a request
 * runs and is hidden on success or failure. Tapping a row puts the chosen name in an Intent for
 * the target class under "lokasi", passes it to the OnRedirectPage callback and closes the dialog.
 * reload swaps the URL, empties the list and fetches again.
 */
package id.go.renvetra.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prineria.egov.ggfw.request.GGFWRest;
import com.prineria.egov.ggfw.request.util.Request;

import id.go.renvetra.project.R;
import id.go.renvetra.project.model.Lokasi;
import id.go.renvetra.project.model.OnRedirectPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps a plain Dialog rather than extending it; callers drive it through show, dismiss and
 * reload.
 */
public class LokasiDialog {
    RecyclerView rv, rv_shimer;
    LokasiAdapter lokasiAdapter;
    ShimerAdapter shimerAdapter;
    ShimmerFrameLayout shimer;
    Context context;
    /**
     * Shared with LokasiAdapter: requests append to it and reload clears it.
     */
    List<Lokasi> lokasis;
    String url;
    Class class_to;
    OnRedirectPage onRedirectPage;
    LinearLayout lay_lokasi;
    ImageView close;
    Dialog dialog;
    TextView tv_title;

    /**
     * The context must be an Activity, because initComponent casts it to read the display size.
     */
    public LokasiDialog(Context context, String url
            , Class class_to, OnRedirectPage onRedirectPage) {
        this.context = context;
        this.url = url;
        this.class_to = class_to;
        this.onRedirectPage = onRedirectPage;
        // initComponent must run first, since initRecycler uses the rv and rv_shimer views it
        // finds.
        initComponent();
        initRecycler();
    }

    private void initComponent() {
        dialog = new Dialog(context);
        // Setting the animation style on the window attributes makes showing and dismissing use
        // that style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lokasi);
        dialog.setCanceledOnTouchOutside(true);
        // The transparent background removes the default dialog frame so only the layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the window to the top edge of the screen instead of the default centre.
        wlp.gravity = Gravity.TOP;
        window.setAttributes(wlp);

        rv = dialog.findViewById(R.id.rv);
        rv_shimer = dialog.findViewById(R.id.rv_shimer);
        shimer = dialog.findViewById(R.id.shimer);
        close = dialog.findViewById(R.id.close);
        lay_lokasi = dialog.findViewById(R.id.lay_lokasi);
        tv_title = dialog.findViewById(R.id.titleToolbar);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Sizes the content to the display's full pixel size, so a 1080 by 2340 screen gives a
        // 1080 by 2340 layout. These params replace any size set in the layout file.
        lay_lokasi.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        tv_title.setText("Pilih Lokasi");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Only the shimmer container is hidden; rv_shimer keeps its adapter.
     */
    private void hideShimer() {
        shimer.setVisibility(View.GONE);
    }

    private void showShimer() {
        shimer.setVisibility(View.VISIBLE);
    }

    private void initRecycler() {
        lokasis = new ArrayList<>();
        shimerAdapter = new ShimerAdapter();
        lokasiAdapter = new LokasiAdapter(lokasis);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv_shimer.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(lokasiAdapter);
        rv_shimer.setAdapter(shimerAdapter);
        // The first fetch starts here, when the object is constructed, not when show is called.
        loadLokasi();
    }

    public void reload(String url) {
        this.url = url;
        lokasis.clear();
        // Notifying right after clearing empties the visible rows before the new request starts.
        lokasiAdapter.notifyDataSetChanged();
        loadLokasi();
    }

    private void loadLokasi() {
        // Sends empty parameter and header maps; only the URL selects what comes back.
        GGFWRest.POST(url, context, new Request.OnPostRequest() {

            @Override
            public Map<String, String> requestParam() {
                return new HashMap<>();
            }

            @Override
            public Map<String, String> requestHeaders() {
                return new HashMap<>();
            }

            @Override
            public void onPreExecuted() {
                showShimer();
            }

            @Override
            public void onSuccess(JSONObject response) {
                // Appends every Lokasi parsed from the response's result array, then redraws all
                // rows with one notify. A malformed response parses to an empty list, so no rows
                // are added.
                hideShimer();
                for (int i = 0; i < LokasiDialogHelper.lokassis(response).size(); i++) {
                    lokasis.add(LokasiDialogHelper.lokassis(response).get(i));
                }
                lokasiAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // Only the shimmer is hidden; the list keeps its current entries and the message
                // is not shown.
                hideShimer();
            }
        });
    }

    /**
     * An inner class, so the row click can reach context, class_to, onRedirectPage and dismiss of
     * the enclosing object.
     */
    class LokasiAdapter extends RecyclerView.Adapter<LokasiAdapter.Holder> {
        /**
         * The same list instance as the outer lokasis, handed over in initRecycler.
         */
        List<Lokasi> lokasis;

        public LokasiAdapter(List<Lokasi> lokasis) {
            this.lokasis = lokasis;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lokasi_adapter, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Lokasi lokasi = lokasis.get(position);
            holder.tv_lokasi.setText(lokasi.getNama());
            // A new listener is set on every bind, replacing the one left from the row's earlier
            // position. It captures this position's item.
            holder.lay_lokasi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, class_to);
                    intent.putExtra("lokasi", lokasi.getNama());
                    // The callback decides what to do with the Intent; this class never starts it.
                    onRedirectPage.onInitIntent(intent);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return lokasis.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_lokasi)
            TextView tv_lokasi;
            @BindView(R.id.lay_lokasi)
            LinearLayout lay_lokasi;

            public Holder(@NonNull View itemView) {
                super(itemView);
                // Fills the @BindView fields by looking up each id in itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Placeholder list of shimmer rows; nothing is bound per row.
     */
    class ShimerAdapter extends RecyclerView.Adapter<ShimerAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimer_lokasi_adapter, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Always five placeholder rows, whatever data arrives.
            return 5;
        }

        public class Holder extends RecyclerView.ViewHolder {

            public Holder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
