/*
 * Routes process lifecycle events to AppOpenManager, passing only ON_START to its onStart and
 * ignoring the rest.
 */
package com.elnevex.audiodownloader.retro_web_sevice;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are skipped because the receiver has no any-event handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When present, the logger must approve the call, which stops onStart running twice
            // for one event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
