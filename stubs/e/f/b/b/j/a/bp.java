package e.f.b.b.j.a;

import e.f.b.b.a.u.a;

/** Ads stand-in: Google Mobile Ads is not served here. Listens to an app-open ad load and hands the ad to its callback. */
public class bp {
    public final a.a_2 callback;
    public final String adUnitId;

    public bp(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void a(a ad) {
        callback.b(ad);
    }
}
