/*
 * Holds one shared composable that draws a forward arrow labelled Next inside a filled
 * brand-colored badge; the arrow flips in right-to-left layouts.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.golfer.R

object ComposableSingletonsAdaptiveListView {
  /**
   * Modifier order matters: size fixes the box at 36dp, then background fills that whole box with
   * the brand color in the theme's small shape, and padding comes last so it only insets the
   * arrow, keeping the colored area at 36dp.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowForward,
          contentDescription = "Next",
          modifier = Modifier
          .size(36.dp)
          .background(getBrandColor(), MaterialTheme.shapes.small)
          .padding(dimensionResource(R.dimen.padding_x_small)),
          tint = getBrandFontColor()
      )
  }
}
