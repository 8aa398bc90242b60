package id.go.renvetra.project.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads files in the background for the screens that bind to it.
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
