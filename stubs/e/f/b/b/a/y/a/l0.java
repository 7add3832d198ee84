package e.f.b.b.a.y.a;

import android.os.RemoteException;

import e.f.b.b.a.u.a;
import e.f.b.b.j.a.bp;

/** Ads stand-in: Google Mobile Ads is not served here. The ad manager: a load hands a new app-open ad to its listener. */
public class l0 {
    public bp listener;

    public void O1(z3 orientation) throws RemoteException {
    }

    public void O2(bp listener) throws RemoteException {
        this.listener = listener;
    }

    public void z4(f2 request) throws RemoteException {
        listener.a(new a());
    }
}
