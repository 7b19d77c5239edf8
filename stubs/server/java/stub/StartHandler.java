package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stub backend, start path: the club configs, the golfer's app context, client settings and the
 * device push token.
 */
public class StartHandler implements StubBackend.Feature {
    @Override
    public void register(StubBackend backend) {
        // Configs of a client (ApplicationPS.fetchConfigs). Unknown clients get 404.
        backend.route("GET", "clients/{clientId}/configs", request -> backend.at("configs", request.param("clientId")));

        // App context of a golfer: ?action=... (launched, returnedFromBackground, ...) answers
        // every section; ?include=a,b answers only the named sections.
        backend.route("GET", "golfers/{golferId}/appcontext", request -> {
            JsonElement golfer = backend.at("golfers", request.param("golferId"));
            if (golfer == null) return new StubBackend.Reply(404, error("Unknown golfer"));
            JsonObject stored = golfer.getAsJsonObject();
            String action = request.query.get("action");
            if (action != null) stored.addProperty("lastAction", action);
            Set<String> include = action != null || !request.query.containsKey("include")
                    ? new HashSet<>(Arrays.asList("user", "notificationCounts", "guest", "promoItems", "clientAssociations"))
                    : new HashSet<>(Arrays.asList(request.query.get("include").split(",")));
            JsonObject answer = new JsonObject();
            copy(stored, answer, include.contains("user"), "userInfo");
            copy(stored, answer, include.contains("notificationCounts"), "notificationCounts");
            copy(stored, answer, include.contains("guest"), "guestInfo");
            copy(stored, answer, include.contains("promoItems"), "promoItems");
            copy(stored, answer, include.contains("clientAssociations"), "clientAssociations");
            copy(stored, answer, true, "allowDebugMode");
            copy(stored, answer, true, "currencyLocale");
            return answer;
        });

        // Client settings: ?clientSettings=a, b answers those keys the client has.
        backend.route("GET", "clients/{clientId}/settings", request -> {
            JsonElement settings = backend.at("clientSettings", request.param("clientId"));
            JsonObject answer = new JsonObject();
            if (settings == null) return answer;
            String wanted = request.query.getOrDefault("clientSettings", "");
            for (String key : wanted.split(",")) {
                JsonElement value = settings.getAsJsonObject().get(key.trim());
                if (value != null) answer.add(key.trim(), value);
            }
            return answer;
        });

        // Push token of a golfer's device.
        backend.route("PUT", "golfers/{golferId}/devicetoken", request -> {
            JsonElement golfer = backend.at("golfers", request.param("golferId"));
            if (golfer == null) return new StubBackend.Reply(404, error("Unknown golfer"));
            JsonArray tokens = golfer.getAsJsonObject().has("deviceTokens")
                    ? golfer.getAsJsonObject().getAsJsonArray("deviceTokens") : new JsonArray();
            tokens.add(request.json());
            golfer.getAsJsonObject().add("deviceTokens", tokens);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        });
    }

    private static void copy(JsonObject from, JsonObject to, boolean wanted, String key) {
        if (wanted && from.has(key)) to.add(key, from.get(key).deepCopy());
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("success", false);
        error.addProperty("error", message);
        return error;
    }
}
