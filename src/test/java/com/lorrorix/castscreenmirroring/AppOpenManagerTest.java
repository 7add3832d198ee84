/*
 * Runs MainActivity through background and foreground cycles and checks the app-open ad. Nothing
 * shows at the first start; a return to the foreground shows a dialog and sets isAdShowing; after
 * dismissal the flag clears and the next return shows a new dialog. The second test calls the
 * lifecycle adapter directly to show which ON_START deliveries reach the manager.
 */
package com.lorrorix.castscreenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Its own JVM (surefire forks a JVM a class): ProcessLifecycleOwner is JVM-wide. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void foregroundLoadsThenShowsTheAdAndDismissingLoadsAgain() {
        // Runs the androidx startup initializers as an installed app would, which hooks up
        // ProcessLifecycleOwner so the process-wide ON_STOP and ON_START events fire.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.lorrorix.castscreenmirroring.androidx-startup");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Dialog first = foregroundAgain(controller);
        assertTrue(first.isShowing());
        assertTrue(AppOpenManager.isAdShowing);
        first.dismiss();
        // Runs the posted main-thread work so the dismissal callbacks finish before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isAdShowing);
        Dialog second = foregroundAgain(controller);
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void adapterForwardsOnlyTheFirstOnStartForALogger() {
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(
                new AppOpenManager((MainApplication) RuntimeEnvironment.getApplication()));
        MethodCallsLogger logger = new MethodCallsLogger();
        ShadowLog.clear();
        // With onAny true nothing is called. The first ON_START with the logger goes through;
        // later ones are refused because the logger already recorded that method, so one log line
        // remains. With a null logger nothing is refused, and a second line appears.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenManager").size());
    }

    /** The app goes to the background and comes back: ProcessLifecycleOwner sends ON_STOP, then ON_START. */
    private static Dialog foregroundAgain(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner sends its stop events only after a short delay once the last
        // activity stops; one second of looper time lets that delay run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        return ShadowDialog.getLatestDialog();
    }
}
