/*
 * Thin wrapper over material3 Text that the other two composables call, defaulting to bodyStyle
 * and start alignment.
 */
package com.tordeno.android.uikit.texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PTText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = bodyStyle(),
    textAlign: TextAlign = TextAlign.Start
) {
    // Passes all four arguments to Text unchanged.
    Text(text = text, modifier = modifier, style = style, textAlign = textAlign)
}
