// Stand-in for com.github.bumptech.glide:compose (needs Android Compose, not served): shows an empty
// box the size of the image; the image itself is not drawn without an Android renderer.
package com.bumptech.glide.integration.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalGlideComposeApi

@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier)
}
