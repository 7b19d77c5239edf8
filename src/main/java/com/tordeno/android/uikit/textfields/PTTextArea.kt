/*
 * Renders an outlined text field as a full-width text area at least 150 dp tall, with black
 * borders in both focus states and a brand-colored cursor unless the caller passes other colors.
 */
package com.tordeno.android.uikit.textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tordeno.android.uikit.utils.getBlackColor
import com.tordeno.android.uikit.utils.getBrandColor

@Composable
fun PTTextArea(
    modifier: Modifier = Modifier,
    value: String,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = getBlackColor(),
        unfocusedBorderColor = getBlackColor(),
        cursorColor = getBrandColor()
    ),
    onValueChange: (String) -> Unit
) {
    // The caller's modifier is chained after the width and minimum height, so it adds to them
    // rather than replacing them.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 150.dp).then(modifier),
        colors = colors
    )
}
