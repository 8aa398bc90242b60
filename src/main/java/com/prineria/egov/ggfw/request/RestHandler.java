package com.prineria.egov.ggfw.request;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application object that holds the app-wide Volley queue. The app's manifest names it, or a
 * subclass of it, as its Application.
 */
public class RestHandler extends Application {

    private static RestHandler instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static RestHandler getInstance() {
        return instance;
    }

    /**
     * Queues the request under the tag; the queue is made on first use.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        request.setTag(tag);
        requestQueue.add(request);
    }
}
