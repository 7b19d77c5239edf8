/*
 * Turns a configured action string, together with a title, a call-to-action label and positional
 * string arguments, into a Runnable that opens a screen, dialog, web view, external app or
 * network-backed flow. The public CreateLauncher overloads and CreateLauncherFromPush all go
 * through create, which normalises the arguments and returns a lambda whose switch either sets a
 * launch intent or task stack, or handles the action itself. After the switch, single intents can
 * be wrapped in a HomeActivity-rooted back stack, and launchStack posts stacks as notifications
 * for push launches instead of starting them. Each run logs an impression event unless its case
 * returns early.
 */
package com.tordeno.android.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.DigitalMembershipActivity;
import com.tordeno.android.golfer.FcmIntentService;
import com.tordeno.android.golfer.FeedbackDialogActivity;
import com.tordeno.android.golfer.GolferDirectoryActivity;
import com.tordeno.android.golfer.GolferMainActivity;
import com.tordeno.android.golfer.GolferStatisticsActivity;
import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.MemberState;
import com.tordeno.android.golfer.PTFormsActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.ReservationActivity;
import com.tordeno.android.golfer.ReservationListActivity;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.activities.ActivityListActivity;
import com.tordeno.android.golfer.activities.ActivityListParams;
import com.tordeno.android.golfer.activities.MyActivitiesListActivity;
import com.tordeno.android.golfer.adaptiveflow.AdaptiveHostActivity;
import com.tordeno.android.golfer.adaptiveflow.AdaptiveLauncherConfig;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import com.tordeno.android.golfer.api.ApiManager;
import com.tordeno.android.golfer.api.interfaces.memberdetails.MemberDetailsDialog;
import com.tordeno.android.golfer.aspen.AspenAccountActivity;
import com.tordeno.android.golfer.associations.AssociatedClientsActivity;
import com.tordeno.android.golfer.clientforms.ClientFormActivity;
import com.tordeno.android.golfer.conditions.ConditionsActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationRequestActivity;
import com.tordeno.android.golfer.diningreservation.PendingDiningReservationsActivity;
import com.tordeno.android.golfer.entities.GolferCheckIn;
import com.tordeno.android.golfer.entities.MemberCheckIn;
import com.tordeno.android.golfer.entities.SSOConfiguration;
import com.tordeno.android.golfer.entities.enums.SupportedAction;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.golfer.experiencepicker.services.ExperienceService;
import com.tordeno.android.golfer.externalauth.ExternalAuthUrlLauncherConfig;
import com.tordeno.android.golfer.flexdirectory.FlexDirectoryActivity;
import com.tordeno.android.golfer.fnb.activities.FNBSelectMenuActivity;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.services.FNBService;
import com.tordeno.android.golfer.groups.GroupChatActivity;
import com.tordeno.android.golfer.groups.GroupInvitationActivity;
import com.tordeno.android.golfer.groups.GroupListActivity;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.groups.models.NewGroupMessageEvent;
import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.golfer.groups.services.SocialGroupService;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationActivity;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationLauncherConfig;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.hotelbookings.activities.HotelBookingsActivity;
import com.tordeno.android.golfer.interestgroups.InterestGroupsActivity;
import com.tordeno.android.golfer.login.services.LoginServices;
import com.tordeno.android.golfer.membersatlocation.MembersAtLocationListActivity;
import com.tordeno.android.golfer.membershipcard.MembershipCardFragmentDialog;
import com.tordeno.android.golfer.membershipcard.MembershipCardLauncherConfig;
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialog;
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogConfig;
import com.tordeno.android.golfer.mobilekeys.hid.HIDDiagnosticActivity;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.golfer.notification.NotificationsActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryAlbumActivity;
import com.tordeno.android.golfer.profile.MemberDirectoryPromptActivity;
import com.tordeno.android.golfer.profile.MemberDirectoryPromptOptions;
import com.tordeno.android.golfer.profile.ProfileActivity;
import com.tordeno.android.golfer.profile.ProfileInfo;
import com.tordeno.android.golfer.profile.ProfileService;
import com.tordeno.android.golfer.profile.ProfileViewMode;
import com.tordeno.android.golfer.prompts.AnnoyatronActivity;
import com.tordeno.android.golfer.prompts.AnnoyatronStore;
import com.tordeno.android.golfer.prompts.InfoPromptActivity;
import com.tordeno.android.golfer.resortsuite.activities.ResortSuiteSpasActivity;
import com.tordeno.android.golfer.resource.ResourceRequestActivity;
import com.tordeno.android.golfer.round.CourseConditionsActivity;
import com.tordeno.android.golfer.round.RoundExperienceActivity;
import com.tordeno.android.golfer.round.RoundProfileActivity;
import com.tordeno.android.golfer.sharemobilekey.PendingMobileKeysActivity;
import com.tordeno.android.golfer.sharemobilekey.ShareMobileKeyActivity;
import com.tordeno.android.golfer.sharemobilekey.ShareMobileKeyViewModel;
import com.tordeno.android.golfer.sharemobilekey.data.ShareMobileKeyCustomFieldResponse;
import com.tordeno.android.golfer.sharemobilekey.services.ShareMobileKeyService;
import com.tordeno.android.golfer.statements.activities.StatementsActivity;
import com.tordeno.android.golfer.stc.STCInfo;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.golfer.threadedmessaging.LaunchingListener;
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingChannelConfig;
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListConfig;
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListUrlConfig;
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingManager;
import com.tordeno.android.golfer.url.UrlNativeLauncherConfig;
import com.tordeno.android.golfer.vendorratings.VendorRatingsActivity;
import com.tordeno.android.golfer.vendorratings.VendorRatingsLauncherConfig;
import com.tordeno.android.golfer.watc.WATCListActivity;
import com.tordeno.android.golfer.watc.friends.FriendsListActivity;
import com.tordeno.android.golfer.weather.WeatherActivity;
import com.tordeno.android.golfer.weather.WeatherLauncherConfig;
import com.tordeno.android.golfer.workorder.activities.WorkOrderRequestActivity;
import com.tordeno.android.golfer.workorder.activities.WorkOrdersActivity;
import com.tordeno.android.location.GeofenceBroadcastReceiver;
import com.tordeno.android.location.GolferLocation;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so launchers are built without an instance. The only mutable state is
 * requestCounter, which is shared by every launcher in the process.
 */
public class LauncherFactory {

    private static final String TAG = "LauncherFactory";
    /**
     * Pre-incremented in launchStack before each notification's PendingIntent is built, so the
     * first push launch uses request code 1, the next 2, and so on for the life of the process. It
     * is read nowhere else.
     */
    private static int requestCounter = 0;

