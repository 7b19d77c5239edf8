/*
 * Turns a mobile-keys status into everything an unlock dialog shows: title, message, up to two
 * buttons with their actions, an animation asset name and whether that animation loops.
 * statusUpdated picks the title with one when over the status. It takes the message from the
 * caller's messages, or from getMessage when there are none. A second when sets the button and
 * animation values, and all eight values go into a MobileKeysDialogAttributes. Progress states and
 * READY_TO_UNLOCK loop their animation, while SUCCESS and the error states play it once.
 */
package com.tordeno.android.golfer.mobilekeys.avigilonalta

import android.content.Context
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogAction
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogAttributes
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogHandler
import com.tordeno.android.golfer.mobilekeys.MobileKeysStatus
import com.tordeno.android.util.getLocalizableString

class AvigilonAltaDialogHandler : MobileKeysDialogHandler {

    /**
     * A non-empty messages array overrides the status's default message; the status still decides
     * the title and buttons.
     */
    override fun statusUpdated(context: Context, status: MobileKeysStatus, messages: Array<String>?): MobileKeysDialogAttributes {
        // These are declared without values, so each branch of the button when must assign all six
        // before the return; if a branch leaves one out, the file fails to compile.
        val firstButtonText: String?
        val firstButtonAction: MobileKeysDialogAction?
        val secondButtonText: String?
        val secondButtonAction: MobileKeysDialogAction?
        var lottieAssetName: String
        val repeatAnimation: Boolean

        // SDK_NOT_STARTED and UNLOCK_RESPONSE have no case of their own and fall to the else
        // branch, which gives the generic error title.
        val title = when (status) {
            MobileKeysStatus.ERROR_TIMEOUT,
            MobileKeysStatus.ERROR_BLUETOOTH,
            MobileKeysStatus.ERROR_LOCATION,
            MobileKeysStatus.ERROR_PERMISSIONS,
            MobileKeysStatus.NO_MOBILE_KEYS,
            MobileKeysStatus.ERROR,
            MobileKeysStatus.TERMINATED -> getLocalizableString(R.string.error)
            MobileKeysStatus.ERROR_MANUAL_UNLOCK -> getLocalizableString(R.string.mk_aa_unable_manual_unlock_title)
            MobileKeysStatus.SUCCESS -> getLocalizableString(R.string.mk_lock_opened_title)
            MobileKeysStatus.DIAGNOSING -> getLocalizableString(R.string.mk_diagnosing)
            MobileKeysStatus.INITIALIZING -> getLocalizableString(R.string.mk_initializing)
            MobileKeysStatus.UNLOCKING -> getLocalizableString(R.string.mk_aa_unlocking)
            MobileKeysStatus.SEARCHING -> getLocalizableString(R.string.mk_searching_title)
            MobileKeysStatus.READY_TO_UNLOCK -> getLocalizableString(R.string.mk_wave_to_unlock_title)
            else -> getLocalizableString(R.string.error)
        }

        // isNullOrEmpty smart-casts messages to non-null, so joinToString is safe here; for
        // example ["A", "B"] becomes "A\n\nB". A null or empty array falls back to getMessage,
        // which may itself return null.
        val message = if (!messages.isNullOrEmpty()) {
            messages.joinToString("\n\n")
        } else {
            getMessage(status)
        }

        when (status) {

            // While the SDK is working, the only choice is Cancel, and the looping animation
            // signals ongoing activity.
            MobileKeysStatus.DIAGNOSING,
            MobileKeysStatus.INITIALIZING,
            MobileKeysStatus.UNLOCKING -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = null
                secondButtonAction = null
                lottieAssetName = "lottie_communicating"
                repeatAnimation = true
            }
            MobileKeysStatus.SEARCHING -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = null
                secondButtonAction = null
                lottieAssetName = "lottie_searching"
                repeatAnimation = true
            }
            // For READY_TO_UNLOCK and SUCCESS only the second button has text (Done), and neither
            // button carries an action.
            MobileKeysStatus.READY_TO_UNLOCK -> {
                firstButtonText = null
                firstButtonAction = null
                secondButtonText = getLocalizableString(R.string.done)
                secondButtonAction = null
                lottieAssetName = "lottie_wave_unlock"
                repeatAnimation = true
            }
            MobileKeysStatus.SUCCESS -> {
                firstButtonText = null
                firstButtonAction = null
                secondButtonText = getLocalizableString(R.string.done)
                secondButtonAction = null
                lottieAssetName = "lottie_success"
                repeatAnimation = false
            }

