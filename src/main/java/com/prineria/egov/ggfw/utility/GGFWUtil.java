package com.prineria.egov.ggfw.utility;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

public class GGFWUtil {

    /**
     * Shows the request error to the user as a short toast.
     */
    public static void showVolleyError(Context context, VolleyError error) {
        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
