/*
 * Holds process-wide state in static fields. onCreate records the running instance and initialises
 * FastSave, after which getContext can return the application context from anywhere. The ad
 * settings start as empty strings, with adType set to "admob" and customAdModel set to a blank
 * model, and any code reading them sees these values until something assigns new ones.
 * goFullscreen is a helper that any activity can call on its own window.
 */
package com.elnevex.audiodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.elnevex.audiodownloader.retro_web_sevice.CustomAdModel;

/**
 * The application: holds the ad configuration that SplashActivity reads from the server.
 */
public class Mp4Apps extends Application {

    /**
     * Set in onCreate. getContext dereferences it, so calling getContext before the application's
     * onCreate has run throws NullPointerException.
     */
    public static Mp4Apps mInstance;
    public static String appName;

    public static boolean is_new_app = false;
    public static boolean alltime = false;
    public static String new_app_pkg = "";

    public static String adType = "admob";
    /**
     * Starts with every field null. CustomAdsShow treats a null app name as having no custom ad,
     * so with this default no custom ad is shown.
     */
    public static CustomAdModel customAdModel = new CustomAdModel();

    public static String ADMOB_PUBLISHER_ID = "";
    public static String ADMOB_APP_ID = "";
    public static int ADS_ADMOB_TIME_INTERVAL = 0;

    public static String ADS_ADMOB_BANNER_ID = "";
    public static String ADS_ADMOB_FULLSCREEN_ID = "";
    public static String ADS_ADMOB_NATIVE_ID = "";
    public static String ADS_ADMOB_OPEN_ID = "";

    public static String ADS_ADMOB_BANNER1 = "";
    public static String ADS_ADMOB_BANNER2 = "";
    public static String ADS_ADMOB_BANNER3 = "";
    public static String ADS_ADMOB_BANNER4 = "";
    public static String ADS_ADMOB_INTER1 = "";
    public static String ADS_ADMOB_INTER2 = "";
    public static String ADS_ADMOB_INTER3 = "";
    public static String ADS_ADMOB_INTER4 = "";
    public static String ADS_ADMOB_NATIVE_ID1 = "";
    public static String ADS_ADMOB_NATIVE_ID2 = "";
    public static String ADS_ADMOB_NATIVE_ID3 = "";
    public static String ADS_ADMOB_NATIVE_ID4 = "";
    public static String ADS_ADMOB_OPEN_ID1 = "";
    public static String ADS_ADMOB_OPEN_ID2 = "";
    public static String ADS_ADMOB_OPEN_ID3 = "";
    public static String ADS_ADMOB_OPEN_ID4 = "";

    public static String ADS_FACEBOOK_BANNER_ID = "";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";
    public static String ADS_FACEBOOK_NATIVE_ID = "";
    public static String ADS_FACEBOOK_NATIVE_BANNER_ID = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // FastSave gets the application context rather than an activity, so it is not tied to the
        // lifetime of any one screen.
        FastSave.init(getApplicationContext());
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    public static void goFullscreen(Activity activity) {
        // Passing FLAG_FULLSCREEN as both the value and the mask sets only that flag and leaves
        // the window's other flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
