/*
 * Names the two screens the MFA login flow can show.
 */
package com.tordeno.android.golfer.login.views

enum class LoginMFAViewMode {
    SELECTION,
    SEND_CODE
}
