// Stand-in for the listing server (Reddit's JSON API), which can't be reached here. It answers the
// paths RedditApi names from JSON files in a data folder: posts/*.json (a post's data object),
// users/<name>.json (a user's data object), subreddits/*.json (a subreddit's data object) and
// images/* (the files the posts point to). It computes the order (hot, new, top), the pages (limit,
// after) and the search matches from that data. "{base}" in a file stands for this server's URL.
// Start: mvn -q compile exec:java@listing-server (stubs/data/listing on port 8090)
package listingserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers only the listed paths and rereads the data folder on every request. Any other path, or a
 * missing user or image, gets the 404 JSON body. A runtime error, such as a missing field or a bad
 * limit, ends in a plain-text 500.
 */
public final class ListingServer {
    private final File dir;

    private ListingServer(File dir) {
        this.dir = dir;
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data/listing");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        start(dir, port);
        System.out.println("Listing server on http://localhost:" + port + "/ serving " + dir);
    }

    private static void start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ListingServer listing = new ListingServer(dir);
        server.createContext("/", exchange -> {
            try {
                listing.handle(exchange);
            } catch (RuntimeException e) {
                listing.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Reddit caps limit at 100, but here any count is taken. A value that is not a number
        // throws and ends in the 500 path.
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 25;
        String body = null;
        if (path.length == 4 && path[0].equals("r") && path[3].equals(".json")) {
            String sub = path[1];
            body = listing(posts(p -> p.get("subreddit").getAsString().equalsIgnoreCase(sub)), path[2], limit,
                    query.get("after"), "t3");
        } else if (path.length == 3 && path[0].equals("user") && path[2].equals("about.json")) {
            JsonObject user = read(new File(dir, "users/" + path[1] + ".json"));
            if (user != null) {
                JsonObject thing = new JsonObject();
                thing.addProperty("kind", "t2");
                thing.add("data", user);
                body = thing.toString();
            }
        } else if (path.length == 4 && path[0].equals("user") && path[2].equals("submitted")) {
            String name = path[1];
            body = listing(posts(p -> p.get("author").getAsString().equalsIgnoreCase(name)), "new", limit,
                    query.get("after"), "t3");
        } else if (path.length == 3 && path[0].equals("subreddits") && path[1].equals("search")) {
            String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            boolean over18 = "on".equals(query.get("include_over_18"));
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject s : all("subreddits")) {
                String text = (s.get("display_name").getAsString() + " " + s.get("title").getAsString()).toLowerCase(Locale.ROOT);
                if (text.contains(q) && (over18 || !s.get("over18").getAsBoolean())) {
                    matches.add(s);
                }
            }
            body = listing(matches, null, limit, query.get("after"), "t5");
        } else if (path.length == 2 && path[0].equals("images")) {
            File file = new File(dir, "images/" + path[1]);
            if (file.isFile()) {
                send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
                return;
            }
        }
        if (body == null) {
            send(exchange, 404, "application/json", "{\"message\": \"Not Found\", \"error\": 404}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", body.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<JsonObject> posts(Predicate<JsonObject> filter) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : all("posts")) {
            if (filter.test(post)) {
                posts.add(post);
            }
        }
        return posts;
    }

    /** Orders the things, then gives the page of limit things after the one named after. */
    private static String listing(List<JsonObject> things, String sort, int limit, String after, String kind) {
        long now = System.currentTimeMillis() / 1000;
        // Reddit ranks hot by a log of the score plus the post time, not by this age decay, and it
        // honours t for top, which is not read here. An unknown sort, or the null that search
        // passes, keeps the file-name order.
        if ("new".equals(sort)) {
            things.sort(Comparator.comparingLong((JsonObject p) -> p.get("created_utc").getAsLong()).reversed());
        } else if ("top".equals(sort)) {
            things.sort(Comparator.comparingInt((JsonObject p) -> p.get("score").getAsInt()).reversed());
        } else if ("hot".equals(sort)) {
            // Score, decayed by age: a new post with fewer votes can rank above an old one.
            things.sort(Comparator.comparingDouble((JsonObject p) -> p.get("score").getAsInt()
                    / Math.pow(Math.max(0, now - p.get("created_utc").getAsLong()) / 3600.0 + 2, 1.5)).reversed());
        }
        int start = 0;
        for (int i = 0; after != null && i < things.size(); i++) {
            if (after.equals(things.get(i).get("name").getAsString())) {
                start = i + 1;
            }
        }
        int end = Math.min(things.size(), start + limit);
        JsonArray children = new JsonArray();
        for (JsonObject thing : things.subList(start, end)) {
            JsonObject child = new JsonObject();
            child.addProperty("kind", kind);
            child.add("data", thing);
            children.add(child);
        }
        JsonObject data = new JsonObject();
        data.addProperty("modhash", "");
        data.addProperty("dist", children.size());
        data.add("children", children);
        data.addProperty("after", end < things.size() ? things.get(end - 1).get("name").getAsString() : null);
        data.addProperty("before", start > 0 ? things.get(start).get("name").getAsString() : null);
        JsonObject listing = new JsonObject();
        listing.addProperty("kind", "Listing");
        listing.add("data", data);
        return listing.toString();
    }

    private List<JsonObject> all(String folder) {
        List<JsonObject> all = new ArrayList<>();
        File[] files = new File(dir, folder).listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                all.add(read(file));
            }
        }
        return all;
    }

    private static JsonObject read(File file) {
        try {
            return file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
