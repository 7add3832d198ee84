package app;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.lorrorix.castscreenmirroring.AppOpenManager;

/**
 * The app-open ad's full-screen callback: while the ad shows, AppOpenManager shows no other; once
 * it is dismissed, the next one is loaded.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        manager.loadAd();
    }
}
