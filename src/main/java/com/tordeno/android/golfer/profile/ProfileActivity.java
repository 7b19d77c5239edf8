package com.tordeno.android.golfer.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.MemberState;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.ProgressDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A single activity serves every profile mode; which views are visible, editable or checked
 * depends on mViewMode, which is fixed in onCreate.
 */
public class ProfileActivity extends ProgressDialogActivity {
    /**
     * Intent extra keys. The mode extra is read with getSerializableExtra and must hold a
     * ProfileViewMode. The three label extras are optional strings that only the directory
     * settings details mode uses; when one is missing or fails Common.isStringValid, a string
     * resource is shown instead.
     */
    public static final String PROFILE_VIEW_MODE_KEY = "profile_view_mode_key";
    public static final String PROFILE_VIEW_TITLE = "profile_view_title";
    public static final String PROFILE_VIEW_TOP_LABEL = "profile_view_top_label";
    public static final String PROFILE_VIEW_DESCRIPTION_LABEL = "profile_view_description_label";
    /**
     * Put in the password field after a profile load so the field isn't blank. saveGolfer compares
     * the field against it to tell an untouched field from a new password, so typing exactly this
     * text counts as no change, except in the forced change mode.
     */
    private static final String PASSWORD_PLACEHOLDER = "passwordplaceholder";
    private static final String TAG = "ProfileActivity";

    private RelativeLayout mTopContainer;
    private PSButton mCancelButton;
    private TextView mTitle;
    private PSButton mSaveButton;
    private LinearLayout mNameContainer;
    private TextView mFirstNameHeader;
    private EditTextField mFirstNameEditText;
    private TextView mLastNameHeader;
    private EditTextField mLastNameEditText;
    private TextView mEmailHeader;
    private EditTextField mEmailEditText;
    private TextView mPasswordHeader;
    private EditTextField mPasswordEditText;
    private EditTextField mConfirmPasswordEditText;
    private TextView mMobileHeader;
    private EditTextField mMobileEditText;
    private TextView mPreferencesHeader;
    private Switch mPreferenceDirectorySwitch;
    private Switch mPreferenceEmailSwitch;
    private Switch mPreferenceMobileSwitch;
    private TextView mDescription;
    private TextView mTopText;

    private ProfileService mProfileService;

    /**
     * Read once in onCreate and never reassigned; every setup, validation and save branch depends
     * on it.
     */
    private ProfileViewMode mViewMode;
    /**
     * Set by the password TextWatcher on the first edit made while the field has focus and never
     * reset, so once set it keeps the length and confirmation checks on for the rest of this
     * screen's life.
     */
    private boolean mIsPasswordChanged = false;

    private String mTopLabel;
    private String mTopTitle;
    private String mDescriptionLabel;
    /**
     * Mirrors the needsProfileSave string in secure preferences. While it is true, cancel is
     * hidden, back is ignored, loaded name and email are blanked, and saveGolfer sends the flag to
     * the server. A save clears it both in memory and in storage.
     */
    private boolean mNeedsProfileSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Create the Retrofit service
        Retrofit retrofit = Common.getRetrofit(this);
        // Built with the authenticated client; the create path in saveGolfer later replaces this
        // field with a service that uses no authentication.
        mProfileService = retrofit.create(ProfileService.class);

        // The mode must be read before setupUI, which branches on it.
        mViewMode = (ProfileViewMode) getIntent().getSerializableExtra(PROFILE_VIEW_MODE_KEY);
        mTopTitle = getIntent().getStringExtra(PROFILE_VIEW_TITLE);
        mTopLabel = getIntent().getStringExtra(PROFILE_VIEW_TOP_LABEL);
        mDescriptionLabel = getIntent().getStringExtra(PROFILE_VIEW_DESCRIPTION_LABEL);

