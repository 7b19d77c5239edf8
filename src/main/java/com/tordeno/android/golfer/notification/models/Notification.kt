package com.tordeno.android.golfer.notification.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A notification sent to the member, as GET golfers/{memberId}/notifications lists it. launcher
 * is the action it opens; survey is set for survey notifications.
 */
data class Notification(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("header") val header: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("launcher") val launcher: String? = null,
    @SerializedName("createdAt") val createdAtTime: Date? = null,
    @SerializedName("survey") val survey: Survey? = null,
) {
    data class Survey(
        @SerializedName("surveyId") val surveyId: String? = null,
        @SerializedName("isCompleted") val isCompleted: String? = null,
    )
}
