/*
 * Gives access to the membership card endpoints and to the member ID they are keyed by. The api
 * and memberId getters look their values up afresh on each read. getInstance creates the one
 * shared instance on its first call.
 */
package com.tordeno.android.golfer.membershipcard

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.util.Common
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class MembershipCardService private constructor() {

    interface MembershipCardApi {
        /**
         * Both paths put the member ID in the URL. The pass call returns the raw body, which the
         * repository reads as text.
         */
        @GET("golfers/{memberId}/membershipcards")
        suspend fun getMembershipCards(@Path("memberId") memberId: String): ArrayList<MembershipCard>

        @GET("golfers/{memberId}/membershipcards/googlepass")
        suspend fun getGooglePassUri(@Path("memberId") memberId: String, @Query("config") config: String): ResponseBody
    }

    /**
     * Built per call so it always signs with the current member's credentials.
     */
    val api: MembershipCardApi
        get() = Common.getRetrofit(ApplicationPS.getInstance()).create(MembershipCardApi::class.java)

    val memberId: String
        get() = Common.getMemberID(ApplicationPS.getInstance())

    companion object {
        private var instance: MembershipCardService? = null

        @JvmStatic
        fun getInstance(): MembershipCardService = instance ?: MembershipCardService().also { instance = it }
    }
}
