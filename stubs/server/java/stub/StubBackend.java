package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend (which can't be had): a plain JDK HTTP server on 127.0.0.1
 * with an in-memory JSON store seeded from stub/club.json (stubs/server/resources).
 *
 * Features: every class stub.*Handler (one file per feature area) that implements
 * {@link Feature} is found on the class path and asked to register its routes; a new handler file
 * needs no other line. A route is a method plus a path pattern relative to the base URL, e.g.
 * {@code route("GET", "golfers/{golferId}/appcontext", req -> ...)}; the handler gets the path
 * parameters, the query and the body and returns an object (sent as JSON), a String (sent as is),
 * a byte[] (a file, sent as is with the type its path names), a {@link Reply} (status + body), or
 * null (404).
 *
 * The app's base URL (string resource api_base_url) points at http://127.0.0.1:{@link #PORT}/.
 */
public final class StubBackend {
    public static final int PORT = 18231;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One feature area's routes. */
    public interface Feature {
        void register(StubBackend backend);
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> params, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The body as a JSON object ({} when empty). */
        public JsonObject json() {
            return body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** A header by name, ignoring case. */
        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }
    }

    public static final class Reply {
        public final int status;
        public final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private static final Object DISCONNECT = new Object();

    private final JsonObject store;
    private final List<Route> routes = new ArrayList<>();
    private final List<Route> overrides = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer server;

    public StubBackend() {
        store = seed();
        for (Feature feature : discoverFeatures()) feature.register(this);
    }

    /** The in-memory store: what the seed file holds plus what was posted since. */
    public synchronized JsonObject store() {
        return store;
    }

    public synchronized void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.replaceFirst("^/", ""), handler));
    }

    /** Answers method + template with the given status (and empty body) until {@link #clearFailures()}. */
    public synchronized void fail(String method, String template, int status) {
        overrides.add(new Route(method, template.replaceFirst("^/", ""), r -> new Reply(status, new JsonObject())));
    }

    /**
     * Drops method + template's connections without an answer (as an unreachable backend looks to
     * the client), until {@link #clearFailures()}. Unlike stopping the backend, this keeps the port.
     */
    public synchronized void disconnect(String method, String template) {
        overrides.add(new Route(method, template.replaceFirst("^/", ""), r -> DISCONNECT));
    }

    public synchronized void clearFailures() {
        overrides.clear();
    }

    /** "METHOD path?query" of every request received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /**
     * Starts on 127.0.0.1:{@link #PORT}. If the port is taken (e.g. another checkout's tests), it
     * retries for up to two minutes, then fails saying so.
     */
    public StubBackend start() {
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline)
                    throw new IllegalStateException("Stub backend: port " + PORT + " on 127.0.0.1 is in use (another test run?)", e);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IllegalStateException(ie);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath().replaceFirst("^/+", "");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));

        int status;
        String out;
        byte[] file = null;
        try {
            Object result = dispatch(method, path, parseQuery(uri.getRawQuery()), headers, body, uri.getRawQuery());
            if (result == DISCONNECT) {
                exchange.close();
                return;
            }
            if (result instanceof Reply) {
                status = ((Reply) result).status;
                result = ((Reply) result).body;
            } else {
                status = result == null ? 404 : 200;
            }
            if (result instanceof byte[]) file = (byte[]) result;
            out = result == null ? "{\"success\":false,\"error\":\"Not found\"}"
                    : result instanceof String ? (String) result : file != null ? "" : GSON.toJson(result);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(Map.of("success", false, "error", String.valueOf(e)));
        }
        byte[] bytes = file != null ? file : out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? java.net.URLConnection.guessContentTypeFromName(path) : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized Object dispatch(String method, String path, Map<String, String> query, Map<String, String> headers, String body, String rawQuery) throws Exception {
        log.add(method + " " + path + (rawQuery != null ? "?" + rawQuery : ""));
        for (List<Route> list : List.of(overrides, routes)) {
            for (Route route : list) {
                if (!route.method.equalsIgnoreCase(method)) continue;
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < route.names.size(); i++)
                    params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                return route.handler.handle(new Request(method, path, params, query, headers, body));
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static JsonObject seed() {
        InputStream in = StubBackend.class.getResourceAsStream("/stub/club.json");
        if (in == null) throw new IllegalStateException("Stub backend: stub/club.json not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every stub.*Handler class that implements Feature, in name order. */
    private static List<Feature> discoverFeatures() {
        List<Feature> features = new ArrayList<>();
        URL self = StubBackend.class.getResource("StubBackend.class");
        if (self == null || !"file".equals(self.getProtocol()))
            throw new IllegalStateException("Stub backend: expected stub classes in a directory, found " + self);
        String[] names = new File(URI.create(self.toString())).getParentFile().list();
        if (names == null) return features;
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith("Handler.class") || name.contains("$")) continue;
            try {
                Class<?> type = Class.forName("stub." + name.substring(0, name.length() - 6), true, StubBackend.class.getClassLoader());
                if (Feature.class.isAssignableFrom(type))
                    features.add((Feature) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Stub backend: cannot load " + name, e);
            }
        }
        return features;
    }

    /** Shorthand for handlers: a JSON element of the store by path of keys, or null. */
    public synchronized JsonElement at(String... keys) {
        JsonElement e = store;
        for (String k : keys) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }
}
