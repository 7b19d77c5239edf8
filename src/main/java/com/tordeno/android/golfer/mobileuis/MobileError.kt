/*
 * Holds the texts and action string of an error alert and shows them in a dialog, using localized
 * default strings wherever a title, message or confirm label fails the validity check. The display
 * properties are getters, so defaults are resolved each time showAlertDialog runs. The confirm
 * callback turns the stored action string into an ExecutableAction and launches it, doing nothing
 * if that fails. The dismiss title is passed through unchanged.
 */
package com.tordeno.android.golfer.mobileuis

import android.content.Context
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString

data class MobileError(
        private val title: String?,
        private val message: String?,
        private val confirmButtonTitle: String?,
        private val confirmButtonAction: String?,
        private val dismissButtonTitle: String?) {

    /**
     * Displays an alert dialog with the given title and message (or localized
     * defaults) and a confirm button that launches the configured action.
     */
    fun showAlertDialog(context: Context) {
        PromptUtil.showAlertDialog(context, displayTitle, displayMessage, displayConfirmButtonTitle, {
            // Because confirmAction is a getter, a new ExecutableAction is built on each tap; if
            // building it threw, the safe call skips the launch.
            confirmAction?.launchAction(context, null, false)
        }, dismissButtonTitle, null)
    }

    private val displayTitle: String
        get() {
            val fallback = getLocalizableString(R.string.mobile_error_default_title)
            // If the check passes, title is returned; the elvis still falls back to the default
            // should title be null.
            return if (StringUtil.isStringValid(title)) title ?: fallback else fallback
        }

    private val displayMessage: String
        get() {
            val fallback = getLocalizableString(R.string.mobile_error_default_message)
            return if (StringUtil.isStringValid(message)) message ?: fallback else fallback
        }

    private val displayConfirmButtonTitle: String
        get() {
            val fallback = getLocalizableString(R.string.mobile_error_default_confirm_button_title)
            return if (StringUtil.isStringValid(confirmButtonTitle)) confirmButtonTitle ?: fallback else fallback
        }

    private val confirmAction: ExecutableAction?
        get() {
            // Any exception from the constructor is caught and turned into null, so an unusable
            // action string makes the confirm tap do nothing instead of crashing.
            return try {
                ExecutableAction(confirmButtonAction, true)
            } catch (e: Exception) {
                null
            }
        }
}
