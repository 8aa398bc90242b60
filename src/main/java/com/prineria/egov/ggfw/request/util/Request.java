/*
 * Defines the callback contracts that GGFWRest's request methods take. Each one supplies the
 * request's params and either headers or multipart data parts when asked, gets onPreExecuted once
 * the request is queued, and then gets onSuccess or onFailure. onFailure receives either a numeric
 * code string or the text of an exception or error.
 */
package com.prineria.egov.ggfw.request.util;

import com.prineria.egov.ggfw.utility.InputStreamVolleyRequest;
import com.prineria.egov.ggfw.utility.VolleyMultipartRequest;

import java.util.Map;

import org.json.JSONObject;

public interface Request {

    interface OnPostRequest {
        void onPreExecuted();
        Map<String, String> requestParam();
        Map<String, String> requestHeaders();
        void onSuccess(JSONObject data);
        void onFailure(String message);
    }

    interface OnGetRequest {
        void onPreExecuted();
        Map<String, String> requestParam();
        Map<String, String> requestHeaders();
        void onSuccess(JSONObject data);
        void onFailure(String message);
    }

    interface OnMultipartRequest {
        void onPreExecuted();
        Map<String, String> requestParam();
        Map<String, VolleyMultipartRequest.DataPart> requestData();
        void onSuccess(JSONObject data);
        void onFailure(String message);
    }

    interface OnDownloadRequest {
        void onPreExecuted();
        Map<String, String> requestParam();
        Map<String, String> requestHeaders();
        /**
         * data is the raw response body, and request is the InputStreamVolleyRequest held in
         * GGFWRest.request.
         */
        void onSuccess(byte[] data, InputStreamVolleyRequest request);
        void onFailure(String message);
    }
}
