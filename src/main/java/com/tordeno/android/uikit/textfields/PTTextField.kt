/*
 * Renders a full-width outlined text field, single-line by default, whose border changes from gray
 * to the brand color on focus; a preview shows it with black borders instead.
 */
package com.tordeno.android.uikit.textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.tordeno.android.uikit.utils.getBrandColor

@Composable
fun PTTextField(
    modifier: Modifier = Modifier,
    value: String,
    singleLine: Boolean = true,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = getBrandColor(),
        unfocusedBorderColor = Color.Gray,
        cursorColor = getBrandColor()
    ),
    onValueChange: (String) -> Unit
) {
    // Unlike the text area, the caller's modifier comes before fillMaxWidth, so any width limit
    // the caller sets bounds how far the field fills.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        singleLine = singleLine,
        colors = colors
    )
}

@Preview
@Composable
fun PTTextFieldPreview() {
    // The no-op onValueChange keeps the preview fixed at "text", since typed edits are never fed
    // back into value.
    PTTextField(
        modifier = Modifier.fillMaxWidth(),
        value = "text",
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Black,
            unfocusedBorderColor = Color.Black,
            cursorColor = getBrandColor()
        ),
        onValueChange = {}
    )
}
