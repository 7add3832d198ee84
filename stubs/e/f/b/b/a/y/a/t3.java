package e.f.b.b.a.y.a;

/** Ads stand-in: Google Mobile Ads is not served here. An ad size. */
public class t3 {
    public static t3 r() {
        return new t3();
    }
}
