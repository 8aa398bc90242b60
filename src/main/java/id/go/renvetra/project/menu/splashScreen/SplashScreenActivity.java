/*
 * Runs the startup screen. It fades in the logo, then either checks a stored session with the
 * server or, when none is stored, sends a logout request, and it applies the saved language. After
 * a fixed two-second delay it opens the home screen if the first-run flag is set, or the language
 * setup screen otherwise, and closes itself. The network replies only update shared preferences,
 * and the timer does not wait for them. onDestroy cancels a switch that is still pending.
 */
package id.go.renvetra.project.menu.splashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prineria.egov.ggfw.activity.base.BaseActivity;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.model.Konstanta;
import id.go.renvetra.project.network.AppController;
import id.go.renvetra.project.setting.SettingActivity;
import id.go.renvetra.project.utils.Function;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity {

    @BindView(R.id.logo)
    ImageView logo;

    /**
     * Created on the UI thread, so the posted Runnable runs there. It is kept as a field so
     * onDestroy can remove it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .repeat(0)
                .playOn(findViewById(R.id.logo));

        // A non-empty "sesi" value means a session id is stored and gets checked. Otherwise a
        // logout request is sent.
        if (!Function.getDataStringFromSP(SplashScreenActivity.this, "sesi").isEmpty()) {
            cekSesi();
        } else doLogout();

        //set cpr
        TextView cpr = findViewById(R.id.copyright);
        // The notice uses the year read from the calendar at start.
        int tahun = Calendar.getInstance().get(Calendar.YEAR);
        cpr.setText("© " + tahun + " Example Agency");
        setBahasa();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i;
                // SettingActivity sets "pertamax" to true once a language is picked, so only
                // launches before that go to setup.
                if (Function.getDataBooleanFromSP(SplashScreenActivity.this, "pertamax"))
                    i = new Intent(getContext(), HomeActivity.class);
                else i = new Intent(getContext(), SettingActivity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, 2000);
    }

    // A splash that is left before the delay ends opens nothing.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setBahasa() {
        // The comparison ignores case, so "EN" selects "en". Any other value, such as "fr",
        // selects "id".
        if (Function.getDataStringFromSP(getContext(), "bahasa").equalsIgnoreCase("en"))
            Function.setLocale(SplashScreenActivity.this, "en");
        else
            Function.setLocale(SplashScreenActivity.this, "id");
    }

    private void cekSesi() {
        StringRequest strReq = new StringRequest(Request.Method.POST, Konstanta.URL_SESSION + "checkSession", response -> {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                // Any code but 200 means the session is no longer valid: the stored id is removed
                // and the login flag is cleared. A 200 leaves both unchanged. Parse failures and
                // network errors are only logged.
                if (code != 200) {
                    Function.removeDataStringToSP(SplashScreenActivity.this, "sesi");
                    Function.setDataBooleanToSP(SplashScreenActivity.this, "login", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.d("initSesi", String.valueOf(error.getMessage()))){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The stored session id is sent as a form field in the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("session_id", Function.getDataStringFromSP(SplashScreenActivity.this, "sesi"));
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, "SESI");
    }

    // Logs out on the server and clears the local login state
    private void doLogout() {
        StringRequest strReq = new StringRequest(Request.Method.POST, Konstanta.URL_SESSION + "logout", response -> {
            try {
                JSONObject obj = new JSONObject(response);
                String msg = obj.getString("message");

                // Local state is cleared only when the message matches this text, ignoring case.
                // Any other reply leaves the login flag and session id as they were.
                if (msg.equalsIgnoreCase("Logout berhasil")) {
                    Function.setDataBooleanToSP(SplashScreenActivity.this, "login", false);
                    Function.removeDataStringToSP(SplashScreenActivity.this, "sesi");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.d("initLogout", String.valueOf(error.getMessage())));
        AppController.getInstance().addToRequestQueue(strReq, "LOGOUT");
    }

}
