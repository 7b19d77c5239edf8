/*
 * Stores a username and password as a pair under two fixed keys in a SecurePreferences store and
 * reads them back, and separately shows a strong-biometric prompt that reports its outcome to a
 * caller-supplied callback. Nothing here ties reading the credential to a successful prompt; the
 * caller's callback decides when to call retrieveSavedCredential.
 */
package com.tordeno.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tordeno.android.golfer.R;

/**
 * Keeps the member's sign-in credential for sign-in with biometrics: the credential sits in the
 * app's secure preferences and is handed out after the biometric prompt succeeds.
 */
public class BiometricCredentialManager {
    private static final String USERNAME_KEY = "biometric_username";
    private static final String PASSWORD_KEY = "biometric_password";

    public static class Credential {
        public final String username;
        public final String password;

        public Credential(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private final Context context;
    private final SecurePreferences preferences;

    public BiometricCredentialManager(Context context) {
        this.context = context;
        // Uses the same store name and key string as Common, so both classes read and write one
        // preference store.
        this.preferences = new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
    }

    public boolean deviceSupportsBiometrics() {
        // Only BIOMETRIC_STRONG counts; any other status, such as no hardware, nothing enrolled or
        // a weak-only sensor, yields false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public boolean credentialExists() {
        // Both keys must be present; a pair with only one key stored counts as no credential.
        return preferences.containsKey(USERNAME_KEY) && preferences.containsKey(PASSWORD_KEY);
    }

    public void saveCredential(Credential credential) {
        preferences.put(USERNAME_KEY, credential.username);
        preferences.put(PASSWORD_KEY, credential.password);
    }

    public void deleteSavedCredential() {
        preferences.removeValue(USERNAME_KEY);
        preferences.removeValue(PASSWORD_KEY);
    }

    public Credential retrieveSavedCredential() {
        // Builds the pair even when nothing is stored, so check credentialExists first; what
        // getString returns for a missing key is up to SecurePreferences.
        return new Credential(preferences.getString(USERNAME_KEY), preferences.getString(PASSWORD_KEY));
    }

    public void presentBiometricPrompt(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        // The main executor delivers the callback's results on the main thread.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback);
        // A negative button is required when only biometrics are allowed; pressing it reaches the
        // callback as an authentication error.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.login))
                .setNegativeButtonText(activity.getString(R.string.cancel))
                .build();
        prompt.authenticate(info);
    }
}
