/*
 * Applies a slide-up animation on open and a slide-down animation on close to an Activity, keeping
 * the other screen still with no_change_anim.
 */
package com.tordeno.android.util

import android.app.Activity
import android.os.Build

import com.tordeno.android.golfer.R

object ActivityTransitionUtil {
    fun setTransition(activity: Activity, enter: Boolean = true, exit: Boolean = true) {
        // From API 34 each direction is registered separately, so both may be set at once; older
        // versions call overridePendingTransition, which acts on the transition just started or
        // finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (enter) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_up_anim,
                    R.anim.no_change_anim
                )
            }
            if (exit) {
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.no_change_anim,
                    R.anim.slide_down_anim
                )
            }
        } else {
            if (enter) {
                activity.overridePendingTransition(R.anim.slide_up_anim, R.anim.no_change_anim)
            } else if (exit) {
                activity.overridePendingTransition(R.anim.no_change_anim, R.anim.slide_down_anim)
            }
        }
    }
}
