/*
 * Holds messaging credentials and settings, with derived checks for complete credentials and
 * worker role.
 */
package com.tordeno.android.golfer.threadedmessaging.models

import com.tordeno.android.golfer.threadedmessaging.enums.ThreadedMessagingUserType
import com.tordeno.android.util.StringUtil

data class ThreadedMessagingUser(
    val userId: String?,
    val accessToken: String?,
    val errorMessage: String?,
    val applicationId: String?,
    val chatSettings: ChatSettings? = null,
    val userType: ThreadedMessagingUserType? = null
) {
    /**
     * True only when userId, accessToken and applicationId all pass StringUtil.isStringValid.
     */
    val isValid: Boolean
        get() = StringUtil.isStringValid(userId) &&
                StringUtil.isStringValid(accessToken) &&
                StringUtil.isStringValid(applicationId)

    /**
     * A null userType is treated as GOLFER, so it never counts as a worker.
     */
    val isWorker: Boolean
        get() = (userType ?: ThreadedMessagingUserType.GOLFER) == ThreadedMessagingUserType.WORKER
}
