package e.f.b.b.a.u;

import android.content.Context;

import e.f.b.b.a.f_2;
import e.f.b.b.j.a.bp;

/** Ads stand-in: Google Mobile Ads is not served here. An app-open ad load on a background executor. */
public class b implements Runnable {
    public final a.a_2 callback;
    public final String adUnitId;

    public b(Context context, String adUnitId, f_2 request, int orientation, a.a_2 callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new bp(callback, adUnitId).a(new a());
    }
}