            // Try again sends MANUAL_UNLOCK, so the user can retry the manual unlock from this
            // dialog without closing it first.
            MobileKeysStatus.ERROR_MANUAL_UNLOCK -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = getLocalizableString(R.string.try_again)
                secondButtonAction = MobileKeysDialogAction.MANUAL_UNLOCK
                lottieAssetName = "lottie_error"
                repeatAnimation = false
            }
            // Each of the three setting errors pairs Cancel with a Turn on button whose action
            // names the setting to change, and shows a matching animation.
            MobileKeysStatus.ERROR_BLUETOOTH -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = getLocalizableString(R.string.turn_on)
                secondButtonAction = MobileKeysDialogAction.BLUETOOTH
                lottieAssetName = "lottie_bluetooth"
                repeatAnimation = false
            }
            MobileKeysStatus.ERROR_LOCATION -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = getLocalizableString(R.string.turn_on)
                secondButtonAction = MobileKeysDialogAction.LOCATION_SERVICE
                lottieAssetName = "lottie_location"
                repeatAnimation = false
            }
            MobileKeysStatus.ERROR_PERMISSIONS -> {
                firstButtonText = getLocalizableString(R.string.cancel)
                firstButtonAction = MobileKeysDialogAction.CANCEL
                secondButtonText = getLocalizableString(R.string.turn_on)
                secondButtonAction = MobileKeysDialogAction.PERMISSIONS
                lottieAssetName = "lottie_permissions"
                repeatAnimation = false
            }
            // These end states offer a single OK button with no action.
            MobileKeysStatus.NO_MOBILE_KEYS,
            MobileKeysStatus.ERROR,
            MobileKeysStatus.TERMINATED -> {
                firstButtonText = getLocalizableString(R.string.ok)
                firstButtonAction = null
                secondButtonText = null
                secondButtonAction = null
                lottieAssetName = "lottie_error"
                repeatAnimation = false
            }
            else -> {
                // This branch is reached by ERROR_TIMEOUT, SDK_NOT_STARTED and UNLOCK_RESPONSE,
                // which have no case above and get the same OK-only error layout.
                firstButtonText = getLocalizableString(R.string.ok)
                firstButtonAction = null
                secondButtonText = null
                secondButtonAction = null
                lottieAssetName = "lottie_error"
                repeatAnimation = false
            }
        }

        // Arguments are passed by position, so swapping two adjacent String? or action values
        // would still compile but show the wrong text or action.
        return MobileKeysDialogAttributes(title, message, firstButtonText, firstButtonAction, secondButtonText, secondButtonAction, lottieAssetName, repeatAnimation)
    }

    /**
     * Returns null for every status without a case here, including SUCCESS, READY_TO_UNLOCK,
     * ERROR_TIMEOUT and ERROR_MANUAL_UNLOCK; unless the caller passes messages, those dialogs have
     * no message.
     */
    private fun getMessage(status: MobileKeysStatus): String? {
        val message = when (status) {
            MobileKeysStatus.ERROR_BLUETOOTH -> getLocalizableString(R.string.mk_error_bluetooth)
            MobileKeysStatus.ERROR_LOCATION -> getLocalizableString(R.string.mk_error_location)
            // The permission message joins the short Bluetooth and location texts with a blank
            // line, the same separator used for the caller's messages.
            MobileKeysStatus.ERROR_PERMISSIONS ->
                "${getLocalizableString(R.string.mk_error_bluetooth_simple)}\n\n${getLocalizableString(R.string.mk_error_location_simple)}"
            MobileKeysStatus.NO_MOBILE_KEYS -> getLocalizableString(R.string.mk_no_mobile_keys)
            MobileKeysStatus.ERROR -> getLocalizableString(R.string.mk_error)
            MobileKeysStatus.TERMINATED -> getLocalizableString(R.string.mk_terminated)
            MobileKeysStatus.DIAGNOSING -> getLocalizableString(R.string.mk_ensure_network_process)
            else -> null
        }

        return message
    }

}
