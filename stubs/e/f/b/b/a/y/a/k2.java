package e.f.b.b.a.y.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Ads stand-in: Google Mobile Ads is not served here. Runs the ads initialization from an executor; the listener is already queued. */
public class k2 implements Runnable {
    public final o2 manager;
    public final Context context;

    public k2(o2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
