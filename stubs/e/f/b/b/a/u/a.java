/*
 * Shows a tap-to-close full-screen dialog in place of a real ad; the callback stored by a hears
 * the show and the dismissal, so set it before b.
 */
package e.f.b.b.a.u;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Ads stand-in: Google Mobile Ads is not served here. An app-open ad; showing it puts a plain full-screen placeholder over the activity. */
public class a {
    public FullScreenContentCallback callback;

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        final Dialog placeholder = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText("Ad (tap to close)");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholder.dismiss();
            }
        });
        placeholder.setContentView(view);
        placeholder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        placeholder.show();
        callback.onAdShowedFullScreenContent();
    }

    /** Gets the loaded ad. */
    public abstract static class a_2 {
        public abstract void b(Object ad);
    }
}
