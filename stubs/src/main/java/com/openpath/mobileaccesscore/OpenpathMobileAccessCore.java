// Stand-in for the Avigilon Alta (Openpath) Mobile Access Core SDK (private AAR, not served). No cloud
// and no Bluetooth readers here: provisioning turns an invite code into a user held in memory, the
// Bluetooth and location statuses are read from the system, and a reader is in range only after a
// caller places one with placeReaderInRange(id, statusCode); an unlock of that item answers with that
// status code, an unlock of an item with no reader in range times out (intCode -1). Openpath's cloud
// tells the club's server which invites a device has set up: here the stub backend, in the same
// process, asks isProvisioned(inviteCode), which holds while a user provisioned with it is kept.
package com.openpath.mobileaccesscore;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenpathMobileAccessCore {

    public interface OpenpathEventHandler {
        @Deprecated
        void onEvent(JSONObject event);
        void onInit();
        void onProvisionResponse(OpenpathProvisionResponse provisionResponse);
        void onSwitchUserResponse(OpenpathSwitchUserResponse switchUserResponse);
        void onSyncUserResponse(OpenpathSyncUserResponse syncUserResponse);
        void onUnprovisionResponse(OpenpathUnprovisionResponse unprovisionResponse);
        void onUnlockResponse(OpenpathRequestResponse requestResponse);
        void onUserSettingsSet(OpenpathUserSettings userSettings);
        void onItemsSet(ArrayList<OpenpathItem> items, ArrayList<OpenpathOrderingItem> orderingItems, ArrayList<OpenpathCamera> cameras);
        void onItemsUpdated(ArrayList<OpenpathItem> items);
        void onItemStatesUpdated(OpenpathItemState itemState);
        void onLockdownPlansSet(ArrayList<OpenpathLockdownPlan> lockdownPlans);
        void onLocationStatusChanged(OpenpathLocationStatus status);
        void onBatteryOptimizationStatusChanged(boolean enabled);
        void onBluetoothStatusChanged(OpenpathBluetoothStatus status);
        void onInternetStatusChanged(boolean available);
        void onSoundStatusChanged(OpenpathSoundStatus status);
        void onNotificationStatusChanged(OpenpathNotificationStatus status);
        void onAudioDeviceStatusChanged(OpenpathAudioDeviceStatus status);
        void onFeedbackResponse(OpenpathResponse response);
        void onRevertResponse(OpenpathRequestResponse requestResponse);
        void onOverrideResponse(OpenpathRequestResponse requestResponse);
        void onTriggerLockdownPlanResponse(OpenpathRequestResponse requestResponse);
        void onRevertLockdownPlanResponse(OpenpathRequestResponse requestResponse);
        void onItemUnlockRequest(String itemName, int itemId, String details);
        void onNotificationActionClicked(String action);
        void onBluetoothError(OpenpathResponse response);
    }

    private static OpenpathMobileAccessCore instance;
    private static final Map<Integer, Integer> readersInRange = new HashMap<>();

    private OpenpathEventHandler handler;
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private String userOpal;

    public static synchronized OpenpathMobileAccessCore getInstance() {
        if (instance == null) instance = new OpenpathMobileAccessCore();
        return instance;
    }

    /** Puts a reader for item id in range, answering unlocks with statusCode. */
    public static void placeReaderInRange(int id, int statusCode) {
        readersInRange.put(id, statusCode);
    }

    public static void clearReadersInRange() {
        readersInRange.clear();
    }

    /** Whether provision() set up a user with this invite code (and it was not unprovisioned since). */
    public static boolean isProvisioned(String inviteCode) {
        return getInstance().users.containsValue(inviteCode);
    }

    public void init(Context context, OpenpathEventHandler handler) {
        this.handler = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        OpenpathBluetoothStatus bluetooth = new OpenpathBluetoothStatus();
        bluetooth.isBluetoothOn = adapter != null && adapter.isEnabled();
        bluetooth.hasBluetoothPermissions = adapter != null;
        handler.onBluetoothStatusChanged(bluetooth);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        OpenpathLocationStatus location = new OpenpathLocationStatus();
        location.isLocationOn = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        handler.onLocationStatusChanged(location);
        handler.onInit();
    }

    public void setForegroundServiceEnabled(boolean enabled) {
    }

    public String getUserOpal() {
        return userOpal;
    }

    public void provision(String appName, String inviteCode) {
        OpenpathProvisionResponse response = new OpenpathProvisionResponse();
        if (inviteCode == null || inviteCode.isEmpty()) {
            response.error = new OpenpathResponse.Error("Invalid invite code");
        } else {
            String opal = "opal:" + Integer.toHexString(inviteCode.hashCode());
            users.put(opal, inviteCode);
            response.user = new OpenpathResponse.User(opal);
        }
        handler.onProvisionResponse(response);
    }

    public void switchUser(String opal) {
        OpenpathSwitchUserResponse response = new OpenpathSwitchUserResponse();
        if (users.containsKey(opal)) {
            userOpal = opal;
            response.userOpal = opal;
        } else {
            response.error = new OpenpathResponse.Error("Unknown user");
        }
        handler.onSwitchUserResponse(response);
    }

    public void syncUser() {
        OpenpathSyncUserResponse response = new OpenpathSyncUserResponse();
        if (userOpal == null) {
            response.error = new OpenpathResponse.Error("No user");
        } else {
            response.user = new OpenpathResponse.User(userOpal);
        }
        handler.onSyncUserResponse(response);
    }

    public void unprovision(String opal) {
        OpenpathUnprovisionResponse response = new OpenpathUnprovisionResponse();
        if (opal != null && users.remove(opal) != null) {
            response.reasonDescription = "Unprovisioned";
        } else {
            response.reasonDescription = "No user";
        }
        if (opal != null && opal.equals(userOpal)) userOpal = null;
        if (handler != null) handler.onUnprovisionResponse(response);
    }

    public ArrayList<OpenpathReader> getReadersInRange(int minRssi) {
        ArrayList<OpenpathReader> readers = new ArrayList<>();
        for (Integer id : readersInRange.keySet()) readers.add(new OpenpathReader(id));
        return readers;
    }

    public void unlock(String itemType, int itemId, int requestId, int timeout) {
        OpenpathRequestResponse response = new OpenpathRequestResponse();
        Integer statusCode = readersInRange.get(itemId);
        if (statusCode == null) {
            response.intCode = -1;
            response.description = "Request " + requestId + ": timed out after " + timeout + " ms";
        } else {
            response.statusCode = statusCode;
            response.intCode = statusCode;
            response.description = "Request " + requestId + ": " + itemType + " " + itemId + " answered " + statusCode;
        }
        handler.onUnlockResponse(response);
    }
}
