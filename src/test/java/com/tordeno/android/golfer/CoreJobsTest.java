/*
 * Exercises two jobs the golfer app runs without user action, under Robolectric against the stub
 * backend. After a boot broadcast, the app monitors the configs' beacon and geofence zones. The
 * first test fakes an entry into each zone and waits for the matching location reports on the
 * backend. In the second test, push messages arrive before Home exists and later show on Home as
 * dialogs; confirming the action dialog starts the survey with its question. Every test starts
 * from the signed-in state that signedIn sets up.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.location.GeofenceBroadcastReceiver;
import com.tordeno.android.location.LocationZone;
import com.tordeno.android.util.Resource;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

/** Core jobs the app starts on its own: location zones from the boot receiver, push alerts shown on Home. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest extends BackendTestBase {
    /**
     * The application singleton, set in signedIn before each test.
     */
    private ApplicationPS app;

    /** Golfer 1001 of club 1 signed in on the device, with the club's configs loaded. */
    @Before
    public void signedIn() {
        app = ApplicationPS.getInstance();
        // Golfer 1001 of club 1. The reportlocation path checked later carries this id.
        app.updateClientID("1", "1001", "stub-salt-1001");
        // A forced configs fetch; the zones monitored after boot come from these configs.
        app.fetchConfigs(true);
        // The wait requires a SUCCESS status, not just any value, so the tests start only once the
        // configs have loaded.
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
    }

    /**
     * Scans backend.at("reportedLocations") in order and returns the first report with this zone
     * code. It returns null until such a report arrives, which is what the waits below poll for.
     */
    private JsonObject reported(String code) {
        for (JsonElement e : backend.at("reportedLocations").getAsJsonArray())
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void bootStartsZoneMonitoringAndEnteringAZoneReportsIt() throws Exception {
        // Granted before the boot broadcast, so the permission is already in place when the app's
        // receiver runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setPackage limits the boot broadcast to this app.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));

        // The beacon zone of the configs is monitored; the scan finds its beacon.
        BeaconManager beacons = BeaconManager.getInstanceForApplication(app);
        // The region id "8,POOL" pairs the zone id and code that the later report must carry.
        waitUntil("the beacon zone to be monitored", () -> beacons.getMonitoredRegions().stream().anyMatch(r -> r.getUniqueId().equals("8,POOL")));
        // Tells every monitoring notifier that each monitored region was entered, standing in for
        // a real beacon scan.
        for (MonitorNotifier notifier : beacons.getMonitoringNotifiers())
            for (Region region : beacons.getMonitoredRegions()) notifier.didEnterRegion(region);
        waitUntil("the beacon entry report", () -> reported("POOL") != null);
        // The report's id must match the id in the region's unique id.
        assertEquals("8", reported("POOL").get("id").getAsString());

        // The geofence zone: location services answer through the PendingIntent the app registered.
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, new Intent(app, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // With FLAG_NO_CREATE, getBroadcast returns only an existing matching PendingIntent, else
        // null. Non-null therefore shows the app registered one for GeofenceBroadcastReceiver with
        // request code 0.
        assertNotNull("the geofencing PendingIntent", registered);
        // The first zone in the app's zone JSON goes through Gson into a LocationZone; its
        // geofence is the one the transition names.
        LocationZone clubhouse = new Gson().fromJson(app.getLocationZonesJsonArray().getJSONObject(0).toString(), LocationZone.class);
        // The geofence is written to a parcel and its marshalled bytes are put in the list sent as
        // the geofence_list extra.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) clubhouse.geofence()).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        // Recycled only after marshall has copied the bytes out.
        parcel.recycle();
        // Sending the registered PendingIntent with an ENTER transition delivers the broadcast the
        // app waits for from location services.
        registered.send(app, 0, new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences));
        waitUntil("the geofence entry report", () -> reported("CLUBHOUSE") != null);
        assertEquals("7", reported("CLUBHOUSE").get("id").getAsString());
        assertTrue(reported("CLUBHOUSE").get("reportType").getAsBoolean());
        // The report was posted under golfer 1001, the id set in signedIn.
        assertTrue(backend.requests().contains("POST golfers/1001/reportlocation"));
    }

    /** The DialogView Home shows with this message, once it shows. */
    private static DialogView dialogSaying(HomeActivity home, String message) {
        // A one-slot array, so the polling lambda can hand the fragment it found back out.
        DialogView[] found = new DialogView[1];
        waitUntil("the alert \"" + message + "\"", () -> {
            // Every poll checks all of Home's fragments. A match needs a DialogView with an
            // inflated view whose dialog_message text equals the message.
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof DialogView && f.getView() != null
                        && message.equals(((TextView) f.getView().findViewById(R.id.dialog_message)).getText().toString()))
                    found[0] = (DialogView) f;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void pushAlertsQueuedWhileAwayAreShownOrRunOnHome() {
        // The service is created directly while no HomeActivity exists, so both messages arrive
        // before Home is open.
        FcmIntentService push = Robolectric.buildService(FcmIntentService.class).create().get();
        push.onMessageReceived(Map.of("message", "Course closes at 6pm"));
        // This message adds an action string, whose alert and survey are both expected to show
        // "How was your round?".
        push.onMessageReceived(Map.of("message", "Tell us about your round", "action", "Survey|How was your round?|survey|How was your round?"));

        // setup and visible take Home through creation and show its window, so the queued dialogs
        // have somewhere to appear.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible().get();
        // The plain alert must show; its view is not needed afterwards.
        dialogSaying(home, "Course closes at 6pm");
        DialogView action = dialogSaying(home, "How was your round?");
        // The positive button of the action alert is what must start the survey.
        action.getView().findViewById(R.id.dialog_positive_button).performClick();
        Intent[] survey = new Intent[1];
        waitUntil("the survey", () -> {
            // Drains every started activity on each poll and keeps the one for
            // SurveyDialogActivity, so earlier starts don't hide it.
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && SurveyDialogActivity.class.getName().equals(next.getComponent().getClassName())) survey[0] = next;
            return survey[0] != null;
        });
        // The survey question arrives in the survey_Q extra.
        assertEquals("How was your round?", survey[0].getStringExtra("survey_Q"));
    }
}
