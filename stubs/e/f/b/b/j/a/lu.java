package e.f.b.b.j.a;

/** Ads stand-in: Google Mobile Ads is not served here. A flag, false unless set. */
public class lu {
    public Boolean value = false;
}
