/*
 * Serializable reply with one flag telling whether app settings were affected.
 */
package com.tordeno.com.shared.requests_responses.interestgroups

import kotlinx.serialization.Serializable

@Serializable
data class InterestGroupsUpdateResponse(
    val appSettingsAffected: Boolean
)
