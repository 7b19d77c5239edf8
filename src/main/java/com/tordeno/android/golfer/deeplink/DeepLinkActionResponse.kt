/*
 * Body of the deep-link action response from the server.
 */
package com.tordeno.android.golfer.deeplink

import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.com.shared.utils.StringUtils

data class DeepLinkActionResponse(
    val action: String?
) {
    /**
     * Gives an ExecutableAction flagged true only for a valid action string, and null for an
     * invalid one or when building it throws.
     */
    fun getExecutableAction(): ExecutableAction? {
        return try {
            if (StringUtils.isStringValid(action)) {
                ExecutableAction(action, true)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
