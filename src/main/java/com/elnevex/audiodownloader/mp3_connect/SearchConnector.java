/*
 * Runs a paged search against a remote JSON service. search resets the state and fetches the first
 * page, loadMore fetches the page named by the token the previous fetch stored, and canLoadMore
 * reports whether such a token exists. Each fetch runs on a new thread, sends the user agent read
 * once from the WebView, parses the results into AudioItem objects and updates nextPageToken as a
 * side effect. The items list grows across pages, and each success callback receives a fresh copy
 * of the whole list rather than just the new page.
 */
package com.elnevex.audiodownloader.mp3_connect;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Pages through the search API on background threads; callbacks come from those threads. */
public class SearchConnector {

    /**
     * Implementers that touch views must post to the main thread first.
     */
    public interface Callbacks {
        void onSearchComplete(ArrayList<AudioItem> items);

        void onSearchError();

        void onNoResultsFound();

        void onLoadMoreComplete(ArrayList<AudioItem> items);

        void onLoadMoreError();

        void onNoMoreResults();
    }

    /**
     * Adds no methods, so a Callbacks2 is handled exactly like a Callbacks.
     */
    public interface Callbacks2 extends Callbacks {
    }

    public interface OnInitErrorCallback {
        void onInitError(Exception e);
    }

    /** Search address; the first %s is the query, the second the page token (empty for the first page). */
    private static final String SEARCH_URL = "https://groundctrl.azurewebsites.net/api/serv?name=youtubesearch&query=%s"
            + "&pageToken=%s&language=en&country=US&playcount=1&stepcount=0&appid=YOUR_APP_ID&installid=YOUR_INSTALL_ID"
            + "&deviceid=YOUR_DEVICE_ID&sdkVersion=0&installduration=0.0117829976851852&key=&version=1";

    private final Callbacks callbacks;
    private String userAgent;
    private String query;
    private String nextPageToken;
    private ArrayList<AudioItem> items = new ArrayList<>();

    /**
     * Enables JavaScript on the given WebView and keeps its user agent string. If either call
     * throws, the exception goes to onInitErrorCallback and userAgent stays null.
     */
    public SearchConnector(WebView webView, Callbacks callbacks, OnInitErrorCallback onInitErrorCallback) {
        this.callbacks = callbacks;
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            userAgent = webView.getSettings().getUserAgentString();
        } catch (Exception e) {
            onInitErrorCallback.onInitError(e);
        }
    }

    /** Starts a new search: the list and page token are reset and the first page is loaded. */
    public void search(String query) {
        this.query = query;
        items = new ArrayList<>();
        // Clearing the token makes canLoadMore false until the first page reports a token of its
        // own.
        nextPageToken = null;
        new Thread(() -> {
            try {
                // The empty token requests the first page, and loadPage encodes it as an empty
                // parameter.
                ArrayList<AudioItem> page = loadPage(query, "");
                // An empty first page means no results. The items list stays empty and
                // onSearchComplete is not called.
                if (page.isEmpty()) {
                    callbacks.onNoResultsFound();
                } else {
                    items.addAll(page);
                    callbacks.onSearchComplete(new ArrayList<>(items));
                }
            } catch (IOException | JSONException e) {
                callbacks.onSearchError();
            }
        }).start();
    }

    /** Loads the next page and reports the whole list so far. */
    public void loadMore() {
        // The token is read on the calling thread before the worker starts, so the request uses
        // the token that was current at the time of the call.
        String token = nextPageToken;
        new Thread(() -> {
            try {
                // Appends the new page to the running list. For example, 20 items already loaded
                // plus a page of 20 reports 40.
                items.addAll(loadPage(query, token));
                callbacks.onLoadMoreComplete(new ArrayList<>(items));
                // loadPage has already replaced nextPageToken with the new page's token, so null
                // here means this was the last page. That page's items are still reported first.
                if (nextPageToken == null) {
                    callbacks.onNoMoreResults();
                }
            } catch (IOException | JSONException e) {
                callbacks.onLoadMoreError();
            }
        }).start();
    }

    public boolean canLoadMore() {
        return nextPageToken != null;
    }

    private ArrayList<AudioItem> loadPage(String query, String pageToken) throws IOException, JSONException {
        // Both values are percent-encoded with Uri.encode, so spaces or an & in the query cannot
        // break the address. For example, "a b" becomes "a%20b".
        URL url = new URL(String.format(SEARCH_URL, Uri.encode(query), Uri.encode(pageToken)));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        StringBuilder body = new StringBuilder();
        try {
            // Any status other than 200 becomes an IOException, which the callers handle the same
            // way as a network failure.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // readLine drops line breaks, which JSON does not need between tokens.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
        } finally {
            // Disconnecting in finally releases the connection on errors too. The body is parsed
            // only after this.
            connection.disconnect();
        }

        JSONObject json = new JSONObject(body.toString());
        JSONArray array = json.getJSONArray("items");
        ArrayList<AudioItem> page = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject snippet = item.getJSONObject("snippet");
            // Each item needs id.videoId, snippet.title and snippet.thumbnails.medium.url. A
            // missing key throws JSONException and the whole page fails, with none of its items
            // kept.
            page.add(new AudioItem(item.getJSONObject("id").getString("videoId"),
                    snippet.getString("title"),
                    snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url")));
        }
        // optString returns an empty string when the key is absent, and an empty token is stored
        // as null, so both cases mean there is no further page.
        String token = json.optString("nextPageToken");
        nextPageToken = token.isEmpty() ? null : token;
        return page;
    }
}
