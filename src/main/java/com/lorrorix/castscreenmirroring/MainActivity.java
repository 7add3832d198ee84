/*
 * Main screen: it shows a banner and a version label, and counts visits to decide when a rating
 * dialog appears. It also wires the rate, share and screen-mirroring buttons plus a three-cell
 * grid. A grid tap goes through MainActivityCallback, which sets pickerMode and calls
 * checkCameraPermission. If the camera is already granted, that callback calls
 * onRequestPermissionsResult with code 99 itself; otherwise the system or PermissionDialogListener
 * delivers the real result there. The handler then asks PermissionRequester and, on completion,
 * opens the image or video picker that pickerMode selects. Back presses either exit on a second
 * press or open a rating dialog whose closing finishes the activity.
 */
package com.lorrorix.castscreenmirroring;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.PermissionDialogListener;
import app.PermissionRequester;
import app.menu.adapter.ItemAdapter;
import app.prefs.InstanceHolder;
import app.prefs.ItemClickSupport;
import app.prefs.PrefsManager;
import app.rating.RatingDialog;
import app.rating.RatingDialogListener;

import e.f.b.b.a.f_2;

public class MainActivity extends AppCompatActivity implements RatingDialogListener {

    public ImageView rateButton;
    public ImageView shareButton;
    public RecyclerView recyclerView;
    public AdView adView;
    /**
     * Grid position of the last tap: 0 opens the image picker, 1 the video picker, and any other
     * value, such as 2 for Audio, opens nothing.
     */
    public int pickerMode = 0;
    public MenuItem mirrorMenuItem;
    /**
     * The "TVCAST_CONFIGS" store, which holds the TIME_INTO_APP visit counter and the
     * RATED_IN_STORE flag.
     */
    public SharedPreferences preferences;
    public RelativeLayout adsContainer;


    public ItemAdapter adapter;
    public GridLayoutManager layoutManager;


    public TextView versionText;
    /**
     * True for 2000 ms after a back press on a rated install; a second press within that window
     * closes the app.
     */
    public boolean exitPending = false;


