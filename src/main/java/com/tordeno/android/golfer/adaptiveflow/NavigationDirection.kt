/*
 * Two navigation directions, each carrying a lowercase string value.
 */
package com.tordeno.android.golfer.adaptiveflow

enum class NavigationDirection (val value: String) {
    FORWARD("forward"),
    BACKWARD("backward")
}
