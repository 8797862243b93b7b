package com.elnevex.audiodownloader.retro_web_sevice;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elnevex.audiodownloader.Mp4Apps;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob interstitial and banner ads, and the open-ad rotation state shared by SplashActivity and
 * AppOpenManager.
 */
public class AdsAdmobHelper {

    public static int adLoadCountAdOpen = 0;
    public static String openId;
    /**
     * At most one preloaded interstitial is held. It is null when none is ready.
     */
    private static InterstitialAd mInterstitialAd;

    public interface AdsCallback {
        void onAdClosed(boolean adShown);
    }

    /**
     * Preloads the interstitial that the next showAds call shows.
     */
    public static void AdmobFullAds(Activity activity) {
        // A successful load replaces any ad already held, and a failed load clears it.
        InterstitialAd.load(activity, Mp4Apps.ADS_ADMOB_FULLSCREEN_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial and calls back once it closes or fails to show; with none
     * loaded it calls back at once. Either way the next one is loaded.
     */
    public static void showAds(Activity activity, AdsCallback callback) {
        InterstitialAd interstitialAd = mInterstitialAd;
        // Taken and cleared before showing, so one ad is never shown twice.
        mInterstitialAd = null;
        if (interstitialAd == null) {
            // The callback runs synchronously, before showAds returns.
            callback.onAdClosed(false);
        } else {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    callback.onAdClosed(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    callback.onAdClosed(false);
                }
            });
            interstitialAd.show(activity);
        }
        // Loading the next ad starts while the current one is on screen, so a later call can have
        // one ready.
        AdmobFullAds(activity);
    }

    public static void addBannerAds(LinearLayout layout, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Mp4Apps.ADS_ADMOB_BANNER_ID);
        // Clears the layout first, so repeated calls replace the banner rather than stack banners.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
