/*
 * Runs the audio search screen. A query typed into the search box or picked from the history popup
 * goes through a connectivity check to SearchConnector, whose callbacks fill the shared items list
 * that the RecyclerView shows through Mp3ItemAdapter. The retry button reruns the last query
 * through the SearchInvidio task, which fetches JSON over Volley and reports through the separate
 * retryCallbacks. A row's download or play button turns the row id into a watch link and resolves
 * it to a StreamInfo on an io thread via ExtractorHelper. That result is stored in the shared
 * result field and, after an optional interstitial ad, opens either a DownloadDialog or the
 * LiveVidPlayer activity.
 */
package com.elnevex.audiodownloader.mp3Ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elnevex.audiodownloader.Mp4Apps;
import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.activity.LiveVidPlayer;
import com.elnevex.audiodownloader.activity.MenuActivity;
import com.elnevex.audiodownloader.data.Mp3SearchHistory;
import com.elnevex.audiodownloader.mp3_android_util.ConnectUtil;
import com.elnevex.audiodownloader.mp3_android_util.IntentUtil;
import com.elnevex.audiodownloader.mp3_android_util.classes.ActivityCompat;
import com.elnevex.audiodownloader.mp3_android_util.classes.ToastCompat;
import com.elnevex.audiodownloader.mp3_android_util.view.SearchEditText;
import com.elnevex.audiodownloader.mp3_android_util.view.ViewPopupMenu;
import com.elnevex.audiodownloader.mp3_android_util.view.WaitDialog;
import com.elnevex.audiodownloader.mp3_connect.AudioItem;
import com.elnevex.audiodownloader.mp3_connect.SearchConnector;
import com.elnevex.audiodownloader.retro_web_sevice.AdsAdmobHelper;
import com.elnevex.audiodownloader.retro_web_sevice.CustomAdsShow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import us.shandian.giga.download.DownloadDialog;
import us.shandian.giga.util.ExtractorHelper;
import us.shandian.giga.util.ListHelper;
import us.shandian.giga.util.StreamItemAdapter;

/**
 * Activity whose fields hold the on-screen list state (items, adapter, loadMoreItem) and also the
 * last resolved stream (result), which the download and play paths read after their asynchronous
 * lookups finish.
 */
public class Mp3SearchActivity extends ActivityCompat {

    /**
     * Set by refreshAd to the native ad container found inside a bottom sheet dialog.
     */
    LinearLayout linearAdsBannerNative;

    private static final String SIS_MAIN_DATA = "sis_main_data";
    /**
     * Static handle to the live instance, assigned in onCreate and set back to null in onDestroy,
     * so any code reading it must expect null once the screen is gone.
     */
    public static Activity setting_activity;
    /**
     * Spinner dialog shown while a stream link is being resolved and dismissed by that lookup's
     * success or error handler.
     */
    public ProgressDialog dialogLoading;

    private static final int RW_PERMISSIONS_REQUEST_CODE = 2135;
    private ImageView btnSettings;
    private LinearLayout layTitle;
    private ImageView btnSearch;
    private LinearLayout laySearch;
    private LinearLayout layButtons;
    private ImageView btnHistory;
    private SearchEditText edtSearch;
    private boolean isSearchOpen;
    private LinearLayoutManager layoutManager;
    private RecyclerView recView;
    /**
     * Backing list shared by the adapter and every callback; it may end with loadMoreItem, which
     * is appended whenever searchConnector.canLoadMore() is true.
     */
    private ArrayList<AudioItem> items;
    private Mp3ItemAdapter adapter;
    private TextView txtRecHolder;
    private ViewPopupMenu popupMenuHistory;
    private Mp3SearchHistory mp3SearchHistory;
    private SharedPreferences preferences;
    /**
     * Single marker instance appended after the results when more pages exist and removed by
     * identity in onNoMoreResults; the bind listener renders any row whose id is null as the
     * load-more footer.
     */
    public AudioItem loadMoreItem;
    Button retryBtn;
    /**
     * Last submitted query, kept so the retry button can rerun it.
     */
    String main_search_str;
    /**
     * Adapter position of the last download tap, or -1; onRequestPermissionsResult reruns
     * downloadFile for it once access is granted.
     */
    private int requestRWDownloadIndex;
    private SearchConnector searchConnector;
    private WaitDialog waitDialog;
    /**
     * Holds every stream lookup subscription so onDestroy can drop them all in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ImageView btnPlayer;


    /**
     * Query most recently sent to searchConnector; retry_search leaves it unchanged.
     */
    private String currentSearch;

