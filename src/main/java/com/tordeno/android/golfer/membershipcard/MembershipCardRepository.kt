/*
 * Wraps each MembershipCardService API call in a cold flow that emits one SUCCESS resource and
 * runs on the IO dispatcher. Exceptions from the call are not caught here and reach the collector.
 */
package com.tordeno.android.golfer.membershipcard

import com.tordeno.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MembershipCardRepository(private val service: MembershipCardService) {

    fun getMembershipCards(): Flow<Resource<ArrayList<MembershipCard>>> = flow {
        emit(Resource.success(service.api.getMembershipCards(service.memberId)))
    }.flowOn(Dispatchers.IO)

    fun getGooglePassUri(config: String): Flow<Resource<String>> = flow {
        emit(Resource.success(service.api.getGooglePassUri(service.memberId, config).string()))
    }.flowOn(Dispatchers.IO)
}
