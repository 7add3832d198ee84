package e.f.b.b.a.y.a;

import android.content.Context;

/** Ads stand-in: Google Mobile Ads is not served here. Turns a request into its parcel. */
public class s3 {
    public static final s3 a = new s3();

    public f2 a(Context context, f2 request) {
        return request;
    }
}
