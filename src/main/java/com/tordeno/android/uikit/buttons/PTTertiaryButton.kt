package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.utils.getFontFamily
import com.tordeno.android.util.FontType

/**
 * A tertiary button UI component.
 *
 * This composable displays a text-only button with customizable text, style, color, and enabled state.
 * Tertiary buttons are meant for less important actions compared to primary or secondary buttons.
 *
 * @param modifier Modifier to apply styling and layout adjustments.
 * @param text The text label displayed on the button.
 * @param enabled Controls whether the button is interactive and styled as enabled or disabled.
 * @param color The color of the button text. When disabled, the color is overridden to gray.
 * @param textStyle Custom text style to apply. Defaults to a regular font type with a predefined size.
 * @param onClick Callback invoked when the button is clicked and enabled.
 */
@Composable
fun PTTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color = Color.Black,
    textStyle: TextStyle = TextStyle(
        fontFamily = FontType.REGULAR.getFontFamily(),
        fontSize = dimensionResource(R.dimen.button_text_size).value.sp
    ),
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. With indication = null below, presses
    // draw no ripple or other feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole fixed-height box is the click target, not only the text. When enabled is false,
    // taps are ignored.
    Box(
        modifier = modifier
            .height(dimensionResource(R.dimen.button_height))
            .background(Color.Transparent)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Disabled state shows only through text color: LightGray replaces color. A color set in
        // textStyle is used only if color is Color.Unspecified.
        Text(
            text = text,
            color = if (enabled) color else Color.LightGray,
            style = textStyle
        )
    }
}

/**
 * Preview composable for [PTTertiaryButton], showcasing its default appearance in the Compose preview panel.
 */
@Preview(name = "Tertiary Button", showBackground = false)
@Composable
fun PTTertiaryButtonPreview() {
    // The trailing lambda is onClick, a no-op here.
    PTTertiaryButton(text = "Button") { }
}
