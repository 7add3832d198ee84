/*
 * Each test builds a fresh MainActivity through Robolectric's full start and checks one behaviour
 * from the outside. The tests cover the grid tiles and the launch counter that triggers the rating
 * prompt, the rate, share and mirroring intents, the permission chain in front of the photo and
 * video pickers, and the back-press paths through the rating dialog or a double press that ends
 * the process. Preferences written in one launch are seen by later launches in the same test.
 */
package com.lorrorix.castscreenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.prefs.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "market://details?id=com.lorrorix.castscreenmirroring";
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file that RatingDialog writes RATED_IN_STORE into, read here to
     * check or preset that flag.
     */
    private final SharedPreferences config = application.getSharedPreferences("TVCAST_CONFIGS", Context.MODE_PRIVATE);

    @Test
    public void homeScreenShowsTheGridAndPromptsFromTheThirdLaunchUntilRated() {
        // Read before launching, so the check on launchesCount is relative to whatever value is
        // already stored.
        int launches = PrefsManager.getInstance(application).preferences.getInt("launchesCount", 0);
        MainActivity activity = launch();
        assertEquals("V1.0.8", activity.versionText.getText().toString());
        assertEquals("Ad", activity.adView.getText().toString());
        // Three children means every tile was laid out: Photo, Video and Audio, in that order.
        assertEquals(3, activity.recyclerView.getChildCount());
        int[] colors = {0xFF1877F2, 0xFFFB0101, 0xFFFF9800};
        for (int i = 0; i < 3; i++) {
            View tile = activity.recyclerView.getChildAt(i);
            assertEquals(new String[]{"Photo", "Video", "Audio"}[i], ((TextView) tile.findViewById(R.id.title)).getText());
            assertEquals(colors[i], ((ColorDrawable) tile.getBackground()).getColor());
        }
        launch();
        // The second launch still shows no prompt; the third does, and by then TIME_INTO_APP has
        // reached 2 while launchesCount has grown by 3.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        assertEquals(2, config.getInt("TIME_INTO_APP", 0));
        assertEquals(launches + 3, PrefsManager.getInstance(application).preferences.getInt("launchesCount", 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // commit writes at once, so the next launch already sees the rated flag; resetting the
        // shadow makes the null check look only at dialogs opened afterwards.
        config.edit().putBoolean("RATED_IN_STORE", true).commit();
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateButtonOpensTheStoreOrElseTheWebPage() {
        MainActivity activity = launch();
        activity.rateButton.performClick();
        // Robolectric by default records started intents without resolving them, so the market:
        // address is what gets recorded first.
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.lorrorix.castscreenmirroring"));
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // From here startActivity throws ActivityNotFoundException for intents that nothing
        // resolves; the market: intent has no match, so the click falls back to the registered web
        // address.
        shadowOf(application).checkActivities(true);
        activity.rateButton.performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareButtonOpensAChooserForTheAppLink() {
        MainActivity activity = launch();
        activity.shareButton.performClick();
        // The started intent is a chooser, and the share intent itself travels in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Cast Screen Mirroring", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lorrorix.castscreenmirroring"));
    }

    @Test
    public void mirroringTriesWifiDisplayThenCastSettingsThenSaysNotSupported() {
        MainActivity activity = launch();
        View mirroring = activity.findViewById(R.id.lin_mirroring);
        mirroring.performClick();
        // The three clicks show the order of attempts. Unchecked, the first click records Wi-Fi
        // display settings; with checks on and nothing resolvable, both settings fail and a toast
        // shows; once cast settings resolve, they open.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(application).checkActivities(true);
        mirroring.performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        Intent cast = new Intent("android.settings.CAST_SETTINGS");
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(cast, new ResolveInfo());
        mirroring.performClick();
        assertEquals(cast.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void photoTapAsksForTheCameraAndStorageThenOpensTheImagePicker() {
        MainActivity activity = launch();
        // Tile 0 is Photo. The camera is asked for first, with request code 99, and only a granted
        // answer leads on to the storage request.
        activity.recyclerView.getChildAt(0).performClick();
        assertRequested(activity, CAMERA);
        answer(activity, CAMERA, true);
        assertRequested(activity, STORAGE);
        answer(activity, STORAGE, true);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 256 is the image picker's request code and 512 the video picker's; the extras ask for
        // the camera, one item and the folder list.
        assertEquals(256, picker.requestCode);
        assertEquals("com.vincent.filepicker.activity.ImagePickActivity", picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("IsNeedCamera", false));
        assertEquals(1, picker.intent.getIntExtra("MaxNumber", 0));
        assertTrue(picker.intent.getBooleanExtra("isNeedFolderList", false));
    }

    @Test
    public void grantedVideoTapOpensTheVideoPickerAtOnceAndAudioOpensNothing() {
        // With both permissions granted before launch, no request is made and the picker opens on
        // the tap.
        shadowOf(application).grantPermissions(CAMERA, STORAGE);
        MainActivity activity = launch();
        activity.recyclerView.getChildAt(1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(512, picker.requestCode);
        assertEquals("com.vincent.filepicker.activity.VideoPickActivity", picker.intent.getComponent().getClassName());
        activity.recyclerView.getChildAt(2).performClick();
        // The Audio tile starts nothing for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void rationaleDialogContinuesToTheRequestAndDenialSaysSo() {
        MainActivity activity = launch();
        // When a rationale is wanted for the camera, the tap opens an explanation dialog and
        // requests nothing until its positive button is clicked.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.recyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertRequested(activity, CAMERA);
        answer(activity, CAMERA, false);
        // The denial is delivered without granting the permission in the shadow, so later checks
        // also see it as not granted.
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mirroringMenuItemIsConsumed() {
        MainActivity activity = launch();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // A true result means the activity handled the mirroring item itself.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.screen_mirroring)));
    }

    @Test
    public void backPressBeforeRatingOpensTheDialogAndClosingItLeaves() {
        MainActivity activity = launch();
        // While RATED_IN_STORE is unset, the first back press opens the rating dialog instead of
        // finishing; closing it with cancel lets the activity finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveStarsRateInTheStoreAndTwoStarsDoNot() {
        MainActivity activity = launch();
        // Two stars start nothing and leave the flag unset; five stars open the store address and
        // set it, matching RatingDialog's threshold of 4.
        rate(activity, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(config.getBoolean("RATED_IN_STORE", false));
        rate(activity, 5);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(config.getBoolean("RATED_IN_STORE", false));
    }

    @Test
    public void onceRatedTwoBackPressesWithinTwoSecondsCloseTheApp() {
        config.edit().putBoolean("RATED_IN_STORE", true).commit();
        MainActivity activity = launch();
        activity.onBackPressed();
        // 2.5 seconds is past the 2-second window, so the second press counts as a first press
        // again and only shows the toast. The third press comes 1.5 seconds later, inside the
        // window, and ends the process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Clears earlier toasts so the check reads the toast from the second press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private static MainActivity launch() {
        // setup runs create, start, post-create and resume and makes the window visible, so the
        // grid is laid out before any check.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertRequested(MainActivity activity, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Each request checked here must use code 99, and only the first permission in the array
        // is compared.
        assertEquals(99, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
    }

    private void answer(MainActivity activity, String permission, boolean granted) {
        if (granted) {
            shadowOf(application).grantPermissions(permission);
        }
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; granting in the
        // shadow first makes later permission checks agree with the answer.
        activity.onRequestPermissionsResult(99, new String[]{permission}, new int[]{granted ? 0 : -1});
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog dismiss listeners arrive through a posted message, so the main looper is drained
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the rating dialog with a back press and gives it that many stars. */
    private static void rate(MainActivity activity, int stars) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setRating(stars);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }
}
