/*
 * Shows activity_menu_setting on top of ActivityCompat. Its only wired control, btnBack, finishes
 * the activity and returns to whichever screen started it.
 */
package com.elnevex.audiodownloader.activity;

import android.os.Bundle;

import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.mp3_android_util.classes.ActivityCompat;

/** Settings screen. */
public class MenuActivity extends ActivityCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_setting);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }
}
