/*
 * Holds the server's answer on whether a newer app or newer settings exist.
 */
package com.tordeno.android.golfer.versionupdate

data class VersionUpdateResponse(
    val isNewAppUpdateAvailable: Boolean,
    val isNewAppSettingsAvailable: Boolean,
    val appUrl: String?
)
