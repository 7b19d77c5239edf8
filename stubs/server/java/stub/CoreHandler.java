/*
 * Sets up the stub backend's core routes, which all read and change the one JSON store that the
 * backend hands out. register first copies in each top-level key of stub/core.json that the store
 * lacks. It then gives each club config that has no PacesetterLocationZones the store's
 * locationZones. Check-ins are kept per member under checkIns, and a member's list is created
 * empty the first time it is used. The nextCheckInId counter in the store numbers each new
 * check-in. membersAtLocation scans those same lists, so it sees check-ins as soon as they are
 * made and loses them at checkout.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stub backend, core: member state and groups, check-in and check-out at club locations, "share
 * this club", reported locations (geofence and beacon entries), members at a location, member
 * documents and their files (PDF), club events as calendar files, GHIN credentials, staff messages
 * and the experiences a member can switch to. Seeded from stub/core.json (its location zones go
 * into the clubs' configs); the member data comes from the club's golfers.
 */
public class CoreHandler implements StubBackend.Feature {
    @Override
    public void register(StubBackend backend) {
        JsonObject store = backend.store();
        try (InputStreamReader reader = new InputStreamReader(CoreHandler.class.getResourceAsStream("/stub/core.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) if (!store.has(e.getKey())) store.add(e.getKey(), e.getValue());
        } catch (Exception e) {
            throw new IllegalStateException("Stub backend: stub/core.json", e);
        }
        // The clubs' location zones (geofences and beacons) are part of their configs.
        for (Map.Entry<String, JsonElement> config : store.getAsJsonObject("configs").entrySet())
            if (!config.getValue().getAsJsonObject().has("PacesetterLocationZones"))
                config.getValue().getAsJsonObject().add("PacesetterLocationZones", store.get("locationZones"));

        // Member state: names, number and groups of the golfer.
        backend.route("GET", "golfers/{memberId}/appstate", r -> {
            JsonObject info = userInfo(backend, r.param("memberId"));
            if (info == null) return new StubBackend.Reply(404, error("Unknown member"));
            JsonObject state = new JsonObject();
            state.addProperty("first_name", text(info, "firstName"));
            state.addProperty("last_name", text(info, "lastName"));
            state.addProperty("avatar_path", text(info, "avatarPath"));
            state.addProperty("member_number", text(info, "memberNumber"));
            state.addProperty("organization_code", text(info, "organizationCode"));
            state.addProperty("group_list", String.join(",", groupCodes(info).keySet()));
            JsonElement ghin = backend.at("ghin", r.param("memberId"), "ghinNumber");
            state.addProperty("ghin", ghin != null ? ghin.getAsString() : "");
            return state;
        });

        // The golfer's groups, code to name.
        backend.route("GET", "golfers/{memberId}/groups", r -> {
            JsonObject info = userInfo(backend, r.param("memberId"));
            return info == null ? new StubBackend.Reply(404, error("Unknown member")) : groupCodes(info);
        });

        // Check in at a known location; one open check-in per location.
        backend.route("POST", "golfers/{memberId}/check_in", r -> {
            JsonObject body = r.json();
            String locationCode = text(body, "location");
            String locationId = locationIdOf(backend, locationCode);
            if (locationId == null) return new StubBackend.Reply(400, result(false, "Unknown location " + locationCode));
            JsonArray open = checkIns(store, r.param("memberId"));
            for (JsonElement e : open)
                if (locationId.equals(e.getAsJsonObject().get("location_id").getAsString()))
                    return new StubBackend.Reply(409, result(false, "You are already checked in at " + e.getAsJsonObject().get("location_name").getAsString() + "."));
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("check_in_id", nextId(store));
            checkIn.addProperty("location_id", locationId);
            checkIn.addProperty("location_name", backend.at("locations", locationId, "name").getAsString());
            checkIn.addProperty("integration", text(body, "integration"));
            open.add(checkIn);
            return result(true, "Checked in at " + checkIn.get("location_name").getAsString() + ".");
        });

        // The golfer's open check-ins.
        backend.route("GET", "golfers/{memberId}/check_out", r -> checkIns(store, r.param("memberId")));

        // Check out of one open check-in.
        backend.route("PUT", "golfers/{memberId}/check_out/{checkInId}", r -> {
            JsonArray open = checkIns(store, r.param("memberId"));
            for (int i = 0; i < open.size(); i++) {
                JsonObject checkIn = open.get(i).getAsJsonObject();
                if (checkIn.get("check_in_id").getAsString().equals(r.param("checkInId"))) {
                    open.remove(i);
                    return result(true, "Checked out of " + checkIn.get("location_name").getAsString() + ".");
                }
            }
            return new StubBackend.Reply(404, result(false, "No such check-in"));
        });

        // Members checked in at a location of the club.
        backend.route("GET", "clients/{clientId}/membersAtLocation/{locationId}", r -> {
            JsonArray answer = new JsonArray();
            JsonObject all = store.getAsJsonObject("checkIns");
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                for (JsonElement c : e.getValue().getAsJsonArray()) {
                    if (!r.param("locationId").equals(c.getAsJsonObject().get("location_id").getAsString())) continue;
                    JsonObject info = userInfo(backend, e.getKey());
                    JsonObject member = new JsonObject();
                    member.addProperty("golfer_id", e.getKey());
                    member.addProperty("name", info != null ? (text(info, "firstName") + " " + text(info, "lastName")).trim() : e.getKey());
                    answer.add(member);
                }
            }
            return answer;
        });

        // "Share this club": the link and texts for this member.
        backend.route("POST", "golfers/{memberId}/sharethisclub", r -> {
            JsonObject template = store.getAsJsonObject("shareThisClub");
            String url = text(template, "url").replace("{memberId}", r.param("memberId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url);
            answer.addProperty("message", text(template, "message").replace("{url}", url));
            answer.addProperty("email_subject", text(template, "emailSubject"));
            answer.addProperty("email_body", text(template, "emailBody").replace("{url}", url));
            return answer;
        });

        // A geofence entry or exit reported by the app.
        backend.route("POST", "golfers/{golferId}/reportlocation", r -> {
            JsonObject report = r.json();
            report.addProperty("golferId", r.param("golferId"));
            store.getAsJsonArray("reportedLocations").add(report);
            return result(true, "Location reported");
        });

        // Member documents: each entry is the JSON text of one document, as the app reads them.
        backend.route("GET", "golfers/{memberId}/documents", r -> {
            JsonArray answer = new JsonArray();
            JsonElement docs = backend.at("documents", r.param("memberId"));
            if (docs != null) for (JsonElement d : docs.getAsJsonArray()) answer.add(d.toString());
            return answer;
        });

        // A member document's file (the links the documents list gives): a one-page PDF with its name.
        backend.route("GET", "documents/{file}", r -> {
            for (Map.Entry<String, JsonElement> member : store.getAsJsonObject("documents").entrySet())
                for (JsonElement d : member.getValue().getAsJsonArray())
                    if (text(d.getAsJsonObject(), "url").endsWith("/documents/" + r.param("file"))) return pdf(text(d.getAsJsonObject(), "name"));
            return null;
        });

        // A club event as a calendar file, the links of the club's pages ("calendar/{id}.ics"); the
        // web view first asks (HEAD) whether a link is a PDF.
        StubBackend.Handler calendar = r -> {
            JsonElement event = backend.at("calendarEvents", r.param("file").replaceFirst("\\.ics$", ""));
            if (event == null) return null;
            JsonObject e = event.getAsJsonObject();
            return String.join("\r\n", "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//stub//core//EN", "BEGIN:VEVENT",
                    "UID:" + r.param("file") + "@stub", "DTSTAMP:" + text(e, "start"), "DTSTART:" + text(e, "start"), "DTEND:" + text(e, "end"),
                    "SUMMARY:" + text(e, "summary"), "DESCRIPTION:" + text(e, "description"), "LOCATION:" + text(e, "location"),
                    "END:VEVENT", "END:VCALENDAR", "");
        };
        backend.route("GET", "calendar/{file}", calendar);
        backend.route("HEAD", "calendar/{file}", calendar);

        // GHIN credentials: [password, GHIN number].
        backend.route("GET", "golfers/{memberId}/ghin", r -> {
            JsonElement ghin = backend.at("ghin", r.param("memberId"));
            JsonArray answer = new JsonArray();
            if (ghin != null) {
                answer.add(ghin.getAsJsonObject().get("ghin"));
                answer.add(ghin.getAsJsonObject().get("ghinNumber"));
            }
            return answer;
        });

        // A message to the club staff.
        backend.route("POST", "golfers/{memberId}/communicate", r -> {
            JsonObject message = r.json();
            if (text(message, "message").isEmpty()) return new StubBackend.Reply(400, result(false, "A message is required"));
            message.addProperty("golferId", r.param("memberId"));
            store.getAsJsonArray("staffMessages").add(message);
            return result(true, "Message sent");
        });

        // Experiences the member can switch to.
        backend.route("GET", "clients/{clientId}/golfers/{memberId}/experiences", r -> store.getAsJsonArray("experiences"));
    }

    /** A one-page PDF showing text (plain ASCII, so it travels as the reply's text). */
    private static String pdf(String text) {
        String page = "BT /F1 18 Tf 40 740 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n").toString();
    }

    private static JsonObject userInfo(StubBackend backend, String memberId) {
        JsonElement info = backend.at("golfers", memberId, "userInfo");
        return info != null && info.isJsonObject() ? info.getAsJsonObject() : null;
    }

    private static Map<String, String> groupCodes(JsonObject info) {
        Map<String, String> groups = new LinkedHashMap<>();
        if (info.has("groups"))
            for (JsonElement g : info.getAsJsonArray("groups"))
                groups.put(text(g.getAsJsonObject(), "groupCode"), text(g.getAsJsonObject(), "groupName"));
        return groups;
    }

    private static String locationIdOf(StubBackend backend, String code) {
        JsonElement locations = backend.at("locations");
        if (locations == null || code == null) return null;
        for (Map.Entry<String, JsonElement> e : locations.getAsJsonObject().entrySet()) {
            if (e.getKey().equals(code) || code.equalsIgnoreCase(text(e.getValue().getAsJsonObject(), "code"))) return e.getKey();
        }
        return null;
    }

    private static JsonArray checkIns(JsonObject store, String memberId) {
        JsonObject all = store.getAsJsonObject("checkIns");
        if (!all.has(memberId)) all.add(memberId, new JsonArray());
        return all.getAsJsonArray(memberId);
    }

    private static int nextId(JsonObject store) {
        int next = store.has("nextCheckInId") ? store.get("nextCheckInId").getAsInt() : 1;
        store.addProperty("nextCheckInId", next + 1);
        return next;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("status", success ? "success" : "error");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject error(String message) {
        return result(false, message);
    }
}
