/*
 * Keeps one ad and shows it when the process returns to the foreground on MainActivity. The
 * constructor registers the object for activity callbacks and for process lifecycle events. The
 * activity callbacks track currentActivity, and the lifecycle events reach onStart through the
 * generated adapter. onStart shows the held ad through an AppOpenAdCallback when none is showing,
 * and otherwise calls loadAd. The load callback stores the loaded ad in appOpenAd for the next
 * foreground start.
 */
package com.lorrorix.castscreenmirroring;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.AppOpenAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import e.f.b.b.a.f_2;
import e.f.b.b.a.u.a;
import e.f.b.b.a.u.b;
import e.f.b.b.a.y.a.f2;
import e.f.b.b.a.y.a.h_2;
import e.f.b.b.a.y.a.l0;
import e.f.b.b.a.y.a.o;
import e.f.b.b.a.y.a.q;
import e.f.b.b.a.y.a.r;
import e.f.b.b.a.y.a.s3;
import e.f.b.b.a.y.a.t3;
import e.f.b.b.a.y.a.z3;
import e.f.b.b.j.a.bp;
import e.f.b.b.j.a.cf0;
import e.f.b.b.j.a.dw;
import e.f.b.b.j.a.lu;
import e.f.b.b.j.a.p50;
import e.f.b.b.j.a.re0;
import e.f.b.b.j.a.tu;

import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it; onStart shows nothing while it is true.
     */
    public static boolean isAdShowing = false;

    public a.a_2 loadCallback;

    /**
     * Null means no ad is held; loadAd returns early while this is set, so only one ad is kept at
     * a time.
     */
    public a appOpenAd = null;
    public Activity currentActivity;
    public final MainApplication application;

    public AppOpenManager(MainApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {
        // Do not load an ad if one is already loaded.
        if (appOpenAd != null) {
            return;
        }

        // This load callback is the only code in this class that sets appOpenAd; the field keeps a
        // reference to the callback.
        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object appOpenAd) {
                        AppOpenManager.this.appOpenAd = (a) appOpenAd;

                    }

                };
        f_2 request = getAdRequest();
        MainApplication context = this.application;
        a.a_2 callback = this.loadCallback;
        e.f.b.b.e.t.f_2.i(context, "Context cannot be null.");
        e.f.b.b.e.t.f_2.i("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
        e.f.b.b.e.t.f_2.i(request, "AdRequest cannot be null.");
        e.f.b.b.e.t.f_2.e("#008 Must be called on the main UI thread.");
        tu.c(context);
        // When both flag reads return true, the load is handed to an executor as a b task and the
        // method returns; otherwise the request is sent on the calling thread below.
        if ((Boolean) dw.d.e()) {
            lu flag = tu.T7;
            if ((Boolean) r.d.c.a(flag)) {
                re0.b.execute(new b(context, "ca-app-pub-0000000000000000/0000000000", request, 1, callback));
                return;
            }
        }
        f2 requestParcel = request.a;
        p50 adapterCreator = new p50();
        s3 requestConverter = s3.a;
        try {
            t3 adSize = t3.r();
            o clientApi = q.f.b;
            Objects.requireNonNull(clientApi);
            l0 adManager = (l0) new h_2(clientApi, context, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                    .d(context, false);
            z3 orientation = new z3(1);
            // A null manager from d means nothing is requested and no error is raised.
            if (adManager != null) {
                adManager.O1(orientation);
                adManager.O2(new bp(callback, "ca-app-pub-0000000000000000/0000000000"));
                adManager.z4(requestConverter.a(context, requestParcel));
            }
        } catch (RemoteException exception) {
            // A RemoteException is only logged. appOpenAd stays null, so the next onStart that
            // reaches the else branch calls loadAd again.
            cf0.i("#007 Could not call remote method.", exception);
        }

    }


    private f_2 getAdRequest() {
        return new f_2(new f_2.a());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing happens, not even a load, unless the tracked activity is a MainActivity. For
        // example, returning to the foreground on MainActivity with no ad held starts a load, and
        // the next such return shows the ad.
        if (currentActivity != null) {
            if (currentActivity instanceof MainActivity) {
                if (!isAdShowing && appOpenAd != null) {
                    Log.d("AppOpenManager", "Will show ad.");

                    AppOpenAdCallback fullContentCallback = new AppOpenAdCallback(this);
                    appOpenAd.a(fullContentCallback);
                    appOpenAd.b(currentActivity);

                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                }
            }
        }


        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed, so onStart sees null until another
        // activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
