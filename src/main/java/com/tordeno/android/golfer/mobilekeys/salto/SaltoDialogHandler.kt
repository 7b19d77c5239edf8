/*
 * Turns a mobile-key status into the contents of a dialog: a top title, a message, up to two
 * buttons with their actions, an animation name and whether that animation loops. statusUpdated
 * first picks the title, buttons and animation for the status. It then takes the message from the
 * caller when one is given, and otherwise falls back to getMessage's text for that status. The
 * handler keeps no state, so each call depends only on its arguments.
 */
package com.tordeno.android.golfer.mobilekeys.salto

import android.content.Context
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogAction
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogAttributes
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogHandler
import com.tordeno.android.golfer.mobilekeys.MobileKeysStatus
import com.tordeno.android.util.getLocalizableString

class SaltoDialogHandler : MobileKeysDialogHandler {
    /**
     * Only the first entry of messages is ever used, and context is used only for the fallback
     * message from getMessage.
     */
    override fun statusUpdated(context: Context, status: MobileKeysStatus, messages: Array<String>?): MobileKeysDialogAttributes {

        // These defaults stay for any branch that doesn't set them: a null action leaves a button
        // with no action attached, and showSpinner false means the animation plays without
        // looping.
        var title = ""
        var primaryActionText: String? = null
        var primaryAction: MobileKeysDialogAction? = null
        var secondaryActionText: String? = null
        var secondaryAction: MobileKeysDialogAction? = null
        var animationFile = ""
        var showSpinner = false

        // Example: SEARCHING gives the mk_searching_title title, a cancel button carrying CANCEL,
        // and a looping lottie_searching animation.
        when (status) {
            MobileKeysStatus.INITIALIZING -> {
                title = getLocalizableString(R.string.mk_initializing)
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction = MobileKeysDialogAction.CANCEL
                animationFile = "lottie_communicating"
                showSpinner = true
            }

            // Having no key and a general error look the same, and only the message tells them
            // apart. The OK button carries no action because primaryAction stays null.
            MobileKeysStatus.NO_MOBILE_KEYS, MobileKeysStatus.ERROR -> {
                title = getLocalizableString(R.string.error)
                primaryActionText = getLocalizableString(R.string.ok)
                animationFile = "lottie_error"
            }

            // This is the only status with two actionable buttons: done dismisses through CANCEL,
            // and the unlock button starts UNLOCK.
            MobileKeysStatus.READY_TO_UNLOCK -> {
                title = getLocalizableString(R.string.mk_ready_to_unlock_title)
                primaryActionText = getLocalizableString(R.string.done)
                primaryAction = MobileKeysDialogAction.CANCEL
                secondaryActionText = getLocalizableString(R.string.mk_unlock)
                secondaryAction = MobileKeysDialogAction.UNLOCK
                animationFile = "lottie_searching"
            }

            MobileKeysStatus.SEARCHING -> {
                title = getLocalizableString(R.string.mk_searching_title)
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction = MobileKeysDialogAction.CANCEL
                animationFile = "lottie_searching"
                showSpinner = true
            }

            // While unlocking, the title reports that a lock was found, matching the device-found
            // callback that reports UNLOCKING.
            MobileKeysStatus.UNLOCKING -> {
                title = getLocalizableString(R.string.mk_lock_found_title)
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction = MobileKeysDialogAction.CANCEL
                animationFile = "lottie_communicating"
                showSpinner = true
            }

            // Success sets only the secondary button's title, so that button has no action and
            // there is no primary button.
            MobileKeysStatus.SUCCESS -> {
                title = getLocalizableString(R.string.mk_lock_opened_title)
                secondaryActionText = getLocalizableString(R.string.done)
                animationFile = "lottie_success"
            }

            // No title is set here, so the explanation comes only from the mk_error_bluetooth
            // message. The second button asks for PERMISSIONS rather than retrying.
            MobileKeysStatus.ERROR_BLUETOOTH -> {
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction =  MobileKeysDialogAction.CANCEL

                // Add the secondary action
                secondaryActionText = getLocalizableString(R.string.turn_on)
                secondaryAction = MobileKeysDialogAction.PERMISSIONS
                animationFile = "lottie_bluetooth"
            }

            // The retry button reuses UNLOCK, so pressing it starts the whole unlock flow again.
            MobileKeysStatus.ERROR_TIMEOUT -> {
                title = getLocalizableString(R.string.mk_timeout_title)
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction = MobileKeysDialogAction.CANCEL

                // Add the secondary action
                secondaryActionText = getLocalizableString(R.string.try_again)
                secondaryAction = MobileKeysDialogAction.UNLOCK
                animationFile = "lottie_searching"
            }

            MobileKeysStatus.DIAGNOSING -> {
                title = getLocalizableString(R.string.mk_diagnosing)
                primaryActionText = getLocalizableString(R.string.cancel)
                primaryAction = MobileKeysDialogAction.CANCEL
                animationFile = "lottie_communicating"
                showSpinner = true
            }

            else -> {
                // Any status not listed above, for example one added to the enum later, gets the
                // same look as ERROR.
                primaryActionText = getLocalizableString(R.string.ok)
                title = getLocalizableString(R.string.error)
                animationFile = "lottie_error"
            }
        }

        var message: String? = null
        // If a message was passed in, show it, otherwise show the status message
        if(messages != null && messages.isNotEmpty()) {
            message = messages.first()
        } else {
            message = this.getMessage(context, status)
        }

        // showSpinner becomes loopAnimation, so the in-progress statuses loop and the final ones
        // play once.
        return MobileKeysDialogAttributes(
            topTitle = title,
            message = message,
            actionButtonTitle = primaryActionText,
            actionButtonAction = primaryAction,
            secondaryButtonTitle = secondaryActionText,
            secondaryButtonAction = secondaryAction,
            animationName = animationFile,
            loopAnimation = showSpinner
        )
    }

    /**
     * Only six statuses have fallback text. INITIALIZING, READY_TO_UNLOCK, SUCCESS, DIAGNOSING and
     * any others get a null message.
     */
    private fun getMessage(context: Context, status: MobileKeysStatus): String? {
        return when (status) {
            MobileKeysStatus.SEARCHING -> {
                context.getString(R.string.mk_searching)
            }
            MobileKeysStatus.UNLOCKING -> {
                context.getString(R.string.mk_unlocking)
            }
            MobileKeysStatus.ERROR_BLUETOOTH -> {
                context.getString(R.string.mk_error_bluetooth)
            }
            MobileKeysStatus.ERROR_TIMEOUT -> {
                context.getString(R.string.mk_error_timeout)
            }
            MobileKeysStatus.NO_MOBILE_KEYS -> {
                context.getString(R.string.mk_no_mobile_keys)
            }
            MobileKeysStatus.ERROR -> {
                context.getString(R.string.mk_error)
            }
            else -> {
                null
            }
        }
    }
}
