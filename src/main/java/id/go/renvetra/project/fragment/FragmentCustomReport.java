/*
 * Builds a filtered report query from three multi-select spinners (countries, sectors, provinces),
 * check boxes that drop each filter, period and currency radio groups and two date pickers. It
 * then either opens the report table in CustomReportActivity or hands the CSV URL to another app.
 * The spinner options come from the report server through Volley requests queued when the view is
 * created, each list starting with a blank entry. Selections are kept as comma-joined strings in
 * fields that the spinner listeners write and prepareLink normalizes in place. Separately, the
 * fragment starts and binds a download service; a test button passes the typed URL to the bound
 * binder, and a background thread polls until the download is canceled, then messages a
 * main-thread handler that re-enables the button.
 */
package id.go.renvetra.project.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import id.go.renvetra.project.R;
import id.go.renvetra.project.download.DownloadBinder;
import id.go.renvetra.project.download.DownloadService;
import id.go.renvetra.project.menu.customReport.CustomReportActivity;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.network.AppController;
import id.go.renvetra.project.utils.MultiSelectionSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

public class FragmentCustomReport extends Fragment{
    private View view;
    private Button btnTes;
    private EditText edTes;

    /**
     * Comma-joined picks written by the spinner listeners, e.g. picks A and B give "A,B". They
     * stay null until a listener fires, and prepareLink overwrites them with the cleaned value.
     */
    private String
            HASIL_NEGARA,
            HASIL_PROVINSI,
            HASIL_SEKTOR;

    /**
     * Shared by all three list requests, and each getList method overwrites it before queuing. The
     * error lambdas read the field when an error arrives, so they log whichever tag was set last.
     */
    private String TAG;
    /**
     * Filled by the Volley responses; index 0 always holds the blank entry added before the server
     * items.
     */
    private List<String>
            NEGARA = new ArrayList<>(),
            SEKTOR = new ArrayList<>(),
            PROV = new ArrayList<>();
    private MultiSelectionSpinner
            mulNegara,
            mulProv,
            mulSektor;
    private TextView tvStart;

    private TextView tvEnd;

    private RadioGroup rgPeriode;

    private RadioGroup rgMata;
    private CheckBox checkNegara, checkSektor, checkProvinsi;

    /**
     * Period and currency labels chosen in prepareLink; an empty string means no filter for that
     * field.
     */
    private String HASIL_PERIODE = "";
    private String HASIL_MATA = "";

    private ServiceConnection serviceConnection;
    /**
     * Set once the service connects and null until then, which is why the test button's click
     * handler returns early on null.
     */
    DownloadBinder downloadBinder = null;

    /**
     * Created in onCreateView on the main thread, so its messages are handled there and it may
     * touch views; message code 2 means re-enable the test button.
     */
    Handler updateButtonStateHandler = null;
    int MESSAGE_UPDATE_START_BUTTON = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection only stores the binder; a disconnect does not clear downloadBinder, so it
        // keeps the old reference.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.e("Hubla","Here?");
                downloadBinder = (DownloadBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // Binding here, before the view exists, gives the service time to connect before the test
        // button can be pressed.
        startAndBindDownloadService();
    }

