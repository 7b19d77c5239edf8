/*
 * Declares two suspending calls for interest groups: one fetches the list, the other sends an
 * update request and returns its update response, each wrapped in a response.
 */
package com.tordeno.com.shared.services.interestgroups

import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.entities.interestgroups.InterestGroup
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateRequest
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateResponse

interface InterestGroupsServiceInterface {
    suspend fun fetchGroups() : Response<List<InterestGroup>>
    suspend fun updateGroups(request: InterestGroupsUpdateRequest) : Response<InterestGroupsUpdateResponse>
}
