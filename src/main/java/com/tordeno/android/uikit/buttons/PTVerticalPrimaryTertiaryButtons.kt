/*
 * Stacks a primary button above a tertiary one, passing each its own text and click callback. The
 * caller's modifier goes only on the column, which sets the overall size and placement, and each
 * button fills the column's width so the two match.
 */
package com.tordeno.android.uikit.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * A vertical combination of primary and tertiary buttons.
 * The buttons are stacked vertically and have the same width.
 */
@Composable
fun PTVerticalPrimaryTertiaryButtons(
    modifier: Modifier = Modifier,
    primaryButtonText: String,
    tertiaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onTertiaryButtonClick: () -> Unit,
) {
    // Arrangement.Top with no spacing set places the two buttons directly against each other.
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PTPrimaryButton(
            text = primaryButtonText,
            onClick = onPrimaryButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
        // No enabled or color arguments are passed, so this button keeps its defaults: enabled,
        // with black text.
        PTTertiaryButton(
            text = tertiaryButtonText,
            onClick = onTertiaryButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview(name = "Vertical Primary Tertiary Buttons", showBackground = false)
@Composable
fun PTVerticalPrimaryTertiaryButtonsPreview() {
    // Empty callbacks make both buttons do nothing when clicked in the preview.
    PTVerticalPrimaryTertiaryButtons(
        primaryButtonText = "Primary",
        tertiaryButtonText = "Tertiary",
        onPrimaryButtonClick = {},
        onTertiaryButtonClick = {}
    )
}
