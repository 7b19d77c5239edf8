/*
 * Keeps an in-memory list of interest groups loaded through the repository, lets callers read or
 * toggle entries by index, and sends the current list back through the repository. Toggles change
 * the cached objects in place, so they must happen after a fetch and before updateInterestGroups
 * to be included in the update.
 */
package com.tordeno.com.shared.providers

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface
import com.tordeno.com.shared.repositories.interestgroups.InterestGroupsRepositoryInterface
import com.tordeno.com.shared.utils.ListUtils

class InterestGroupsProvider(
    private val repository: InterestGroupsRepositoryInterface
) {
    var interestGroups: List<InterestGroupInterface> = listOf()
        private set

    /**
     * Indexes rejected by ListUtils.isValidIndex yield null, and so does every index before the
     * first successful fetch.
     */
    fun getInterestGroup(index: Int): InterestGroupInterface? {
        if (!ListUtils.isValidIndex(index, interestGroups)) return null

        return interestGroups[index]
    }

    fun toggleInGroup(index: Int) {
        if (!ListUtils.isValidIndex(index, interestGroups)) return

        interestGroups[index].toggleInGroup()
    }

    fun fetchInterestGroups(
        completion: (ApiStatus, List<InterestGroupInterface>) -> Unit

    ) {
        // A failed status or a null list leaves the cache unchanged, so completion then receives
        // the previous list, which is empty before any success.
        repository.fetchInterestGroups { status, returnedInterestGroups ->
            if (status.isSuccessful && returnedInterestGroups != null) {
                interestGroups = returnedInterestGroups
            }
            completion(status, interestGroups)
        }
    }

    fun updateInterestGroups(
        version: String,
        completion: (ApiStatus, Boolean) -> Unit
    ) {
        if (interestGroups.isEmpty()) {
            completion(ApiStatus.error("No interest groups to update."), false)
            return
        }

        repository.updateInterestGroups(
            interestGroups,
            version
        ) { status, success ->
            completion(status, success)
        }
    }
}
