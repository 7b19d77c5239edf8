/*
 * Renders a scrolling list of filter rows from a list of AdaptiveElement values, choosing one
 * composable per element subtype and drawing a divider after each. No composable here owns the
 * filter values: each reads through the getter lambdas passed down from AdaptiveFiltersView and
 * reports changes through the matching update lambda, all keyed by the element's key. The stepper
 * and date rows re-read the caller's values on every composition. The select, text form and text
 * area rows keep a local Compose state copy seeded from those values. The static text and header
 * rows only display the element's own fields.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.radiobuttons.PTRadioButtonGroup
import com.tordeno.android.uikit.radiobuttons.PTRadioButtonOption
import com.tordeno.android.uikit.textfields.PTTextArea
import com.tordeno.android.uikit.textfields.PTTextField
import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.bodyStyle
import com.tordeno.android.uikit.texts.bodyStyleMedium
import com.tordeno.android.uikit.texts.headerMediumStyle
import com.tordeno.android.uikit.texts.headerStyle
import com.tordeno.android.uikit.texts.listItemBodyStyle
import com.tordeno.android.uikit.utils.getBlackColor
import com.tordeno.android.uikit.utils.getBrandColor
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveElement
import java.util.Date

/**
 * Main view displaying all filter elements
 */
@Composable
fun AdaptiveFiltersView(
    elements: List<AdaptiveElement>,
    getIntValue: (String, Int) -> Int,
    updateIntValue: (String, Int) -> Unit,
    parseDate: (String?) -> Date?,
    getDateValue: (String) -> Date,
    getDateValueFormatted: (String) -> String,
    updateDateValue: (String, Date) -> Unit,
    getStringValue: (String) -> String?,
    updateStringValue: (String, String) -> Unit,
    getMapStringValue: (String, String) -> String,
    updateMapStringValue: (String, String, String) -> Unit
) {
    // Remembered so the scroll position survives the recompositions caused by value updates from
    // the rows below.
    val scrollState = rememberScrollState()
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                top = dimensionResource(R.dimen.padding_small),
                bottom = dimensionResource(R.dimen.padding_x_large)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each element maps to at most one row. A subtype not matched below falls to the else
        // branch and renders nothing, but it still gets a divider, so n elements produce n
        // dividers, including one after the last element.
        elements.forEach { element ->
            when (element) {
                is AdaptiveElement.Stepper -> {
                    // Stepper rows use only the integer getter and updater; no local state is kept
                    // for them.
                    StepperAdaptiveFilterView(
                        element = element,
                        getIntValue = getIntValue,
                        updateIntValue = updateIntValue
                    )
                }
                is AdaptiveElement.DateElement -> {
                    // Date rows receive the parser for their min and max strings as well as the
                    // date getters and updater.
                    DateAdaptiveFilterView(
                        element = element,
                        parseDate = parseDate,
                        getDateValue = getDateValue,
                        getDateValueFormatted = getDateValueFormatted,
                        updateDateValue = updateDateValue
                    )
                }
                is AdaptiveElement.SingleSelect -> {
                    // SingleSelect and TextArea rows both go through getStringValue and
                    // updateStringValue, so they share one string key space.
                    SingleSelectAdaptiveFilterView(
                        element = element,
                        getStringValue = getStringValue,
                        updateStringValue = updateStringValue
                    )
                }
                is AdaptiveElement.TextForm -> {
                    // TextForm rows store one string per field, addressed by the element key plus
                    // the field key.
                    TextFormAdaptiveFilterView(
                        element = element,
                        getMapStringValue = getMapStringValue,
                        updateMapStringValue = updateMapStringValue
                    )
                }
                is AdaptiveElement.TextArea -> {
                    TextAreaAdaptiveFilterView(
                        element = element,
                        getStringValue = getStringValue,
                        updateStringValue = updateStringValue
                    )
                }
                is AdaptiveElement.StaticText -> {
                    StaticTextAdaptiveFilterView(element = element)
                }
                is AdaptiveElement.StaticHeader -> {
                    StaticHeaderAdaptiveFilterView(element = element)
                }
                else -> {
                    // Other element types are not shown
                }
            }
            
            // Divider after each element
            HorizontalDivider(
                thickness = DividerDefaults.Thickness,
                color = DividerDefaults.color
            )
        }
    }
}

/**
 * Stepper element for integer values
 */
