/*
 * Static helpers shared across screens. Golfer and client ids and the HMAC salt are read from one
 * SecurePreferences store on each call, and the signing code turns them into headers for Retrofit
 * clients and raw HttpURLConnections. A 403 on a signed-in session goes through forceLogout to
 * launchSignOut, which clears that store and reopens the welcome screen. Two OkHttpClients are
 * cached in static fields and built on first use; other clients are made per call. The remaining
 * helpers handle alerts, group-based menu visibility, colours, barcodes, shared files, dates and
 * back navigation without shared state.
 */
package com.tordeno.android.util;

import android.app.Activity;
import android.content.Context;
import com.tordeno.android.golfer.mobilekeys.MobileKeysManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helpers: stored golfer/client ids, Retrofit and signed connections to the backend,
 * alerts, colours, dates and menu permission checks.
 */
public class Common {
    private static final String TAG = "Common";
    /**
     * This store name and key string are the same as in BiometricCredentialManager, so both open
     * one store.
     */
    private static final String SECURE_PREFERENCES = "secure-preferences";
    private static final String SECURE_PREFERENCES_SECRET = "SECURE_PREFERENCES_KEY_PLACEHOLDER";

    /**
     * Callback for processViewRequirements; each check calls exactly one of the two methods.
     */
    public interface RequirementsMetListener {
        void onRequirementsMet();

        void onRequirementsNotMet();
    }

    // region Strings and ids

    public static boolean isStringValid(String value) {
        // Treats null, blank text and the word null in any case as missing. The comparison uses
        // the untrimmed value, so "NULL" is invalid but " null " with spaces passes.
        return value != null && !value.trim().isEmpty() && !value.equalsIgnoreCase("null");
    }

    private static SecurePreferences securePreferences(Context context) {
        // Builds a new SecurePreferences on each call rather than caching one.
        return new SecurePreferences(context, SECURE_PREFERENCES, SECURE_PREFERENCES_SECRET, true);
    }

    /** The signed-in golfer's id, or "" when signed out. */
    public static String getMemberID(Context context) {
        String id = securePreferences(context).getString("golfer_id");
        // An empty string, never null, when signed out; the error interceptor tests it with
        // isStringValid to decide whether a session exists.
        return isStringValid(id) ? id : "";
    }

    /** The golfer's client (club) id, else the app's own client id. */
    public static String getClientID(Context context) {
        String id = securePreferences(context).getString("client_id");
        // Unlike getMemberID, a missing stored value falls back to the client_id string resource
        // instead of an empty string.
        return isStringValid(id) ? id : context.getString(R.string.client_id);
    }

    public static String pluralize(String word, int count) {
        // Adds an "s" for any count but 1; for example ("round", 0) gives "rounds" and ("round",
        // 1) gives "round".
        return count == 1 ? word : word + "s";
    }

