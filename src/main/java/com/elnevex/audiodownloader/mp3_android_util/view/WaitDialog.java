/*
 * Wraps a title-less Dialog showing wait_dialog_layout. Back presses and outside taps do not close
 * it, so whoever calls show must also call dismiss.
 */
package com.elnevex.audiodownloader.mp3_android_util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.elnevex.audiodownloader.R;

/** Non-cancelable progress dialog. */
public class WaitDialog {

    private final Dialog dialog;

    public WaitDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wait_dialog_layout);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
