package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the club's OpenID Connect identity provider (a sign-in service that can't be had):
 * an HTTPS server on 127.0.0.1 (AppAuth only talks HTTPS) with discovery, authorize, token and
 * end-session endpoints. Authorize signs in the identity named by login_hint (or the first seeded
 * identity of stub/signin.json) without asking, as the browser step can't run here, and redirects
 * back with a code; the token endpoint checks the code and its PKCE verifier and issues an access
 * token that golfers/oidc/login maps to the identity's member. Its certificate is made once with
 * the JDK's keytool; {@link #trustIt()} makes this JVM's HTTPS connections trust it.
 */
public final class OpenIdProviderStandIn {
    public static final int PORT = 18232;
    public static final String ISSUER = "https://127.0.0.1:" + PORT + "/oidc";
    public static final String DISCOVERY_URI = ISSUER + "/.well-known/openid-configuration";
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final StubBackend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> codes = new HashMap<>();
    private HttpsServer server;

    public OpenIdProviderStandIn(StubBackend backend) {
        this.backend = backend;
    }

    private static File keyStoreFile() throws IOException, InterruptedException {
        File file = new File("target/oidc-stand-in.p12");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "oidc", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        return file;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile())) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** This JVM's HTTPS connections (AppAuth's included) trust the stand-in's certificate. */
    public static void trustIt() throws Exception {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    public OpenIdProviderStandIn start() throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/oidc", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64Url(bytes);
    }

    private void serve(HttpExchange exchange) throws IOException {
        synchronized (backend) {
            answer(exchange);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (path.endsWith("/.well-known/openid-configuration")) {
                JsonObject discovery = new JsonObject();
                discovery.addProperty("issuer", ISSUER);
                discovery.addProperty("authorization_endpoint", ISSUER + "/authorize");
                discovery.addProperty("token_endpoint", ISSUER + "/token");
                discovery.addProperty("end_session_endpoint", ISSUER + "/logout");
                discovery.addProperty("jwks_uri", ISSUER + "/jwks");
                discovery.add("response_types_supported", StubBackend.GSON.toJsonTree(new String[]{"code"}));
                discovery.add("subject_types_supported", StubBackend.GSON.toJsonTree(new String[]{"public"}));
                discovery.add("id_token_signing_alg_values_supported", StubBackend.GSON.toJsonTree(new String[]{"RS256"}));
                send(exchange, 200, discovery.toString(), null);
            } else if (path.endsWith("/authorize")) {
                JsonObject identities = backend.store().getAsJsonObject("signin").getAsJsonObject("identities");
                String identity = query.containsKey("login_hint") ? query.get("login_hint") : identities.keySet().iterator().next();
                JsonElement golferId = identities.get(identity);
                String redirect = query.get("redirect_uri");
                String separator = redirect.contains("?") ? "&" : "?";
                if (golferId == null) {
                    send(exchange, 302, "", redirect + separator + "error=access_denied&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8));
                    return;
                }
                String code = randomToken();
                JsonObject grant = new JsonObject();
                grant.add("golferId", golferId);
                grant.addProperty("identity", identity);
                for (String key : new String[]{"client_id", "redirect_uri", "nonce", "code_challenge"}) grant.addProperty(key, query.get(key));
                codes.put(code, grant);
                send(exchange, 302, "", redirect + separator + "code=" + code + "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8));
            } else if (path.endsWith("/token")) {
                Map<String, String> request = form(body);
                JsonObject grant = codes.remove(request.get("code"));
                // Only the code, its redirect_uri and the PKCE verifier are checked here, and
                // client_id and grant_type are not, whereas a standard OAuth 2.0 token endpoint
                // checks both.
                if (grant == null || !grant.get("redirect_uri").getAsString().equals(request.get("redirect_uri"))
                        || !challengeMatches(grant, request.get("code_verifier"))) {
                    send(exchange, 400, "{\"error\":\"invalid_grant\"}", null);
                    return;
                }
                String accessToken = randomToken();
                backend.store().getAsJsonObject("signin").getAsJsonObject("accessTokens").add(accessToken, grant.get("golferId"));
                long now = System.currentTimeMillis() / 1000;
                JsonObject claims = new JsonObject();
                claims.addProperty("iss", ISSUER);
                claims.addProperty("sub", grant.get("identity").getAsString());
                claims.addProperty("aud", grant.get("client_id").getAsString());
                claims.addProperty("iat", now);
                claims.addProperty("exp", now + 3600);
                if (grant.has("nonce") && !grant.get("nonce").isJsonNull()) claims.add("nonce", grant.get("nonce"));
                // The ID token has alg none and a fixed third part in place of a signature, and
                // the advertised jwks_uri falls to the 404 branch. Unlike a real provider, there
                // is no RS256 key to verify it against.
                String idToken = base64Url("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + base64Url("stand-in".getBytes(StandardCharsets.UTF_8));
                JsonObject token = new JsonObject();
                token.addProperty("access_token", accessToken);
                token.addProperty("token_type", "Bearer");
                token.addProperty("expires_in", 3600);
                token.addProperty("id_token", idToken);
                send(exchange, 200, token.toString(), null);
            } else if (path.endsWith("/logout")) {
                String redirect = query.get("post_logout_redirect_uri");
                String state = query.getOrDefault("state", "");
                send(exchange, 302, "", redirect + (redirect.contains("?") ? "&" : "?") + "state=" + URLEncoder.encode(state, StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "{\"error\":\"not_found\"}", null);
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"server_error\"}", null);
        }
    }

    /** PKCE: S256 of the verifier must equal the challenge sent to authorize (none sent: none checked). */
    private static boolean challengeMatches(JsonObject grant, String verifier) throws Exception {
        JsonElement challenge = grant.get("code_challenge");
        if (challenge == null || challenge.isJsonNull()) return true;
        if (verifier == null) return false;
        // code_challenge_method is never read, so only S256 works here. A client that uses the
        // plain method, which standard providers may accept, gets invalid_grant.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return base64Url(digest).equals(challenge.getAsString());
    }

    private static void send(HttpExchange exchange, int status, String body, String location) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
