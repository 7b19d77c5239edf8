package com.tordeno.com.shared.repositories.interestgroups

import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateRequest
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateResponse
import com.tordeno.com.shared.services.interestgroups.InterestGroupsService
import com.tordeno.com.shared.services.interestgroups.InterestGroupsServiceInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterestGroupsRepository(
    private val service: InterestGroupsServiceInterface = InterestGroupsService()
) : InterestGroupsRepositoryInterface {
    /**
     * Fetch the available Interest Groups.
     *
     * @param completion Callback with status and list of Groups.
     */
    override fun fetchInterestGroups(
        completion: ((
            status: ApiStatus, interestGroups: List<InterestGroupInterface>
        ) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val response = InterestGroupsService().fetchGroups()
            // Completion is invoked on the Main dispatcher with the response status and the data
            // cast to the list type, or an empty list when the response carries no data.
            completion?.invoke(response.responseStatus, response.data as List<InterestGroupInterface>? ?: emptyList())
        }
    }

    /**
     * Update selected Interest Groups.
     *
     * @param groups Groups to update.
     * @param version Version sent with the update request.
     * @param completion Callback with status and flag indicating if app settings were affected; true when the response carries no data.
     */
    override fun updateInterestGroups(
        groups: List<InterestGroupInterface>,
        version: String,
        completion: ((status: ApiStatus, appSettingsAffected: Boolean) -> Unit)?
    ) {
        // Launched on the Main dispatcher, so completion runs there; the method returns before the
        // request finishes.
        CoroutineScope(Dispatchers.Main).launch {
            val response = service.updateGroups(InterestGroupsUpdateRequest(groups, version))
            // When the response carries no update data, appSettingsAffected defaults to true. For
            // example, data null reports true, and only an explicit false reports false.
            completion?.invoke(response.responseStatus, (response.data as InterestGroupsUpdateResponse?)?.appSettingsAffected ?: true)
        }
    }
}
