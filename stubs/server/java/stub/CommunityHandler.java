package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub backend, community: newsfeed (list, item, roster, reservations and waitlist of
 * newsfeed events), member directory, friends, social groups and their chat, interest groups (both
 * the app's and the shared client's paths), chat support user and channels, flex directory, photo
 * albums, course conditions, weather, vendors and reviews, work orders, client forms and rental
 * (PMS) guests. Seeded from stub/community.json into the store's "community" entry; what is posted
 * is kept there and answers are computed from it.
 */
public class CommunityHandler implements StubBackend.Feature {
    /** The activity that newsfeed events are sessions of; signups for other activities are not ours. */
    private static final int NEWSFEED_ACTIVITY = 900;

    private StubBackend backend;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                CommunityHandler.class.getResourceAsStream("/stub/community.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        backend.store().add("community", seed);

        // newsfeed
        backend.route("GET", "clients/{clientId}/newsfeed", this::newsfeed);
        backend.route("GET", "clients/{clientId}/newsfeed/{id}", r -> newsfeedItem(intOf(r.param("id")), me(r)));
        backend.route("GET", "golfers/{golferId}/activities/" + NEWSFEED_ACTIVITY + "/sessions/{id}/roster", r -> roster(intOf(r.param("id"))));
        backend.route("POST", "golfers/{golferId}/activities/" + NEWSFEED_ACTIVITY + "/sessions/{id}/signup", r -> signup(r, "signups"));
        backend.route("POST", "golfers/{golferId}/activities/" + NEWSFEED_ACTIVITY + "/sessions/{id}/waitlist", r -> signup(r, "waitlists"));
        backend.route("DELETE", "golfers/{golferId}/activities/" + NEWSFEED_ACTIVITY + "/sessions/{id}/signup", r -> cancel(r, "signups"));
        backend.route("DELETE", "golfers/{golferId}/activities/" + NEWSFEED_ACTIVITY + "/sessions/{id}/waitlist", r -> cancel(r, "waitlists"));
        // What a newsfeed signup charges the member's account: the activity's paid item's price per
        // person times the party (other modules' totals are the reservations handler's).
        backend.route("GET", "payments/newsfeed/{id}/total", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : data().getAsJsonArray("newsfeed")) {
                JsonObject item = e.getAsJsonObject();
                if (bool(item, "enable_payment") && r.param("id").equals(str(item, "client_activity_id"))) {
                    out.addProperty("total", item.get("price_per_person").getAsDouble() * Math.max(1, intOf(r.query.getOrDefault("partySize", "1"))));
                    return out;
                }
            }
            out.addProperty("total", 0);
            out.addProperty("errorMessage", "Nothing to charge for this item.");
            return new StubBackend.Reply(400, out);
        });

        // members, friends, social groups
        backend.route("GET", "clients/{clientId}/lmembers", this::lightMembers);
        backend.route("GET", "golfers/{memberId}/friends", r -> friendsOf(r.param("memberId")));
        backend.route("POST", "golfers/{memberId}/friends/requests/{requestId}", r -> {
            JsonArray requests = data().getAsJsonArray("friendRequests");
            for (int i = 0; i < requests.size(); i++) {
                JsonObject request = requests.get(i).getAsJsonObject();
                if (request.get("request_id").getAsInt() != intOf(r.param("requestId")) || !r.param("memberId").equals(str(request, "to"))) continue;
                requests.remove(i);
                if (r.json().get("accept").getAsBoolean()) befriend(str(request, "from"), str(request, "to"));
                return new StubBackend.Reply(204, "");
            }
            return new StubBackend.Reply(404, new JsonObject());
        });
        backend.route("POST", "golfers/{memberId}/friends/{golferId}", r -> {
            String from = r.param("memberId"), to = r.param("golferId");
            if (member(intOf(to)) == null) return new StubBackend.Reply(404, new JsonObject());
            JsonArray requests = data().getAsJsonArray("friendRequests");
            // A request to someone who already asked this member makes them friends at once.
            for (int i = 0; i < requests.size(); i++) {
                JsonObject request = requests.get(i).getAsJsonObject();
                if (from.equals(str(request, "to")) && to.equals(str(request, "from"))) {
                    requests.remove(i);
                    befriend(from, to);
                    return new StubBackend.Reply(201, "");
                }
            }
            int last = 0;
            for (JsonElement e : requests) last = Math.max(last, e.getAsJsonObject().get("request_id").getAsInt());
            JsonObject request = new JsonObject();
            request.addProperty("request_id", Math.max(last, data().get("lastFriendRequestId").getAsInt()) + 1);
            data().addProperty("lastFriendRequestId", request.get("request_id").getAsInt());
            request.addProperty("from", from);
            request.addProperty("to", to);
            requests.add(request);
            return new StubBackend.Reply(201, "");
        });
        backend.route("GET", "golfers/{memberId}/socialgroups", r -> groupsOf(r.param("memberId"), null));
        backend.route("GET", "golfers/{memberId}/socialgroups/{groupId}", r -> groupsOf(r.param("memberId"), intOf(r.param("groupId"))));
        backend.route("POST", "golfers/{memberId}/socialgroups/{groupId}/invite/{golferId}", r -> invite(intOf(r.param("groupId")), List.of(r.param("golferId"))));
        backend.route("POST", "golfers/{memberId}/socialgroups/{groupId}/invite", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) ids.add(e.getAsString());
            return invite(intOf(r.param("groupId")), ids);
        });
        backend.route("POST", "golfers/{memberId}/socialgroups/{groupId}/respond", r -> {
            JsonObject group = group(intOf(r.param("groupId")));
            if (group == null || !"invited".equals(str(group.getAsJsonObject("members"), r.param("memberId"))))
                return new StubBackend.Reply(404, status("error", "No invitation to this group."));
            if (r.json().get("accept").getAsBoolean()) group.getAsJsonObject("members").addProperty(r.param("memberId"), "joined");
            else group.getAsJsonObject("members").remove(r.param("memberId"));
            return status("success", null);
        });
        backend.route("GET", "golfers/{memberId}/socialgroups/{groupId}/messages", r -> {
            JsonObject group = joinedGroup(r.param("memberId"), intOf(r.param("groupId")));
            if (group == null) return new StubBackend.Reply(403, new JsonArray());
            JsonArray out = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("messages")) out.add(message(m.getAsJsonObject()));
            return out;
        });
        backend.route("POST", "golfers/{memberId}/socialgroups/{groupId}/messages", r -> {
            JsonObject group = joinedGroup(r.param("memberId"), intOf(r.param("groupId")));
            if (group == null) return new StubBackend.Reply(403, new JsonObject());
            JsonObject m = new JsonObject();
            m.addProperty("sender", intOf(r.param("memberId")));
            m.addProperty("body", str(r.json(), "body"));
            group.getAsJsonArray("messages").add(m);
            return message(m);
        });

        // interest groups: the app's backend and the shared client's
        backend.route("GET", "clients/{clientId}/golfers/{golferId}/groups", r -> interestGroups(r.param("golferId")));
        backend.route("POST", "clients/{clientId}/golfers/{golferId}/groups/update", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("featureAffected", saveInterestGroups(r.param("golferId"), JsonParser.parseString(r.body).getAsJsonArray()));
            return out;
        });
        backend.route("GET", "interest-groups", r -> interestGroups(me(r)));
        backend.route("POST", "interest-groups", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("appSettingsAffected", saveInterestGroups(me(r), JsonParser.parseString(r.body).getAsJsonArray()));
            return out;
        });

        // chat support
        backend.route("GET", "golfers/messaging/user", this::messagingUser);
        backend.route("POST", "golfers/messaging/initiateChannel", r -> {
            JsonObject in = r.json();
            String me = me(r);
            if (!isWorker(me)) return channel(null, null, "Only staff can start a chat.");
            int target = in.get("targetGolferId").getAsInt();
            JsonObject member = member(target);
            if (member == null) return channel(null, null, "Unknown member.");
            String url = "channel_" + Math.min(intOf(me), target) + "_" + Math.max(intOf(me), target);
            return channel(url, str(member, "firstName") + " " + str(member, "lastName"), null);
        });
        backend.route("GET", "golfers/messaging/channel/{identifier}", r -> {
            JsonObject config = data().getAsJsonObject("messaging").getAsJsonObject("channels").getAsJsonObject(r.param("identifier"));
            if (config == null) return channel(null, null, "This chat is not available.");
            JsonObject out = channel("support_" + r.param("identifier") + "_" + me(r), str(config, "title"), null);
            int hour = java.time.LocalTime.now().getHour();
            out.addProperty("available", hour >= config.get("opening_hour").getAsInt() && hour < config.get("closing_hour").getAsInt());
            return out;
        });

        // flex directory, photos, conditions, weather
        backend.route("GET", "clients/{clientId}/directories/{code}/entries", r -> {
            JsonArray entries = data().getAsJsonObject("directories").getAsJsonArray(r.param("code"));
            if (entries == null) return new StubBackend.Reply(404, new JsonObject());
            String search = r.query.getOrDefault("search", "").toLowerCase(Locale.US);
            JsonArray out = new JsonArray();
            for (JsonElement e : entries)
                if (search.isEmpty() || e.toString().toLowerCase(Locale.US).contains(search)) out.add(e);
            JsonObject body = new JsonObject();
            body.add("entries", out);
            return body;
        });
        backend.route("GET", "clients/{clientId}/photogallery/albums", r -> {
            String tags = r.query.get("tags");
            JsonArray albums = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("albums")) {
                JsonObject a = e.getAsJsonObject();
                if (tags != null && !tags.isEmpty() && !matchesTags(str(a, "tags"), tags)) continue;
                JsonObject out = a.deepCopy();
                JsonArray highlights = new JsonArray();
                JsonArray photos = a.getAsJsonArray("photos");
                for (int i = 0; i < Math.min(4, photos.size()); i++) highlights.add(photoUrl(r, photos.get(i)));
                out.remove("photos");
                out.add("highlights", highlights);
                albums.add(out);
            }
            JsonObject body = new JsonObject();
            body.add("albums", albums);
            body.addProperty("cookies", "session=stub");
            return body;
        });
        backend.route("GET", "clients/{clientId}/photogallery/albums/{albumId}", r -> {
            for (JsonElement e : data().getAsJsonArray("albums")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("album_id").getAsInt() != intOf(r.param("albumId"))) continue;
                JsonObject body = new JsonObject();
                JsonArray photos = new JsonArray();
                for (JsonElement p : a.getAsJsonArray("photos")) photos.add(photoUrl(r, p));
                body.add("photos", photos);
                body.addProperty("cookies", "session=stub");
                return body;
            }
            return new StubBackend.Reply(404, new JsonObject());
        });
        // The photo files (placeholders, one solid colour each) of the albums' stored photo paths.
        backend.route("GET", "photos/{albumId}/{name}", r -> {
            for (JsonElement e : data().getAsJsonArray("albums"))
                if (e.getAsJsonObject().getAsJsonArray("photos").contains(new com.google.gson.JsonPrimitive(r.path)))
                    try (java.io.InputStream in = CommunityHandler.class.getResourceAsStream("/stub/" + r.path)) {
                        if (in != null) return in.readAllBytes();
                    }
            return new StubBackend.Reply(404, new JsonObject());
        });
        backend.route("GET", "clients/{clientId}/conditiontypes/{code}/conditions", r -> {
            JsonObject facility = data().getAsJsonObject("conditionTypes").getAsJsonObject(r.param("code"));
            return facility != null ? facility : new StubBackend.Reply(404, new JsonObject());
        });
        backend.route("GET", "integrations/weather/v1/weather", this::weather);

        // vendors
        backend.route("GET", "clients/{clientId}/vendors", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : data().getAsJsonArray("vendorCategories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                JsonArray vendors = new JsonArray();
                for (JsonElement v : category.getAsJsonArray("vendors")) vendors.add(vendor(v.getAsJsonObject(), str(category, "category_name")));
                category.add("vendors", vendors);
                out.add(category);
            }
            return out;
        });
        backend.route("GET", "clients/{clientId}/vendors/{vendorId}", r -> {
            for (JsonElement c : data().getAsJsonArray("vendorCategories"))
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("vendors"))
                    if (v.getAsJsonObject().get("vendor_id").getAsInt() == intOf(r.param("vendorId")))
                        return vendor(v.getAsJsonObject(), str(c.getAsJsonObject(), "category_name"));
            return new StubBackend.Reply(404, new JsonObject());
        });
        backend.route("GET", "clients/{clientId}/vendors/{vendorId}/reviews", r -> {
            List<JsonObject> reviews = reviews(r.param("vendorId"));
            // The member's own review comes first, then the others, newest first.
            String me = me(r);
            reviews.sort((a, b) -> {
                boolean am = me.equals(str(a, "reviewer_id")), bm = me.equals(str(b, "reviewer_id"));
                if (am != bm) return am ? -1 : 1;
                return Long.compare(Long.parseLong(str(b, "updated_date")), Long.parseLong(str(a, "updated_date")));
            });
            int size = intOf(r.query.getOrDefault("pageSize", "4")), page = intOf(r.query.getOrDefault("page", "1"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(reviews.size(), page * size); i++) out.add(reviews.get(i));
            return out;
        });
        backend.route("POST", "clients/{clientId}/vendors/{vendorId}/reviews", r -> {
            JsonObject in = r.json();
            int rating = in.has("rating") ? in.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) return new StubBackend.Reply(400, status("error", "A rating from 1 to 5 is required."));
            String me = me(r);
            JsonObject reviewsByVendor = data().getAsJsonObject("reviews");
            if (!reviewsByVendor.has(r.param("vendorId"))) reviewsByVendor.add(r.param("vendorId"), new JsonArray());
            JsonArray list = reviewsByVendor.getAsJsonArray(r.param("vendorId"));
            for (int i = list.size() - 1; i >= 0; i--)
                if (me.equals(str(list.get(i).getAsJsonObject(), "reviewer_id"))) list.remove(i);
            JsonObject review = new JsonObject();
            JsonObject member = member(intOf(me));
            review.addProperty("reviewer_id", me);
            review.addProperty("reviewer_first_name", member != null ? str(member, "firstName") : null);
            review.addProperty("reviewer_last_name", member != null ? str(member, "lastName") : null);
            review.addProperty("rating", rating);
            review.addProperty("comment", str(in, "comment"));
            review.addProperty("updated_date", String.valueOf(System.currentTimeMillis() / 1000));
            list.add(review);
            return review;
        });

        // work orders
        backend.route("GET", "golfers/{memberId}/workorders", r -> {
            JsonArray list = data().getAsJsonObject("workOrders").getAsJsonArray(r.param("memberId"));
            return list != null ? list : new JsonArray();
        });
        backend.route("POST", "golfers/{memberId}/workorders", r -> {
            JsonObject in = r.json();
            if (str(in, "title") == null || str(in, "title").isBlank())
                return new StubBackend.Reply(400, status("error", "A title is required."));
            JsonObject byMember = data().getAsJsonObject("workOrders");
            if (!byMember.has(r.param("memberId"))) byMember.add(r.param("memberId"), new JsonArray());
            int count = 0;
            for (Map.Entry<String, JsonElement> e : byMember.entrySet()) count += e.getValue().getAsJsonArray().size();
            JsonObject order = new JsonObject();
            order.addProperty("number", "WO-" + (count + 1));
            order.addProperty("title", str(in, "title"));
            order.addProperty("details", str(in, "details"));
            order.addProperty("status", "pending");
            order.addProperty("last_status_update_date", new java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new java.util.Date()));
            order.addProperty("integration", r.query.get("integration"));
            byMember.getAsJsonArray(r.param("memberId")).add(order);
            return order;
        });

        // client forms
        backend.route("GET", "clients/{clientId}/form/{code}", r -> {
            JsonObject form = data().getAsJsonObject("forms").getAsJsonObject(r.param("code"));
            return form != null ? form : new StubBackend.Reply(404, new JsonObject());
        });
        backend.route("POST", "clients/{clientId}/communicate", this::communicate);

        // rentals
        backend.route("GET", "clients/{clientId}/pms/{integration}/reservations", r -> {
            JsonObject reservation = pmsReservation(r.param("integration"), r.query.get("reservationNumber"), r.query.get("lastName"));
            JsonObject out = new JsonObject();
            if (reservation == null) {
                out.addProperty("errorMessage", "No reservation matches that number and last name.");
                return out;
            }
            out.addProperty("reservationNumber", str(reservation, "reservationNumber"));
            JsonArray modules = new JsonArray();
            modules.add(module("Confirm your details", "Check the name on the reservation.",
                    field("firstName", "First name", true, str(reservation, "firstName")),
                    field("lastName", "Last name", true, str(reservation, "lastName"))));
            modules.add(module("Contact", "How can the club reach you?",
                    field("email", "Email", true, str(reservation, "email")),
                    field("phone", "Phone", false, null)));
            out.add("modules", modules);
            return out;
        });
        backend.route("POST", "clients/{clientId}/pms/{integration}/guests", r -> {
            JsonObject in = r.json();
            JsonObject out = new JsonObject();
            JsonObject fields = in.has("fields") ? in.getAsJsonObject("fields") : new JsonObject();
            JsonObject reservation = pmsReservation(r.param("integration"), str(in, "reservationNumber"), str(fields, "lastName"));
            if (reservation == null) {
                out.addProperty("errorMessage", "No reservation matches these details.");
                return out;
            }
            JsonArray guests = data().getAsJsonObject("pms").getAsJsonArray("guests");
            int golferId = 5000 + guests.size() + 1;
            JsonObject guest = fields.deepCopy();
            guest.addProperty("golferId", golferId);
            guest.addProperty("reservationNumber", str(in, "reservationNumber"));
            guests.add(guest);
            // The guest becomes a golfer of the club, so the start path (app context) knows them.
            JsonObject userInfo = new JsonObject(), group = new JsonObject(), golfer = new JsonObject();
            userInfo.addProperty("username", str(fields, "email"));
            userInfo.addProperty("firstName", str(fields, "firstName"));
            userInfo.addProperty("lastName", str(fields, "lastName"));
            group.addProperty("groupCode", "guests");
            JsonArray groups = new JsonArray();
            groups.add(group);
            userInfo.add("groups", groups);
            golfer.addProperty("clientId", r.param("clientId"));
            golfer.addProperty("salt", "stub-salt-" + golferId);
            golfer.add("userInfo", userInfo);
            backend.store().getAsJsonObject("golfers").add(String.valueOf(golferId), golfer);
            out.addProperty("clientId", r.param("clientId"));
            out.addProperty("golferId", String.valueOf(golferId));
            out.addProperty("salt", "stub-salt-" + golferId);
            out.addProperty("groupList", "guests");
            return out;
        });
    }

    // region newsfeed

    private Object newsfeed(StubBackend.Request r) {
        Map<String, String> q = r.query;
        String me = me(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("newsfeed")) {
            JsonObject item = e.getAsJsonObject();
            if (q.containsKey("tags") && !q.get("tags").isEmpty() && !matchesTags(str(item, "tags"), q.get("tags"))) continue;
            if ("true".equals(q.get("onlyIncludeReservable")) && !bool(item, "is_reservable")) continue;
            if ("true".equals(q.get("onlyIncludeGuestsAllowed")) && !bool(item, "guests_allowed")) continue;
            long startsAt = item.get("starts_at").getAsLong();
            if (q.containsKey("startDate") && startsAt < Long.parseLong(q.get("startDate"))) continue;
            if (q.containsKey("endDate") && startsAt > Long.parseLong(q.get("endDate"))) continue;
            items.add(item);
        }
        boolean reverse = "true".equals(q.get("reverse"));
        items.sort((a, b) -> (reverse ? -1 : 1) * Long.compare(a.get("starts_at").getAsLong(), b.get("starts_at").getAsLong()));
        int page = intOf(q.getOrDefault("page", "1")), size = intOf(q.getOrDefault("pageSize", "60"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(listItem(items.get(i), me));
        JsonObject out = new JsonObject();
        out.add("newsfeed", list);
        out.add("tags", "false".equals(q.get("includeTags")) ? new JsonArray() : data().getAsJsonArray("tags"));
        return out;
    }

    private JsonObject listItem(JsonObject item, String me) {
        JsonObject out = new JsonObject();
        int id = item.get("id").getAsInt();
        out.addProperty("id", id);
        out.addProperty("name", str(item, "name"));
        out.addProperty("description", str(item, "description"));
        out.addProperty("is_announcement", bool(item, "is_announcement"));
        out.addProperty("is_reservable", bool(item, "is_reservable"));
        out.addProperty("display_date_local", str(item, bool(item, "is_announcement") ? "announcement_date_local" : "start_date_local"));
        out.addProperty("display_time_local", str(item, bool(item, "is_announcement") ? "announcement_time_local" : "start_time_local"));
        out.addProperty("display_timestamp", item.get("starts_at").getAsLong());
        out.addProperty("max_signups", item.has("max_signups") ? item.get("max_signups").getAsInt() : 0);
        out.addProperty("total_signups_count", count("signups", id));
        out.addProperty("is_registered", partyOf("signups", id, me) > 0);
        out.addProperty("registration_count", partyOf("signups", id, me));
        return out;
    }

    private Object newsfeedItem(int id, String me) {
        JsonObject item = newsfeedById(id);
        if (item == null) return new StubBackend.Reply(404, new JsonObject());
        JsonObject out = item.deepCopy();
        out.addProperty("total_signups_count", count("signups", id));
        out.addProperty("waitlist_count", count("waitlists", id));
        out.addProperty("in_my_activities", partyOf("signups", id, me) > 0);
        out.addProperty("in_my_waitlist", partyOf("waitlists", id, me) > 0);
        out.addProperty("is_registered", partyOf("signups", id, me) > 0);
        out.addProperty("registration_count", partyOf("signups", id, me));
        out.addProperty("signup_starts_at", 0);
        return out;
    }

    private JsonArray roster(int id) {
        JsonArray out = new JsonArray();
        JsonObject signups = data().getAsJsonObject("signups").getAsJsonObject(String.valueOf(id));
        if (signups == null) return out;
        for (Map.Entry<String, JsonElement> e : signups.entrySet()) {
            JsonObject member = member(intOf(e.getKey()));
            JsonObject row = new JsonObject();
            row.addProperty("golfer_id", intOf(e.getKey()));
            row.addProperty("name", member != null ? str(member, "firstName") + " " + str(member, "lastName") : e.getKey());
            row.addProperty("party_size", e.getValue().getAsInt());
            out.add(row);
        }
        return out;
    }

    private Object signup(StubBackend.Request r, String list) {
        int id = intOf(r.param("id"));
        JsonObject item = newsfeedById(id);
        if (item == null || !bool(item, "is_reservable")) return new StubBackend.Reply(404, status("error", "Not reservable."));
        String golfer = r.param("golferId");
        JsonObject in = r.json();
        int party = in.has("partySize") ? Math.max(1, in.get("partySize").getAsInt()) : 1;
        if (party > Math.max(1, item.get("max_party_size").getAsInt()))
            return new StubBackend.Reply(400, status("error", "The party is larger than allowed."));
        if (partyOf("signups", id, golfer) > 0 || partyOf("waitlists", id, golfer) > 0)
            return new StubBackend.Reply(409, status("error", "Already signed up."));
        if (list.equals("signups") && count("signups", id) + party > item.get("max_signups").getAsInt())
            return new StubBackend.Reply(409, status("error", "There are not enough spots left."));
        if (list.equals("waitlists") && (!bool(item, "waitlist_enabled") || count("waitlists", id) + party > item.get("waitlist_capacity").getAsInt()))
            return new StubBackend.Reply(409, status("error", "The waitlist is full."));
        JsonObject lists = data().getAsJsonObject(list);
        if (!lists.has(String.valueOf(id))) lists.add(String.valueOf(id), new JsonObject());
        lists.getAsJsonObject(String.valueOf(id)).addProperty(golfer, party);
        // The form's answers the member gave before signing up are linked to the signup.
        JsonArray responses = data().getAsJsonArray("formResponses");
        int form = in.has("formResponseId") ? in.get("formResponseId").getAsInt() : 0;
        if (form > 0 && form <= responses.size()) responses.get(form - 1).getAsJsonObject().addProperty("signup", list + "-" + id + "-" + golfer);
        JsonObject out = status("SUCCESS", null);
        out.addProperty("id", list + "-" + id + "-" + golfer);
        return out;
    }

    private Object cancel(StubBackend.Request r, String list) {
        JsonObject lists = data().getAsJsonObject(list).getAsJsonObject(r.param("id"));
        if (lists == null || lists.remove(r.param("golferId")) == null) return new StubBackend.Reply(404, new JsonObject());
        // The detail screen counts only a 200 as cancelled.
        return new JsonObject();
    }

    private JsonObject newsfeedById(int id) {
        for (JsonElement e : data().getAsJsonArray("newsfeed"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private int count(String list, int id) {
        JsonObject l = data().getAsJsonObject(list).getAsJsonObject(String.valueOf(id));
        int n = 0;
        if (l != null) for (Map.Entry<String, JsonElement> e : l.entrySet()) n += e.getValue().getAsInt();
        return n;
    }

    private int partyOf(String list, int id, String golfer) {
        JsonObject l = data().getAsJsonObject(list).getAsJsonObject(String.valueOf(id));
        return l != null && l.has(golfer) ? l.get(golfer).getAsInt() : 0;
    }

    // endregion

    // region members and groups

    private Object lightMembers(StubBackend.Request r) {
        Map<String, String> q = r.query;
        String search = q.getOrDefault("q", "").toLowerCase(Locale.US);
        String initial = q.getOrDefault("initial", "").toLowerCase(Locale.US);
        boolean directoryOnly = !"false".equals(q.getOrDefault("require_in_directory", "true"));
        boolean includeMe = "true".equals(q.get("include_current_golfer"));
        List<String> only = q.containsKey("golfer_ids") ? List.of(q.get("golfer_ids").split(",")) : null;
        String me = me(r);
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String name = (str(m, "firstName") + " " + str(m, "lastName")).toLowerCase(Locale.US);
            if (only != null && !only.contains(m.get("golferId").getAsString())) continue;
            if (!includeMe && me.equals(m.get("golferId").getAsString())) continue;
            if (directoryOnly && !bool(m, "inDirectory")) continue;
            if (!search.isEmpty() && !name.contains(search)) continue;
            if (!initial.isEmpty() && !str(m, "lastName").toLowerCase(Locale.US).startsWith(initial)) continue;
            members.add(m);
        }
        members.sort((a, b) -> str(a, "lastName").compareToIgnoreCase(str(b, "lastName")));
        int page = intOf(q.getOrDefault("page", "1")), size = intOf(q.getOrDefault("page_size", "100"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(members.size(), page * size); i++) {
            JsonObject m = members.get(i), row = new JsonObject();
            row.addProperty("golfer_id", m.get("golferId").getAsInt());
            row.addProperty("first_name", str(m, "firstName"));
            row.addProperty("last_name", str(m, "lastName"));
            row.addProperty("member_number", str(m, "memberNumber"));
            row.addProperty("avatar_path", str(m, "avatarPath"));
            out.add(row);
        }
        return out;
    }

    private JsonArray friendsOf(String memberId) {
        JsonArray out = new JsonArray();
        JsonArray friends = data().getAsJsonObject("friends").getAsJsonArray(memberId);
        if (friends != null) for (JsonElement f : friends) out.add(friendRow(f.getAsInt(), null));
        for (JsonElement e : data().getAsJsonArray("friendRequests")) {
            JsonObject request = e.getAsJsonObject();
            if (memberId.equals(str(request, "to"))) out.add(friendRow(intOf(str(request, "from")), request.get("request_id").getAsInt()));
        }
        return out;
    }

    private JsonObject friendRow(int golferId, Integer requestId) {
        JsonObject member = member(golferId), row = new JsonObject();
        row.addProperty("golfer_id", golferId);
        row.addProperty("name", member != null ? str(member, "firstName") + " " + str(member, "lastName") : String.valueOf(golferId));
        if (requestId != null) row.addProperty("request_id", requestId);
        return row;
    }

    private void befriend(String a, String b) {
        JsonObject friends = data().getAsJsonObject("friends");
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            if (!friends.has(pair[0])) friends.add(pair[0], new JsonArray());
            JsonArray list = friends.getAsJsonArray(pair[0]);
            if (!list.contains(new com.google.gson.JsonPrimitive(intOf(pair[1])))) list.add(intOf(pair[1]));
        }
    }

    private JsonObject member(int golferId) {
        for (JsonElement e : data().getAsJsonArray("members"))
            if (e.getAsJsonObject().get("golferId").getAsInt() == golferId) return e.getAsJsonObject();
        return null;
    }

    private JsonObject group(int groupId) {
        for (JsonElement e : data().getAsJsonArray("socialGroups"))
            if (e.getAsJsonObject().get("social_group_id").getAsInt() == groupId) return e.getAsJsonObject();
        return null;
    }

    private JsonObject joinedGroup(String memberId, int groupId) {
        JsonObject group = group(groupId);
        return group != null && "joined".equals(str(group.getAsJsonObject("members"), memberId)) ? group : null;
    }

    private JsonArray groupsOf(String memberId, Integer only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("socialGroups")) {
            JsonObject g = e.getAsJsonObject();
            String state = str(g.getAsJsonObject("members"), memberId);
            if (state == null || (only != null && g.get("social_group_id").getAsInt() != only)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("social_group_id", g.get("social_group_id").getAsInt());
            row.addProperty("group_name", str(g, "group_name"));
            row.addProperty("status", state);
            row.addProperty("member_count", g.getAsJsonObject("members").size());
            if ("invited".equals(state)) row.addProperty("invited_at_local", str(g.getAsJsonObject("invited_at"), memberId));
            JsonArray messages = g.getAsJsonArray("messages");
            if (messages.size() > 0) {
                JsonObject last = message(messages.get(messages.size() - 1).getAsJsonObject());
                row.addProperty("last_message_body", str(last, "body"));
                row.addProperty("last_message_sender_first_name", str(last, "sender_first_name"));
            }
            out.add(row);
        }
        return out;
    }

    private Object invite(int groupId, List<String> golferIds) {
        JsonObject group = group(groupId);
        if (group == null) return new StubBackend.Reply(404, status("error", "Unknown group."));
        for (String id : golferIds) {
            if (member(intOf(id)) == null) return new StubBackend.Reply(404, status("error", "Unknown member " + id + "."));
            if (group.getAsJsonObject("members").has(id)) continue;
            group.getAsJsonObject("members").addProperty(id, "invited");
            if (!group.has("invited_at")) group.add("invited_at", new JsonObject());
            group.getAsJsonObject("invited_at").addProperty(id, new java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new java.util.Date()));
        }
        return status("success", null);
    }

    private JsonObject message(JsonObject stored) {
        JsonObject sender = member(stored.get("sender").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("sender_first_name", sender != null ? str(sender, "firstName") : "");
        out.addProperty("body", str(stored, "body"));
        return out;
    }

    // endregion

    // region interest groups and chat

    private JsonArray interestGroups(String golferId) {
        JsonObject ig = data().getAsJsonObject("interestGroups");
        JsonArray mine = ig.getAsJsonObject("memberships").getAsJsonArray(golferId);
        JsonArray out = new JsonArray();
        for (JsonElement e : ig.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("inGroup", mine != null && mine.contains(g.get("clientGroupId")));
            out.add(g);
        }
        return out;
    }

    /** Stores the member's groups; true when a group that shows or hides a feature changed. */
    private boolean saveInterestGroups(String golferId, JsonArray groups) {
        JsonObject ig = data().getAsJsonObject("interestGroups");
        JsonArray before = ig.getAsJsonObject("memberships").getAsJsonArray(golferId);
        JsonArray after = new JsonArray();
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            if (bool(g, "inGroup")) after.add(g.get("clientGroupId").getAsInt());
        }
        boolean featureAffected = false;
        for (JsonElement f : ig.getAsJsonArray("featureGroups"))
            featureAffected |= (before != null && before.contains(f)) != after.contains(f);
        ig.getAsJsonObject("memberships").add(golferId, after);
        return featureAffected;
    }

    private Object messagingUser(StubBackend.Request r) {
        String me = me(r);
        JsonObject out = new JsonObject();
        if (member(intOf(me)) == null) {
            out.addProperty("errorMessage", "No chat user for this member.");
            return out;
        }
        boolean worker = isWorker(me);
        out.addProperty("userId", "member-" + me);
        out.addProperty("accessToken", "chat-token-" + me);
        out.addProperty("applicationId", str(data().getAsJsonObject("messaging"), "applicationId"));
        out.addProperty("userType", worker ? "worker" : "golfer");
        JsonObject settings = new JsonObject();
        settings.addProperty("canInitiateChat", worker);
        out.add("chatSettings", settings);
        return out;
    }

    private boolean isWorker(String golferId) {
        return data().getAsJsonObject("messaging").getAsJsonArray("workers").contains(new com.google.gson.JsonPrimitive(intOf(golferId)));
    }

    private JsonObject channel(String url, String title, String error) {
        JsonObject out = new JsonObject();
        out.addProperty("url", url);
        out.addProperty("available", url != null);
        out.addProperty("title", title);
        out.addProperty("errorMessage", error);
        return out;
    }

    // endregion

    // region weather, vendors, forms, rentals

    private Object weather(StubBackend.Request r) {
        double lat = Double.parseDouble(r.query.getOrDefault("latitude", "0")), lon = Double.parseDouble(r.query.getOrDefault("longitude", "0"));
        boolean imperial = "imperial".equalsIgnoreCase(r.query.get("units"));
        JsonObject place = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data().getAsJsonArray("weather")) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.hypot(p.get("latitude").getAsDouble() - lat, p.get("longitude").getAsDouble() - lon);
            if (d < best) { best = d; place = p; }
        }
        JsonObject out = new JsonObject();
        if (place == null || best > 1.0) {
            out.addProperty("success", false);
            out.addProperty("errorMessage", "No forecast for this place.");
            return out;
        }
        JsonObject current = new JsonObject();
        current.addProperty("summary", str(place, "summary"));
        current.addProperty("icon", str(place, "icon"));
        current.addProperty("temperature", temp(place, "temperature_c", imperial));
        current.addProperty("temperature_feels_like", temp(place, "feels_like_c", imperial));
        JsonArray hourly = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("hourly")) {
            JsonObject h = new JsonObject();
            h.addProperty("time", str(e.getAsJsonObject(), "time"));
            h.addProperty("icon", str(e.getAsJsonObject(), "icon"));
            h.addProperty("temperature", temp(e.getAsJsonObject(), "c", imperial));
            hourly.add(h);
        }
        JsonArray daily = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("daily")) {
            JsonObject src = e.getAsJsonObject(), d = new JsonObject();
            for (String k : new String[]{"day", "summary", "icon", "sunrise_time", "sunset_time"}) d.addProperty(k, str(src, k));
            d.addProperty("temperature_high", temp(src, "high_c", imperial));
            d.addProperty("temperature_low", temp(src, "low_c", imperial));
            d.add("details", new JsonArray());
            daily.add(d);
        }
        out.add("currently", current);
        out.add("hourly", hourly);
        out.add("daily", daily);
        out.addProperty("success", true);
        return out;
    }

    private static String temp(JsonObject o, String key, boolean imperial) {
        double c = o.get(key).getAsDouble();
        return String.valueOf(Math.round(imperial ? c * 9 / 5 + 32 : c));
    }

    private List<JsonObject> reviews(String vendorId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = data().getAsJsonObject("reviews").getAsJsonArray(vendorId);
        if (list != null) for (JsonElement e : list) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject vendor(JsonObject stored, String category) {
        JsonObject out = stored.deepCopy();
        List<JsonObject> reviews = reviews(String.valueOf(stored.get("vendor_id").getAsInt()));
        double sum = 0;
        JsonObject latest = null;
        for (JsonObject rv : reviews) {
            sum += rv.get("rating").getAsDouble();
            if (latest == null || Long.parseLong(str(rv, "updated_date")) > Long.parseLong(str(latest, "updated_date"))) latest = rv;
        }
        out.addProperty("category_name", category);
        out.addProperty("total_ratings", reviews.size());
        out.addProperty("rating", reviews.isEmpty() ? 0 : sum / reviews.size());
        out.addProperty("last_reviewer_name", latest != null ? str(latest, "reviewer_first_name") : null);
        return out;
    }

    private Object communicate(StubBackend.Request r) {
        Map<String, String> parts = multipart(r);
        JsonObject data = JsonParser.parseString(parts.getOrDefault("data", "{}")).getAsJsonObject();
        JsonObject form = data().getAsJsonObject("forms").getAsJsonObject(str(data, "form_code"));
        if (form == null) return new StubBackend.Reply(404, status("error", "Unknown form."));
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement e : data.has("form") ? data.getAsJsonArray("form") : new JsonArray())
            values.put(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "value"));
        // A required element is refused when it is shown (no conditions, or its conditions hold)
        // and left empty.
        Map<Integer, String> byId = new LinkedHashMap<>();
        for (JsonElement e : form.getAsJsonArray("form_elements")) {
            JsonObject el = e.getAsJsonObject();
            byId.put(el.get("id").getAsInt(), values.get(key(str(el, "title"))));
        }
        for (JsonElement e : form.getAsJsonArray("form_elements")) {
            JsonObject el = e.getAsJsonObject();
            if (!bool(el, "required") || !shown(el, byId)) continue;
            String v = byId.get(el.get("id").getAsInt());
            if (v == null || v.isBlank())
                return new StubBackend.Reply(400, status("error", str(el, "title") + " is required."));
        }
        JsonArray responses = data().getAsJsonArray("formResponses");
        JsonObject stored = new JsonObject();
        stored.addProperty("form_code", str(data, "form_code"));
        stored.addProperty("subject", parts.get("subject"));
        stored.add("values", StubBackend.GSON.toJsonTree(values));
        responses.add(stored);
        JsonObject out = status("success", str(form, "confirm"));
        out.addProperty("id", responses.size());
        return out;
    }

    private static boolean shown(JsonObject el, Map<Integer, String> byId) {
        if (!el.has("conditions")) return true;
        for (JsonElement c : el.getAsJsonArray("conditions")) {
            JsonObject cond = c.getAsJsonObject();
            String v = byId.get(cond.get("conditioned_element_id").getAsInt());
            boolean equal = v != null && v.equalsIgnoreCase(str(cond, "condition"));
            if ("should_equal".equals(str(cond, "type")) != equal) return false;
        }
        return true;
    }

    /** The form's response key of a title, as the app makes it: "First Name" gives "first_name". */
    private static String key(String title) {
        return title == null ? "" : title.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(StubBackend.Request r) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(head);
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(m.group(1), value);
        }
        return parts;
    }

    private JsonObject pmsReservation(String integration, String number, String lastName) {
        if (number == null || lastName == null) return null;
        for (JsonElement e : data().getAsJsonObject("pms").getAsJsonArray("reservations")) {
            JsonObject res = e.getAsJsonObject();
            if (str(res, "integration").equals(integration) && str(res, "reservationNumber").equalsIgnoreCase(number.trim())
                    && str(res, "lastName").equalsIgnoreCase(lastName.trim())) return res;
        }
        return null;
    }

    private static JsonObject module(String title, String description, JsonObject... fields) {
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("description", description);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) list.add(f);
        m.add("fields", list);
        return m;
    }

    private static JsonObject field(String key, String title, boolean required, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("title", title);
        f.addProperty("required", required);
        f.addProperty("value", value);
        return f;
    }

    // endregion

    // region helpers

    private JsonObject data() {
        return backend.store().getAsJsonObject("community");
    }

    /**
     * The signed-in member: the golfer id the app's request headers name, or else the club's only
     * seeded member.
     */
    private String me(StubBackend.Request r) {
        for (String h : new String[]{"api-key-id", "x-golfer-id", "x-member-id"}) {
            String v = r.header(h);
            if (v != null && !v.isEmpty()) return v;
        }
        return backend.store().getAsJsonObject("golfers").keySet().iterator().next();
    }

    /** A stored photo path as the app loads it: on this backend, at the address the request came to. */
    private static String photoUrl(StubBackend.Request r, JsonElement path) {
        return "http://" + r.header("Host") + "/" + path.getAsString();
    }

    private static boolean matchesTags(String itemTags, String wanted) {
        if (itemTags == null) return false;
        for (String w : wanted.split(","))
            for (String t : itemTags.split(","))
                if (!w.isBlank() && w.trim().equalsIgnoreCase(t.trim())) return true;
        return false;
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intOf(String s) {
        return Integer.parseInt(s.trim());
    }

    // endregion
}
