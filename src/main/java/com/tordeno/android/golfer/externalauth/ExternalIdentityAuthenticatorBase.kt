/*
 * Declares what an external sign-in provider offers: listener interfaces for interactive login,
 * sign-out and silent login, one error enum they share, and open methods whose default bodies do
 * nothing, so a subclass overrides only the flows it supports. An optional request code is kept
 * for matching activity results.
 */
package com.tordeno.android.golfer.externalauth

import com.tordeno.android.golfer.url.UrlConfiguration
import com.tordeno.android.widget.ProgressDialogActivity

import java.lang.ref.WeakReference

open class ExternalIdentityAuthenticatorBase {

    /**
     * Callbacks for interactive login; onLoginInitiating reports when the provider starts work,
     * and onLoginError carries a category plus an optional message.
     */
    interface ExternalIdentityAuthenticatorLoginListener {
        fun onLogin(externalLoginGolferResponse: ExternalLoginGolferResponse)
        fun onLoginCanceled()
        fun onLoginInitiating(initiating: Boolean)
        fun onLoginError(error : ExternalIdentityAuthenticatorLoginError, errorMessage : String?)
    }

    interface ExternalIdentityAuthenticatorSignoutListener {
        fun onSignout(success: Boolean, errorMessage : String?)
    }

    interface ExternalIdentityAuthenticatorSilentLoginListener {
        fun onSilentLoginWithGolfer(externalLoginGolferResponse: ExternalLoginGolferResponse)
        fun onSilentLoginError(error : ExternalIdentityAuthenticatorLoginError)
    }

    enum class ExternalIdentityAuthenticatorLoginError {
        INTERNAL_LOGIN_ERROR,
        UNABLE_TO_MATCH_EXTERNAL_IDENTITY_TO_GOLFER,
        UNABLE_TO_MATCH_EXTERNAL_IDENTITY_TO_GOLFER_SIGNOUT,
        EXTERNAL_ERROR,
        USER_ACTION,
        ;
    }

    @JvmField
    var authRequestCode: Int? = null

    constructor()

    constructor(authRequestCode: Int) {
        this.authRequestCode = authRequestCode
    }

    /**
     * Each default body is empty, so calling it on the base class reports nothing to the listener.
     */
    open fun beginLogin(
        activity: ExternalIdentityAuthenticatorBaseActivity?,
        listener: ExternalIdentityAuthenticatorLoginListener?
    ) { }

    open fun handleOpenUrlEvent(host: WeakReference<ProgressDialogActivity>, urlConfig: UrlConfiguration) {

    }

    open fun callbackReceived(data: Any?, identifier: Int?) {

    }

    open fun signout(listener: ExternalIdentityAuthenticatorSignoutListener?) {

    }

    open fun persistLogin(listener: ExternalIdentityAuthenticatorSilentLoginListener?) {

    }
}
