/*
 * Shows activity_main and wires cv_start to open Mp3SearchActivity. No intent flags are set, so
 * every tap launches a new instance.
 */
package com.elnevex.audiodownloader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.mp3Ui.Mp3SearchActivity;

/**
 * The home screen: its one control opens the song search.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.cv_start).setOnClickListener(v -> startActivity(new Intent(this, Mp3SearchActivity.class)));
    }
}
