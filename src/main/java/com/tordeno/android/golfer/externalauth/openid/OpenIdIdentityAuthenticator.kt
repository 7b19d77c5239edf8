/*
 * Runs OpenID Connect sign-in, sign-out and token-authorized URL opening through AppAuth.
 * setupAuthorization supplies the provider configuration, from the saved AuthState or by
 * discovery. Login and SSO then send an authorization request to the browser, the redirect returns
 * through callbackReceived, and continueAuthorizationFromCallback exchanges the code for tokens
 * before finishing login or opening the pending URL. The AuthState, the pending URL configuration
 * and the login and sign-out listeners are shared fields, and each updateAuthState call writes the
 * AuthState to preferences.
 */
package com.tordeno.android.golfer.externalauth.openid

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.api.ApiManager
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBase
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorBaseActivity
import com.tordeno.android.golfer.externalauth.ExternalIdentityAuthenticatorConfig
import com.tordeno.android.golfer.externalauth.ExternalLoginGolferRequest
import com.tordeno.android.golfer.externalauth.ExternalLoginGolferResponse
import com.tordeno.android.golfer.url.UrlConfiguration
import com.tordeno.android.golfer.url.UrlType
import com.tordeno.android.util.ApiUtil
import com.tordeno.android.util.Common
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.isStringValid
import com.tordeno.android.util.removeFromPreferences
import com.tordeno.android.util.storeStringIntoPreferences
import com.tordeno.android.util.stringFromPreferences
import com.tordeno.android.widget.ProgressDialogActivity
import java.lang.ref.WeakReference
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.EndSessionResponse
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

const val REDIRECT_QUERY_KEY = "redirect"

const val TAG = "OpenIdIdentityAuthenticator"

const val AUTH_STATE_PREFERENCES = "auth_state_preferences"

/**
 * The base request code is LOGIN's, 201. The config supplies the discovery URI, client ID, scopes
 * and the forceLogout flag read by finalizeSignout.
 */
class OpenIdIdentityAuthenticator(val config: ExternalIdentityAuthenticatorConfig) : ExternalIdentityAuthenticatorBase(Action.LOGIN.requestCode) {

    /**
     * Carries a failure from setupAuthorization to authError; the code below only builds it with
     * EXTERNAL_ERROR, the discovery exception and no message.
     */
    data class AuthorizationError(
        val error: ExternalIdentityAuthenticatorLoginError,
        val exception: AuthorizationException?,
        val message: String?
    )

    /**
     * Retrofit endpoint that trades the OpenID access token for a golfer record; Retrofit resolves
     * the path against the service's base URL.
     */
    interface OpenIdService {
        @POST("golfers/oidc/login")
        fun getGolfer(@Body request: ExternalLoginGolferRequest): Call<ExternalLoginGolferResponse>
    }

    private val openIdService: OpenIdService = ApiManager.createService(ApplicationPS.getInstance(), OpenIdService::class.java, false, false)

    /**
     * Set just before the browser opens for SSO, then read and cleared after the token exchange so
     * the new token reaches that URL.
     */
    private var authUrlConfiguration: UrlConfiguration? = null

    /**
     * Only one login is tracked; it is cleared after onLogin or onLoginError, so each login gets
     * one outcome.
     */
    private var loginListener: ExternalIdentityAuthenticatorLoginListener? = null

    /**
     * Restored in init, replaced or updated by updateAuthState, and set to null when a sign-out
     * result is true.
     */
    private var authState: AuthState? = null

    /**
     * Cleared by finalizeSignout after it reports; authError checks it when no login listener is
     * waiting.
     */
    private var signoutListener: ExternalIdentityAuthenticatorSignoutListener? = null

    /**
     * Built on first access and shared by every call below.
     */
    private val authService: AuthorizationService by lazy {
        AuthorizationService(
            ApplicationPS.getInstance(),
            AppAuthConfiguration.Builder()
                .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                .build()
        )
    }

