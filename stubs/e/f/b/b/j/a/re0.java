package e.f.b.b.j.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Ads stand-in: Google Mobile Ads is not served here. The background executors. */
public class re0 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
