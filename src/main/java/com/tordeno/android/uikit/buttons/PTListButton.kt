/*
 * Renders a list entry as an outlined button with rounded corners, a thin brand-colored border and
 * a translucent fill, labeled in the shared list text style; a preview shows placeholder text.
 */
package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.listButtonStyle
import com.tordeno.android.uikit.utils.getBrandColor

@Composable
fun PTListButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // Corner radius reuses the small padding dimension resource, so changing that resource also
    // changes these corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding_small))
    val border = BorderStroke(1.dp, getBrandColor())
    // Only the container color is overridden, at 70% opacity of the theme's surfaceVariant;
    // content and disabled colors keep the outlined-button defaults.
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
    )
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = border,
        colors = colors) {
        PTText(text = text, style = listButtonStyle())
    }
}

@PreviewUIKit
@Composable
fun PTListButtonPreview() {
    PTListButton(text = "Button", onClick = {})
}
