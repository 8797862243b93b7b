// Stand-in for Google Mobile Ads (play-services-ads, not served here): no network, no real ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    private final String adUnitId;

    public LoadAdError(int code, String message, String adUnitId) {
        super(code, message);
        this.adUnitId = adUnitId;
    }

    /**
     * This stub returns a String. In Google Mobile Ads getResponseInfo() returns a ResponseInfo
     * object, which may be null.
     */
    public String getResponseInfo() {
        return "ad unit: " + adUnitId + ", " + getMessage();
    }
}
