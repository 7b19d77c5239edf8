/*
 * Holds two shared composables that draw back and forward arrows tinted with the brand font color;
 * both icons are auto-mirrored, so they flip in right-to-left layouts.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.golfer.R

object ComposableSingletonsAdaptiveHeaderView {
  /**
   * The back arrow's content description comes from a localized string resource.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = getLocalizableString(R.string.pacesetter_back_button_text), tint =
          getBrandFontColor())
  }

  /**
   * Unlike the back arrow, this label is a fixed English string and is not localized.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription =
          "Action", tint = getBrandFontColor())
  }
}
