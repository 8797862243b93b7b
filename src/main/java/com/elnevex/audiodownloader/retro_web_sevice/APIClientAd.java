package com.elnevex.audiodownloader.retro_web_sevice;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the ad configuration server. Callbacks run on the main thread.
 */
public class APIClientAd {

    /**
     * Address of the ad configuration server; runs and tests point it at the stand-in server.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Builds a new client on each call. BASE_URL is read then, so changing it affects only later
     * clients; Retrofit requires it to end with "/".
     */
    public static Retrofit getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
