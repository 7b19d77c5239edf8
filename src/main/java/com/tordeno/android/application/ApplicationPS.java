/*
 * Keeps process-wide app state behind the static sharedInstance that onCreate sets, restoring
 * configs, app context, golfer groups and organization code from preferences before any fetch.
 * fetchConfigs and fetchAppContext publish LOADING, then success or error, through
 * MutableLiveData, and an error still carries the last held value so screens can go on with it.
 * The config getters and brand helpers read the held JSON and fall back to resources or system
 * defaults, with fonts cached per type until new configs arrive. The lifecycle callbacks track the
 * top activity and a started-activity count, and a return from the background while signed in
 * refetches the app context and checks mobile keys.
 */
package com.tordeno.android.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.tordeno.android.golfer.mobilekeys.MobileKeysManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tordeno.android.AppAnalytics;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.api.ApiManager;
import com.tordeno.android.golfer.entities.DevicePushTokenUpdateRequest;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.propertymanagement.models.PMSSettings;
import com.tordeno.android.location.GeofenceBroadcastReceiver;
import com.tordeno.android.location.LocationManager;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.FontUtil;
import com.tordeno.android.util.PreferenceUtilKt;
import com.tordeno.android.util.Resource;

import io.branch.referral.Branch;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The application: holds the running instance, the club configs (one JSON object fetched from the
 * backend and kept in preferences so a failed fetch can go on with the last one), the signed-in
 * golfer's app context, and the activity on top.
 */
