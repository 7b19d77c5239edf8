/*
 * Supplies Compose colors for brand, brand font and login styling, read from BrandAttribute or the
 * ApplicationPS shared instance at runtime; each getter except getBlackColor returns a fixed color
 * in inspection mode instead.
 */
package com.tordeno.android.uikit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.util.BrandAttribute

@Composable
fun getBrandColor(): Color {
    // Inspection mode is on in Compose previews and tooling, so this branch keeps previews from
    // calling into the brand configuration.
    return if (LocalInspectionMode.current) {
        Color.DarkGray
    } else {
        Color(BrandAttribute.brandSectionColor())
    }
}

@Composable
fun getBrandFontColor(): Color {
    return if (LocalInspectionMode.current) {
        Color.White
    } else {
        Color(BrandAttribute.brandFontColor())
    }
}

@Composable
fun getBlackColor(): Color {
    return Color.Black
}

@Composable
fun getLoginColor(): Color {
    return if (LocalInspectionMode.current) {
        Color.DarkGray
    } else {
        Color(ApplicationPS.sharedInstance.getLoginColor())
    }
}

@Composable
fun getLoginCancelColor(): Color {
    return if (LocalInspectionMode.current) {
        Color.Red
    } else {
        Color(ApplicationPS.sharedInstance.getLoginCancelColor())
    }
}
