/*
 * Describes one choice: its shown title, a string value and an optional icon.
 */
package com.tordeno.android.uikit.radiobuttons

import androidx.compose.ui.graphics.vector.ImageVector

interface PTRadioButtonOption {
    val title: String
    val value: String
    val icon: ImageVector?
}
