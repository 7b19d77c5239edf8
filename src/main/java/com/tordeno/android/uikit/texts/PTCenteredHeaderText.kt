/*
 * Renders a header string across the full width, centered, in headerStyle via PTText.
 */
package com.tordeno.android.uikit.texts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PTCenteredHeaderText(text: String) {
    // Takes no modifier, so callers cannot change its width or padding.
    PTText(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = headerStyle(),
        textAlign = TextAlign.Center
    )
}
