/*
 * Application start-up: it installs multidex and runs the one-time start-up of the shared o2
 * object with an InitializationListener built on PermissionRequester. It then initialises that
 * requester and creates the AppOpenManager, which watches activities and foreground changes.
 */
package com.lorrorix.castscreenmirroring;

import android.os.RemoteException;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import e.f.b.b.a.y.a.k2;
import e.f.b.b.a.y.a.l2;
import e.f.b.b.a.y.a.n2;
import e.f.b.b.a.y.a.o2;
import e.f.b.b.a.y.a.r;
import e.f.b.b.j.a.cf0;
import e.f.b.b.j.a.dw;
import e.f.b.b.j.a.p50;
import e.f.b.b.j.a.re0;
import e.f.b.b.j.a.tu;

import app.InitializationListener;
import app.PermissionRequester;

import java.util.Objects;

public class MainApplication extends MultiDexApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    MultiDex.install(this);
    PermissionRequester requester = PermissionRequester.getInstance();
    Objects.requireNonNull(requester);
    InitializationListener listener = new InitializationListener(requester);
    o2 settingManager = o2.b();
    // Only the first caller starts the initialization; later callers are queued or already done.
    boolean startInitialization = false;
    synchronized (settingManager.a_4) {
      if (settingManager.c) {
        settingManager.b.add(listener);
      } else if (settingManager.d) {
        settingManager.a();
      } else {
        settingManager.c = true;
        settingManager.b.add(listener);
        startInitialization = true;
      }
    }
    if (startInitialization) {
      // The lock e_4 keeps one caller's start-up steps together; a RemoteException from them is
      // only logged, and start-up continues.
      synchronized (settingManager.e_4) {
        try {
          settingManager.e(this);
          settingManager.f.L2(new n2(settingManager));
          settingManager.f.a4(new p50());
          Objects.requireNonNull(settingManager.g);
          Objects.requireNonNull(settingManager.g);
        } catch (RemoteException exception) {
          cf0.h("MobileAdsSettingManager initialization failed", exception);
        }
        tu.c(this);
        // Two flag pairs choose where d runs: the first sends a k2 task to re0.a, and the second
        // sends an l2 task to re0.b. With neither set, d runs here on the main thread.
        if ((Boolean) dw.a.e() && (Boolean) r.d.c.a(tu.S7)) {
          cf0.b("Initializing on bg thread");
          re0.a.execute(new k2(settingManager, this, listener));
        } else if ((Boolean) dw.b.e() && (Boolean) r.d.c.a(tu.S7)) {
          re0.b.execute(new l2(settingManager, this, listener));
        } else {
          cf0.b("Initializing on calling thread");
          settingManager.d(this);
        }
      }
    }
    // Runs whether or not this call started the initialization.
    requester.init(this);
    // The instance is not stored; its constructor registers it with the application and the
    // process lifecycle, which keep a reference to it.
    new AppOpenManager(this);

  }
}
