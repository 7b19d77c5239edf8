/*
 * Shows the launch screen with sign-in buttons and, depending on configuration, a create-account
 * or rental sign-in button, and sends a golfer who has signed in before on to HomeActivity. On
 * each resume it first looks for a golfer id in secure preferences. If a client id is also stored
 * it goes home at once; if not, it observes the app-context LiveData and either opens the
 * associated-clients picker or offers sign-out. Only when no golfer id is stored does it try a
 * saved fingerprint match response against the login endpoint. The signedIn flag, set in
 * signInCompleted, makes later onResume/onStop calls finish the activity; setup also caches a
 * Firebase installation id keyed by the app version code.
 */
package com.tordeno.android.golfer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.associations.AssociatedClientGolfer;
import com.tordeno.android.golfer.associations.AssociatedClientsFragment;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBase;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBaseActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.golfer.login.LoginViewMode;
import com.tordeno.android.golfer.profile.ProfileActivity;
import com.tordeno.android.golfer.profile.ProfileViewMode;
import com.tordeno.android.golfer.propertymanagement.models.PMSSettings;
import com.tordeno.android.golfer.sharemobilekey.data.FingerprintMatchResponse;
import com.tordeno.android.util.AuthenticationManager;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PreferenceUtilKt;
import com.tordeno.android.util.Resource;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.util.WebRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the AssociatedClientsFragment listener, so the picker reports loading and the chosen
 * client back here, and overrides the external-authenticator login callback.
 */
public class WelcomeActivity extends ExternalIdentityAuthenticatorBaseActivity implements AssociatedClientsFragment.Listener {
    String SENDER_ID;
    /**
     * Key in the private "gcm_preferences" file under which the cached Firebase installation id is
     * kept.
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Version code saved next to the id; getRegistrationId discards the id when this no longer
     * matches the running app.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    private static final String TAG = "WelcomeActivity";
    private static final int LOGIN_REQUEST_CODE = 101;

    // Check if this activity is active or in the background;
    boolean active = false;

    Context context;

    String regid;

    FirebaseMessaging fcm;

    /**
     * Set only by signInCompleted; once true, onResume and onStop finish the activity and a late
     * app-context success goes straight home.
     */
    private boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // True whenever a golfer id is stored, even while the client-association fetch is still
        // pending, so the fingerprint path runs only for golfers with no stored id.
        boolean proceed = checkIfSignedIn();