        // Every use in this class opens the store with the same name and key arguments, so all
        // reads and writes here go to one store.
        SecurePreferences securePreferences = new SecurePreferences(this,
                "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        String needsProfileSave = securePreferences.getString("needsProfileSave");
        // The stored value is a string and any letter case of "true" counts; a missing key leaves
        // the flag false.
        if (needsProfileSave != null && needsProfileSave.equalsIgnoreCase("true")) {
            mNeedsProfileSave = true;

            String messageText = getString(R.string.profile_almost_there);
            String detailedMessageText = getString(R.string.profile_fields_are_required);
            // A configured club message replaces both defaults. It holds the heading and the
            // detail separated by an asterisk, e.g. "Almost there*Add your name" gives the heading
            // "Almost there" and the detail "Add your name".
            String club = ApplicationPS.getInstance().getStringJ("PacesetterShareclubEncourage", R.string.stc_encourage);
            if (club != null) {
                String[] messageComponents = club.split("\\*");
                messageText = messageComponents[0];
                detailedMessageText = messageComponents[1];
            }

            Common.showAlertDialog(this, messageText, detailedMessageText, getString(R.string.ok), null, null);
        }

        // setupUI runs after the flag is read because it hides the cancel button based on it.
        setupUI();
        // Only edit modes fetch the existing profile and refresh the push token; the other modes
        // start with empty fields.
        if (mViewMode.isEditMode()) {
            loadGolfer();

            ApplicationPS.forceUpdatePushToken();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports the profile screen name to Firebase Analytics each time the activity comes back
        // to the foreground.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, getString(R.string.profile), null);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in the same two cases in which setupUI hides the cancel button, so the
        // user can't leave a required profile save or a forced password change.
        if (!mNeedsProfileSave && mViewMode != ProfileViewMode.FORCE_CHANGE_PASSWORD)
            super.onBackPressed();
    }

    /**
     * Binds every view, applies the theme colours and the custom font, and wires the password
     * watcher and the directory switch. Last of all it calls the one setup method for the current
     * mode, which hides, shows or disables fields.
     */
    private void setupUI() {
        mTopContainer = findViewById(R.id.profile_top_container);
        mTopContainer.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());

        mCancelButton = findViewById(R.id.profile_cancel_button);
        mCancelButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        if (mNeedsProfileSave || mViewMode == ProfileViewMode.FORCE_CHANGE_PASSWORD) {
            mCancelButton.setVisibility(View.GONE);
        }

        mTitle = findViewById(R.id.profile_top_title);
        mTitle.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        // The title stays hidden in every mode except directory settings details, which shows it
        // again.
        mTitle.setVisibility(View.GONE);

        mSaveButton = findViewById(R.id.profile_save_button);
        mSaveButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        mNameContainer = findViewById(R.id.profile_name_container);

        mFirstNameHeader = findViewById(R.id.profile_first_name_header);
        mFirstNameEditText = findViewById(R.id.profile_first_name_edittext);
        mFirstNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        mLastNameHeader = findViewById(R.id.profile_last_name_header);
        mLastNameEditText = findViewById(R.id.profile_last_name_edittext);
        mLastNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        mEmailHeader = findViewById(R.id.profile_email_header);
        mEmailEditText = findViewById(R.id.profile_email_edittext);

        mPasswordHeader = findViewById(R.id.profile_password_header);
        mPasswordEditText = findViewById(R.id.profile_password_edittext);
        mPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only a change made while the field has focus counts as a password change
                if (mPasswordEditText.hasFocus()) {
                    mIsPasswordChanged = true;
                    // Because the flag is never cleared, the watcher removes itself after the
                    // first counted change, so later keystrokes do no extra work.
                    mPasswordEditText.removeTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mConfirmPasswordEditText = findViewById(R.id.profile_confirm_password_edittext);
        mConfirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        mMobileHeader = findViewById(R.id.profile_mobile_header);
        mMobileEditText = findViewById(R.id.profile_mobile_edittext);

        mPreferencesHeader = findViewById(R.id.profile_preference_header);
        mPreferenceDirectorySwitch = findViewById(R.id.profile_preference_directory_switch);
        mPreferenceEmailSwitch = findViewById(R.id.profile_preference_email_switch);
        mPreferenceMobileSwitch = findViewById(R.id.profile_preference_mobile_switch);

        // directory options can be turned off by configuration
        if (mViewMode != ProfileViewMode.DIRECTORY_SETTING
              && mViewMode != ProfileViewMode.DIRECTORY_SETTINGS_DETAILS) {
            // Both directory modes skip this block, so their switches stay visible whatever the
            // configuration. In the other modes, the setup method called below may hide them
            // again.
            Boolean showOptions = ApplicationPS.getInstance().getBool("PacesetterDirectoryOptionsEnabled");

            mPreferencesHeader.setVisibility(showOptions ? View.VISIBLE : View.GONE);
            mPreferenceDirectorySwitch.setVisibility(showOptions ? View.VISIBLE : View.GONE);
            mPreferenceEmailSwitch.setVisibility(showOptions ? View.VISIBLE : View.GONE);
            mPreferenceMobileSwitch.setVisibility(showOptions ? View.VISIBLE : View.GONE);
        }

        // The directory switch controls the two sharing switches: turning it off disables and
        // unchecks both, and turning it on enables and checks both. The listener also fires when
        // setChecked is called in code, so loadGolfer sets the sharing switches after the
        // directory switch to let the loaded values win.
        mPreferenceDirectorySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPreferenceEmailSwitch.setEnabled(isChecked);
            mPreferenceMobileSwitch.setEnabled(isChecked);
            if (!isChecked) {
                mPreferenceEmailSwitch.setChecked(false);
                mPreferenceMobileSwitch.setChecked(false);
            } else {
                mPreferenceEmailSwitch.setChecked(true);
                mPreferenceMobileSwitch.setChecked(true);
            }
        });

