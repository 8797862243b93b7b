/*
 * Holds the ad configuration that Gson builds from the bgmi.json response returned by
 * APIInterfaceNew.getAdTemplates. Each field is bound to a JSON key through @SerializedName, so a
 * Java field name may differ from its key, and only the annotation value has to match the server.
 * Keys missing from the JSON leave fields at Java defaults: null for the strings and the list, 0
 * for the interval and false for the booleans, so readers must expect null unit ids. The accessors
 * are plain reads and writes with no checks, and Serializable lets an instance be put into an
 * Intent or Bundle.
 */
package com.elnevex.audiodownloader.retro_web_sevice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes Advertise_List, so CustomAdModel items must be
 * serializable for that to succeed.
 */
public class AdsData implements Serializable {

    /**
     * Ids for the fb-prefixed slots, kept as opaque strings and passed through unchanged.
     */
    @SerializedName("fbBannr")
    private String fbBannr;
    @SerializedName("fbInter")
    private String fbInter;
    @SerializedName("fbNative")
    private String fbNative;
    @SerializedName("fbNativeBnnr")
    private String fbNativeBnnr;
    /**
     * Base Admob unit ids, one per format; the numbered fields further down hold further ids of
     * the same four formats.
     */
    @SerializedName("AdmobBannr")
    private String AdmobBannr;
    @SerializedName("AdmobInter")
    private String AdmobInter;
    @SerializedName("AdmobNative")
    private String AdmobNative;
    @SerializedName("AdmobOpenAds")
    private String AdmobOpenAds;
    /**
     * Publisher and app ids are kept as strings exactly as the server sends them.
     */
    @SerializedName("admob_pub_id")
    private String admob_pub_id;
    @SerializedName("admob_app_id")
    private String admob_app_id;
    /**
     * Raw string from the adType key; no value is checked or restricted here.
     */
    @SerializedName("adType")
    private String adType;
    @SerializedName("app_pkg")
    private String app_pkg;
    /**
     * Built from the JSON array under Advertise_List; an empty array gives an empty list, while a
     * missing key leaves the field null.
     */
    @SerializedName("Advertise_List")
    private List<CustomAdModel> Advertise_List;
    /**
     * The JSON key is adMobTime, not the field name, so the field can be renamed freely but the
     * key cannot. A missing or null key leaves 0, and a non-numeric value makes Gson throw while
     * parsing.
     */
    @SerializedName("adMobTime")
    private int AdmobAdInterval;

    /**
     * Banner ids numbered 1 to 4, each read from its own key; any of them may be null if absent.
     */
    @SerializedName("AdmobBannr1")
    private String AdmobBannr1;
    @SerializedName("AdmobBannr2")
    private String AdmobBannr2;
    @SerializedName("AdmobBannr3")
    private String AdmobBannr3;
    @SerializedName("AdmobBannr4")
    private String AdmobBannr4;

    /**
     * Interstitial ids numbered 1 to 4, null when their keys are absent.
     */
    @SerializedName("AdmobInter1")
    private String AdmobInter1;
    @SerializedName("AdmobInter2")
    private String AdmobInter2;
    @SerializedName("AdmobInter3")
    private String AdmobInter3;
    @SerializedName("AdmobInter4")
    private String AdmobInter4;

    /**
     * Native ids numbered 1 to 4, null when their keys are absent.
     */
    @SerializedName("AdmobNative1")
    private String AdmobNative1;
    @SerializedName("AdmobNative2")
    private String AdmobNative2;
    @SerializedName("AdmobNative3")
    private String AdmobNative3;
    @SerializedName("AdmobNative4")
    private String AdmobNative4;

    /**
     * Open ad ids numbered 1 to 4, null when their keys are absent.
     */
    @SerializedName("AdmobOpenAds1")
    private String AdmobOpenAds1;
    @SerializedName("AdmobOpenAds2")
    private String AdmobOpenAds2;
    @SerializedName("AdmobOpenAds3")
    private String AdmobOpenAds3;
    @SerializedName("AdmobOpenAds4")
    private String AdmobOpenAds4;

    /**
     * Gson writes this field by reflection, so the isNewApp and setNewApp accessor names play no
     * part in parsing.
     */
    @SerializedName("isNewApp")
    private boolean isNewApp;
    /**
     * Boolean from the error key; stays false when the key is missing.
     */
    @SerializedName("error")
    private boolean error;


    public boolean isNewApp() {
        return isNewApp;
    }

    public void setNewApp(boolean newApp) {
        isNewApp = newApp;
    }

    public String getApp_pkg() {
        return app_pkg;
    }

    public void setApp_pkg(String app_pkg) {
        this.app_pkg = app_pkg;
    }

    public String getFbBannr() {
        return fbBannr;
    }

