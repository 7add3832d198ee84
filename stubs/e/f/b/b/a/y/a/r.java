package e.f.b.b.a.y.a;

import e.f.b.b.j.a.lu;

/** Ads stand-in: Google Mobile Ads is not served here. Reads the flags. */
public class r {
    public static final r d = new r();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(lu flag) {
            return flag.value;
        }
    }
}
