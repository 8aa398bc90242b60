/*
 * Posts the params map as form fields and hands the response body, as raw bytes, to the listener,
 * so the caller decides whether to save or decode them. Volley reads getParams when it builds the
 * body and runs parseNetworkResponse on a worker thread. It then calls deliverResponse with the
 * parsed bytes, and any failure goes to the error listener given to the constructor.
 */
package com.prineria.egov.ggfw.utility;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Sends the params as a form and delivers the response body's bytes.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
