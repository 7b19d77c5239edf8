/*
 * Draws a fixed-height Material 3 button in brand colors whose content is either a text label or a
 * circular spinner, chosen by the showProgress flag. The caller owns that flag and recomposes with
 * a new value to switch states. The click handler stays attached in both states, so a tap while
 * the spinner shows still calls onClick.
 */
package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.uikit.utils.getFontFamily
import com.tordeno.android.util.FontType

@Composable
fun PTProgressButton(modifier: Modifier = Modifier,
                     text: String,
                     showProgress: Boolean = false,
                     onClick: () -> Unit,
                     containerColor: Color = getBrandColor(),
                     contentColor: Color = getBrandFontColor()) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        content = {
            if (showProgress) {
                // Only the width comes from button_progress_height. The arc uses contentColor and
                // the track is transparent, so only the moving arc shows on the container.
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.button_progress_height)),
                    color = contentColor,
                    trackColor = Color.Transparent,
                )
            } else {
                // The font size takes the dimension's number in dp and reuses it as sp, so a 16dp
                // resource gives 16sp text that then scales with the user's font setting.
                Text(
                    text = text,
                    style = TextStyle(fontSize = dimensionResource(R.dimen.button_text_size).value.sp, fontFamily = getFontFamily(FontType.REGULAR))
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PTProgressButtonPreview() {
    PTProgressButton(text = "Button", showProgress = true, onClick = {})
}
