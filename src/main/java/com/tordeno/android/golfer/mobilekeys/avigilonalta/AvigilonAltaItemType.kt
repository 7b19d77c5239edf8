package com.tordeno.android.golfer.mobilekeys.avigilonalta

/**
 * Types of items that can be manually unlocked, with the value used in the string config.
 */
enum class AvigilonAltaItemType(val value: String) {
    /**
     * Values must exactly match, case included, the first "~" field of the config.
     */
    READER("reader"),
    READER_BYPASS("readerBypass"),
    ENTRY("entry"),
    ENTRY_BYPASS("entryBypass"),
    UNKNOWN("unknown")
}
