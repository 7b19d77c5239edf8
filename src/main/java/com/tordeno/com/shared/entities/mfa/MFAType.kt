/*
 * Enumerates MFA channels; each serialized name equals its value string, so both forms stay
 * identical.
 */
package com.tordeno.com.shared.entities.mfa

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MFAType(val value: String) {
    @SerialName("mobile_email")
    EMAIL("mobile_email"),

    @SerialName("mobile_sms")
    SMS("mobile_sms")
}
