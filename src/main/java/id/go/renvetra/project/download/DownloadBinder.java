package id.go.renvetra.project.download;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;

import java.io.File;

/**
 * What DownloadService hands to the screens that bind to it.
 */
public class DownloadBinder extends Binder {

    private final Context context;
    private DownloadManager downloadManager;

    DownloadBinder(Context context) {
        this.context = context;
    }

    /**
     * Starts downloading the file at url into the app's download folder, under the url's last
     * path segment. progress is where the caller's progress starts; the file is always fetched
     * whole.
     */
    public void startDownload(String url, int progress) {
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "download" : name);
        downloadManager = new DownloadManager(url, file);
        downloadManager.start();
    }

    /**
     * The latest download, null before the first.
     */
    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
