/*
 * show builds an AlertDialog around a five-star RatingBar; OK passes the whole-star rating to
 * rate, which records it in stars and either shows a toast or opens the store and writes the flag.
 * The dismiss listener then reports stars, so the rating is set before the listener hears it, and
 * on a fresh dialog an unrated close reports the initial 0.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Asks for a rating of one to five stars. Four or five stars open the app's store page and store
 * RATED_IN_STORE, which ends the prompts; fewer only thank the user. The listener, where one is
 * given, hears how the dialog ended.
 */
public class RatingDialog {
    public final Context context;
    public final RatingDialogListener listener;
    public int stars = 0;

    public RatingDialog(Context context, RatingDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Step size 1 keeps ratings whole, so the int cast in the OK handler loses nothing;
        // pressing OK without touching the stars passes 0.
        ratingBar.setStepSize(1);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setView(frame)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        rate((int) ratingBar.getRating());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // A button click dismisses the dialog after its handler runs, so this fires after rate,
        // and also after cancel, back or an outside touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onRatingDialogClosed(stars);
                }
            }
        });
        dialog.show();
    }

    private void rate(int stars) {
        this.stars = stars;
        // For example, 3 stars show the toast and return without writing anything, while 4 stars
        // fall through to the store.
        if (stars < 4) {
            Toast.makeText(context, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            return;
        }
        // The market: scheme needs an installed store app; when none resolves it, the web address
        // is opened instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
        context.getSharedPreferences("TVCAST_CONFIGS", Context.MODE_PRIVATE).edit()
                .putBoolean("RATED_IN_STORE", true).apply();
    }
}
