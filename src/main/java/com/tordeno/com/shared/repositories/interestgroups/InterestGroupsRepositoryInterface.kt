/*
 * Contract for loading interest groups and saving a selection with a version string; both results
 * arrive through optional callbacks, the update reporting whether app settings were affected.
 */
package com.tordeno.com.shared.repositories.interestgroups

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface

interface InterestGroupsRepositoryInterface {
    fun fetchInterestGroups(completion: ((status: ApiStatus, interestGroups: List<InterestGroupInterface>) -> Unit)?)
    fun updateInterestGroups(groups: List<InterestGroupInterface>, version: String, completion: ((status: ApiStatus, appSettingsAffected: Boolean) -> Unit)?)
}
