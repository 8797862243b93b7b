// Stand-in for NewPipe's extractor library (org.schabi.newpipe.extractor), which no registry serves.
package org.schabi.newpipe.extractor.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Stream details of one page address, read from the JSON answer of that address. */
public class StreamInfo {
    private final String name;
    private final String thumbnailUrl;
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();

    private StreamInfo(String name, String thumbnailUrl) {
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Parses a JSON answer fetched from the address itself; NewPipe's getInfo instead finds the
     * streaming service for the URL, runs its extractor on the page, and can also throw
     * ExtractionException, which this stub never does.
     */
    public static StreamInfo getInfo(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String body;
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            body = out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }

        JSONObject json = new JSONObject(body);
        StreamInfo info = new StreamInfo(json.getString("title"), json.getString("thumbnail"));
        readVideoStreams(json.getJSONArray("videoStreams"), info.videoStreams);
        readVideoStreams(json.getJSONArray("videoOnlyStreams"), info.videoOnlyStreams);
        JSONArray audio = json.getJSONArray("audioStreams");
        for (int i = 0; i < audio.length(); i++) {
            JSONObject s = audio.getJSONObject(i);
            info.audioStreams.add(new AudioStream(s.getString("url"),
                    MediaFormat.valueOf(s.getString("format")), s.getInt("bitrate")));
        }
        return info;
    }

    private static void readVideoStreams(JSONArray array, List<VideoStream> list) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject s = array.getJSONObject(i);
            list.add(new VideoStream(s.getString("url"),
                    MediaFormat.valueOf(s.getString("format")), s.getString("resolution")));
        }
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
