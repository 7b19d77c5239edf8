package com.tordeno.android.uikit.radiobuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.tordeno.android.golfer.R

/**
 * A reusable group of radio buttons with optional icons and dividers.
 *
 * Each option in the list is rendered using [PTRadioButton], optionally filled with an icon.
 * Dividers can be shown before each option and after the last one depending on [showDividers].
 *
 * When [showDividers] is `false`, dividers will be hidden.
 *
 *
 * @param modifier A [Modifier] to be applied to the [Column] container.
 * @param list The list of radio options to display, each containing a title, icon, and value.
 * @param showDividers Whether dividers should be shown between items. Defaults to `true`.
 * @param selectedValue The currently selected value among the options, used to highlight the correct radio button.
 * @param onOptionSelected A callback triggered when an option is selected. Provides the selected [PTRadioButtonOption] and its index in the list.
 *
 * Example usage:
 * PTRadioButtonGroup(
 *     list = listOf(
 *         object : PTRadioButtonOption {
 *             override val title = "Email"
 *             override val icon = Icons.Default.Mail
 *             override val value = "email"
 *         },
 *         object : PTRadioButtonOption {
 *             override val title = "Phone"
 *             override val icon = Icons.Default.Phone
 *             override val value = "phone"
 *         }
 *     ),
 *     selectedValue = "email",
 *     showDividers = true,
 *     onOptionSelected = { option, index ->
 *         // Handle selection
 *     }
 * )
 */
@Composable
fun PTRadioButtonGroup(
    modifier: Modifier = Modifier,
    list: List<PTRadioButtonOption> = emptyList(),
    showDividers: Boolean = true,
    selectedValue: String? = null,
    onOptionSelected: (option: PTRadioButtonOption, index: Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_empty)),
        horizontalAlignment = Alignment.Start
    ) {
        // The index passed to onOptionSelected is the option's position in list, captured for each
        // item.
        list.forEachIndexed { index, option ->

            if (showDividers) { Divider() }

            // An option shows as selected when its value equals selectedValue. A null
            // selectedValue leaves every option unselected, and options sharing a value are all
            // highlighted together.
            PTRadioButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(R.dimen.padding_empty)
                    ),
                option = option,
                selected = option.value == selectedValue,
                onClick = { onOptionSelected(option, index) }
            )

            // The closing divider is drawn only after the last option, so n options get n + 1
            // dividers. For example, three options give four dividers. An empty list draws none.
            if (showDividers && (index == list.size - 1)) { Divider() }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun PTRadioButtonGroupPreview() {
    val list = dummyPreviewOptions()

    // selectedValue is left null and showDividers keeps its default, so the preview shows dividers
    // and no selection.
    PTRadioButtonGroup(
        list = list,
        onOptionSelected = { _, _ -> }
    )
}

private fun dummyPreviewOptions() = listOf(
    object : PTRadioButtonOption {
        override val title = "Option 1"
        override val icon = Icons.Default.Mail
        override val value = "option1"
    },
    object : PTRadioButtonOption {
        override val title = "Option 2"
        override val icon = Icons.Default.Phone
        override val value = "option2"
    },
    object : PTRadioButtonOption {
        override val title = "Option 3"
        // The third option has no icon, so the preview also covers a row rendered without one.
        override val icon: ImageVector? = null
        override val value = "option3"
    }
)