        if (proceed) {
            return;
        }
        checkForFingerprintMatch();
    }

    @Override
    public void onBackPressed() {
        // While any fragment (such as the client picker) is on the back stack, the press is
        // dropped completely: super is not called, so neither the fragment pops nor the activity
        // closes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

    /**
     * Checks if the user is signed in, previously.
     * @return boolean value of the above assumption. Quits the execution if the user is signed in.
     */
    private boolean checkIfSignedIn() {
        // Opens the same secure store that fingerprintLogin writes golfer_id, salt and group_list
        // into.
        SecurePreferences prefs = new SecurePreferences(this, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        String golferId = prefs.getString("golfer_id");
        if (golferId != null) { // Golfer has previously logged in
            String clientId = prefs.getString("client_id");
            // Golfer id and client id both present means nothing more is needed, so go home.
            if (Common.isStringValid(clientId)) {
                signInCompleted();
            } else {
                // No client selected yet: load the golfer's client associations
                ApplicationPS.sharedInstance.getAppContextResourceMLD().observe(WelcomeActivity.this, appContextResource -> {
                    switch (appContextResource.status) {
                        case SUCCESS:
                            endProgress();
                            // Detached on the first success so later app-context updates, such as
                            // the EVERYTHING fetch after a client is chosen, don't run this branch
                            // again.
                            ApplicationPS.sharedInstance.getAppContextResourceMLD().removeObservers(WelcomeActivity.this);

                            // A sign-in that already completed wins over showing the picker.
                            if (signedIn) {
                                signInCompleted();
                                break;
                            }

                            // Only a non-empty association list opens the picker; null data, a
                            // null list or an empty list all end in the sign-out dialog.
                            if (appContextResource.data != null && appContextResource.data.clientAssociations != null && !appContextResource.data.clientAssociations.isEmpty()) {
                                navigateToAssociatedClientsFragment();
                            } else {
                                showSignoutError();
                            }
                            break;
                        case ERROR:
                            endProgress();
                            showSignoutError();
                            break;
                        case LOADING:
                            startProgress();
                            break;
                    }
                });
                // Started after the observer is attached, so LOADING and SUCCESS updates from this
                // fetch reach it.
                ApplicationPS.sharedInstance.fetchAppContext(AppContext.Request.Type.CLIENT_ASSOCIATIONS, golferId);
            }
            return true;
        } else {
            return false;
        }
    }

    private void showSignoutError() {
        // The dialog's only action signs the golfer out through LauncherFactory.
        Common.showAlertDialog(WelcomeActivity.this, "Error", "Sorry, something went wrong",
                "Sign out", new Runnable() {
                    @Override
                    public void run() {
                        LauncherFactory.signout(WelcomeActivity.this);
                    }
                }, null);
    }

    /**
     * Common exit of every successful path: stop the spinner, mark signedIn, log a "launches"
     * event, open HomeActivity flagged from_login and finish this screen.
     */
    private void signInCompleted() {
        endProgress();
        signedIn = true;
        ApplicationPS.sharedInstance.logEvent("launches", "");
        Intent goHome = new Intent(WelcomeActivity.this, HomeActivity.class);
        goHome.putExtra("from_login", true);
        WelcomeActivity.this.startActivity(goHome);
        WelcomeActivity.this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here too means this activity can't be shown again from the back stack after
        // home has been opened.
        if (signedIn) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        if (signedIn) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one; setup itself
        // runs only from onCreate.
        setIntent(intent);
    }

    private void setup() {
        /*
          Sanity check to make sure that welcome activity is always the root. Sometimes welcome,
          which is the launcher activity, will be brought to the foreground without being the root.
         */
        if (!isTaskRoot()) {
            // A launcher MAIN intent reaching a non-root instance means the task already holds
            // other activities, so this instance finishes before inflating a layout and the
            // activity underneath stays visible.
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w(TAG, "WelcomeActivity is not the root. Passing execution to HomeActivity.");
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_welcome);

        // Hide actionbar
        if (getActionBar() != null)
            getActionBar().hide();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, used when the font-details dictionary or
        // its welcome entry is missing.
        int loginTextColor = -1;
        JSONObject dic = ApplicationPS.getInstance().getDictionary("PacesetterCustomFontDetails");
        if (dic != null) {
            try {
                JSONObject welcome = dic.getJSONObject("welcome");
                // getJSONObject throws instead of returning null, so a missing "welcome" entry
                // goes to the JSONException catch and keeps the default colour.
                if (welcome != null) {
                    // Expects comma-separated RGB components, e.g. "255, 200, 0" becomes
                    // Color.rgb(255, 200, 0). Fewer than three components fall back to R.color.white.
                    final String[] color = welcome.getString("logintextcolor").split(",");
                    for (int i = 0; i < color.length; i++) {
                        color[i] = color[i].trim();
                    }
                    loginTextColor = color.length > 2 ? Color.rgb(Integer.valueOf(color[0]), Integer.valueOf(color[1]), Integer.valueOf(color[2])) : getResources().getColor(R.color.white);
                }
            } catch (JSONException e) {
                Log.d(TAG, "CustomFonts Exception");
                e.printStackTrace();
            }
        }

        ConstraintLayout v = findViewById(R.id.activity_welcome_container_view);
        LinearLayout buttonContainer = findViewById(R.id.activity_welcome_button_container);

        // The configured background name is resolved to a drawable id; a non-positive id leaves
        // the layout's own background in place.
        final String bgrdImg = ApplicationPS.getInstance().getStringJ("PacesetterWelcomeArt", R.string.welcome_background);
        if (Common.isStringValid(bgrdImg)) {
            int resId = Common.getImageResource(this, bgrdImg);
            if (resId > 0) {
                v.setBackgroundResource(resId);
            }
        }
        // Private apps never get a create-account button, in either the configured or fallback
        // branch.
        boolean isPrivate = ApplicationPS.getInstance().getBool("PacesetterIsPrivateApp");
        // Without rentals the screen offers create-account (unless private) and sign-in; with
        // rentals it offers sign-in plus an optional rental-mode button.
        if (!ApplicationPS.getInstance().enableRentals()) {
            try {
                // Titles are '|'-separated and only the first segment is used, e.g.
                // "Join|Register" shows "Join". An empty first segment adds no button.
                final String[] links = ApplicationPS.getInstance().getDictionary("PacesetterGroupConfig").getJSONObject("default").getString("CreateAccountButtonTitle").split("\\|");
                final String[] signInTitle = ApplicationPS.getInstance().getDictionary("PacesetterGroupConfig").getJSONObject("default").getString("SignInButtonTitle").split("\\|");
                if (!isPrivate) {
                    if (links.length > 0 && Common.isStringValid(links[0])) {
                        buttonContainer.addView(createButton(links[0], loginTextColor, view -> {
                            createAccount();
                        }));
                    }
                }
                if (signInTitle.length > 0 && Common.isStringValid(signInTitle[0])) {
                    buttonContainer.addView(createButton(signInTitle[0], loginTextColor, view -> signIn(false)));
                }
            } catch (Exception e) {
                Log.d("THIS IS A TAG", e.getMessage());
                if (!isPrivate) {
                    buttonContainer.addView(createButton("Create Account", loginTextColor, view -> {
                        createAccount();
                    }));
                }
                buttonContainer.addView(createButton("Sign In", loginTextColor, view -> signIn(false)));
            }
        } else {
            try {
                final String[] signInTitle = ApplicationPS.getInstance().getDictionary("PacesetterGroupConfig").getJSONObject("default").getString("SignInButtonTitle").split("\\|");
                if (signInTitle.length > 0 && Common.isStringValid(signInTitle[0])) {
                    buttonContainer.addView(createButton(signInTitle[0], loginTextColor, view -> signIn(false)));
                }
            } catch (Exception ex) {
                buttonContainer.addView(createButton("Sign In", loginTextColor, view -> signIn(false)));
            }
            final PMSSettings pmsSettings = ApplicationPS.getInstance().getPMSSettings();
            // The rental button appears only when PMS settings exist; it starts login in PMS view
            // mode.
            if (pmsSettings != null) {
                buttonContainer.addView(createButton(pmsSettings.buttonTitle, loginTextColor, view -> signIn(true)));
            }
        }

        // Show the "powered by" logo only when enabled in the configs.
        boolean enablePoweredByLogo = ApplicationPS.getInstance().getBool("PoweredByPacesetter");
        if (!enablePoweredByLogo) {
            ImageView logo = findViewById(R.id.activity_welcome_powered_by_pt);
            logo.setVisibility(View.GONE);
        }

        context = getApplicationContext();
        SENDER_ID = ApplicationPS.getInstance().getStringJ("GCMSenderId", R.string.gcm_sender_id);
        fcm = FirebaseMessaging.getInstance();
        // Empty when nothing is cached or the app version changed, which triggers a fresh fetch
        // below.
        regid = getRegistrationId(getApplicationContext());

        if (regid.isEmpty()) {
            registerInBackground();
        }
    }

    /**
     * Opens ProfileActivity in account-creation mode; this screen stays on the stack.
     */
    public void createAccount() {
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        profileIntent.putExtra("profile_view_mode_key", ProfileViewMode.CREATE_ACCOUNT);
        startActivity(profileIntent);
    }

    /**
     * Returns the installed versionCode; a NameNotFoundException for its own package is rethrown
     * unchecked.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private SharedPreferences getGCMPreferences() {
        return this.getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE);
    }

    /**
     * An empty string is the "needs registration" signal that setup checks.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences();
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // because the existing registration ID is not guaranteed to work with
        // the new app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        // A missing stored version reads as Integer.MIN_VALUE, which no ordinary version code
        // equals, so it is handled like an update.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Fetches the Firebase installation id asynchronously; on success it is cached with the
     * current version code, and on failure nothing is stored, so the next setup tries again.
     */
    private void registerInBackground() {
        if (fcm == null) {
            fcm = FirebaseMessaging.getInstance();
        }
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                regid = task.getResult();
                storeRegistrationId(context, regid);
            }
        });
    }


    /**
     * The rental flag picks the PMS login view mode; AuthenticationManager decides how login
     * proceeds.
     */
    public void signIn(boolean isRentalMode) {
        AuthenticationManager.getInstance().login(this, isRentalMode ? LoginViewMode.PMS : LoginViewMode.DEFAULT);
    }

    /**
     * The result arrives in onActivityResult under LOGIN_REQUEST_CODE.
     */
    public void launchLoginActivity(boolean isRentalMode) {
        endProgress();
        Intent nextIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
        nextIntent.putExtra("isRentalMode", isRentalMode);
        startActivityForResult(nextIntent, LOGIN_REQUEST_CODE);
    }

    public void showPrivacyPolicy(View view) {
        // Uses the application context assigned in setup.
        Intent intent = new Intent(context, GolferWebView.class);
        intent.putExtra("url", "https://assets.example/production/documents/PrivacyPolicy.pdf");
        startActivity(intent);
    }

    /**
     * Stores the id together with the version code so getRegistrationId can invalidate it after an
     * update.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences();
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // apply writes to disk asynchronously; the in-memory preferences change at once.
        editor.apply();
    }

    //  If a golfer previously logged in after clicking a Share Mobile Key link,
    //  a fingerprint match response was stored in SecurePreferences.
    //  Check to see if a match response is stored and log in
    //  golfer if that's the case.
    //
    public void checkForFingerprintMatch() {
        try {
            String loginFingerPrintJson = PreferenceUtilKt.getFromSecuredPreferences("fingerprint_response", false);
            // A null or empty stored value means there is nothing to try; malformed JSON is caught
            // below and only logged.
            if (loginFingerPrintJson != null && loginFingerPrintJson.length() > 0) {
                Gson gson = new Gson();
                FingerprintMatchResponse loginFingerprintResponse = gson.fromJson(loginFingerPrintJson, FingerprintMatchResponse.class);
                if (loginFingerprintResponse != null) {
                    fingerprintLogin(loginFingerprintResponse);
                }
            }
        } catch (JsonSyntaxException ex) {
            Log.d(TAG, ex.getMessage());
        }
    }

    //  Log in to a private group using a Share Mobile Key link and a fingerprint
    //  of the device.
    //  First validate the fingerprint pulled from SecurePreferences with the server. 
    //  If the server finds a match, store the match response as fingerprint_response
    //  in SecurePreferences. The presence of a fingerprint_response in SecurePreferences
    //  indicates that it's the device on which the mobile key was used a device fingerprint.
    //  If no match is found, the fingerprint_response item is removed from SecurePreferences.
    public void fingerprintLogin(FingerprintMatchResponse fingerprintResponse) {

        // Every path below ends the spinner except a parse failure inside the response handler,
        // which only removes the stored response and logs.
        startProgress("Logging in...");

        JSONObject param = new JSONObject();

        try {
            param.put("browser_hash", fingerprintResponse.browserHash);
            param.put("deep_link_url", fingerprintResponse.deepLinkUrl);
            param.put("golfer_id", fingerprintResponse.golferId);
            // A host id of 0 means none; JSONObject.put with a null value removes the key, so the
            // body then has no host_golfer_id at all.
            Integer hostGolferId = fingerprintResponse.hostGolferId == 0 ? null : fingerprintResponse.hostGolferId;
            param.put("host_golfer_id", hostGolferId);
            param.put("client_id", ApplicationPS.getInstance().getStringJ("PacesetterClientID", R.string.client_id));
            // A null matchType throws here and is caught by the outer handler, which ends the
            // spinner.
            param.put("login_type", fingerprintResponse.matchType.toString());

            final WelcomeActivity thisActivity = this;

            new WebRequest(WelcomeActivity.this, getString(R.string.api_base_url)) {
                @Override
                public void onPostExecute(String output) {
                    // An empty response is treated as no match: the stored response is removed so
                    // it won't be retried, and a toast near the top of the screen says the link
                    // isn't valid.
                    if (output.isEmpty()) {
                        WelcomeActivity.this.endProgress();
                        PreferenceUtilKt.removeFromSecuredPreferences("fingerprint_response");
                        Toast toast = Toast.makeText(WelcomeActivity.this.getBaseContext(), "Sorry, that share mobile link isn't valid.", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
                        Log.d(WelcomeActivity.TAG, "ResponseCode: " + responseCode);
                        toast.show();
                    } else {
                        WelcomeActivity.this.endProgress();
                        Log.i(WelcomeActivity.TAG, output);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(output);
                            // The numeric id is stored as text, e.g. 42 becomes "42", the form
                            // checkIfSignedIn reads back.
                            String golferId = (Integer.valueOf(jsonObject.getInt("golfer_id"))).toString();
                            String salt = jsonObject.getString("salt");
                            String groupList = jsonObject.getString("group_list");
                            SecurePreferences prefs = new SecurePreferences(thisActivity, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
                            prefs.put("golfer_id", golferId);
                            prefs.put("salt", salt);
                            prefs.put("group_list", groupList);
                            prefs.put("hid_invitation_code", jsonObject.optString("invitationCode", ""));
                            // The response is saved again so a later checkForFingerprintMatch can
                            // find it.
                            prefs.put("fingerprint_response", new Gson().toJson(fingerprintResponse));
                            // Guest-pass matches also set isGolfer to "true".
                            if (fingerprintResponse.matchType == FingerprintMatchResponse.FingerprintMatchType.GUEST_PASS) {
                                prefs.put("isGolfer", "true");
                            }
                            //Check MemberState
                            MemberState.refresh(thisActivity, null);
                            ApplicationPS.forceUpdatePushToken(); // forcefully update the push token
                            // Stores the group list string from the response.
                            ApplicationPS.getInstance().setCurrentGolferGroups(groupList); // store the golfer group keys
                            ApplicationPS.getInstance().logEvent("launches", "");
                            ApplicationPS.getInstance().logEvent("downloads", "");
                            WelcomeActivity.this.signInCompleted();
                        } catch (Exception ex) {
                            PreferenceUtilKt.removeFromSecuredPreferences("fingerprint_response");
                            Log.d("fingerprint login", ex.toString());
                        }
                    }
                }
            }.execute("golfers/login", "false", "post", param.toString());

        } catch (Exception ex) {
            endProgress();
            Log.e(TAG, "Error in fingerprint login: " + ex.getMessage());
        }
    }

    /**
     * Builds a full-width button with the brand typeface, a 22sp base size scaled by the app font
     * multiplier, and pixel margins and padding.
     */
    private Button createButton(final String buttonTitle, final int loginTextColor, final View.OnClickListener onClickListener) {
        Button button = new Button(this);
        button.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));
        button.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(22f));
        button.setTextColor(loginTextColor);
        button.setText(buttonTitle);
        button.setBackgroundColor(ContextCompat.getColor(WelcomeActivity.this, R.color.main_button_background_color));

        if (onClickListener != null) button.setOnClickListener(onClickListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 20, 30, 0);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setAllCaps(false);
        button.setPadding(30, 10, 30, 10);
        return button;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    private void navigateToAssociatedClientsFragment() {
        // Prevents a second picker being stacked if one already occupies the container.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_welcome_fragment_container) instanceof AssociatedClientsFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.no_change_anim, R.anim.no_change_anim, R.anim.slide_down_anim);
        ft.add(R.id.activity_welcome_fragment_container, AssociatedClientsFragment.newInstance(null, true));
        // Putting it on the back stack is also what makes onBackPressed drop back presses while it
        // is shown.
        ft.addToBackStack(null);
        ft.commit();
    }

    //<editor-fold desc="External Identity Authenticator Methods">
    @Override
    public void login(LoginViewMode loginViewMode, ExternalIdentityAuthenticatorBase callingAuth) {
        // A non-null authenticator means an external identity login already succeeded; otherwise
        // this screen's own LoginActivity is opened, in rental mode for PMS.
        if (callingAuth != null) {
            signInCompleted();
        } else {
            launchLoginActivity(loginViewMode == LoginViewMode.PMS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == LoginActivity.DEFAULT_LOGIN_SUCCESS) { // login succeeded
                signInCompleted();
            } else if (resultCode == LoginActivity.CLIENT_ASSOCIATION_LOGIN_SUCCESS) { // golfer has to pick an associated client
                // The picker is posted 300 ms later on this thread's Handler instead of being
                // added inside the result callback.
                new Handler().postDelayed(this::navigateToAssociatedClientsFragment, 300);
            }
        } else if (AuthenticationManager.getInstance().getAuthRequestCode() != null && requestCode == AuthenticationManager.getInstance().getAuthRequestCode()) {
            AuthenticationManager.getInstance().callbackReceived(data, requestCode);
        }
    }
    //</editor-fold>

    @Override
    public void loading(boolean canStart) { if (canStart) startProgress(); }

    @Override
    public void associatedClientSelected(AssociatedClientsFragment associatedClientsFragment, AppContext.ClientAssociation clientAssociation, AssociatedClientGolfer golfer) {
        // Loads the chosen client's configs and waits on the config LiveData; on success it
        // switches the client id using the golfer's id and salt, starts a full app-context fetch
        // and goes home. A null association shows the error at once.
        if (clientAssociation != null) {
            ApplicationPS.sharedInstance.fetchConfigs(String.valueOf(clientAssociation.clientId), true);
            ApplicationPS.sharedInstance.getConfigMLD().observe(this, configResource -> {
                if (configResource.data != null && configResource.status == Resource.Status.SUCCESS) {
                    ApplicationPS.sharedInstance.getConfigMLD().removeObservers(WelcomeActivity.this);
                    ApplicationPS.sharedInstance.updateClientID(String.valueOf(clientAssociation.clientId), golfer.golferId, golfer.salt);
                    ApplicationPS.sharedInstance.fetchAppContext(AppContext.Request.Type.EVERYTHING);
                    signInCompleted();
                } else if (configResource.status == Resource.Status.LOADING) {
                    // NO-OP
                } else if (configResource.data == null || configResource.status == Resource.Status.ERROR) {
                    endProgress();
                    Common.showAlertDialog(this, "Error", "Sorry, something went wrong. Please try again later.", "OK", null, null);
                }
            });
        } else {
            endProgress();
            Common.showAlertDialog(this, "Error", "Sorry, something went wrong. Please try again later.", "OK", null, null);
        }
    }
}
