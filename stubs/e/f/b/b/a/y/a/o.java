package e.f.b.b.a.y.a;

/** Ads stand-in: Google Mobile Ads is not served here. The client API. */
public class o {
}
