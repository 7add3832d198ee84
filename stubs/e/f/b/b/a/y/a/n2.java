package e.f.b.b.a.y.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/** Ads stand-in: Google Mobile Ads is not served here. Hears from the ads service that it is initialized, and tells every queued listener once. */
public class n2 {
    public final o2 manager;

    public n2(o2 manager) {
        this.manager = manager;
    }

    public void a() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.a_4) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
