/*
 * Shows a launch screen that checks for a network connection, fetches an ad configuration from a
 * remote service and then opens the main screen. With a connection, setView schedules
 * fetchAdConfiguration after 500 ms; without one it shows a blocking dialog after 2000 ms whose
 * only button closes the activity. The fetch callback stores each setting through FastSave,
 * mirrors it into static fields of Mp4Apps, keeps the custom ad list as JSON and picks a splash ad
 * by adType. A failed fetch, an empty body, an unknown adType, an AdMob load failure, an ad
 * dismissal and the custom ad callback all lead to HomeScreen, while onDestroy drops delayed tasks
 * still queued on the shared main-thread handler.
 */
package com.elnevex.audiodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.appizona.yehiahd.fastsave.FastSave;
import com.elnevex.audiodownloader.activity.MainActivity;
import com.elnevex.audiodownloader.retro_web_sevice.APIClientAd;
import com.elnevex.audiodownloader.retro_web_sevice.APIInterfaceNew;
import com.elnevex.audiodownloader.retro_web_sevice.AdsAdmobHelper;
import com.elnevex.audiodownloader.retro_web_sevice.AdsData;
import com.elnevex.audiodownloader.retro_web_sevice.AppOpenManager;
import com.elnevex.audiodownloader.retro_web_sevice.CustomAdModel;
import com.elnevex.audiodownloader.retro_web_sevice.CustomAdsShow;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    /**
     * sh and sharedPreferences are both opened in onCreate on the same private preferences file
     * named after the app_name string, and myEdit is an editor for that file.
     */
    SharedPreferences sh;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    String TAG = "SplashActivity :";
    boolean Ad_Show = false;
    protected static final int BUY_REQUEST_CODE = 10001;
    public static SplashActivity splashActivity;
    /**
     * Holds the custom ad entries read back by loadDataCustomads; each load replaces the list
     * rather than appending, and leaves an empty list instead of null.
     */
    List<CustomAdModel> myAppMarketingList = new ArrayList<>();
    /**
     * Set when an AdMob open ad finishes loading, and reset to null when it is dismissed, fails to
     * show or fails to load.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Bound to the main looper so every delayed step runs on the UI thread, where dialogs can be
     * shown and activities started; onDestroy clears its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns true when the active network is connected or connecting; no active network gives
     * null and so false, and any exception from the system service is also treated as offline.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before super.onCreate and setContentView,
        // because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // This static reference lets other classes reach the running splash. It is replaced each
        // time the activity is created and cleared when it is destroyed.
        splashActivity = SplashActivity.this;

        sharedPreferences = getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.app_name), MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        sh = getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.app_name), MODE_PRIVATE);
        setView();
    }

    private void setView() {
        // Publishes the app name into the static Mp4Apps field before any delayed work runs.
        Mp4Apps.appName = getApplicationContext().getString(R.string.app_name);

        // Connectivity is checked only once, here; the 500 ms delay before fetching and the 2000
        // ms delay before the offline dialog keep the splash layout on screen for at least that
        // long.
        if (isOnline()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchAdConfiguration();
                }
            }, 500);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialog();
                }
            }, 2000);
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot dismiss it; OK is the
     * only way out, and it finishes the activity without opening MainActivity.
     */
    private void ErrorDialog() {
        new AlertDialog.Builder(this).setTitle("No Internet Connection!!").setMessage("you can`t use this app without internet \nplease turn On Mobile Data or Wifi.").setCancelable(false)

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    private void fetchAdConfiguration() {
        // On Android, Retrofit enqueue runs the request off the main thread and delivers
        // onResponse or onFailure on the main thread, so the callbacks can start activities
        // directly.
        final APIInterfaceNew apiInterface = APIClientAd.getClient().create(APIInterfaceNew.class);
        Call<AdsData> call = apiInterface.getAdTemplates();
        call.enqueue(new Callback<AdsData>() {
            @Override
            public void onResponse(@NonNull Call<AdsData> call, @NonNull Response<AdsData> response) {
                // body() is null when the server answers with a non-success status or an empty
                // body, and that case goes straight to HomeScreen below without changing any
                // settings.
                AdsData adsData = response.body();

                if (adsData != null) {
                    // Each setting follows the same pattern: write the server value to FastSave,
                    // then read it back into the matching Mp4Apps static, with the current static
                    // as the default if the read finds nothing.
                    FastSave.getInstance().saveBoolean("is_new_app", adsData.isNewApp());
                    Mp4Apps.is_new_app = FastSave.getInstance().getBoolean("is_new_app", Mp4Apps.is_new_app);

                    // alltime and new_app_pkg change only when the flag is true; a false flag
                    // leaves any earlier package name in FastSave and Mp4Apps as it was.
                    if (Mp4Apps.is_new_app) {
                        Mp4Apps.alltime = true;
                        FastSave.getInstance().saveString("new_app_pkg", adsData.getApp_pkg());
                        Mp4Apps.new_app_pkg = FastSave.getInstance().getString("new_app_pkg", Mp4Apps.new_app_pkg);
                    }

                    FastSave.getInstance().saveString("ADS_ADMOB_BANNER_ID", adsData.getAdmobBannr());
                    Mp4Apps.ADS_ADMOB_BANNER_ID = FastSave.getInstance().getString("ADS_ADMOB_BANNER_ID", Mp4Apps.ADS_ADMOB_BANNER_ID);
                    FastSave.getInstance().saveString("ADS_ADMOB_FULLSCREEN_ID", adsData.getAdmobInter());
                    Mp4Apps.ADS_ADMOB_FULLSCREEN_ID = FastSave.getInstance().getString("ADS_ADMOB_FULLSCREEN_ID", Mp4Apps.ADS_ADMOB_FULLSCREEN_ID);
                    FastSave.getInstance().saveString("ADS_ADMOB_NATIVE_ID", adsData.getAdmobNative());
                    Mp4Apps.ADS_ADMOB_NATIVE_ID = FastSave.getInstance().getString("ADS_ADMOB_NATIVE_ID", Mp4Apps.ADS_ADMOB_NATIVE_ID);
                    FastSave.getInstance().saveString("ADS_ADMOB_OPEN_ID", adsData.getAdmobOpenAds());
                    Mp4Apps.ADS_ADMOB_OPEN_ID = FastSave.getInstance().getString("ADS_ADMOB_OPEN_ID", Mp4Apps.ADS_ADMOB_OPEN_ID);
                    FastSave.getInstance().saveString("ADMOB_PUBLISHER_ID", adsData.getAdmob_pub_id());
                    Mp4Apps.ADMOB_PUBLISHER_ID = FastSave.getInstance().getString("ADMOB_PUBLISHER_ID", Mp4Apps.ADMOB_PUBLISHER_ID);
                    FastSave.getInstance().saveString("ADMOB_APP_ID", adsData.getAdmob_app_id());
                    Mp4Apps.ADMOB_APP_ID = FastSave.getInstance().getString("ADMOB_APP_ID", Mp4Apps.ADMOB_APP_ID);
                    FastSave.getInstance().saveInt("ADS_ADMOB_TIME_INTERVAL", adsData.getAdmobAdInterval());
                    Mp4Apps.ADS_ADMOB_TIME_INTERVAL = FastSave.getInstance().getInt("ADS_ADMOB_TIME_INTERVAL", Mp4Apps.ADS_ADMOB_TIME_INTERVAL);

                    // The numbered ids are saved as a group and then read back, unlike the single
                    // ids above, which alternate one save with one read; the stored values end up
                    // the same.
                    FastSave.getInstance().saveString("ADS_ADMOB_BANNER1", adsData.getAdmobBannr1());
                    FastSave.getInstance().saveString("ADS_ADMOB_BANNER2", adsData.getAdmobBannr2());
                    FastSave.getInstance().saveString("ADS_ADMOB_BANNER3", adsData.getAdmobBannr3());
                    FastSave.getInstance().saveString("ADS_ADMOB_BANNER4", adsData.getAdmobBannr4());
                    Mp4Apps.ADS_ADMOB_BANNER1 = FastSave.getInstance().getString("ADS_ADMOB_BANNER1", Mp4Apps.ADS_ADMOB_BANNER1);
                    Mp4Apps.ADS_ADMOB_BANNER2 = FastSave.getInstance().getString("ADS_ADMOB_BANNER2", Mp4Apps.ADS_ADMOB_BANNER2);
                    Mp4Apps.ADS_ADMOB_BANNER3 = FastSave.getInstance().getString("ADS_ADMOB_BANNER3", Mp4Apps.ADS_ADMOB_BANNER3);
                    Mp4Apps.ADS_ADMOB_BANNER4 = FastSave.getInstance().getString("ADS_ADMOB_BANNER4", Mp4Apps.ADS_ADMOB_BANNER4);

                    FastSave.getInstance().saveString("ADS_ADMOB_INTER1", adsData.getAdmobInter1());
                    FastSave.getInstance().saveString("ADS_ADMOB_INTER2", adsData.getAdmobInter2());
                    FastSave.getInstance().saveString("ADS_ADMOB_INTER3", adsData.getAdmobInter3());
                    FastSave.getInstance().saveString("ADS_ADMOB_INTER4", adsData.getAdmobInter4());
                    Mp4Apps.ADS_ADMOB_INTER1 = FastSave.getInstance().getString("ADS_ADMOB_INTER1", Mp4Apps.ADS_ADMOB_INTER1);
                    Mp4Apps.ADS_ADMOB_INTER2 = FastSave.getInstance().getString("ADS_ADMOB_INTER2", Mp4Apps.ADS_ADMOB_INTER2);
                    Mp4Apps.ADS_ADMOB_INTER3 = FastSave.getInstance().getString("ADS_ADMOB_INTER3", Mp4Apps.ADS_ADMOB_INTER3);
                    Mp4Apps.ADS_ADMOB_INTER4 = FastSave.getInstance().getString("ADS_ADMOB_INTER4", Mp4Apps.ADS_ADMOB_INTER4);

                    FastSave.getInstance().saveString("ADS_ADMOB_NATIVE_ID1", adsData.getAdmobNative1());
                    FastSave.getInstance().saveString("ADS_ADMOB_NATIVE_ID2", adsData.getAdmobNative2());
                    FastSave.getInstance().saveString("ADS_ADMOB_NATIVE_ID3", adsData.getAdmobNative3());
                    FastSave.getInstance().saveString("ADS_ADMOB_NATIVE_ID4", adsData.getAdmobNative4());
                    Mp4Apps.ADS_ADMOB_NATIVE_ID1 = FastSave.getInstance().getString("ADS_ADMOB_NATIVE_ID1", Mp4Apps.ADS_ADMOB_NATIVE_ID1);
                    Mp4Apps.ADS_ADMOB_NATIVE_ID2 = FastSave.getInstance().getString("ADS_ADMOB_NATIVE_ID2", Mp4Apps.ADS_ADMOB_NATIVE_ID2);
                    Mp4Apps.ADS_ADMOB_NATIVE_ID3 = FastSave.getInstance().getString("ADS_ADMOB_NATIVE_ID3", Mp4Apps.ADS_ADMOB_NATIVE_ID3);
                    Mp4Apps.ADS_ADMOB_NATIVE_ID4 = FastSave.getInstance().getString("ADS_ADMOB_NATIVE_ID4", Mp4Apps.ADS_ADMOB_NATIVE_ID4);

                    // These four ids, together with ADS_ADMOB_OPEN_ID, are the five ids that
                    // showAppOpenAd rotates through.
                    FastSave.getInstance().saveString("ADS_ADMOB_OPEN_ID1", adsData.getAdmobOpenAds1());
                    FastSave.getInstance().saveString("ADS_ADMOB_OPEN_ID2", adsData.getAdmobOpenAds2());
                    FastSave.getInstance().saveString("ADS_ADMOB_OPEN_ID3", adsData.getAdmobOpenAds3());
                    FastSave.getInstance().saveString("ADS_ADMOB_OPEN_ID4", adsData.getAdmobOpenAds4());
                    Mp4Apps.ADS_ADMOB_OPEN_ID1 = FastSave.getInstance().getString("ADS_ADMOB_OPEN_ID1", Mp4Apps.ADS_ADMOB_OPEN_ID1);
                    Mp4Apps.ADS_ADMOB_OPEN_ID2 = FastSave.getInstance().getString("ADS_ADMOB_OPEN_ID2", Mp4Apps.ADS_ADMOB_OPEN_ID2);
                    Mp4Apps.ADS_ADMOB_OPEN_ID3 = FastSave.getInstance().getString("ADS_ADMOB_OPEN_ID3", Mp4Apps.ADS_ADMOB_OPEN_ID3);
                    Mp4Apps.ADS_ADMOB_OPEN_ID4 = FastSave.getInstance().getString("ADS_ADMOB_OPEN_ID4", Mp4Apps.ADS_ADMOB_OPEN_ID4);

                    FastSave.getInstance().saveString("ADS_FACEBOOK_BANNER_ID", adsData.getFbBannr());
                    Mp4Apps.ADS_FACEBOOK_BANNER_ID = FastSave.getInstance().getString("ADS_FACEBOOK_BANNER_ID", Mp4Apps.ADS_FACEBOOK_BANNER_ID);
                    FastSave.getInstance().saveString("ADS_FACEBOOK_FULLSCREEN_ID", adsData.getFbInter());
                    Mp4Apps.ADS_FACEBOOK_FULLSCREEN_ID = FastSave.getInstance().getString("ADS_FACEBOOK_FULLSCREEN_ID", Mp4Apps.ADS_FACEBOOK_FULLSCREEN_ID);
                    FastSave.getInstance().saveString("ADS_FACEBOOK_NATIVE_ID", adsData.getFbNative());
                    Mp4Apps.ADS_FACEBOOK_NATIVE_ID = FastSave.getInstance().getString("ADS_FACEBOOK_NATIVE_ID", Mp4Apps.ADS_FACEBOOK_NATIVE_ID);
                    FastSave.getInstance().saveString("ADS_FACEBOOK_NATIVE_BANNER_ID", adsData.getFbNativeBnnr());
                    Mp4Apps.ADS_FACEBOOK_NATIVE_BANNER_ID = FastSave.getInstance().getString("ADS_FACEBOOK_NATIVE_BANNER_ID", Mp4Apps.ADS_FACEBOOK_NATIVE_BANNER_ID);

                    // The list is written as JSON and read back at once; apply updates the
                    // in-memory preferences immediately, so the read sees the new value before the
                    // disk write finishes. A null list is stored as the JSON null, which loads
                    // back as an empty list.
                    saveDataCustomAds(adsData.getAdvertise_List());
                    loadDataCustomads();

                    // Every entry is copied into the one shared Mp4Apps.customAdModel, so after
                    // the loop it holds the fields of the last entry; with three entries, the
                    // third one's values remain, and an empty list leaves the model as it was.
                    for (int i = 0; i < myAppMarketingList.size(); i++) {
                        Mp4Apps.customAdModel.setAd_id(myAppMarketingList.get(i).getAd_id());
                        Mp4Apps.customAdModel.setApp_name(myAppMarketingList.get(i).getApp_name());
                        Mp4Apps.customAdModel.setApp_packageName(myAppMarketingList.get(i).getApp_packageName());
                        Mp4Apps.customAdModel.setApp_logo(myAppMarketingList.get(i).getApp_logo());
                        Mp4Apps.customAdModel.setApp_banner(myAppMarketingList.get(i).getApp_banner());
                        Mp4Apps.customAdModel.setApp_shortDecription(myAppMarketingList.get(i).getApp_shortDecription());
                        Mp4Apps.customAdModel.setApp_rating(myAppMarketingList.get(i).getApp_rating());
                        Mp4Apps.customAdModel.setApp_download(myAppMarketingList.get(i).getApp_download());
                        Mp4Apps.customAdModel.setApp_AdFormat(myAppMarketingList.get(i).getApp_AdFormat());
                        Mp4Apps.customAdModel.setApp_buttonName(myAppMarketingList.get(i).getApp_buttonName());
                    }

                    // adType decides which splash ad runs. "admob" shows an AdMob open ad, and
                    // "cust" shows the custom open ad. Both wait 4000 ms before starting, which
                    // leaves time for the AdMob setup calls just above. Any other value opens the
                    // home screen at once.
                    FastSave.getInstance().saveString("adType", adsData.getAdType());
                    Mp4Apps.adType = FastSave.getInstance().getString("adType", Mp4Apps.adType);

                    // The comparison is case-sensitive, so a value such as "AdMob" falls through
                    // to the else branch and opens the home screen.
                    if (Mp4Apps.adType.equals("admob")) {
                        new AppOpenManager(Mp4Apps.mInstance, Mp4Apps.ADS_ADMOB_OPEN_ID);
                        AdsAdmobHelper.AdmobFullAds(SplashActivity.this);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showAppOpenAd();
                            }
                        }, 4000);
                    } else if (Mp4Apps.adType.equals("cust")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCustomAppOpen();
                            }
                        }, 4000);
                    } else {
                        HomeScreen();
                    }
                } else {
                    HomeScreen();
                }
            }

            @Override
            public void onFailure(Call<AdsData> call, Throwable t) {
                // Network errors and response conversion failures end here; the app still opens
                // the home screen, and Mp4Apps keeps whatever ad settings it already held.
                Log.e("Server Error", String.valueOf(t.getMessage()));
                HomeScreen();
            }
        });
    }

    private void showCustomAppOpen() {
        // The custom open ad reports that it is done through callbackCall, which is the only path
        // from this branch to the home screen.
        CustomAdsShow.showCustomAppOpenAd(this, new CustomAdsShow.MyCallback() {
            @Override
            public void callbackCall() {
                HomeScreen();
            }
        });
    }

    public void showAppOpenAd() {
        // Cycles through the five open-ad unit ids, one per call
        AdsAdmobHelper.adLoadCountAdOpen = AdsAdmobHelper.adLoadCountAdOpen + 1;

        // Example: a counter at 0 becomes 1 and picks ADS_ADMOB_OPEN_ID; when it reaches 5 it
        // picks ADS_ADMOB_OPEN_ID4 and resets to 0, so the next call starts again at 1. The
        // counter is a static on AdsAdmobHelper, so the rotation carries across splash launches in
        // the same process.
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

        AdRequest request = new AdRequest.Builder().build();
        // A new ad is requested on every call, using the chosen id and portrait orientation; the
        // result arrives through the load callback below.
        AppOpenAd.load(SplashActivity.this, AdsAdmobHelper.openId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                SplashActivity.this.appOpenAd = appOpenAd;
                appOpenAd.show(SplashActivity.this);

                // Dismissal and a failure to show both clear the stored ad and move on to
                // HomeScreen; clicks, impressions and the shown event are only passed to the base
                // class.
                SplashActivity.this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        SplashActivity.this.appOpenAd = null;

                        HomeScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        SplashActivity.this.appOpenAd = null;

                        HomeScreen();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load skips the ad and opens the home screen at once, so a load error or
                // an empty fill does not leave the user on the splash.
                SplashActivity.this.appOpenAd = null;

                HomeScreen();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the queued runnables stops a pending fetch, offline dialog or delayed ad from
        // running after the activity is gone; requests already handed to Retrofit or the ad SDK
        // are not affected.
        handler.removeCallbacksAndMessages(null);
        splashActivity = null;
    }

    /**
     * finish takes the splash off the back stack, so pressing back in MainActivity does not return
     * here.
     */
    private void HomeScreen() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity; moving the task to the back then sends the whole
        // app behind other apps instead of revealing an earlier screen.
        super.onBackPressed();
        ExitApp();
    }

    private void ExitApp() {
        moveTaskToBack(true);
        finish();
    }

    private void loadDataCustomads() {
        // Custom ads are kept in their own preferences file under the key custAds, apart from the
        // app_name file opened in onCreate. The TypeToken keeps the element type, so Gson builds
        // CustomAdModel objects rather than generic maps.
        SharedPreferences customAds = getSharedPreferences("shared preferences", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = customAds.getString("custAds", null);
        Type type = new TypeToken<ArrayList<CustomAdModel>>() {
        }.getType();
        myAppMarketingList = gson.fromJson(json, type);

        // A missing key gives null JSON, for which Gson returns null, so the list is reset to
        // empty and the copy loop in fetchAdConfiguration runs zero times.
        if (myAppMarketingList == null) {
            myAppMarketingList = new ArrayList<>();
        }
    }

    private void saveDataCustomAds(List<CustomAdModel> list) {
        SharedPreferences customAds = getSharedPreferences("shared preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = customAds.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);

        editor.putString("custAds", json);
        // apply writes to disk in the background and does not report whether the write succeeded.
        editor.apply();
    }
}
