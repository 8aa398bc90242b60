/*
 * Copies the file at a URL into a local file on its own thread, in chunks of up to 8192 bytes. The
 * flag is set in finally, so it is raised after a finished copy and after an IOException alike. It
 * is volatile, so another thread polling isDownloadCanceled sees it once run ends.
 */
package id.go.renvetra.project.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * One download, run on its own thread. Once it has stopped, finished or failed,
 * isDownloadCanceled() is true.
 */
public class DownloadManager extends Thread {

    private final String url;
    private final File file;
    private volatile boolean canceled;

    DownloadManager(String url, File file) {
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        // Both streams are closed when the copy ends or fails, and any existing file at that path
        // is overwritten.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("DownloadManager", url, e);
        } finally {
            canceled = true;
        }
    }

    public boolean isDownloadCanceled() {
        return canceled;
    }
}
