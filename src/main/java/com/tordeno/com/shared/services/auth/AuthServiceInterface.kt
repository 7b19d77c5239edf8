/*
 * Declares a suspending login call that turns a login request into a response carrying a user.
 */
package com.tordeno.com.shared.services.auth

import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.entities.user.User
import com.tordeno.com.shared.requests_responses.auth.LoginRequest

interface AuthServiceInterface {
    suspend fun login(request: LoginRequest) : Response<User>
}