@Composable
fun StepperAdaptiveFilterView(
    element: AdaptiveElement.Stepper,
    getIntValue: (String, Int) -> Int,
    updateIntValue: (String, Int) -> Unit
) {
    val key = element.key
    // element.value is passed as the getter's second argument. The number shown and both buttons'
    // enabled states come from this single read, so they change only when the getter returns a new
    // value on a later composition.
    val currentValue = getIntValue(key, element.value)
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the title and value on the left and pushes the two buttons to the
        // right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
            ) {
                PTText(
                    text = element.title,
                    style = bodyStyle()
                )
                PTText(
                    text = currentValue.toString(),
                    style = headerMediumStyle()
                )
            }
            
            // With min 1, max 3 and current 1, decrease is disabled and increase sends 2; at 3,
            // increase is disabled. The coerce calls keep a click from writing past a bound. If
            // the stored value is outside the range, e.g. 5 with max 3, increase is disabled while
            // decrease sends 4.
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_x_small)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decrease button
                FilledTonalIconButton(
                    onClick = {
                        updateIntValue(key, (currentValue - 1).coerceAtLeast(element.min))
                    },
                    enabled = currentValue > element.min,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = getBrandColor(),
                        contentColor = getBrandFontColor()
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Remove,
                        contentDescription = "Decrease"
                    )
                }
                
                // Increase button
                FilledTonalIconButton(
                    onClick = {
                        updateIntValue(key, (currentValue + 1).coerceAtMost(element.max))
                    },
                    enabled = currentValue < element.max,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = getBrandColor(),
                        contentColor = getBrandFontColor()
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Increase"
                    )
                }
            }
        }
    }
}

/**
 * Date element for filters
 */
@Composable
fun DateAdaptiveFilterView(
    element: AdaptiveElement.DateElement,
    parseDate: (String?) -> Date?,
    getDateValue: (String) -> Date,
    getDateValueFormatted: (String) -> String,
    updateDateValue: (String, Date) -> Unit
) {
    val key = element.key
    // The picker receives a non-null Date from getDateValue. The text shown beside it comes
    // separately from getDateValueFormatted for the same key.
    val currentDate = getDateValue(key)
    val formattedValue = getDateValueFormatted(key)
    // The bounds come from the element's min and max strings through the caller's parser; whatever
    // nullable Date it returns is passed to the picker unchanged.
    val minDate = parseDate(element.min)
    val maxDate = parseDate(element.max)
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
        ) {
            PTText(
                text = element.title,
                style = bodyStyle()
            )
            // An empty formatted string shows the localized select_date prompt instead, so the
            // label can read as unset even though the picker is still handed a Date.
            PTText(
                text = formattedValue.ifEmpty { getLocalizableString(R.string.select_date) },
                style = headerMediumStyle()
            )
        }
        
        // The picker's chosen date is forwarded together with this element's key. The label
        // updates only when the getters return the new value on recomposition.
        AdaptiveDatePicker(
            date = currentDate,
            minDate = minDate,
            maxDate = maxDate,
            onDateUpdate = { newDate ->
                updateDateValue(key, newDate)
            }
        )
    }
}

/**
 * Single select element for filters
 */
@Composable
fun SingleSelectAdaptiveFilterView(
    element: AdaptiveElement.SingleSelect,
    getStringValue: (String) -> String?,
    updateStringValue: (String, String) -> Unit
) {
    // A stored value wins; element.value is used only when the getter returns null.
    val value = getStringValue(element.key) ?: element.value
    // Keyed on value, so whenever the stored value changes the local selection is reset to it.
    // Between such changes, the local state lets a click highlight the new option immediately.
    var selectedValue by remember(value) { mutableStateOf(value) }
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
        horizontalAlignment = Alignment.Start
    ) {
        PTText(
            text = element.title,
            style = bodyStyle(),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.padding_medium),
                    top = dimensionResource(R.dimen.padding_medium),
                    end = dimensionResource(R.dimen.padding_medium),
                    bottom = dimensionResource(R.dimen.padding_empty)
                )
        )
        
        // Options are rebuilt as anonymous PTRadioButtonOption objects on every composition, with
        // no icon, one per field, carrying its title and value.
        val options = element.fields.map { field ->
            object : PTRadioButtonOption {
                override val title = field.title
                override val value = field.value
                override val icon: Nothing? = null
            }
        }
        
        // The click handler sets the local selection first, then writes the option's value to the
        // caller under the element key.
        PTRadioButtonGroup(
            Modifier.padding(bottom = dimensionResource(R.dimen.padding_small)),
            options,
            false,
            selectedValue
        ) { option, _ ->
            selectedValue = option.value
            updateStringValue(element.key, option.value)
        }
    }
}