    /**
     * Reports whether an active network is connected or connecting. With no active network
     * getActiveNetworkInfo returns null, the call on it throws, and the catch turns that into
     * false.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ignored) {
            return false;
        }
    }
    /**
     * Fills the linearAdsz container with a banner chosen by Mp4Apps.adType: "admob" uses
     * AdsAdmobHelper, "cust" uses CustomAdsShow, and any other value leaves the container
     * untouched.
     */
    private void showBannerAd() {

        LinearLayout bannerLayout = findViewById(R.id.linearAdsz);
        if (Mp4Apps.adType.equals("admob")) {
            AdsAdmobHelper.addBannerAds(bannerLayout, this);

        } else if (Mp4Apps.adType.equals("cust")) {
            CustomAdsShow.showMyCustomBanner(bannerLayout, this);
        }


    }

    /**
     * Wires the whole screen: views, the result list and adapter, search history, the
     * SearchConnector with its callbacks, the retry callbacks, and the listeners for search,
     * history, settings and row buttons. Every callback body is posted with runOnUiThreadCompat
     * because it touches views and the items list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mp3);

        // Static reference to the current instance, so other classes can reach it; cleared in
        // onDestroy.
        setting_activity = this;

        // The loading dialog is built once here and reused by every download and play lookup;
        // touching outside it does not dismiss it, so it stays up until a lookup handler closes
        // it.
        dialogLoading = new ProgressDialog(this);
        dialogLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogLoading.setIndeterminate(true);
        dialogLoading.setCanceledOnTouchOutside(false);
        dialogLoading.dismiss();

        retryBtn = findViewById(R.id.btn_retry);

        edtSearch = findViewById(R.id.edtSearch);
        btnSearch = findViewById(R.id.btnSearch);
        btnHistory = findViewById(R.id.btnHistory);
        layButtons = findViewById(R.id.layButtons);
        laySearch = findViewById(R.id.laySearch);
        layTitle = findViewById(R.id.layTitle);

        btnPlayer = findViewById(R.id.btnPlayer);
        txtRecHolder = findViewById(R.id.txtRecHolder);
        waitDialog = new WaitDialog(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        recView = findViewById(R.id.recView);
        items = new ArrayList<>();
        adapter = new Mp3ItemAdapter(this, items);
        btnSettings = findViewById(R.id.btnSettings);
        // Created once so the same instance can be added and later removed by identity.
        loadMoreItem = new AudioItem();
        // -1 means no download is waiting on a permission answer.
        requestRWDownloadIndex = -1;


        // History is read from storage here and written back in onStop.
        mp3SearchHistory = new Mp3SearchHistory(50);
        mp3SearchHistory.loadHistory(getApplicationContext());

        // SearchConnector runs searches in the layout's webView and reports through the callbacks
        // below; the trailing lambda handles a failure to set the connector up.
        searchConnector = new SearchConnector(findViewById(R.id.webView), new SearchConnector.Callbacks() {
            @Override
            public void onSearchComplete(ArrayList<AudioItem> results) {
                // A new result set replaces the list from the top: scroll to position 0, swap in
                // the results, append the load-more marker if another page exists, then hide the
                // placeholder text and the retry button.
                runOnUiThreadCompat(() -> {
                    recView.scrollToPosition(0);
                    items.clear();
                    items.addAll(results);
                    if (searchConnector.canLoadMore()) {
                        items.add(loadMoreItem);
                    }
                    adapter.notifyDataSetChanged();

                    txtRecHolder.setVisibility(View.GONE);
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onSearchError() {
                runOnUiThreadCompat(() -> {

                    // The placeholder text only replaces an empty list; if earlier results are
                    // still shown they stay, and just the toast and the retry button report the
                    // error.
                    if (items.size() == 0) {
                        txtRecHolder.setText(getString(R.string.an_error_occurred_try_again));
                        txtRecHolder.setVisibility(View.VISIBLE);
                        retryBtn.setVisibility(View.VISIBLE);
                    }
                    waitDialog.dismiss();
                    retryBtn.setVisibility(View.VISIBLE);
                    ToastCompat.showText(getApplicationContext(), getString(R.string.an_error_occurred_try_again), Toast.LENGTH_LONG);
                });
            }

            @Override
            public void onNoResultsFound() {
                runOnUiThreadCompat(() -> {

                    // Same rule as onSearchError: the no-results text appears only over an empty
                    // list, while the toast and retry button appear in every case.
                    if (items.size() == 0) {
                        txtRecHolder.setText(getString(R.string.no_results_found));
                        txtRecHolder.setVisibility(View.VISIBLE);
                        retryBtn.setVisibility(View.VISIBLE);
                    }
                    waitDialog.dismiss();
                    ToastCompat.showText(getApplicationContext(), getString(R.string.no_results_found), Toast.LENGTH_LONG);
                    retryBtn.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onLoadMoreComplete(ArrayList<AudioItem> results) {
                // The list is rebuilt from results alone, and the marker goes back at the end only
                // if canLoadMore is still true; for example, 20 results with another page
                // available give 21 rows, the last one being the footer.
                runOnUiThreadCompat(() -> {
                    items.clear();
                    items.remove(loadMoreItem);
                    items.addAll(results);
                    if (searchConnector.canLoadMore()) {
                        items.add(loadMoreItem);
                    }
                    adapter.notifyDataSetChanged();
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onLoadMoreError() {
                runOnUiThreadCompat(
                        () -> {
                            waitDialog.dismiss();
                            ToastCompat.showText(getApplicationContext(), getString(R.string.an_error_occurred_try_again), Toast.LENGTH_LONG);

                            if (retryBtn.getVisibility() == View.VISIBLE) {
                                retryBtn.setVisibility(View.GONE);
                            }
                        }
                );
            }

            @Override
            public void onNoMoreResults() {
                // With no further pages the footer row is removed, leaving only song rows.
                runOnUiThreadCompat(() -> {
                    items.remove(loadMoreItem);
                    adapter.notifyDataSetChanged();
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                    ToastCompat.showText(getApplicationContext(), getString(R.string.no_more_results), Toast.LENGTH_LONG);
                });
            }
        }, (e) -> {
            // Any setup failure closes the screen via finish. A message that mentions WebView in
            // either spelling is treated as a WebView initialisation error, and the user is first
            // sent to the store listing for the package named by webview_package_name.
            Log.e(SearchConnector.class.getName(), Log.getStackTraceString(e));
            if (String.valueOf(e.getMessage()).contains("WebView") || (String.valueOf(e.getMessage()).contains("webview"))) {
                ToastCompat.showText(getApplicationContext(), getString(R.string.webview_init_error), Toast.LENGTH_LONG);
                IntentUtil.intentGooglePlay(getApplicationContext(), getString(R.string.webview_package_name));
            } else {
                // A toast needs a text, so an exception without a message shows the general error.
                ToastCompat.showText(getApplicationContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : getString(R.string.an_error_occurred_try_again), Toast.LENGTH_LONG);
            }
            finish();
        });



        // Second set of callbacks, used only by the retry search through SearchInvidio.
        retryCallbacks = new SearchConnector.Callbacks2() {
            @Override
            public void onSearchComplete(ArrayList<AudioItem> results) {
                // Unlike the main callbacks, a retry result set never gets the load-more marker,
                // so no footer row appears for it.
                runOnUiThreadCompat(() -> {
                    recView.scrollToPosition(0);
                    items.clear();
                    items.addAll(results);
                    adapter.notifyDataSetChanged();
                    txtRecHolder.setVisibility(View.GONE);
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onSearchError() {
                runOnUiThreadCompat(() -> {

                    if (items.size() == 0) {
                        txtRecHolder.setText(getString(R.string.an_error_occurred_try_again));
                        txtRecHolder.setVisibility(View.VISIBLE);
                        retryBtn.setVisibility(View.VISIBLE);
                    }
                    waitDialog.dismiss();
                    retryBtn.setVisibility(View.VISIBLE);
                    ToastCompat.showText(getApplicationContext(), getString(R.string.an_error_occurred_try_again), Toast.LENGTH_LONG);
                });
            }

            @Override
            public void onNoResultsFound() {
                runOnUiThreadCompat(() -> {

                    if (items.size() == 0) {
                        txtRecHolder.setText(getString(R.string.no_results_found));
                        txtRecHolder.setVisibility(View.VISIBLE);
                        retryBtn.setVisibility(View.VISIBLE);
                    }
                    waitDialog.dismiss();
                    ToastCompat.showText(getApplicationContext(), getString(R.string.no_results_found), Toast.LENGTH_LONG);
                    retryBtn.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onLoadMoreComplete(ArrayList<AudioItem> results) {
                // Here results are appended to the rows already shown instead of replacing them.
                runOnUiThreadCompat(() -> {
                    items.addAll(results);

                    adapter.notifyDataSetChanged();
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onLoadMoreError() {
                runOnUiThreadCompat(
                        () -> {
                            waitDialog.dismiss();
                            ToastCompat.showText(getApplicationContext(), getString(R.string.an_error_occurred_try_again), Toast.LENGTH_LONG);

                            if (retryBtn.getVisibility() == View.VISIBLE) {
                                retryBtn.setVisibility(View.GONE);
                            }
                        }
                );
            }

            @Override
            public void onNoMoreResults() {
                runOnUiThreadCompat(() -> {
                    // The list is left as it is here, since retry results carry no footer row to
                    // remove.
                    waitDialog.dismiss();
                    if (retryBtn.getVisibility() == View.VISIBLE) {
                        retryBtn.setVisibility(View.GONE);
                    }
                    ToastCompat.showText(getApplicationContext(), getString(R.string.no_more_results), Toast.LENGTH_LONG);
                });
            }
        };
        // Hides itself before rerunning main_search_str through the retry path; the callbacks show
        // it again on an error or an empty result.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryBtn.setVisibility(View.GONE);
                retry_search(main_search_str);
            }
        });

        // Binds each row: a row with a null id becomes the load-more footer, and every other row
        // shows its song layout. Click handlers read the holder's absolute position at click time
        // rather than the bound pos, so they still reach the right item if rows moved after
        // binding.
        adapter.setOnBindViewHolderListener((vh, pos) -> {
            if (items.get(vh.getAbsoluteAdapterPosition()).getId() == null) {
                vh.layItem.setVisibility(View.GONE);
                vh.layLoadMore.setVisibility(View.VISIBLE);
                vh.txtLoadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer ignores taps once canLoadMore is false; otherwise the wait
                        // dialog stays up until a load-more callback dismisses it.
                        if (searchConnector.canLoadMore()) {
                            waitDialog.show();
                            searchConnector.loadMore();
                        }
                    }
                });
            } else {
                vh.layItem.setVisibility(View.VISIBLE);
                vh.layLoadMore.setVisibility(View.GONE);
            }
            vh.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is recorded after the call so a later permission grant can repeat
                    // this download; downloadFile itself ignores footer rows and out-of-range
                    // positions.
                    downloadFile(vh.getAbsoluteAdapterPosition());
                    requestRWDownloadIndex = vh.getAbsoluteAdapterPosition();
                }
            });
            vh.txtName.setText(items.get(pos).getTitle());
            vh.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadPlayFile(vh.getAbsoluteAdapterPosition());
                }
            });

            // Glide loads the item's getPath() value into the row thumbnail each time the row
            // binds.
            Glide.with(this)
                    .load(items.get(pos).getPath())
                    .into(vh.thumbImg);

        });




        // Vertical list with divider lines and default change animations.
        layoutManager = new LinearLayoutManager(this);
        recView.setLayoutManager(layoutManager);
        recView.setItemAnimator(new DefaultItemAnimator());
        recView.addItemDecoration(new DividerItemDecoration(recView.getContext(), DividerItemDecoration.VERTICAL));
        recView.setAdapter(adapter);



        edtSearch.getEditText().setHint(getString(R.string.keywords));
        edtSearch.setOnQueryTextListener(new SearchEditText.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String s) {
            }
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submission returns false and starts nothing. A non-empty one starts the
                // search, records the query for the retry button and adds it to history.
                if (query.length() > 0) {
                    search(query);
                    main_search_str = query;
                    mp3SearchHistory.search(query);
                    return true;
                }
                return false;
            }
        });

        btnSearch.setOnClickListener(v -> openSearchView());
        btnSettings.setOnClickListener(v -> startActivity(new Intent(this, MenuActivity.class)));

        // The history popup is refilled from mp3SearchHistory each time it opens; when history is
        // empty the listener shows a toast and returns false.
        popupMenuHistory = new ViewPopupMenu(this, btnHistory);
        popupMenuHistory.setOnShowPopupMenuListener((viewPopupMenu) -> {
            List<String> list = mp3SearchHistory.getHistory(this);
            if (list.size() > 0) {
                viewPopupMenu.getMenu().clear();
                for (int i = 0; i < list.size(); i++) {
                    viewPopupMenu.getMenu().add(list.get(i));
                }
                return true;
            } else {
                ToastCompat.showText(getApplicationContext(), getString(R.string.no_search_history_available), Toast.LENGTH_SHORT);
                return false;
            }
        });
        // Picking an entry puts it in the search box and runs it exactly like a typed query,
        // including the history and retry bookkeeping.
        popupMenuHistory.setOnMenuItemClickListener((item) -> {


            String text = String.valueOf(item.getTitle());
            edtSearch.getEditText().setText(text);
            search(text);
            main_search_str = text;
            mp3SearchHistory.search(text);

            return true;
        });
    }

    /**
     * Shows the wait dialog, checks connectivity through ConnectUtil with the argument 10000, then
     * on the UI thread either starts the connector search and clears the list, or dismisses the
     * dialog and shows a toast. On success the wait dialog stays open until a SearchConnector
     * callback dismisses it.
     */
    private void search(String query) {
        waitDialog.show();
        ConnectUtil.checkInternetConnection(10000, (isConnected) -> {
            runOnUiThreadCompat(() -> {
                if (isConnected) {
                    searchConnector.search(query);
                    currentSearch = query;
                    items.clear();
                    adapter.notifyDataSetChanged();
                    txtRecHolder.setVisibility(View.GONE);
                    closeSearchView();
                } else {
                    waitDialog.dismiss();
                    ToastCompat.showText(getApplicationContext(), getString(R.string.unable_to_connect_internet), Toast.LENGTH_LONG);
                }
            });
        });
    }



