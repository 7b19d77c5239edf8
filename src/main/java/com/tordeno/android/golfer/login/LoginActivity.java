/*
 * Runs the login dialog: password login with optional biometric re-login and multi-factor steps, a
 * forgot-password mode that sends a reset request, and a rental mode that looks up a reservation
 * and signs in as a guest. Button and link handlers check the inputs and start a web request. Its
 * reply either opens the multi-factor Compose view or goes to postLogin. postLogin stores the
 * golfer's data, loads the app context and configs, then finishes with a result code. One flag,
 * mShowingForgotPassword, is read by most UI methods to pick labels, hints and visibility, and
 * switchMode is the only place outside onCreate that changes it.
 */
package com.tordeno.android.golfer.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricPrompt;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.DialogView;
import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.MemberState;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.Golfer;
import com.tordeno.android.golfer.login.views.LoginMFAViewKt;
import com.tordeno.android.golfer.propertymanagement.PropertyManagementService;
import com.tordeno.android.golfer.propertymanagement.fragments.PMSGuestFragmentDialog;
import com.tordeno.android.golfer.propertymanagement.fragments.PMSGuestFragmentDialogListener;
import com.tordeno.android.golfer.propertymanagement.models.PMSGuest;
import com.tordeno.android.golfer.propertymanagement.models.PMSLookupResponse;
import com.tordeno.android.golfer.propertymanagement.models.PMSSettings;
import com.tordeno.android.util.BiometricCredentialManager;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.util.WebRequest;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.com.shared.providers.MFAProvider;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for PMSGuestFragmentDialog, so a guest picked in that dialog comes back
 * through loginWithPMSGuest.
 */
public class LoginActivity extends ProgressDialogActivity implements PMSGuestFragmentDialogListener {

    /**
     * Result codes for the caller. 102 means the golfer has no client yet and must pick a client
     * association; 101 is a normal login.
     */
    public static final int CLIENT_ASSOCIATION_LOGIN_SUCCESS = 102;
    public static final int DEFAULT_LOGIN_SUCCESS = 101;

    /**
     * Intent extra key read in onCreate. When true, the dialog shows reservation lookup instead of
     * password login.
     */
    public static final String IS_RENTAL_MODE = "isRentalMode";

    private EditTextField mBottomEditText;
    private Button mLoginButton;
    private TextView mForgotPasswordTextView;
    private TextView mErrorTextView;
    private TextView mDescriptionTextView;
    private TextView mPolicyTextView;
    private EditTextField mUsernameEditText;
    private TextView mLoginWithBiometricsTextView;
    private TextView mSwitcherTextView;
    /**
     * When checked at a successful password login, postLogin saves the typed credential for
     * biometric login; when unchecked it deletes any saved one.
     */
    private SwitchCompat mSwitcherSwitch;
    private ConstraintLayout mSwitchConstraintLayout;
    private LinearLayout mInputContainerView;
    private ComposeView mComposeContainerView;

    private BiometricCredentialManager biometricCredentialManager;

    /**
     * Stays null unless rental mode is on. A non-null value also hides the biometric controls in
     * setupBiometricsUI.
     */
    private PMSSettings rentalSettings = null;
    private boolean mIsRentalMode;

    /**
     * True while the dialog is in forgot-password mode. The bottom field then takes an email and
     * the main button submits a reset request.
     */
    private boolean mShowingForgotPassword = false;