    public static String getVersionName() {
        Context context = ApplicationPS.getInstance();
        try {
            // Any lookup failure, including a missing package, yields an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The currency locale of the golfer's club (app context), else the device's. */
    public static Locale getCurrencyLocale() {
        ApplicationPS app = ApplicationPS.getInstance();
        if (app != null && app.getAppContext() != null && isStringValid(app.getAppContext().currencyLocale))
            return Locale.forLanguageTag(app.getAppContext().currencyLocale.replace('_', '-'));
        return Locale.getDefault();
    }

    // endregion

    // region Backend

    private static OkHttpClient secureClient;
    /**
     * Built on first use and reused. secureClient is cached only for signBody and urlEncode both
     * true.
     */
    private static OkHttpClient publicClient;

    private static Retrofit retrofit(Context context, OkHttpClient client) {
        // A new Retrofit is built on each call, even around a cached client; Retrofit rejects a
        // base URL from api_base_url that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public static Retrofit getRetrofit() {
        // Defaults to the application context with the body signed and URL encoding on.
        return getRetrofit(ApplicationPS.getInstance());
    }

    public static Retrofit getRetrofit(Context context) {
        return getRetrofit(context, true, true);
    }

    public static Retrofit getRetrofit(Context context, boolean signBody) {
        return getRetrofit(context, signBody, true);
    }

    /** Signed requests as the golfer (api-key-id + HMAC signature with the golfer's salt). */
    public static Retrofit getRetrofit(Context context, boolean signBody, boolean urlEncode) {
        // The application context is used so that a cached client and its interceptors do not hold
        // an activity.
        Context app = context.getApplicationContext();
        if (signBody && urlEncode) {
            if (secureClient == null) secureClient = secureClient(app, true, true);
            return retrofit(app, secureClient);
        }
        // Any other flag pair gets a fresh client on each call, with its own connection pool.
        return retrofit(app, secureClient(app, signBody, urlEncode));
    }

    private static OkHttpClient secureClient(Context app, boolean signBody, boolean urlEncode) {
        // Two-minute connect and read timeouts. Interceptors run in the order added, so the 403
        // check, added last, is innermost and sees each response before the other two do on the
        // way back.
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new DefaultInterceptor())
                .addInterceptor(new SecureInterceptor(signBody, app, urlEncode))
                .addInterceptor(getErrorInterceptor(app))
                .build();
    }

    /** Unsigned requests carrying only the app's client id and mobile API key. */
    public static Retrofit getRetrofitNoAuth(Context context) {
        Context app = context.getApplicationContext();
        if (publicClient == null) {
            // Same timeouts and 403 check as the signed clients, with PublicInterceptor in place
            // of signing; built once and reused.
            publicClient = new OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(new DefaultInterceptor())
                    .addInterceptor(new PublicInterceptor(app))
                    .addInterceptor(getErrorInterceptor(app))
                    .build();
        }
        return retrofit(app, publicClient);
    }

    /** A 403 answer to a signed-in golfer's request means the access is gone: sign out locally. */
    public static Interceptor getErrorInterceptor(Context context) {
        Context app = context.getApplicationContext();
        // The lambda captures app, so each interceptor keeps the application context it was
        // created with.
        return chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            // Only when a golfer id is stored; once sign-out has removed it, further 403s pass
            // through without another sign-out.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN && isStringValid(getMemberID(app))) {
                // Posted to the main looper because the interceptor runs on an OkHttp thread and
                // sign-out starts an activity; the response is still returned to the caller
                // unchanged.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> forceLogout(app));
            }
            return response;
        };
    }

    /**
     * Headers that sign a GET of url as the golfer: api-client-id, api-timestamp, api-version,
     * api-key-id and api-signature (HMAC-SHA1 with the golfer's salt over method, scheme, host,
     * path and query, body).
     */
    public static Map<String, String> getSecureHeaders(String url, String apiVersion) {
        // The body is empty, so the signed string ends with an empty last line.
        return signedHeaders(ApplicationPS.getInstance(), "GET", url, "", apiVersion);
    }

    private static Map<String, String> signedHeaders(Context context, String method, String url, String body, String apiVersion) {
        // Header order in the HashMap is unspecified; the signature depends only on the request
        // parts, not on header order.
        Map<String, String> headers = new HashMap<>();
        headers.put("api-client-id", getClientID(context));
        // Whole seconds from milliseconds; for example 5999 ms becomes "5".
        headers.put("api-timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        headers.put("DEVICE-TIMEZONE", TimeZone.getDefault().getID());
        // A null version is sent as "1".
        headers.put("api-version", apiVersion != null ? apiVersion : "1");
        // Empty when no golfer is signed in.
        headers.put("api-key-id", getMemberID(context));
        try {
            Uri uri = Uri.parse(url);
            // The leading slash is dropped: path /api/x with query a=1 is signed as api/x?a=1.
            String path = uri.getEncodedPath() != null ? uri.getEncodedPath().replaceFirst("^/", "") : "";
            // The encoded forms are used, so the signature covers the path and query as they are
            // sent rather than decoded text.
            String pathAndQuery = path + (uri.getEncodedQuery() != null ? "?" + uri.getEncodedQuery() : "");
            String salt = securePreferences(context).getString("salt");
            Mac mac = Mac.getInstance("HmacSHA1");
            // The salt's UTF-8 bytes are the HMAC-SHA1 key.
            mac.init(new SecretKeySpec((salt != null ? salt : "").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The parts are joined by newlines in a fixed order: method, scheme, host, path and
            // query, body. GET on host h with api/x?a=1 and no body gives five lines, the last one
            // empty. A null scheme or host is joined as the text null.
            String signed = String.join("\n", method, uri.getScheme(), uri.getHost(), pathAndQuery, body != null ? body : "");
            // NO_WRAP keeps the Base64 value on one line, because a header value cannot contain a
            // line break.
            headers.put("api-signature", Base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
        } catch (Exception e) {
            // On failure the other headers are still returned, without api-signature.
            Log.e(TAG, "Signing failed: " + e.getMessage());
        }
        return headers;
    }

    public static HttpURLConnection makeSecureConnection(Context context, String base, String path, String method, String body, Boolean force) {
        try {
            String url = joinUrl(base, path);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The same url string that is opened is the one signed, so the signed host and path
            // match the request. api-version falls back to "1".
            for (Map.Entry<String, String> header : signedHeaders(context, method, url, body, null).entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
            // Only an explicit TRUE turns caching off; null or false leaves the default.
            if (Boolean.TRUE.equals(force)) connection.setUseCaches(false);
            // Returned unconnected. The method is only signed here, so the caller sets the request
            // method (GET by default) and must send exactly the body that was signed.
            return connection;
        } catch (IOException e) {
            // A malformed URL is an IOException too, so both it and open failures surface as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static HttpURLConnection makeConnection(String base, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(joinUrl(base, path)).openConnection();
            Context context = ApplicationPS.getInstance();
            // Unsigned: the headers carry the app's client id and the mobile API key read through
            // getStringJ under PacesetterMobileApiKey, with a string resource as its second
            // argument.
            connection.setRequestProperty("x-client-id", context.getString(R.string.client_id));
            connection.setRequestProperty("x-mobile-api-key", ApplicationPS.getInstance().getStringJ("PacesetterMobileApiKey", R.string.pacesetter_mobile_api_key));
            return connection;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL (ending in "/") and a path, with or without its leading "/". */
    private static String joinUrl(String base, String path) {
        // Removes one slash when both sides have one: "b/" and "/p" give "b/p". No slash is added,
        // so "b" and "p" give "bp".
        return base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
    }

    /** The backend refused the golfer (403): the session on this device ends. */
    public static void forceLogout(Context context) {
        launchSignOut(context);
    }

    /** Clears the golfer's session on this device and opens the welcome screen as the only screen. */
    public static void launchSignOut(Context context) {
        MobileKeysManager.signOut();
        SecurePreferences preferences = securePreferences(context);
        // Only these session keys are removed; client_id and the biometric username and password
        // in the same store are kept.
        for (String key : Arrays.asList("golfer_id", "salt", "group_list", "organization_code", "hid_invitation_code", "member_state"))
            preferences.removeValue(key);
        // The app context is kept in the plain mypreferences file, not the secure store, so it is
        // cleared separately; apply writes it in the background.
        context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit()
                .remove(com.tordeno.android.application.AppContext.APP_CONTEXT_PREFERENCE_KEY).apply();
        ApplicationPS.getInstance().setCurrentGolferGroups("");
        Intent intent = new Intent(context, WelcomeActivity.class);
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK finishes every screen in
        // the task, so back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // endregion

    // region Alerts

    public static void showAlertDialog(Context context, String title, String message, String positiveTitle,
                                       Runnable positive, Runnable onDismiss) {
        // Positive button only, with black text and no switch.
        PromptUtil.showAlertDialog(context, title, message, positiveTitle, positive, null, null, onDismiss,
                Color.BLACK, null, false, null);
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveTitle,
                                       Runnable positive, Runnable onDismiss, int positiveColor) {
        PromptUtil.showAlertDialog(context, title, message, positiveTitle, positive, null, null, onDismiss,
                positiveColor, null, false, null);
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveTitle, String negativeTitle,
                                       Runnable positive, Runnable negative, Runnable onDismiss) {
        // Two buttons with black positive text and no switch.
        PromptUtil.showAlertDialog(context, title, message, positiveTitle, positive, negativeTitle, negative, onDismiss,
                Color.BLACK, null, false, null);
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveTitle, String negativeTitle,
                                       Runnable positive, Runnable negative, Runnable onDismiss,
                                       String switchTitle, boolean forceSwitch, int positiveColor, Runnable onSwitchToggled) {
        PromptUtil.showAlertDialog(context, title, message, positiveTitle, positive, negativeTitle, negative, onDismiss,
                positiveColor, switchTitle, forceSwitch, onSwitchToggled);
    }

    public static void showFeatureUnavailableDialog(Context context) {
        // Uses the single-button overload with an OK button and no action.
        showAlertDialog(context, context.getString(R.string.sorry), context.getString(R.string.feature_unavailable_message),
                context.getString(R.string.ok), null, null);
    }

    // endregion

    // region Menu permissions

    /** The golfer's group codes (stored comma-separated), lower-cased, without blanks. */
    public static String[] getFilteredGroups(Context context) {
        // For example "Pros, ,VIP" gives ["pros", "vip"]; blank entries and entries reading null
        // are dropped. Lower-casing uses Locale.ROOT so it gives the same result in every device
        // language.
        String groups = ApplicationPS.getInstance().getCurrentGolferGroups();
        List<String> filtered = new ArrayList<>();
        if (isStringValid(groups)) {
            for (String group : groups.split(","))
                if (isStringValid(group)) filtered.add(group.trim().toLowerCase(Locale.ROOT));
        }
        return filtered.toArray(new String[0]);
    }

    /**
     * With menu permissions on, an option tagged [g:code+code] is seen only by golfers in one of
     * those groups; untagged options are seen by all.
     */
    public static boolean hasViewPermission(String options) {
        // Everything is visible when options is null or the PacesetterEnableMenuPermissions flag
        // is off.
        if (options == null || !ApplicationPS.getInstance().getBool("PacesetterEnableMenuPermissions")) return true;
        // Only the first [g:...] tag counts; the pattern ignores case and its lazy match stops at
        // the first "]".
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\[g:(.*?)]", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(options);
        // An option without a tag is visible to everyone.
        if (!matcher.find()) return true;
        List<String> groups = Arrays.asList(getFilteredGroups(ApplicationPS.getInstance()));
        // Codes are split on "+": [g:Pros+VIP] shows the option to a golfer in group pros or vip.
        // A golfer with no groups sees no tagged option.
        for (String allowed : matcher.group(1).split("\\+"))
            if (groups.contains(allowed.trim().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    public static boolean isMenuItemActive(String rawTitle) {
        return ConfigurationUtilKt.isActive(rawTitle);
    }

    /**
     * Runs the listener's onRequirementsMet when the permissions named by the [r:...] tag are
     * granted; otherwise tells the golfer what to enable and reports onRequirementsNotMet.
     */
    public static void processViewRequirements(Context context, String requirements, RequirementsMetListener listener) {
        // An empty list means nothing needs to be enabled.
        ArrayList<PermissionRequirement> needed = ConfigurationUtilKt.getNeededPermissionRequirements(context, requirements, false);
        if (needed.isEmpty()) {
            listener.onRequirementsMet();
            return;
        }
        StringBuilder names = new StringBuilder();
        for (PermissionRequirement requirement : needed) {
            if (names.length() > 0) names.append(", ");
            // PUSH is named notifications and every other requirement is named location services;
            // PUSH plus one other gives "notifications, location services".
            names.append(requirement == PermissionRequirement.PUSH ? "notifications" : "location services");
        }
        showAlertDialog(context, context.getString(R.string.sorry),
                context.getString(R.string.requirements_not_met_message, names.toString()),
                context.getString(R.string.ok), null, null);
        // Called right after the alert is requested, without waiting for the golfer to close it.
        listener.onRequirementsNotMet();
    }

    /** Turns the locally stored debug mode on or off. */
    public static void toggleDebugMode() {
        SharedPreferences preferences = ApplicationPS.getInstance().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // Reads the current flag, false if never set, and stores its opposite.
        preferences.edit().putBoolean("debug_mode_on", !preferences.getBoolean("debug_mode_on", false)).apply();
    }

    // endregion

    // region Colours, sizes, images

    /** A drawable by name (e.g. from the configs), or 0 when the app has none. */
    public static int getImageResource(Context context, String name) {
        if (!isStringValid(name)) return 0;
        // Config file names become resource names: "Club-Logo.png" becomes club_logo. The
        // extension match is case-sensitive and runs before lower-casing, so ".PNG" is not
        // removed.
        String resourceName = name.replaceFirst("\\.(png|jpg|jpeg|gif)$", "").toLowerCase(Locale.ROOT).replace('-', '_');
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    public static int getDPFromInt(int value, Context context) {
        // The result is cut toward zero: 10 dp at density 1.5 is 15 px, while 3 dp gives 4.5 and
        // becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public static int getColorFromString(String value) {
        return getColorFromString(value, false);
    }

    /**
     * Reads "r,g,b" or "r,g,b,a" (a from 0 to 1) or "#hex". Opaque makes the colour fully opaque
     * whatever alpha it names.
     */
    public static int getColorFromString(String value, boolean opaque) {
        // Throws on null input, bad numbers or fewer than three parts; getColorFromConfig catches
        // these.
        String trimmed = value.trim();
        int color;
        if (trimmed.startsWith("#")) {
            color = Color.parseColor(trimmed);
        } else {
            String[] parts = trimmed.split(",");
            // Alpha is a fraction: "255,0,0,0.5" gives round(127.5) = 128; with no fourth part the
            // colour is opaque.
            int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            color = Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        // Sets the top byte, so #80FF0000 with opaque becomes #FFFF0000.
        return opaque ? (color | 0xFF000000) : color;
    }

    public static int getColorFromConfig(String value, int fallback) {
        if (!isStringValid(value)) return fallback;
        try {
            // Bare hex gets a "#", so "1A2B3C" is read as #1A2B3C; any parse failure returns
            // fallback.
            return getColorFromString(value.startsWith("#") || value.contains(",") ? value : "#" + value, false);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static int getColorWithAlpha(int color, float alpha) {
        // Replaces the colour's own alpha; 0.5 gives 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static ColorStateList getBackgroundTintList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** The brand (menu section) colour as a tint. */
    public static ColorStateList getCustomBackgroundTintList() {
        return getBackgroundTintList(ApplicationPS.getInstance().getMenuSectionColor());
    }

    public static void loadMaskedImage(Context context, String url, ImageView imageView) {
        // Glide loads the image in the background and crops it to a circle before setting it on
        // imageView.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static Bitmap createBarcodeBitmap(Context context, String contents, BarcodeFormat format, int width, int height) {
        try {
            // The writer may return a matrix of another size than requested, so the bitmap uses
            // the matrix's own width and height.
            BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            // One pixel per module: set bits are black, all others white.
            for (int x = 0; x < matrix.getWidth(); x++)
                for (int y = 0; y < matrix.getHeight(); y++)
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "Barcode failed: " + e.getMessage());
            // On failure a blank bitmap of at least 1x1, since createBitmap rejects zero sizes, so
            // callers always get a bitmap.
            return Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        }
    }

    private static String fileProviderAuthority(Context context) {
        // Must match the provider authority declared for the app, or getUriForFile throws.
        return context.getPackageName() + ".com.tordeno.android.golfer.provider";
    }

    /** Saves the bitmap to the cache and gives a shareable content URI for it. */
    public static Uri getLocalBitmapUri(Context context, Bitmap bitmap) {
        try {
            // Timestamped names keep earlier shared images from being overwritten while another
            // app may still read them.
            File file = new File(context.getCacheDir(), "images/share_" + System.currentTimeMillis() + ".png");
            // Creates the images folder under the cache on first use.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            return FileProvider.getUriForFile(context, fileProviderAuthority(context), file);
        } catch (Exception e) {
            Log.e(TAG, "Could not share image: " + e.getMessage());
            // Null on any failure; callers must handle it.
            return null;
        }
    }

    public static File createImageFile(Context context) {
        File directory = new File(context.getCacheDir(), "images");
        directory.mkdirs();
        // Only the path is chosen and the file is not created. Names have one-second resolution,
        // so two calls in the same second return the same file.
        return new File(directory, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
    }

    // endregion

    // region Dates

    public static boolean getIsSameDay(Date first, Date second) {
        if (first == null || second == null) return false;
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Uses the device time zone; comparing year as well as day of year keeps the same date in
        // different years apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The start (true) or end (false) of the day of date. */
    public static Date getDayTimestamp(Date date, boolean startOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (startOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        // Milliseconds are zeroed in both cases, so the end of the day is 23:59:59.000, not its
        // last millisecond.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Seconds since the epoch of the start (true) or end (false) of today (true) or tomorrow. */
    public static int getDayTimestamp(boolean today, boolean startOfDay) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over the ends of months and years.
        if (!today) calendar.add(Calendar.DAY_OF_YEAR, 1);
        return (int) (getDayTimestamp(calendar.getTime(), startOfDay).getTime() / 1000);
    }

    public static String convertDateFormat(String fromFormat, String toFormat, String value) {
        try {
            // Parsing uses the US locale, so English month and day names parse in any device
            // language, while output follows the device locale; on any failure the input is
            // returned unchanged.
            Date date = new SimpleDateFormat(fromFormat, Locale.US).parse(value);
            return new SimpleDateFormat(toFormat, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return value;
        }
    }

    /** Opens the calendar app with a new event filled in. */
    public static void addToCalendar(Context context, Date start, Date end, String title, String description, String timezone, String location) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime())
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, timezone);
        // Only the location is optional; the other extras are added even when null.
        if (location != null) intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        // Throws ActivityNotFoundException if no app handles ACTION_INSERT for events.
        context.startActivity(intent);
    }

    // endregion

    // region Navigation

    /** Pops the top fragment if there is one, else closes the screen. */
    public static void goBack(Activity activity) {
        // A plain Activity, or an empty back stack, closes the screen.
        if (activity instanceof FragmentActivity && ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount() > 0)
            popFragment(activity);
        else
            activity.finish();
    }

    public static void popFragment(Activity activity) {
        // popBackStack is asynchronous, so the fragment is removed on a later pass of the main
        // thread.
        if (activity instanceof FragmentActivity)
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
    }

    // endregion

    /** The app's courses for course pickers: {name, id}. */
    public static String[][] getCourses(Context context) {
        ApplicationPS app = ApplicationPS.getInstance();
        // Always exactly one course, built from the configured name and id, with the client_name
        // and course_id resources passed to getStringJ.
        return new String[][]{{app.getStringJ("PacesetterCourseName", R.string.client_name), app.getStringJ("PacesetterCourseID", R.string.course_id)}};
    }
}
