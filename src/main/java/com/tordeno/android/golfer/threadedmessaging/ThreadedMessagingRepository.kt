package com.tordeno.android.golfer.threadedmessaging

import com.tordeno.android.golfer.threadedmessaging.models.InitiateChannelRequest
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.Resource
import com.tordeno.android.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call returns a cold flow that emits one Resource per collection.
 */
class ThreadedMessagingRepository(private val service: ThreadedMessagingService) {

    /**
     * Initiates a messaging channel between the running app and the user with the provided golferId.
     *
     * @param targetGolferId
     *      The golferId of the other user involved in the messaging channel
     * @param featureType
     *      The featureType under which this channel was created.
     */
    fun initiateChannel(targetGolferId: Int, featureType: String?): Flow<Resource<ThreadedMessagingChannel>> = flow {
        // Nothing here catches, so a thrown network or HTTP failure reaches the collector rather
        // than becoming an error Resource.
        val channel = service.initiateChannel(InitiateChannelRequest(targetGolferId, featureType))
        // The channel is kept alongside the error message; the !! relies on isStringValid being
        // false for null.
        if (StringUtil.isStringValid(channel.errorMessage)) {
            emit(Resource.error(channel.errorMessage!!, channel))
        } else {
            emit(Resource.success(channel))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * @param identifier
     *      The unique identifier of the channel you want to query.
     */
    fun getChannel(identifier: String): Flow<Resource<ThreadedMessagingChannel>> = flow {
        // Same single emission and error mapping as initiateChannel.
        val channel = service.getChannel(identifier)
        if (StringUtil.isStringValid(channel.errorMessage)) {
            emit(Resource.error(channel.errorMessage!!, channel))
        } else {
            emit(Resource.success(channel))
        }
    }.flowOn(Dispatchers.IO)
}
