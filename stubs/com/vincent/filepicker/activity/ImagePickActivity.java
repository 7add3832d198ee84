package com.vincent.filepicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the file picker, which is not served here: a plain screen that opens when started. */
public class ImagePickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getClass().getSimpleName());
        setContentView(view);
    }
}
