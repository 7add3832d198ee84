package e.f.b.b.j.a;

/** Ads stand-in: Google Mobile Ads is not served here. A plain setting, false unless set. */
public class dw {
    public static final dw a = new dw();
    public static final dw b = new dw();
    public static final dw d = new dw();
    public Boolean value = false;

    public Object e() {
        return value;
    }
}
