package com.elnevex.audiodownloader.mp3_android_util.classes;

import androidx.fragment.app.FragmentActivity;

/** Base activity of the app's screens. */
public class ActivityCompat extends FragmentActivity {

    /** Runs the action on the UI thread, unless the activity is finishing or destroyed by then. */
    public void runOnUiThreadCompat(Runnable runnable) {
        runOnUiThread(() -> {
            // Checked when the posted action runs rather than when it is posted, because the
            // activity may finish in between.
            if (!isFinishing() && !isDestroyed()) {
                runnable.run();
            }
        });
    }
}
