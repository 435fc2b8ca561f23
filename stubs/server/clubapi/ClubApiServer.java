/*
 * Stand-in for the club's API server, which is not here: a small HTTP server on 127.0.0.1 that
 * answers the api/ paths the app calls from the club's content in one data file
 * (stubs/club-data.json). Each news path answers the news of its own category, and
 * get_schedule_home_android derives the latest played match and the next one from the schedule.
 * Every other path answers the file of that path under stubs/uploads (the club's uploaded images
 * and the video thumbnails), or 404; pointed at as the http proxy, it serves them for any host.
 */
package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ClubApiServer {

    public static final Path DATA_FILE = Paths.get("stubs", "club-data.json");

    /** The folder whose files the paths outside api/ answer. */
    public static final Path UPLOADS = Paths.get("stubs", "uploads");

    /** Paths that answer a list of the data file as it stands, under the same key. */
    private static final Map<String, String> LISTS = Map.of(
            "get_banner", "banner",
            "get_club", "club",
            "get_schedule", "schedule",
            "get_players", "players",
            "get_staffs", "staffs",
            "get_standing", "stangind",
            "get_images", "image_album",
            "get_videos", "video_album");

    /** News paths: the category they answer, and the key the app reads it under. */
    private static final Map<String, String[]> NEWS = Map.of(
            "get_press_news", new String[]{"Press", "press_news"},
            "get_feature_news", new String[]{"Feature", "feature_news"},
            "get_grass_root_news", new String[]{"Grass Root", "grass_root_news"});

    private final JsonObject data;
    private final HttpServer server;

    public ClubApiServer(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::answer);
        server.createContext("/", ClubApiServer::sendFile);
        server.start();
    }

    /** The base URL to point the app at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject body = respond(exchange.getRequestURI().getPath().substring("/api/".length()));
        byte[] bytes = (body == null ? "{\"error\":true}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendFile(HttpExchange exchange) throws IOException {
        Path file = UPLOADS.resolve(exchange.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private JsonObject respond(String path) {
        if (LISTS.containsKey(path)) {
            return answer(LISTS.get(path), data.get(LISTS.get(path)));
        }
        if (NEWS.containsKey(path)) {
            JsonArray news = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("category").getAsString().equals(NEWS.get(path)[0])) {
                    news.add(item);
                }
            }
            return answer(NEWS.get(path)[1], news);
        }
        if (path.equals("get_links")) {
            JsonObject links = data.getAsJsonObject("links").deepCopy();
            links.addProperty("error", false);
            return links;
        }
        if (path.equals("get_schedule_home_android")) {
            return homeMatches();
        }
        return null;
    }

    private static JsonObject answer(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.add(key, value);
        return body;
    }

    /**
     * The latest match with a score and the first one still to play ("vs"), in date and time
     * order, each as the JSON string the home screen parses, with a count of 1, or 0 and "".
     */
    private JsonObject homeMatches() {
        List<JsonObject> schedule = new ArrayList<>();
        for (JsonElement match : data.getAsJsonArray("schedule")) {
            schedule.add(match.getAsJsonObject());
        }
        schedule.sort(Comparator.comparing(match -> match.get("date").getAsString() + " " + match.get("time").getAsString()));
        JsonObject past = null;
        JsonObject upcoming = null;
        for (JsonObject match : schedule) {
            if (!match.get("score").getAsString().equalsIgnoreCase("vs")) {
                past = match;
            } else if (upcoming == null) {
                upcoming = match;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("past", past == null ? "" : past.toString());
        body.addProperty("pastCount", past == null ? 0 : 1);
        body.addProperty("upcomming", upcoming == null ? "" : upcoming.toString());
        body.addProperty("upcommingCount", upcoming == null ? 0 : 1);
        return body;
    }
}
