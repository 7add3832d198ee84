package e.f.b.b.a.y.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Ads stand-in: Google Mobile Ads is not served here. Runs the ads initialization from the other executor. */
public class l2 extends k2 {
    public l2(o2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
