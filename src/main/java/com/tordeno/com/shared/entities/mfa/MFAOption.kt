/*
 * Pairs an MFA channel type with its value for kotlinx serialization.
 */
package com.tordeno.com.shared.entities.mfa

import kotlinx.serialization.Serializable

@Serializable
data class MFAOption(
    val type: MFAType,
    val value: String
)
