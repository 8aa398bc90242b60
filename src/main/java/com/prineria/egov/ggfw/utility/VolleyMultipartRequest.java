/*
 * Builds a multipart/form-data body by hand: the text fields from getParams first, then the file
 * parts from getByteData. Each part opens with the same boundary line, and one closing boundary
 * ends the body. Subclasses override getByteData, and usually getParams, to supply the parts.
 * Volley calls getBodyContentType and getBody when it sends the request, and hands the whole
 * NetworkResponse, status and headers included, to the listener.
 */
package com.prineria.egov.ggfw.utility;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends getParams() and getByteData() as one multipart/form-data body and delivers the raw
 * response.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    /**
     * Fixed when the request is built, so the Content-Type header and every part of the body name
     * the same boundary: "ggfw-" followed by the clock's millisecond count.
     */
    private final String boundary = "ggfw-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to send, keyed by their field name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // No files by default, so the body holds only the text fields and the closing boundary.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For a field id = 7 this writes the boundary line, a CRLF, the header
                    // Content-Disposition: form-data; name="id", a CRLF, an empty line, then 7 and
                    // a CRLF.
                    write(body, "--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                            + LINE_END + entry.getValue() + LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(body, "--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.fileName + "\"" + LINE_END
                            + "Content-Type: " + part.type + LINE_END + LINE_END);
                    // The file's bytes go in unchanged, between the part's headers and the CRLF
                    // that ends the part.
                    body.write(part.content);
                    write(body, LINE_END);
                }
            }
            // The boundary with two trailing dashes marks the end of the last part.
            write(body, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            // An IOException stops the writing; the bytes written before it are still returned.
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Every header and text value is encoded as UTF-8.
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the body: its name, its bytes and its content type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
