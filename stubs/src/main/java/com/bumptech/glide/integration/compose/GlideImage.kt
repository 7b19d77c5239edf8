// Stand-in for Glide's Compose integration (com.github.bumptech.glide:compose), which needs the
// Android Compose UI that is not served here. It draws a plain placeholder box where the image
// would load; it fetches nothing.
package com.bumptech.glide.integration.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier = modifier.background(Color.LightGray))
}
