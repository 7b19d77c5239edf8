/*
 * Wraps the Material 3 Button so every caller gets a fixed height from the button_height dimension
 * and brand container and content colors by default. The caller supplies only the click handler
 * and the inner composable.
 */
package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.buttonStyle
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.android.uikit.utils.getBrandFontColor

@Composable
fun PTButton(modifier: Modifier = Modifier,
             onClick: () -> Unit,
             containerColor : Color = getBrandColor(),
             contentColor: Color = getBrandFontColor(),
             content: @Composable () -> Unit) {
    // The height is chained after the caller's modifier, and the two colors override only the
    // container and content entries of ButtonDefaults, so disabled colors keep their defaults.
    Button(onClick = onClick,
        modifier = modifier.height(dimensionResource(R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ))
    {
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun PTButtonPreview() {
    PTButton(onClick = {}) {
        PTText(text = "Button",
            style = buttonStyle(),
            textAlign = TextAlign.Center)
    }
}
