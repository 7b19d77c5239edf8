package com.tordeno.android.uikit.buttons

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a UI kit component on a plain background.
 */
@Preview(name = "UI kit", showBackground = true)
annotation class PreviewUIKit