    @Override
    public void onDestroy() {
        // Releases the binding made in onCreate; because the service was also started, it keeps
        // running after the unbind.
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    private void startAndBindDownloadService()
    {
        Intent intent = new Intent(getContext(), DownloadService.class);
        // Starting the service as well as binding it lets it outlive this fragment's binding.
        getActivity().startService(intent);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom_report, container, false);

        checkPermission();

        edTes = view.findViewById(R.id.ed_tes);
        btnTes = view.findViewById(R.id.btn_tes);

        // Built only once per fragment instance; it reads the btnTes field when a message arrives,
        // so it enables the button of the current view.
        if(updateButtonStateHandler == null) {
            updateButtonStateHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // If the message asks to update the start button
                    if(msg.what == MESSAGE_UPDATE_START_BUTTON)
                        btnTes.setEnabled(true); // Enable the button.
                }
            };
        }

        // Click this button to download the file at the entered URL.
        btnTes.setOnClickListener(clickEvent ->{
            // Until the service has connected there is nothing to download with.
            if (downloadBinder == null) return;
            String downloadUrl = edTes.getText().toString();
            downloadBinder.startDownload(downloadUrl, 0);

            // Disable it to avoid download one file more than once.
            btnTes.setEnabled(false);

            // This thread waits until the download is canceled, then re-enables the button.
            Thread waitDownloadCompleteThread = new Thread(){
                @Override
                public void run() {

                    // This loop exits only when the download manager reports a cancel. An
                    // exception is logged and the loop retries at once, without the two-second
                    // sleep.
                    while (true) {
                        try {

                            /* Loop in this to wait until the download is canceled. */
                            if (downloadBinder.getDownloadManager().isDownloadCanceled()) {

                                // Create a message and use handler to send it.
                                Message msg = new Message();
                                msg.what = MESSAGE_UPDATE_START_BUTTON;
                                // The button is not touched from this worker thread; the handler
                                // applies the change on the main thread.
                                updateButtonStateHandler.sendMessage(msg);

                                break;
                            }
                            else
                            {
                                // Wait 2 second.
                                Thread.sleep(2000);
                            }

                        } catch (Exception ex) {
                            Log.e("TAG_DOWNLOAD_MANAGER", ex.getMessage(), ex);
                        }
                    }
                }
            };
            // Start the thread to wait for.
            waitDownloadCompleteThread.start();
        });


        mulNegara = view.findViewById(R.id.spiner_negara);
        mulSektor = view.findViewById(R.id.spiner_sektor);
        mulProv = view.findViewById(R.id.spiner_provinsi);
        checkNegara = view.findViewById(R.id.check_negara);
        checkSektor = view.findViewById(R.id.check_sektor);
        checkProvinsi = view.findViewById(R.id.check_provinsi);

        rgPeriode = view.findViewById(R.id.group_periode);
        rgMata = view.findViewById(R.id.group_mata);

        tvStart = view.findViewById(R.id.txt_start);
        tvEnd = view.findViewById(R.id.txt_end);

        Button btnView = view.findViewById(R.id.btn_view);
        Button btnDownload = view.findViewById(R.id.btn_download);

        // The three requests run in parallel and fill their spinners as responses arrive, so each
        // spinner has no items until then.
        getListNegara();
        getListSektor();
        getListProv();

        mulNegara.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {
                // Turns the list's text form into a comma list, e.g. "[A, B]" becomes "A,B". With
                // the blank first entry also picked, "[, A]" becomes ",A", and prepareLink strips
                // that leading comma.
                HASIL_NEGARA = strings.toString().replace("[","").replace("]","").replaceAll(", ",",");
            }
        });

        mulSektor.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {
                HASIL_SEKTOR = strings.toString().replace("[","").replace("]","").replaceAll(", ",",");
            }
        });

        mulProv.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {
                HASIL_PROVINSI = strings.toString().replace("[","").replace("]","").replaceAll(", ",",");
            }
        });

        // Ticking the box means all countries: it hides the spinner, and prepareLink then sends an
        // empty country filter whatever was picked.
        checkNegara.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mulNegara.setVisibility(View.GONE);
            } else {
                mulNegara.setVisibility(View.VISIBLE);
            }
        });

        checkSektor.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mulSektor.setVisibility(View.GONE);
            } else {
                mulSektor.setVisibility(View.VISIBLE);
            }
        });

        checkProvinsi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mulProv.setVisibility(View.GONE);
            } else {
                mulProv.setVisibility(View.VISIBLE);
            }
        });

        // Action 1 opens the table view; action 2 opens the CSV link.
        btnView.setOnClickListener(v -> {
            prepareLink(1);
        });
        btnDownload.setOnClickListener(v -> {
            prepareLink(2);
        });

        view.findViewById(R.id.lay_start).setOnClickListener(v -> {
            // The picker opens on the current date.
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker;
            mDatePicker = new DatePickerDialog(this.getActivity(), (datepicker, selectedyear, selectedmonth, selectedday) -> {
                // The picker's month is zero-based, hence +1. The text is month/day/year with no
                // leading zeros, and it is sent as the start date.
                tvStart.setText((selectedmonth + 1) + "/" + selectedday + "/" + selectedyear);
            }, mYear, mMonth, mDay);
            mDatePicker.show();
        });
        view.findViewById(R.id.lay_end).setOnClickListener(v -> {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker;
            mDatePicker = new DatePickerDialog(this.getActivity(), (datepicker, selectedyear, selectedmonth, selectedday) -> {
                // Same format as the start date; it is sent as end_date.
                tvEnd.setText((selectedmonth + 1) + "/" + selectedday + "/" + selectedyear);
            }, mYear, mMonth, mDay);
            mDatePicker.show();
        });
        return view;
    }

    private void checkPermission() {
        /**
         * Request permission to write to external storage if it is not granted yet.
         */
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2257);
        }
    }

    /**
     * action 1 opens the table view and action 2 opens the CSV link. This rewrites the HASIL_*
     * fields in place before building the query.
     */
    private void prepareLink(int action) {
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) returns
        // null, so a null button means no choice in that group.
        int selectedOption1 = rgPeriode.getCheckedRadioButtonId();
        int selectedOption2 = rgMata.getCheckedRadioButtonId();

        RadioButton pilih1 = view.findViewById(selectedOption1);
        RadioButton pilih2 = view.findViewById(selectedOption2);

        Log.e("Hubla","ngr " + HASIL_NEGARA + " skt " + HASIL_SEKTOR + " pro " + HASIL_PROVINSI);

        // A null value, a ticked "all" box or an empty string all give an empty filter. Otherwise
        // one leading comma, left by the blank entry, is removed, e.g. ",A,B" becomes "A,B".
        if (HASIL_NEGARA == null || checkNegara.isChecked() || HASIL_NEGARA.equalsIgnoreCase("")) {
            HASIL_NEGARA = "";
        }else{
            if(HASIL_NEGARA.charAt(0) == ','){
                HASIL_NEGARA = HASIL_NEGARA.substring(1);
            }
        }
        if (HASIL_SEKTOR == null || checkSektor.isChecked() || HASIL_SEKTOR.equalsIgnoreCase("")) {
            HASIL_SEKTOR = "";
        }
        else{
            if(HASIL_SEKTOR.charAt(0) == ','){
                HASIL_SEKTOR = HASIL_SEKTOR.substring(1);
            }
        }
        if (HASIL_PROVINSI == null || checkProvinsi.isChecked() || HASIL_PROVINSI.equalsIgnoreCase("")) {
            HASIL_PROVINSI = "";
        }
        else{
            if(HASIL_PROVINSI.charAt(0) == ','){
                HASIL_PROVINSI = HASIL_PROVINSI.substring(1);
            }
        }
        // The fields are cleared only when both groups are empty. If only one group has a choice,
        // the other field keeps its value from the previous call.
        if (pilih1 == null && pilih2 == null) {
            HASIL_PERIODE = "";
            HASIL_MATA = "";
        } else {
            if(pilih1 != null){
                HASIL_PERIODE = pilih1.getText().toString();
            }

            if(pilih2 != null) {
                // Maps the displayed label to the server's currency string; any other label leaves
                // HASIL_MATA unchanged.
                if (pilih2.getText().equals("Rupiah")) {
                    HASIL_MATA = "(M) Rupiah";
                }
                if (pilih2.getText().equals("US Dollar")) {
                    HASIL_MATA = "(milyar) US$";
                }
            }
        }

        // Values are URL-encoded, for example
        // "?countries=A%2CB&sectors=&provinces=&period_type=...&start_date=1%2F5%2F...". Commas
        // separate multiple picks.
        String cekUrl = "?countries=" + Uri.encode(HASIL_NEGARA) + "&sectors=" + Uri.encode(HASIL_SEKTOR) + "&provinces=" + Uri.encode(HASIL_PROVINSI) +
                "&period_type=" + Uri.encode(HASIL_PERIODE) + "&currency=" + Uri.encode(HASIL_MATA) + "&start_date=" + Uri.encode(tvStart.getText().toString()) + "&end_date=" + Uri.encode(tvEnd.getText().toString());

        Log.d("miyako", cekUrl);

        // The dates are not part of this check. With no filter chosen, the user must confirm: "Ya"
        // goes on with the same URL and "Tidak" does nothing.
        if(HASIL_NEGARA.equals("") && HASIL_SEKTOR.equals("") && HASIL_PROVINSI.equals("") && HASIL_PERIODE.equals("") && HASIL_MATA.equals("")){
            new AlertDialog.Builder(this.getActivity())
                    .setTitle("Perhatian")
                    .setMessage("Anda belum memilih kategori filter. Apakah tetap ingin melanjutkan?")
                    .setNegativeButton("Tidak", null)
                    .setPositiveButton("Ya", (arg0, arg1) -> {
                        if (action == 1) {
                            showTable(Konstanta.URL_REPORT + "table" + cekUrl);
                        }
                        if (action == 2) {
                            openCsv(Konstanta.URL_REPORT + "csv" + cekUrl);
                        }
                    })
                    .show();
        }
        else{
            if (action == 1) {
                showTable(Konstanta.URL_REPORT + "table" + cekUrl);
            }
            if (action == 2) {
                openCsv(Konstanta.URL_REPORT + "csv" + cekUrl);
            }
        }
    }

    private void showTable(String url){
        // The full query URL travels to CustomReportActivity under the extra "url".
        Intent i = new Intent(getActivity(),CustomReportActivity.class);
        i.putExtra("url",url);
        startActivity(i);
    }

    private void openCsv(String url){
        // ACTION_VIEW lets another app fetch the CSV; startActivity throws
        // ActivityNotFoundException if no app handles the URL.
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(i);
    }

    private void getListProv() {
        TAG = "LIST PROVINSI";
        // Tag used to cancel the request
        JsonArrayRequest listRequest = new JsonArrayRequest(Konstanta.URL_REPORT + "province",
                response -> {
                    PROV.add("");
                    for (int a = 0; a < response.length(); a++) {
                        try {
                            PROV.add(response.get(a).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mulProv.setItems(PROV);
                    // Starts the spinner on the blank entry.
                    mulProv.setSelection(0);
                }, error -> VolleyLog.d(TAG, "Error: " + error.getMessage()));

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(listRequest,TAG);
    }
    private void getListSektor() {
        TAG = "LIST SEKTOR";
        // Tag used to cancel the request
        JsonArrayRequest listRequest = new JsonArrayRequest(Konstanta.URL_REPORT + "sector",
                response -> {
                    SEKTOR.add("");
                    for (int a = 0; a < response.length(); a++) {
                        try {
                            SEKTOR.add(response.get(a).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mulSektor.setItems(SEKTOR);
                    mulSektor.setSelection(0);
                }, error -> VolleyLog.d(TAG, "Error: " + error.getMessage()));

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(listRequest,TAG);
    }
    private void getListNegara() {
        TAG = "LIST NEGARA";
        // Tag used to cancel the request
        JsonArrayRequest listRequest = new JsonArrayRequest(Konstanta.URL_REPORT + "country",
                response -> {
                    NEGARA.add("");
                    for (int a = 0; a < response.length(); a++) {
                        try {
                            NEGARA.add(response.get(a).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Unlike the sector and province lists, no initial selection is set here.
                    mulNegara.setItems(NEGARA);
                }, error -> VolleyLog.d(TAG, "Error: " + error.getMessage()));

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(listRequest,TAG);
    }
}
