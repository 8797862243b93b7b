// Stand-in for the app's outside web servers (search API, video pages, thumbnails, media files, ad configuration).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Loopback HTTP server answering the app's requests from a catalogue file and an ad configuration.
 */
public class StandInServer {

    // Kept in a system property so that every class loader (e.g. each Robolectric sandbox) sees the
    // one factory a JVM can have.
    private static final String PORT_PROPERTY = "standin.port";

    private final File adConfig;
    private final File dataDir;
    private final Catalogue catalogue;
    private HttpServer server;

    public StandInServer(File adConfig, File catalogue) throws IOException {
        this.adConfig = adConfig;
        this.dataDir = catalogue.getAbsoluteFile().getParentFile();
        this.catalogue = new Gson().fromJson(
                new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8), Catalogue.class);
    }

    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends every https request of this JVM to http://localhost:port with the same path and query. */
    public static synchronized void routeHttpsTo(int port) {
        boolean installed = System.getProperty(PORT_PROPERTY) != null;
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        if (installed) {
            return;
        }
        // Every https URL in this JVM is reopened over plain HTTP at the loopback port, so no TLS
        // handshake or certificate check happens, unlike the JDK's own https handler.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return local(url).openConnection();
            }

            @Override
            protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                return local(url).openConnection(proxy);
            }
        });
    }

    private static URL local(URL url) throws MalformedURLException {
        return new URL("http", "localhost", Integer.getInteger(PORT_PROPERTY), url.getFile());
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        if (path.equals("/bgmi.json")) {
            send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(adConfig.toPath()));
        } else if (path.equals("/api/serv")) {
            search(ex, params(uri.getRawQuery()), host);
        } else if (path.startsWith("/files/")) {
            sendFile(ex, new File(dataDir, path.substring(path.lastIndexOf('/') + 1)));
        } else if (path.endsWith(".jpg")) {
            Item item = find(path);
            if (item == null) {
                notFound(ex);
            } else {
                sendFile(ex, new File(dataDir, item.thumbnail));
            }
        } else if (path.startsWith("/thumb/")) {
            notFound(ex);
        } else {
            Item item = find(path + "?" + uri.getQuery());
            if (item == null) {
                notFound(ex);
            } else {
                sendJson(ex, streamInfo(item, host));
            }
        }
    }

    private void search(HttpExchange ex, Map<String, String> params, String host) throws IOException {
        String query = params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            send(ex, 400, "text/plain; charset=utf-8", "Bad Request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> words = Arrays.asList(query.split("\\s+"));
        JsonArray found = new JsonArray();
        for (Item item : catalogue.items) {
            String title = item.title.toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(title::contains)) {
                found.add(searchItem(item, host));
            }
        }
        String token = params.getOrDefault("pageToken", "");
        int page = token.isEmpty() ? 1 : Integer.parseInt(token);
        int from = (page - 1) * catalogue.pageSize;
        int to = Math.min(found.size(), from + catalogue.pageSize);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            items.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        if (to < found.size()) {
            answer.addProperty("nextPageToken", String.valueOf(page + 1));
        }
        sendJson(ex, answer);
    }

    private static JsonObject searchItem(Item item, String host) {
        JsonObject id = new JsonObject();
        id.addProperty("videoId", item.id);
        JsonObject medium = new JsonObject();
        medium.addProperty("url", thumbUrl(item, host));
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("medium", medium);
        JsonObject snippet = new JsonObject();
        snippet.addProperty("channelId", "standin");
        snippet.addProperty("title", item.title);
        snippet.add("thumbnails", thumbnails);
        JsonObject result = new JsonObject();
        result.add("id", id);
        result.add("snippet", snippet);
        return result;
    }

    private static JsonObject streamInfo(Item item, String host) {
        JsonObject info = new JsonObject();
        info.addProperty("id", item.id);
        info.addProperty("title", item.title);
        info.addProperty("thumbnail", thumbUrl(item, host));
        info.add("videoStreams", streams(item, item.videoStreams, host));
        info.add("videoOnlyStreams", streams(item, item.videoOnlyStreams, host));
        info.add("audioStreams", streams(item, item.audioStreams, host));
        return info;
    }

    private static JsonArray streams(Item item, List<Stream> list, String host) {
        JsonArray array = new JsonArray();
        for (Stream s : list) {
            JsonObject o = new JsonObject();
            String quality = s.resolution != null ? s.resolution : s.bitrate + "kbps";
            o.addProperty("url", host + "/files/" + item.id + "/" + s.format + "-" + quality + "/" + s.file);
            o.addProperty("format", s.format);
            if (s.resolution != null) {
                o.addProperty("resolution", s.resolution);
            } else {
                o.addProperty("bitrate", s.bitrate);
            }
            array.add(o);
        }
        return array;
    }

    private static String thumbUrl(Item item, String host) {
        return host + "/thumb/" + item.id + "/mqdefault.jpg";
    }

    /** The first catalogue item whose id is a whole token of the text. */
    private Item find(String text) {
        Set<String> tokens = new HashSet<>(Arrays.asList(text.split("[^A-Za-z0-9]+")));
        for (Item item : catalogue.items) {
            if (tokens.contains(item.id)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            notFound(ex);
            return;
        }
        String type = file.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Catalogue {
        int pageSize;
        List<Item> items;
    }

    private static class Item {
        String id;
        String title;
        String thumbnail;
        List<Stream> videoStreams;
        List<Stream> videoOnlyStreams;
        List<Stream> audioStreams;
    }

    private static class Stream {
        String format;
        String resolution;
        int bitrate;
        String file;
    }
}
