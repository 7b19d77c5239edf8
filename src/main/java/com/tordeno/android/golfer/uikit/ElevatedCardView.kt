/*
 * Wraps any composable content in a Material 3 elevated card that fills the width, with 8 dp side
 * and 4 dp top and bottom outer spacing and a 2 dp resting elevation; the caller's modifier is
 * applied first.
 */
package com.tordeno.android.golfer.uikit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width raised card around its content.
 */
@Composable
fun ElevatedCardView(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
    ) {
        content()
    }
}