    /**
     * Returns true as soon as one permission in the array is not granted to this context, and
     * false only when every one is granted; an empty array therefore yields false. The result is a
     * boxed Boolean, which is unboxed when callers test it in a condition.
     */
    private static Boolean needsPermission(Context context, String[] permissions) {
        for (String perm : permissions) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Narrows a context to an Activity and returns null for any other kind, such as an application
     * or service context. The helpers below call this repeatedly and treat null as "no activity
     * host", so progress, analytics and permission prompts are skipped or reduced to a toast in
     * that case.
     */
    private static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return null;
        }
    }

    /**
     * Starts an intent from the most specific host available. A ProgressDialogActivity goes
     * through its own two-argument startActivity with true, any other Activity through the normal
     * call, and a non-Activity context through Context.startActivity.
     */
    private static void startActivity(Intent intent, Context context) {
        if (getActivity(context) != null) {
            Activity activity = getActivity(context);
            if (activity instanceof ProgressDialogActivity) {
                ((ProgressDialogActivity) activity).startActivity(intent, true);
            } else {
                activity.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Chooses how to ask for permissions. With an Activity host, the rationale flag of only the
     * first permission in the array decides between the system request dialog, answered under
     * requestCode, and PermissionUtilKt.launchAppPermissions. Without an Activity no request can
     * be made, so the message is shown as a long toast instead.
     */
    private static void showPermissionDialog(Context context, String[] permissions, int requestCode, String message) {
        if (getActivity(context) != null) {
            // The platform returns false here both before the first request and after a permanent
            // denial, and both of those cases take the PermissionUtilKt branch. True is returned
            // only after an earlier plain denial.
            if (getActivity(context).shouldShowRequestPermissionRationale(permissions[0])) {
                ActivityCompat.requestPermissions(getActivity(context), permissions, requestCode);
            } else {
                PermissionUtilKt.launchAppPermissions(context);
            }
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a launcher from a menu item and uses its subtitle as the call-to-action label. The
     * SupportedAction check is off, so the returned Runnable is never null.
     */
    public static Runnable CreateLauncher(final Context context, final View triggerObject, final Boolean useStackBuilder, MenuItem i) {
        return create(context, triggerObject, false, useStackBuilder, null, i.getTitle(), i.getSubtitle(), i.getAction(), i.getArgs(), false);
    }

    /**
     * Builds a launcher for a push notification. fromPush and useStackBuilder are both forced
     * true, so any case that ends with a single intent is wrapped in a Home-rooted stack and
     * posted by launchStack as a notification showing message, rather than started directly.
     * Returns null when shouldCheckSupported is set and the action maps to NOT_SUPPORTED.
     */
    public static Runnable CreateLauncherFromPush(final Context context, String message, final String title, final String ctaLabel, final String action, final String[] args, boolean shouldCheckSupported) {
        return create(context, null, true, true, message, title, ctaLabel, action, args, shouldCheckSupported);
    }

    /**
     * Varargs convenience form used by code that builds a launcher inline. There is no push
     * message and no SupportedAction check, so the result is never null.
     */
    public static Runnable CreateLauncher(final Context context, final View triggerObject, final Boolean useStackBuilder, final String title, final String ctaLabel, final String action, final String... args) {
        return create(context, triggerObject, false, useStackBuilder, null, title, ctaLabel, action, args, false);
    }

    /**
     * Same as the varargs overload, but lets the caller opt into the SupportedAction check. When
     * the check is on and the action is unsupported the result is null, so callers must test it
     * before calling run().
     */
    public static Runnable CreateLauncher(final Context context, final View triggerObject, final Boolean useStackBuilder, final String title, final String ctaLabel, final String action, final String[] args, boolean shouldCheckSupported) {
        return create(context, triggerObject, false, useStackBuilder, null, title, ctaLabel, action, args, shouldCheckSupported);
    }

    /**
     * Only the SupportedAction filter and the argument normalisation run at creation time. All
     * argument parsing happens inside the lambda each time run() is called, so a
     * NumberFormatException or ArrayIndexOutOfBoundsException from a missing or malformed argument
     * is thrown from run(), not from create.
     */
    private static Runnable create(final Context context, final View triggerObject, final Boolean fromPush, final Boolean useStackBuilder, final String message, final String title, final String ctaLabel, final String action, final String[] args, boolean shouldCheckSupported) {
        if (shouldCheckSupported) {
            // valueFromString is consulted only when the caller asked for the check; otherwise any
            // action string, including unknown ones, produces a Runnable.
            if (SupportedAction.valueFromString(action) == SupportedAction.NOT_SUPPORTED) {
                return null;
            }
        }
        // A null argument array is treated as empty, so the length checks in every case hold. A
        // non-null array is reused as it is, not copied.
        final String[] argsCopy = args == null ? new String[]{} : args;
        // Several cases build intents or read the package name from appContext. It is the trigger
        // view's context when a view was given and the passed context otherwise.
        final Context appContext = triggerObject == null ? context : triggerObject.getContext();
        ArrayList<String> temp = new ArrayList<>();
        temp.add(title);
        temp.add(ctaLabel);
        temp.add(action);
        temp.addAll(Arrays.asList(argsCopy));
        // data places the title at 0, ctaLabel at 1, the action at 2 and the arguments from 3 on,
        // so data[n] is argsCopy[n - 3]. For example title "Valet", label "Go", action "message"
        // and arguments a to f give data[7] = e and data[8] = f. The feedback and messaging cases
        // index data this way.
        final String[] data = temp.toArray(new String[temp.size()]);

        // Constructed when the launcher is created, not when it runs. Only the exitexperience case
        // reads it.
        SecurePreferences securePreferences = new SecurePreferences(ApplicationPS.getInstance(), "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);

        // Each run re-evaluates the action. Cases that open one screen just assign launchIntent,
        // and sometimes useTriggerContext or stackBuilder, then break, which leaves the launch and
        // the impression log to the code after the switch. Cases that return skip both of those
        // steps.
        return () -> {
            // Actions that open a screen set these and are launched after the switch
            Intent launchIntent = null;
            TaskStackBuilder stackBuilder = null;
            // When true, the launch uses the trigger view's context instead of context, both for a
            // direct start and as the creator of a built stack. It is ignored if there is no
            // trigger view.
            boolean useTriggerContext = false;

            // Switching on a String calls hashCode, so a null action throws NullPointerException
            // here. Unknown actions fall to default, so only the impression is logged.
            switch (action) {
                // Same screen as myactivities, with showAllEvents also set. args[0], when
                // non-null, is passed through as a tags filter.
                case "myevents": {
                    Intent intent = new Intent(context, MyActivitiesListActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("is_newsfeed", false);
                    intent.putExtra("showAllEvents", true);
                    if (argsCopy.length > 0 && argsCopy[0] != null) {
                        intent.putExtra("tags", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "activities": {
                    Intent intent = new Intent(context, ActivityListActivity.class);
                    // Positional arguments are date, tags, a "hide" flag and a lookahead count.
                    // Blank or missing ones fall back to an empty string, an empty string, false
                    // and 2. For example arguments {"", "golf", "HIDE", "7"} give date "", tags
                    // "golf", hide true (matched case-insensitively) and lookahead 7.
                    String date = argsCopy.length > 0 && StringUtil.isStringValid(argsCopy[0]) ? argsCopy[0] : "";
                    String tags = argsCopy.length > 1 && StringUtil.isStringValid(argsCopy[1]) ? argsCopy[1] : "";
                    boolean hideFaciliityOnly = argsCopy.length > 2 && StringUtil.isStringValid(argsCopy[2]) ? argsCopy[2].equalsIgnoreCase("hide") : false;
                    // A lookahead that is present but not numeric throws NumberFormatException out
                    // of run(), before anything is launched.
                    int lookahead = argsCopy.length > 3 && StringUtil.isStringValid(argsCopy[3]) ? Integer.parseInt(argsCopy[3]) : 2;
                    intent.putExtra("params", new ActivityListParams(date, tags, hideFaciliityOnly, lookahead));
                    intent.putExtra("activities_title", title);
                    launchIntent = intent;
                    break;
                }
                case "activitieswaitlistclaim": {
                    Intent intent = new Intent(context, MyActivitiesListActivity.class);
                    intent.putExtra("title", title);
                    // args[0] is required and must be numeric, so a missing or non-numeric value
                    // throws from run() before launching. The newsfeedwaitlistclaim case below
                    // differs only in its is_newsfeed flag.
                    intent.putExtra("claimed_session_id", Integer.parseInt(argsCopy[0]));
                    intent.putExtra("is_newsfeed", false);
                    launchIntent = intent;
                    break;
                }
                case "newsfeedwaitlistclaim": {
                    Intent intent = new Intent(context, MyActivitiesListActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("claimed_session_id", Integer.parseInt(argsCopy[0]));
                    intent.putExtra("is_newsfeed", true);
                    launchIntent = intent;
                    break;
                }
                case "ghinpost": {
                    Log.i(TAG, "enter ghinpost");
                    // Fetches the member's GHIN values, saves them under the SSO configuration
                    // named by args[1], then always re-enters this factory with an ssourl
                    // launcher, whether or not the fetch or the parse worked. The request is built
                    // from the trigger view's context, so this action needs a triggerObject.
                    String target_url = argsCopy.length > 0 ? argsCopy[0] : null;
                    String sso_config_key = argsCopy.length > 1 ? argsCopy[1] : null;
                    WebRequest webRequest = new WebRequest(triggerObject.getContext(), context.getResources().getString(R.string.api_base_url)) {
                        @Override
                        public void onPostExecute(String result) {
                            // Hides the menu spinner in the trigger's activity when its layout has
                            // one with that id.
                            ProgressBar progressBar = ((Activity) triggerObject.getContext()).findViewById(R.id.menu_progress);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            try {
                                // The response is read as a JSON array, with index 0 as ghin and
                                // index 1 as ghinNumber; saveCredentials takes them in the order
                                // ghinNumber, then ghin. Both must be non-empty to be saved. A
                                // parse error or a missing SSO configuration is only logged, and
                                // the launch below still runs.
                                JSONArray jsonArray = new JSONArray(result);
                                String ghin = jsonArray.getString(0);
                                String ghinNumber = jsonArray.getString(1);
                                if (ghin != null && ghin.length() > 0 && ghinNumber != null && ghinNumber.length() > 0) {
                                    try {
                                        SSOConfiguration ssoConfig = new SSOConfiguration(sso_config_key);
                                        ssoConfig.saveCredentials(this.context, ghinNumber, ghin);
                                    } catch (Exception e) {
                                        Log.d("WebRequest", "No sso config found");
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("WebRequest", e.toString());
                            }
                            // Without a target URL the GHIN profile page is used. The SSO key is
                            // forwarded as it is, so a null key still becomes a second ssourl
                            // argument and reaches the web view as a null overrideSSOKey.
                            String[] ghinArgs = {
                                    target_url == null ? "https://www.ghin.com/profile" : target_url,
                                    (sso_config_key != null) ? sso_config_key : null,};

                            // Runs the nested launcher at once, with no trigger view and no back
                            // stack. The title defaults to "GHIN".
                            LauncherFactory.CreateLauncher(this.context, null, false, (title == null) ? "GHIN" : title, null, "ssourl", ghinArgs).run();
                        }
                    };

                    // The member id comes from Common. This path starts with a slash, unlike the
                    // memberdocs path further down.
                    String path = String.format("/golfers/%s/ghin", Common.getMemberID(context));
                    Log.i(TAG, String.format("ghinfo path:%s", path));
                    webRequest.execute(path, "true", "get");
                    break;
                }
                case "startround": {
                    Intent i = new Intent(context, RoundProfileActivity.class);
                    launchIntent = i;
                    break;
                }
                case "feedback": {
                    // Storage permissions are checked before camera. A user who lacks both is
                    // first asked for storage (request code 101) and has to run the launcher again
                    // to reach the camera request (102). The feedback intent is built only when
                    // both sets are granted, and it starts from the trigger view's context.
                    String[] permissionOne = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String[] permissionTwo = new String[]{Manifest.permission.CAMERA};

                    if (needsPermission(context, permissionOne)) {
                        showPermissionDialog(context, permissionOne, 101, "You must enable the Storage permission for this app in settings to use this feature.");
                    } else if (needsPermission(context, permissionTwo)) {
                        showPermissionDialog(context, permissionTwo, 102, "You must enable the Camera permission for this app in settings to use this feature.");
                    } else {
                        launchIntent = getFeedbackIntent(data, triggerObject, context);
                        useTriggerContext = true;
                    }
                    break;
                }
                case "resource": {
                    // args[0] is required; an empty argument list throws
                    // ArrayIndexOutOfBoundsException from run().
                    String resourceId = argsCopy[0];
                    Intent intent = new Intent(context, ResourceRequestActivity.class);
                    intent.putExtra("resource_id", resourceId);
                    intent.putExtra("title", title);
                    launchIntent = intent;
                    break;
                }
                case "newsfeed": {
                    Intent newsfeedIntent = new Intent(context, NewsfeedActivity.class);
                    newsfeedIntent.putExtra("title", title);
                    // Up to seven positional options: tags, page size, "reverse", "hide" for the
                    // date filter, "range", "hide_filter" and "ignore_org_filter". Each flag is an
                    // exact, case-sensitive match. An extra is put only when its argument exists
                    // and is non-empty, so the activity's own defaults apply otherwise.
                    if (argsCopy.length > 0 && argsCopy[0] != null) {
                        newsfeedIntent.putExtra("tags", argsCopy[0]);
                    }
                    if (argsCopy.length > 1 && argsCopy[1] != null && !argsCopy[1].isEmpty()) {
                        // A zero or negative page size is dropped rather than passed on. A
                        // non-numeric one throws NumberFormatException from run().
                        int pageSize = Integer.parseInt(argsCopy[1]);
                        if (pageSize > 0) {
                            newsfeedIntent.putExtra("page_size", pageSize);
                        }
                    }
                    if (argsCopy.length > 2 && argsCopy[2] != null && !argsCopy[2].isEmpty()) {
                        // Any non-empty value other than "reverse" still puts the extra, set to
                        // false.
                        newsfeedIntent.putExtra("reverse", argsCopy[2].equals("reverse"));
                    }
                    if (argsCopy.length > 3 && Common.isStringValid(argsCopy[3])) {
                        newsfeedIntent.putExtra("hide_date_filter", argsCopy[3].equals("hide"));
                    }
                    if (argsCopy.length > 4 && Common.isStringValid(argsCopy[4])) {
                        newsfeedIntent.putExtra("range", argsCopy[4].equals("range"));
                    }
                    if (argsCopy.length > 5 && Common.isStringValid(argsCopy[5])) {
                        newsfeedIntent.putExtra("hide_filter", argsCopy[5].equals("hide_filter"));
                    }
                    if (argsCopy.length > 6 && Common.isStringValid(argsCopy[6])) {
                        newsfeedIntent.putExtra("ignore_org_filter", argsCopy[6].equals("ignore_org_filter"));
                    }

                    launchIntent = newsfeedIntent;

                    break;
                }
                case "photogallery": {
                    Intent photogalleryIntent = new Intent(context, PhotoGalleryActivity.class);
                    photogalleryIntent.putExtra("title", title);
                    if (argsCopy.length > 0 && argsCopy[0] != null) {
                        photogalleryIntent.putExtra("tags", argsCopy[0]);
                    }
                    launchIntent = photogalleryIntent;

                    break;
                }
                case "photoalbum": {
                    Intent phogalleryIntent = new Intent(context, PhotoGalleryAlbumActivity.class);
                    // The title doubles as the album name. album_id is parsed only when args[0]
                    // exists and is non-null, and a non-numeric value throws from run().
                    phogalleryIntent.putExtra("album_name", title);
                    if (argsCopy.length > 0) {
                        String albumId = argsCopy[0];
                        if (albumId != null) {
                            phogalleryIntent.putExtra("album_id", Integer.parseInt(albumId));
                        }
                    }
                    launchIntent = phogalleryIntent;
                    break;
                }
                case "reservations": {
                    Intent i = new Intent(context, ReservationListActivity.class);
                    launchIntent = i;
                    break;
                }
                case "myreservations": {
                    Intent intent = new Intent(context, MyReservationsListActivity.class);
                    intent.putExtra("my_reservations_title", title);
                    // Range params are sent only when a start is given. A missing end becomes an
                    // empty string, so arguments {s} give MyReservationParams(s, "").
                    if (argsCopy.length > 0) {
                        String start = argsCopy[0];
                        String end = argsCopy.length > 1 ? argsCopy[1] : "";
                        intent.putExtra("my_reservations_params", new MyReservationParams(start, end));
                    }
                    launchIntent = intent;

                    break;
                }
                case "amenityreservations": {
                    Intent intent = new Intent(context, AmenityReservationsListActivity.class);
                    intent.putExtra("reservations_title", title);
                    launchIntent = intent;
                    break;
                }
                case "amenities": {
                    Intent intent = new Intent(context, AmenityActivity.class);
                    intent.putExtra("amenity_title", title);
                    // args[1] is never read. The group id and zoom level are parsed inside this
                    // try, so a malformed value in either one shows the config error dialog and
                    // returns from run(), without launching and without logging the impression.
                    try {
                        if (argsCopy.length > 0) {
                            intent.putExtra("amenity_id", argsCopy[0]);
                        }

                        if (argsCopy.length > 2 && Common.isStringValid(argsCopy[2])) {
                            intent.putExtra("amenity_group_id", Integer.valueOf(argsCopy[2]));
                        }

                        if (argsCopy.length > 3 && Common.isStringValid(argsCopy[3])) {
                            intent.putExtra("amenity_zoom_level", Double.valueOf(argsCopy[3]));
                        }

                        // args[4] must equal "filter", ignoring case, to set the start-with-filter
                        // extra; any other value leaves it unset.
                        if (argsCopy.length > 4 && Common.isStringValid(argsCopy[4]) && argsCopy[4].equalsIgnoreCase("filter")) {
                            intent.putExtra("amenity_start_with_filter_key", true);
                        }

                        launchIntent = intent;

                    } catch (NumberFormatException e) {
                        Common.showAlertDialog(context, "Config Error", "Please check the config for 'amenities' in App Settings", "OK", null, null);
                        return;
                    }
                    break;
                }
                case "ptform": {
                    // args[0] to args[2] (who, subject and confirmation message) are required.
                    // Every later argument is one form field, split on "~" into a string array.
                    Intent launcher = new Intent(context, PTFormsActivity.class);
                    launcher.putExtra("who", argsCopy[0]);
                    launcher.putExtra("subject", argsCopy[1]);
                    launcher.putExtra("confirmMsg", argsCopy[2]);
                    Integer fieldCount = 0;

                    // Extra keys use the argument index, so numbering starts at 3. With five
                    // arguments the fields are formField3 and formField4 and fieldCount is 2.
                    for (int index = 3; index < argsCopy.length; index++) {
                        final String[] constraints = argsCopy[index].split("~");
                        launcher.putExtra("formField" + index, constraints);
                        Log.d(TAG, "Added formField" + index + " to intent");
                        fieldCount++;
                    }

                    launcher.putExtra("fieldCount", fieldCount);

                    launchIntent = launcher;
                    useTriggerContext = true;

                    break;

                }
                case "exitexperience": {
                    // Switches the app back to the organization code stored in secure preferences.
                    // Nothing is launched, so only the impression is logged.
                    ApplicationPS.getInstance().updateCurrentOrganization(securePreferences.getString("organization_code"), 0);
                    break;
                }
                case "changepass": {
                    // The changepass, profile, create_account, directorysettings,
                    // directorysettingsdetails and forcechangepass cases all open ProfileActivity
                    // and differ only in the ProfileViewMode, plus the labels in
                    // directorysettingsdetails.
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.CHANGE_PASSWORD);
                    launchIntent = intent;

                    break;
                }
                case "profile": {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.PROFILE_UPDATE);
                    launchIntent = intent;

                    break;
                }
                case "create_account": {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.CREATE_ACCOUNT);
                    launchIntent = intent;

                    break;
                }
                case "directorysettings": {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.DIRECTORY_SETTING);
                    launchIntent = intent;

                    break;
                }
                case "directorysettingsdetails": {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.DIRECTORY_SETTINGS_DETAILS);
                    // Positional, optional overrides: args[0] is the screen title, args[1] the top
                    // label and args[2] the description label.
                    if (argsCopy.length > 0) {
                        intent.putExtra("profile_view_title", argsCopy[0]);
                    }
                    if (argsCopy.length > 1) {
                        intent.putExtra("profile_view_top_label", argsCopy[1]);
                    }
                    if (argsCopy.length > 2) {
                        intent.putExtra("profile_view_description_label", argsCopy[2]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "memberdirectory2":
                case "staffdirectory": {
                    Intent intent = new Intent(appContext, GolferDirectoryActivity.class);
                    // The directory type is the action with "directory" removed, so
                    // memberdirectory2 gives "member2" and staffdirectory gives "staff". Both are
                    // built from appContext.
                    intent.putExtra("directory_type", action.replace("directory", ""));
                    if (argsCopy.length > 0) {
                        intent.putExtra("group_filter", argsCopy[0]);
                    }
                    if (argsCopy.length > 1) {
                        intent.putExtra("custom_fields_order", argsCopy[1]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "memberdirectory": {
                    Intent intent = new Intent(appContext, MemberListActivity.class);
                    // Starts with the filter on and info shown, then positional keywords override
                    // these. args[2] "hidefilter" turns the filter off, and that later putExtra
                    // replaces the earlier value; args[3] "hideinfo" hides info; args[4] enables
                    // list image previews. args[0] must be numeric when present.
                    intent.putExtra("mode", MemberListMode.MEMBER_DIRECTORY);
                    intent.putExtra("filter_enabled", true);
                    intent.putExtra("title", title);
                    intent.putExtra("hide_info", false);
                    if (argsCopy.length > 0) {
                        intent.putExtra("member_group_id", Integer.parseInt(argsCopy[0]));
                    }
                    if (argsCopy.length > 1) {
                        intent.putExtra("custom_fields_config", argsCopy[1]);
                    }
                    // The keyword tests call equalsIgnoreCase on the argument itself, so args[2]
                    // to args[4] must be non-null when present.
                    if (argsCopy.length > 2 && argsCopy[2].equalsIgnoreCase("hidefilter")) {
                        intent.putExtra("filter_enabled", false);
                    }
                    if (argsCopy.length > 3 && argsCopy[3].equalsIgnoreCase("hideinfo")) {
                        intent.putExtra("hide_info", true);
                    }
                    if (argsCopy.length > 4 && argsCopy[4].equalsIgnoreCase("enablelistimagepreview")) {
                        intent.putExtra("list_image_preview_enabled", true);
                    }
                    if (argsCopy.length > 5 && StringUtil.isStringValid(argsCopy[5])) {
                        intent.putExtra("request_type", argsCopy[5]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "myactivities": {
                    Intent intent = new Intent(context, MyActivitiesListActivity.class);
                    intent.putExtra("is_newsfeed", false);
                    intent.putExtra("title", title);
                    if (argsCopy.length > 0 && argsCopy[0] != null) {
                        intent.putExtra("tags", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "mynewsfeedevents": {
                    Intent intent = new Intent(context, MyActivitiesListActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("is_newsfeed", true);
                    if (argsCopy.length > 0 && argsCopy[0] != null) {
                        intent.putExtra("tags", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "watc": {
                    Intent intent = new Intent(context, WATCListActivity.class);
                    intent.putExtra("title", title);
                    // A second argument of any value turns check-ins on. args[2], when present,
                    // must be a numeric group id.
                    if (argsCopy.length > 0) {
                        intent.putExtra("codes", argsCopy[0]);
                    }
                    if (argsCopy.length > 1) {
                        intent.putExtra("checkins", true);
                    }
                    if (argsCopy.length > 2) {
                        intent.putExtra("member_group_id", Integer.parseInt(argsCopy[2]));
                    }
                    launchIntent = intent;
                    break;
                }
                case "flexdirectory": {
                    Intent intent = new Intent(context, FlexDirectoryActivity.class);
                    // args[0] is the directory code and is required.
                    intent.putExtra("directory_code", argsCopy[0]);
                    intent.putExtra("title", title);
                    launchIntent = intent;
                    break;
                }
                case "manageguestregistration": {
                    Intent intent = new Intent(context, GuestRegistrationActivity.class);
                    intent.putExtra(GuestRegistrationActivity.TOP_TITLE_EXTRA_KEY, title);

                    // All arguments are copied into a list for GuestRegistrationLauncherConfig,
                    // which gives them meaning. The view-only case below passes no config, only
                    // the view-only flag and the title.
                    ArrayList<String> configList = new ArrayList<>();
                    Collections.addAll(configList, argsCopy);

                    intent.putExtra(GuestRegistrationActivity.GUEST_REGISTRATION_LAUNCHER_CONFIG_KEY,
                            new GuestRegistrationLauncherConfig(configList)
                    );

                    launchIntent = intent;
                    break;
                }
                case "viewguestregistration": {
                    Intent intent = new Intent(context, GuestRegistrationActivity.class);
                    intent.putExtra(GuestRegistrationActivity.VIEW_ONLY_EXTRA_KEY, true);
                    intent.putExtra(GuestRegistrationActivity.TOP_TITLE_EXTRA_KEY, title);
                    launchIntent = intent;
                    break;
                }
                case "aspenaccount": {
                    Intent intent = new Intent(context, AspenAccountActivity.class);
                    if (argsCopy.length > 0) {
                        intent.putExtra("banner_name_key", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "viewworkorders": {
                    Intent intent = new Intent(context, WorkOrdersActivity.class);
                    intent.putExtra("title_key", title);
                    if (argsCopy.length > 0) {
                        intent.putExtra("integration_key", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "createworkorder": {
                    Intent intent = new Intent(context, WorkOrderRequestActivity.class);
                    if (argsCopy.length > 0) {
                        intent.putExtra("integration", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "map": {
                    // Builds a maps directions URL whose destination is args[0] and args[1] joined
                    // by a comma. Both arguments are required.
                    String url = "http://maps.google.com/maps?daddr=" + argsCopy[0] + "," + argsCopy[1];
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    launchIntent = i;
                    break;
                }
                case "mapaddress": {
                    // args[0] is the destination text and is required.
                    String uri = "http://maps.google.com/maps?daddr=" + argsCopy[0];
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(uri));
                    launchIntent = i;
                    break;
                }
                case "reservation": {
                    String resourceId = argsCopy[0];
                    Intent intent = new Intent(context, ReservationActivity.class);
                    intent.putExtra("resource_code", resourceId);

                    // The picker label and options are read together, and only when at least three
                    // arguments exist, so with exactly two arguments args[1] is ignored. Unset
                    // picker values go into the intent as null, while picker_required defaults to
                    // an empty string. For example {"R1", "Size", "S,M"} gives label Size, options
                    // S,M and required "".
                    String pickerLabel = null;
                    String pickerOptions = null;
                    String pickerRequired = "";
                    if (argsCopy.length > 2) {
                        pickerLabel = argsCopy[1];
                        pickerOptions = argsCopy[2];
                    }
                    if (argsCopy.length > 3) {
                        pickerRequired = argsCopy[3];
                    }

                    intent.putExtra("picker_label", pickerLabel);
                    intent.putExtra("picker_options", pickerOptions);
                    intent.putExtra("picker_required", pickerRequired);

                    launchIntent = intent;
                    break;
                }
                case "promptinfo": {
                    // Opens the prompt directly, with no intent handling after the switch. args[0]
                    // is the body and is required; args[1] overrides the button label, which
                    // defaults to "OK".
                    InfoPromptActivity.open(context, title, argsCopy[0], argsCopy.length > 1 ? argsCopy[1] : "OK");
                    break;
                }
                case "login": {
                    // context must be a WelcomeActivity; any other context throws
                    // ClassCastException from run().
                    WelcomeActivity activity = (WelcomeActivity) context;
                    activity.signIn(false);
                    break;
                }
                case "sharemobilekey": {
                    // Only a ProgressDialogActivity host runs this flow; from any other context
                    // the case does nothing. The screen opens after the client-settings request in
                    // both outcomes, and the server-provided field title and options are applied
                    // only when the call succeeded with non-empty values.
                    if (getActivity(context) instanceof ProgressDialogActivity) {
                        ProgressDialogActivity activity = (ProgressDialogActivity) getActivity(context);
                        activity.startProgress("Loading...");
                        Intent shareMobileKeyIntent = new Intent(context, ShareMobileKeyActivity.class);
                        // The view model receives every argument as a list. The callback fills in
                        // the custom field values before attaching it to the intent.
                        ShareMobileKeyViewModel viewModel = new ShareMobileKeyViewModel(appContext, new ArrayList<>(Arrays.asList(argsCopy)));

                        Common.getRetrofit(context)
                                .create(ShareMobileKeyService.class)
                                .getClientSettings(Common.getClientID(context), "smk_custom_field_title,smk_custom_field_options")
                                .enqueue(new Callback<ShareMobileKeyCustomFieldResponse>() {
                                    @Override
                                    public void onResponse(Call<ShareMobileKeyCustomFieldResponse> call, Response<ShareMobileKeyCustomFieldResponse> response) {
                                        // A missing body leaves the view model's field title and
                                        // options as constructed, and the screen still opens.
                                        if (response.body() != null) {
                                            if (response.body().title != null && response.body().title.length() > 0) {
                                                viewModel.customFieldTitle = response.body().title;
                                            }
                                            if (response.body().options != null && response.body().options.length() > 0) {
                                                // Options arrive as one comma-separated string. For
                                                // example "Guest,Contractor" becomes a two-element
                                                // array; spaces around commas are kept.
                                                viewModel.customFieldOptions = response.body().options.split(",");
                                            }
                                        }
                                        if (getActivity(context) != null) {
                                            shareMobileKeyIntent.putExtra("smk_view_model", viewModel);
                                            getActivity(context).startActivity(shareMobileKeyIntent);
                                            activity.endProgress();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ShareMobileKeyCustomFieldResponse> call, Throwable t) {
                                        if (getActivity(context) != null) {
                                            shareMobileKeyIntent.putExtra("smk_view_model", viewModel);
                                            getActivity(context).startActivity(shareMobileKeyIntent);
                                            activity.endProgress();
                                        }
                                    }
                                });
                    }
                    // Returns rather than breaking, because the launch happens later in the
                    // callback. No impression is logged for this action.
                    return;
                }
                case "unlockdoor": {
                    // With HID enabled the unlock is attempted directly. Otherwise the mobile keys
                    // dialog opens with an empty config.
                    if(ApplicationPS.sharedInstance.enableHid()) {
                        HIDMobileAccess.getInstance().attemptUnlock();
                    } else {
                        MobileKeysDialog.show(context, new MobileKeysDialogConfig(null, null));
                    }
                    break;
                }
                case "managesharedmobilekeys": {
                    Intent intent = new Intent(appContext, PendingMobileKeysActivity.class);
                    launchIntent = intent;
                    break;
                }
                case "signout": {
                    // Default texts come from resources. When any argument is given, both args[0]
                    // (title) and args[1] (message) must be present.
                    String signoutMessageTitle = context.getString(R.string.prompt_signout_question);
                    String signoutMessage = context.getString(R.string.prompt_signout_message);

                    if (argsCopy.length > 0) {
                        signoutMessageTitle = argsCopy[0];
                        signoutMessage = argsCopy[1];
                    }

                    // The sign-out itself runs only from the dialog's confirm button, through
                    // signout(context), which sends accessDeleted as false.
                    Common.showAlertDialog(context, signoutMessageTitle, signoutMessage, context.getString(R.string.prompt_signout), context.getString(R.string.prompt_cancel_button), () -> signout(context), null, null);
                    break;
                }
                case "revokeaccess": {
                    // Confirming runs signout with accessDeleted true. That flag travels to the
                    // server in the sign-out request.
                    Common.showAlertDialog(context, context.getString(R.string.prompt_confirm_header), context.getString(R.string.account_delete_confirmation), context.getString(R.string.account_delete), context.getString(R.string.cancel), () -> signout(context, true), null, null, context.getString(R.string.account_delete_switch_confirmation), true, context.getColor(R.color.errorred), null);
                    break;
                }
                case "refreshmemberstate": {
                    // Refreshes member state from this context with a null second argument.
                    // Nothing is launched.
                    MemberState.refresh(context, null);
                    break;
                }
                case "forcechangepass": {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("profile_view_mode_key", ProfileViewMode.FORCE_CHANGE_PASSWORD);
                    launchIntent = intent;
                    break;
                }
                case "forcecrash": {
                    // Reading index 100 throws ArrayIndexOutOfBoundsException whenever fewer than
                    // 101 arguments are configured, so this action ends run() with that exception.
                    String test = argsCopy[100];
                    break;
                }
                case "sms": {
                    String phoneNumber = argsCopy[0];
                    // Uri.fromParts encodes the phone number as the scheme-specific part, so
                    // characters such as "+" survive.
                    Intent sms = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
                    launchIntent = sms;
                    break;
                }
                case "email": {
                    if (argsCopy.length > 0) {
                        // Started directly from context rather than through launchIntent, so this
                        // action never gets a back stack and is never turned into a notification
                        // for push launches.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + argsCopy[0]));
                        context.startActivity(intent);
                    }
                    break;
                }
                case "allowlocation": {
                    String[] locationPermissions = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    };

                    // Needs an Activity context, since getActivity returns null otherwise. With
                    // the rationale flag set the settings screen opens; otherwise the system
                    // prompt is requested with LOCATION_PERMISSION_REQUEST_CODE.
                    if (getActivity(context).shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && getActivity(context).shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", appContext.getPackageName(), null));
                        launchIntent = settingsIntent;
                    } else {
                        ActivityCompat.requestPermissions(getActivity(context), locationPermissions, HomeActivity.LOCATION_PERMISSION_REQUEST_CODE);
                    }
                    break;
                }
                case "allowpush": {
                    // Opens this app's notification settings page. FLAG_ACTIVITY_NEW_TASK allows
                    // the start from a non-Activity context.
                    Intent settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
                    launchIntent = settingsIntent;
                    break;
                }
                case "enablebluetooth": {
                    // From Android 12 (API S) the Bluetooth connect and scan permissions are
                    // granted at runtime, so they are checked before anything else. Older versions
                    // skip the checks and open the system Bluetooth settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        BluetoothAdapter bluetoothAdapter = context.getSystemService(BluetoothManager.class).getAdapter();
                        // Evaluated before the adapter test, but only used when an adapter exists.
                        // A device with no adapter gets the "not supported" dialog instead.
                        Boolean needsPermission = needsPermission(
                                context,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                        );
                        if (bluetoothAdapter != null) {
                            if (needsPermission) {
                                String[] bluetoothPermissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
                                String launchAppPermissionsText = StringUtil.getLocalizableString(context, R.string.bluetooth_permission_message);
                                // Request code 0 is used for this request.
                                showPermissionDialog(context, bluetoothPermissions, 0, launchAppPermissionsText);
                            } else {
                                // ACTION_REQUEST_ENABLE shows the system prompt to turn Bluetooth
                                // on. When it is already on, an informational dialog is shown
                                // instead and nothing is launched.
                                if (!bluetoothAdapter.isEnabled()) {
                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    launchIntent = intent;
                                } else {
                                    Common.showAlertDialog(context, StringUtil.getLocalizableString(context, R.string.bluetooth), StringUtil.getLocalizableString(context, R.string.bluetooth_already_enabled), StringUtil.getLocalizableString(context, R.string.prompt_back_button), null, null);
                                }
                            }

                        } else {
                            Common.showAlertDialog(context, StringUtil.getLocalizableString(context, R.string.prompt_error_header), StringUtil.getLocalizableString(context, R.string.bluetooth_not_supported), StringUtil.getLocalizableString(context, R.string.prompt_back_button), null, null);
                        }
                    } else {
                        Intent settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
                        launchIntent = settingsIntent;
                    }
                    break;
                }
                case "digitalmembership": {
                    Intent intent = new Intent(context, DigitalMembershipActivity.class);
                    // args[0] to args[3] (style, background, club logo and barcode) are required.
                    // args[4] overrides the text colour, which defaults to "white".
                    intent.putExtra("style", argsCopy[0]);
                    intent.putExtra("background", argsCopy[1]);
                    intent.putExtra("club_logo", argsCopy[2]);
                    intent.putExtra("barcode", argsCopy[3]);
                    if (argsCopy.length > 4) {
                        intent.putExtra("text_color", argsCopy[4]);
                    } else {
                        intent.putExtra("text_color", "white");
                    }
                    // Live date is enabled only when args[5] equals "livedate", ignoring case.
                    boolean liveDate = argsCopy.length > 5 && argsCopy[5].equalsIgnoreCase("livedate");
                    intent.putExtra("enable_live_date", liveDate);
                    launchIntent = intent;
                    useTriggerContext = true;
                    break;
                }
                case "notifications": {
                    // Clears the stored unread counter before opening the list. apply writes
                    // asynchronously, so the screen may open before the write reaches disk.
                    SharedPreferences sp = context.getSharedPreferences("mypreferences", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("unreadNotifications", 0);
                    editor.apply();
                    Intent intent = new Intent(context, NotificationsActivity.class);
                    intent.putExtra("title", title);
                    if (argsCopy.length > 0 && Common.isStringValid(argsCopy[0])) {
                        intent.putExtra("show_edit", argsCopy[0].equalsIgnoreCase("edit"));
                    }
                    launchIntent = intent;
                    break;
                }
                case "hotelbookings": {
                    Intent intent = new Intent(context, HotelBookingsActivity.class);
                    intent.putExtra("title", title);
                    if (argsCopy.length > 0) {
                        intent.putExtra("integration_key", argsCopy[0]);
                    }
                    if (argsCopy.length > 1) {
                        intent.putExtra("setup_key", argsCopy[1]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "spabookings": {
                    // Only the "resortsuite" integration is handled. Any other args[0] opens
                    // nothing, and a missing args[0] throws from run().
                    if (argsCopy[0].equals("resortsuite")) {
                        Intent intent = new Intent(context, ResortSuiteSpasActivity.class);
                        intent.putExtra("title", title);
                        launchIntent = intent;
                    }
                    break;
                }
                case "fandb":
                    // Inside a round, the arguments go to the round activity as a list of 3, 5 or
                    // 6 entries: three required ones, the fourth and fifth added together once a
                    // fourth exists, and a sixth when present. Outside a round they become a
                    // Bundle for FBManager.
                    if (appContext instanceof RoundExperienceActivity) {
                        ArrayList<String> fbData = new ArrayList<>();
                        fbData.add(0, argsCopy[0]);
                        fbData.add(1, argsCopy[1]);
                        fbData.add(2, argsCopy[2]);
                        Log.d(TAG, "data[2]: " + fbData.get(2));
                        if (argsCopy.length > 3) {
                            fbData.add(3, argsCopy[3]);
                            fbData.add(4, argsCopy[4]);
                            if (argsCopy.length > 5) {
                                fbData.add(5, argsCopy[5]);
                            }
                        }
                        Log.d(TAG, "data[0]:" + fbData.get(0) + ".. data[1]:" + fbData.get(1));
                        ((RoundExperienceActivity) appContext).launchFoodAndBeverage(fbData);
                    } else {
                        // Outside a round the title is the first menu's name and args[0] its code;
                        // args[1] is the unavailable message.
                        Bundle b = new Bundle();
                        b.putString("menu_1_name", title);
                        b.putString("menu_1_code", argsCopy[0]);
                        if (argsCopy.length > 1) {
                            b.putString("unavailable_message", argsCopy[1]);
                        }
                        if (argsCopy.length > 2) {
                            // When a custom message is given in args[2], the second menu's keys
                            // are set to null explicitly.
                            b.putString("menu_2_name", null);
                            b.putString("menu_2_code", null);
                            b.putString("custom_fb_message", argsCopy[2]);
                        }
                        // fromPush and the push message are passed through, so FBManager can treat
                        // push launches differently.
                        FBManager.getFB(b, context, fromPush, message);
                    }
                    break;
                case "checkout": {
                    // Looks up the member's current check-ins before asking which one to end. See
                    // checkOut.
                    checkOut(context, Common.getMemberID(context));
                    break;
                }
                case "debugreportlocation": {
                    if (argsCopy.length > 0) {
                        // Simulates a geofence entry for the location id in args[0] by calling the
                        // receiver's transition handler directly. Without an argument nothing
                        // happens.
                        GolferLocation loc = new GolferLocation();
                        loc.locationId = argsCopy[0];
                        loc.entry = true;
                        GeofenceBroadcastReceiver.onTransition(context, loc);
                    }
                    break;
                }
                case "weather": {
                    Intent intent = new Intent(context, WeatherActivity.class);
                    // The title and all arguments, as converted by LauncherFactoryConfigUtil, make
                    // up the weather configuration.
                    intent.putExtra("weather_configs", new WeatherLauncherConfig(title, LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy)));
                    launchIntent = intent;
                    break;
                }
                case "survey": {
                    Intent surveyIntent = new Intent(context, SurveyDialogActivity.class);
                    surveyIntent.putExtra("survey_id", 33);
                    // args[0] is the question text; without it a fixed question is used.
                    if (argsCopy.length > 0) {
                        surveyIntent.putExtra("survey_Q", argsCopy[0]);
                    } else {
                        surveyIntent.putExtra("survey_Q", "Please rate the performance of the new survey feature.");
                    }
                    launchIntent = surveyIntent;
                    break;
                }
                case "chatsupport": {
                    // The manager reports through the listener: loading shows the host's progress
                    // dialog, launched and launchError hide it, and an error message is shown in
                    // an alert. The case returns, so nothing is launched or logged after the
                    // switch.
                    ThreadedMessagingManager manager = ThreadedMessagingManager.getInstance();
                    ThreadedMessagingChannelConfig config = new ThreadedMessagingChannelConfig(title, LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy));
                    LaunchingListener listener = new LaunchingListener() {
                        @Override
                        public void loading() {
                            showProgressDialog(context, null);
                        }

                        @Override
                        public void launched() {
                            dismissProgressDialog(context);
                        }

                        @Override
                        public void launchError(String errorMessage) {
                            dismissProgressDialog(context);
                            Common.showAlertDialog(context, StringUtilKt.getLocalizableString(R.string.error), errorMessage, StringUtilKt.getLocalizableString(R.string.ok), null, null);
                        }
                    };
                    manager.launchChannel(context, config, listener);

                    // Returning here also skips the impression log, as in the next two chat cases.
                    return;
                }
                case "chatsupportlist": {
                    // Same listener pattern as chatsupport, but it opens the channel list and
                    // takes only the title.
                    ThreadedMessagingManager manager = ThreadedMessagingManager.getInstance();
                    ThreadedMessagingListConfig config = new ThreadedMessagingListConfig(title);
                    LaunchingListener listener = new LaunchingListener() {
                        @Override
                        public void loading() {
                            showProgressDialog(context, null);
                        }

                        @Override
                        public void launched() {
                            dismissProgressDialog(context);
                        }

                        @Override
                        public void launchError(String errorMessage) {
                            dismissProgressDialog(context);
                            Common.showAlertDialog(context, StringUtilKt.getLocalizableString(R.string.error), errorMessage, StringUtilKt.getLocalizableString(R.string.ok), null, null);
                        }
                    };
                    manager.launchChannelList(context, config, listener);

                    return;
                }
                case "chatsupportlisturl": {
                    // Same listener pattern again, with the arguments converted into the list-URL
                    // configuration.
                    ThreadedMessagingManager manager = ThreadedMessagingManager.getInstance();
                    ThreadedMessagingListUrlConfig config = new ThreadedMessagingListUrlConfig(title, LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy));
                    LaunchingListener listener = new LaunchingListener() {
                        @Override
                        public void loading() {
                            showProgressDialog(context, null);
                        }

                        @Override
                        public void launched() {
                            dismissProgressDialog(context);
                        }

                        @Override
                        public void launchError(String errorMessage) {
                            dismissProgressDialog(context);
                            Common.showAlertDialog(context, StringUtilKt.getLocalizableString(R.string.error), errorMessage, StringUtilKt.getLocalizableString(R.string.ok), null, null);
                        }
                    };
                    manager.launchChannelListUrl(context, config, listener);

                    return;
                }
                case "mobilekeys": {
                    // Opens the mobile keys dialog with the converted arguments and returns, so no
                    // impression is logged.
                    MobileKeysDialog.show(context, new MobileKeysDialogConfig(LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy), null));
                    return;
                }
                case "openmenu": {
                    // Only a GolferMainActivity can show its menu; from any other context the
                    // action does nothing except log.
                    if (context instanceof GolferMainActivity) {
                        ((GolferMainActivity) context).showMenu(triggerObject);
                    }
                    break;
                }
                case "configurablemessage": {
                    // Needs at least six arguments, because data[3], data[5], data[7] and data[8]
                    // are args[0], args[2], args[4] and args[5]. args[0] holds the choice labels
                    // separated by "*".
                    String[] labels = data[3].split("\\*");

                    // One slot more than the labels, for the trailing Cancel entry, whose index is
                    // also kept as cancelIndex.
                    CharSequence[] items = new CharSequence[labels.length + 1];
                    for (int i = 0; i < labels.length; i++) {
                        items[i] = labels[i];
                    }
                    items[labels.length] = "Cancel";
                    final Integer cancelIndex = labels.length;
                    final String alertTitle = data[5];
                    final String who = data[7];
                    final String cmsg = data[8];

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(alertTitle);
                    // Any label except Cancel is appended to the base message in a clone of data,
                    // so repeated choices never build on each other. For example args[0]
                    // "Towels*Water" gives Towels, Water, Cancel with cancelIndex 2; choosing
                    // Water with args[5] "Please bring" sends data[8] = "Please bring Water".
                    builder.setItems(items, (dialog, which) -> {
                        String[] tmpData = data.clone();
                        if (which != cancelIndex) {
                            tmpData[8] = cmsg + " " + items[which];

                            // Inside a round the message is sent with that round's id; otherwise
                            // it is sent without one.
                            if (triggerObject != null && triggerObject.getContext() instanceof RoundExperienceActivity) {
                                Log.d(TAG, "Starting in-round Communicate - " + who);
                                Communicate.sendMessage(tmpData, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                            } else {
                                Log.d(TAG, "Starting out-of-round Communicate - " + who + " " + tmpData[8]);
                                Communicate.sendMessage(tmpData, context);
                            }
                        }
                    });
                    firebaseLogging(context, "Configurable Message");
                    builder.show();
                    break;
                }
                case "timedmessage": {
                    // The label in data[7] (args[4]) chooses the flow: the two fixed labels ask
                    // for a time first, while any other label sends data unchanged.
                    if (data[7].equals("Request a Server")) {
                        final CharSequence[] items = {"ASAP", "5 Minutes", "10 Minutes", "15 Minutes", "Cancel"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("When Would You Like Your Server?");
                        builder.setItems(items, (dialog, which) -> {
                            String[] tmpData = data.clone();
                            // Index 4 is Cancel. Index 0 appends " ASAP" and the others append "
                            // in" plus the delay, so a base message "Server please" with choice 2
                            // becomes "Server please in 10 Minutes".
                            if (which != 4) {
                                String response = tmpData[8] + " in " + items[which];
                                tmpData[8] = (which == 0) ? tmpData[8] + " " + items[which] : response;

                                if (triggerObject != null && triggerObject.getContext().getClass().isInstance(new RoundExperienceActivity())) {
                                    Log.d(TAG, "Starting in-round Communicate - " + data[7]);
                                    Communicate.sendMessage(tmpData, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                                } else {
                                    Log.d(TAG, "Starting out-of-round Communicate - " + data[7] + " " + tmpData[8]);
                                    Communicate.sendMessage(tmpData, context);
                                }
                            }
                        });
                        builder.show();
                    } else if (data[7].equals("Request My Clubs")) {
                        final CharSequence[] items = {"ASAP", "5 Minutes", "10 Minutes", "15 Minutes", "Cancel"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("When Would You Like Your Clubs?");
                        builder.setItems(items, (dialog, which) -> {
                            String[] tmpData = data.clone();
                            if (which != 4) {
                                String response = tmpData[8] + " in " + items[which];
                                tmpData[8] = (which == 0) ? tmpData[8] + " " + items[which] : response;

                                if (triggerObject != null && triggerObject.getContext().getClass().isInstance(new RoundExperienceActivity())) {
                                    Log.d(TAG, "Starting in-round Communicate - " + data[7]);
                                    Communicate.sendMessage(tmpData, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                                } else {
                                    Log.d(TAG, "Starting out-of-round Communicate - " + data[7] + " " + tmpData[8]);
                                    Communicate.sendMessage(tmpData, context);
                                }
                            }
                        });
                        builder.show();
                    } else {
                        // Labels other than the two timed ones are sent at once, with no dialog.
                        if (triggerObject != null && triggerObject.getContext().getClass().isInstance(new RoundExperienceActivity())) {
                            Log.d(TAG, "Starting in-round Communicate - " + data);
                            Communicate.sendMessage(data, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                        } else {
                            Log.d(TAG, "Starting out-of-round Communicate - " + data);
                            Communicate.sendMessage(data, context);
                        }
                    }
                    break;
                }
                case "message": {
                    // Only the exact label "Valet Car Request" gets the timing dialog, with the
                    // same ASAP and minutes suffix rule as timedmessage. Any other label is sent
                    // unchanged.
                    if (data[7].equals("Valet Car Request")) {
                        final CharSequence[] items = {"ASAP", "5 Minutes", "10 Minutes", "15 Minutes", "Cancel"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("When Would You Like Your Car?");
                        builder.setItems(items, (dialog, which) -> {
                            String[] tmpData = data.clone();
                            if (which != 4) {
                                String response = tmpData[8] + " in " + items[which];
                                tmpData[8] = (which == 0) ? tmpData[8] + " " + items[which] : response;

                                if (triggerObject != null && triggerObject.getContext().getClass().isInstance(new RoundExperienceActivity())) {
                                    Log.d(TAG, "Starting in-round Communicate - " + data);
                                    Communicate.sendMessage(tmpData, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                                } else {
                                    Log.d(TAG, "Starting out-of-round Communicate - " + data);
                                    Communicate.sendMessage(tmpData, context);
                                }
                            }
                        });
                        firebaseLogging(context, "Message");
                        builder.show();
                    } else {
                        if (triggerObject != null && triggerObject.getContext().getClass().isInstance(new RoundExperienceActivity())) {
                            Log.d(TAG, "Starting in-round Communicate - " + data);
                            Communicate.sendMessage(data, context, ((RoundExperienceActivity) triggerObject.getContext()).getRoundID());
                        } else {
                            Log.d(TAG, "Starting out-of-round Communicate - " + data);
                            Communicate.sendMessage(data, context);
                        }
                    }
                    break;
                }
                case "signedurl":
                case "signedurlwk": {
                    // args[0] is the URL and is required. The page is opened signed and with
                    // secure headers.
                    String url = argsCopy[0];
                    Intent i = new Intent(context, GolferWebView.class);
                    i.putExtra("url", url);
                    i.putExtra("title", title);
                    i.putExtra("signed", true);
                    i.putExtra("add_secure_headers", true);
                    // Only an exact "shareable" in args[1] forces sharing on.
                    if (argsCopy.length > 1 && argsCopy[1].equals("shareable")) {
                        i.putExtra("force_shareable", true);
                    }
                    launchIntent = i;
                    break;
                }
                case "memberdocs": {
                    // Fetches the member's documents and shows them as a pick list with a trailing
                    // Cancel entry. Choosing one opens its link unsigned in the in-app web view.
                    final List<String> docTitleList = new ArrayList<String>();
                    final List<String> docLinkList = new ArrayList<String>();
                    WebRequest webreq = new WebRequest(context, context.getResources().getString(R.string.api_base_url)) {
                        @Override
                        public void onPostExecute(String result) {
                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String s = jsonArray.getString(i);
                                    String[] docData = s.split(",");
                                    String[] urlData1 = docData[0].split(":");
                                    String[] urlData2 = docData[1].split("\":\"");
                                    String docName = urlData1[1].replaceAll("([{}\"])+", "");
                                    String docLink = urlData2[1].replaceAll("([{}\"\\\\])+", "");
                                    docTitleList.add(docName);
                                    docLinkList.add(docLink);
                                    Log.d("WebRequest", "docTitleList[" + i + "] = " + docTitleList.get(i));
                                    Log.d("WebRequest", "docLinkList[" + i + "] = " + docLinkList.get(i));
                                }
                                Log.d("WebRequest", "DocTitleList size = " + docTitleList.size());
                                if (docTitleList.size() > 0) {
                                    CharSequence[] items = new CharSequence[docTitleList.size() + 1];
                                    for (int i = 0; i < docTitleList.size(); i++) {
                                        items[i] = docTitleList.get(i);
                                    }
                                    items[docTitleList.size()] = "Cancel";
                                    final Integer cancelIndex = docTitleList.size();
                                    // The launcher title (data[0]) titles the dialog, and the same
                                    // title is given to the opened web view.
                                    final String alertTitle = data[0];
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                                    builder.setTitle(alertTitle);
                                    builder.setItems(items, (dialog, which) -> {
                                        // docLinkList is parallel to the item array, so the chosen
                                        // index maps straight to its link. The extra Cancel slot
                                        // sits past the end of the list.
                                        if (which != cancelIndex.intValue()) {
                                            String doc_url = docLinkList.get(which);
                                            Intent docIntent = new Intent(this.context, GolferWebView.class);
                                            docIntent.putExtra("url", doc_url);
                                            docIntent.putExtra("title", title);
                                            docIntent.putExtra("signed", false);
                                            this.context.startActivity(docIntent);
                                        }
                                    });
                                    firebaseLogging(this.context, "Member Docs");
                                    builder.show();
                                } else {
                                    // An empty list and any parsing exception both end in the same
                                    // "No documents available" toast.
                                    Toast.makeText(this.context, "No documents available", Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                Log.e("WebRequest", e.toString());
                                Toast.makeText(this.context, "No documents available", Toast.LENGTH_LONG).show();
                            }
                        }
                    };

                    // Docs request
                    String path = String.format("golfers/%s/documents", Common.getMemberID(context));
                    Log.d(TAG, "Final Path: " + path);
                    webreq.execute(path, "true", "get");
                    break;
                }
                case "checkin": {
                    // Needs an integration (args[0]) and a location (args[1]); with fewer
                    // arguments nothing happens. args[2] to args[5] optionally override the
                    // success title and message and the failure title and message, each used only
                    // when non-empty.
                    if (argsCopy.length > 1) {
                        showProgressDialog(context, "Checking in...");
                        final GolferCheckIn checkIn = new GolferCheckIn();

                        checkIn.integration = argsCopy[0];
                        checkIn.location = argsCopy[1];

                        // Shared by the error-response and network-failure paths, so both show the
                        // same configured failure dialog.
                        Runnable fail = () -> {
                            String errorTitle = (argsCopy.length > 4 && argsCopy[4].length() > 0) ? argsCopy[4] : "Check-in Failed";
                            String errorMsg = (argsCopy.length > 5 && argsCopy[5].length() > 0) ? argsCopy[5] : "We were unable to check you in at this time. Please try again later.";
                            Common.showAlertDialog(context, errorTitle, errorMsg, "OK", null, null);
                        };

                        Common.getRetrofit(context).create(MemberService.class).checkInGolfer(Common.getMemberID(context), checkIn).enqueue(new Callback<ApiResponse>() {
                            @Override
                            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                dismissProgressDialog(context);
                                // Success needs a 2xx response whose body has success set to true.
                                // A 2xx with success false still takes the failure path.
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().success) {
                                    String successTitle = (argsCopy.length > 2 && argsCopy[2].length() > 0) ? argsCopy[2] : "Checked In";
                                    String successMsg = (argsCopy.length > 3 && argsCopy[3].length() > 0) ? argsCopy[3] : "You have successfully been checked in!";
                                    Common.showAlertDialog(context, successTitle, successMsg, "OK", null, null);
                                } else {
                                    fail.run();
                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable t) {
                                dismissProgressDialog(context);
                                fail.run();
                            }
                        });
                    }
                    break;
                }
                case "membersatlocation": {
                    // args[0] must be a numeric location id. Without arguments nothing launches.
                    if (argsCopy.length > 0) {
                        Intent intent = new Intent(context, MembersAtLocationListActivity.class);
                        intent.putExtra(MembersAtLocationListActivity.OVERRIDE_TITLE_KEY, title);
                        intent.putExtra(MembersAtLocationListActivity.LOCATION_ID_KEY, Integer.parseInt(argsCopy[0]));
                        if (argsCopy.length > 1) {
                            // "totals", in any case, in args[1] turns on the member count.
                            if (argsCopy[1].equalsIgnoreCase("totals")) {
                                intent.putExtra(MembersAtLocationListActivity.SHOW_MEMBER_COUNT_KEY, true);
                            }
                        }
                        launchIntent = intent;
                    }
                    break;
                }
                case "statistics": {
                    Intent statsIntent = new Intent(context, GolferStatisticsActivity.class);
                    launchIntent = statsIntent;
                    break;
                }
                case "shareclub": {
                    // Runs the share flow asynchronously and breaks, so the impression is logged
                    // before the server replies.
                    launchShareThisClub(triggerObject, context, argsCopy);
                    break;
                }
                case "vendorratings": {
                    Intent intent = new Intent(context, VendorRatingsActivity.class);
                    intent.putExtra("vendor_ratings_launcher_config", new VendorRatingsLauncherConfig(title, LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy)));
                    launchIntent = intent;
                    break;
                }
                case "courseconditions": {
                    Intent intent = new Intent(context, CourseConditionsActivity.class);
                    // args[0] is the course id and is required.
                    intent.putExtra("courseID", argsCopy[0]);
                    launchIntent = intent;
                    break;
                }
                case "conditions": {
                    if (argsCopy.length > 0) {
                        // Opens the conditions screen directly and returns, so even with a URL
                        // present no impression is logged.
                        ConditionsActivity.open(context, title, argsCopy[0]);
                    }
                    return;
                }
                case "call": {
                    // args[0] is the number and is required. The host is passed as an Activity,
                    // which is null for non-Activity contexts.
                    MediaUtil.makePhoneCall(getActivity(context), argsCopy[0]);
                    break;
                }
                case "ssourl": {
                    // args[0] is the URL and is required. The page opens signed.
                    String ssourl = argsCopy[0];
                    Intent intent = new Intent(context, GolferWebView.class);
                    intent.putExtra("url", ssourl);
                    intent.putExtra("title", title);
                    intent.putExtra("signed", true);
                    // args[1] chooses which SSO configuration signs the page, in place of the
                    // default.
                    if (argsCopy.length > 1) {
                        intent.putExtra("overrideSSOKey", argsCopy[1]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "externalurl": {
                    if (argsCopy.length > 0) {
                        // Any scheme is accepted; the system resolves the view intent when it is
                        // started.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(argsCopy[0]));
                        launchIntent = i;
                    } else {
                        Common.showAlertDialog(context, context.getString(R.string.sorry), "We were unable to open this url at this time.", context.getString(R.string.ok), null, null);
                    }
                    break;
                }
                case "externalapp": {
                    // Only args[2] is read below, but the length check still requires three
                    // arguments.
                    if (argsCopy.length > 2) {
                        Intent i;
                        PackageManager manager = context.getPackageManager();
                        // args[2] is the package name; args[0] and args[1] are not read here. If
                        // the app is not installed, a market details link for the package is used
                        // instead, or the Play Store web page when no app can open that link.
                        i = manager.getLaunchIntentForPackage(argsCopy[2]);
                        if (i == null) {
                            try {
                                i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + argsCopy[2]));
                                if (i.resolveActivity(manager) == null) {
                                    throw new ActivityNotFoundException("No app store available");
                                }
                            } catch (ActivityNotFoundException anfe) {
                                Log.d(TAG, anfe.getMessage());
                                i = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + argsCopy[2]));
                            }
                        }

                        // The intent is non-null in every branch here: the installed app's launch
                        // intent, a market link, or the store web page.
                        launchIntent = i;
                    } else {
                        // Fewer than three arguments show an error that names the feature by its
                        // title.
                        Common.showAlertDialog(context, context.getString(R.string.sorry), String.format("We were unable to launch the \"%s\" feature at this time", title), context.getString(R.string.ok), null, null);
                    }
                    break;
                }
                case "externalauthurl": {
                    try {
                        // Any exception while building the config or handing it to
                        // AuthenticationManager shows the SSO URL error dialog.
                        ExternalAuthUrlLauncherConfig externalAuthUrlLauncherConfig = new ExternalAuthUrlLauncherConfig(LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy));
                        externalAuthUrlLauncherConfig.setTitle(title);

                        Activity CTAActivity = getActivity(context);

                        // Only a ProgressDialogActivity host proceeds; other hosts end this case
                        // with no message.
                        if (CTAActivity instanceof ProgressDialogActivity) {
                            AuthenticationManager.getInstance().handleOpenUrlEvent((ProgressDialogActivity) CTAActivity, externalAuthUrlLauncherConfig.toURLConfiguration());
                        }

                    } catch (Exception e) {
                        Common.showAlertDialog(context, context.getString(R.string.sorry), StringUtil.getLocalizableString(appContext, R.string.auth_sso_url_error), context.getString(R.string.ok), null, null);
                    }

                    break;
                }
                case "interestgroups": {
                    launchIntent = InterestGroupsActivity.getIntent(context);
                    break;
                }
                case "friendrequest":
                case "friendlist": {
                    // Used for push payloads: the dialog is attached to the app's current activity
                    // instead of context, and message is the push text. "View" either notifies an
                    // open friends list through a local "friendrequest" broadcast carrying the id,
                    // or opens the list with the id and an optional group id.
                    if (argsCopy != null && argsCopy.length > 0) {
                        final Context topView = ApplicationPS.sharedInstance.getCurrentActivity();
                        Common.showAlertDialog(topView, title, message, context.getResources().getString(R.string.view), context.getResources().getString(R.string.ignore), () -> {
                            if (topView instanceof FriendsListActivity) {
                                Intent localIntent = new Intent("friendrequest");
                                if (argsCopy.length > 0) {
                                    localIntent.putExtra("friendrequestid", Integer.valueOf(argsCopy[0]));
                                }
                                LocalBroadcastManager.getInstance(topView).sendBroadcast(localIntent);
                            } else {
                                Intent intent = new Intent(topView, FriendsListActivity.class);
                                if (Common.isStringValid(argsCopy[0])) {
                                    intent.putExtra("friendrequestid", Integer.valueOf(argsCopy[0]));
                                }

                                if (argsCopy.length > 1 && Common.isStringValid(argsCopy[1])) {
                                    intent.putExtra("member_group_id", Integer.valueOf(argsCopy[1]));
                                }
                                topView.startActivity(intent);
                            }
                        }, null, null);
                    }
                    break;
                }
                case "friendrequestaccepted": {
                    // Shows the push text on the current activity with a single OK button; nothing
                    // is launched.
                    Common.showAlertDialog(ApplicationPS.sharedInstance.getCurrentActivity(), title, message, context.getResources().getString(R.string.ok), null, null);
                    break;
                }
                case "home": {
                    Intent intent = new Intent(context, HomeActivity.class);
                    launchIntent = intent;
                    break;
                }
                case "url":
                case "urlwk": {
                    String url = argsCopy[0];
                    // args[1] must be exactly "secure" to add secure headers. args[2], when
                    // present, is passed through as the custom sharable URL list, and is null
                    // otherwise.
                    boolean addSecureHeaders = argsCopy.length > 1 && argsCopy[1].equals("secure");
                    String customSharableUrls = argsCopy.length > 2 ? argsCopy[2] : null;
                    Intent i = new Intent(context, GolferWebView.class);
                    i.putExtra("url", url);
                    i.putExtra("title", title);
                    i.putExtra("signed", false);
                    i.putExtra("add_secure_headers", addSecureHeaders);
                    i.putExtra("custom_sharable_urls", customSharableUrls);
                    launchIntent = i;
                    break;
                }
                case "urlnative": {
                    UrlNativeLauncherConfig config = new UrlNativeLauncherConfig(LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy));
                    // A false return from the config's launch is only logged; the user sees
                    // nothing.
                    if (!config.launch(context)) {
                        Log.d(TAG, "Invalid url");
                    }
                    break;
                }
                case "memberdetails": {
                    MemberDetailsDialog.show(context);
                    break;
                }
                case "clientprompt": {
                    // args[0] is the prompt code, or null when no argument is given.
                    PromptManager.shared.showPromptWithCode(context, argsCopy.length > 0 ? argsCopy[0] : null);
                    break;
                }
                case "socialgroupsinvite": {
                    Intent inviteIntent = new Intent(context, GroupInvitationActivity.class);
                    String groupId = argsCopy[0];
                    String invitedByName = argsCopy[1];
                    String invitedByAvatarPath = argsCopy[2];
                    inviteIntent.putExtra("invitedByName", invitedByName);
                    inviteIntent.putExtra("invitedByAvatarPath", invitedByAvatarPath);
                    inviteIntent.putExtra("groupId", groupId);
                    // Three arguments are required. The explicit stack is Home, then the group
                    // list, then the invitation, so Back goes through the list. Because
                    // stackBuilder is set, the generic Home-plus-intent stack after the switch is
                    // not built.
                    stackBuilder = TaskStackBuilder.create(context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(new Intent(context, GroupListActivity.class)).addNextIntent(inviteIntent);
                    break;
                }
                case "managediningreservations": {
                    Intent intent = new Intent(appContext, PendingDiningReservationsActivity.class);
                    // args[0], when present, is the dining integration key; the screen opens from
                    // appContext.
                    if (argsCopy.length > 0) {
                        intent.putExtra("dr_integration_key", argsCopy[0]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "promptmemberdirectory": {
                    // Flags are substrings of the lowercased args[0]. For example
                    // "OnByDefault,EmailOff" gives main on, email off and phone on, while no
                    // argument gives main off and email and phone on.
                    String promptConfig = argsCopy.length > 0 ? argsCopy[0].toLowerCase() : "";
                    boolean onByDefault = promptConfig.contains("onbydefault");
                    boolean emailDefaultOn = !promptConfig.contains("emailoff");
                    boolean phoneDefaultOn = !promptConfig.contains("phoneoff");
                    MemberDirectoryPromptOptions directoryPromptOptions = new MemberDirectoryPromptOptions();
                    directoryPromptOptions.mainDefault = onByDefault;
                    directoryPromptOptions.emailDefault = emailDefaultOn;
                    directoryPromptOptions.phoneDefault = phoneDefaultOn;
                    MemberDirectoryPromptActivity.open(appContext, directoryPromptOptions);
                    break;
                }
                case "membershipcard": {
                    // The card dialog needs a FragmentActivity as the current activity; otherwise
                    // nothing is shown.
                    if (ApplicationPS.getInstance().getCurrentActivity() != null && ApplicationPS.getInstance().getCurrentActivity() instanceof FragmentActivity) {
                        ArrayList<Object> data2 = new ArrayList<Object>();
                        Collections.addAll(data2, argsCopy);
                        MembershipCardFragmentDialog.show((FragmentActivity) ApplicationPS.getInstance().getCurrentActivity(), new MembershipCardLauncherConfig(data2));
                    }
                    break;
                }
                case "diningreservations": {
                    Intent intent = new Intent(context, DiningReservationRequestActivity.class);
                    intent.putExtra("dr_title_key", title);
                    // Every option except the title needs args[0], the integration key. args[1] is
                    // a banner image, args[2] a numeric group id used when non-empty, args[3] a
                    // venue filter, args[4] "disable" for the member picker, args[5] a numeric
                    // time offset, and args[6] and args[7] group and reservation ids.
                    if (argsCopy.length > 0) {
                        intent.putExtra("dr_integration_key", argsCopy[0]);
                        if (argsCopy.length > 1) {
                            intent.putExtra("dr_banner_image_key", argsCopy[1]);
                        }
                        if (argsCopy.length > 2 && argsCopy[2].length() > 0) {
                            intent.putExtra("member_group_id", Integer.parseInt(argsCopy[2]));
                        }
                        if (argsCopy.length > 3) {
                            String venueString = argsCopy[3];
                            if (venueString != null && venueString.length() > 0) {
                                ArrayList<String> venueNameList = new ArrayList<>();
                                // Venue names are comma-separated and trimmed, so " Grill , Patio"
                                // becomes ["Grill", "Patio"].
                                String[] venueArray = venueString.split(",");
                                for (String venueName : venueArray) {
                                    venueNameList.add(venueName.trim());

                                }
                                intent.putExtra("venue_name_filter", venueNameList);
                            }
                        }
                        if (argsCopy.length > 4) {
                            String disableMemberPicker = argsCopy[4];
                            if (disableMemberPicker != null && disableMemberPicker.equalsIgnoreCase("disable")) {
                                intent.putExtra("disable_member_picker", true);
                            }
                        }
                        if (argsCopy.length > 5) {
                            if (Common.isStringValid(argsCopy[5])) {
                                // A non-numeric offset throws NumberFormatException from run().
                                intent.putExtra("dr_time_offset", Integer.parseInt(argsCopy[5]));
                            }
                        }
                        if (argsCopy.length > 6) {
                            intent.putExtra("dr_group_id", argsCopy[6]);
                        }
                        if (argsCopy.length > 7) {
                            intent.putExtra("dr_reservation_id", argsCopy[7]);
                        }
                        // Launching from the pending reservations screen marks the request as
                        // pending.
                        if (getActivity(context) instanceof PendingDiningReservationsActivity) {
                            intent.putExtra("dr_pending_reservation_key", true);
                        }
                    }
                    launchIntent = intent;
                    break;
                }
                case "hidmobile": {
                    Intent intent = new Intent(context, HIDDiagnosticActivity.class);
                    if (argsCopy.length > 0 && Common.isStringValid(argsCopy[0])) {
                        // args[0] is compared after lowercasing and trimming, so " Admin " counts
                        // as admin.
                        intent.putExtra("is_admin", argsCopy[0].toLowerCase().trim().equals("admin"));
                    }
                    if (argsCopy.length > 1 && Common.isStringValid(argsCopy[1])) {
                        intent.putExtra("report_email", argsCopy[1]);
                    }
                    launchIntent = intent;
                    break;
                }
                case "clientform": {
                    Intent intent = new Intent(context, ClientFormActivity.class);
                    // With no arguments this returns before launching or logging. The subject
                    // defaults to the title, the unavailable message to a resource string,
                    // provided values to an empty string and the group id to 0; a non-numeric
                    // args[4] throws.
                    if (argsCopy.length == 0) {
                        return;
                    }
                    intent.putExtra("form_code", argsCopy[0]);
                    intent.putExtra("subject", argsCopy.length > 1 ? argsCopy[1] : title);
                    intent.putExtra("unavailable_message", (argsCopy.length > 2) ? argsCopy[2] : context.getString(R.string.client_form_unavailable_message));
                    intent.putExtra("provided_values", (argsCopy.length > 3) ? argsCopy[3] : "");
                    intent.putExtra("member_group_id", (argsCopy.length > 4) ? Integer.parseInt(argsCopy[4]) : 0);
                    launchIntent = intent;
                    useTriggerContext = true;
                    break;
                }
                case "experiences":
                    // Fetches the experiences asynchronously; see launchExperiencePicker.
                    launchExperiencePicker(context, title);
                    break;
                // The trigger view's context must be a RoundExperienceActivity, so this action
                // needs a triggerObject.
                case "endround":
                    ((RoundExperienceActivity) triggerObject.getContext()).endRoundPrompt(triggerObject);
                    break;
                case "switchclient":
                    // The title is passed through as the associated-clients screen title.
                    Intent switchIntent = new Intent(context, AssociatedClientsActivity.class);
                    switchIntent.putExtra("ac_title_key", title);
                    launchIntent = switchIntent;
                    break;
                case "socialgroups": {
                    Intent intent = new Intent(context, GroupListActivity.class);
                    if (argsCopy.length > 0) {
                        // args[0] is a group id and args[1] a page size; each is used only when
                        // valid and must then be numeric.
                        if (Common.isStringValid(argsCopy[0])) {
                            intent.putExtra("member_group_id", Integer.valueOf(argsCopy[0]));
                        }
                    }
                    if (argsCopy.length > 1) {
                        if (Common.isStringValid(argsCopy[1])) {
                            intent.putExtra("perPage", Integer.valueOf(argsCopy[1]));
                        }
                    }
                    launchIntent = intent;

                    break;
                }
                case "socialgroupsnewmessage":
                case "socialgroupsshell": {
                    Intent intent = new Intent(context, GroupChatActivity.class);
                    try {
                        // parseInt is only a test. A numeric args[0] is a group id fetched from
                        // the server, while anything else is taken as the group itself, in JSON
                        // form, and decoded by Gson.
                        Integer.parseInt(argsCopy[0]);
                        Common.getRetrofit(context).create(SocialGroupService.class).fetchGroup(Common.getMemberID(context), argsCopy[0]).enqueue(new Callback<List<SocialGroup>>() {
                            @Override
                            public void onResponse(Call<List<SocialGroup>> call, Response<List<SocialGroup>> response) {
                                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                                    SocialGroup group = response.body().get(0);
                                    String json = new Gson().toJson(group);
                                    intent.putExtra("group", json);
                                    // An ad hoc group's chat sits directly above Home, while other
                                    // groups have the group list between them, so Back goes
                                    // through the list.
                                    TaskStackBuilder builder = group.isAdHoc() ? TaskStackBuilder.create(context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(intent) : TaskStackBuilder.create(context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(new Intent(context, GroupListActivity.class)).addNextIntent(intent);
                                    launchStack(builder, context, fromPush, message);
                                    // For a new message, an event carrying the group id is posted
                                    // on the bus once the stack is launched.
                                    if (action.equalsIgnoreCase("socialgroupsnewmessage")) {
                                        BusProvider.get().post(new NewGroupMessageEvent(argsCopy[0]));
                                    }
                                }
                            }

                            // A failed fetch, like an empty or unsuccessful response, opens
                            // nothing and shows nothing.
                            @Override
                            public void onFailure(Call<List<SocialGroup>> call, Throwable t) {
                            }
                        });

                    } catch (NumberFormatException nfe) {
                        // The decoded group is turned back into JSON so the extra has the same
                        // form as in the fetched branch.
                        SocialGroup group = new Gson().fromJson(argsCopy[0], SocialGroup.class);
                        String json = new Gson().toJson(group);
                        intent.putExtra("group", json);
                        TaskStackBuilder builder = group.isAdHoc() ? TaskStackBuilder.create(context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(intent) : TaskStackBuilder.create(context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(new Intent(context, GroupListActivity.class)).addNextIntent(intent);
                        launchStack(builder, context, fromPush, message);
                        if (action.equalsIgnoreCase("socialgroupsnewmessage")) {
                            BusProvider.get().post(new NewGroupMessageEvent(String.valueOf(group.socialGroupId)));
                        }
                    }

                    // Always returns: the launch goes through launchStack directly, and no
                    // impression is logged.
                    return;
                }
                case "fnb":
                    // The menu code is optional. launchFNB starts the screen itself later, so this
                    // returns without logging.
                    launchFNB(context, title, argsCopy.length > 0 ? argsCopy[0] : null);
                    return;
                case "promptannoyatron":
                    // args[0] is the prompt key and is required.
                    AnnoyatronActivity.open(context, AnnoyatronStore.fetch(argsCopy[0]));
                    break;
                case "statements": {
                    Intent statementsIntent = new Intent(context, StatementsActivity.class);
                    statementsIntent.putExtra("title", title);
                    if (argsCopy.length > 0) {
                        statementsIntent.putExtra("integration_key", argsCopy[0]);
                    }
                    launchIntent = statementsIntent;
                    break;
                }
                case "resetpush": {
                    // Forces the push token to be refreshed; nothing is launched.
                    ApplicationPS.forceUpdatePushToken();
                    break;
                }
                case "newsfeeditem": {
                    // args[0] is the type ("announcement" in any case, otherwise an event) and
                    // args[1] the numeric id. A non-numeric id is printed and the action then does
                    // nothing.
                    if (argsCopy.length > 1) {
                        try {
                            launchNewsfeedItem(context, argsCopy[0], Integer.parseInt(argsCopy[1]));
                        } catch (NumberFormatException ne) {
                            ne.printStackTrace();
                        }
                    }
                    break;
                }
                case "hummurl": {
                    if (argsCopy.length > 0) {
                        // Without a URL argument nothing happens.
                        launchHummUrl(context, title, argsCopy[0]);
                    }
                    break;
                }
                case "adaptiveflow": {
                    // The adaptive host builds its own intent from the title and the converted
                    // arguments.
                    launchIntent = AdaptiveHostActivity.Companion.createIntent(context, new AdaptiveLauncherConfig(title, LauncherFactoryConfigUtil.constructConfigArrayList(argsCopy)));
                    break;
                }
                default:
                    break;
            }

            // Only a single intent without its own stack gets the generic stack rooted at
            // HomeActivity, and only when useStackBuilder is set. useTriggerContext also chooses
            // which context creates the stack.
            if (stackBuilder == null && launchIntent != null && useStackBuilder) {
                stackBuilder = TaskStackBuilder.create(useTriggerContext && triggerObject != null ? triggerObject.getContext() : context).addNextIntent(new Intent(context, HomeActivity.class)).addNextIntent(launchIntent);
            }
            // Stacks go through launchStack, which posts a notification for push launches. Since
            // push launchers always set useStackBuilder, every single intent from a push reaches
            // this branch.
            if (stackBuilder != null) {
                launchStack(stackBuilder, context, fromPush, message);
            } else if (launchIntent != null) {
                // A non-push launch without a stack starts from the trigger's context when
                // requested, or through the startActivity helper.
                if (useTriggerContext && triggerObject != null) {
                    triggerObject.getContext().startActivity(launchIntent);
                } else {
                    startActivity(launchIntent, context);
                }
            }

            // The event name is the title plus " Impressions", and the value is data joined by
            // "|". For example title "Dining", label "Go", action "url" and argument "x" give
            // "Dining|Go|url|x".
            ApplicationPS.getInstance().logEvent(title + " Impressions", TextUtils.join("|", data));
        };
    }

    /**
     * Asks the server for share content, then offers Text, E-mail or Cancel. Progress is shown
     * from the request until either callback.
     */
    private static void launchShareThisClub(View triggerObject, Context context, String[] args) {
        showProgressDialog(context, "Loading");
        Common.getRetrofit(context)
                .create(MemberService.class)
                .shareThisClub(Common.getMemberID(context))
                .enqueue(new Callback<STCInfo>() {
                    @Override
                    public void onResponse(Call<STCInfo> call, Response<STCInfo> response) {
                        dismissProgressDialog(context);
                        // A response without a body or URL counts as a failure and gets the same
                        // error as a network failure.
                        if (response.body() != null && response.body().getUrl() != null) {
                            // args[0] overrides the dialog title.
                            String message = args.length > 0 ? args[0] : "Share access to this club?";
                            final CharSequence[] items = {"Text", "E-mail", "Cancel"};

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(message);
                            builder.setItems(items, (dialog, which) -> {
                                // Index 2 is Cancel, so nothing is shared.
                                if (which == 2) {
                                    return;
                                }
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                switch (which) {
                                    case 0:
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, response.body().getMessage());
                                        shareIntent.setType("text/plain");
                                        break;
                                    case 1:
                                        // The ACTION_SENDTO "mailto:" selector limits the chooser
                                        // to email apps, while the outer ACTION_SEND still carries
                                        // the subject and body extras.
                                        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                                        selectorIntent.setData(Uri.parse("mailto:"));
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, response.body().getEmailSubject());
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, response.body().getEmailBody());
                                        shareIntent.setSelector(selectorIntent);
                                        break;
                                }
                                // A chooser is always shown, with no title, so the user picks the
                                // target app.
                                context.startActivity(Intent.createChooser(shareIntent, null));
                            }).show();

                            // Analytics are recorded when the dialog is shown, not when something
                            // is shared.
                            firebaseLogging(context, "Share Club");
                        } else {
                            Common.showAlertDialog(context, "Error", "We are unable to complete this request at the moment. Please try again later.", "OK", null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<STCInfo> call, Throwable t) {
                        dismissProgressDialog(context);
                        Common.showAlertDialog(context, "Error", "We are unable to complete this request at the moment. Please try again later.", "OK", null, null);
                    }
                });
    }

    /**
     * Builds the feedback intent from data (see create): data[0] is the title, data[4] the
     * recipient, data[5] and data[6] the two field specs, data[7] the photo spec, and data[8] and
     * data[9] custom confirm and take-photo texts.
     */
    private static Intent getFeedbackIntent(String[] data, View triggerObject, Context context) {
        // Uses the trigger view's context when there is one, matching the useTriggerContext launch
        // in the feedback case.
        Context appContext = triggerObject != null ? triggerObject.getContext() : context;
        Intent launcher = new Intent(appContext, FeedbackDialogActivity.class);
        launcher.putExtra("who", data.length > 4 ? data[4] : null);
        launcher.putExtra("title", data[0]);
        String[] itemData = new String[2];
        Boolean required;
        // Each missing trailing position ends the build early, so the activity falls back to its
        // defaults for every later option.
        if (data.length <= 5) {
            return launcher;
        }
        // A spec is "placeholder" or "placeholder~required". For example "Name~required" gives
        // placeholder "Name" with required true, and "Name" alone gives required false.
        if (data[5].contains("~")) {
            itemData = data[5].split("~");
            required = itemData[1].equals("required");
        } else {
            itemData[0] = data[5];
            required = false;
        }

        launcher.putExtra("aPlaceholder", itemData[0]);
        launcher.putExtra("aRequire", required);
        // A placeholder of exactly "none" hides the A field.
        if (itemData[0].equals("none")) {
            launcher.putExtra("aHide", true);
            Log.d(TAG, "aHide: true");
        } else {
            launcher.putExtra("aHide", false);
            Log.d(TAG, "aHide: false");
        }
        // itemData is reused for each spec. Without "~", only index 0 is overwritten.
        if (data.length <= 6) {
            return launcher;
        }
        if (data[6].contains("~")) {
            itemData = data[6].split("~");
            required = itemData[1].equals("required");
        } else {
            itemData[0] = data[6];
            required = false;
        }

        launcher.putExtra("bPlaceholder", itemData[0]);
        launcher.putExtra("bRequire", required);
        if (data[6].equals("none")) {
            launcher.putExtra("bHide", true);
            Log.d(TAG, "bHide: true");
        } else {
            launcher.putExtra("bHide", false);
            Log.d(TAG, "bHide: false");
        }
        if (data.length <= 7) {
            return launcher;
        }
        if (data[7].contains("~")) {
            itemData = data[7].split("~");
            required = itemData[1].equals("required");
        } else {
            itemData[0] = data[7];
            required = false;
        }
        launcher.putExtra("photoRequire", required);
        // "true", in any case, in data[7] hides the photo option, while photoRequire comes from a
        // "~required" suffix.
        if (data[7].equalsIgnoreCase("true")) {
            launcher.putExtra("hidePhoto", true);
        } else {
            launcher.putExtra("hidePhoto", false);
        }
        if (data.length <= 8) {
            return launcher;
        }
        // Optional custom confirmation text (args[5]) and custom take-photo label (args[6]).
        launcher.putExtra("customConfirm", data[8]);
        if (data.length <= 9) {
            return launcher;
        }
        launcher.putExtra("customTakePhoto", data[9]);
        return launcher;
    }

    /**
     * For push launches the stack becomes the tap action of a notification showing message;
     * otherwise all of its activities start at once, the last one on top.
     */
    private static void launchStack(TaskStackBuilder builder, Context context, boolean fromPush, String message) {
        if (fromPush) {
            // Each notification needs a distinct request code. PendingIntents are matched by
            // request code and intent, not extras, so a reused code would return the earlier one
            // with its old extras. Android 12 and later require the mutability flag.
            PendingIntent contentIntent = builder.getPendingIntent(++requestCounter, PendingIntent.FLAG_IMMUTABLE);
            // The notification title is the client name, falling back to the course name when the
            // first lookup is empty.
            String title = ApplicationPS.getInstance().getStringJ("ClientName", R.string.client_name);
            if (title.isEmpty()) {
                title = ApplicationPS.getInstance().getStringJ("PacesetterCourseName", R.string.client_name);
            }
            // All notifications from here use one catch-all channel, which is created on demand
            // before posting.
            String channelID = "catch-all-channel";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            ApplicationPS.ensureNotificationChannel(notificationManager, channelID);
            // Auto-cancel removes the notification when it is tapped. BigTextStyle shows the full
            // message when expanded, and the content text shows it collapsed.
            NotificationCompat.Builder builderToSend = new NotificationCompat.Builder(context, channelID).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setAutoCancel(true).setContentText(message);
            builderToSend.setContentIntent(contentIntent);
            Notification note = builderToSend.build();
            // Sound, vibration and LED timing (300 ms on, 1000 ms off) are set on the built
            // Notification. Android 8 and later take these settings from the channel instead.
            note.defaults |= Notification.DEFAULT_VIBRATE;
            note.defaults |= Notification.DEFAULT_SOUND;
            note.ledARGB = 0xFF57A147;
            note.ledOnMS = 300;
            note.ledOffMS = 1000;
            note.flags |= Notification.FLAG_SHOW_LIGHTS;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Every push launch uses notification id 1, so a new notification from this path
            // replaces the previous one.
            notificationManager.notify(1, note);
        } else {
            // startActivities launches the whole back stack at once from the builder's creating
            // context.
            builder.startActivities();
        }
    }

    /**
     * Loads the experiences for this client, member and app version, then opens the picker with
     * them. An empty list shows a dialog and a network failure a toast.
     */
    private static void launchExperiencePicker(Context context, String title) {
        showProgressDialog(context, "Loading...");

        // A blank or missing title falls back to "Experiences".
        if (!Common.isStringValid(title)) {
            title = "Experiences";
        }

        String udid = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The first space-separated token of the version name is sent, so "4.2.1 build 17"
            // becomes "4.2.1". It stays empty if the package lookup fails.
            udid = info.versionName.split(" ")[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, ExperiencePickerActivity.class);
        intent.putExtra("experience_picker_title", title);
        Common.getRetrofit(context)
                .create(ExperienceService.class)
                .getExperiences(Common.getClientID(context), Common.getMemberID(context), udid)
                .enqueue(new Callback<ArrayList<Experience>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Experience>> call, Response<ArrayList<Experience>> response) {
                        dismissProgressDialog(context);
                        // The list must be non-empty to open the picker; an empty success is
                        // treated like no experiences.
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            intent.putExtra("experience_picker_list_key", response.body());
                            context.startActivity(intent);
                        } else {
                            Common.showAlertDialog(context, null, "Sorry, there are no experiences currently available.", context.getString(R.string.ok), null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Experience>> call, Throwable t) {
                        dismissProgressDialog(context);
                        Toast.makeText(context, "Sorry, could not retrieve experiences at this time. Please check back at a later time.", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Loads the menus for the client, optionally narrowed by menuCode, and opens the menu picker
     * with them. Progress is ended in both callbacks before anything else happens.
     */
    private static void launchFNB(Context context, String title, String menuCode) {
        showProgressDialog(context, context.getString(R.string.loading));
        Common.getRetrofit(context).create(FNBService.class)
                .getMenus(Common.getClientID(context), menuCode)
                .enqueue(new Callback<ArrayList<FNBMenu>>() {
                    @Override
                    public void onResponse(Call<ArrayList<FNBMenu>> call, Response<ArrayList<FNBMenu>> response) {
                        dismissProgressDialog(context);
                        // An unsuccessful, missing or empty menu list shows the empty-menu
                        // message.
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            Intent intent = new Intent(context, FNBSelectMenuActivity.class);
                            intent.putExtra("fnb_select_menu_key", response.body());
                            if (Common.isStringValid(title)) {
                                intent.putExtra("fnb_select_title", title);
                            }
                            // The picker starts only from an Activity, or from FcmIntentService by
                            // borrowing the current activity. From other contexts a successful
                            // response opens nothing.
                            if (context instanceof Activity) {
                                startActivity(intent, context);
                            } else if (context instanceof FcmIntentService && ApplicationPS.getInstance().getCurrentActivity() != null) {
                                startActivity(intent, ApplicationPS.getInstance().getCurrentActivity());
                            }
                        } else {
                            Common.showAlertDialog(context, null, context.getString(R.string.fnb_menu_empty_message), context.getString(R.string.ok), null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<FNBMenu>> call, Throwable t) {
                        dismissProgressDialog(context);
                        Toast.makeText(context, context.getString(R.string.fnb_cant_retrieve_menus), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Opens one newsfeed item's details. Announcements need only the item, while events also fetch
     * a roster before opening.
     */
    private static void launchNewsfeedItem(Context context, String type, int activityId) {
        showProgressDialog(context, "Loading...");
        // Any type other than "announcement", in any case, is treated as an event.
        boolean isAnnouncement = type.equalsIgnoreCase("announcement");
        // Created through ApiManager rather than Common's Retrofit instance, with both flags set
        // to true; the same service is reused for the roster call.
        final NewsfeedService newsfeedService = ApiManager.createService(context, NewsfeedService.class, true, true);
        newsfeedService.getNewsfeedById(Common.getClientID(context), activityId, isAnnouncement).enqueue(new Callback<NewsfeedData>() {
            @Override
            public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    NewsfeedData data = response.body();
                    Intent intent = new Intent(context, NewsfeedDetailActivity.class);
                    intent.putExtra("newsfeed_details", data);
                    // Announcements open at once; events wait for the roster.
                    if (isAnnouncement) {
                        dismissProgressDialog(context);
                        startActivity(intent, context);
                    } else {
                        // The roster call uses the item's clientActivityId together with the
                        // requested id.
                        newsfeedService.getRoster(Common.getMemberID(context), data.clientActivityId, activityId).enqueue(new Callback<ArrayList<RosterData>>() {
                            @Override
                            public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
                                dismissProgressDialog(context);
                                // A failed or empty roster still opens the details, just without
                                // the roster extra.
                                if (response.isSuccessful() && response.body() != null) {
                                    intent.putParcelableArrayListExtra("newsfeed_roster", response.body());
                                }
                                startActivity(intent, context);
                            }

                            @Override
                            public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
                                dismissProgressDialog(context);
                                startActivity(intent, context);
                            }
                        });
                    }
                } else {
                    showNewsfeedItemError(context, isAnnouncement ? "announcement" : "event");
                }
            }

            @Override
            public void onFailure(Call<NewsfeedData> call, Throwable t) {
                showNewsfeedItemError(context, isAnnouncement ? "announcement" : "event");
            }
        });
    }

    /**
     * Ends progress and names the entity in the error, for example "this event".
     */
    private static void showNewsfeedItemError(Context context, String entity) {
        dismissProgressDialog(context);
        Common.showAlertDialog(context, "Error", String.format("Unable to get details concerning this %s at this time. Please try again later.", entity), "OK", null, null);
    }

    /**
     * Opens a survey URL in the unsigned web view. Member placeholders are filled from the profile
     * first when the URL contains any.
     */
    private static void launchHummUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, GolferWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("signed", false);

        // The check uses the prefix "{EXTERNAL_ID", so both {EXTERNAL_ID} and {EXTERNAL_ID_2} go
        // through the profile fetch. A URL without placeholders opens at once.
        if (!url.contains("{MEMBER_NUMBER}") && !url.contains("{EXTERNAL_ID")) {
            intent.putExtra("url", url);
            getActivity(context).startActivity(intent);
        } else {
            showProgressDialog(context, "Loading survey");
            Common.getRetrofit(context)
                    .create(ProfileService.class)
                    .getProfileInfo(Common.getMemberID(context))
                    .enqueue(new Callback<ProfileInfo>() {
                        @Override
                        public void onResponse(Call<ProfileInfo> call, Response<ProfileInfo> response) {
                            dismissProgressDialog(context);

                            if (response != null && response.body() != null) {
                                ProfileInfo profileInfo = response.body();
                                // Missing profile values become empty strings. For example
                                // "id={MEMBER_NUMBER}" with member number 1234 becomes "id=1234".
                                // Replacing {EXTERNAL_ID} first leaves {EXTERNAL_ID_2} alone,
                                // because the closing brace differs.
                                String urlToUse = url.replace("{MEMBER_NUMBER}", profileInfo.memberNumber != null ? profileInfo.memberNumber : "").replace("{EXTERNAL_ID}", profileInfo.externalId != null ? profileInfo.externalId : "").replace("{EXTERNAL_ID_2}", profileInfo.externalId2 != null ? profileInfo.externalId2 : "");
                                intent.putExtra("url", urlToUse);
                                getActivity(context).startActivity(intent);
                            } else {
                                Common.showAlertDialog(context, "Error", "Unable to launch survey.", "OK", null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ProfileInfo> call, Throwable t) {
                            dismissProgressDialog(context);
                            Common.showAlertDialog(context, "Error", "Unable to launch survey.", "OK", null, null);
                        }
                    });
        }
    }

    /**
     * Shows progress only on a ProgressDialogActivity host. For any other context this does
     * nothing, so callers can use it freely.
     */
    private static void showProgressDialog(Context context, String message) {
        if (getActivity(context) instanceof ProgressDialogActivity) {
            ((ProgressDialogActivity) getActivity(context)).startProgress(message);
        }
    }

    /**
     * The matching dismissal; like showProgressDialog, it does nothing on a
     * non-ProgressDialogActivity host.
     */
    private static void dismissProgressDialog(Context context) {
        if (getActivity(context) instanceof ProgressDialogActivity) {
            ((ProgressDialogActivity) getActivity(context)).endProgress();
        }
    }

    /**
     * setCurrentScreen needs an Activity, so analytics are recorded only for Activity contexts and
     * skipped otherwise.
     */
    private static void firebaseLogging(Context context, String className) {
        if (getActivity(context) != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setCurrentScreen(getActivity(context), className, null);
        }
    }

    /**
     * Fetches the member's open check-ins and asks for confirmation before checking out through
     * processCheckout. The service instance is passed on so the checkout reuses it.
     */
    private static void checkOut(Context context, String memberId) {
        showProgressDialog(context, "Getting check-ins...");
        final MemberService memberService = Common.getRetrofit(context).create(MemberService.class);
        memberService.getCheckInsForGolfer(memberId).enqueue(new Callback<ArrayList<MemberCheckIn>>() {
            @Override
            public void onResponse(Call<ArrayList<MemberCheckIn>> call, Response<ArrayList<MemberCheckIn>> response) {
                dismissProgressDialog(context);
                // With no check-ins, or no body, a "No Check-Ins" dialog is shown.
                if (response.body() != null && response.body().size() > 0) {
                    // Several check-ins give a list of location names, and the tapped index picks
                    // the check-in to confirm. A single check-in goes straight to confirmation.
                    if (response.body().size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Check Out?");
                        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                        String[] options = new String[response.body().size()];
                        for (int i = 0; i < response.body().size(); i++) {
                            options[i] = response.body().get(i).locationName;
                        }
                        builder.setItems(options, (dialog, which) -> {
                            MemberCheckIn checkIn = response.body().get(which);
                            Common.showAlertDialog(context, "Check Out?", String.format("Are you sure you would like to check out of %s?", checkIn.locationName), "Yes", "No", () -> processCheckout(context, memberService, memberId, checkIn), null, null);
                        });
                        builder.create().show();
                    } else {
                        MemberCheckIn checkIn = response.body().get(0);
                        Common.showAlertDialog(context, "Check Out?", String.format("Are you sure you would like to check out of %s?", checkIn.locationName), "Yes", "No", () -> processCheckout(context, memberService, memberId, checkIn), null, null);
                    }
                } else {
                    // A missing body is reported the same way as an empty list.
                    Common.showAlertDialog(context, "No Check-Ins", "You are not currently checked in anywhere.", "OK", null, null);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MemberCheckIn>> call, Throwable t) {
                dismissProgressDialog(context);
                Common.showAlertDialog(context, "Error", "There was an error when retrieving your check-ins please try again later.", "OK", null, null);
            }
        });
    }

    /**
     * Success depends only on the HTTP status; the ApiResponse body is not read here, unlike in
     * the check-in case.
     */
    private static void processCheckout(Context context, MemberService memberService, String memberId, MemberCheckIn checkIn) {
        showProgressDialog(context, "Checking out...");
        memberService.checkOutGolfer(memberId, checkIn.checkInId).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissProgressDialog(context);
                if (response.isSuccessful()) {
                    Common.showAlertDialog(context, "Checked Out", String.format("Successfully checked out of %s.", checkIn.locationName), "OK", null, null);
                } else {
                    Common.showAlertDialog(context, "Error", String.format("We were unable to check you out of %s, please try again later.", checkIn.locationName), "OK", null, null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissProgressDialog(context);
                Common.showAlertDialog(context, "Error", String.format("We were unable to check you out of %s, please try again later.", checkIn.locationName), "OK", null, null);
            }
        });
    }

    /**
     * Plain sign-out; the server is told that access was not deleted.
     */
    public static void signout(final Context context) {
        signout(context, false);
    }

    /**
     * Signs out in a fixed order: the local authentication sign-out, then the Firebase
     * installation id, then the server sign-out carrying deviceId and accessDeleted. Only a
     * successful server reply calls Common.launchSignOut. Every end point dismisses progress.
     */
    public static void signout(final Context context, final boolean accessDeleted) {
        showProgressDialog(context, "Signing out...");

        // If the local sign-out fails, the server is never called. The error text is shown when
        // there is one, and a generic message otherwise.
        AuthenticationManager.getInstance().signout((success, error) -> {
            if (success) {
                FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
                    Map<String, String> params = new HashMap<>();
                    // deviceId is an empty string when the installation id cannot be fetched, so
                    // the server call still goes out.
                    params.put("deviceId", task.isSuccessful() ? task.getResult() : "");
                    params.put("accessDeleted", Boolean.toString(accessDeleted));

                    Common.getRetrofit(context)
                            .create(LoginServices.class)
                            .signout(Common.getMemberID(context), params)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    dismissProgressDialog(context);
                                    // Any non-2xx reply keeps the user signed in and shows the
                                    // connectivity toast.
                                    if (response.isSuccessful()) {
                                        Common.launchSignOut(context);
                                    } else {
                                        Toast.makeText(context, "Sorry, could not sign out. Please check network connectivity and try again.", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    dismissProgressDialog(context);
                                    Toast.makeText(context, "Sorry, could not sign out. Please check network connectivity and try again.", Toast.LENGTH_LONG).show();
                                }
                            });
                });
            } else {
                dismissProgressDialog(context);
                Toast.makeText(context, TextUtils.isEmpty(error) ? "Sorry, could not sign out. Please check network connectivity and try again." : error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
