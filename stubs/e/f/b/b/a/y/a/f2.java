package e.f.b.b.a.y.a;

/** Ads stand-in: Google Mobile Ads is not served here. The parcel of an ad request. */
public class f2 {
}
