package e.f.b.b.a.y.a;

import android.content.Context;

import e.f.b.b.j.a.p50;

/** Ads stand-in: Google Mobile Ads is not served here. Makes the ad manager for an app-open ad unit. */
public class h_2 {
    public h_2(o clientApi, Context context, t3 adSize, String adUnitId, p50 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new l0();
    }
}
