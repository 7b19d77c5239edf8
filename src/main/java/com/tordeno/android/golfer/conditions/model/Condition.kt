package com.tordeno.android.golfer.conditions.model

/**
 * One condition tile: an icon-font code, a label and its value; tileType "large" gives a note tile.
 */
data class Condition(
    @JvmField var iconCode: String?,
    @JvmField var name: String?,
    @JvmField var value: String?,
    @JvmField var tileType: String?
)
