/*
 * Reads the launcher activity from the package's manifest by querying MAIN/LAUNCHER intents and
 * builds it through create, start and resume with that same intent. It then walks the laid-out
 * view tree to print the visible texts depth first, and draws the same tree into a bitmap that is
 * written out as PNG.
 */
package com.lorrorix.castscreenmirroring;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test (surefire leaves it out unless it is named with -Dtest=AppStart): runs the
 * app in Robolectric as Android does, prints the home screen's texts and saves target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String packageName = application.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, packageName + ".androidx-startup");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        // get(0) throws IndexOutOfBoundsException when no activity in the package answers the
        // launcher intent.
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        System.out.println(application.getClass().getSimpleName() + " started " + launcherClass.getSimpleName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // With the configured qualifiers the screen is 360 by 640 dp at xhdpi's density of 2, so
        // 720 by 1280 pixels; a zero size after layout would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, and views whose text is empty
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
