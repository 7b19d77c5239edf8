package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Stub backend, sign-in: login (password, MFA, shared-key fingerprint), MFA codes, password
 * reset, sign-out, the OpenID member match, profile and directory settings, account creation,
 * club switch, app reports, app version check, notifications, membership cards, deep-link actions and the
 * adaptive flow. Seeded from stub/signin.json into the store's "signin" entry (and its golfers
 * into "golfers"); what is posted is kept there and later answers are computed from it.
 */
public class SigninHandler implements StubBackend.Feature {
    private final SecureRandom random = new SecureRandom();
    private StubBackend backend;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                SigninHandler.class.getResourceAsStream("/stub/signin.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject golfers = backend.store().getAsJsonObject("golfers");
        for (Map.Entry<String, JsonElement> g : seed.getAsJsonObject("golfers").entrySet()) golfers.add(g.getKey(), g.getValue());
        seed.remove("golfers");
        // The second club of the seeded associations: club 1's configs under its own id and name.
        JsonObject configs = backend.store().getAsJsonObject("configs");
        if (configs != null && configs.has("1") && !configs.has("2")) {
            JsonObject lakeside = configs.getAsJsonObject("1").deepCopy();
            lakeside.addProperty("PacesetterClientID", "2");
            lakeside.addProperty("ClientName", "Lakeside Club");
            configs.add("2", lakeside);
        }
        for (String key : new String[]{"mfaCodes", "resetRequests", "signouts", "bookings", "savedVersions", "accessTokens", "appReports"}) seed.add(key, new JsonObject());
        backend.store().add("signin", seed);

        backend.route("POST", "golfers/login", r -> login(r.json()));
        backend.route("POST", "golfers/sendMFACode", r -> sendMfaCode(r.json()));
        backend.route("POST", "golfers/resetpassword", r -> {
            JsonObject in = r.json();
            data("resetRequests").add(String.valueOf(data("resetRequests").size() + 1), in);
            return success();
        });
        backend.route("POST", "golfers/{golferId}/signout", r -> {
            data("signouts").add(r.param("golferId"), r.json());
            return success();
        });
        backend.route("POST", "golfers/oidc/login", r -> {
            JsonElement golferId = data("accessTokens").get(str(r.json(), "access_token"));
            return golferId != null ? loginAnswer(golferId.getAsString()) : error(404, "No member matches this account.");
        });
        backend.route("GET", "golfers/{golferId}/profile", r -> {
            JsonObject profile = data("profiles").getAsJsonObject(r.param("golferId"));
            return profile != null ? profile : error(404, "Unknown member.");
        });
        backend.route("PUT", "golfers/{golferId}/profile", r -> saveProfile(r.param("golferId"), r.json()));
        backend.route("POST", "golfers", r -> createMember(r.json()));
        backend.route("PUT", "golfers/{golferId}/directorysettings", r -> {
            JsonObject profile = data("profiles").getAsJsonObject(r.param("golferId"));
            if (profile == null) return error(404, "Unknown member.");
            JsonObject in = r.json();
            profile.addProperty("in_directory", bool(in, "in_directory"));
            profile.addProperty("directory_share_email", bool(in, "share_email"));
            profile.addProperty("directory_share_phone", bool(in, "share_phone"));
            return success();
        });
        backend.route("POST", "golfers/{golferId}/clientassociations/{associationId}/login", r -> {
            JsonObject golfer = data("associatedGolfers").getAsJsonObject(r.param("associationId"));
            return golfer != null ? golfer : error(404, "Unknown club.");
        });
        backend.route("GET", "clients/{clientId}/checkappversion", r -> checkAppVersion(r.param("clientId"), r.query));
        backend.route("GET", "golfers/{golferId}/notifications", r -> {
            JsonElement list = data("notifications").get(r.param("golferId"));
            // The member has now seen every notification listed: none is unread any more.
            JsonObject golfer = backend.store().getAsJsonObject("golfers").getAsJsonObject(r.param("golferId"));
            if (golfer != null && golfer.has("notificationCounts")) golfer.getAsJsonObject("notificationCounts").addProperty("notifications", 0);
            return list != null ? list : new JsonArray();
        });
        backend.route("GET", "golfers/{golferId}/membershipcards", r -> {
            JsonElement list = data("membershipCards").get(r.param("golferId"));
            return list != null ? list : new JsonArray();
        });
        backend.route("GET", "golfers/appfeaturedeeplink/action", r -> {
            // A link names its feature as the path's last segment.
            String url = r.query.get("url");
            if (url == null) return error(400, "Missing url.");
            String feature = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("action", "||" + feature.substring(feature.lastIndexOf('/') + 1));
            return answer;
        });
        backend.route("POST", "golfers/{golferId}/appinfo", r -> {
            data("appReports").add(r.param("golferId"), r.json());
            return success();
        });
        backend.route("POST", "adaptive-flow", r -> adaptiveFlow(r.json()));
    }