    public void setFbBannr(String fbBannr) {
        this.fbBannr = fbBannr;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBnnr() {
        return fbNativeBnnr;
    }

    public void setFbNativeBnnr(String fbNativeBnnr) {
        this.fbNativeBnnr = fbNativeBnnr;
    }

    public String getAdmobBannr() {
        return AdmobBannr;
    }

    public void setAdmobBannr(String admobBannr) {
        AdmobBannr = admobBannr;
    }

    public String getAdmobInter() {
        return AdmobInter;
    }

    public void setAdmobInter(String admobInter) {
        AdmobInter = admobInter;
    }

    public String getAdmobNative() {
        return AdmobNative;
    }

    public void setAdmobNative(String admobNative) {
        AdmobNative = admobNative;
    }

    public String getAdmobOpenAds() {
        return AdmobOpenAds;
    }

    public void setAdmobOpenAds(String admobOpenAds) {
        AdmobOpenAds = admobOpenAds;
    }

    public String getAdmob_pub_id() {
        return admob_pub_id;
    }

    public void setAdmob_pub_id(String admob_pub_id) {
        this.admob_pub_id = admob_pub_id;
    }

    public String getAdmob_app_id() {
        return admob_app_id;
    }

    public void setAdmob_app_id(String admob_app_id) {
        this.admob_app_id = admob_app_id;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Returns 0 when adMobTime was absent from the response.
     */
    public int getAdmobAdInterval() {
        return AdmobAdInterval;
    }

    public void setAdmobAdInterval(int AdmobAdInterval) {
        this.AdmobAdInterval = AdmobAdInterval;
    }

    public String getAdmobBannr1() {
        return AdmobBannr1;
    }

    public void setAdmobBannr1(String admobBannr1) {
        AdmobBannr1 = admobBannr1;
    }

    public String getAdmobBannr2() {
        return AdmobBannr2;
    }

    public void setAdmobBannr2(String admobBannr2) {
        AdmobBannr2 = admobBannr2;
    }

    public String getAdmobBannr3() {
        return AdmobBannr3;
    }

    public void setAdmobBannr3(String admobBannr3) {
        AdmobBannr3 = admobBannr3;
    }

    public String getAdmobBannr4() {
        return AdmobBannr4;
    }

    public void setAdmobBannr4(String admobBannr4) {
        AdmobBannr4 = admobBannr4;
    }

    public String getAdmobInter1() {
        return AdmobInter1;
    }

    public void setAdmobInter1(String admobInter1) {
        AdmobInter1 = admobInter1;
    }

    public String getAdmobInter2() {
        return AdmobInter2;
    }

    public void setAdmobInter2(String admobInter2) {
        AdmobInter2 = admobInter2;
    }

    public String getAdmobInter3() {
        return AdmobInter3;
    }

    public void setAdmobInter3(String admobInter3) {
        AdmobInter3 = admobInter3;
    }

    public String getAdmobInter4() {
        return AdmobInter4;
    }

    public void setAdmobInter4(String admobInter4) {
        AdmobInter4 = admobInter4;
    }

    public String getAdmobNative1() {
        return AdmobNative1;
    }

    public void setAdmobNative1(String admobNative1) {
        AdmobNative1 = admobNative1;
    }

    public String getAdmobNative2() {
        return AdmobNative2;
    }

    public void setAdmobNative2(String admobNative2) {
        AdmobNative2 = admobNative2;
    }

    public String getAdmobNative3() {
        return AdmobNative3;
    }

    public void setAdmobNative3(String admobNative3) {
        AdmobNative3 = admobNative3;
    }

    public String getAdmobNative4() {
        return AdmobNative4;
    }

    public void setAdmobNative4(String admobNative4) {
        AdmobNative4 = admobNative4;
    }

    public String getAdmobOpenAds1() {
        return AdmobOpenAds1;
    }

    public void setAdmobOpenAds1(String admobOpenAds1) {
        AdmobOpenAds1 = admobOpenAds1;
    }

    public String getAdmobOpenAds2() {
        return AdmobOpenAds2;
    }

    public void setAdmobOpenAds2(String admobOpenAds2) {
        AdmobOpenAds2 = admobOpenAds2;
    }

    public String getAdmobOpenAds3() {
        return AdmobOpenAds3;
    }

    public void setAdmobOpenAds3(String admobOpenAds3) {
        AdmobOpenAds3 = admobOpenAds3;
    }

    public String getAdmobOpenAds4() {
        return AdmobOpenAds4;
    }

    public void setAdmobOpenAds4(String admobOpenAds4) {
        AdmobOpenAds4 = admobOpenAds4;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show through this object;
     * null when the key was absent.
     */
    public List<CustomAdModel> getAdvertise_List() {
        return Advertise_List;
    }

    /**
     * Keeps the given reference as is, without copying.
     */
    public void setAdvertise_List(List<CustomAdModel> advertise_List) {
        Advertise_List = advertise_List;
    }

}
