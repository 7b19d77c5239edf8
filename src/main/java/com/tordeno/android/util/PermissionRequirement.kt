/*
 * Maps permission names to the permission they require: aliases collapse onto PUSH or LOCATION,
 * and unmatched names become UNKNOWN.
 */
package com.tordeno.android.util

enum class PermissionRequirement(val permission: String) {
    PUSH("push") {
        override fun requirement() = PUSH
    },
    NOTIFICATIONS("notifications") {
        override fun requirement() = PUSH
    },
    PUSH_NOTIFICATIONS("pushnotifications") {
        override fun requirement() = PUSH
    },
    LOCATION("location") {
        override fun requirement() = LOCATION
    },
    LOCATION_SERVICES("locationservices") {
        override fun requirement() = LOCATION
    },
    UNKNOWN("unknown") {
        override fun requirement() = UNKNOWN
    };

    abstract fun requirement(): PermissionRequirement

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Location" finds no constant; first then throws
         * NoSuchElementException, which is caught and logged, returning UNKNOWN.
         */
        fun fromString(value: String) = try {
            values().first { it.permission == value }.requirement()
        } catch (ex: Exception) {
            ex.printStackTrace()
            UNKNOWN
        }

    }
}