    /**
     * If the stored JSON cannot be parsed, the error is only printed and authState stays null, so
     * the next flow starts with discovery.
     */
    init {
        try {
            stringFromPreferences(PREFERENCES_KEY)?.let { authState = AuthState.jsonDeserialize(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the listener first so authError can reach it on every path. With an activity it
     * reports initiating, obtains the configuration and starts the browser intent for result;
     * without one it fails as INTERNAL_LOGIN_ERROR.
     */
    override fun beginLogin(activity: ExternalIdentityAuthenticatorBaseActivity?, listener: ExternalIdentityAuthenticatorLoginListener?) {
        loginListener = listener
        if (activity != null) {
            listener?.onLoginInitiating(true)
            setupAuthorization { config, error ->
                config?.let {
                    val request = buildAuthRequest(it, Action.LOGIN)
                    activity.startActivityForResult(authService.getAuthorizationRequestIntent(request), Action.LOGIN.requestCode)
                } ?: authError(error?.error, error?.exception, error?.message)
            }
        } else {
            authError(ExternalIdentityAuthenticatorLoginError.INTERNAL_LOGIN_ERROR)
        }
    }

    /**
     * Opens a URL that needs an access token. If the saved AuthState yields access and ID tokens,
     * the token is set on urlConfig and the URL opens at once; if tokens are missing, refreshing
     * fails, or there is no AuthState, a browser authorization runs and the URL opens after the
     * callback.
     */
    override fun handleOpenUrlEvent(host: WeakReference<ProgressDialogActivity>, urlConfig: UrlConfiguration) {
        host.get()?.startProgress()
        // Handles the no-token path: builds the SSO or SSO_TOKEN request, ends progress on both
        // branches, and sends failures to authError.
        fun openAuthIntent(config: AuthorizationServiceConfiguration?, error: AuthorizationError?) {
            val action = getActionFromUrlConfig(urlConfig)
            config?.let {
                val request = buildAuthRequest(it, action)
                host.get()?.endProgress()
                // Saved before the request so continueAuthorizationFromCallback can attach the new
                // token to this URL.
                authUrlConfiguration = urlConfig
                // Request code is 202 for SSO or 204 for SSO_TOKEN; the intent is mutable so the
                // authorization result can be filled into it before OpenIdResponseHandlerActivity
                // starts.
                val pendingIntent = PendingIntent.getActivity(host.get(), action.requestCode, Intent(host.get(), OpenIdResponseHandlerActivity::class.java), PendingIntent.FLAG_MUTABLE)
                authService.performAuthorizationRequest(request, pendingIntent)
            } ?: run {
                host.get()?.endProgress()
                authError(error?.error, error?.exception, error?.message)
            }
        }
        // The elvis branch runs only when authState is null, because the call otherwise returns
        // Unit.
        authState?.performActionWithFreshTokens(authService) { access, id, error ->
            if (error != null || access.isNullOrEmpty() || id.isNullOrEmpty()) setupAuthorization { config, listener ->
                openAuthIntent(config, listener)
            }
            else {
                host.get()?.endProgress()
                urlConfig.accessToken = access
                openUrlEvent(urlConfig)
            }
        } ?: setupAuthorization { config, listener ->
            openAuthIntent(config, listener)
        }
    }

    /**
     * A null or non-Intent value, an error text from parsing, or an unknown action ends in
     * authError; LOGIN, SSO and SSO_TOKEN go on to the token exchange, and a sign-out response
     * finalizes sign-out as successful.
     */
    override fun callbackReceived(data: Any?, identifier: Int?) {
        data?.let {
            if (data is Intent) {
                handleResponseFromIntent(data) { action, redirectURL, error ->
                    if (error.isStringValid()) {
                        authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = error)
                    } else {
                        when (action) {
                            Action.LOGIN, Action.SSO, Action.SSO_TOKEN -> continueAuthorizationFromCallback(action)
                            Action.SIGN_OUT -> finalizeSignout(true)
                            else -> authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_mode_callback_error))
                        }
                    }
                }
            } else authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_mode_callback_error))
        } ?: authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_mode_callback_error))
    }

    /**
     * With no AuthState there is nothing to end, so sign-out reports success at once. Otherwise it
     * sends an end-session request with the ID token as hint and the sign_out callback as
     * post-logout redirect; a missing configuration reports failure with a message.
     */
    override fun signout(listener: ExternalIdentityAuthenticatorSignoutListener?) {
        signoutListener = listener
        authState?.let { state ->
            setupAuthorization { config, error ->
                config?.let {
                    val request = EndSessionRequest.Builder(it)
                        .setIdTokenHint(state.idToken)
                        .setPostLogoutRedirectUri(getCallbackUri(Action.SIGN_OUT))
                        .build()
                    // One PendingIntent serves as both completion and cancel intent, so either
                    // outcome returns to OpenIdResponseHandlerActivity.
                    val pendingIntent = PendingIntent.getActivity(
                        ApplicationPS.getInstance(),
                        Action.SIGN_OUT.requestCode,
                        Intent(ApplicationPS.getInstance(), OpenIdResponseHandlerActivity::class.java),
                        PendingIntent.FLAG_MUTABLE
                    )
                    authService.performEndSessionRequest(request, pendingIntent, pendingIntent)
                } ?: finalizeSignout(false, getLocalizableString(R.string.auth_signout_config_error))
            }
        } ?: finalizeSignout(true)
    }

    /**
     * Uses the configuration saved in the AuthState when present. Otherwise it fetches the
     * discovery document from config.discoveryUri, replaces the AuthState with one built from it,
     * which drops earlier tokens, and calls itself again, now taking the saved branch. Discovery
     * failure completes with EXTERNAL_ERROR and the exception.
     */
    private fun setupAuthorization(completion: (AuthorizationServiceConfiguration?, AuthorizationError?) -> Unit) {
        authState?.authorizationServiceConfiguration?.let {
            completion(it, null)
        } ?: AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(config.discoveryUri)) { service, error ->
            service?.let {
                updateAuthState(it)
                // The recursion ends here because updateAuthState has just stored a configuration
                // in authState.
                setupAuthorization(completion)
            } ?: completion(
                null,
                AuthorizationError(
                    ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR,
                    error,
                    null
                )
            )
        }
    }

    /**
     * Needs an AuthState with a configuration and a last authorization response. A recorded
     * authorization exception fails the flow; otherwise the code is exchanged for tokens, LOGIN
     * finishes login, and SSO or SSO_TOKEN opens the stored URL with the new access token. With no
     * response, a stored exception is reported, else USER_ACTION.
     */
    private fun continueAuthorizationFromCallback(action: Action) {
        authState?.let { state ->
            state.authorizationServiceConfiguration?.let {
                state.lastAuthorizationResponse?.let { response ->
                    state.authorizationException?.let {
                        authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, exception = it)
                    } ?: authService.performTokenRequest(response.createTokenExchangeRequest()) { response, error ->
                        updateAuthState(response, error)
                        error?.let { authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, exception = it) }
                            ?: run {
                                when (action) {
                                    Action.LOGIN -> finalizeLogin()
                                    Action.SSO, Action.SSO_TOKEN -> {
                                        authUrlConfiguration?.let {
                                            it.accessToken = state.accessToken
                                            openUrlEvent(it)
                                        } ?: authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_mode_callback_sso_error))
                                        // Cleared whether or not a URL was stored, so a later
                                        // callback cannot reuse it.
                                        authUrlConfiguration = null
                                    }
                                    else -> authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_mode_callback_error))
                                }
                            }
                    }
                } ?: state.authorizationException?.let {
                    authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, exception = it)
                } ?: authError(ExternalIdentityAuthenticatorLoginError.USER_ACTION)
            } ?: authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_service_config_not_found))
        } ?: authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_process_not_completed))
    }

    /**
     * Needs an authorized state with a non-empty access token, then posts that token and the app's
     * client ID. A successful response with a body goes to onLogin; an error response reports
     * UNABLE_TO_MATCH_EXTERNAL_IDENTITY_TO_GOLFER_SIGNOUT with the parsed server message; a
     * network failure reports INTERNAL_LOGIN_ERROR.
     */
    private fun finalizeLogin() {
        authState?.let {
            if (it.isAuthorized && !it.accessToken.isNullOrEmpty()) {
                openIdService.getGolfer(
                    ExternalLoginGolferRequest(
                        it.accessToken,
                        Common.getClientID(ApplicationPS.getInstance())
                    )
                ).enqueue(object : Callback<ExternalLoginGolferResponse> {
                    override fun onResponse(call: Call<ExternalLoginGolferResponse>, response: Response<ExternalLoginGolferResponse>) {
                        if (response.isSuccessful && response.body() != null) {
                            loginListener?.onLogin(response.body()!!)
                            loginListener = null
                        } else {
                            authError(
                                ExternalIdentityAuthenticatorLoginError.UNABLE_TO_MATCH_EXTERNAL_IDENTITY_TO_GOLFER_SIGNOUT,
                                message = ApiUtil.getErrorFromBaseApiResponse(ApplicationPS.sharedInstance, response.errorBody()?.string())
                            )
                        }
                    }

                    override fun onFailure(call: Call<ExternalLoginGolferResponse>, t: Throwable) {
                        authError(ExternalIdentityAuthenticatorLoginError.INTERNAL_LOGIN_ERROR, message = getLocalizableString(R.string.api_default_error_message))
                    }
                })
            } else authError(ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, message = getLocalizableString(R.string.auth_user_unauthorized))
        } ?: authError(ExternalIdentityAuthenticatorLoginError.INTERNAL_LOGIN_ERROR, message = getLocalizableString(R.string.auth_login_process_error))
    }

    /**
     * forceLogout turns a failed sign-out into success: success false with forceLogout true gives
     * result true, which clears authState and its saved copy.
     */
    private fun finalizeSignout(success: Boolean, message: String? = null) {
        val result = success || config.forceLogout
        if (result) {
            authState = null
            removeFromPreferences(PREFERENCES_KEY)
        }
        signoutListener?.onSignout(result, message)
        signoutListener = null
    }

    /**
     * SSO URLs open in a Custom Tab built by the authorization service; other types launch through
     * UrlConfiguration on the current activity.
     */
    private fun openUrlEvent(urlConfig: UrlConfiguration) {
        if (urlConfig.type == UrlType.SSO) {
            val customTabsIntent = authService.createCustomTabsIntentBuilder().build()
            customTabsIntent.launchUrl(ApplicationPS.getInstance().currentActivity, urlConfig.getUri())
        } else {
            urlConfig.launch(ApplicationPS.getInstance().currentActivity)
        }
    }

    /**
     * An exception message takes precedence over the message argument. The login listener gets the
     * error, with a null category turned into EXTERNAL_ERROR, and is cleared; failing that, a
     * waiting sign-out is finalized as failed; with neither, an error prompt is shown.
     */
    private fun authError(error: ExternalIdentityAuthenticatorLoginError?, exception: AuthorizationException? = null, message: String? = null) {
        val errorMessage = exception?.message ?: message
        loginListener?.let {
            it.onLoginError(error ?: ExternalIdentityAuthenticatorLoginError.EXTERNAL_ERROR, errorMessage)
            loginListener = null
        } ?: signoutListener?.let {
            finalizeSignout(false, message)
        } ?: PromptUtil.showErrorPrompt(ApplicationPS.getInstance().currentActivity, errorMessage ?: getLocalizableString(R.string.default_error_message), getLocalizableString(R.string.prompt_back_button), null)
    }

    /**
     * Checks in order for an authorization exception, an authorization response, then an
     * end-session response. An exception or a parse failure completes with an error text; an
     * authorization response gives the action from its redirect host and any redirect query value;
     * an end-session response gives SIGN_OUT; anything else gives an unknown-response text.
     */
    private fun handleResponseFromIntent(intent: Intent, completion: (Action?, String?, String?) -> Unit) {
        var response: AuthorizationResponse? = null
        var exception: AuthorizationException? = null
        var logoutResponse: EndSessionResponse? = null
        try {
            exception = AuthorizationException.fromIntent(intent)
            if (exception != null) {
                // Records the exception in the AuthState, creating one if none exists, and
                // persists it.
                updateAuthState(response, exception)
                completion(null, null, exception.message ?: getLocalizableString(R.string.auth_user_unauthorized))
            } else {
                response = AuthorizationResponse.fromIntent(intent)
                if (response != null) {
                    updateAuthState(response, null)
                    completion(response.request.getActionFromAuthRequest(), response.request.redirectUri.getQueryParameter("redirect"), null)
                } else {
                    logoutResponse = EndSessionResponse.fromIntent(intent)
                    if (logoutResponse != null) completion(Action.SIGN_OUT, null, null)
                    else completion(null, null, getLocalizableString(R.string.auth_unknown_response))
                }
            }
        } catch (e: Exception) {
            completion(null, null, getLocalizableString(R.string.auth_invalid_response))
        }
    }

    /**
     * Merges an authorization result into the current AuthState, or creates one from it, then
     * persists the state.
     */
    private fun updateAuthState(response: AuthorizationResponse?, exception: AuthorizationException?) {
        authState?.update(response, exception) ?: run {
            authState = AuthState(response, exception)
        }
        authState?.let {
            storeStringIntoPreferences(PREFERENCES_KEY, it.jsonSerializeString())
        }
    }

    /**
     * Applies a token response only when an AuthState already exists; otherwise nothing is stored.
     */
    private fun updateAuthState(response: TokenResponse?, exception: AuthorizationException?) {
        authState?.let {
            it.update(response, exception)
            storeStringIntoPreferences(PREFERENCES_KEY, it.jsonSerializeString())
        }
    }

    private fun updateAuthState(config: AuthorizationServiceConfiguration) {
        authState = AuthState(config)
        authState?.let { storeStringIntoPreferences(PREFERENCES_KEY, it.jsonSerializeString()) }
    }

    /**
     * Builds an authorization-code request whose redirect URI encodes the action, so the callback
     * can tell login from SSO.
     */
    private fun buildAuthRequest(config: AuthorizationServiceConfiguration, action: Action, redirectUri: String? = null): AuthorizationRequest {
        val build = AuthorizationRequest.Builder(
            config,
            this.config.clientId,
            ResponseTypeValues.CODE,
            getCallbackUri(action, redirectUri)
        )
        // Scopes are joined with single spaces: a list of openid and profile becomes "openid
        // profile".
        build.setScope(this.config.scopes.joinToString(" "))
        return build.build()
    }

    /**
     * Uses the app's OpenID scheme with the action's host as authority, as in <scheme>://sso,
     * adding ?redirect=value only when redirectUrl passes isStringValid.
     */
    private fun getCallbackUri(action: Action, redirectUrl: String? = null): Uri {
        val uriBuilder = Uri.Builder()
            .scheme(getLocalizableString(R.string.open_id_connect_scheme))
            .authority(action.uriHost)
        if(redirectUrl.isStringValid()) uriBuilder.appendQueryParameter("redirect", redirectUrl)
        return uriBuilder.build()
    }

    private fun AuthorizationRequest.getActionFromAuthRequest(): Action = redirectUri.host?.let { Action.getActionFromHost(it) } ?: Action.UNKNOWN

    /**
     * Only SSO_TOKEN URLs get their own action; every other type is treated as SSO.
     */
    private fun getActionFromUrlConfig(urlConfig: UrlConfiguration): Action = if (urlConfig.type == UrlType.SSO_TOKEN) Action.SSO_TOKEN else Action.SSO

    /**
     * Each action pairs a callback URI host with the request code used for its PendingIntent or
     * activity result; UNKNOWN has an empty host and code 0.
     */
    enum class Action(val uriHost: String, val requestCode: Int) {
        LOGIN("login", 201),
        SSO("sso", 202),
        SIGN_OUT("sign_out", 203),
        SSO_TOKEN("sso_token", 204),
        UNKNOWN("", 0);
        companion object {
            /**
             * The host sso gives SSO; SIGN_OUT's host and any unmatched host give UNKNOWN, as
             * sign-out results are recognized through EndSessionResponse instead.
             */
            fun getActionFromHost(host: String): Action {
                return when (host) {
                    LOGIN.uriHost -> LOGIN
                    SSO.uriHost -> SSO
                    SSO_TOKEN.uriHost -> SSO_TOKEN
                    else -> UNKNOWN
                }
            }
        }
    }

    private companion object {
        private const val PREFERENCES_KEY: String = "auth_state_preferences"
    }
}
