/*
 * Retrofit endpoint that fetches the ad setup JSON as AdsData.
 */
package com.elnevex.audiodownloader.retro_web_sevice;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterfaceNew {
    @GET("bgmi.json")
    Call<AdsData> getAdTemplates();
}
