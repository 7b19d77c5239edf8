/*
 * Draws one selectable row: a radio circle, the option's title filling the free width, and an
 * optional trailing icon. The row and the circle both pass the same option to onClick. The caller
 * keeps the selection state and feeds it back through selected, so a tap changes nothing on screen
 * by itself.
 */
package com.tordeno.android.uikit.radiobuttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.texts.PTText

@Composable
fun PTRadioButton(
    modifier: Modifier = Modifier,
    option: PTRadioButtonOption,
    selected: Boolean,
    onClick: (PTRadioButtonOption) -> Unit = {}
) {
    // Remembered so the same interaction source is kept across recompositions; the null indication
    // passed with it means the row shows no ripple when tapped.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier.clickable(
            interactionSource = source,
            null,
            onClick = { onClick(option) }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Has its own onClick with the same option as the row's, so a tap on the circle reports
        // the same choice. Both colours are black, so selection shows only as the filled dot.
        RadioButton(
            selected = selected,
            onClick = { onClick(option) },
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_empty)),
            colors = RadioButtonDefaults.colors(
                selectedColor = Color.Black,
                unselectedColor = Color.Black
            )
        )
        // weight(1f) takes the leftover width, which pushes any icon to the row's end.
        PTText(
            modifier = Modifier.weight(1f),
            text = option.title
        )
        // A null icon leaves the row ending with the text.
        option.icon?.let {
            Icon(
                imageVector = it,
                contentDescription = "Radio button icon",
                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_small))
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PTRadioButtonPreview() {
    PTRadioButton(
        modifier = Modifier.fillMaxWidth(),
        option = object : PTRadioButtonOption {
            override val title = "Option 1"
            override val value = "option1"
            override val icon: ImageVector = Icons.Default.Mail
        },
        selected = false
    )
}
