package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.navigationBarTitleStyle
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAction

/**
 * The `AdaptiveHeaderView` composable function displays a header with an optional back button,
 * a title, and an optional action button.
 *
 * @param title The title text to be displayed in the header.
 * @param canGoBack Boolean indicating whether the back button is shown.
 * @param onGoBackClick Lambda function to be invoked when the back button is clicked.
 * @param action Optional action to be performed when the action button is clicked.
 * @param onActionClick Lambda function to be invoked when the action button is clicked.
 */
@Composable
fun AdaptiveHeaderView(
    @Suppress(
        "all") title: String,
    @Suppress(
        "all") canGoBack: Boolean,
    @Suppress(
        "all") onGoBackClick: () -> Unit,
    @Suppress(
        "all") action: AdaptiveAction?,
    @Suppress(
        "all") onActionClick: (AdaptiveAction) -> Unit,
) {
    // Surface to contain the header
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(64.dp)
            .background(getBrandColor())
            .padding(top = 6.dp, bottom = 6.dp),
        color = getBrandColor(),
        shadowElevation = 0.dp
    ) {
        // Row to arrange the header elements horizontally
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back button
            if (canGoBack) {
                // Both sides always hold a 24dp element, either a button or a same-width spacer,
                // so SpaceBetween keeps the title centered whether or not the buttons are shown.
                IconButton(
                    onClick = onGoBackClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        Icons.Rounded.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            } else {
                // Spacer to maintain layout when back button is not visible
                Spacer(modifier = Modifier.width(24.dp))
            }
            // Title text
            PTText(
                text = title,
                style = navigationBarTitleStyle()
            )
            // Action button
            if (action != null) {
                // Passes a copy of the action with missing data replaced by an empty map
                val onClick = remember(onActionClick, action) {
                    { onActionClick(AdaptiveAction(action.action, action.data ?: emptyMap())) }
                }
                // The click lambda is keyed on both the handler and the action. It is rebuilt only
                // when either changes, so it never calls with a stale action, and the handler
                // always receives non-null data.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    // The forward arrow is the same for any non-null action. The action's kind
                    // does not change the icon.
                    Icon(
                        Icons.Rounded.ArrowForward,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            } else {
                // Spacer to maintain layout when action button is not visible
                Spacer(modifier = Modifier.width(24.dp))
            }
        }
    }
}

/**
 * Preview function for the `AdaptiveHeaderView` composable.
 */
@Preview(device = Devices.PIXEL_4, showBackground = true, backgroundColor = 0)
@Composable
fun AdaptiveHeaderViewPreview() {
    // Dummy implementations for previewing the composable
    val onGoBack = remember { { /* Dummy implementation */ } }
    // With canGoBack set to true, this non-null action makes the preview render both buttons, so
    // neither spacer branch appears.
    val action = AdaptiveAction("next")
    // Remembering this lambda passes the same instance on every recomposition. Because it is a key
    // of the header's remembered click lambda, that lambda is not rebuilt either.
    val onActionClick = remember { { _: AdaptiveAction -> /* Dummy implementation */ } }

    AdaptiveHeaderView(
        title = "Adaptive Header",
        canGoBack = true,
        onGoBackClick = onGoBack,
        action = action,
        onActionClick = onActionClick
    )
}