        mDescription = findViewById(R.id.profile_description_text);
        mTopText = findViewById(R.id.profile_top_text);

        Typeface customFont = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
        // When no custom font is configured, the views keep the typeface from the layout.
        if (customFont != null) {
            mCancelButton.setTypeface(customFont);
            mTitle.setTypeface(customFont);
            mSaveButton.setTypeface(customFont);
            mFirstNameHeader.setTypeface(customFont);
            mFirstNameEditText.setTypeface(customFont);
            mLastNameHeader.setTypeface(customFont);
            mLastNameEditText.setTypeface(customFont);
            mEmailHeader.setTypeface(customFont);
            mEmailEditText.setTypeface(customFont);
            mPasswordHeader.setTypeface(customFont);
            mPasswordEditText.setTypeface(customFont);
            mConfirmPasswordEditText.setTypeface(customFont);
            mMobileHeader.setTypeface(customFont);
            mMobileEditText.setTypeface(customFont);
            mPreferencesHeader.setTypeface(customFont);
            mPreferenceDirectorySwitch.setTypeface(customFont);
            mPreferenceEmailSwitch.setTypeface(customFont);
            mPreferenceMobileSwitch.setTypeface(customFont);
            mDescription.setTypeface(customFont);
            mTopText.setTypeface(customFont);
        }