    public MainActivity() {
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (InstanceHolder.instance == null) {
                    synchronized (InstanceHolder.class) {
                        if (InstanceHolder.instance == null) {
                            InstanceHolder.instance = new InstanceHolder();
                        }
                    }
                }
                adsContainer.setVisibility(View.GONE);
            }
        };
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = getSharedPreferences("TVCAST_CONFIGS", Context.MODE_PRIVATE);


        adView = findViewById(R.id.adView);
        f_2 adRequest = new f_2(new f_2.a());

        adView.a(adRequest);

        versionText = findViewById(R.id.tv_version);
        versionText.setText("V1.0.8");


        // The counter stops at 2: the first onCreate stores 1 and the second stores 2. From the
        // third onward, the rating dialog opens on every creation until RATED_IN_STORE is true.
        int timesIntoApp = preferences.getInt("TIME_INTO_APP", 0);
        if(timesIntoApp < 2){
            preferences.edit().putInt("TIME_INTO_APP", timesIntoApp + 1).apply();
        }else if(!preferences.getBoolean("RATED_IN_STORE", false)){
            // The second argument is null here, whereas showRatingDialog passes this activity as
            // the RatingDialogListener that finishes the screen.
            new RatingDialog(this, null).show();
        }


        rateButton = findViewById(R.id.img_rate);
        shareButton = findViewById(R.id.img_share);
        ImageView inforButton = findViewById(R.id.img_infor);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: URI opens the store app. NO_HISTORY keeps it off the back stack, and
                // NEW_DOCUMENT with MULTIPLE_TASK starts it in a task of its own.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Reached when no activity handles market: URIs, so the same listing opens as
                    // a web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareBody = "\nLet me recommend you this application\n\n";
                    // The link uses a fixed package id, and any exception while building or
                    // starting the chooser is dropped without notice.
                    shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + "com.lorrorix.castscreenmirroring" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        recyclerView = findViewById(R.id.recycler);
        LinearLayout mirroringLayout = findViewById(R.id.lin_mirroring);
        mirroringLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries three settings actions in turn and stops at the first that starts: Wi-Fi
                // display settings, then a vendor display picker, then cast settings. If all three
                // fail, a toast says the device is not supported.
                try {
                    Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    try {
                        Intent intent_s = new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                        startActivity(intent_s);
                    } catch (Exception e1) {
                        try {
                            Intent intent_l = new Intent("android.settings.CAST_SETTINGS");
                            startActivity(intent_l);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        adsContainer = findViewById(R.id.rel_ads);
        layoutManager = new GridLayoutManager(this,3);
        // The three arrays are parallel, giving a label, icon and colour for each cell. The cell
        // position becomes pickerMode, so reordering the arrays changes which picker each cell
        // opens.
        adapter = new ItemAdapter(
                new String[]{
                        "Photo",
                        "Video",
                        "Audio"
                },
                new int[] {
                        R.drawable.ic_folder_image_white_48dp,
                        R.drawable.ic_folder_play_white_48dp,
                        R.drawable.ic_folder_music_white_48dp
                },
                new String[] {
                        "#1877f2",
                        "#FB0101",
                        "#FF9800"
                },
                this
        );

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Reuses the click support already attached to the list, or attaches a new one.
        ItemClickSupport clickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        (clickSupport == null ? new ItemClickSupport(recyclerView) : clickSupport).onItemClickListener =
                new MainActivityCallback(MainActivity.this);

        PrefsManager prefsManager = PrefsManager.getInstance(this);
        SharedPreferences launchPreferences = PrefsManager.getInstance(this).preferences;
        int launches;
        // Launch counter in PrefsManager's store: a null preference object counts as 0, so the
        // first write stores 1. commit writes synchronously before onCreate continues.
        if (launchPreferences != null) {
            launches = launchPreferences.getInt("launchesCount", 0);
        } else {
            launches = 0;
        }
        launches++;
        SharedPreferences.Editor launchEditor = prefsManager.preferences.edit();
        launchEditor.putInt("launchesCount", launches);
        launchEditor.commit();
        SharedPreferences countPreferences = PrefsManager.getInstance(this).preferences;
        if (countPreferences != null) {
            countPreferences.getInt("launchesCount", 0);
        }
        PrefsManager.getInstance(this).getBoolean("reviewRequestShown", Boolean.FALSE).booleanValue();
        PrefsManager.getInstance(this).getBoolean("connectedToDevice", Boolean.FALSE).booleanValue();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Fetched again in onPrepareOptionsMenu, which onResume triggers through
        // invalidateOptionsMenu.
        mirrorMenuItem = menu.findItem(R.id.screen_mirroring);
        super.onCreateOptionsMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()) {
            // The mirroring item is consumed with no action, so it never reaches the superclass
            // handler.
            case R.id.screen_mirroring:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mirrorMenuItem = menu.findItem(R.id.screen_mirroring);

        super.onPrepareOptionsMenu(menu);
        return true;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than 99 get only the superclass call above.
        switch (requestCode) {
            // 99 is the code used by checkCameraPermission, its dialog and PermissionRequester's
            // storage request. Only the first result is checked because each asks for one permission.
            case 99:
                // A cancelled request yields an empty array, which counts as denied and shows the
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The camera is checked again because code 99 is shared, so a grant at index 0
                    // need not be the camera's. Without camera access nothing opens and no toast
                    // appears.
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                        if (pickerMode == 0) {
                            // The picker opens only from the requester's onComplete. It asks for
                            // one item with the camera and folder list enabled, under request code
                            // 256 (1 << 8).
                            PermissionRequester.getInstance().request(new PermissionRequester.PermissionCallback() {
                                @Override
                                public void onComplete() {
                                    Intent intent2 = new Intent(MainActivity.this, ImagePickActivity.class);
                                    intent2.putExtra("IsNeedCamera", true);
                                    intent2.putExtra("MaxNumber", 1);
                                    intent2.putExtra("isNeedFolderList", true);

                                    MainActivity.this.startActivityForResult(intent2, 1 << 8);
                                }
                            }, this);
                        } else if (pickerMode == 1) {
                            // Same as the image case, but for videos under request code 512 (1 <<
                            // 9).
                            PermissionRequester.getInstance().request(new PermissionRequester.PermissionCallback() {
                                @Override
                                public void onComplete() {
                                    Intent intent2 = new Intent(MainActivity.this, VideoPickActivity.class);
                                    intent2.putExtra("IsNeedCamera", true);
                                    intent2.putExtra("MaxNumber", 1);
                                    intent2.putExtra("isNeedFolderList", true);
                                    MainActivity.this.startActivityForResult(intent2, 1 << 9);
                                }
                            }, this);
                        }



                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    /**
     * Returns true only when the camera is already granted. Otherwise it starts a request under
     * code 99 and returns false, so the result arrives later in onRequestPermissionsResult. The
     * request goes either through a rationale dialog or straight to the system. In the dialog, the
     * continue button uses PermissionDialogListener and the cancel button does nothing.
     */
    public boolean checkCameraPermission() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                String content = getResources().getString(R.string.request_permission);
                String[] permission = new String[]{Manifest.permission.CAMERA};
                String title = getResources().getString(R.string.request_permission);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setMessage(content);
                builder.setNegativeButton(getResources().getString(R.string.cancel), null);
                builder.setPositiveButton(getResources().getString(R.string.dialog_continue), new PermissionDialogListener(this, permission, 99));
                builder.create().show();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 99);

            }
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes onPrepareOptionsMenu run again, so mirrorMenuItem is looked up anew.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {

        // The superclass is never called, so back never simply pops this screen. Worked example
        // for a rated install: a press at 0 s arms exitPending and shows a toast, and a press at
        // 1.5 s closes the app. A press at 2.5 s instead finds the flag reset and arms it again.
        if(getSharedPreferences("TVCAST_CONFIGS", Context.MODE_PRIVATE).getBoolean("RATED_IN_STORE", false)){
            if (exitPending) {
                AppCloser.closeApp();
            } else {
                exitPending = true;
                Toast.makeText(this, getString(R.string.back_again), Toast.LENGTH_SHORT).show();
                // Handler() binds to the calling thread's looper, here the main thread, so the
                // reset runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000); // <- time delay here
            }
        } else if (!MainActivity.this.isFinishing()) {
            // Without a store rating, every press opens a new rating dialog unless the activity is
            // already finishing.
            showRatingDialog();
            return;
        }

    }

    private void showRatingDialog() {
        new RatingDialog(this, this).show();
    }

    /**
     * The rating dialog opened by a back press has closed: the screen is left as a back press would.
     */
    @Override
    public void onRatingDialogClosed(int stars) {
        finish();
    }
}
