/*
 * Maps a FontType to a Compose FontFamily built from the brand typeface, using the default family
 * in inspection mode.
 */
package com.tordeno.android.uikit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontFamily

import com.tordeno.android.util.BrandAttribute
import com.tordeno.android.util.FontType

@Composable
fun getFontFamily(type: FontType): FontFamily {
    return if (LocalInspectionMode.current) {
        FontFamily.Default
    } else {
        val typeface = BrandAttribute.brandTypeface(type)
        FontFamily(typeface!!)
    }
}

/**
 * JvmName stops this extension clashing on the JVM with the top-level function taking one
 * FontType.
 */
@Composable
@JvmName("getFontFamilyOf")
fun FontType.getFontFamily(): FontFamily = getFontFamily(this)
