/*
 * Wraps Volley requests that go through the shared queue from RestHandler. POST and GET send
 * form-style requests and parse the reply as a JSONObject, POSTMultipart sends params plus byte
 * parts, and POSTDownload fetches raw bytes. DownloadFile hands a URL to Android's DownloadManager
 * instead. Each request method builds its request from a callback object, whose requestParam,
 * requestHeaders or requestData supply the payload, queues it with a tag joining
 * GGFWString.DateInMilis() and the URL, and then calls onPreExecuted. Results arrive later through
 * the same callback as onSuccess or onFailure, and network errors become short numeric code
 * strings.
 */
package com.prineria.egov.ggfw.request;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.prineria.egov.ggfw.request.util.Request;
import com.prineria.egov.ggfw.string.GGFWString;
import com.prineria.egov.ggfw.utility.GGFWUtil;
import com.prineria.egov.ggfw.utility.InputStreamVolleyRequest;
import com.prineria.egov.ggfw.utility.VolleyMultipartRequest;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GGFWRest {

    /**
     * Holds the most recent POSTDownload request; each call replaces it, and the success listener
     * passes whatever it holds at delivery time to onSuccess.
     */
    public static InputStreamVolleyRequest request;

    /**
     * Params from requestParam go form-encoded in the body and headers come from requestHeaders;
     * Volley calls these getters when it performs the request, not when this method runs.
     */
    public static void POST(final String URL, final Context context, final Request.OnPostRequest onPostRequest) {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("asdResponse " + URL, "onResponse: " + response);
                            // The whole body must parse as one JSONObject, so a reply that is an
                            // array, plain text or empty ends in onFailure with the JSONException
                            // text instead of onSuccess.
                            JSONObject jsonObject = new JSONObject(response);
                            onPostRequest.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            onPostRequest.onFailure(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        GGFWUtil.showVolleyError(context, error);

                        String code = "1012";
                        // In Volley NoConnectionError extends NetworkError, so it must be tested
                        // first or it would get the NetworkError code; error types not listed,
                        // such as AuthFailureError or ParseError, keep the default "1012".
                        if (error instanceof NoConnectionError) {
                            code = "1019";
                        } else if (error instanceof NetworkError) {
                            code = "1012";
                        } else if (error instanceof ServerError) {
                            code = "503";
                        } else if (error instanceof TimeoutError) {
                            code = "522";
                        }
                        onPostRequest.onFailure(code);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A null map is allowed here, since Volley then sends no body.
                Map<String, String> params = onPostRequest.requestParam();
                Log.d("asdParams" + URL, "requestParam: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return onPostRequest.requestHeaders();
            }

            @Override
            public String getBodyContentType() {
                // Form encoding matches how Volley serializes the getParams map into the body.
                return "application/x-www-form-urlencoded";
            }
        };

        RestHandler.getInstance().addToRequestQueue(stringRequest, GGFWString.DateInMilis() + URL);
        onPostRequest.onPreExecuted();
    }

    /**
     * Follows the same flow as POST, but the params travel in the URL built by getUrl and the
     * response is never taken from cache.
     */
    public static void GET(final String URL, final Context context, final Request.OnGetRequest onGetRequest) {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d("asdResponse " + URL, "onResponse: " + response);
                            JSONObject jsonObject = new JSONObject(response);
                            onGetRequest.onSuccess(jsonObject);
                        } catch (JSONException e) {
                            onGetRequest.onFailure(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        GGFWUtil.showVolleyError(context, error);

                        String code = "1012";
                        if (error instanceof NoConnectionError) {
                            code = "1019";
                        } else if (error instanceof NetworkError) {
                            code = "1012";
                        } else if (error instanceof ServerError) {
                            code = "503";
                        } else if (error instanceof TimeoutError) {
                            code = "522";
                        }
                        onGetRequest.onFailure(code);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = onGetRequest.requestParam();
                Log.d("asdParams" + URL, "requestParam: " + params);
                return params;
            }

            // A GET has no body, so the params go into the query string.
            @Override
            public String getUrl() {
                Uri.Builder builder = Uri.parse(URL).buildUpon();
                Map<String, String> params = onGetRequest.requestParam();
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        builder.appendQueryParameter(param.getKey(), param.getValue());
                    }
                }
                return builder.build().toString();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return onGetRequest.requestHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
        };
        // Volley keys its cache on the URL, so turning caching off makes each GET reach the
        // network instead of reusing an earlier body.
        stringRequest.setShouldCache(false);
        RestHandler.getInstance().addToRequestQueue(stringRequest, GGFWString.DateInMilis() + URL);
        onGetRequest.onPreExecuted();
    }

    /**
     * Text fields come from requestParam and file parts from requestData; this method adds no
     * headers from the callback, because OnMultipartRequest has no requestHeaders.
     */
    public static void POSTMultipart(final String URL, final Context context, final Request.OnMultipartRequest onPostRequest) {
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(com.android.volley.Request.Method.POST, URL,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The raw body bytes are decoded with the platform default charset before
                        // JSON parsing; on error the URL is logged and the error gets the same
                        // codes as in POST.
                        String resultResponse = new String(response.data);
                        try {
                            JSONObject result = new JSONObject(resultResponse);
                            onPostRequest.onSuccess(result);
                        } catch (JSONException e) {
                            onPostRequest.onFailure(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        GGFWUtil.showVolleyError(context, error);
                        NetworkResponse networkResponse = error.networkResponse;

                        Log.d("asdResponseFailure ", "onResponse: " + URL);
                        String code = "1012";
                        if (error instanceof NoConnectionError) {
                            code = "1019";
                        } else if (error instanceof NetworkError) {
                            code = "1012";
                        } else if (error instanceof ServerError) {
                            code = "503";
                        } else if (error instanceof TimeoutError) {
                            code = "522";
                        }
                        onPostRequest.onFailure(code);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return onPostRequest.requestParam();
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                return onPostRequest.requestData();
            }
        };
        multipartRequest.setShouldCache(false);
        RestHandler.getInstance().addToRequestQueue(multipartRequest, GGFWString.DateInMilis() + URL);
        onPostRequest.onPreExecuted();
    }

    /**
     * Uses the shared RestHandler queue. requestParam is read at once, on the calling thread.
     */
    public static void POSTDownload(String url, Context context, final Request.OnDownloadRequest onPostRequest){
        Response.Listener<byte[]> response = new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                try {
                    // onSuccess gets the bytes together with the shared request field, and a
                    // NullPointerException thrown inside onSuccess is turned into onFailure with
                    // its text.
                    onPostRequest.onSuccess(response, request);
                }catch (NullPointerException e){
                    onPostRequest.onFailure(e.toString());
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other methods, failures are not mapped to numeric codes: onFailure
                // gets the VolleyError's toString text and the stack trace goes to the log.
                error.printStackTrace();
                onPostRequest.onFailure(error.toString());
            }
        };

        // The request is stored in the static field before queuing, so the success listener can
        // hand it to onSuccess; headers are still fetched from the callback only when Volley asks
        // for them.
        request = new InputStreamVolleyRequest(com.android.volley.Request.Method.POST, url, response, errorListener, onPostRequest.requestParam()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return onPostRequest.requestHeaders();
            }
        };

        RestHandler.getInstance().addToRequestQueue(request, GGFWString.DateInMilis() + url);
        onPostRequest.onPreExecuted();
    }

    /**
     * Queues a system download of url_download into the app's external files directory under
     * Directory with the file name name, but only when checkFile does not exist; it returns true
     * when queued and false when skipped. The check looks at checkFile alone, so callers are
     * expected to pass the file that matches Directory and name. The id from enqueue is not kept,
     * so the boolean is all a caller learns.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static boolean DownloadFile(Context mContext, Uri url_download, String name, File checkFile, String Directory) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(url_download);
        if (!checkFile.exists()) {
            request.setDestinationInExternalFilesDir(mContext, Directory, name);
            downloadManager.enqueue(request);
            return true;
        }
        return false;
    }
}
