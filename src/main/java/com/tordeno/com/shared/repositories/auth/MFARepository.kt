/*
 * Drives multi-factor sign-in over two services: one call asks the MFA service to send a code for
 * a chosen option, the other logs in with credentials plus the entered code. Each call launches
 * its own coroutine and returns at once, so the login outcome reaches callers only through the
 * optional callback.
 */
package com.tordeno.com.shared.repositories.auth

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.mfa.MFAOption
import com.tordeno.com.shared.entities.user.User
import com.tordeno.com.shared.requests_responses.auth.LoginRequest
import com.tordeno.com.shared.requests_responses.auth.MFAGetCodeRequest
import com.tordeno.com.shared.services.auth.AuthService
import com.tordeno.com.shared.services.auth.MFAService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MFARepository(
    private val service: MFAService = MFAService(),
    private val authService: AuthService = AuthService()
) : MFARepositoryInterface {
    override fun requestCode(userId: Int, option: MFAOption) {
        CoroutineScope(Dispatchers.IO).launch {
            // The request's result is discarded, so nothing reports success or failure back to the
            // caller.
            service.getMFACode(MFAGetCodeRequest(userId, option.type))
        }
    }

    override fun submitCode(
        email: String,
        password: String,
        clientId: Int,
        mfaType: String,
        mfaCode: String,
        completion: ((status: ApiStatus, user: User?) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val response = authService.login(
                LoginRequest(
                    email,
                    password,
                    clientId,
                    mfaType,
                    mfaCode
                )
            )
            // Invoked on the Main dispatcher; user is whatever the response data holds and may be
            // null.
            completion?.invoke(response.responseStatus, response.data)
        }
    }
}
