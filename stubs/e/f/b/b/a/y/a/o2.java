package e.f.b.b.a.y.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/** Ads stand-in: Google Mobile Ads is not served here. The one settings manager, which runs the ads initialization. */
public class o2 {
    private static final o2 instance = new o2();
    public final Object a_4 = new Object();
    public final Object e_4 = new Object();
    /** The listeners that wait for the initialization to complete. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** c: initializing; d: initialized. */
    public boolean c;
    public boolean d;
    public Service f;
    /** The request configuration. */
    public final Object g = new Object();

    public static o2 b() {
        return instance;
    }

    public boolean a() {
        return d;
    }

    public void e(Context context) {
        if (f == null) {
            f = new Service();
        }
    }

    public void d(Context context) {
        f.listener.a();
    }

    /** The ads service: initializing it tells its n2 listener. */
    public static class Service {
        public n2 listener;
        public e.f.b.b.j.a.p50 adapterCreator;

        public void L2(n2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void a4(e.f.b.b.j.a.p50 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
