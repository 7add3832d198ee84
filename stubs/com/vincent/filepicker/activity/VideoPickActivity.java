package com.vincent.filepicker.activity;

/** Stand-in for the file picker, which is not served here: a plain screen that opens when started. */
public class VideoPickActivity extends ImagePickActivity {
}
