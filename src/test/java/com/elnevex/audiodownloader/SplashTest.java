/*
 * Robolectric tests that drive the splash screen down each of its paths. Offline, it shows a
 * dialog whose OK finishes the app. Online, the fetched ad configuration lands in static fields of
 * Mp4Apps and in FastSave, and an AdMob or custom app-open ad runs before the home screen opens.
 * Other tests cover a failed or incomplete configuration, an unknown ad type, leaving the splash
 * early, the back key, returning to the foreground and the search screen's banner. Tests read
 * shared static state such as AdsAdmobHelper.openId and adLoadCountAdOpen, and observe dialogs and
 * started activities through Robolectric shadows.
 */
package com.elnevex.audiodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.elnevex.audiodownloader.activity.MainActivity;
import com.elnevex.audiodownloader.mp3Ui.Mp3SearchActivity;
import com.elnevex.audiodownloader.retro_web_sevice.APIClientAd;
import com.elnevex.audiodownloader.retro_web_sevice.AdsAdmobHelper;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTestBase {

    private SplashActivity startSplash() {
        return launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Runs the splash until it opens the home screen, and opens it. */
    private MainActivity splashToHome() {
        startSplash();
        waitFor(() -> started(MainActivity.class));
        return (MainActivity) launchNext();
    }

    @Test
    public void offlineShowsDialogWhoseOkClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = startSplash();
        // No dialog may appear within 1.9 s, but one must appear by 2.1 s in all, which pins the
        // splash delay between those two marks.
        idle(1900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection!!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets the click's handler run before the test checks that the splash
        // finishes and that no other screen starts.
        idle(10);
        assertTrue(splash.isFinishing());
        assertNull(peekNextStarted());
    }

    @Test
    public void admobConfigIsStoredThenAppOpenAdLeadsHome() {
        SplashActivity splash = startSplash();
        // Waiting on the banner id ensures the configuration answer has been applied before its
        // other values are compared.
        waitFor(() -> "standin-banner".equals(Mp4Apps.ADS_ADMOB_BANNER_ID));
        assertEquals("standin-banner", FastSave.getInstance().getString("ADS_ADMOB_BANNER_ID", null));
        assertEquals(3, Mp4Apps.ADS_ADMOB_TIME_INTERVAL);
        assertEquals("standin-pub", Mp4Apps.ADMOB_PUBLISHER_ID);
        assertEquals("standin-app", Mp4Apps.ADMOB_APP_ID);
        assertEquals("standin-open-4", Mp4Apps.ADS_ADMOB_OPEN_ID4);
        assertEquals("standin-fb-native-banner", Mp4Apps.ADS_FACEBOOK_NATIVE_BANNER_ID);
        assertEquals("Stand-in Notes", Mp4Apps.customAdModel.getApp_name());
        assertEquals("admob", FastSave.getInstance().getString("adType", null));

        // Three seconds in, no activity may have started yet, and the home screen must still
        // follow once the ad flow ends.
        idle(3000);
        assertNull(peekNextStarted());
        waitFor(() -> started(MainActivity.class));
        assertTrue(splash.isFinishing());
        // the registration's own fetch took the first open id, the splash's ad the second
        assertEquals("standin-open-1", AdsAdmobHelper.openId);
    }

    @Test
    public void customAppOpenAdShowsTheLastAdvertiseEntryAndClosingLeadsHome() throws Exception {
        // The lambda edits the ad configuration, here switching adType to the custom ads.
        startServer(adConfig(config -> config.addProperty("adType", "cust")));
        startSplash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Stand-in Notes", ((TextView) ad.findViewById(R.id.txt_myapp_name)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.btn_call_to_action)).getText().toString());
        // Home must not open while the custom ad dialog is showing.
        assertNull(peekNextStarted());

        ad.findViewById(R.id.btn_call_to_action).performClick();
        // The call-to-action opens the advertised app's store page as a market: URI.
        assertEquals("market://details?id=com.example.standin.notes", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The continue row dismisses the dialog and leads to the home screen.
        ad.findViewById(R.id.ll_continue_app).performClick();
        assertFalse(ad.isShowing());
        assertTrue(started(MainActivity.class));
    }

    @Test
    public void failedCallOpensHome() throws Exception {
        // Pointing the API at a port nothing listens on makes the configuration call fail, and the
        // banner id staying empty shows that nothing was applied.
        APIClientAd.BASE_URL = "http://localhost:" + closedPort() + "/";
        startSplash();
        waitFor(() -> started(MainActivity.class));
        assertEquals("", Mp4Apps.ADS_ADMOB_BANNER_ID);
    }

    @Test
    public void missingOpenAdIdsFailTheLoadAndOpenHome() throws Exception {
        startServer(adConfig(config -> {
            // Removing the base key and the numbered keys 1 to 4 leaves no app-open unit id, so
            // the ad load fails and the splash must still reach home.
            config.remove("AdmobOpenAds");
            for (int i = 1; i <= 4; i++) config.remove("AdmobOpenAds" + i);
        }));
        startSplash();
        waitFor(() -> started(MainActivity.class));
    }

    @Test
    public void custWithoutCustomAdOpensHomeAtOnce() throws Exception {
        startServer(adConfig(config -> {
            config.addProperty("adType", "cust");
            // An empty Advertise_List leaves no custom ad to show, so home opens without any
            // dialog.
            config.add("Advertise_List", new JsonArray());
        }));
        startSplash();
        waitFor(() -> started(MainActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownAdTypeOpensHome() throws Exception {
        // The value "none" matches neither admob nor cust.
        startServer(adConfig(config -> config.addProperty("adType", "none")));
        startSplash();
        waitFor(() -> started(MainActivity.class));
    }

    @Test
    public void leavingDuringTheSplashDelayShowsNothingLater() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Backing out before the roughly two-second delay ends: after 2.1 s the closed activity
        // must not raise the offline dialog.
        startSplash().onBackPressed();
        current.close();
        idle(2100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the saved network restored the online path runs; 60 rounds of 100 ms idling plus 20
        // ms real sleeps (6 s of looper time, 1.2 s of wall time) let the background call return,
        // and still nothing may start.
        shadowOf(cm).setActiveNetworkInfo(network);
        startSplash().onBackPressed();
        current.close();
        for (int i = 0; i < 60; i++) {
            idle(100);
            Thread.sleep(20);
        }
        assertNull(peekNextStarted());
    }

    @Test
    public void backSendsTheTaskToTheBackground() {
        SplashActivity splash = startSplash();
        splash.onBackPressed();
        // Back both moves the task behind others and finishes the splash.
        assertTrue(shadowOf(splash).isTaskMovedToBack());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningToTheSplashShowsNoOpenAd() {
        startSplash();
        // First start loads one app-open ad; stopping and restarting the splash itself must not
        // load another, so the count stays at 1.
        waitFor(() -> AdsAdmobHelper.adLoadCountAdOpen == 1);
        current.pause().stop();
        idle(1000);
        current.restart().resume();
        idle(100);
        assertEquals(1, AdsAdmobHelper.adLoadCountAdOpen);
    }

    @Test
    public void returningToTheForegroundShowsTheLoadedOpenAdAndRotatesIds() {
        splashToHome();
        // The splash's own ad left openId at 1, so each return to the foreground advances it one
        // step, 2, 3, 4 and then wraps to 0, while the load count stays at 1.
        String[] expected = {"standin-open-2", "standin-open-3", "standin-open-4", "standin-open-0"};
        for (String openId : expected) {
            current.pause().stop();
            idle(1000);
            current.restart().resume();
            idle(100);
            assertEquals(openId, AdsAdmobHelper.openId);
        }
        assertEquals(1, AdsAdmobHelper.adLoadCountAdOpen);
    }

    @Test
    public void homeOpensSearchWhoseBannerIsTheAdmobBanner() {
        MainActivity home = splashToHome();
        home.findViewById(R.id.cv_start).performClick();
        Mp3SearchActivity search = (Mp3SearchActivity) launchNext();
        // The idle lets the banner's posted load run; with a non-empty unit id the banner becomes
        // visible.
        idle(100);
        LinearLayout slot = search.findViewById(R.id.linearAdsz);
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals("standin-banner", banner.getAdUnitId());
        assertTrue(banner.isShown());
    }

    @Test
    public void custBannerIsTheCustomAd() throws Exception {
        startServer(adConfig(config -> config.addProperty("adType", "cust")));
        startSplash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_continue_app).performClick();
        // After continuing past the custom open ad, cv_start on home opens search, whose banner
        // slot holds the custom ad's layout instead of an AdView.
        launchNext().findViewById(R.id.cv_start).performClick();
        Mp3SearchActivity search = (Mp3SearchActivity) launchNext();
        TextView name = search.findViewById(R.id.linearAdsz).findViewById(R.id.txt_myapp_name);
        assertEquals("Stand-in Notes", name.getText().toString());
    }
}
