package com.tordeno.android.golfer.externalauth;

import com.tordeno.android.golfer.login.LoginViewMode;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * A screen that can start a sign-in. AuthenticationManager calls login when the sign-in is done
 * by an external identity provider (callingAuth set) or must go through the app's own login
 * screen (callingAuth null).
 */
public abstract class ExternalIdentityAuthenticatorBaseActivity extends ProgressDialogActivity {
    public abstract void login(LoginViewMode loginViewMode, ExternalIdentityAuthenticatorBase callingAuth);
}
