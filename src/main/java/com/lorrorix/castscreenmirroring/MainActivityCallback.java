package com.lorrorix.castscreenmirroring;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ItemClickSupport;

/**
 * Installed as the media grid's item click listener; keeps the activity it was created for.
 */
public class MainActivityCallback implements ItemClickSupport.OnItemClickListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * The tapped position chooses the picker (0 Photo, 1 Video, 2 Audio, which opens none) and runs
     * the camera-permission flow; where the camera is already granted, the picker opens at once.
     */
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        activity.pickerMode = position;
        if (activity.checkCameraPermission()) {
            activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }




}
