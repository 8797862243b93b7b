/*
 * Builds ads from the single static Mp4Apps.customAdModel. bindAd inflates a layout and fills in
 * the name, description, rating, download count, button label and logo, and the button opens the
 * advertised package's store page. The full-screen variants show that view in a non-cancelable
 * full-screen dialog and call the callback when its close view is tapped. The banner variant swaps
 * the view into a given layout. With no custom ad loaded, full-screen calls go straight to the
 * callback and the banner layout is left empty.
 */
package com.elnevex.audiodownloader.retro_web_sevice;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnevex.audiodownloader.Mp4Apps;
import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.mp3_android_util.IntentUtil;

/**
 * The app's own ads, built from Mp4Apps.customAdModel, for when adType is "cust".
 */
public class CustomAdsShow {

    public interface MyCallback {
        void callbackCall();
    }

    /**
     * Follows the same flow as showInterstitialAd and differs only in the layout and in the close
     * view, ll_continue_app.
     */
    public static void showCustomAppOpenAd(Activity activity, MyCallback callback) {
        showFullScreenAd(activity, R.layout.custom_appopen_ads, R.id.ll_continue_app, callback);
    }

    public static void showInterstitialAd(Activity activity, MyCallback callback) {
        showFullScreenAd(activity, R.layout.custom_full_ads, R.id.ImgClose, callback);
    }

    public static void showMyCustomBanner(LinearLayout layout, Activity activity) {
        // Clearing first keeps repeated calls from stacking banners and leaves no stale banner
        // when the model is empty.
        layout.removeAllViews();
        if (hasCustomAd()) {
            layout.addView(bindAd(activity, R.layout.custome_banner_ads));
        }
    }

    private static boolean hasCustomAd() {
        // Only the app name is tested, so a model with a name but no package still counts as an
        // ad.
        return Mp4Apps.customAdModel.getApp_name() != null;
    }

    private static void showFullScreenAd(Activity activity, int layoutId, int closeId, MyCallback callback) {
        // Without an ad the callback runs at once, so callers can always put their next step
        // inside it.
        if (!hasCustomAd()) {
            callback.callbackCall();
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Back cannot dismiss the dialog, so the close view is the only way out, and the callback
        // runs once for each ad shown.
        dialog.setCancelable(false);
        View view = bindAd(activity, layoutId);
        // The dialog is dismissed before the callback runs, so it does not stay on top of whatever
        // the callback opens.
        view.findViewById(closeId).setOnClickListener(v -> {
            dialog.dismiss();
            callback.callbackCall();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static View bindAd(Activity activity, int layoutId) {
        CustomAdModel ad = Mp4Apps.customAdModel;
        // Inflated with no parent, so the root's layout params are dropped and the dialog or
        // banner layout supplies its own.
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.txt_myapp_name)).setText(ad.getApp_name());
        ((TextView) view.findViewById(R.id.txt_context)).setText(ad.getApp_shortDecription());
        ((TextView) view.findViewById(R.id.txt_rate)).setText(ad.getApp_rating());
        ((TextView) view.findViewById(R.id.txt_download)).setText(ad.getApp_download());
        TextView button = view.findViewById(R.id.btn_call_to_action);
        button.setText(ad.getApp_buttonName());
        button.setOnClickListener(v -> IntentUtil.intentGooglePlay(activity, ad.getApp_packageName()));
        // Glide shows ic_music_logo while the logo loads, and the request is tied to the
        // activity's lifecycle.
        Glide.with(activity).load(ad.getApp_logo()).placeholder(R.drawable.ic_music_logo).into((ImageView) view.findViewById(R.id.iv_myapp_logo));
        return view;
    }
}
