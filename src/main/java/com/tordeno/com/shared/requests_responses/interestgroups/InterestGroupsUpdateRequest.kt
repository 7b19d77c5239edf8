/*
 * Bundles a list of interest groups, typed by their interface, with a version string.
 */
package com.tordeno.com.shared.requests_responses.interestgroups

import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface

data class InterestGroupsUpdateRequest(
    val updatedGroups: List<InterestGroupInterface>,
    val version: String
)
