package com.tordeno.android.golfer.threadedmessaging

import android.content.Context
import com.tordeno.android.golfer.threadedmessaging.models.InitiateChannelRequest
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingUser
import com.tordeno.android.util.Common
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Suspend endpoints throw on failed responses instead of returning a body; getUser instead returns
 * a Call the caller must execute or enqueue.
 */
interface ThreadedMessagingService {
    companion object {
        /**
         * Built on the first getInstance call and reused afterwards; later Context arguments are
         * ignored.
         */
        private var service: ThreadedMessagingService? = null

        fun getInstance(context: Context): ThreadedMessagingService {
            if (service == null) {
                service = Common.getRetrofit(context, true).create(
                    ThreadedMessagingService::class.java
                )
            }

            // Reached only if create returned null.
            if (service == null) {
                throw IllegalStateException("ThreadedMessagingService could not be instantiated")
            }

            // A mutable companion property cannot be smart-cast after the null check, hence the
            // cast.
            return service as ThreadedMessagingService
        }
    }

    /**
     * Gets the messaging user.
     *
     * @param featureType
     *      The featureType under which this user was created.
     */
    @GET("golfers/messaging/user")
    fun getUser(@Query("featureType") featureType: String? = null): Call<ThreadedMessagingUser>

    /**
     * Initiates a messaging channel between the running app and the user with the provided golferId.
     */
    @POST("golfers/messaging/initiateChannel")
    suspend fun initiateChannel(@Body request: InitiateChannelRequest): ThreadedMessagingChannel

    /**
     * @param identifier
     *      The unique identifier of the channel you want to query.
     */
    @GET("golfers/messaging/channel/{identifier}")
    suspend fun getChannel(@Path("identifier") identifier: String): ThreadedMessagingChannel
}
