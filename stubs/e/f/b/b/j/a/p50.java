package e.f.b.b.j.a;

/** Ads stand-in: Google Mobile Ads is not served here. The adapter creator. */
public class p50 {
}
