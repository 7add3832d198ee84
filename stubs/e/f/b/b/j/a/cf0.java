package e.f.b.b.j.a;

import android.util.Log;

/** Ads stand-in: Google Mobile Ads is not served here. The ads log. */
public class cf0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