    /** An entry of the sign-in store. */
    private JsonObject data(String key) {
        return backend.store().getAsJsonObject("signin").getAsJsonObject(key);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject success() {
        JsonObject ok = new JsonObject();
        ok.addProperty("success", true);
        return ok;
    }

    private static StubBackend.Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("success", false);
        error.addProperty("message", message);
        return new StubBackend.Reply(status, error);
    }

    /** The credential entry (username -> entry) whose username or email is login. */
    private Map.Entry<String, JsonElement> credential(String login) {
        for (Map.Entry<String, JsonElement> c : data("credentials").entrySet()) {
            if (login != null && (login.equalsIgnoreCase(c.getKey()) || login.equalsIgnoreCase(str(c.getValue().getAsJsonObject(), "email")))) return c;
        }
        return null;
    }

    /** What a successful login answers, from the golfer's stored record. */
    private JsonObject loginAnswer(String golferId) {
        JsonObject golfer = backend.store().getAsJsonObject("golfers").getAsJsonObject(golferId);
        JsonObject userInfo = golfer.has("userInfo") ? golfer.getAsJsonObject("userInfo") : new JsonObject();
        StringBuilder groups = new StringBuilder();
        if (userInfo.has("groups")) {
            for (JsonElement g : userInfo.getAsJsonArray("groups")) {
                if (groups.length() > 0) groups.append(',');
                groups.append(g.getAsJsonObject().get("groupCode").getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("golfer_id", Integer.parseInt(golferId));
        answer.addProperty("client_id", str(golfer, "clientId"));
        answer.addProperty("salt", str(golfer, "salt"));
        answer.addProperty("group_list", groups.toString());
        answer.addProperty("invitationCode", "");
        answer.addProperty("organization_code", str(userInfo, "organizationCode"));
        return answer;
    }

    private Object login(JsonObject in) {
        // A shared-key fingerprint login names the member; no match answers an empty body.
        if (in.has("browser_hash")) {
            String golferId = str(in, "golfer_id");
            return golferId != null && backend.store().getAsJsonObject("golfers").has(golferId) ? loginAnswer(golferId) : "";
        }
        Map.Entry<String, JsonElement> credential = credential(str(in, "email"));
        JsonObject entry = credential != null ? credential.getValue().getAsJsonObject() : null;
        // Refused credentials answer 403 with the message: the app's WebRequest reads an error
        // body only for 403.
        if (entry == null || !entry.get("password").getAsString().equals(str(in, "password"))) {
            return error(403, "The member name or password is incorrect.");
        }
        String golferId = entry.get("golferId").getAsString();
        if (entry.has("mfaOptions")) {
            String code = str(in, "mfaCode");
            if (code == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("golferId", Integer.parseInt(golferId));
                answer.addProperty("mfaOptions", entry.get("mfaOptions").toString());
                return answer;
            }
            String sent = str(data("mfaCodes"), golferId);
            if (sent == null || !sent.equals(code)) return error(403, "The verification code is incorrect.");
            data("mfaCodes").remove(golferId);
        }
        return loginAnswer(golferId);
    }

    private Object sendMfaCode(JsonObject in) {
        String golferId = str(in, "golfer_id");
        if (golferId == null || !backend.store().getAsJsonObject("golfers").has(golferId)) return error(404, "Unknown member.");
        String code = String.format("%06d", random.nextInt(1_000_000));
        data("mfaCodes").addProperty(golferId, code);
        return "\"sent\"";
    }

    private Object saveProfile(String golferId, JsonObject in) {
        JsonObject profile = data("profiles").getAsJsonObject(golferId);
        if (profile == null) return error(404, "Unknown member.");
        Map.Entry<String, JsonElement> other = credential(str(in, "email"));
        if (other != null && !other.getValue().getAsJsonObject().get("golferId").getAsString().equals(golferId)) {
            return error(409, "That email belongs to another member.");
        }
        for (String key : in.keySet()) {
            if (key.equals("updated_password")) {
                for (Map.Entry<String, JsonElement> c : data("credentials").entrySet()) {
                    JsonObject entry = c.getValue().getAsJsonObject();
                    if (entry.get("golferId").getAsString().equals(golferId)) entry.add("password", in.get(key));
                }
            } else {
                profile.add(key, in.get(key));
            }
        }
        return success();
    }

    private Object createMember(JsonObject in) {
        String email = str(in, "email");
        if (email == null || credential(email) != null) return error(409, "That email belongs to another member.");
        JsonObject golfers = backend.store().getAsJsonObject("golfers");
        int id = 1001;
        while (golfers.has(String.valueOf(id))) id++;
        String golferId = String.valueOf(id);

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("username", email);
        userInfo.addProperty("firstName", str(in, "first_name"));
        userInfo.addProperty("lastName", str(in, "last_name"));
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("groupCode", "members");
        groups.add(group);
        userInfo.add("groups", groups);
        JsonObject golfer = new JsonObject();
        golfer.addProperty("clientId", str(in, "client_id"));
        golfer.addProperty("salt", "stub-salt-" + golferId);
        golfer.add("userInfo", userInfo);
        golfers.add(golferId, golfer);

        JsonObject credential = new JsonObject();
        credential.addProperty("golferId", golferId);
        credential.addProperty("email", email);
        credential.addProperty("password", str(in, "updated_password"));
        data("credentials").add(email, credential);
        JsonObject profile = in.deepCopy();
        profile.remove("updated_password");
        data("profiles").add(golferId, profile);
        return loginAnswer(golferId);
    }

    private Object checkAppVersion(String clientId, Map<String, String> query) {
        JsonObject client = data("appVersions").getAsJsonObject(clientId);
        if (client == null) return error(404, "Unknown club.");
        JsonObject answer = new JsonObject();
        answer.addProperty("isNewAppUpdateAvailable", compareVersions(query.get("version"), str(client, "latestAndroidVersion")) < 0);
        answer.addProperty("isNewAppSettingsAvailable", !str(client, "appSettingsId").equals(query.get("settingId")));
        answer.addProperty("appUrl", str(client, "appUrl"));
        if ("true".equals(query.get("saveVersion"))) data("savedVersions").addProperty(clientId, query.get("version"));
        return answer;
    }

    /** Compares dotted versions number by number: "26.5.1" < "26.05.28". */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * "start" shows the workflow's filters; the filters' action lists the items matching the
     * chosen values; an item's action asks to confirm and, sent again with confirm=true, is kept
     * as a booking.
     */
    private Object adaptiveFlow(JsonObject in) {
        JsonObject flow = data("adaptiveFlows").getAsJsonObject(str(in, "workflow"));
        if (flow == null) return error(404, "Unknown workflow.");
        String action = str(in, "action");
        JsonObject values = in.has("data") ? in.getAsJsonObject("data") : new JsonObject();
        JsonObject filters = flow.getAsJsonObject("filters");

        if ("start".equals(action)) {
            // A stored date already past is offered as today (MM/dd/yyyy): searches start from today onwards.
            JsonObject shown = filters.deepCopy();
            DateTimeFormatter format = DateTimeFormatter.ofPattern("MM/dd/yyyy");
            for (JsonElement e : shown.getAsJsonArray("elements")) {
                JsonObject element = e.getAsJsonObject();
                if ("date".equals(str(element, "type")) && LocalDate.parse(str(element, "value"), format).isBefore(LocalDate.now()))
                    element.addProperty("value", LocalDate.now().format(format));
            }
            return shown;
        }

        if (filters.getAsJsonObject("currentAction").get("action").getAsString().equals(action)) {
            JsonArray elements = new JsonArray();
            for (JsonElement e : flow.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                boolean matches = true;
                for (String key : item.keySet()) {
                    JsonElement chosen = values.get(key);
                    if (chosen != null && chosen.isJsonPrimitive() && !chosen.getAsString().equals(item.get(key).getAsString())) matches = false;
                }
                if (!matches) continue;
                JsonObject element = new JsonObject();
                element.addProperty("type", "listItem");
                element.add("topText", item.get("topText"));
                element.add("middleText", item.get("middleText"));
                element.add("action", item.get("action"));
                element.addProperty("includeNextButton", true);
                JsonObject itemData = new JsonObject();
                itemData.add("slot", item.get("topText"));
                itemData.add("course", item.get("course"));
                element.add("data", itemData);
                elements.add(element);
            }
            JsonObject list = new JsonObject();
            list.addProperty("id", "list");
            list.addProperty("type", "list");
            list.addProperty("title", elements.size() + " available");
            list.add("elements", elements);
            return list;
        }

        JsonObject alert = new JsonObject();
        if ("true".equals(str(values, "confirm"))) {
            JsonObject booking = values.deepCopy();
            booking.addProperty("action", action);
            data("bookings").add(String.valueOf(data("bookings").size() + 1), booking);
            alert.addProperty("title", "Booked");
            alert.addProperty("message", "Your booking at " + str(values, "slot") + " is confirmed.");
            alert.addProperty("okButtonText", "OK");
            JsonObject dismiss = new JsonObject();
            dismiss.addProperty("action", "dismiss");
            alert.add("action", dismiss);
        } else {
            alert.addProperty("title", "Confirm");
            alert.addProperty("message", "Book " + str(values, "slot") + "?");
            alert.addProperty("okButtonText", "Book");
            alert.addProperty("dismissButtonText", "Cancel");
            JsonObject confirm = new JsonObject();
            confirm.addProperty("action", "confirm");
            alert.add("action", confirm);
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("id", "alert");
        screen.addProperty("type", "alert");
        screen.add("alert", alert);
        return screen;
    }
}
