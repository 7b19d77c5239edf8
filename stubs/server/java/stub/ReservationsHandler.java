package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Stub backend, reservations: food and drink ordering, dining reservations, the member's
 * reservations list, amenities, hotel rooms (resort-suite integration), booking guests
 * (attendees), activity sessions, payment totals and guest registration. Seeded from
 * stub/reservations.json into the store's "reservations" entry; everything posted is kept there
 * and the answers (availability, lists, totals) are computed from what it holds. Times are in the
 * machine's zone.
 */
public class ReservationsHandler implements StubBackend.Feature {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    private static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("EEE, MMM d h:mm a", Locale.US);
    private StubBackend backend;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        backend.store().add("reservations", seed());
        registerFnb();
        registerDining();
        registerMyReservations();
        registerAmenities();
        registerHotel();
        registerAttendees();
        registerActivities();
        registerGuestRegistration();
    }

    /** The store's "reservations" entry as it starts: stub/reservations.json (other members' sign-ups included) with nothing posted yet. */
    public static JsonObject seed() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ReservationsHandler.class.getResourceAsStream("/stub/reservations.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : new String[]{"favorites", "orders", "diningBookings", "holds", "amenityBookings", "hotelBookings",
                "signups", "waitlists", "guestVisits", "counters"}) if (!seed.has(key)) seed.add(key, new JsonObject());
        return seed;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject data() {
        return backend.store().getAsJsonObject("reservations");
    }

    private static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    /** The child object, or an empty one that is not stored (reads leave the store as it is). */
    private static JsonObject peek(JsonObject parent, String key) {
        return parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new JsonArray());
        return parent.getAsJsonArray(key);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private int nextId(String kind) {
        JsonObject counters = obj(data(), "counters");
        int next = num(counters, kind) + 1;
        counters.addProperty(kind, next);
        return next;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static StubBackend.Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        o.addProperty("errorMessage", message);
        return new StubBackend.Reply(status, o);
    }

    private static long epoch(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static LocalDateTime at(long epoch) {
        return LocalDateTime.ofEpochSecond(epoch, 0, ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(epoch)));
    }

    /** The JSON of the multipart part named "data" (or the whole body when it is not multipart). */
    private static JsonObject multipartData(StubBackend.Request r) {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return r.json();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            if (!part.contains("name=\"data\"")) continue;
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) continue;
            return JsonParser.parseString(part.substring(start + 4).trim()).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static boolean hasPart(StubBackend.Request r, String name) {
        return r.body != null && r.body.contains("name=\"" + name + "\"");
    }

    // ---------------------------------------------------------------- food and drink

    private JsonObject menu(String menuId) {
        for (JsonElement e : data().getAsJsonArray("menus"))
            if (menuId.equals(str(e.getAsJsonObject(), "menuId"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject menuItem(JsonObject menu, String itemId) {
        for (JsonElement c : menu.getAsJsonArray("categories"))
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items"))
                if (itemId.equals(str(i.getAsJsonObject(), "clientMenuItemId"))) return i.getAsJsonObject();
        return null;
    }

    /** Today's opening and closing of a menu and whether it is open now. */
    private JsonObject menuNow(JsonObject seed) {
        JsonObject m = seed.deepCopy();
        LocalDate today = LocalDate.now();
        LocalDateTime open = today.atTime(num(seed, "openHour"), 0);
        LocalDateTime close = today.atTime(num(seed, "closeHour"), 0);
        LocalDateTime now = LocalDateTime.now();
        boolean available = !now.isBefore(open) && now.isBefore(close);
        m.addProperty("available", available);
        if (available) {
            m.addProperty("closeTimestamp", epoch(close));
            m.addProperty("closeDateTime", close.toString());
        } else {
            LocalDateTime next = now.isBefore(open) ? open : open.plusDays(1);
            m.addProperty("openTimestamp", epoch(next));
            m.addProperty("openDateTime", next.toString());
        }
        return m;
    }

    private JsonArray golferOrders(String golferId) {
        return arr(obj(data(), "orders"), golferId);
    }

    private void registerFnb() {
        backend.route("GET", "clients/{clientId}/menus", r -> {
            JsonArray out = new JsonArray();
            String tags = r.query.get("tags");
            for (JsonElement e : data().getAsJsonArray("menus")) {
                JsonObject m = e.getAsJsonObject();
                if (tags == null || tags.isEmpty() || tags.contains(str(m, "menuCode"))) out.add(menuNow(m));
            }
            return out;
        });
        backend.route("GET", "clients/{clientId}/menus/{menuId}/categories", r -> {
            JsonObject m = menu(r.param("menuId"));
            return m == null ? error(404, "Unknown menu.") : m.get("categories");
        });
        backend.route("GET", "clients/{clientId}/menus/{menuId}/modifiers/{itemId}", r -> {
            JsonObject byMenu = obj(obj(data(), "menuModifiers"), r.param("menuId"));
            return byMenu.has(r.param("itemId")) ? byMenu.get(r.param("itemId")) : new JsonArray();
        });
        backend.route("GET", "golfers/{golferId}/menus/{menuId}/favorites", r -> {
            JsonObject m = menu(r.param("menuId"));
            if (m == null) return error(404, "Unknown menu.");
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(obj(obj(data(), "favorites"), r.param("golferId")), r.param("menuId"))) {
                JsonObject item = menuItem(m, id.getAsString());
                if (item != null) {
                    JsonObject copy = item.deepCopy();
                    copy.addProperty("isFavorite", true);
                    out.add(copy);
                }
            }
            return out;
        });
        backend.route("POST", "golfers/{golferId}/menus/{menuId}/favorites/{itemId}", r -> {
            JsonObject m = menu(r.param("menuId"));
            if (m == null || menuItem(m, r.param("itemId")) == null) return error(404, "Unknown item.");
            JsonArray favorites = arr(obj(obj(data(), "favorites"), r.param("golferId")), r.param("menuId"));
            for (JsonElement e : favorites) if (e.getAsString().equals(r.param("itemId"))) return ok();
            favorites.add(r.param("itemId"));
            return ok();
        });
        backend.route("DELETE", "golfers/{golferId}/menus/{menuId}/favorites/{itemId}", r -> {
            JsonArray favorites = arr(obj(obj(data(), "favorites"), r.param("golferId")), r.param("menuId"));
            for (int i = 0; i < favorites.size(); i++)
                if (favorites.get(i).getAsString().equals(r.param("itemId"))) {
                    favorites.remove(i);
                    return ok();
                }
            return error(404, "Not a favorite.");
        });
        backend.route("GET", "golfers/{golferId}/menus/{menuId}/orders", r -> {
            JsonArray out = new JsonArray();
            JsonObject orders = obj(data(), "orders");
            for (JsonElement e : orders.has(r.param("golferId")) ? golferOrders(r.param("golferId")) : new JsonArray()) {
                JsonObject order = e.getAsJsonObject();
                if (!r.param("menuId").equals(str(order, "clientMenuId"))) continue;
                out.add(order.getAsJsonObject("history"));
            }
            return out;
        });
        backend.route("POST", "golfers/{golferId}/menus/{menuId}/orders", r -> submitOrder(r.param("golferId"), r.param("menuId"), r.json()));
        backend.route("GET", "golfers/{golferId}/menus/{menuId}/checkoutInfo", r -> {
            JsonObject m = menu(r.param("menuId"));
            if (m == null) return error(404, "Unknown menu.");
            JsonObject info = new JsonObject();
            JsonArray times = new JsonArray();
            if ("true".equals(r.query.get("getReceivalTimes"))) {
                int interval = Integer.parseInt(str(m, "orderReceivalMinuteInterval"));
                LocalDateTime close = LocalDate.now().atTime(num(m, "closeHour"), 0);
                LocalDateTime t = LocalDateTime.now().withSecond(0).withNano(0);
                t = t.plusMinutes(interval - t.getMinute() % interval);
                for (; !t.isAfter(close); t = t.plusMinutes(interval)) times.add(t.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)));
            }
            info.add("receivalTimes", times);
            return info;
        });
        backend.route("GET", "client/menus/{menuId}/preOrderTimes", r -> {
            JsonObject m = menu(r.param("menuId"));
            if (m == null) return error(404, "Unknown menu.");
            JsonArray times = new JsonArray();
            for (LocalTime t = LocalTime.of(num(m, "openHour"), 0); t.getHour() < num(m, "closeHour"); t = t.plusMinutes(30))
                times.add(t.format(HM));
            return times;
        });
        backend.route("POST", "golfers/{golferId}/orders/location", r -> {
            JsonObject in = r.json();
            JsonArray answer = new JsonArray();
            for (JsonElement e : arr(in, "orders")) {
                String orderId = str(e.getAsJsonObject(), "orderId");
                for (JsonElement o : golferOrders(r.param("golferId"))) {
                    JsonObject order = o.getAsJsonObject();
                    if (!str(order, "orderId").equals(orderId)) continue;
                    JsonObject location = new JsonObject();
                    location.add("latitude", in.get("latitude"));
                    location.add("longitude", in.get("longitude"));
                    order.add("lastLocation", location);
                    JsonObject status = new JsonObject();
                    status.addProperty("orderId", orderId);
                    status.addProperty("orderStatus", str(order, "status"));
                    answer.add(status);
                }
            }
            JsonObject out = new JsonObject();
            out.add("orders", answer);
            return out;
        });
    }

    /** Stores the order, with its price worked out from the menu and the chosen options. */
    private Object submitOrder(String golferId, String menuId, JsonObject in) {
        JsonObject m = menu(menuId);
        if (m == null) return error(404, "Unknown menu.");
        JsonArray items = arr(in, "items");
        if (items.size() == 0) return error(400, "The order has no items.");
        for (JsonElement f : arr(m, "customFields")) {
            JsonObject field = f.getAsJsonObject();
            if (!field.get("required").getAsBoolean()) continue;
            String value = null;
            for (JsonElement v : arr(in, "customFields"))
                if (num(v.getAsJsonObject(), "id") == num(field, "id")) value = str(v.getAsJsonObject(), "value");
            if (value == null || value.isBlank()) return error(400, str(field, "name") + " is required.");
        }
        if ("1".equals(str(m, "deliveryOptionSelectionRequired")) && str(in, "deliveryOption") == null)
            return error(400, "Please choose a delivery option.");
        int orderNumber = nextId("order");
        String orderId = "o" + orderNumber;
        double subtotal = 0;
        JsonArray historyItems = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject seedItem = menuItem(m, str(item, "clientMenuItemId"));
            if (seedItem == null) return error(400, "Unknown item " + str(item, "itemName") + ".");
            int quantity = Math.max(1, num(item, "quantity"));
            double price = seedItem.get("itemPrice").getAsDouble();
            JsonArray options = new JsonArray();
            for (JsonElement md : arr(item, "options")) {
                JsonObject modifier = md.getAsJsonObject();
                JsonArray selections = new JsonArray();
                for (JsonElement sel : arr(modifier, "selections")) {
                    price += sel.getAsJsonObject().get("price").getAsDouble();
                    selections.add(str(sel.getAsJsonObject(), "name"));
                }
                JsonObject option = new JsonObject();
                option.addProperty("name", str(modifier, "name"));
                option.add("selections", selections);
                options.add(option);
            }
            subtotal += price * quantity;
            JsonObject line = new JsonObject();
            line.addProperty("orderItemId", orderId + "-" + historyItems.size());
            line.addProperty("name", str(seedItem, "itemName"));
            line.addProperty("price", String.format(Locale.US, "%.2f", price));
            line.addProperty("quantity", quantity);
            line.addProperty("specialInstructions", str(item, "specialInstructions"));
            line.add("options", options);
            historyItems.add(line);
        }
        double tax = Double.parseDouble(String.format(Locale.US, "%.2f", subtotal * Double.parseDouble(str(m, "tax")) / 100));
        double tipPercent = str(in, "gratuityPercentage") != null ? Double.parseDouble(str(in, "gratuityPercentage")) : 0;
        double tip = Double.parseDouble(String.format(Locale.US, "%.2f", subtotal * tipPercent / 100));
        LocalDateTime now = LocalDateTime.now();
        JsonObject history = new JsonObject();
        history.addProperty("orderId", orderId);
        history.addProperty("clientMenuId", menuId);
        history.addProperty("placedAt", epoch(now));
        history.addProperty("placedAtFormatted", now.format(SHOW));
        history.addProperty("subtotal", String.format(Locale.US, "%.2f", subtotal));
        history.addProperty("tax", String.format(Locale.US, "%.2f", tax));
        history.addProperty("gratuity", String.format(Locale.US, "%.2f", tip));
        history.addProperty("total", String.format(Locale.US, "%.2f", subtotal + tax + tip));
        history.addProperty("deliveryOption", str(in, "deliveryOption"));
        history.addProperty("specialInstructions", str(in, "comments"));
        history.add("items", historyItems);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("clientMenuId", menuId);
        order.addProperty("status", "pending");
        order.add("request", in);
        order.add("history", history);
        golferOrders(golferId).add(order);

        JsonObject out = new JsonObject();
        out.addProperty("orderId", orderId);
        out.addProperty("message", "Order " + orderId + " received. Total " + history.get("total").getAsString() + ".");
        JsonArray tracked = new JsonArray();
        if ("Deliver to my location".equals(str(in, "deliveryOption"))) {
            JsonObject status = new JsonObject();
            status.addProperty("orderId", orderId);
            status.addProperty("orderStatus", "pending");
            tracked.add(status);
        }
        out.add("orders", tracked);
        return out;
    }

    // ---------------------------------------------------------------- dining

    private JsonObject dining() {
        return data().getAsJsonObject("dining");
    }

    private JsonObject venue(String venueId) {
        for (JsonElement e : dining().getAsJsonArray("venues"))
            if (venueId.equals(str(e.getAsJsonObject(), "venueId"))) return e.getAsJsonObject();
        return null;
    }

    /** Tables still free at a venue on a day between two times (an end at or before the start means midnight). */
    private JsonArray availability(JsonObject venue, String date, String start, String end, String editingId) {
        LocalTime from = LocalTime.parse(start, HM);
        LocalTime to = end == null ? LocalTime.MAX : LocalTime.parse(end, HM);
        if (!to.isAfter(from)) to = LocalTime.MAX;
        LocalDateTime now = LocalDateTime.now();
        JsonArray out = new JsonArray();
        for (JsonElement t : dining().getAsJsonArray("times")) {
            LocalTime time = LocalTime.parse(t.getAsString(), HM);
            if (time.isBefore(from) || time.isAfter(to)) continue;
            if (LocalDate.parse(date, DAY).atTime(time).isBefore(now)) continue;
            int taken = 0;
            for (Map.Entry<String, JsonElement> b : obj(data(), "diningBookings").entrySet()) {
                JsonObject booking = b.getValue().getAsJsonObject();
                if (b.getKey().equals(editingId) || "cancelled".equals(str(booking, "status"))) continue;
                if (str(venue, "venueId").equals(str(booking, "venueId")) && date.equals(str(booking, "date")) && t.getAsString().equals(str(booking, "time")))
                    taken++;
            }
            for (Map.Entry<String, JsonElement> h : obj(data(), "holds").entrySet()) {
                JsonObject hold = h.getValue().getAsJsonObject();
                if (str(venue, "venueId").equals(str(hold, "venueId")) && date.equals(str(hold, "date")) && t.getAsString().equals(str(hold, "time"))
                        && !hold.has("used")) taken++;
            }
            if (taken >= num(venue, "seats")) continue;
            JsonObject a = new JsonObject();
            a.addProperty("availabilityId", str(venue, "venueId") + "|" + date + "|" + t.getAsString());
            a.addProperty("dateTime", date + " " + t.getAsString());
            a.addProperty("venueId", str(venue, "venueId"));
            a.addProperty("venueName", str(venue, "venueName"));
            out.add(a);
        }
        return out;
    }

    private JsonObject diningBookingAsResponse(String id, JsonObject booking) {
        JsonObject venue = venue(str(booking, "venueId"));
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("reservationId", id);
        out.addProperty("partySize", num(booking, "partySize"));
        out.addProperty("date", str(booking, "date") + " " + str(booking, "time"));
        out.addProperty("dateFormat", "yyyy-MM-dd HH:mm");
        out.addProperty("notes", str(booking, "notes"));
        JsonObject v = new JsonObject();
        v.addProperty("venueId", str(venue, "venueId"));
        v.addProperty("venueName", str(venue, "venueName"));
        v.addProperty("groupId", str(venue, "groupId"));
        out.add("venue", v);
        return out;
    }

    private void registerDining() {
        String base = "clients/{clientId}/diningreservations/{integration}";
        backend.route("GET", base + "/venues", r -> {
            JsonObject out = new JsonObject();
            out.add("venues", dining().getAsJsonArray("venues"));
            return out;
        });
        backend.route("GET", base + "/venues/{venueId}/availability", r -> {
            JsonObject venue = venue(r.param("venueId"));
            if (venue == null) return error(404, "Unknown venue.");
            JsonObject out = new JsonObject();
            out.add("times", availability(venue, r.query.get("date"), r.query.get("startTime"), r.query.get("endTime"), r.query.get("reservationId")));
            return out;
        });
        backend.route("GET", base + "/venuegroups/{groupId}/availability", r -> {
            JsonArray venues = new JsonArray();
            for (JsonElement e : dining().getAsJsonArray("venues")) {
                JsonObject venue = e.getAsJsonObject();
                if (!r.param("groupId").equals(str(venue, "groupId"))) continue;
                JsonObject v = venue.deepCopy();
                v.add("availabilities", availability(venue, r.query.get("date"), r.query.get("startTime"), r.query.get("endTime"), r.query.get("reservationId")));
                venues.add(v);
            }
            JsonObject out = new JsonObject();
            out.add("venues", venues);
            return out;
        });
        backend.route("POST", base + "/venues/{venueId}/hold_availability", r -> {
            JsonObject venue = venue(r.param("venueId"));
            JsonObject in = r.json();
            if (venue == null) return error(404, "Unknown venue.");
            boolean free = false;
            for (JsonElement a : availability(venue, str(in, "date"), str(in, "time"), str(in, "time"), str(in, "reservationId")))
                if (str(a.getAsJsonObject(), "availabilityId").equals(str(in, "availabilityId"))) free = true;
            if (!free) return error(409, "This time is no longer available.");
            String holdId = "h" + nextId("hold");
            JsonObject hold = in.deepCopy();
            hold.addProperty("venueId", r.param("venueId"));
            obj(data(), "holds").add(holdId, hold);
            JsonObject out = new JsonObject();
            out.addProperty("holdId", holdId);
            out.addProperty("availabilityId", str(in, "availabilityId"));
            return out;
        });
        backend.route("GET", base + "/venuegroups/{groupId}/golfers/{golferId}/booker", r -> {
            JsonObject booker = obj(dining(), "bookers").getAsJsonObject(r.param("golferId"));
            JsonObject out = new JsonObject();
            // A member whose booker profile the provider holds books without giving contact details.
            out.addProperty("canAutoCreateBooker", booker != null);
            if (booker != null) out.add("booker", booker);
            return out;
        });
        backend.route("GET", "clients/{clientId}/diningreservations/tags", r -> dining().get("tags"));
        backend.route("POST", base + "/venues/{venueId}/book_availability", r -> {
            JsonObject in = r.json();
            JsonObject hold = obj(data(), "holds").getAsJsonObject(str(in, "holdId"));
            if (hold == null || hold.has("used")) return error(400, "Your hold on this time has expired.");
            hold.addProperty("used", true);
            String id = str(in, "reservationId");
            if (id == null || !obj(data(), "diningBookings").has(id)) id = "dr" + nextId("dining");
            JsonObject booking = in.deepCopy();
            booking.addProperty("venueId", r.param("venueId"));
            booking.addProperty("golferId", str(hold, "golferId"));
            booking.addProperty("status", "pending");
            obj(data(), "diningBookings").add(id, booking);
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.addProperty("reservationReferenceCode", id.toUpperCase(Locale.US));
            out.addProperty("refreshDelay", 0);
            return out;
        });
        backend.route("GET", base + "/reservations", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> b : obj(data(), "diningBookings").entrySet()) {
                JsonObject booking = b.getValue().getAsJsonObject();
                if (!"pending".equals(str(booking, "status")) || !r.query.get("golferId").equals(str(booking, "golferId"))) continue;
                JsonObject p = new JsonObject();
                p.addProperty("reservationId", b.getKey());
                p.addProperty("venue", str(venue(str(booking, "venueId")), "venueName"));
                p.addProperty("date", str(booking, "date"));
                p.addProperty("time", str(booking, "time"));
                p.addProperty("partySize", num(booking, "partySize"));
                p.addProperty("note", str(booking, "notes"));
                list.add(p);
            }
            JsonObject out = new JsonObject();
            out.add("reservations", list);
            return out;
        });
        backend.route("DELETE", base + "/reservations/{reservationId}/cancel", r -> {
            JsonObject booking = obj(data(), "diningBookings").getAsJsonObject(r.param("reservationId"));
            if (booking == null || "cancelled".equals(str(booking, "status"))) return error(404, "Unknown reservation.");
            booking.addProperty("status", "cancelled");
            return ok();
        });
        backend.route("GET", base + "/reservationWithVenue/{reservationId}", r -> {
            JsonObject booking = obj(data(), "diningBookings").getAsJsonObject(r.param("reservationId"));
            if (booking == null || "cancelled".equals(str(booking, "status"))) {
                JsonObject out = new JsonObject();
                out.addProperty("success", false);
                out.addProperty("errorMessage", "This reservation was not found.");
                return out;
            }
            return diningBookingAsResponse(r.param("reservationId"), booking);
        });
    }

    // ---------------------------------------------------------------- my reservations

    private JsonObject myReservation(String type, String id, String secondaryId, long startsAt, long endsAt, String top, String middle,
                                     String bottom, String statusImage, JsonArray actions) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("secondary_id", secondaryId);
        o.addProperty("starts_at", startsAt);
        o.addProperty("ends_at", endsAt);
        o.addProperty("date_string", at(startsAt).format(SHOW));
        o.addProperty("top_text", top);
        o.addProperty("middle_text", middle);
        o.addProperty("bottom_text", bottom);
        o.addProperty("status_image", statusImage);
        o.addProperty("timezone", ZoneId.systemDefault().getId());
        o.add("actions", actions);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("title", "Cancel Reservation");
        cancel.addProperty("detail", "Cancel " + top + "?");
        cancel.addProperty("right_button_title", "Yes");
        cancel.addProperty("left_button_title", "No");
        o.add("cancel_view_config", cancel);
        return o;
    }

    private static JsonArray actions(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(n);
        return a;
    }

    private JsonArray internalReservations(String golferId, String features) {
        JsonArray list = new JsonArray();
        boolean all = features == null || features.isEmpty();
        if (all || features.contains("amenities")) {
            for (Map.Entry<String, JsonElement> e : obj(data(), "amenityBookings").entrySet()) {
                JsonObject b = e.getValue().getAsJsonObject();
                if (!golferId.equals(str(b, "golferId"))) continue;
                list.add(myReservation("amenities", e.getKey(), str(b, "amenityId"), num(b, "startTime"), num(b, "endTime"),
                        str(b, "amenityName"), str(b, "componentName"), null, "future", actions("cancel", "check_in", "add_to_calendar", "share", "view_details")));
            }
        }
        if (all || features.contains("activities")) {
            for (JsonElement e : data().getAsJsonObject("activities").getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                String key = String.valueOf(num(s, "activitySessionId"));
                JsonObject signup = obj(obj(data(), "signups"), key).getAsJsonObject(golferId);
                JsonObject waiting = obj(obj(data(), "waitlists"), key).getAsJsonObject(golferId);
                if (signup == null && waiting == null) continue;
                long start = sessionStart(s);
                list.add(myReservation("activities", key, key, start, start + 3600, str(s, "activityName"), str(s, "resourceName"),
                        signup != null ? "Party of " + num(signup, "partySize") : "Waitlist", signup != null ? "active" : "ic_waitlist_on",
                        actions("view", "add_to_calendar", "share")));
            }
        }
        if (all || features.contains("guests_temporary_future")) {
            JsonArray guests = arr(obj(data().getAsJsonObject("guestRegistration"), "guests"), golferId);
            for (JsonElement g : guests) {
                JsonObject guest = g.getAsJsonObject();
                for (JsonElement v : arr(guest, "visits")) {
                    JsonObject visit = v.getAsJsonObject();
                    JsonObject r = myReservation("guests_temporary_future", String.valueOf(num(visit, "id")), String.valueOf(num(guest, "guestId")),
                            num(visit, "visitStartsAt"), num(visit, "visitEndsAt"), guestName(guest), "Guest visit",
                            num(visit, "passId") > 0 ? "Guest pass" : null, num(visit, "passId") > 0 ? "guest-pass" : "future", actions("edit", "view_details"));
                    list.add(r);
                }
            }
        }
        if (all || features.contains("concierge_reservations")) {
            for (Map.Entry<String, JsonElement> e : obj(data(), "conciergeEvents").entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                long start = epoch(LocalDate.now().plusDays(num(c, "dayOffset")).atTime(num(c, "hour"), 0));
                list.add(myReservation("concierge_reservations", e.getKey(), null, start, start + 3 * 3600, str(c, "name"), "Concierge event", null, "future",
                        actions("view", "add_to_calendar")));
            }
        }
        return list;
    }

    /** The member's dining bookings, as the external list shows them. */
    private JsonArray externalReservations(String golferId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> b : obj(data(), "diningBookings").entrySet()) {
            JsonObject booking = b.getValue().getAsJsonObject();
            if (!golferId.equals(str(booking, "golferId")) || "cancelled".equals(str(booking, "status"))) continue;
            long start = epoch(LocalDateTime.parse(str(booking, "date") + "T" + str(booking, "time")));
            list.add(myReservation("sevenrooms", b.getKey(), null, start, start + 2 * 3600, str(venue(str(booking, "venueId")), "venueName"),
                    "Party of " + num(booking, "partySize"), str(booking, "notes"), "pending", actions("cancel", "add_to_calendar", "share")));
        }
        return list;
    }

    private void registerMyReservations() {
        backend.route("GET", "golfers/{golferId}/reservations", r -> {
            JsonObject out = new JsonObject();
            out.add("reservations", internalReservations(r.param("golferId"), r.query.get("features")));
            return out;
        });
        backend.route("GET", "golfers/{golferId}/reservations/external", r -> {
            JsonObject out = new JsonObject();
            out.add("reservations", externalReservations(r.param("golferId")));
            return out;
        });
        backend.route("GET", "clients/{clientId}/conciergeevents/{eventId}", r -> {
            JsonObject c = obj(data(), "conciergeEvents").getAsJsonObject(r.param("eventId"));
            if (c == null) return error(404, "Unknown event.");
            long start = epoch(LocalDate.now().plusDays(num(c, "dayOffset")).atTime(num(c, "hour"), 0));
            JsonObject out = new JsonObject();
            out.addProperty("name", str(c, "name"));
            out.addProperty("description", str(c, "description"));
            out.addProperty("startsAtTimestamp", start);
            out.addProperty("endsAtTimestamp", start + 3 * 3600);
            out.addProperty("organizationTimezone", ZoneId.systemDefault().getId());
            return out;
        });
        backend.route("GET", "golfers/{golferId}/reservations/{type}/{id}/details", r -> {
            for (JsonElement e : internalReservations(r.param("golferId"), null)) {
                JsonObject res = e.getAsJsonObject();
                if (!r.param("type").equals(str(res, "type")) || !r.param("id").equals(str(res, "id"))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("headerTitle", str(res, "top_text"));
                out.addProperty("headerSubtitle", str(res, "date_string"));
                JsonArray details = new JsonArray();
                for (String[] kv : new String[][]{{"What", str(res, "middle_text")}, {"Notes", str(res, "bottom_text")}}) {
                    if (kv[1] == null) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("type", "text");
                    d.addProperty("title", kv[0]);
                    d.addProperty("value", kv[1]);
                    details.add(d);
                }
                out.add("details", details);
                return out;
            }
            return error(404, "Unknown reservation.");
        });
        backend.route("POST", "golfers/{golferId}/reservations/action", r -> reservationAction(r.param("golferId"), r.json()));
        backend.route("GET", "golfers/{golferId}/sharereservation", r -> {
            String module = r.query.get("module");
            String id = r.query.get("id");
            if ("newsfeed".equals(module)) {
                // A newsfeed sign-up: the member's party on the item the secondary id names.
                JsonObject community = backend.store().getAsJsonObject("community");
                JsonObject party = community.getAsJsonObject("signups").getAsJsonObject(String.valueOf(r.query.get("secondaryId")));
                for (JsonElement e : community.getAsJsonArray("newsfeed")) {
                    JsonObject item = e.getAsJsonObject();
                    if (party != null && party.has(r.param("golferId")) && str(item, "id").equals(r.query.get("secondaryId"))) {
                        JsonObject out = new JsonObject();
                        out.addProperty("message", "Join me: " + str(item, "name") + " on " + str(item, "start_date_local") + ".");
                        out.addProperty("emailSubject", str(item, "name"));
                        return out;
                    }
                }
            }
            JsonArray reservations = internalReservations(r.param("golferId"), null);
            reservations.addAll(externalReservations(r.param("golferId")));
            for (JsonElement e : reservations) {
                JsonObject res = e.getAsJsonObject();
                if (str(res, "type").equals(module) && (str(res, "id").equals(id) || String.valueOf(r.query.get("secondaryId")).equals(str(res, "secondary_id")))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("message", "Join me: " + str(res, "top_text") + " on " + str(res, "date_string") + ".");
                    out.addProperty("emailSubject", str(res, "top_text"));
                    return out;
                }
            }
            return error(404, "Unknown reservation.");
        });
    }

    private Object reservationAction(String golferId, JsonObject in) {
        String action = str(in, "action");
        String type = str(in, "type");
        String id = str(in, "id");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("button_title", "OK");
        feedback.addProperty("error_title", "Sorry");
        boolean done = false;
        if ("amenities".equals(type)) {
            JsonObject booking = obj(data(), "amenityBookings").getAsJsonObject(id);
            if (booking != null && golferId.equals(str(booking, "golferId"))) {
                if ("cancel".equals(action)) {
                    obj(data(), "amenityBookings").remove(id);
                    done = true;
                } else if ("check_in".equals(action)) {
                    booking.addProperty("checkedIn", true);
                    done = true;
                }
            }
        } else if ("sevenrooms".equals(type) && "cancel".equals(action)) {
            JsonObject booking = obj(data(), "diningBookings").getAsJsonObject(id);
            if (booking != null && golferId.equals(str(booking, "golferId"))) {
                booking.addProperty("status", "cancelled");
                done = true;
            }
        }
        if (!done) {
            feedback.addProperty("error_message", "This reservation can't be changed here.");
            return new StubBackend.Reply(400, feedback);
        }
        feedback.addProperty("success_title", "Done");
        feedback.addProperty("success_message", "cancel".equals(action) ? "Your reservation was cancelled." : "You are checked in.");
        return feedback;
    }

    // ---------------------------------------------------------------- amenities

    private void registerAmenities() {
        backend.route("GET", "clients/{clientId}/amenities/{amenityId}", r -> {
            JsonObject a = obj(data(), "amenities").getAsJsonObject(r.param("amenityId"));
            return a == null ? error(404, "Unknown amenity.") : a;
        });
        backend.route("GET", "clients/{clientId}/amenities/{amenityId}/components", r -> {
            JsonObject a = obj(data(), "amenities").getAsJsonObject(r.param("amenityId"));
            if (a == null) return error(404, "Unknown amenity.");
            LocalDate day = r.query.get("date") != null ? LocalDate.parse(r.query.get("date"), DAY) : LocalDate.now();
            int step = num(a, "amenityScheduleStartTimeIncrement");
            long now = epoch(LocalDateTime.now());
            JsonArray components = new JsonArray();
            for (JsonElement c : a.getAsJsonArray("components")) {
                JsonObject component = c.getAsJsonObject().deepCopy();
                JsonArray slots = new JsonArray();
                for (LocalDateTime t = day.atTime(num(a, "openHour"), 0); t.getHour() < num(a, "closeHour"); t = t.plusMinutes(step)) {
                    long start = epoch(t);
                    if (start < now) continue;
                    JsonObject slot = new JsonObject();
                    slot.addProperty("componentId", str(component, "id"));
                    slot.addProperty("componentName", str(component, "name"));
                    slot.addProperty("startTime", start);
                    slot.addProperty("endTime", start + step * 60L);
                    slot.addProperty("rawEndTime", start + step * 60L);
                    JsonArray attendees = new JsonArray();
                    for (JsonElement b : obj(data(), "amenityBookings").entrySet().stream().map(Map.Entry::getValue).toArray(JsonElement[]::new)) {
                        JsonObject booking = b.getAsJsonObject();
                        if (str(component, "id").equals(str(booking, "componentId")) && num(booking, "startTime") == start) {
                            for (JsonElement p : booking.getAsJsonArray("participants")) {
                                JsonObject attendee = new JsonObject();
                                attendee.addProperty("name", p.getAsString());
                                attendees.add(attendee);
                            }
                        }
                    }
                    slot.add("attendees", attendees);
                    slot.addProperty("bookingClosed", attendees.size() > 0);
                    slot.addProperty("title", attendees.size() > 0 ? "Booked" : null);
                    slots.add(slot);
                }
                component.add("slots", slots);
                components.add(component);
            }
            return components;
        });
        backend.route("POST", "golfers/{golferId}/amenities/{amenityId}/bookings", r -> {
            JsonObject a = obj(data(), "amenities").getAsJsonObject(r.param("amenityId"));
            if (a == null) return error(404, "Unknown amenity.");
            JsonObject in = r.json();
            String componentName = null;
            for (JsonElement c : a.getAsJsonArray("components"))
                if (str(c.getAsJsonObject(), "id").equals(str(in, "componentId"))) componentName = str(c.getAsJsonObject(), "name");
            if (componentName == null) return error(400, "Unknown component.");
            for (Map.Entry<String, JsonElement> e : obj(data(), "amenityBookings").entrySet()) {
                JsonObject b = e.getValue().getAsJsonObject();
                if (str(in, "componentId").equals(str(b, "componentId")) && num(b, "startTime") == num(in, "startTime"))
                    return error(409, "This time is already booked.");
            }
            JsonArray participants = new JsonArray();
            participants.add(memberName(r.param("golferId")));
            for (JsonElement p : arr(in, "participantIds")) participants.add(memberName(p.getAsString()));
            if (participants.size() > num(a, "registrationConfigurationMaxCapacity")) return error(400, "Too many participants.");
            String id = "ab" + nextId("amenityBooking");
            JsonObject booking = new JsonObject();
            booking.addProperty("bookingId", id);
            booking.addProperty("golferId", r.param("golferId"));
            booking.addProperty("amenityId", r.param("amenityId"));
            booking.addProperty("amenityName", str(a, "amenityName"));
            booking.addProperty("componentId", str(in, "componentId"));
            booking.addProperty("componentName", componentName);
            booking.addProperty("startTime", num(in, "startTime"));
            booking.addProperty("endTime", num(in, "endTime"));
            booking.add("participants", participants);
            obj(data(), "amenityBookings").add(id, booking);
            return booking;
        });
        backend.route("GET", "golfers/{golferId}/amenities/bookings", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : obj(data(), "amenityBookings").entrySet())
                if (r.param("golferId").equals(str(e.getValue().getAsJsonObject(), "golferId"))) out.add(e.getValue());
            return out;
        });
        backend.route("DELETE", "golfers/{golferId}/amenities/bookings/{bookingId}", r -> {
            JsonObject b = obj(data(), "amenityBookings").getAsJsonObject(r.param("bookingId"));
            if (b == null || !r.param("golferId").equals(str(b, "golferId"))) return error(404, "Unknown booking.");
            obj(data(), "amenityBookings").remove(r.param("bookingId"));
            return ok();
        });
    }

    /** A member's display name from the store's golfers, or the id. */
    private String memberName(String golferId) {
        JsonElement g = backend.at("golfers", golferId, "userInfo");
        if (g != null && g.isJsonObject()) {
            JsonObject info = g.getAsJsonObject();
            if (str(info, "firstName") != null) return (str(info, "firstName") + " " + (str(info, "lastName") != null ? str(info, "lastName") : "")).trim();
            if (str(info, "username") != null) return str(info, "username");
        }
        return "Member " + golferId;
    }

    // ---------------------------------------------------------------- hotel (resort-suite)

    private void registerHotel() {
        String base = "integrations/resort-suite/v1";
        backend.route("POST", base + "/pms/hotel/rooms", r -> {
            JsonObject in = r.json();
            int guests = num(in, "adults") + num(in, "children");
            long nights = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(str(in, "arrival_date")), LocalDate.parse(str(in, "departure_date")));
            if (nights < 1) return error(400, "Check-out must be after check-in.");
            JsonArray rooms = new JsonArray();
            for (JsonElement e : data().getAsJsonObject("hotel").getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (guests > num(room, "maxGuests") || roomTaken(room, in)) continue;
                JsonObject copy = room.deepCopy();
                copy.addProperty("price", String.format(Locale.US, "$%.2f", room.get("nightly").getAsDouble() * nights));
                rooms.add(copy);
            }
            JsonObject out = new JsonObject();
            out.add("rooms", rooms);
            return out;
        });
        backend.route("POST", base + "/pms/booking/create", r -> {
            JsonObject in = r.json();
            JsonObject room = null;
            for (JsonElement e : data().getAsJsonObject("hotel").getAsJsonArray("rooms"))
                if (str(e.getAsJsonObject().getAsJsonObject("pms_room_type"), "pms_room_type_id").equals(str(in, "pms_room_type_id"))) room = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            if (room == null || roomTaken(room, in)) {
                out.addProperty("success", false);
                out.addProperty("error_message", "This room is no longer available for these dates.");
                return out;
            }
            String id = "HB" + nextId("hotel");
            obj(data(), "hotelBookings").add(id, in);
            out.addProperty("success", true);
            out.addProperty("confirmation_number", id);
            return out;
        });
        backend.route("GET", base + "/member/details", r -> {
            JsonObject out = new JsonObject();
            out.add("member_details", obj(data().getAsJsonObject("hotel"), "memberDetails").get("1001"));
            return out;
        });
    }

    /** Whether a stored booking of the room type overlaps the requested stay. */
    private boolean roomTaken(JsonObject room, JsonObject stay) {
        String type = str(room.getAsJsonObject("pms_room_type"), "pms_room_type_id");
        LocalDate in = LocalDate.parse(str(stay, "arrival_date"));
        LocalDate out = LocalDate.parse(str(stay, "departure_date"));
        for (Map.Entry<String, JsonElement> e : obj(data(), "hotelBookings").entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            if (!type.equals(str(b, "pms_room_type_id"))) continue;
            if (in.isBefore(LocalDate.parse(str(b, "departure_date"))) && LocalDate.parse(str(b, "arrival_date")).isBefore(out)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- attendees

    private void registerAttendees() {
        backend.route("GET", "clients/{clientId}/golfers/{golferId}/guests", r -> arr(obj(data(), "attendeeGuests"), r.param("golferId")));
        backend.route("POST", "clients/{clientId}/golfers/{golferId}/guests/{guestId}", r -> {
            JsonObject in = multipartData(r);
            if (str(in, "guestFirstName") == null || str(in, "guestFirstName").isBlank() || str(in, "guestLastName") == null || str(in, "guestLastName").isBlank())
                return error(400, "First and last name are required.");
            int id = 500 + nextId("attendeeGuest") + arr(obj(data(), "attendeeGuests"), r.param("golferId")).size();
            JsonObject guest = new JsonObject();
            guest.addProperty("id", id);
            guest.addProperty("firstName", str(in, "guestFirstName"));
            guest.addProperty("lastName", str(in, "guestLastName"));
            guest.addProperty("phone", str(in, "guestPhone"));
            guest.addProperty("email", str(in, "guestEmail"));
            guest.addProperty("type", "guest");
            guest.addProperty("hasAvatar", hasPart(r, "avatarPath"));
            arr(obj(data(), "attendeeGuests"), r.param("golferId")).add(guest);
            JsonObject out = new JsonObject();
            out.addProperty("guestId", id);
            return out;
        });
    }

    // ---------------------------------------------------------------- activities and payments

    private long sessionStart(JsonObject s) {
        return epoch(LocalDate.now().plusDays(num(s, "dayOffset")).atTime(num(s, "hour"), 0));
    }

    private JsonObject session(int sessionId) {
        for (JsonElement e : data().getAsJsonObject("activities").getAsJsonArray("sessions"))
            if (num(e.getAsJsonObject(), "activitySessionId") == sessionId) return e.getAsJsonObject();
        return null;
    }

    private int partyCount(JsonObject byGolfer) {
        int count = 0;
        for (Map.Entry<String, JsonElement> e : byGolfer.entrySet()) count += Math.max(1, num(e.getValue().getAsJsonObject(), "partySize"));
        return count;
    }

    private JsonObject sessionFor(JsonObject seed, String golferId) {
        JsonObject s = seed.deepCopy();
        String key = String.valueOf(num(seed, "activitySessionId"));
        JsonObject signups = peek(obj(data(), "signups"), key);
        JsonObject waitlist = peek(obj(data(), "waitlists"), key);
        s.addProperty("startsAt", sessionStart(seed));
        s.addProperty("signupCount", partyCount(signups));
        s.addProperty("waitlistCount", partyCount(waitlist));
        s.addProperty("inMyActivities", golferId != null && signups.has(golferId));
        s.addProperty("inMyWaitlist", golferId != null && waitlist.has(golferId));
        s.addProperty("isCurrentlyReservable", true);
        s.addProperty("isCurrentlyCancellable", true);
        return s;
    }

    private void registerActivities() {
        backend.route("GET", "clients/{clientId}/activities/sessions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonObject("activities").getAsJsonArray("sessions")) out.add(sessionFor(e.getAsJsonObject(), r.query.get("golferId")));
            return out;
        });
        backend.route("GET", "golfers/{golferId}/activities", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonObject("activities").getAsJsonArray("sessions")) {
                JsonObject booked = booked(e.getAsJsonObject(), r.param("golferId"));
                if (booked != null) out.add(booked);
            }
            return out;
        });
        backend.route("GET", "golfers/{golferId}/activities/sessions/{sessionId}", r -> {
            JsonObject s = session(Integer.parseInt(r.param("sessionId")));
            JsonObject booked = s == null ? null : booked(s, r.param("golferId"));
            return booked == null ? error(404, "Not signed up for this session.") : booked;
        });
        backend.route("POST", "golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/signup", r -> signup(r, "signups"));
        backend.route("POST", "golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/waitlist", r -> signup(r, "waitlists"));
        backend.route("DELETE", "golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/signup", r -> cancelSignup(r, "signups"));
        backend.route("DELETE", "golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/waitlist", r -> cancelSignup(r, "waitlists"));
        backend.route("GET", "payments/{module}/{id}/total", r -> {
            int partySize = Math.max(1, Integer.parseInt(r.query.getOrDefault("partySize", "1")));
            double price = 0;
            for (JsonElement e : data().getAsJsonObject("activities").getAsJsonArray("sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (String.valueOf(num(s, "activityId")).equals(r.param("id")) && s.has("pricePerPerson")) price = s.get("pricePerPerson").getAsDouble();
            }
            if (price <= 0) {
                JsonObject err = new JsonObject();
                err.addProperty("total", 0);
                err.addProperty("errorMessage", "Nothing to charge for this booking.");
                return new StubBackend.Reply(400, err);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", price * partySize);
            return out;
        });
    }

    private JsonObject booked(JsonObject seed, String golferId) {
        String key = String.valueOf(num(seed, "activitySessionId"));
        JsonObject signup = peek(obj(data(), "signups"), key).getAsJsonObject(golferId);
        JsonObject waiting = peek(obj(data(), "waitlists"), key).getAsJsonObject(golferId);
        if (signup == null && waiting == null) return null;
        JsonObject out = new JsonObject();
        out.add("session", sessionFor(seed, golferId));
        out.addProperty("partySize", Math.max(1, num(signup != null ? signup : waiting, "partySize")));
        out.addProperty("onWaitlist", signup == null);
        return out;
    }

    private Object signup(StubBackend.Request r, String list) {
        JsonObject s = session(Integer.parseInt(r.param("sessionId")));
        if (s == null) return error(404, "Unknown session.");
        JsonObject in = r.json();
        int partySize = Math.max(1, num(in, "partySize"));
        if (partySize > Math.max(1, num(s, "maxPartySize"))) return error(400, "The party is too large.");
        String key = String.valueOf(num(s, "activitySessionId"));
        JsonObject entries = obj(obj(data(), list), key);
        JsonObject out = new JsonObject();
        out.addProperty("id", key + "-" + r.param("golferId"));
        if (entries.has(r.param("golferId"))) {
            out.addProperty("status", "already_signed_up");
            return out;
        }
        int max = num(s, "signups".equals(list) ? "maxSignups" : "maxWaitlist");
        if (max > 0 && partyCount(entries) + partySize > max) {
            out.addProperty("status", "full");
            return out;
        }
        entries.add(r.param("golferId"), in);
        obj(obj(data(), "signups".equals(list) ? "waitlists" : "signups"), key).remove(r.param("golferId"));
        out.addProperty("status", "success");
        return out;
    }

    private Object cancelSignup(StubBackend.Request r, String list) {
        JsonObject entries = obj(obj(data(), list), r.param("sessionId"));
        if (entries.remove(r.param("golferId")) == null) return error(404, "Not on this list.");
        return ok();
    }

    // ---------------------------------------------------------------- guest registration

    private JsonObject guestRegistration() {
        return data().getAsJsonObject("guestRegistration");
    }

    private static String guestName(JsonObject guest) {
        if (guest.has("isCompany") && guest.get("isCompany").getAsBoolean()) return str(guest, "companyName");
        return (str(guest, "firstName") + " " + str(guest, "lastName")).trim();
    }

    private JsonObject guest(String golferId, int guestId) {
        for (JsonElement g : arr(obj(guestRegistration(), "guests"), golferId))
            if (num(g.getAsJsonObject(), "guestId") == guestId) return g.getAsJsonObject();
        return null;
    }

    private JsonObject visit(JsonObject guest, int visitId) {
        for (JsonElement v : arr(guest, "visits"))
            if (num(v.getAsJsonObject(), "id") == visitId) return v.getAsJsonObject();
        return null;
    }

    private void registerGuestRegistration() {
        String base = "clients/{clientId}/golfers/{golferId}/guestregistration";
        backend.route("GET", base + "/configs", r -> guestRegistration().get("configs"));
        backend.route("GET", base + "/guests", r -> {
            int guestId = Integer.parseInt(r.query.getOrDefault("guestId", "0"));
            String search = r.query.getOrDefault("search", "").toLowerCase(Locale.US);
            JsonArray out = new JsonArray();
            for (JsonElement g : arr(obj(guestRegistration(), "guests"), r.param("golferId"))) {
                JsonObject guest = g.getAsJsonObject();
                if (guestId > 0 && num(guest, "guestId") != guestId) continue;
                if (!search.isEmpty() && !guestName(guest).toLowerCase(Locale.US).contains(search)) continue;
                out.add(guest);
            }
            JsonObject res = new JsonObject();
            res.add("guests", out);
            return res;
        });
        backend.route("POST", base + "/guests/{guestId}", r -> {
            JsonObject in = r.json();
            boolean company = in.has("isCompany") && in.get("isCompany").getAsBoolean();
            if (company ? str(in, "companyName") == null : (str(in, "firstName") == null || str(in, "lastName") == null))
                return error(400, "The guest's name is required.");
            int guestId = Integer.parseInt(r.param("guestId"));
            JsonObject guest = guestId > 0 ? guest(r.param("golferId"), guestId) : null;
            if (guestId > 0 && guest == null) return error(404, "Unknown guest.");
            if (guest == null) {
                guest = new JsonObject();
                guest.addProperty("guestId", 600 + nextId("guest") + arr(obj(guestRegistration(), "guests"), r.param("golferId")).size());
                guest.add("visits", new JsonArray());
                guest.addProperty("timezone", ZoneId.systemDefault().getId());
                arr(obj(guestRegistration(), "guests"), r.param("golferId")).add(guest);
            }
            for (String k : new String[]{"isCompany", "companyName", "firstName", "lastName", "phone", "email"})
                if (in.has(k)) guest.add(k, in.get(k));
            return guest;
        });
        backend.route("GET", base + "/guests/{guestId}/visits/{visitId}", r -> {
            JsonObject guest = guest(r.param("golferId"), Integer.parseInt(r.param("guestId")));
            JsonObject visit = guest == null ? null : visit(guest, Integer.parseInt(r.param("visitId")));
            JsonObject out = new JsonObject();
            if (visit != null) {
                JsonObject g = guest.deepCopy();
                g.remove("visits");
                out.add("guest", g);
                out.add("visit", visit);
            }
            return out;
        });
        backend.route("POST", base + "/guests/{guestId}/visits", r -> saveVisit(r, 0));
        backend.route("POST", base + "/guests/{guestId}/visits/{visitId}", r -> saveVisit(r, Integer.parseInt(r.param("visitId"))));
        backend.route("DELETE", base + "/guests/{guestId}/visits/{visitId}/passes/{passId}", r -> {
            JsonObject guest = guest(r.param("golferId"), Integer.parseInt(r.param("guestId")));
            JsonObject visit = guest == null ? null : visit(guest, Integer.parseInt(r.param("visitId")));
            if (visit == null || num(visit, "passId") != Integer.parseInt(r.param("passId"))) return error(404, "Unknown guest pass.");
            visit.addProperty("passId", 0);
            visit.addProperty("enablePass", false);
            visit.remove("passStatus");
            return ok();
        });
    }

    private Object saveVisit(StubBackend.Request r, int visitId) {
        JsonObject guest = guest(r.param("golferId"), Integer.parseInt(r.param("guestId")));
        if (guest == null) return error(404, "Unknown guest.");
        JsonObject in = multipartData(r);
        if (num(in, "visitEndsAt") < num(in, "visitStartsAt")) return error(400, "The visit must end after it starts.");
        JsonObject configs = guestRegistration().getAsJsonObject("configs");
        boolean pass = in.has("enablePass") && in.get("enablePass").getAsBoolean();
        if (pass && str(in, "guestPhone") == null && str(in, "guestEmail") == null)
            return error(400, "Either email or phone number is required for a guest pass.");
        JsonObject visit = visitId > 0 ? visit(guest, visitId) : null;
        if (visitId > 0 && visit == null) return error(404, "Unknown visit.");
        if (visit == null) {
            visit = new JsonObject();
            visit.addProperty("id", 700 + nextId("visit"));
            visit.addProperty("guestId", num(guest, "guestId"));
            arr(guest, "visits").add(visit);
        }
        for (String k : new String[]{"visitStartsAt", "visitEndsAt", "timezone", "enablePass", "enableCharging", "guestPhone", "guestEmail", "visitConfigs", "passConfigs"})
            if (in.has(k)) visit.add(k, in.get(k));
        if (pass && num(visit, "passId") == 0) {
            visit.addProperty("passId", 800 + nextId("pass"));
            visit.addProperty("passStatus", configs.get("guestPassRequired").getAsBoolean() ? "approved" : "pending");
        }
        if (pass) {
            if (str(in, "guestPhone") != null) guest.addProperty("phone", str(in, "guestPhone"));
            if (str(in, "guestEmail") != null) guest.addProperty("email", str(in, "guestEmail"));
        }
        if (hasPart(r, "avatar")) guest.addProperty("guestPhotoUrl", "http://127.0.0.1:" + StubBackend.PORT + "/guestphotos/" + num(guest, "guestId"));
        return visit;
    }
}
