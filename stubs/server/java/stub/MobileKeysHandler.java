package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.openpath.mobileaccesscore.OpenpathMobileAccessCore;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stub backend, mobile keys: a golfer's key (204 when none is assigned; pending until a device
 * has set its invite up), keys shared with guests
 * and a guest's view of the key shared with it. Seeded from stub/mobilekeys.json (which also adds
 * the share form's custom field to client 1's settings).
 */
public class MobileKeysHandler implements StubBackend.Feature {
    @Override
    public void register(StubBackend backend) {
        JsonObject store = backend.store();
        merge(seed(), store);

        // The golfer's key; the device asking is recorded on it. No key: 204 and no body. A pending
        // key's invite goes to the device asking; once the device has set it up (the Openpath SDK
        // provisioned a user with it, as Openpath tells the club's server), the invite is redeemed
        // and the key is REDEEMED from then on.
        backend.route("GET", "golfers/{memberId}/mobilekey", request -> {
            JsonElement key = backend.at("mobileKeys", request.param("memberId"));
            if (key == null || !key.isJsonObject()) return new StubBackend.Reply(204, "");
            String deviceId = request.query.getOrDefault("deviceId", "");
            if ("PENDING".equals(text(key.getAsJsonObject(), "keyStatus"))
                    && OpenpathMobileAccessCore.isProvisioned(text(key.getAsJsonObject(), "inviteCode")))
                key.getAsJsonObject().addProperty("keyStatus", "REDEEMED");
            key.getAsJsonObject().addProperty("deviceId", deviceId);
            return key;
        });

        // Share the golfer's key with a guest: names and a valid e-mail are needed; the key stays
        // pending until the guest redeems it.
        backend.route("POST", "golfers/{memberId}/sharedmobilekeys", request -> {
            JsonObject body = request.json();
            String first = text(body, "firstName"), last = text(body, "lastName"), email = text(body, "email");
            if (first.isEmpty() || last.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return new StubBackend.Reply(400, error("First name, last name and e-mail are required"));
            if (backend.at("mobileKeys", request.param("memberId")) == null)
                return new StubBackend.Reply(403, error("You have no mobile key to share"));
            JsonArray shared = store.getAsJsonArray("sharedMobileKeys");
            int id = 1;
            for (JsonElement e : shared) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject key = body.deepCopy();
            key.addProperty("id", id);
            key.addProperty("hostGolferId", request.param("memberId"));
            key.addProperty("status", "pending");
            shared.add(key);
            JsonObject answer = key.deepCopy();
            answer.addProperty("message", "Mobile key shared with " + first + " " + last + ".");
            return answer;
        });

        // Keys the golfer shared, optionally only those of one status.
        backend.route("GET", "golfers/{memberId}/sharedmobilekeys", request -> {
            String status = request.query.get("status");
            JsonArray answer = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("sharedMobileKeys")) {
                JsonObject key = e.getAsJsonObject();
                if (request.param("memberId").equals(text(key, "hostGolferId")) && (status == null || status.equalsIgnoreCase(text(key, "status"))))
                    answer.add(key);
            }
            return answer;
        });

        // The key a host shared with this guest.
        backend.route("GET", "golfers/{memberId}/guestcredentials", request -> {
            String host = request.query.getOrDefault("hostGolferId", "0");
            for (JsonElement e : store.getAsJsonArray("sharedMobileKeys")) {
                JsonObject key = e.getAsJsonObject();
                if (request.param("memberId").equals(text(key, "guestGolferId")) && ("0".equals(host) || host.equals(text(key, "hostGolferId"))))
                    return key;
            }
            return new StubBackend.Reply(404, error("No mobile key was shared with you"));
        });
    }

    /** What stub/mobilekeys.json holds. */
    public static JsonObject seed() {
        try (InputStreamReader reader = new InputStreamReader(MobileKeysHandler.class.getResourceAsStream("/stub/mobilekeys.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Stub backend: stub/mobilekeys.json", e);
        }
    }

    /** Adds what seed holds and into lacks, object by object. */
    private static void merge(JsonObject seed, JsonObject into) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!into.has(e.getKey())) into.add(e.getKey(), e.getValue());
            else if (e.getValue().isJsonObject() && into.get(e.getKey()).isJsonObject())
                merge(e.getValue().getAsJsonObject(), into.getAsJsonObject(e.getKey()));
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return o;
    }
}
