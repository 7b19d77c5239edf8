package com.tordeno.android.golfer.mobilekeys.avigilonalta

import com.tordeno.android.util.isStringValid

/**
 * Parsed from "type~itemId~timeout~delay". For example, "reader~12" gives READER, id 12, a 10000
 * ms timeout and a 30000 ms delay.
 */
data class AvigilonAltaManualUnlockInfo(
    val type: AvigilonAltaItemType,
    val itemId: Int,
    /**
     * timeout in ms
     */
    val timeout: Int,
    /**
     * Delay of the unlock in ms, if using delayToSeconds() unnecessary decimal cases are lost
     */
    val unlockDelay: Int
) {
    /**
     * Checks if [AvigilonAltaManualUnlockInfo]'s properties have valid values
     *
     * example usage:
     * ```
     * val avigilonAltaManualUnlockInfo = AvigilonAltaManualUnlockInfo.fromStringConfig(authorizationStringConfig)
     * if(!avigilonAltaManualUnlockInfo.isValid) {
     *   //Handle invalid avigilonAltaManualUnlockInfo case
     * }
     * ```
     */
    val isValid: Boolean
        get() = (type != AvigilonAltaItemType.UNKNOWN
                && itemId > 0
                && timeout > 0
                && unlockDelay >= 0)

    /**
     * Delay of the unlock in seconds, unnecessary decimal cases are lost
     */
    fun delayToSeconds(): Int {
        // Integer division truncates: 2500 ms gives 2, and 999 ms gives 0.
        return unlockDelay / 1000
    }

    companion object {
        /**
         * Converts a string with format into an AvigilonAltaManualUnlockInfo [AvigilonAltaManualUnlockInfo]
         *
         * example usage:
         * ```
         * val avigilonAltaManualUnlockInfo = AvigilonAltaManualUnlockInfo.fromStringConfig(authorizationStringConfig)
         * ```
         */
        fun fromStringConfig(config: String?): AvigilonAltaManualUnlockInfo {
            var parsedItemType = AvigilonAltaItemType.UNKNOWN
            // Starts at 0, so a config with fewer than two fields yields itemId 0, which isValid
            // rejects.
            var parsedITemId: Int? = 0
            var parsedTimeout: Int? = null
            var parsedUnlockDelay: Int? = null

            if (config.isStringValid()) {
                val parsedItemData = config!!.split("~")

                // A lone field such as "reader" is ignored entirely, leaving the type as UNKNOWN.
                if (parsedItemData.size >= 2) {
                    parsedItemType = when (parsedItemData[0]) {
                        AvigilonAltaItemType.READER.value -> AvigilonAltaItemType.READER
                        AvigilonAltaItemType.READER_BYPASS.value -> AvigilonAltaItemType.READER_BYPASS
                        AvigilonAltaItemType.ENTRY.value -> AvigilonAltaItemType.ENTRY
                        AvigilonAltaItemType.ENTRY_BYPASS.value -> AvigilonAltaItemType.ENTRY_BYPASS
                        else -> AvigilonAltaItemType.UNKNOWN
                    }
                    // A non-numeric id becomes null and then 0, which fails isValid.
                    parsedITemId = parsedItemData[1].toIntOrNull()
                    // An unparsable timeout or delay also falls back to its default, not to 0. For
                    // example, "entry~5~abc" gets 10000 ms. A negative delay still parses and
                    // fails isValid.
                    parsedTimeout = if (parsedItemData.size >= 3) parsedItemData[2].toIntOrNull() else MANUAL_UNLOCK_DEFAULT_TIMEOUT
                    parsedUnlockDelay = if (parsedItemData.size >= 4) parsedItemData[3].toIntOrNull() else MANUAL_UNLOCK_DEFAULT_DELAY
                }
            }

            return AvigilonAltaManualUnlockInfo(
                parsedItemType,
                parsedITemId ?: 0,
                parsedTimeout ?: MANUAL_UNLOCK_DEFAULT_TIMEOUT,
                parsedUnlockDelay ?: MANUAL_UNLOCK_DEFAULT_DELAY
            )
        }
    }


    /**
     * Returns the type's value without the bypass suffix: reader or entry, else "Unknown".
     */
    fun getItemType(): String {
        // Bypass variants collapse to their base value. The fallback "Unknown" is capitalised,
        // unlike AvigilonAltaItemType.UNKNOWN.value.
        return when (this.type) {
            AvigilonAltaItemType.READER,
            AvigilonAltaItemType.READER_BYPASS -> AvigilonAltaItemType.READER.value
            AvigilonAltaItemType.ENTRY,
            AvigilonAltaItemType.ENTRY_BYPASS -> AvigilonAltaItemType.ENTRY.value
            else -> "Unknown"
        }
    }
}
