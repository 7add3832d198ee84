package app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The pickers read the device's photos and videos. request completes at once when reading storage
 * is granted; otherwise it asks for it with code 99, and the activity's result handling runs its
 * flow again on the answer.
 */
public class PermissionRequester {
    private static final PermissionRequester instance = new PermissionRequester();
    public Application application;

    public static PermissionRequester getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void request(PermissionCallback callback, Activity activity) {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            callback.onComplete();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 99);
        }
    }

    public interface PermissionCallback {
        void onComplete();
    }
}
