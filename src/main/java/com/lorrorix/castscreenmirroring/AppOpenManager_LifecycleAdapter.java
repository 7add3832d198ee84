package com.lorrorix.castscreenmirroring;

import d.o.g_2;
import d.o.k_2;
import d.o.o;
import d.o.t;

public class AppOpenManager_LifecycleAdapter implements g_2 {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void a(o owner, k_2.a event, boolean onAny, t logger) {
    boolean hasLogger = logger != null;
    // Events flagged as any-event are ignored; only ON_START reaches the manager.
    if (onAny) {
      return;
    }
    if (event == k_2.a.ON_START) {
      // Without a logger every ON_START is forwarded.
      if (hasLogger) {
        // Records the call and skips it if onStart was already dispatched.
        Integer calls = logger.a.get("onStart");
        int callMask = calls != null ? calls : 0;
        // Bit 1 marks onStart as dispatched. A stored 0 becomes 1, and a second dispatch with the
        // same logger sees 1 and returns.
        boolean alreadyCalled = (callMask & 1) != 0;
        logger.a.put("onStart", callMask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      manager.onStart();
    }
  }
}
