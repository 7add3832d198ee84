/*
 * Holds an activity, a permission array and a request code, and on a click passes all three
 * unchanged to ActivityCompat.requestPermissions.
 */
package app;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * The permission rationale dialog's continue button: asks for the permissions with the given code.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionDialogListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, so any button this listener is set on
        // starts the request; the answer reaches the activity's onRequestPermissionsResult with
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
