/*
 * Shows a titleless, full-width dialog built from dialog_edit_profile, with a confirm and a cancel
 * button. A single handler serves both buttons. It shows a short toast naming the choice, then
 * closes the dialog, and no field of the layout is read.
 */
package id.go.renvetra.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import id.go.renvetra.project.R;

public class EditProfileDialog extends Dialog implements View.OnClickListener {

    public Button btnConfirm, btnCancel;
    public Context context;

    public EditProfileDialog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_profile);

        // Width fills the screen, and height shrinks to fit the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        btnConfirm = findViewById(R.id.btn_lanjut);
        btnCancel = findViewById(R.id.btn_batal);

        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // A click from a view with any other id falls through both cases.
        switch (v.getId()) {
            case R.id.btn_lanjut:
                Toast.makeText(context, "Lanjut Bang!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_batal:
                Toast.makeText(context, "Batal Bang!", Toast.LENGTH_SHORT).show();
                break;
        }
        // Outside the switch, so the dialog closes whichever button was pressed.
        dismiss();

    }
}
