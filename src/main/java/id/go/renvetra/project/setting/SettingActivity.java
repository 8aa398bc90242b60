/*
 * Shows a two-row language list. Tapping a row sets the locale, marks setup as done and starts the
 * home screen as the only screen in a new task.
 */
package id.go.renvetra.project.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import id.go.renvetra.project.R;
import id.go.renvetra.project.menu.home.HomeActivity;
import id.go.renvetra.project.fragment.setting.AdapterSelectLang;
import id.go.renvetra.project.utils.Function;

public class SettingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView lvSelectLang;
    private AdapterSelectLang adapter;
    /**
     * These are parallel arrays: entry i of bahasa and entry i of icon make up row i. The row
     * position also chooses the locale in onItemClick, so all three must stay in the same order.
     */
    private String[] bahasa = {"Bahasa Indonesia", "English US"};
    private int[] icon = {R.drawable.img_ina, R.drawable.img_en};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        lvSelectLang = findViewById(R.id.lv_select_lang);
        adapter = new AdapterSelectLang(SettingActivity.this, icon, bahasa);
        lvSelectLang.setAdapter(adapter);

        lvSelectLang.setOnItemClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 1 selects "en" and row 0 passes its own code. Any other position changes no locale
        // but still sets the flag and opens the home screen.
        switch (position) {
            case 0:
                Function.setLocale(SettingActivity.this, "");
                break;

            case 1:
                Function.setLocale(SettingActivity.this, "en");
                break;
        }
        // Marks language setup done so SplashScreenActivity opens HomeActivity on later
        // launches.
        Function.setDataBooleanToSP(SettingActivity.this, "pertamax", true);

        Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
        // Clearing the task, which needs a new task, removes this screen and anything before it from
        // the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