/**
 * Text form element with one text field per entry
 */
@Composable
fun TextFormAdaptiveFilterView(
    element: AdaptiveElement.TextForm,
    getMapStringValue: (String, String) -> String,
    updateMapStringValue: (String, String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
        horizontalAlignment = Alignment.Start
    ) {
        PTText(
            text = element.title,
            style = bodyStyle()
        )
        
        // The remember calls below sit inside forEach with no key block, so Compose ties their
        // state to each field's position in the list.
        element.fields.forEach { field ->
            val value = remember(element.key, field.key) {
                // Read once per element and field key pair. A stored empty string falls back to
                // the field's default, e.g. stored "" with field.value "10" shows "10".
                getMapStringValue(element.key, field.key).ifEmpty { field.value }
            }
            // Unkeyed remember: after the first composition this local state owns the text, and
            // later changes in the caller's stored value are not reflected in the field.
            var fieldValue by remember { mutableStateOf(value) }
            
            // Update when value changes
            LaunchedEffect(fieldValue) {
                // The effect restarts on every fieldValue change, including the first composition.
                // The seeded value, possibly the field's default, is therefore written back once
                // at start, and then again after each edit.
                updateMapStringValue(element.key, field.key, fieldValue)
            }
            
            PTText(
                text = field.title,
                style = bodyStyleMedium()
            )
            
            // Single-line input; edits change only local state, and the effect above propagates
            // them.
            PTTextField(
                value = fieldValue,
                onValueChange = { newValue ->
                    fieldValue = newValue
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = getBlackColor(),
                    unfocusedBorderColor = getBlackColor(),
                    cursorColor = getBrandColor()
                )
            )
        }
    }
}

/**
 * Text area element for filters
 */
@Composable
fun TextAreaAdaptiveFilterView(
    element: AdaptiveElement.TextArea,
    getStringValue: (String) -> String?,
    updateStringValue: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
        horizontalAlignment = Alignment.Start
    ) {
        PTText(
            text = element.title,
            style = bodyStyle()
        )
        
        // Same pattern as the text form, but without the empty-string fallback: only a null from
        // the getter falls back to element.value, so a stored "" stays empty.
        val value = getStringValue(element.key) ?: element.value
        // Unkeyed, so once seeded the text area ignores later changes to the stored value.
        var textValue by remember { mutableStateOf(value) }
        
        // Update when value changes
        LaunchedEffect(textValue) {
            // Runs on first composition and after each edit, so the seeded text is written to the
            // caller under the element key even before any typing.
            updateStringValue(element.key, textValue)
        }
        
        PTTextArea(
            value = textValue,
            onValueChange = { newValue ->
                textValue = newValue
            }
        )
    }
}

/**
 * Static text element
 */
@Composable
fun StaticTextAdaptiveFilterView(
    element: AdaptiveElement.StaticText
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium))
    ) {
        // Shows element.value as read-only body text; nothing is read from or written to the
        // caller's values.
        PTText(
            text = element.value,
            style = bodyStyleMedium()
        )
    }
}

/**
 * Static header element
 */
@Composable
fun StaticHeaderAdaptiveFilterView(
    element: AdaptiveElement.StaticHeader
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_x_small)),
        horizontalAlignment = Alignment.Start
    ) {
        // The top line is always shown in header style; the two lines below are optional.
        PTText(
            text = element.topText,
            style = headerStyle()
        )
        
        // The middle line is shown only when it is non-null and StringUtil.isStringValid accepts
        // it; otherwise no text is emitted, so no gap is left for it.
        element.middleText?.let { middleText ->
            if (middleText.let { StringUtil.isStringValid(it) }) {
                PTText(
                    text = middleText,
                    style = bodyStyle()
                )
            }
        }
        
        // The bottom line follows the same non-null and isStringValid check, in the smaller list
        // item body style.
        element.bottomText?.let { bottomText ->
            if (bottomText.let { StringUtil.isStringValid(it) }) {
                PTText(
                    text = bottomText,
                    style = listItemBodyStyle()
                )
            }
        }
    }
}
