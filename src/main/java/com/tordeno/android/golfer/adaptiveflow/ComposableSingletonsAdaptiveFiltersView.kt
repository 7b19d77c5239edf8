/*
 * Holds two shared composables that draw the minus and plus icons, using the fixed English labels
 * Decrease and Increase as content descriptions.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsAdaptiveFiltersView {
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(Icons.Default.Remove, contentDescription = "Decrease")
  }

  internal val `lambda-2`: @Composable () -> Unit = {
      Icon(Icons.Default.Add, contentDescription = "Increase")
  }
}
