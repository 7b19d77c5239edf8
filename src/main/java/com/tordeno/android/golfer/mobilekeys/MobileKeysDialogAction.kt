package com.tordeno.android.golfer.mobilekeys

/**
 * Configurable actions supported by the mobile keys dialog
 */
enum class MobileKeysDialogAction {
    /**
     * Each dialog button selects one of these; a null action closes the dialog.
     */
    CANCEL,
    UNLOCK,
    MANUAL_UNLOCK,
    PERMISSIONS,
    BLUETOOTH,
    LOCATION,
    LOCATION_SERVICE
}
