/*
 * Stacks a header above a description in one full-width column, both centered; the header goes
 * through PTCenteredHeaderText with headerStyle and the description through PTText with bodyStyle.
 */
package com.tordeno.android.uikit.texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun PTCenteredHeaderDescTexts(modifier: Modifier = Modifier, header: String, description: String) {
    // Both children fill the width and center their own text, so the column's Start alignment does
    // not shift them.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PTCenteredHeaderText(header)
        PTText(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            style = bodyStyle(),
            textAlign = TextAlign.Center
        )
    }

}

@Preview(showBackground = true)
@Composable
fun PTCenteredHeaderDescTextsPreview() {
    PTCenteredHeaderDescTexts(header = "Header", description = "Description")
}
