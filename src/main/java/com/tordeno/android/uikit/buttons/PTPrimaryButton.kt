/*
 * Renders the primary filled button at a resource-defined height, with brand colors that callers
 * may override and a label in the regular font; a preview shows placeholder text.
 */
package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
fun PTPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = getBrandColor(),
    contentColor: Color = getBrandFontColor()
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
    ) {
        Text(
            text = text,
            style = TextStyle(
                fontFamily = getFontFamily(FontType.REGULAR),
                fontSize = dimensionResource(id = R.dimen.button_text_size).value.sp
            )
        )
    }
}

@PreviewUIKit
@Composable
fun PTPrimaryButtonPreview() {
    PTPrimaryButton(text = "Button", onClick = {})
}
