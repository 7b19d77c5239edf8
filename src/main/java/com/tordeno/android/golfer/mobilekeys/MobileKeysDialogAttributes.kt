/*
 * Mutable holder for the mobile keys dialog's title, message, two buttons with their titles and
 * actions, and an animation that does not loop by default.
 */
package com.tordeno.android.golfer.mobilekeys

data class MobileKeysDialogAttributes(
    var topTitle: String? = null,
    var message: String? = null,
    var secondaryButtonTitle: String? = null,
    var secondaryButtonAction: MobileKeysDialogAction? = null,
    var actionButtonTitle: String? = null,
    var actionButtonAction: MobileKeysDialogAction? = null,
    var animationName: String = "lottie_searching",
    var loopAnimation: Boolean = false
)
