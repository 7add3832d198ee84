package e.f.b.b.a.y.a;

/** Ads stand-in: Google Mobile Ads is not served here. Holds the client API. */
public class q {
    public static final q f = new q();
    public final o b = new o();
}
