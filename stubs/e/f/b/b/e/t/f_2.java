package e.f.b.b.e.t;

import android.os.Looper;

/** Ads stand-in: Google Mobile Ads is not served here. Argument and thread checks. */
public class f_2 {
    public static Object i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
