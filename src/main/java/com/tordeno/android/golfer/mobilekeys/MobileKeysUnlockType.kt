package com.tordeno.android.golfer.mobilekeys

/**
 * Every constant must override parentType(). WAVE and TAP report BACKGROUND, so grouping by
 * parentType() merges them with BACKGROUND.
 */
enum class MobileKeysUnlockType {
    MANUAL {
        override fun parentType() = MANUAL
    },
    BACKGROUND {
        override fun parentType() = BACKGROUND
    },
    WAVE {
        override fun parentType() = BACKGROUND
    },
    TAP {
        override fun parentType() = BACKGROUND
    },
    UNKNOWN {
        override fun parentType() = UNKNOWN
    };

    /**
     * Returns the parent type. If the current type is a child type (WAVE, TAP) it will return the
     * parent type (BACKGROUND). If the current type does not have children, it will return itself.
     */
    abstract fun parentType(): MobileKeysUnlockType
}
