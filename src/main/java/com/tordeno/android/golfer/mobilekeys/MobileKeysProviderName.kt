/*
 * Provider choices; NONE disables mobile keys and HID is handled separately.
 */
package com.tordeno.android.golfer.mobilekeys

enum class MobileKeysProviderName {
    SALTO,
    AVIGILONALTA,
    HID,
    NONE
}
