package com.lorrorix.castscreenmirroring;

/**
 * Ends the app's process.
 */
public class AppCloser {
    public static void closeApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
