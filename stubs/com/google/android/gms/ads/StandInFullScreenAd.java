// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in's full-screen ads share: a load fills when it names an ad unit and fails
 * otherwise; show() reports shown and then dismissed, each posted to the main looper.
 */
public abstract class StandInFullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;

    protected static <T> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                // Code 3 matches the no-fill error code of Google Mobile Ads. Here it stands for a
                // missing ad unit id rather than for an empty ad auction.
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill: no ad unit id", adUnitId));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Unlike Google Mobile Ads, this stub reports dismissed right after shown with no user step
     * and never calls onAdImpression or onAdClicked.
     */
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        handler.post(() -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
