/*
 * Tests GGFWRest's form POST, query GET, multipart POST and download calls against a local
 * HttpServer on a random loopback port, plus DownloadFile and RESTUtil.URL. Every request reaches
 * one handler, which records the method, content type and body in received and the exchange in
 * last. The handler then answers with the current status and answer fields, which a test may
 * change between calls. Callbacks append to the shared synchronized results list, and waitFor
 * polls its size until the expected number of events has arrived.
 */
package com.prineria.egov.ggfw.request;

import android.app.DownloadManager;
import android.net.Uri;

import com.prineria.egov.ggfw.request.util.REST;
import com.prineria.egov.ggfw.request.util.RESTUtil;
import com.prineria.egov.ggfw.request.util.Request;
import com.prineria.egov.ggfw.utility.InputStreamVolleyRequest;
import com.prineria.egov.ggfw.utility.VolleyMultipartRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import id.go.renvetra.project.AppTestBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GGFWRestTest extends AppTestBase {

    private HttpServer server;
    private String url;
    /**
     * received and last are written on the server's thread and read on the test thread, so they
     * are volatile.
     */
    private volatile String received;
    private volatile HttpExchange last;
    /**
     * status and answer are read by the handler on each request, so changing them between calls
     * affects only later responses.
     */
    private int status = 200;
    private String answer = "{\"ok\": 1}";
    /**
     * Callbacks can arrive from other threads, so the list is synchronized. Tests count its
     * entries to know when a request has finished.
     */
    private final List<Object> results = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            last = exchange;
            // The body is read fully before responding. received joins the method, the
            // Content-Type header and the body, so one startsWith can check all three.
            received = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Passing the body length sends a fixed Content-Length, and closing the stream in the
            // try ends the exchange.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/service";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a POST callback that logs "pre" before sending, the parsed JSON on success and the
     * message on failure, so a successful POST leaves two entries.
     */
    private Request.OnPostRequest post(Map<String, String> params) {
        return new Request.OnPostRequest() {
            public void onPreExecuted() {
                results.add("pre");
            }

            public Map<String, String> requestParam() {
                return params;
            }

            public Map<String, String> requestHeaders() {
                return new HashMap<>();
            }

            public void onSuccess(JSONObject data) {
                results.add(data);
            }

            public void onFailure(String message) {
                results.add(message);
            }
        };
    }

    @Test
    public void postSendsTheParamsAndHandsOnTheJson() throws Exception {
        // The form body is URL-encoded, so the single pair arrives as nama=Bali. results then hold
        // "pre" followed by the parsed {"ok": 1}.
        GGFWRest.POST(url, app, post(Collections.singletonMap("nama", "Bali")));
        waitFor(() -> results.size() == 2);
        assertEquals("pre", results.get(0));
        assertEquals(1, ((JSONObject) results.get(1)).getInt("ok"));
        assertTrue(received.startsWith("POST application/x-www-form-urlencoded\nnama=Bali"));
    }

    /**
     * Adapts a POST callback into a GET one but drops onPreExecuted, so a GET adds only one entry
     * per request.
     */
    private Request.OnGetRequest get(Request.OnPostRequest post) {
        return new Request.OnGetRequest() {
            public void onPreExecuted() {
            }

            public Map<String, String> requestParam() {
                return post.requestParam();
            }

            public Map<String, String> requestHeaders() {
                return post.requestHeaders();
            }

            public void onSuccess(JSONObject data) {
                post.onSuccess(data);
            }

            public void onFailure(String message) {
                post.onFailure(message);
            }
        };
    }

    @Test
    public void getSendsTheParamsInTheQueryAndHandsOnABodyThatIsNotJsonAndAFailedRequestAsFailures() throws Exception {
        Request.OnGetRequest get = get(post(Collections.singletonMap("bahasa", "en US")));
        answer = "not json";
        GGFWRest.GET(url, app, get);
        waitFor(() -> results.size() == 1);
        // A body that is not JSON is reported through onFailure with the exception text, never
        // through onSuccess.
        assertTrue(((String) results.get(0)).startsWith("org.json.JSONException"));
        assertTrue(received.startsWith("GET "));
        // The space in "en US" arrives percent-encoded as %20 in the raw query.
        assertEquals("bahasa=en%20US", last.getRequestURI().getRawQuery());

        status = 500;
        GGFWRest.GET(url, app, get);
        waitFor(() -> results.size() == 2);
        // The server's 500 is reported as the string "503", and a toast is shown as well.
        assertEquals("503", results.get(1));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * This multipart callback sends one text field and one CSV file part. It logs no pre entry, so
     * each request adds exactly one result.
     */
    private final Request.OnMultipartRequest multipart = new Request.OnMultipartRequest() {
        public void onPreExecuted() {
        }

        public Map<String, String> requestParam() {
            return Collections.singletonMap("judul", "Laporan");
        }

        public Map<String, VolleyMultipartRequest.DataPart> requestData() {
            return Collections.singletonMap("berkas", new VolleyMultipartRequest.DataPart("a.csv", "1,2".getBytes(), "text/csv"));
        }

        public void onSuccess(JSONObject data) {
            results.add(data);
        }

        public void onFailure(String message) {
            results.add(message);
        }
    };

    @Test
    public void multipartSendsTheFieldsAndTheFilesAndHandsOnABodyThatIsNotJsonAsAFailure() throws Exception {
        GGFWRest.POSTMultipart(url, app, multipart);
        waitFor(() -> results.size() == 1);
        assertEquals(1, ((JSONObject) results.get(0)).getInt("ok"));
        // The boundary is cut from the Content-Type, between "boundary=" and the end of the first
        // line of received. It is then used to rebuild the exact expected body.
        String boundary = received.substring(received.indexOf("boundary=") + 9, received.indexOf('\n'));
        assertTrue(received.startsWith("POST multipart/form-data;boundary="));
        // Each part opens with --boundary and CRLF, and the file part carries both a filename and
        // its own Content-Type. The body closes with --boundary-- and CRLF.
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"judul\"\r\n\r\nLaporan\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"berkas\"; filename=\"a.csv\"\r\n"
                + "Content-Type: text/csv\r\n\r\n1,2\r\n--" + boundary + "--\r\n", received.substring(received.indexOf('\n') + 1));

        answer = "not json";
        GGFWRest.POSTMultipart(url, app, multipart);
        waitFor(() -> results.size() == 2);
        assertTrue(((String) results.get(1)).startsWith("org.json.JSONException"));
    }

    @Test
    public void withoutAConnectionEachRequestReportsIt() throws Exception {
        // Stopping the server first makes every call fail to connect, and each failure reports
        // "1019". Only the POST adds its pre entry, which gives four entries in all.
        server.stop(0);
        GGFWRest.POST(url, app, post(new HashMap<>()));
        waitFor(() -> results.size() == 2);
        GGFWRest.GET(url, app, get(post(new HashMap<>())));
        waitFor(() -> results.size() == 3);
        GGFWRest.POSTMultipart(url, app, multipart);
        waitFor(() -> results.size() == 4);
        assertEquals(Arrays.asList("pre", "1019", "1019", "1019"), results);
    }

    @Test
    public void downloadHandsOnTheBytesAndTheRequestOrTheErrorText() throws Exception {
        Request.OnDownloadRequest download = new Request.OnDownloadRequest() {
            public void onPreExecuted() {
            }

            public Map<String, String> requestParam() {
                return Collections.singletonMap("id", "7");
            }

            public Map<String, String> requestHeaders() {
                return Collections.singletonMap("Authorization", "Bearer 7");
            }

            public void onSuccess(byte[] data, InputStreamVolleyRequest request) {
                results.add(data);
                results.add(request);
            }

            public void onFailure(String message) {
                results.add(message);
            }
        };
        answer = "isi berkas";
        GGFWRest.POSTDownload(url, app, download);
        waitFor(() -> results.size() == 2);
        assertArrayEquals("isi berkas".getBytes(), (byte[]) results.get(0));
        // The request passed to onSuccess is the very object held in GGFWRest.request.
        assertSame(GGFWRest.request, results.get(1));
        assertTrue(received.contains("\nid=7"));
        assertEquals("Bearer 7", last.getRequestHeaders().getFirst("Authorization"));

        // The thread count is sampled before the failing download, so the check below bounds how
        // many threads that request leaves behind.
        int threads = Thread.activeCount();
        status = 404;
        GGFWRest.POSTDownload(url, app, download);
        waitFor(() -> results.size() == 3);
        assertTrue(Thread.activeCount() < threads + 3);
        // A 404 comes back through onFailure as Volley ClientError text.
        assertTrue(((String) results.get(2)).startsWith("com.android.volley.ClientError"));
    }

    @Test
    public void downloadFileIsQueuedOnlyWhenTheFileIsMissing() throws Exception {
        // DownloadFile queues a DownloadManager request and returns true only while the target
        // file does not exist. Once the file is created, a second call returns false and queues
        // nothing.
        File file = new File(app.getExternalFilesDir("laporan"), "a.csv");
        assertTrue(GGFWRest.DownloadFile(app, Uri.parse(url), "a.csv", file, "laporan"));
        DownloadManager manager = (DownloadManager) app.getSystemService(app.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertTrue(file.createNewFile());
        assertFalse(GGFWRest.DownloadFile(app, Uri.parse(url), "a.csv", file, "laporan"));
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    static class Api {
        @REST("service/json/getmenu")
        void menu(Api api) {
        }
    }

    @Test
    public void restUtilReadsTheAnnotatedAddress() {
        assertEquals("service/json/getmenu", RESTUtil.URL(Api.class, "menu"));
        assertEquals("", RESTUtil.URL(Api.class, "missing"));
    }
}