    /**
     * Returns without action for positions outside items and for rows without a title or id, such
     * as the footer. Otherwise it appends the id to a decoded link prefix and hands the full link
     * to downloadYoutube.
     */
    private void downloadFile(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        String songName = items.get(position).getTitle();
        String songID = items.get(position).getId();

        if (songName == null || songID == null) {
            return;
        }

        String url = null;
        try {
            url = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        url = (url + songID);
        downloadYoutube(url);

    }



    /**
     * Normalises the link to a single-video form, then resolves it on an io thread, and the
     * StreamInfo or the error comes back on the main thread. Example: a link containing
     * "?list=L&v=abc&t=9" takes the text after the first "&v=", which is "abc&t=9", cuts it at
     * "&", and becomes the prefix plus "abc". A link with "?v=abc&t=9" and no "?list" keeps
     * everything before the first "&", so it ends in "?v=abc".
     */
    public void downloadYoutube(String link) {

        dialogLoading.setMessage("please wait..");
        dialogLoading.show();

        if (link.contains("?list")) {

            if (link.contains("&v=")) {
                String id = link.split("&v=")[1];
                String url = null;
                try {
                    url = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (id.contains("&")) {
                    link = url + id.split("&")[0];
                } else {
                    link = url + id;
                }
            }

        } else if (link.contains("?v=")) {
            link = link.split("&")[0];
        }

        // Added to disposables so onDestroy cancels the lookup; any exception thrown inside either
        // handler is caught and printed there.
        disposables.add(ExtractorHelper.getStreamInfo(0, link, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamInfo -> {
                    try {
                        downloadYoutube(streamInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    try {
                        downloadYoutubeError(e);
                        Log.e("Error", "Error is :", e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }));
    }
    /**
     * Opens the download dialog for the last resolved result and does nothing while result is
     * null. The video list passed to the dialog merges the regular and video-only streams sorted
     * by ListHelper, and the audio streams are passed in their original order.
     */
    public void showDirectDialogDownload() {

        if (result != null) {

            List<VideoStream> streamListVideo = result.getVideoStreams();
            List<AudioStream> streamListAudio = result.getAudioStreams();
            List<VideoStream> videoOnlyStreamListVideo = result.getVideoOnlyStreams();
            List<VideoStream> sortedVideoStreams = ListHelper.getSortedStreamVideosList(this, streamListVideo, videoOnlyStreamListVideo, false);
            // The default resolution index refers to sortedVideoStreams, which is the list
            // handed to the dialog.
            int defaultResolutionIndex = ListHelper.getDefaultResolutionIndex(this, sortedVideoStreams);

            FragmentManager fm = getSupportFragmentManager();
            DownloadDialog downloadDialog = DownloadDialog.newInstance(result);
            downloadDialog.setVideoStreams(sortedVideoStreams);
            downloadDialog.setAudioStreams(streamListAudio);
            downloadDialog.setSelectedVideoStream(defaultResolutionIndex);
            downloadDialog.show(fm, "downloadDialog");

            fm.beginTransaction().commitAllowingStateLoss();

        }


    }



    /**
     * Stores the lookup result in result, which showDirectDialogDownload reads later, and closes
     * the loading dialog only if the activity is not already destroyed.
     */
    public void downloadYoutube(StreamInfo streamInfo) throws Exception {
        result = streamInfo;
        if (!isDestroyed()) {
            dialogLoading.dismiss();
        }

        // The download dialog opens from the ad callback; if adType is neither "admob" nor "cust",
        // it opens at once.
        if (Mp4Apps.adType.equals("admob")) {
            AdsAdmobHelper.showAds(this, value -> {
                showDirectDialogDownload();
            });
        } else if (Mp4Apps.adType.equals("cust")) {
            CustomAdsShow.showInterstitialAd(this, new CustomAdsShow.MyCallback() {
                @Override
                public void callbackCall() {
                    showDirectDialogDownload();
                }
            });
        } else {
            showDirectDialogDownload();
        }

    }


    /**
     * Shared error handler for both download and play lookups: closes the loading dialog if the
     * activity still exists and shows the link_error toast.
     */
    public void downloadYoutubeError(Throwable error) throws Exception {
        Log.d("adsdk", "errror");
        if (!isDestroyed()) {
            dialogLoading.dismiss();
        }
        Toast.makeText(this, R.string.link_error, Toast.LENGTH_SHORT).show();

    }


    /**
     * Same guards and link building as downloadFile, but the link goes to downloadPlayYoutube,
     * which ends in the player instead of the download dialog.
     */
    private void downloadPlayFile(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        String songName = items.get(position).getTitle();
        String songID = items.get(position).getId();

        if (songName == null || songID == null) {
            return;
        }

        String url = null;
        try {
            url = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        url = (url + songID);
        downloadPlayYoutube(url);

    }


    /**
     * Same link normalisation and lookup as downloadYoutube(String); only the success handler
     * differs, calling downloadPlayYoutube(StreamInfo).
     */
    public void downloadPlayYoutube(String link) {

        dialogLoading.setMessage("please wait..");
        dialogLoading.show();

        if (link.contains("?list")) {

            if (link.contains("&v=")) {
                String id = link.split("&v=")[1];
                String url = null;
                try {
                    url = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (id.contains("&")) {
                    link = url + id.split("&")[0];
                } else {
                    link = url + id;
                }
            }

        } else if (link.contains("?v=")) {
            link = link.split("&")[0];
        }

        disposables.add(ExtractorHelper.getStreamInfo(0, link, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamInfo -> {
                    try {
                        downloadPlayYoutube(streamInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    try {
                        downloadYoutubeError(e);
                        Log.e("Error", "Error is :", e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }));
    }

    /**
     * Also overwrites result, so whichever lookup finished last decides what the download or play
     * step shows.
     */
    public void downloadPlayYoutube(StreamInfo streamInfo) throws Exception {
        result = streamInfo;
        if (!isDestroyed()) {
            dialogLoading.dismiss();
        }

        // As with downloading, playback starts from the ad callback, or at once for another adType.
        if (Mp4Apps.adType.equals("admob")) {
            AdsAdmobHelper.showAds(this, value -> {
                showDirectDialogDownloadPlay();
            });
        } else if (Mp4Apps.adType.equals("cust")) {
            CustomAdsShow.showInterstitialAd(this, new CustomAdsShow.MyCallback() {
                @Override
                public void callbackCall() {
                    showDirectDialogDownloadPlay();
                }
            });
        } else {
            showDirectDialogDownloadPlay();
        }

    }


    /**
     * Last StreamInfo delivered by any lookup; the download, play and thumbnail paths write it,
     * and the two show methods read it.
     */
    protected StreamInfo result;

    /**
     * Starts as an empty wrapper and is replaced through setVideoStreams.
     */
    StreamItemAdapter.StreamSizeWrapper<VideoStream> wrappedVideoStreams = StreamItemAdapter.StreamSizeWrapper.empty();

    /**
     * Wraps the plain list together with this activity as context before storing it.
     */
    public void setVideoStreams(List<VideoStream> videoStreams) {
        setVideoStreams(new StreamItemAdapter.StreamSizeWrapper<>(videoStreams, this));
    }

    public void setVideoStreams(
            StreamItemAdapter.StreamSizeWrapper<VideoStream> streams) {
        wrappedVideoStreams = streams;
    }

    /**
     * Plays the default-resolution stream in LiveVidPlayer, passing its URL as the videoUrl extra.
     * Only result.getVideoStreams() are sorted, since null is passed for video-only streams. When
     * the index is -1, a toast with the literal text video_streams_empty is shown instead.
     */
    public void showDirectDialogDownloadPlay() {

        if (result != null) {

            List<VideoStream> videoStreamsList = ListHelper.getSortedStreamVideosList(this, result.getVideoStreams(), null, false);
            int defaultResolutionIndex = ListHelper.getDefaultResolutionIndex(this, videoStreamsList);

            if (defaultResolutionIndex != -1) {
                VideoStream videoStream = videoStreamsList.get(defaultResolutionIndex);

                try {
                    Intent intent = new Intent(this, LiveVidPlayer.class);
                    intent.putExtra("videoUrl", String.valueOf(videoStream.getUrl()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "video_streams_empty", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Builds the same watch link as downloadFile and resolves its StreamInfo. It then loads the
     * thumbnail into imageView at 70 by 65, with loader_picaso shown while loading and
     * ic_music_logo on failure. Lookup errors are only logged, so the view keeps whatever it
     * already showed.
     */
    private void loadThumbYt(ImageView imageView, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        String songName = items.get(position).getTitle();
        String songID = items.get(position).getId();

        if (songName == null || songID == null) {
            return;
        }

        String url = null;
        try {
            url = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        url = (url + songID);
        if (url.contains("?list")) {

            if (url.contains("&v=")) {
                String id = url.split("&v=")[1];
                String url_site = null;
                try {
                    url_site = new String(Base64.decode("aHR0cHM6Ly9tLnlvdXR1YmUuY29tL3dhdGNoP3Y9", Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (id.contains("&")) {
                    url = url_site + id.split("&")[0];
                } else {
                    url = url_site + id;
                }
            }

        } else if (url.contains("?v=")) {
            url = url.split("&")[0];
        }

        disposables.add(ExtractorHelper.getStreamInfo(0, url, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamInfo -> {
                    try {
                        // This assignment replaces result, the same field the download and play
                        // steps read.
                        result = streamInfo;
                        Glide.with(Mp3SearchActivity.this)
                                .load(result.getThumbnailUrl())
                                .override(70, 65)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .dontAnimate()
                                .placeholder(R.drawable.loader_picaso)
                                .error(R.drawable.ic_music_logo)
                                .into(imageView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    try {
                        Log.e("Error", "Error is :", e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }));

    }

    /**
     * Shows the bottom sheet's ad_layout only while a network is reachable and keeps its
     * linearAdsNative container in linearAdsBannerNative. The try also covers a missing ad_layout,
     * since findViewById can return null and the visibility call would then throw.
     */
    private void refreshAd(BottomSheetDialog bottomSheetDialog) {

        RelativeLayout layAd = bottomSheetDialog.findViewById(R.id.ad_layout);
        try {
            if (isOnline()) {
                layAd.setVisibility(View.VISIBLE);

            } else {
                layAd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        linearAdsBannerNative = bottomSheetDialog.findViewById(R.id.linearAdsNative);

    }

    /**
     * Restores the title bar and buttons and hides the search row; isSearchOpen mirrors this
     * state, while onBackPressed checks laySearch visibility directly.
     */
    private void closeSearchView() {
        edtSearch.close();
        layTitle.setVisibility(View.VISIBLE);
        layButtons.setVisibility(View.VISIBLE);
        laySearch.setVisibility(View.GONE);
        isSearchOpen = false;
    }

    /**
     * Moves the cursor to the end of any text left in the box so typing continues from there.
     */
    private void openSearchView() {
        layTitle.setVisibility(View.GONE);
        layButtons.setVisibility(View.GONE);
        laySearch.setVisibility(View.VISIBLE);
        edtSearch.open();
        edtSearch.getEditText().setSelection(edtSearch.getEditText().getText().length());
        isSearchOpen = true;
    }

    /**
     * Back first closes an open search row; only when that row is already hidden does back finish
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (laySearch.getVisibility() == View.VISIBLE) {
            closeSearchView();
        } else {
            backScreen();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lookups still running are dropped, so their handlers never reach a closed screen.
        disposables.clear();
        setting_activity = null;
    }

    /**
     * History is written each time the screen stops, pairing with the load in onCreate.
     */
    @Override
    public void onStop() {
        super.onStop();
        mp3SearchHistory.saveHistory(getApplicationContext());
    }

    /**
     * The hardware menu key opens MenuActivity, the same screen as the settings button.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                startActivity(new Intent(this, MenuActivity.class));
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * When the RW request is granted, the download at requestRWDownloadIndex is repeated if that
     * index is still within items; any other answer resets the index to -1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RW_PERMISSIONS_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestRWDownloadIndex >= 0 && requestRWDownloadIndex < items.size()) {
                downloadFile(requestRWDownloadIndex);
            }
        } else {
            requestRWDownloadIndex = -1;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @Override
    public void onPostResume() {
        super.onPostResume();
    }


    /**
     * The banner is only requested while a network is reachable, and any exception from the ad
     * code is caught so it cannot interrupt resuming; fullscreen mode is reapplied on every
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isOnline()) {
            try {
                showBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Mp4Apps.goFullscreen(this);
    }
    /**
     * Callbacks for retry searches, created in onCreate and passed to each SearchInvidio task.
     */
    SearchConnector.Callbacks2 retryCallbacks;


    /**
     * Same as search, but the query goes through SearchInvidio and the Callbacks2 handlers, and
     * currentSearch is not updated.
     */
    private void retry_search(String query) {
        waitDialog.show();
        ConnectUtil.checkInternetConnection(10000, (isConnected) -> {
            runOnUiThreadCompat(() -> {
                if (isConnected) {
                    tryagain_search(query);
                    // The task's results reach the UI thread only through later posted messages,
                    // so they land after this clear and are not wiped by it.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    txtRecHolder.setVisibility(View.GONE);
                    closeSearchView();
                } else {
                    waitDialog.dismiss();
                    ToastCompat.showText(getApplicationContext(), getString(R.string.unable_to_connect_internet), Toast.LENGTH_LONG);
                }
            });
        });
    }





    /**
     * Runs a fresh SearchInvidio task each time, because an AsyncTask instance can be executed
     * only once.
     */
    private void tryagain_search(String query) {

        new SearchInvidio(retryCallbacks).execute(query, "1");

    }

    /**
     * AsyncTask that only builds and enqueues a Volley GET for the query; parsing and the
     * callbacks happen in the Volley listeners, not in onPostExecute.
     */
    private class SearchInvidio extends
            AsyncTask<String, Void, String> {

        SearchConnector.Callbacks2 callbacks;
        public SearchInvidio(SearchConnector.Callbacks2 callbacks) {
            this.callbacks = callbacks;
        }

        final StringBuilder builder = new StringBuilder();

        @Override
        public String doInBackground(String... query) {

           // The query is percent-encoded with Uri.encode before it goes into the query string, so
           // spaces or "&" in it cannot split the URL.
           String url_str = "https://groundctrl.azurewebsites.net/api/serv?name=youtubesearch&query="+Uri.encode(query[0])+
                    "&pageToken=&language=en&country=US&playcount=1&stepcount=0&appid=YOUR_APP_ID&installid=YOUR_INSTALL_ID&deviceid=YOUR_DEVICE_ID&sdkVersion=0&installduration=0.0117829976851852&key=&version=1";

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url_str,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Each entry of the response's items array becomes an AudioItem built
                            // from the id, the title and a thumbnail address made of a decoded
                            // prefix, the id and "mqdefault.jpg". An empty array is reported as
                            // onSearchError, not onNoResultsFound.
                            ArrayList<AudioItem> results = new ArrayList<>();
                            Log.d("str", ">>" + response);

                            try {
                                JSONArray songArray = new JSONObject(response).getJSONArray("items");
                                for (int i = 0; i < songArray.length(); i++){
                                    JSONObject item = songArray.getJSONObject(i);
                                    // id and title are the "videoId" of "id" and the "title" of
                                    // "snippet"; a missing field is a JSONException, reported as a
                                    // search error.
                                    String id = item.getJSONObject("id").getString("videoId");
                                    String title = item.getJSONObject("snippet").getString("title");
                                    String url = new String(Base64.decode("aHR0cHM6Ly9pLnl0aW1nLmNvbS92aS8=", Base64.DEFAULT), "UTF-8");
                                    url = (url + id + "/" + "mqdefault.jpg");
                                    results.add(new AudioItem(id, title, url));

                                   }
                                if (results.size() == 0) {
                                    callbacks.onSearchError();
                                } else {
                                    callbacks.onSearchComplete(results);
                                }

                            } catch (JSONException ignored) {
                                callbacks.onSearchError();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures reported by Volley end in the same onSearchError as
                    // a parse failure.
                    callbacks.onSearchError();
                }
            });

            // A new Volley queue is built for every retry and stopped once its request is done,
            // and the request runs on Volley's own threads, so this background method returns
            // before any response arrives.
            RequestQueue requestQueue = Volley.newRequestQueue(Mp3SearchActivity.this);
            requestQueue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) requestQueue.stop();
            });
            requestQueue.add(stringRequest);

            // The returned URL only reaches onPostExecute, which does nothing with it beyond the
            // superclass call.
            return url_str;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result1) {
            super.onPostExecute(result1);

        }

    }

    /**
     * Leaving the screen simply finishes the activity.
     */
    private void backScreen() {
        finish();
    }
}
