/*
 * Contract for requesting an MFA code and then logging in with it; only the login step reports
 * back, through an optional callback.
 */
package com.tordeno.com.shared.repositories.auth

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.mfa.MFAOption
import com.tordeno.com.shared.entities.user.User

interface MFARepositoryInterface {
    fun requestCode(userId: Int, option: MFAOption)
    fun submitCode(email: String, password: String, clientId: Int, mfaType: String, mfaCode: String, completion: ((status: ApiStatus, user: User?) -> Unit)?)
}
