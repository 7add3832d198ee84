package e.f.b.b.a.y.a;

/** Ads stand-in: Google Mobile Ads is not served here. An ad's orientation. */
public class z3 {
    public z3(int orientation) {
    }
}
