/*
 * Loads Google Mobile Ads app-open ads and shows one each time the app process returns to the
 * foreground. The constructor registers the instance for activity callbacks, which keep
 * currentActivity pointing at the last started or resumed screen, and for process lifecycle
 * events, whose ON_START reaches onStart. onStart calls showAdIfAvailable, which shows the loaded
 * ad or, when none is loaded, starts fetchAd. fetchAd rotates the unit id through five ids using a
 * counter held in AdsAdmobHelper, and the load callback attaches fullScreenContentCallback, which
 * drops a dismissed or failed ad and fetches the next one.
 */
package com.elnevex.audiodownloader.retro_web_sevice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.elnevex.audiodownloader.Mp4Apps;
import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private final Mp4Apps myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * Static, so every instance shares one flag; set when an ad appears on screen and cleared on
     * dismissal.
     */
    private static boolean isShowingAd = false;
    private static final String LOG_TAG = "AppOpenManager";
    private String mAdmobAdsUnitOpenId;
    SharedPreferences sh;

    public AppOpenManager(Mp4Apps myApplication, String mAdmobAdsUnitOpenId) {
        appOpenAd = null;
        this.myApplication = myApplication;
        // Opens the private preferences file named by the app_name string resource.
        sh = myApplication.getSharedPreferences(Mp4Apps.getContext().getString(R.string.app_name), Context.MODE_PRIVATE);
        this.mAdmobAdsUnitOpenId = mAdmobAdsUnitOpenId;
        // Activities are only tracked from here on; one already running is seen again once it next
        // starts or resumes.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Picks the next open ad unit in rotation and requests an ad if none is loaded.
     */
    public void fetchAd() {

        // The counter advances on every call, even when an ad is held and the method returns
        // below. Trace: calls one to five pick OPEN_ID, ID1, ID2, ID3 and ID4; the fifth resets
        // the counter to 0, so the sixth picks OPEN_ID again.
        AdsAdmobHelper.adLoadCountAdOpen++;
        if (AdsAdmobHelper.adLoadCountAdOpen == 1) {
            AdsAdmobHelper.openId = Mp4Apps.ADS_ADMOB_OPEN_ID;
        } else if (AdsAdmobHelper.adLoadCountAdOpen == 2) {
            AdsAdmobHelper.openId = Mp4Apps.ADS_ADMOB_OPEN_ID1;
        } else if (AdsAdmobHelper.adLoadCountAdOpen == 3) {
            AdsAdmobHelper.openId = Mp4Apps.ADS_ADMOB_OPEN_ID2;
        } else if (AdsAdmobHelper.adLoadCountAdOpen == 4) {
            AdsAdmobHelper.openId = Mp4Apps.ADS_ADMOB_OPEN_ID3;
        } else if (AdsAdmobHelper.adLoadCountAdOpen == 5) {
            AdsAdmobHelper.openId = Mp4Apps.ADS_ADMOB_OPEN_ID4;
            AdsAdmobHelper.adLoadCountAdOpen = 0;
        }
        // While an ad is held, no new load starts, so the loaded ad is kept until shown or
        // dropped.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // Attaching the callback to each loaded ad is what lets dismissal or a
                        // show failure start the next load.
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Log the reason for ad load failure.
                        super.onAdFailedToLoad(loadAdError);
                        Log.d(LOG_TAG, String.valueOf(loadAdError.getResponseInfo()));
                        Log.d(LOG_TAG, "error in loading");
                    }
                };

        AdRequest adRequest = getAdRequest();
        // Uses the application as context and portrait orientation; the result arrives later in
        // loadCallback.
        AppOpenAd.load(
                myApplication, AdsAdmobHelper.openId, adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            // Shows on whichever activity was last started or resumed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // With no ad loaded, this foreground event shows nothing; the fetch only prepares an
            // ad for a later one.
            fetchAd();
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, not only the current one.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Compared by reference, so no ad is shown while the splash activity is current.
        if (currentActivity != SplashActivity.splashActivity)
            showAdIfAvailable();

        Log.d(LOG_TAG, "onStart");
    }

    FullScreenContentCallback fullScreenContentCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    // Clearing the ad first makes isAdAvailable false, so fetchAd loads a new one
                    // instead of returning early.
                    appOpenAd = null;
                    isShowingAd = false;

                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed ad is dropped like a dismissed one, so a fresh one is fetched.
                    appOpenAd = null;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Once set, showAdIfAvailable refuses to show again until the dismiss handler
                    // clears it.
                    isShowingAd = true;
                }
            };
}