        // A mode not listed here gets no extra setup and shows the layout defaults.
        if (mViewMode == ProfileViewMode.PROFILE_UPDATE) {
            setupProfileUpdateViews();
        } else if (mViewMode == ProfileViewMode.CHANGE_PASSWORD) {
            setupChangePasswordViews();
        } else if (mViewMode == ProfileViewMode.FORCE_CHANGE_PASSWORD) {
            setupForceChangePasswordViews();
        } else if (mViewMode == ProfileViewMode.DIRECTORY_SETTING) {
            setupDirectorySettingsViews();
        } else if (mViewMode == ProfileViewMode.CREATE_ACCOUNT) {
            setupCreateAccountViews();
        } else if (mViewMode == ProfileViewMode.SHARE_CLUB_LOGIN) {
            setupShareClubLoginViews();
        } else if (mViewMode == ProfileViewMode.DIRECTORY_SETTINGS_DETAILS ) {
            setupDirectorySettingsDetailsViews();
        }

    }

    /**
     * Profile update hides mobile, the preferences, the description and the top text, and shows
     * the confirm field for a new password.
     */
    private void setupProfileUpdateViews() {
        mMobileHeader.setVisibility(View.GONE);
        mMobileEditText.setVisibility(View.GONE);
        mPreferencesHeader.setVisibility(View.GONE);
        mPreferenceDirectorySwitch.setVisibility(View.GONE);
        mPreferenceEmailSwitch.setVisibility(View.GONE);
        mPreferenceMobileSwitch.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mConfirmPasswordEditText.setVisibility(View.VISIBLE);
        mTopText.setVisibility(View.GONE);
    }

    /**
     * Change password keeps name, email and mobile visible but not editable, and the switches
     * ignore taps, so only the password and confirm fields take input.
     */
    private void setupChangePasswordViews() {
        mFirstNameEditText.setEnabled(false);
        mLastNameEditText.setEnabled(false);
        mEmailEditText.setEnabled(false);
        mMobileEditText.setEnabled(false);
        mPreferenceDirectorySwitch.setClickable(false);
        mPreferenceEmailSwitch.setClickable(false);
        mPreferenceMobileSwitch.setClickable(false);
        mDescription.setVisibility(View.GONE);
        mConfirmPasswordEditText.setVisibility(View.VISIBLE);
        mTopText.setVisibility(View.GONE);
    }

    /**
     * A forced change hides everything except the password and confirm fields.
     */
    private void setupForceChangePasswordViews() {
        mNameContainer.setVisibility(View.GONE);
        mEmailHeader.setVisibility(View.GONE);
        mEmailEditText.setVisibility(View.GONE);
        mMobileHeader.setVisibility(View.GONE);
        mMobileEditText.setVisibility(View.GONE);
        mPreferencesHeader.setVisibility(View.GONE);
        mPreferenceDirectorySwitch.setVisibility(View.GONE);
        mPreferenceEmailSwitch.setVisibility(View.GONE);
        mPreferenceMobileSwitch.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mConfirmPasswordEditText.setVisibility(View.VISIBLE);
        mTopText.setVisibility(View.GONE);
    }

    /**
     * Directory settings hides the names and the password, shows email and mobile read-only beside
     * the switches, and sets the description text.
     */
    private void setupDirectorySettingsViews() {
        mNameContainer.setVisibility(View.GONE);
        mPasswordHeader.setVisibility(View.GONE);
        mPasswordEditText.setVisibility(View.GONE);
        mEmailEditText.setEnabled(false);
        mMobileEditText.setEnabled(false);
        mDescription.setText(getString(R.string.profile_preference_desc));
        mTopText.setVisibility(View.GONE);
    }

    /**
     * Create account hides mobile and the directory preferences. The confirm field is not made
     * visible here, and onSaveClicked does not compare it in this mode.
     */
    private void setupCreateAccountViews() {
        mMobileHeader.setVisibility(View.GONE);
        mMobileEditText.setVisibility(View.GONE);
        mPreferencesHeader.setVisibility(View.GONE);
        mPreferenceDirectorySwitch.setVisibility(View.GONE);
        mPreferenceEmailSwitch.setVisibility(View.GONE);
        mPreferenceMobileSwitch.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mTopText.setVisibility(View.GONE);
    }

    /**
     * Shared club login matches profile update but also hides cancel; back still works here unless
     * needsProfileSave is set.
     */
    private void setupShareClubLoginViews() {
        mCancelButton.setVisibility(View.GONE);
        mMobileHeader.setVisibility(View.GONE);
        mMobileEditText.setVisibility(View.GONE);
        mPreferencesHeader.setVisibility(View.GONE);
        mPreferenceDirectorySwitch.setVisibility(View.GONE);
        mPreferenceEmailSwitch.setVisibility(View.GONE);
        mPreferenceMobileSwitch.setVisibility(View.GONE);
        mDescription.setVisibility(View.GONE);
        mConfirmPasswordEditText.setVisibility(View.VISIBLE);
        mTopText.setVisibility(View.GONE);
    }

    /**
     * Directory settings details hides every entry field and keeps the switches. It fills the
     * title, top text and description from the intent extras, using string resources when an extra
     * fails Common.isStringValid.
     */
    private void setupDirectorySettingsDetailsViews() {
        mNameContainer.setVisibility(View.GONE);
        mPasswordHeader.setVisibility(View.GONE);
        mPasswordEditText.setVisibility(View.GONE);
        mEmailHeader.setVisibility(View.GONE);
        mEmailEditText.setVisibility(View.GONE);
        mMobileHeader.setVisibility(View.GONE);
        mMobileEditText.setVisibility(View.GONE);

        mTitle.setVisibility(View.VISIBLE);

        if (Common.isStringValid(mTopTitle)) {
            mTitle.setText(mTopTitle);
        } else {
            mTitle.setText(R.string.profile_directory_settings_title);
        }

        if (Common.isStringValid(mTopLabel)) {
            mTopText.setText(mTopLabel);
        } else {
            mTopText.setText(getString(R.string.profile_directory_settings_top));
        }

        if (Common.isStringValid(mDescriptionLabel)) {
            mDescription.setText(mDescriptionLabel);
        } else {
            mDescription.setText(getString(R.string.profile_directory_settings_desc));
        }
    }

    /**
     * Fetches the member's profile asynchronously behind a loading dialog; the callbacks run
     * later, so the fields fill after the screen appears.
     */
    private void loadGolfer() {
        startProgress(getString(R.string.loading));

        Call<ProfileInfo> call = mProfileService.getProfileInfo(Common.getMemberID(this));
        call.enqueue(new Callback<ProfileInfo>() {
            @Override
            public void onResponse(Call<ProfileInfo> call, Response<ProfileInfo> response) {
                ProfileActivity.this.endProgress();

                ProfileInfo profileInfo = response.body();
                if (profileInfo != null) {
                    SecurePreferences securePreferences = new SecurePreferences(ProfileActivity.this,
                            "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
                    // The group list, organization code and invitation code from the server are
                    // cached in secure preferences.
                    securePreferences.put("group_list", profileInfo.groupList);

                    securePreferences.put("organization_code", profileInfo.organizationCode);
                    securePreferences.put("hid_invitation_code", profileInfo.invitationCode);

                    ProfileActivity.this.mPreferenceDirectorySwitch.setChecked(profileInfo.inDirectory);
                    ProfileActivity.this.mPreferenceEmailSwitch.setChecked(profileInfo.inDirectory && profileInfo.directoryShareEmail);
                    ProfileActivity.this.mPreferenceMobileSwitch.setChecked(profileInfo.inDirectory && profileInfo.directorySharePhone);
                    ProfileActivity.this.mPreferenceEmailSwitch.setEnabled(profileInfo.inDirectory);
                    ProfileActivity.this.mPreferenceMobileSwitch.setEnabled(profileInfo.inDirectory);

                    // When a profile save is required, the fields are blanked so the user must
                    // type a name and email, which onSaveClicked then insists on.
                    if (!mNeedsProfileSave) {
                        ProfileActivity.this.mFirstNameEditText.setText(profileInfo.firstName);
                        ProfileActivity.this.mLastNameEditText.setText(profileInfo.lastName);
                        ProfileActivity.this.mEmailEditText.setText(profileInfo.email);
                    }
                    else {
                        ProfileActivity.this.mFirstNameEditText.setText("");
                        ProfileActivity.this.mLastNameEditText.setText("");
                        ProfileActivity.this.mEmailEditText.setText("");
                    }

                    // the stored password is not available, so show a placeholder
                    if (mViewMode != ProfileViewMode.FORCE_CHANGE_PASSWORD && mViewMode != ProfileViewMode.SHARE_CLUB_LOGIN) {
                        // Forced change and shared club login leave this field empty, so the user
                        // must type a new password that passes the length and match checks.
                        ProfileActivity.this.mPasswordEditText.setText(PASSWORD_PLACEHOLDER);
                    }

                    // A null phone leaves the mobile field unchanged; a non-null one is normalised
                    // by formatPhone first.
                    if (profileInfo.phone != null) {
                        String mobleNumberText = ProfileActivity.this.formatPhone(profileInfo.phone);
                        ProfileActivity.this.mMobileEditText.setText(mobleNumberText);
                    }
                } else {
                    ProfileActivity.this.endProgress();
                    Log.e(TAG, getString(R.string.profile_fetch_error));
                    Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileInfo> call, Throwable t) {
                // On a network or conversion failure the dialog is closed and a generic error is
                // shown, and the fields stay as they were.
                ProfileActivity.this.endProgress();
                Log.e(TAG, getString(R.string.profile_fetch_error), t);
                Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a ProfileInfo from the form and sends it. Edit modes update the current member
     * through the authenticated service, and the other modes create a member through a client
     * without authentication. An exception thrown while building or sending the request is logged
     * and dropped; errors reported later are handled in the callbacks.
     */
    public void saveGolfer() {
        try {
            ProfileInfo profileInfo = new ProfileInfo();

            profileInfo.clientId = getString(R.string.client_id);
            profileInfo.firstName = mFirstNameEditText.getText().toString();
            profileInfo.lastName = mLastNameEditText.getText().toString();
            profileInfo.email = mEmailEditText.getText().toString();
            profileInfo.phone = mMobileEditText.getText().toString();
            profileInfo.inDirectory = mPreferenceDirectorySwitch.isChecked();
            profileInfo.directoryShareEmail = mPreferenceEmailSwitch.isChecked();
            profileInfo.directorySharePhone = mPreferenceMobileSwitch.isChecked();
            // Fixed values sent with every save, whatever the form contains.
            profileInfo.deviceTypeId = 2;
            profileInfo.handicap = 18;
            // Tells the server whether this save completes a required profile.
            profileInfo.needsProfileSave = mNeedsProfileSave;

            // only send a password when it has been replaced or must be changed
            if (mViewMode == ProfileViewMode.FORCE_CHANGE_PASSWORD
                  || !mPasswordEditText.getText().toString().equals(PASSWORD_PLACEHOLDER)) {
                profileInfo.updatedPassword = mPasswordEditText.getText().toString();
            }

            // An empty string, the default when no registration id is stored, leaves
            // deviceIdentifier unset.
            String registrationId = getRegistrationID();
            if (!registrationId.equals(""))
                profileInfo.deviceIdentifier = registrationId;

            Log.d(TAG, profileInfo.toString());

            startProgress(getString(R.string.saving));

            if (mViewMode.isEditMode()) {
                // Kept for the Toast in onFailure, where "this" would refer to the callback.
                Context context = this;

                // Update golfer profile
                Call<ApiResponse> call = mProfileService.saveProfileInfo(Common.getMemberID(this), profileInfo);
                call.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse apiResponse = response != null ? response.body() : null;

                        // A body whose status is "error" in any letter case is shown as an alert
                        // with the server's message, and handling ends there without touching the
                        // flag.
                        if (response != null && apiResponse != null && apiResponse.status != null &&
                                apiResponse.status.equalsIgnoreCase("error")) {
                            endProgress();

                            Common.showAlertDialog(ProfileActivity.this, getString(R.string.prompt_error_header), apiResponse.message, getString(R.string.ok), null, null);
                        } else {
                            SecurePreferences securePreferences = new SecurePreferences(ProfileActivity.this,
                                    "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
                            // This branch runs for every response whose body is not marked
                            // "error", including a 409. The flag is cleared only for a successful
                            // response, and the fingerprint entry is removed before
                            // handleSaveProfileInfoResponse looks at the status code.
                            if (mNeedsProfileSave && response != null && response.isSuccessful()) {
                                securePreferences.put("needsProfileSave", "false");
                                mNeedsProfileSave = false;
                            }

                            if (securePreferences.containsKey("fingerprint_response")) {
                                securePreferences.removeValue("fingerprint_response");
                            }

                            // In this branch, handleSaveProfileInfoResponse is what closes the
                            // progress dialog.
                            handleSaveProfileInfoResponse(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        ProfileActivity.this.endProgress();
                        Log.e(TAG, getString(R.string.profile_save_error), t);
                        Toast.makeText(context, ProfileActivity.this.getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Context context = this;

                // Create the member through a client without authentication
                Retrofit retrofit = Common.getRetrofitNoAuth(this);
                // The field is replaced, so any later call through mProfileService in this
                // activity, including another save, uses the client without authentication.
                // saveDirectorySettings builds its own service and is not affected.
                mProfileService = retrofit.create(ProfileService.class);

                // Create new golfer
                Call<ProfileSaveResponse> call = mProfileService.createMember(profileInfo);
                call.enqueue(new Callback<ProfileSaveResponse>() {
                    @Override
                    public void onResponse(Call<ProfileSaveResponse> call, Response<ProfileSaveResponse> response) {
                        ProfileSaveResponse profileSaveResponse = response != null ? response.body() : null;

                        // The same "error" status check as the update path: the alert shows the
                        // server's message and nothing is stored.
                        if (response != null && profileSaveResponse != null && profileSaveResponse.status != null &&
                                profileSaveResponse.status.equalsIgnoreCase("error")) {
                            endProgress();

                            Common.showAlertDialog(ProfileActivity.this, getString(R.string.prompt_error_header), profileSaveResponse.message, getString(R.string.ok), null, null);
                        } else {
                            // The response is handled first; only then is the dialog closed and
                            // the flag cleared. The flag is cleared for any response not marked
                            // "error", whatever its status code.
                            handleCreateMemberResponse(response);

                            ProfileActivity.this.endProgress();

                            if (mNeedsProfileSave) {
                                SecurePreferences securePreferences = new SecurePreferences(ProfileActivity.this,
                                        "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
                                securePreferences.put("needsProfileSave", "false");
                                mNeedsProfileSave = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileSaveResponse> call, Throwable t) {
                        // The flag and the form are left as they were, so the user can tap save
                        // again.
                        endProgress();
                        Log.e(TAG, getString(R.string.profile_save_error), t);
                        Toast.makeText(context, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }



    /**
     * Save shareclub settings when that is the only view
     */
    private void saveDirectorySettings() {
        // Sends only the three switch states; both directory modes use this instead of saveGolfer.
        DirectorySettings settings = new DirectorySettings();
        settings.InDirectory = mPreferenceDirectorySwitch.isChecked();
        settings.shareEmail = mPreferenceEmailSwitch.isChecked();
        settings.sharePhone = mPreferenceMobileSwitch.isChecked();

        startProgress(getString(R.string.saving));

        // A local service from the authenticated client shadows the field, so the service without
        // authentication that a create sets is never used here.
        ProfileService mProfileService = Common.getRetrofit(this).create(ProfileService.class);

        Call<ApiResponse> memberCall = mProfileService.saveDirectorySettings(Common.getMemberID(
                this), settings);
        memberCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A status outside 2xx keeps the screen open with an error toast, so the user can
                // try again.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Failure saving from member directory prompt");

                    endProgress();
                    Toast.makeText(ProfileActivity.this, getString(R.string.default_error_message),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                // Refreshes the app context with the profile-updated reason before closing.
                ApplicationPS.getInstance()
                        .fetchAppContext(AppContext.Request.Type.PROFILE_UPDATED);

                endProgress();
                finish();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.e(TAG, "Failure saving from member directory prompt", t);

                endProgress();
                Toast.makeText(ProfileActivity.this, getString(R.string.default_error_message),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the push registration id from the gcm_preferences file, or returns an empty string
     * when none is stored.
     */
    private String getRegistrationID() {
        final SharedPreferences prefs = getSharedPreferences("gcm_preferences", MODE_PRIVATE);
        return prefs.getString("registration_id", "");
    }

    /**
     * Called only for updates whose body was not marked "error". It closes the dialog and then
     * acts on the status. A 409 shows a duplicate-email message and opens the welcome screen on
     * top of this one. Any other failure shows a generic error and keeps the form. Success
     * refreshes the app context and finishes this screen in edit modes.
     */
    private void handleSaveProfileInfoResponse(Response<ApiResponse> response) {
        endProgress();

        if (response.code() == 409) {
            Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.profile_email_exists), Toast.LENGTH_LONG).show();
            Log.d(TAG, "Failed to create user - duplicate email.");

            startActivity(new Intent(this, WelcomeActivity.class));
        } else if (!response.isSuccessful()) {
            Log.e(TAG, getString(R.string.profile_save_error));
            Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
        } else {
            ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.PROFILE_UPDATED);

            // only finish when editing an existing profile
            if (mViewMode.isEditMode()) {
                finish();
            }
        }
    }

    /**
     * Called for creates whose body was not marked "error". A 409 opens the welcome screen, and a
     * failed status or an empty body shows an error. On success it stores the new member id, salt
     * and group list, applies the groups when present, and once MemberState.refresh completes,
     * starts home in a fresh task.
     */
    private void handleCreateMemberResponse(Response<ProfileSaveResponse> response) {
        if (response.code() == 409) {
            Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.profile_email_exists), Toast.LENGTH_LONG).show();
            Log.d(TAG, "Failed to create user - duplicate email.");

            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            if (mViewMode.isEditMode()) {
                finish();
            } else if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, getString(R.string.profile_save_error));
                Toast.makeText(ProfileActivity.this, ProfileActivity.this.getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
            } else {
                ProfileSaveResponse profileSaveResponse = response.body();
                // The numeric id is turned into its decimal string, e.g. 4821 becomes "4821",
                // which is stored as golfer_id.
                String memberID = Integer.valueOf(profileSaveResponse.memberId).toString();
                String salt = profileSaveResponse.salt;

                // Set the member id and salt in the application's secure preferences
                SecurePreferences securePreferences = new SecurePreferences(ProfileActivity.this,
                        "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
                securePreferences.put("golfer_id", memberID);
                securePreferences.put("salt", salt);
                // The group list is stored even when it is empty; it is applied to the running app
                // only when Common.isStringValid accepts it.
                securePreferences.put("group_list", profileSaveResponse.groupList);
                if (Common.isStringValid(profileSaveResponse.groupList)) {
                    ApplicationPS.getInstance().setCurrentGolferGroups(ProfileActivity.this, profileSaveResponse.groupList);
                }

                Activity activity = this;
                MemberState.refresh(this, () -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // back from home can't return to this form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    activity.finish();
                });
            }
        }
    }

    /**
     * Removes spaces, dashes, plus signs and parentheses, then formats by digit count. For example
     * "555 1234" becomes "555-1234", "555.123.4567" keeps its dots and stays unformatted, "(555)
     * 123 4567" becomes "(555) 123-4567", and "+1 555 123 4567" becomes "+1-555-123-4567". Any
     * other length comes back stripped but unformatted.
     */
    private String formatPhone(String phone) {
        String formattedPhone = phone;
        formattedPhone = formattedPhone.replace(" ", "");
        formattedPhone = formattedPhone.replace("-", "");
        formattedPhone = formattedPhone.replace("+", "");
        formattedPhone = formattedPhone.replace("(", "");
        formattedPhone = formattedPhone.replace(")", "");

        if (formattedPhone.length() == 7) { //has prefix
            formattedPhone = String.format("%s-%s", formattedPhone.substring(0, 3), formattedPhone.substring(3));
        } else if (formattedPhone.length() == 10) { //has area code
            formattedPhone = String.format("(%s) %s-%s", formattedPhone.substring(0, 3), formattedPhone.substring(3, 6), formattedPhone.substring(6));
        } else if (formattedPhone.length() == 11) { //has country code
            formattedPhone = String.format("+%s-%s-%s-%s", formattedPhone.substring(0, 1), formattedPhone.substring(1, 4), formattedPhone.substring(4, 7), formattedPhone.substring(7));
        }

        return formattedPhone;
    }


    /**
     * Closes without saving; setupUI hides this button in the modes where leaving is blocked.
     */
    public void onCancelClicked(View view) {
        finish();
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: name and email
     * present, then password length, then password match. After that it sends directory modes to
     * saveDirectorySettings and every other mode to saveGolfer.
     */
    public void onSaveClicked(View view) {

        // Name and email are required except in the modes where they are hidden or read-only. Only
        // the raw text length is checked, so a single space counts as filled.
        if (mViewMode != ProfileViewMode.DIRECTORY_SETTING
              && mViewMode != ProfileViewMode.CHANGE_PASSWORD
              && mViewMode != ProfileViewMode.FORCE_CHANGE_PASSWORD
              && mViewMode != ProfileViewMode.DIRECTORY_SETTINGS_DETAILS) {
            if (mFirstNameEditText.getText().length() == 0) {
                Toast.makeText(this, getString(R.string.profile_first_name_required), Toast.LENGTH_LONG).show();
                return;
            }

            if (mLastNameEditText.getText().length() == 0) {
                Toast.makeText(this, getString(R.string.profile_last_name_required), Toast.LENGTH_LONG).show();
                return;
            }

            if (mEmailEditText.getText().length() == 0) {
                Toast.makeText(this, getString(R.string.profile_email_required), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // In profile update and change password the password is checked only after the user has
        // edited it, so an untouched placeholder passes; create, shared club login and forced
        // change always check it.
        boolean isCheckNeeded = mIsPasswordChanged;
        isCheckNeeded &= mViewMode == ProfileViewMode.PROFILE_UPDATE || mViewMode == ProfileViewMode.CHANGE_PASSWORD;
        // The minimum is 8 characters, e.g. "golf123" (7) is rejected and "golf1234" (8) passes.
        if ((mViewMode == ProfileViewMode.CREATE_ACCOUNT ||
                mViewMode == ProfileViewMode.SHARE_CLUB_LOGIN ||
                mViewMode == ProfileViewMode.FORCE_CHANGE_PASSWORD ||
                isCheckNeeded) &&
                mPasswordEditText.getText().length() < 8) {
            Toast.makeText(this, getString(R.string.profile_password_requirements), Toast.LENGTH_LONG).show();
            return;
        }

        // The confirmation must match exactly, letter case included. Create account is not in this
        // list, so only its length is checked.
        if ((mViewMode == ProfileViewMode.FORCE_CHANGE_PASSWORD ||
                mViewMode == ProfileViewMode.SHARE_CLUB_LOGIN || isCheckNeeded) &&
                !mPasswordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, getString(R.string.profile_password_match), Toast.LENGTH_LONG).show();
            return;
        }

        // Only the two directory modes skip saveGolfer and save just the switch settings.
        if (mViewMode != ProfileViewMode.DIRECTORY_SETTING
              && mViewMode != ProfileViewMode.DIRECTORY_SETTINGS_DETAILS) {
            saveGolfer();
        } else {
            saveDirectorySettings();
        }
    }
}
