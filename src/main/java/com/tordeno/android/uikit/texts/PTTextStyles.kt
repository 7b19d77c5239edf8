/*
 * Builds the text styles used across the UI kit, each a Composable function that returns a fresh
 * TextStyle. Each style combines a font family from FontType.getFontFamily, a size read from a
 * dimension resource, and a color. The color is either fixed black, red or white, black with
 * reduced alpha, or taken from getBrandColor or getBrandFontColor. Because dimensionResource needs
 * the composition's resources, these functions can only be called from other Composable code.
 */
package com.tordeno.android.uikit.texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.uikit.utils.getFontFamily
import com.tordeno.android.util.FontType

@Composable
fun headerStyle() : TextStyle {
   // dimensionResource yields a Dp, and .value.sp reuses its raw number as sp, so a dimen of 20dp
   // becomes 20.sp and then follows the user's font scale.
   val style = TextStyle(
       fontFamily = FontType.MEDIUM.getFontFamily(),
       fontSize = dimensionResource(id = R.dimen.header_text_size).value.sp,
       color = Color.Black
   )
    return style
}

/**
 * Same size and color as brandHeaderStyle, but with fixed black instead of the brand color.
 */
@Composable
fun headerMediumStyle() : TextStyle {
   val style = TextStyle(
       fontFamily = FontType.REGULAR.getFontFamily(),
       fontSize = dimensionResource(id = R.dimen.body_large_text_size).value.sp,
       color = Color.Black
   )
    return style
}

@Composable
fun navigationBarTitleStyle() : TextStyle {
    // The color comes from getBrandFontColor, while every other style that uses a brand color
    // calls getBrandColor.
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.activity_header_text_size).value.sp,
        color = getBrandFontColor()
    )
    return style
}
@Composable
fun listItemHeaderStyle() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.BOLD.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_text_size).value.sp,
        color = Color.Black
    )
    return style
}
@Composable
fun listItemBodyStyle() : TextStyle {
    // Black at 0.7 alpha draws this text at 70% opacity, lighter than the list item header above
    // it.
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_medium_text_size).value.sp,
        color = Color.Black.copy (alpha = 0.7f)
    )
    return style
}

@Composable
fun listItemSmallStyle() : TextStyle {
    // Uses 0.6 alpha, one step lighter than listItemBodyStyle. It matches brandListItemSmallStyle
    // in every field except the color.
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_small_text_size).value.sp,
        color = Color.Black.copy (alpha = 0.6f)
    )
    return style
}
@Composable
fun brandListItemSmallStyle() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_small_text_size).value.sp,
        color = getBrandColor()
    )
    return style
}


@Composable
fun bodyStyle() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_text_size).value.sp,
        color = Color.Black
    )
    return style
}
@Composable
fun bodyStyleMedium() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_medium_text_size).value.sp,
        color = Color.Black
    )
    return style
}
@Composable
fun errorBodyStyle() : TextStyle {
    // This is bodyStyle with only the color switched to red, so error text keeps the same font and
    // size as body text.
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_text_size).value.sp,
        color = Color.Red
    )
    return style
}

@Composable
fun listButtonStyle() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_text_size).value.sp,
        color = getBrandColor()
    )
    return style
}
@Composable
fun buttonStyle() : TextStyle {
    // Reuses the header text size but pairs it with the REGULAR font instead of the MEDIUM font
    // used by headerStyle.
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.header_text_size).value.sp,
        color = Color.White
    )
    return style
}
@Composable
fun brandHeaderStyle() : TextStyle {
    val style = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(id = R.dimen.body_large_text_size).value.sp,
        color = getBrandColor()
    )
    return style
}