    /**
     * Reads the rental flag and settings before setupUI, because setupUI and setupBiometricsUI
     * branch on both. The biometric manager must also exist before setupUI, since
     * setupBiometricsUI queries it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTheme(R.style.AppTheme_Dialog);

        overridePendingTransition(R.anim.slide_up_anim, R.anim.no_change_anim);
        biometricCredentialManager = new BiometricCredentialManager(this);

        setFinishOnTouchOutside(false);

        mIsRentalMode = getIntent().getBooleanExtra(IS_RENTAL_MODE,false);

        if (mIsRentalMode) {
            rentalSettings = ApplicationPS.getInstance().getPMSSettings();
        }

        setupUI();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves forgot-password mode; only a second press closes the dialog.
        if(mShowingForgotPassword) {
            switchMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds every view once: window size, branded colours, input hints, switch tints and the
     * policy text. It then applies the rental layout when rental settings were loaded, and lastly
     * sets biometric visibility.
     */
    private void setupUI() {

        // Layout.

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window width becomes 80% of the screen width, e.g. 1000 px becomes 800 px.
        getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), params.height);
        params.dimAmount = 0.8f;

        // Logo.

        final ImageView loginLogo = findViewById(R.id.login_logo);
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background drawable.
        loginLogo.getBackground().mutate().setTint(ApplicationPS.sharedInstance.getLoginColor());
        // getIdentifier returns 0 when no drawable named login_logo exists in the package, and
        // then the layout's default image stays.
        int customLogoDrawable = getResources().getIdentifier("login_logo", "drawable", getPackageName());
        if (customLogoDrawable != 0) {
            loginLogo.setImageResource(customLogoDrawable);
        }

        // Input Views.

        mInputContainerView = findViewById(R.id.login_inputs_container);
        mComposeContainerView = findViewById(R.id.login_compose_view);

        mDescriptionTextView = findViewById(R.id.login_description_textview);
        mDescriptionTextView.setVisibility(View.GONE);

        mUsernameEditText = findViewById(R.id.login_username_edittext);
        mUsernameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mUsernameEditText.setTextSize(ApplicationPS.sharedInstance.getLoginBodyTextSize());

        mBottomEditText = findViewById(R.id.login_bottom_edittext);
        mBottomEditText.setHint(getString(R.string.login_password_hint));
        // The visible-password variation only sets keyboard behaviour. Masking comes from the
        // transformation method below, which rental mode skips so a last name shows as typed.
        mBottomEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        if (!mIsRentalMode) {
            mBottomEditText.setTransformationMethod(new PasswordTransformationMethod());
        }
        mBottomEditText.setTextSize(ApplicationPS.sharedInstance.getLoginBodyTextSize());

        mForgotPasswordTextView = findViewById(R.id.login_forgot_password_textview);

        mSwitchConstraintLayout = findViewById(R.id.login_switch_constraintlayout);

        mSwitcherTextView = findViewById(R.id.login_switch_textview);
        mSwitcherTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
        mSwitcherTextView.setTextSize(14);
        mSwitcherTextView.setTextColor(ApplicationPS.sharedInstance.getLoginColor());

        mSwitcherSwitch = findViewById(R.id.login_switch_switchcompat);

        // ColorStateList takes the first state set that matches. The empty set matches everything,
        // so it must stay last or the checked colours would never apply.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        final int[] trackColors = new int[]{
                ApplicationPS.sharedInstance.getMenuSectionColor(),
                Color.LTGRAY
        };

        final int[] thumbColors = new int[]{
                ApplicationPS.sharedInstance.getMenuSectionFontColor(),
                Color.GRAY
        };

        // Checked switches use the menu section colours; all other states use light grey track and
        // grey thumb.
        DrawableCompat.setTintList(mSwitcherSwitch.getTrackDrawable(), new ColorStateList(states, trackColors));
        DrawableCompat.setTintList(mSwitcherSwitch.getThumbDrawable(), new ColorStateList(states, thumbColors));

        mLoginWithBiometricsTextView = findViewById(R.id.login_biometrics_button);
        mLoginWithBiometricsTextView.setOnClickListener(this::onBiometricLoginClicked);

        mErrorTextView = findViewById(R.id.login_error_textview);
        mErrorTextView.setVisibility(View.GONE);

        // Buttons.

        mLoginButton = findViewById(R.id.login_button);
        mLoginButton.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getLoginColor(), PorterDuff.Mode.SRC);
        mLoginButton.setText(getString(mShowingForgotPassword ? R.string.submit : R.string.login_button));
        mLoginButton.setTextSize(ApplicationPS.sharedInstance.getLoginTextSize());

        final TextView loginCancelButton = findViewById(R.id.login_cancel_button);
        loginCancelButton.setTextColor(ApplicationPS.sharedInstance.getLoginCancelColor());

        mPolicyTextView = findViewById(R.id.login_privacy_policy);

        // Inserts the lower-cased register or login label into the policy template. For example, a
        // label of Log In yields "log in" inside the sentence, and the whole sentence is then
        // underlined.
        final String signUpOrLogin = getString(mIsRentalMode ? R.string.login_register : R.string.login_button).toLowerCase();
        String policyText = String.format(getString(R.string.privacy_policy_text), signUpOrLogin);
        SpannableString policySpanText = new SpannableString(policyText);
        policySpanText.setSpan(new UnderlineSpan(), 0, policySpanText.length(), 0);
        mPolicyTextView.setText(policySpanText);

        if (rentalSettings != null && mIsRentalMode) {
            setupRentalUI();
        }

        setupBiometricsUI();
    }

    /**
     * Turns the two fields into reservation number and last name, and gives the main button its
     * own click handler that looks up the reservation instead of logging in.
     */
    private void setupRentalUI() {
        // Setup top and bottom edit text fields.
        mUsernameEditText.setHint(getString(R.string.login_reservation_number));
        mBottomEditText.setHint(getString(R.string.hint_last_name));
        mBottomEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        // Hide unneeded fields.
        mForgotPasswordTextView.setVisibility(View.GONE);

        // Change button styling and OnClickListener.
        mLoginButton.setText(getString(R.string.login_register));
        mLoginButton.setOnClickListener(v -> {
            // The button is disabled before validating; showError re-enables it and restores the
            // register label when a field is empty.
            disableLoginButton(true);
            mLoginButton.setText(getString(R.string.login_registering));
            String reservationNumber = mUsernameEditText.getText().toString();
            if (!Common.isStringValid(reservationNumber)) {
                showError(getString(R.string.login_valid_reservation_number));
                return;
            }

            String lastName = mBottomEditText.getText().toString();
            if (!Common.isStringValid(lastName)) {
                showError(getString(R.string.login_enter_last_name));
                return;
            }

            PropertyManagementService lookupService = Common.getRetrofit().create(PropertyManagementService.class);
            // Looks up the reservation asynchronously with the client id, the configured
            // integration, the reservation number and the last name.
            Call<PMSLookupResponse> call = lookupService.lookUpReservation(Common.getClientID(this),
                    rentalSettings.integration,
                    reservationNumber,
                    lastName);
            call.enqueue(new Callback<PMSLookupResponse>() {
                @Override
                public void onResponse(@NonNull Call<PMSLookupResponse> call, @NonNull Response<PMSLookupResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // A successful HTTP reply can still carry an error message in its body.
                        // That message is shown instead of the guest dialog.
                        if (Common.isStringValid(response.body().getErrorMessage())) {
                            showError(response.body().getErrorMessage());
                        } else {
                            // The dialog gets the whole lookup response. The chosen guest comes
                            // back through loginWithPMSGuest, since this activity is the dialog's
                            // listener.
                            PMSGuestFragmentDialog.newInstance(LoginActivity.this, rentalSettings.integration, response.body()).show(getSupportFragmentManager(), "");
                            mLoginButton.setText(getString(R.string.login_register));
                            disableLoginButton(false);
                        }
                    } else {
                        showError(getString(R.string.pms_lookup_error_message));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PMSLookupResponse> call, @NonNull Throwable t) {
                    showError(getString(R.string.api_default_error_message));
                }
            });
        });
    }

    private void setupBiometricsUI() {
        // Biometric controls are hidden on devices without biometric support and in rental mode.
        // Otherwise only the biometric link toggles with forgot-password mode; the switch layout
        // is left as the layout set it.
        if (!biometricCredentialManager.deviceSupportsBiometrics() || rentalSettings != null) {
            mSwitchConstraintLayout.setVisibility(View.GONE);
            mLoginWithBiometricsTextView.setVisibility(View.GONE);
        } else {
            mLoginWithBiometricsTextView.setVisibility(mShowingForgotPassword ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Flips between login and forgot-password modes. The bottom field is cleared because it holds
     * a password in one mode and an email in the other. Its input type, masking and hint are
     * swapped to match.
     */
    private void switchMode(boolean showForgotPassword) {
        disableLoginButton(false);
        mShowingForgotPassword = showForgotPassword;
        mBottomEditText.setText("");
        mErrorTextView.setVisibility(View.GONE);
        mLoginButton.setText(getString(mShowingForgotPassword ? R.string.submit : R.string.login_button));

        if (mShowingForgotPassword) {
            mDescriptionTextView.setVisibility(View.VISIBLE);
            mForgotPasswordTextView.setVisibility(View.GONE);
            mBottomEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mBottomEditText.setTransformationMethod(null);
            mBottomEditText.setHint(getString(R.string.email));
        } else {
            mDescriptionTextView.setVisibility(View.GONE);
            mForgotPasswordTextView.setVisibility(View.VISIBLE);
            mBottomEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBottomEditText.setTransformationMethod(new PasswordTransformationMethod());
            mBottomEditText.setHint(getString(R.string.login_password_hint));
        }

        setupBiometricsUI();
    }

    private void onLoginCancelClicked() {
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Dims the button to 70% opacity and disables it while a request runs, so repeated taps cannot
     * send duplicate requests.
     */
    private void disableLoginButton(boolean isLoading) {
        mLoginButton.setAlpha(isLoading ? 0.7f : 1.0f);
        mLoginButton.setEnabled(!isLoading);
    }

    // region - Log In

    private void login(BiometricCredentialManager.Credential credential, Boolean isBiometric) {

        // Posts the email, password, course id and client id to golfers/login. A failed reply
        // shows the server message, or a generic invalid-credentials text. A reply with mfaOptions
        // starts the multi-factor step, and any other reply goes straight to postLogin.
        JSONObject params = new JSONObject();

        try {

            // UI data.

            params.put("email", credential.username);
            params.put("password", credential.password);
            params.put("course_id", ApplicationPS.getInstance().getStringJ("PacesetterCourseID", R.string.course_id));
            params.put("client_id", Common.getClientID(this));

            // Web Request.

            new WebRequest(this, getString(R.string.api_base_url), 2) {
                @Override
                public void onPostExecute(String result) {
                    try {

                        JSONObject data = new JSONObject(result);

                        if (didError) {
                            if (data.has("message")) {
                                showError(data.getString("message"));
                            } else {
                                showError(getString(R.string.login_invalid_credentials));
                            }

                            // A failed biometric login means the stored credential no longer
                            // works, so it is removed and the next biometric attempt shows the
                            // first-time prompt.
                            if (isBiometric) {
                                biometricCredentialManager.deleteSavedCredential();
                            }
                            return;
                        }

                        if (data.has("mfaOptions")) {
                            startMFA(data, isBiometric, credential);
                        } else {
                            postLogin(data, isBiometric, credential);
                        }

                    } catch (Exception e) {
                        // Any parse or processing error in the reply, including a JSONException
                        // thrown by postLogin, ends here as the internet error message.
                        showError(getString(R.string.internet_error_message));
                        Log.d("login", e.toString());
                    }
                }
            }.execute("golfers/login", "false", "post", params.toString());

        } catch (Exception e) {
            Log.e("LoginActivity", e.getMessage());
        }
    }

    // endregion

    // region - Password Recovery

    private void submitPasswordReset() {

        // Sends the typed email and username with the client id to golfers/resetpassword. The
        // confirmation dialog appears whatever the reply holds. Its OK button returns to login
        // mode, and switchMode also re-enables the button that onLoginClicked disabled.
        JSONObject params = new JSONObject();

        try {

            params.put("email", mBottomEditText.getText().toString());
            params.put("username", mUsernameEditText.getText().toString());
            params.put("client_id", ApplicationPS.getInstance().getStringJ("PacesetterClientID", R.string.client_id));

            new WebRequest(this, getString(R.string.api_base_url)) {

                @Override
                public void onPostExecute(String result) {
                    final DialogView dialogView = DialogView.newInstance(getString(R.string.login_request_received), getString(R.string.login_reset_password_instructions), getString(R.string.ok), null);
                    dialogView.setOnPositiveButtonClickListener(() -> {
                        dialogView.dismiss();
                        switchMode(false);
                    });
                    dialogView.setPositiveButtonColor(ApplicationPS.sharedInstance.getLoginColor());
                    dialogView.show(getSupportFragmentManager(), "dialog_view");
                }

            }.execute("golfers/resetpassword", "false", "post", params.toString());

        } catch (Exception e) {
            showError(getString(R.string.internet_error_message));
            Log.d("login", e.toString());
        }
    }

    // endregion

    // region - Helpers

    private void showError(String errorMessage) {
        // Every error path comes through here. It re-enables the button and restores the label for
        // the current mode: submit in forgot-password mode, register in rental mode, otherwise
        // login.
        disableLoginButton(false);
        mErrorTextView.setVisibility(View.VISIBLE);
        mErrorTextView.setText(errorMessage);

        int buttonLabelResource;

        if (mShowingForgotPassword) {
            buttonLabelResource = R.string.submit;
        } else {
            buttonLabelResource = mIsRentalMode ? R.string.login_register : R.string.login_button;
        }

        mLoginButton.setText(getString(buttonLabelResource));
    }

    // endregion

    // region - Actions

    public void onForgotPasswordClicked(View view) {
        // The same link enters and leaves forgot-password mode.
        switchMode(!mShowingForgotPassword);
    }

    /**
     * Main button handler for login and reset. It hides the keyboard, then checks that both fields
     * are non-empty. The second field's error text depends on the mode. It then calls
     * submitPasswordReset or login with the typed credential, marked as not biometric.
     */
    public void onLoginClicked(View view) {
        disableLoginButton(true);

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both fields are hidden by window token because either one may hold focus.
        inputMethodManager.hideSoftInputFromWindow(mUsernameEditText.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(mBottomEditText.getWindowToken(), 0);

        if (mUsernameEditText.getText().length() <= 0) {
            showError(getString(R.string.login_username_required));
        } else if (mBottomEditText.getText().length() <= 0) {
            int messageResource = mShowingForgotPassword ? R.string.login_email_required : R.string.login_password_required;
            showError(getString(messageResource));
        } else {
            mErrorTextView.setVisibility(View.GONE);
            int loginTextRes = mShowingForgotPassword ? R.string.submitting : R.string.login_logging_in;
            mLoginButton.setText(getString(loginTextRes));

            if (mShowingForgotPassword) {
                submitPasswordReset();
            } else {
                final BiometricCredentialManager.Credential credential = new BiometricCredentialManager.Credential(
                        mUsernameEditText.getText().toString(),
                        mBottomEditText.getText().toString()
                );
                login(credential, false);
            }
        }
    }

    /**
     * Cancel behaves like back: in forgot-password mode it returns to login, otherwise it closes
     * the dialog with RESULT_CANCELED.
     */
    public void onCancelClicked(View view) {
        if(mShowingForgotPassword) {
            switchMode(false);
        } else {
            onLoginCancelClicked();
        }
    }

    /**
     * With a saved credential, the biometric prompt is shown; on success the stored credential is
     * logged in with isBiometric true. Without one, an alert explains the first-time setup. Its OK
     * button checks the save switch, hides the biometric link and focuses the username field, so
     * the next password login stores the credential.
     */
    public void onBiometricLoginClicked(View view) {
        if (biometricCredentialManager.credentialExists()) {
            BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    // Errors and failed matches only call the base callback; the dialog stays open
                    // for another try or password entry.
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);

                    BiometricCredentialManager.Credential credential = biometricCredentialManager.retrieveSavedCredential();
                    login(credential, true);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }
            };

            biometricCredentialManager.presentBiometricPrompt(this, authCallback);
        } else {
            Common.showAlertDialog(
                    this,
                    getString(R.string.login_next_time),
                    getString(R.string.login_first_time),
                    getString(R.string.ok),
                    () -> {
                        mSwitcherSwitch.setChecked(true);
                        mLoginWithBiometricsTextView.setVisibility(View.GONE);
                        mUsernameEditText.requestFocus();
                    },
                    null
            );
        }
    }

    public void onPrivacyPolicyClicked(View view) {
        // A null or empty configured URL is replaced by a built-in default before the web view
        // opens.
        String privacyPolicyUrl = ApplicationPS.sharedInstance.getStringJ("PrivacyPolicyUrl", R.string.privacy_policy_url);
        if (privacyPolicyUrl == null || privacyPolicyUrl.length() == 0) {
            privacyPolicyUrl = "https://assets.example/documents/PrivacyPolicy.pdf";
        }

        Intent intent = new Intent(LoginActivity.this, GolferWebView.class);
        intent.putExtra("url", privacyPolicyUrl);
        intent.putExtra("title", getString(R.string.privacy_policy));
        startActivity(intent);
    }
    // endregion

    // region - Multi-Factor Authentication

    private void startMFA(JSONObject loginResult, boolean isBiometric, BiometricCredentialManager.Credential credential) {
        // Builds an MFAProvider from the client id, the reply's golferId, the typed credential and
        // the mfaOptions string. When options exist, the Compose view replaces the input fields.
        // Its success callback passes the final login JSON to postLogin; its cancel callback
        // restores the inputs.
        try {
            // The client id is stored as a string; a non-numeric value throws here, and the catch
            // below restores the inputs and shows the general error.
            int clientId = Integer.parseInt(ApplicationPS.getInstance().getStringJ("PacesetterClientID", R.string.client_id));
            int golferId = loginResult.getInt("golferId");

            MFAProvider mfaProvider = new MFAProvider(clientId, golferId, credential.username, credential.password, loginResult.getString("mfaOptions"));

            if (mfaProvider.areOptionsAvailable()) {
                LoginMFAViewKt.setIntoComposeView(findViewById(R.id.login_compose_view),
                        mfaProvider,
                        jsonObject -> {
                            try {
                                postLogin(jsonObject, isBiometric, credential);
                            } catch (Exception e) {
                                cancelMFA();
                                showSignoutError();
                            }
                            // Kotlin function types called from Java must return Unit, hence
                            // Unit.INSTANCE from both lambdas.
                            return Unit.INSTANCE;
                        },
                        () -> {
                            cancelMFA();
                            return Unit.INSTANCE;
                        });

                mComposeContainerView.setVisibility(View.VISIBLE);
                mInputContainerView.setVisibility(View.GONE);
            } else {
                showError(StringUtilKt.getLocalizableString(R.string.mfa_options_not_available));
            }
        } catch (Exception e) {
            cancelMFA();
            showError(StringUtilKt.getLocalizableString(R.string.mfa_general_error));
        }
    }

    /**
     * Finishes any login path: password, biometric, multi-factor or rental guest. golfer_id,
     * client_id, salt and group_list are required and throw JSONException when missing; the
     * invitation and organization codes default to empty. The values are saved to secure
     * preferences and the application state, then the app context and configs are loaded before
     * the activity returns its result.
     */
    private void postLogin(JSONObject data, boolean isBiometric, BiometricCredentialManager.Credential credentialToSave) throws JSONException {
        endProgress();

        // Login results.

        final String golferId = Integer.valueOf(data.getInt("golfer_id")).toString();
        final String clientId = data.getString("client_id");
        final String salt = data.getString("salt");
        final String groups = data.getString("group_list");
        final String invitationCode = data.optString("invitationCode", "");
        final String organizationCode = data.optString("organization_code", "");

        // Save data for user.

        SecurePreferences securePreferences = new SecurePreferences(this, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        securePreferences.put("client_id", clientId);
        securePreferences.put("golfer_id", golferId);
        securePreferences.put("salt", salt);
        securePreferences.put("group_list", groups);
        securePreferences.put("organization_code", organizationCode);
        securePreferences.put("hid_invitation_code", invitationCode);

        // Log Analytics Event.

        FirebaseAnalytics.getInstance(LoginActivity.this).setUserId(golferId);

        ApplicationPS.getInstance().logEvent("launches", "");
        ApplicationPS.getInstance().logEvent("downloads", "");

        ApplicationPS.getInstance().setCurrentGolferGroups(groups);
        ApplicationPS.getInstance().currentOrganizationCode = organizationCode;

        MemberState.refresh(this, null);

        // Save credentials.

        if (!isBiometric) {
            if (mSwitcherSwitch.isChecked() && credentialToSave != null) {
                biometricCredentialManager.saveCredential(credentialToSave);
            } else {
                biometricCredentialManager.deleteSavedCredential();
            }
        }

        ApplicationPS.forceUpdatePushToken();

        // An invalid client id means the golfer is not tied to a client yet. Only client
        // associations are then requested, and the config fetch gets false instead of true.
        final boolean needsClientAssociation = !Common.isStringValid(clientId);
        final AppContext.Request.Type appContextRequestType = needsClientAssociation ?
                AppContext.Request.Type.CLIENT_ASSOCIATIONS : AppContext.Request.Type.EVERYTHING;

        final ApplicationPS application = ApplicationPS.sharedInstance;
        application.fetchAppContext(appContextRequestType, golferId);
        // Config loading starts only after the app context succeeds, so the configs are fetched
        // for the context just loaded.
        application.getAppContextResourceMLD().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS: {
                    application.fetchConfigs(!needsClientAssociation);
                    application.getConfigMLD().observe(this, configResource -> {
                        switch (configResource.status) {
                            case SUCCESS: {
                                final Intent intent = new Intent();
                                if (needsClientAssociation) {
                                    // With no client associations there is nothing to choose from,
                                    // so the sign-out alert appears and the activity does not
                                    // finish.
                                    if ((resource.data == null) || (resource.data.clientAssociations == null) || resource.data.clientAssociations.isEmpty()) {
                                        showSignoutError();
                                        break;
                                    } else {
                                        setResult(CLIENT_ASSOCIATION_LOGIN_SUCCESS, intent);
                                    }
                                } else {
                                    setResult(DEFAULT_LOGIN_SUCCESS, intent);
                                }
                                finish();
                                break;
                            }
                            case ERROR: {
                                showSignoutError();
                                break;
                            }
                        }
                    });
                    break;
                }
                case ERROR: {
                    showSignoutError();
                    break;
                }
            }
        });
    }

    /**
     * The alert's OK button signs out through LauncherFactory, which drops the partly completed
     * login.
     */
    private void showSignoutError() {
        Common.showAlertDialog(LoginActivity.this,
                getString(R.string.prompt_error_header),
                getString(R.string.default_error_message),
                getString(R.string.ok),
                () -> LauncherFactory.signout(LoginActivity.this),
                null);
    }

    /**
     * Returns from the multi-factor view to the inputs and resets the button to its login state.
     */
    private void cancelMFA() {
        mComposeContainerView.setVisibility(View.GONE);
        mInputContainerView.setVisibility(View.VISIBLE);

        disableLoginButton(false);
        mLoginButton.setText(getString(R.string.login_button));
    }

    // endregion

    // region - PMS Guest Dialog

    @Override
    public void loginWithPMSGuest(PMSGuestFragmentDialog dialog, PMSGuest guest) {
        // A guest needs both a client id and a golfer id. The guest fields are copied into a
        // Golfer and turned into JSON through Gson, so its field names must match the keys
        // postLogin reads. org.json getInt also parses a numeric golfer_id string. A missing id or
        // a JSON error shows the sign-out alert.
        if (Common.isStringValid(guest.getClientID()) && Common.isStringValid(guest.getGolferID())) {
            dialog.dismiss();
            Golfer golfer = new Golfer();
            golfer.client_id = guest.getClientID();
            golfer.golfer_id = guest.getGolferID();
            golfer.salt = guest.getSalt();
            golfer.group_list = guest.getGroupList();
            golfer.invitationCode = guest.getInvitationCode();
            golfer.organization_code = guest.getOrganizationCode();
            try {
                postLogin(new JSONObject(new Gson().toJson(golfer)), false, null);
            } catch (JSONException e) {
                showSignoutError();
            }
        } else {
            showSignoutError();
        }

    }
    // endregion
}