public class ApplicationPS extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = ApplicationPS.class.getSimpleName();
    private static final String PREFERENCES = "mypreferences";
    private static final String CONFIGS_PREFERENCE_KEY = "configs";

    /**
     * Null until onCreate runs, which is why forceUpdatePushToken checks it before use.
     */
    public static ApplicationPS sharedInstance;

    public static ApplicationPS getInstance() {
        return sharedInstance;
    }

    /** True once configs have been loaded in this process. */
    public boolean appLaunched = false;
    /** True while no activity of the app is started. */
    public boolean wasBackgrounded = false;
    /**
     * Restored from secured preferences in onCreate, but updateCurrentOrganization only changes
     * this field, so it writes nothing back; the id always starts at 0 in a new process.
     */
    public String currentOrganizationCode = "";
    public int currentOrganizationId = 0;

    /**
     * Never null: onCreate keeps "" when nothing is stored, and the setter turns null into ""
     * before saving it under group_list.
     */
    private String currentGolferGroups = "";
    /**
     * Null until restored or fetched; every config getter below checks for null and then returns
     * null, false or its fallback.
     */
    private JSONObject configs;
    /**
     * fetchAppContext merges answers into this same object through update, so a reference taken
     * from getAppContext sees the merged values.
     */
    private AppContext appContext = new AppContext();
    /**
     * Both LiveData fields are written with setValue, which LiveData allows only on the main
     * thread, so the fetch methods must be called there; Retrofit on Android delivers the enqueue
     * callbacks there too.
     */
    private final MutableLiveData<Resource<AppContext>> appContextResourceMLD = new MutableLiveData<>();
    private final MutableLiveData<Resource<JSONObject>> configMLD = new MutableLiveData<>();
    /**
     * Filled lazily by getCustomFont and cleared when new configs arrive.
     */
    private final Map<FontType, Typeface> fonts = new EnumMap<>(FontType.class);
    /**
     * Records every region passed to startMonitoring so stopBeaconMonitoring can stop exactly
     * those.
     */
    private final ArrayList<Region> monitoredRegions = new ArrayList<>();
    /**
     * Weak, so the app does not keep a finished activity alive; get() can return null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else in onCreate so that code reached later in it can already use
        // getInstance.
        sharedInstance = this;
        registerActivityLifecycleCallbacks(this);

        SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String storedConfigs = preferences.getString(CONFIGS_PREFERENCE_KEY, null);
        if (storedConfigs != null) {
            try {
                configs = new JSONObject(storedConfigs);
            } catch (Exception e) {
                // Unreadable stored configs leave configs null, so the app starts as if none were
                // stored.
                Log.d(TAG, "Stored configs unreadable");
            }
        }
        String storedAppContext = preferences.getString(AppContext.APP_CONTEXT_PREFERENCE_KEY, null);
        if (storedAppContext != null) {
            // Gson returns null for empty input, hence the check that keeps the default empty
            // AppContext.
            AppContext restored = new Gson().fromJson(storedAppContext, AppContext.class);
            if (restored != null) appContext = restored;
        }
        String groups = PreferenceUtilKt.getFromSecuredPreferences("group_list", false);
        if (groups != null) currentGolferGroups = groups;
        String organizationCode = PreferenceUtilKt.getFromSecuredPreferences("organization_code", false);
        if (organizationCode != null) currentOrganizationCode = organizationCode;

        AppAnalytics.initializeAnalytics(this);
        ApiManager.initializeSharedApiClient();
        // Branch reads its key from the manifest and its API address from branch_api_url (both
        // settings); with Branch on in the configs, LauncherActivity takes its link data.
        Branch.setAPIUrl(getString(R.string.branch_api_url));
        Branch.getAutoInstance(this);
    }

    // region Sign-in state

    public boolean isSignedIn() {
        // Signed in means a golfer_id is stored that Common.isStringValid accepts; updateClientID
        // writes it.
        return Common.isStringValid(PreferenceUtilKt.getFromSecuredPreferences("golfer_id", false));
    }

    public void updateClientID(String clientId, Object golferId, String salt) {
        PreferenceUtilKt.storeIntoSecuredPreferences("client_id", clientId);
        // golferId may be any object and is stored as its String.valueOf text, e.g. 42 becomes
        // "42".
        PreferenceUtilKt.storeIntoSecuredPreferences("golfer_id", String.valueOf(golferId));
        // A null salt leaves any salt stored earlier in place.
        if (salt != null) PreferenceUtilKt.storeIntoSecuredPreferences("salt", salt);
    }

    public void updateCurrentOrganization(String code, int id) {
        currentOrganizationCode = code != null ? code : "";
        currentOrganizationId = id;
    }

    public String getCurrentGolferGroups() {
        return currentGolferGroups;
    }

    public void setCurrentGolferGroups(String groups) {
        currentGolferGroups = groups != null ? groups : "";
        // Saved so the next onCreate restores the same groups.
        PreferenceUtilKt.storeIntoSecuredPreferences("group_list", currentGolferGroups);
    }

    public void setCurrentGolferGroups(Context context, String groups) {
        setCurrentGolferGroups(groups);
    }

    /** Sends the stored push registration id to the backend for the signed-in golfer. */
    public static void forceUpdatePushToken() {
        ApplicationPS app = sharedInstance;
        // Nothing is sent before onCreate, while signed out, or when the stored registration_id
        // fails Common.isStringValid.
        if (app == null || !app.isSignedIn()) return;
        String token = app.getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE).getString("registration_id", "");
        if (!Common.isStringValid(token)) return;
        // The result is only logged; a failed update is not retried.
        Common.getRetrofit(app).create(MemberService.class)
                .updateDeviceToken(Common.getMemberID(app), new DevicePushTokenUpdateRequest(token))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        Log.d(TAG, "Push token updated: " + response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        Log.d(TAG, "Push token update failed");
                    }
                });
    }

    public static void ensureNotificationChannel(NotificationManager notificationManager, String channelId) {
        // Channels exist only from API 26; below that nothing happens, and an existing channel is
        // left as it is, with the id also used as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void logEvent(String name, String data) {
        Log.i(TAG, "event " + name + ": " + data);
    }

    // endregion

    // region App context

    public MutableLiveData<Resource<AppContext>> getAppContextResourceMLD() {
        return appContextResourceMLD;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public void fetchAppContext(AppContext.Request.Type type) {
        fetchAppContext(type, Common.getMemberID(this));
    }

    /**
     * Action types (LAUNCHED, ...) are sent as ?action=, the others as include/expand parameters.
     * The answer is merged into the held app context, which is saved.
     */
    public void fetchAppContext(AppContext.Request.Type type, String golferId) {
        // LOADING carries the current app context so observers can keep showing it while the
        // request runs.
        appContextResourceMLD.setValue(new Resource<>(Resource.Status.LOADING, appContext, null));
        ApplicationService service = ApiManager.createService(this, ApplicationService.class);
        Call<AppContext> call;
        // Action types are sent as one value; every other type is turned into a request below.
        if (type.isAction()) {
            call = service.getAppContext(golferId, type.getValue());
        } else {
            AppContext.Request request;
            switch (type) {
                case GROUP:
                    request = AppContext.Request.userGroups();
                    break;
                case NOTIFICATION:
                    request = AppContext.Request.notifications();
                    break;
                case CLIENT_ASSOCIATIONS:
                    request = AppContext.Request.clientAssociations();
                    break;
                // Any non-action type other than GROUP, NOTIFICATION and CLIENT_ASSOCIATIONS asks
                // for everything.
                default:
                    request = AppContext.Request.everything();
                    break;
            }
            call = service.getAppContext(golferId, request.queryParams());
        }
        call.enqueue(new Callback<AppContext>() {
            @Override
            public void onResponse(@NonNull Call<AppContext> call, @NonNull Response<AppContext> response) {
                // A successful answer with an empty body counts as an error, and the held context
                // is left unmerged.
                if (response.isSuccessful() && response.body() != null) {
                    appContext.update(response.body());
                    appContextResourceMLD.setValue(Resource.success(appContext));
                } else {
                    // E.g. a 500 answer gives "App context request failed: 500", with the
                    // unchanged context as data.
                    appContextResourceMLD.setValue(Resource.error("App context request failed: " + response.code(), appContext));
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppContext> call, @NonNull Throwable t) {
                appContextResourceMLD.setValue(Resource.error("App context request failed: " + t.getMessage(), appContext));
            }
        });
    }

    // endregion

    // region Configs

    public MutableLiveData<Resource<JSONObject>> getConfigMLD() {
        return configMLD;
    }

    public void fetchConfigs(boolean asGolfer) {
        fetchConfigs(Common.getClientID(this), asGolfer);
    }

    /**
     * Loads the configs of the client, as the signed-in golfer (a signed request) or as the app.
     * On any failure the configs already held (or stored) are handed on with the ERROR status.
     */
    public void fetchConfigs(String clientId, boolean asGolfer) {
        // The LOADING value carries the held configs, which are null on a first launch with
        // nothing stored.
        configMLD.setValue(new Resource<>(Resource.Status.LOADING, configs, null));
        // E.g. client id 42 gives "clients/42/configs?platform=android", relative to the service's
        // base address.
        String url = "clients/" + clientId + "/configs?platform=android";
        ApiManager.createService(this, ApplicationService.class, asGolfer, asGolfer).getConfigs(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        try {
                            // An unsuccessful answer or empty body is thrown so that it ends in
                            // configsFailed like a parse error.
                            if (!response.isSuccessful() || response.body() == null)
                                throw new Exception("Configs request failed: " + response.code());
                            // A body that is not a JSON object throws here, leaving the held and
                            // stored configs untouched.
                            JSONObject fetched = new JSONObject(response.body().string());
                            configs = fetched;
                            // Saved after replacing the held copy so the next onCreate starts from
                            // it; apply writes asynchronously.
                            getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                                    .putString(CONFIGS_PREFERENCE_KEY, fetched.toString()).apply();
                            // AppSettingsId is copied only when present, so an earlier stored
                            // value survives configs without it.
                            if (fetched.has("AppSettingsId"))
                                PreferenceUtilKt.storeStringIntoPreferences(PreferenceUtilKt.APP_SETTINGS_ID, fetched.getString("AppSettingsId"));
                            // Cleared so getCustomFont looks each font up again after new configs.
                            fonts.clear();
                            appLaunched = true;
                            configMLD.setValue(Resource.success(configs));
                            // Runs inside the try, so an exception here is reported through
                            // configsFailed even though the new configs are already held and
                            // saved.
                            if (isSignedIn()) MobileKeysManager.start();
                        } catch (Exception e) {
                            configsFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        configsFailed("Configs request failed: " + t.getMessage());
                    }
                });
    }

    private void configsFailed(String message) {
        // appLaunched is set on failure only when earlier configs exist to go on with; with none
        // it keeps its value.
        if (configs != null) appLaunched = true;
        configMLD.setValue(Resource.error(message, configs));
    }

    @Nullable
    public JSONObject getDictionary(String key) {
        // optJSONObject and optJSONArray return null both for a missing key and for a value of
        // another type.
        return configs != null ? configs.optJSONObject(key) : null;
    }

    @Nullable
    public JSONArray getJSONArray(String key) {
        return configs != null ? configs.optJSONArray(key) : null;
    }

    /** The config string under key, or the string resource when the configs have none. */
    public String getStringJ(String key, @StringRes int fallback) {
        // A missing key or a JSON null uses the resource; a non-string value is converted, e.g. 5
        // gives "5", and a fallback of 0 gives null.
        if (configs != null && configs.has(key) && !configs.isNull(key))
            return configs.optString(key);
        return fallback != 0 ? getString(fallback) : null;
    }

    public boolean getBool(String key) {
        // optBoolean also accepts the strings "true" and "false"; anything else, or no configs,
        // gives false.
        return configs != null && configs.optBoolean(key, false);
    }

    public boolean enableBranch() {
        return getBool("PacesetterEnableBranch");
    }

    public boolean enableHid() {
        return getBool("PacesetterEnableHID");
    }

    public boolean enableSalto() {
        return getBool("PacesetterEnableSalto");
    }

    public boolean enableAvigilonAlta() {
        return getBool("PacesetterEnableAvigilonAlta");
    }

    public boolean enableRentals() {
        // Rentals count as enabled whenever a PacesetterPMSSettings object exists, whatever its
        // content.
        return getPMSSettings() != null;
    }

    @Nullable
    public PMSSettings getPMSSettings() {
        JSONObject settings = getDictionary("PacesetterPMSSettings");
        // Parsed anew on each call, so each caller gets its own PMSSettings.
        return settings != null ? new Gson().fromJson(settings.toString(), PMSSettings.class) : null;
    }

    public ArrayList<ExecutableAction> getHomeDetails() {
        return actions("PacesetterHomeDetails");
    }

    public Collection<ExecutableAction> getTabBarDetails() {
        return actions("PacesetterTabBarDetails");
    }

    private ArrayList<ExecutableAction> actions(String key) {
        JSONArray array = getJSONArray(key);
        // A missing array, like one that fails to parse below, yields an empty list, never null.
        if (array == null) return new ArrayList<>();
        try {
            return new ArrayList<>(ExecutableAction.createFromArray(array, true).getSubDetails());
        } catch (Exception e) {
            Log.d(TAG, "Bad " + key);
            return new ArrayList<>();
        }
    }

    public JSONArray getLocationZonesJsonArray() {
        return getJSONArray("PacesetterLocationZones");
    }

    // endregion

    // region Brand: fonts, colours, sizes (PacesetterCustomFontDetails)

    /** The font file named in the configs (assets/fonts), else the system font of that weight. */
    public Typeface getCustomFont(FontType type) {
        // A cached font is returned without touching the assets.
        Typeface font = fonts.get(type);
        if (font != null) return font;
        String name = FontUtil.getFontName(type);
        if (Common.isStringValid(name)) {
            try {
                // A missing or unreadable asset is only logged and leaves font null for the
                // fallback below.
                font = Typeface.createFromAsset(getAssets(), "fonts/" + name);
            } catch (Exception e) {
                Log.d(TAG, "Font missing: " + name);
            }
        }
        if (font == null) {
            // BOLD and HEAVY both map to the default bold face, ITALIC to the default italic,
            // every other type to the default face.
            switch (type) {
                case BOLD:
                case HEAVY:
                    font = Typeface.DEFAULT_BOLD;
                    break;
                case ITALIC:
                    font = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
        }
        // Fallbacks are cached too, so a missing asset is not tried again until new configs clear
        // the cache.
        fonts.put(type, font);
        return font;
    }

    public float fontSizeWithMultiplier(float size) {
        JSONObject details = getDictionary("PacesetterCustomFontDetails");
        // E.g. 16 with a multiplier of 1.25 gives 20; without the details or the key the size is
        // unchanged.
        return details != null ? (float) (size * details.optDouble("fontsizemultiplier", 1.0)) : size;
    }

    private int brandColor(String section, String key, int fallback) {
        JSONObject details = getDictionary("PacesetterCustomFontDetails");
        JSONObject values = details != null ? details.optJSONObject(section) : null;
        String value = values != null ? values.optString(key, null) : null;
        // An empty value, or one Common.getColorFromString rejects with an exception, gives the
        // fallback.
        if (!Common.isStringValid(value)) return fallback;
        try {
            return Common.getColorFromString(value, true);
        } catch (Exception e) {
            return fallback;
        }
    }

    private float brandSize(String section, String key, float fallback) {
        JSONObject details = getDictionary("PacesetterCustomFontDetails");
        JSONObject values = details != null ? details.optJSONObject(section) : null;
        // optDouble gives the fallback for a missing key or a value it cannot read as a number.
        return values != null ? (float) values.optDouble(key, fallback) : fallback;
    }

    public int getMenuSectionColor() {
        return brandColor("menu", "menusectioncolor", getResources().getColor(R.color.colorPrimary, null));
    }

    public int getMenuSectionFontColor() {
        return brandColor("menu", "menusectionfontcolor", Color.WHITE);
    }

    public int getLoginColor() {
        // Falls back to the menu section colour, which itself falls back to colorPrimary.
        return brandColor("login", "logincolor", getMenuSectionColor());
    }

    public int getLoginCancelColor() {
        return brandColor("login", "logincancelcolor", Color.GRAY);
    }

    public float getLoginTextSize() {
        // The configured or default size is then scaled, e.g. no logintextsize and a multiplier of
        // 1.5 give 27.
        return fontSizeWithMultiplier(brandSize("login", "logintextsize", 18f));
    }

    public float getLoginBodyTextSize() {
        return fontSizeWithMultiplier(brandSize("login", "loginbodytextsize", 16f));
    }

    // endregion

    // region Location and beacons

    public void initLocationMonitoring() {
        LocationManager.getInstance().initLocationMonitoring(this);
    }

    /** Monitors the given beacon regions (replacing earlier ones); an entry is reported like a geofence. */
    public void initBeacons(ArrayList<Region> regions) {
        // Stopping first makes each call replace the earlier set, and a null or empty list just
        // stops everything.
        stopBeaconMonitoring();
        if (regions == null || regions.isEmpty()) return;
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        // Removes every monitor notifier on the shared BeaconManager, not just one added here, so
        // repeated calls do not stack notifiers.
        beaconManager.removeAllMonitorNotifiers();
        beaconManager.addMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                // The entered region goes to GeofenceBroadcastReceiver as the BEACON extra; exits
                // and state changes are ignored.
                Intent intent = new Intent(ApplicationPS.this, GeofenceBroadcastReceiver.class);
                intent.putExtra(GeofenceBroadcastReceiver.BEACON, region);
                sendBroadcast(intent);
            }

            @Override
            public void didExitRegion(Region region) {
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
            }
        });
        for (Region region : regions) {
            beaconManager.startMonitoring(region);
            monitoredRegions.add(region);
        }
    }

    public void stopBeaconMonitoring() {
        // Nothing to stop when no region was started, so the BeaconManager is not touched.
        if (monitoredRegions.isEmpty()) return;
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(this);
        for (Region region : monitoredRegions) beaconManager.stopMonitoring(region);
        monitoredRegions.clear();
    }

    // endregion

    // region Activity tracking

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Set on creation as well as on resume so an activity counts as current before it is
        // resumed.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        // wasBackgrounded starts false, so the first start after launch does not trigger this
        // refresh, only a later return.
        if (wasBackgrounded) {
            wasBackgrounded = false;
            if (isSignedIn()) {
                fetchAppContext(AppContext.Request.Type.RETURNED_FROM_BACKGROUND);
                MobileKeysManager.checkStatus(null);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
        // Clamped at 0 so the count cannot stay negative; the app counts as backgrounded once no
        // activity is started.
        if (startedActivities <= 0) {
            startedActivities = 0;
            wasBackgrounded = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the current one; destroying another leaves
        // the reference as it is.
        if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
    }

    // endregion
}
