/*
 * Holds one shared composable that draws a right-pointing chevron, padded by the extra-small
 * padding dimension and tinted with the theme's on-surface-variant color at 60% opacity.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.tordeno.android.golfer.R

object ComposableSingletonsAdaptiveDatePicker {
  /**
   * A null content description marks the chevron as decorative for accessibility.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(Icons.Filled.ChevronRight, contentDescription = null,
          modifier = Modifier.padding(dimensionResource(R.dimen.padding_x_small)), tint =
          MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
  }
}
