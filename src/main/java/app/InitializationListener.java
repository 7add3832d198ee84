/*
 * Logs one debug line under the MainApplication tag when the ads SDK reports that its
 * initialization has finished; MainApplicationTest expects that line to be the tag's first log
 * entry.
 */
package app;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Queued by MainApplication; hears that the ads initialization is complete.
 */
public class InitializationListener implements OnInitializationCompleteListener {
    public final PermissionRequester requester;

    public InitializationListener(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onInitializationComplete() {
        Log.d("MainApplication", "Ads initialization complete");
    }
}
