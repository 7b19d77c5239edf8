/*
 * Decides, for login, SSO URL handling, activity callbacks and sign-out, whether to go through an
 * external OpenID authenticator or the app's own path. getInstance builds one manager per distinct
 * "PacesetterExternalIdentityConfig" JSON text and caches it, so a held reference keeps the
 * authenticator of the config it was built from. A manager built from an absent or unparsable
 * config has no authenticator, and every method then takes its local path.
 */
package com.tordeno.android.util;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBase;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBaseActivity;
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorConfig;
import com.tordeno.android.golfer.externalauth.ExternalLoginGolferResponse;
import com.tordeno.android.golfer.externalauth.openid.OpenIdIdentityAuthenticator;
import com.tordeno.android.golfer.login.LoginViewMode;
import com.tordeno.android.golfer.url.UrlConfiguration;
import com.tordeno.android.widget.ProgressDialogActivity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Picks the sign-in route from the configs: with an external identity provider configured
 * ("PacesetterExternalIdentityConfig"), login, SSO URLs and sign-out go through it (OpenID);
 * otherwise the login screen is used and sign-out succeeds locally at once.
 */
public class AuthenticationManager {
    private static final String TAG = AuthenticationManager.class.getSimpleName();
    /**
     * The cached manager and the config text it was built from; instanceConfig is null when the
     * manager was built without config.
     */
    private static AuthenticationManager instance;
    private static String instanceConfig;

    public interface SignoutListener {
        void onSignout(boolean success, @Nullable String error);
    }

    @Nullable
    private final ExternalIdentityAuthenticatorBase authenticator;

    /** The manager of the configs in force: made again when they name another route (a club switch, new configs). */
    public static AuthenticationManager getInstance() {
        // The config is compared as JSON text. An absent config on both calls (null and null)
        // reuses the manager, while a config that appears, vanishes or changes in any character
        // causes a rebuild.
        JSONObject config = ApplicationPS.getInstance().getDictionary("PacesetterExternalIdentityConfig");
        String current = config != null ? config.toString() : null;
        if (instance == null || !java.util.Objects.equals(current, instanceConfig)) {
            instance = new AuthenticationManager(config);
            instanceConfig = current;
        }
        return instance;
    }

    private AuthenticationManager(@Nullable JSONObject config) {
        ExternalIdentityAuthenticatorBase configured = null;
        if (config != null) {
            try {
                // The JSON object is turned back into text and parsed by Gson into the
                // authenticator config. Any exception, from parsing or from the authenticator,
                // leaves no authenticator. Because getInstance still records the text, a broken
                // config is not retried until it changes.
                configured = new OpenIdIdentityAuthenticator(new Gson().fromJson(config.toString(), ExternalIdentityAuthenticatorConfig.class));
            } catch (Exception e) {
                Log.d(TAG, "External identity config unusable: " + e.getMessage());
            }
        }
        authenticator = configured;
    }

    @Nullable
    public Integer getAuthRequestCode() {
        return authenticator != null ? authenticator.authRequestCode : null;
    }

    /**
     * Rental (PMS) sign-in and clubs without an external provider use the login screen: the
     * activity is called back with a null authenticator. Otherwise the provider signs the golfer
     * in, the golfer is stored, and the activity is called back with the provider.
     */
    public void login(ExternalIdentityAuthenticatorBaseActivity activity, LoginViewMode mode) {
        if (authenticator == null || mode == LoginViewMode.PMS) {
            activity.login(mode, null);
            return;
        }
        authenticator.beginLogin(activity, new ExternalIdentityAuthenticatorBase.ExternalIdentityAuthenticatorLoginListener() {
            @Override
            public void onLogin(ExternalLoginGolferResponse response) {
                activity.endProgress();
                // The golfer is stored before activity.login runs, so the values are already in
                // secured preferences when the activity continues.
                storeGolfer(response);
                activity.login(mode, authenticator);
            }

            @Override
            public void onLoginCanceled() {
                // A cancel only hides the progress, with no prompt.
                activity.endProgress();
            }

            @Override
            public void onLoginInitiating(boolean initiating) {
                if (initiating) activity.startProgress();
                else activity.endProgress();
            }

            @Override
            public void onLoginError(ExternalIdentityAuthenticatorBase.ExternalIdentityAuthenticatorLoginError error, @Nullable String errorMessage) {
                activity.endProgress();
                // USER_ACTION errors end quietly; other errors show the provider's message or the
                // default API error text.
                if (error != ExternalIdentityAuthenticatorBase.ExternalIdentityAuthenticatorLoginError.USER_ACTION)
                    PromptUtil.showErrorPrompt(activity, errorMessage != null ? errorMessage : activity.getString(R.string.api_default_error_message), activity.getString(R.string.ok), null);
            }
        });
    }

    private void storeGolfer(ExternalLoginGolferResponse response) {
        try {
            // The response goes through Gson to JSON first, so its fields are read by their
            // serialized names. optString gives an empty string for a missing key, so an absent
            // field is stored as empty. The invitation code is read from "invitationCode" but
            // stored as "hid_invitation_code".
            JSONObject golfer = new JSONObject(new Gson().toJson(response));
            PreferenceUtilKt.storeIntoSecuredPreferences("client_id", golfer.optString("client_id"));
            PreferenceUtilKt.storeIntoSecuredPreferences("golfer_id", golfer.optString("golfer_id"));
            PreferenceUtilKt.storeIntoSecuredPreferences("salt", golfer.optString("salt"));
            PreferenceUtilKt.storeIntoSecuredPreferences("organization_code", golfer.optString("organization_code"));
            PreferenceUtilKt.storeIntoSecuredPreferences("hid_invitation_code", golfer.optString("invitationCode"));
            ApplicationPS.getInstance().setCurrentGolferGroups(golfer.optString("group_list"));
            ApplicationPS.getInstance().currentOrganizationCode = golfer.optString("organization_code");
        } catch (Exception e) {
            // Any exception is only logged, and values stored before it stay stored.
            Log.d(TAG, "Golfer not stored: " + e.getMessage());
        }
    }

    public void handleOpenUrlEvent(ProgressDialogActivity host, UrlConfiguration urlConfiguration) {
        // The authenticator gets only a weak reference to the host activity; without an
        // authenticator, the URL configuration launches directly from the host.
        if (authenticator != null) authenticator.handleOpenUrlEvent(new WeakReference<>(host), urlConfiguration);
        else urlConfiguration.launch(host);
    }

    public void callbackReceived(Object data, @Nullable Integer requestCode) {
        // Without an authenticator the callback is dropped.
        if (authenticator != null) authenticator.callbackReceived(data, requestCode);
    }

    public void signout(SignoutListener listener) {
        if (authenticator == null) {
            listener.onSignout(true, null);
            return;
        }
        // The provider's success flag and message reach the listener unchanged.
        authenticator.signout((success, errorMessage) -> listener.onSignout(success, errorMessage));
    }
}
