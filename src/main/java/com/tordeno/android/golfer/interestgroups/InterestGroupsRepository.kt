/*
 * Retrofit-backed implementation of InterestGroupsRepositoryInterface that loads and saves groups
 * for the client and member ids read from Common. Both methods enqueue asynchronously and map
 * every outcome onto the optional completion. Success passes the body's data; any error passes an
 * error ApiStatus with a localized message and either an empty list or false.
 */
package com.tordeno.android.golfer.interestgroups

import android.content.Context
import com.tordeno.android.golfer.R
import com.tordeno.android.util.Common
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.entities.interestgroups.InterestGroup
import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface
import com.tordeno.com.shared.repositories.interestgroups.InterestGroupsRepositoryInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository implementation for interest groups.
 */
class InterestGroupsRepository(private val context: Context) : InterestGroupsRepositoryInterface {

    /**
     * Built once from the shared Retrofit instance when the repository is constructed.
     */
    private var service: InterestGroupService = Common.getRetrofit(context).create(InterestGroupService::class.java)

    /**
     * Fetch interest groups from the server. Valid groups will be returned from the completion on success, an empty list on error.
     */
    override fun fetchInterestGroups(completion: ((ApiStatus, List<InterestGroupInterface>) -> Unit)?) {
        service.getInterestGroups(Common.getClientID(context), Common.getMemberID(context), Common.getVersionName()).enqueue(object : Callback<List<InterestGroup>> {
            override fun onResponse(call: Call<List<InterestGroup>>, response: Response<List<InterestGroup>>) {
                // A 2xx reply with no body counts as an error, so the !! below cannot throw.
                if (response.isSuccessful && response.body() != null) {
                    completion?.invoke(ApiStatus.success(), response.body()!!)
                } else {
                    completion?.invoke(ApiStatus.error(getLocalizableString(R.string.interest_group_load_error)), emptyList())
                }
            }

            override fun onFailure(call: Call<List<InterestGroup>>, t: Throwable) {
                // Network or parsing failures give the same error status and empty list as a bad
                // HTTP status, so callers see one failure shape.
                completion?.invoke(ApiStatus.error(getLocalizableString(R.string.interest_group_load_error)), emptyList())
            }
        })
    }

    /**
     * Update interest groups on the server. The boolean passed to the completion is the
     * response's featureAffected flag on success, false otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateInterestGroups(groups: List<InterestGroupInterface>, version: String, completion: ((ApiStatus, Boolean) -> Unit)?) {
        // The interface-typed list is cast to match the service's body type; because of type
        // erasure the elements are not checked at this cast.
        service.saveGroups(Common.getClientID(context), Common.getMemberID(context), groups as List<InterestGroup>).enqueue(object : Callback<InterestGroupResponse> {
            override fun onResponse(call: Call<InterestGroupResponse>, response: Response<InterestGroupResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // featureAffected comes straight from the server response; every failure path
                    // reports false.
                    completion?.invoke(ApiStatus.success(), response.body()!!.featureAffected)
                } else {
                    completion?.invoke(ApiStatus.error(getLocalizableString(R.string.interest_group_save_error)), false)
                }
            }

            override fun onFailure(call: Call<InterestGroupResponse>, t: Throwable) {
                completion?.invoke(ApiStatus.error(getLocalizableString(R.string.interest_group_save_error)), false)
            }
        })
    }

}
