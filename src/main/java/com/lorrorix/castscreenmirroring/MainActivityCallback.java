package com.lorrorix.castscreenmirroring;

import app.prefs.ItemClickSupport;

/**
 * Installed as the media grid's item click listener; keeps the activity it was created for.
 */
public class MainActivityCallback implements ItemClickSupport.OnItemClickListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;

    }




}
