package e.f.b.b.a;

import e.f.b.b.a.y.a.f2;

/** Ads stand-in: Google Mobile Ads is not served here. An ad request, made by its builder a. */
public class f_2 {
    public final f2 a = new f2();

    public f_2(a builder) {
    }

    public static class a {
    }
}
