package com.elnevex.audiodownloader.mp3_android_util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectUtil {

    /** Address probed by checkInternetConnection; any HTTP answer from it means connected. */
    public static String probeUrl = "https://clients3.google.com/generate_204";

    public interface OnConnectionCheckListener {
        void onConnectionCheck(boolean isConnected);
    }

    /** Probes the network on a new thread and reports the result from that thread. */
    public static void checkInternetConnection(int timeoutMs, OnConnectionCheckListener listener) {
        new Thread(() -> {
            boolean connected;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(probeUrl).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                // Only reaching an HTTP answer matters. The status code is ignored, so any code
                // counts as connected.
                connection.getResponseCode();
                connection.disconnect();
                connected = true;
            } catch (IOException e) {
                // Connect or read timeouts are IOExceptions too, so they report false.
                connected = false;
            }
            // Runs on the worker thread. UI work in the listener must be posted to the main
            // thread.
            listener.onConnectionCheck(connected);
        }).start();
    }
}
