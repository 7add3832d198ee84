package com.lorrorix.castscreenmirroring;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Events flagged as any-event are ignored; only ON_START reaches the manager.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a logger every ON_START is forwarded.
      if (hasLogger) {
        // Records the call and skips it if onStart was already dispatched: approveCall marks bit 1
        // for "onStart" and answers false when a dispatch with the same logger had marked it.
        if (!logger.approveCall("onStart", 1)) {
          return;
        }
      }
      manager.onStart();
    }
  }
}
