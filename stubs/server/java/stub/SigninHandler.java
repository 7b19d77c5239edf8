package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement backend, sign-in part: login (password, MFA, shared-key fingerprint), password
 * reset, sign-out, OpenID member match, profile and directory settings, account creation, club
 * switch, app version check, notifications, membership cards, deep-link actions and the adaptive
 * flow. Seeded from signin-seed.json; everything posted is kept in memory and later answers are
 * computed from it.
 */
public final class SigninHandler {

    /** An HTTP answer: status code and JSON (or plain text) body. */
    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject clients;
    private final List<JsonObject> members = new ArrayList<>();
    private final JsonObject adaptiveFlows;
    private final SecureRandom random = new SecureRandom();

    /** MFA codes sent, by golfer id. */
    public final Map<Integer, String> mfaCodes = new HashMap<>();
    /** Everything posted that has no other home: password resets, sign-outs, bookings. */
    public final List<JsonObject> posted = new ArrayList<>();
    /** OpenID access tokens the provider stand-in issued, with the member each belongs to. */
    public final Map<String, Integer> accessTokens = new HashMap<>();

    public SigninHandler() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                SigninHandler.class.getResourceAsStream("/signin-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        clients = seed.getAsJsonObject("clients");
        for (JsonElement member : seed.getAsJsonArray("members")) members.add(member.getAsJsonObject());
        adaptiveFlows = seed.getAsJsonObject("adaptiveFlows");
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, body instanceof String ? (String) body : new Gson().toJson(body));
    }

    private static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return json(status, error.toString());
    }

    private JsonObject member(int golferId) {
        for (JsonObject m : members) if (m.get("golfer_id").getAsInt() == golferId) return m;
        return null;
    }

    private JsonObject memberByLogin(String login) {
        for (JsonObject m : members) {
            if (login != null && (login.equalsIgnoreCase(str(m, "email")) || login.equalsIgnoreCase(str(m, "username")))) return m;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject loginAnswer(JsonObject m) {
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"golfer_id", "client_id", "salt", "group_list", "invitationCode", "organization_code"}) {
            if (m.has(key)) answer.add(key, m.get(key));
        }
        return answer;
    }

    /**
     * Answers one request, or returns null when the path is not the sign-in part's.
     *
     * @param path the path without the leading slash, e.g. "golfers/login".
     */
    public Reply handle(String method, String path, Map<String, String> query, String body) {
        JsonObject in = body != null && body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        Matcher m;

        if (method.equals("POST") && path.equals("golfers/login")) return login(in);
        if (method.equals("POST") && path.equals("golfers/sendMFACode")) return sendMfaCode(in);
        if (method.equals("POST") && path.equals("golfers/resetpassword")) {
            posted.add(in);
            return json(200, "{\"success\":true}");
        }
        if (method.equals("POST") && path.equals("golfers/oidc/login")) {
            Integer golferId = accessTokens.get(str(in, "access_token"));
            JsonObject member = golferId != null ? member(golferId) : null;
            return member != null ? json(200, loginAnswer(member).toString()) : error(404, "No member matches this account.");
        }
        if (method.equals("POST") && path.equals("golfers")) return createMember(in);
        if ((m = match("golfers/(\\d+)/signout", path)) != null && method.equals("POST")) {
            in.addProperty("golfer_id", Integer.parseInt(m.group(1)));
            posted.add(in);
            return json(200, "{\"success\":true}");
        }
        if ((m = match("golfers/(\\d+)/profile", path)) != null) return profile(method, Integer.parseInt(m.group(1)), in);
        if ((m = match("golfers/(\\d+)/directorysettings", path)) != null && method.equals("PUT")) {
            JsonObject member = member(Integer.parseInt(m.group(1)));
            if (member == null) return error(404, "Unknown member.");
            member.addProperty("in_directory", in.has("in_directory") && in.get("in_directory").getAsBoolean());
            member.addProperty("directory_share_email", in.has("share_email") && in.get("share_email").getAsBoolean());
            member.addProperty("directory_share_phone", in.has("share_phone") && in.get("share_phone").getAsBoolean());
            return json(200, "{\"success\":true}");
        }
        if ((m = match("golfers/(\\d+)/clientassociations/(\\d+)/login", path)) != null && method.equals("POST")) {
            JsonObject member = member(Integer.parseInt(m.group(1)));
            if (member != null && member.has("associations")) {
                for (JsonElement a : member.getAsJsonArray("associations")) {
                    JsonObject association = a.getAsJsonObject();
                    if (association.get("clientAssociationId").getAsInt() == Integer.parseInt(m.group(2))) {
                        JsonObject answer = new JsonObject();
                        answer.add("golfer_id", association.get("golfer_id"));
                        answer.add("salt", association.get("salt"));
                        return json(200, answer.toString());
                    }
                }
            }
            return error(404, "Unknown club.");
        }
        if ((m = match("clients/(\\w+)/checkappversion", path)) != null && method.equals("GET")) return checkAppVersion(m.group(1), query);
        if ((m = match("golfers/(\\d+)/notifications", path)) != null && method.equals("GET")) {
            JsonObject member = member(Integer.parseInt(m.group(1)));
            return json(200, member != null && member.has("notifications") ? member.get("notifications").toString() : "[]");
        }
        if ((m = match("golfers/(\\d+)/membershipcards", path)) != null && method.equals("GET")) {
            JsonObject member = member(Integer.parseInt(m.group(1)));
            return json(200, member != null && member.has("membershipCards") ? member.get("membershipCards").toString() : "[]");
        }
        if (method.equals("GET") && path.equals("golfers/appfeaturedeeplink/action")) {
            // A link names its feature as the path's last segment, with its arguments as the query.
            String url = query.get("url");
            if (url == null) return error(400, "Missing url.");
            String feature = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
            feature = feature.substring(feature.lastIndexOf('/') + 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("action", "||" + feature);
            return json(200, answer.toString());
        }
        if (method.equals("POST") && path.equals("adaptive-flow")) return adaptiveFlow(in);
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private Reply login(JsonObject in) {
        // A shared-key fingerprint login names the member directly.
        if (in.has("browser_hash")) {
            JsonObject member = in.has("golfer_id") ? member(in.get("golfer_id").getAsInt()) : null;
            return member != null ? json(200, loginAnswer(member).toString()) : new Reply(200, "");
        }
        JsonObject member = memberByLogin(str(in, "email"));
        if (member == null || !str(member, "password").equals(str(in, "password"))) {
            return error(401, "The member name or password is incorrect.");
        }
        if (member.has("mfaOptions")) {
            String code = str(in, "mfaCode");
            if (code == null) {
                JsonObject answer = new JsonObject();
                answer.add("golferId", member.get("golfer_id"));
                answer.addProperty("mfaOptions", member.get("mfaOptions").toString());
                return json(200, answer.toString());
            }
            String sent = mfaCodes.get(member.get("golfer_id").getAsInt());
            if (sent == null || !sent.equals(code)) return error(401, "The code is incorrect.");
            mfaCodes.remove(member.get("golfer_id").getAsInt());
        }
        return json(200, loginAnswer(member).toString());
    }

    private Reply sendMfaCode(JsonObject in) {
        JsonObject member = in.has("golfer_id") ? member(in.get("golfer_id").getAsInt()) : null;
        if (member == null || !member.has("mfaOptions")) return error(404, "Unknown member.");
        String code = String.format("%06d", random.nextInt(1_000_000));
        mfaCodes.put(member.get("golfer_id").getAsInt(), code);
        posted.add(in);
        return new Reply(200, "\"sent\"");
    }

    private Reply profile(String method, int golferId, JsonObject in) {
        JsonObject member = member(golferId);
        if (member == null) return error(404, "Unknown member.");
        if (method.equals("GET")) {
            JsonObject profile = member.deepCopy();
            profile.remove("password");
            return json(200, profile.toString());
        }
        if (method.equals("PUT")) {
            JsonObject other = memberByLogin(str(in, "email"));
            if (other != null && other != member) return error(409, "That email belongs to another member.");
            for (String key : in.keySet()) {
                if (key.equals("updated_password")) member.add("password", in.get(key));
                else member.add(key, in.get(key));
            }
            return json(200, "{\"success\":true}");
        }
        return null;
    }

    private Reply createMember(JsonObject in) {
        if (memberByLogin(str(in, "email")) != null) return error(409, "That email belongs to another member.");
        int golferId = 1001;
        for (JsonObject m : members) golferId = Math.max(golferId, m.get("golfer_id").getAsInt() + 1);
        JsonObject member = in.deepCopy();
        member.addProperty("golfer_id", golferId);
        member.addProperty("password", str(in, "updated_password"));
        member.addProperty("salt", "s4lt-" + golferId);
        member.addProperty("group_list", "members");
        members.add(member);
        return json(200, loginAnswer(member).toString());
    }

    private Reply checkAppVersion(String clientId, Map<String, String> query) {
        JsonObject client = clients.getAsJsonObject(clientId);
        if (client == null) return error(404, "Unknown club.");
        JsonObject answer = new JsonObject();
        answer.addProperty("isNewAppUpdateAvailable", compareVersions(query.get("version"), str(client, "latestAndroidVersion")) < 0);
        answer.addProperty("isNewAppSettingsAvailable", !str(client, "appSettingsId").equals(query.get("settingId")));
        answer.addProperty("appUrl", str(client, "appUrl"));
        if ("true".equals(query.get("saveVersion"))) {
            JsonObject saved = new JsonObject();
            saved.addProperty("client_id", clientId);
            saved.addProperty("version", query.get("version"));
            posted.add(saved);
        }
        return json(200, answer.toString());
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "start" shows the workflow's filters; the filters' action lists the items that match the
     * chosen values; an item's action asks to confirm and, sent again with confirm=true, is kept
     * as a booking.
     */
    private Reply adaptiveFlow(JsonObject in) {
        JsonObject flow = adaptiveFlows.getAsJsonObject(str(in, "workflow"));
        if (flow == null) return error(404, "Unknown workflow.");
        String action = str(in, "action");
        JsonObject data = in.has("data") ? in.getAsJsonObject("data") : new JsonObject();
        JsonObject filters = flow.getAsJsonObject("filters");

        if ("start".equals(action)) return json(200, filters.toString());

        if (filters.getAsJsonObject("currentAction").get("action").getAsString().equals(action)) {
            JsonArray elements = new JsonArray();
            for (JsonElement e : flow.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                boolean matches = true;
                for (String key : item.keySet()) {
                    if (data.has(key) && data.get(key).isJsonPrimitive() && !data.get(key).getAsString().equals(item.get(key).getAsString())) matches = false;
                }
                if (!matches) continue;
                JsonObject element = new JsonObject();
                element.addProperty("type", "listItem");
                element.add("topText", item.get("topText"));
                element.add("middleText", item.get("middleText"));
                element.add("action", item.get("action"));
                JsonObject itemData = new JsonObject();
                itemData.add("slot", item.get("topText"));
                itemData.add("course", item.get("course"));
                element.add("data", itemData);
                element.addProperty("includeNextButton", true);
                elements.add(element);
            }
            JsonObject list = new JsonObject();
            list.addProperty("id", "list");
            list.addProperty("type", "list");
            list.addProperty("title", elements.size() + " available");
            list.add("elements", elements);
            return json(200, list.toString());
        }

        JsonObject alert = new JsonObject();
        JsonObject screen = new JsonObject();
        screen.addProperty("id", "alert");
        screen.addProperty("type", "alert");
        if (data.has("confirm") && data.get("confirm").getAsString().equals("true")) {
            JsonObject booking = data.deepCopy();
            booking.addProperty("action", action);
            posted.add(booking);
            alert.addProperty("title", "Booked");
            alert.addProperty("message", "Your booking at " + str(data, "slot") + " is confirmed.");
            alert.addProperty("okButtonText", "OK");
        } else {
            alert.addProperty("title", "Confirm");
            alert.addProperty("message", "Book " + str(data, "slot") + "?");
            alert.addProperty("okButtonText", "Book");
            alert.addProperty("dismissButtonText", "Cancel");
            JsonObject confirm = new JsonObject();
            confirm.addProperty("action", action);
            alert.add("action", confirm);
        }
        screen.add("alert", alert);
        return json(200, screen.toString());
    }
}
