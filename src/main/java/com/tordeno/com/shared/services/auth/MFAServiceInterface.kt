/*
 * Declares a suspending call that requests an MFA code, answered as a string response.
 */
package com.tordeno.com.shared.services.auth

import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.requests_responses.auth.MFAGetCodeRequest

interface MFAServiceInterface {
    suspend fun getMFACode(request: MFAGetCodeRequest) : Response<String>
}
