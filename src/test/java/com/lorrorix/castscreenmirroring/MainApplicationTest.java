/*
 * Robolectric starts MainApplication before the test body runs, and this checks what that start
 * leaves behind: the completion log from InitializationListener, PermissionRequester bound to this
 * application, and one observer on the process lifecycle.
 */
package com.lorrorix.castscreenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.PermissionRequester;

import e.f.b.b.a.y.a.o2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Its own JVM (surefire forks a JVM a class): the ads settings manager is JVM-wide. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startInitializesAdsAndRegistersTheAppOpenManager() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(o2.b().d);
        assertTrue(o2.b().b.isEmpty());
        assertEquals("Ads initialization complete", ShadowLog.getLogsForTag("MainApplication").get(0).msg);
        assertSame(application, PermissionRequester.getInstance().application);
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, which exposes the observer
        // count; 1 means a single observer was added.
        assertEquals(1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
    }
}
