package e.f.b.b.j.a;

import android.content.Context;

/** Ads stand-in: Google Mobile Ads is not served here. The flags, and their set-up. */
public class tu {
    public static final lu S7 = new lu();
    public static final lu T7 = new lu();

    public static void c(Context context) {
    }
}
