/*
 * Provides a composable calendar button that opens a material date picker dialog when tapped. A
 * tap sets a remembered flag. On the next composition, if the host context is a FragmentActivity,
 * a LaunchedEffect builds the dialog from the current date, applies the bounds and brand colours,
 * shows it and clears the flag. The picked year, month and day are applied to the original date
 * and passed to onDateUpdate.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.tordeno.android.golfer.R
import com.tordeno.android.util.BrandAttribute
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * Fragment tag under which the dialog is shown in the activity's fragment manager.
 */
internal const val ADAPTIVE_DATE_PICKER_TAG = "adaptive_date_picker"

/**
 * AdaptiveDatePicker shows a simple calendar icon, which upon tapping pops up a calendar view
 * for the user to select a date.
 */
@Composable
fun AdaptiveDatePicker(
    date: Date,
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateUpdate: (Date) -> Unit = { }
) {
    // The flag is set by a tap and cleared once the dialog is shown, so each tap opens one dialog.
    var showDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This is null when the context is not a FragmentActivity; taps then set the flag but no
    // dialog appears.
    val activity: FragmentActivity? = (context as? FragmentActivity)

    Surface(
        modifier = Modifier
            .size(36.dp)
            .padding(dimensionResource(R.dimen.padding_x_small))
            .clickable { showDialog.value = true },
        shape = CircleShape,
        color = Color.Transparent,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
    ) {
        Icon(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_small)),
            imageVector = Icons.Default.DateRange,
            contentDescription = null
        )
    }

    if (showDialog.value && activity != null)
        // Keyed on Unit, the effect runs once each time this branch enters composition. Clearing
        // the flag removes the branch, so the next tap starts the effect again.
        LaunchedEffect(Unit) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val datePicker = DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    val newDate = Calendar.getInstance()
                    // Starting from the original date keeps its time of day; only the year, month
                    // and day change, with the month zero-based as in Calendar.MONTH.
                    newDate.time = date
                    newDate.set(year, monthOfYear, dayOfMonth)
                    onDateUpdate(newDate.time)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Without a minimum date, past dates cannot be picked
            val minDateCal = Calendar.getInstance()
            // With no minDate, the current moment becomes the lower bound, so earlier days are
            // disabled.
            minDateCal.time = minDate ?: Date()
            datePicker.minDate = minDateCal
            // With no maxDate, no upper bound is set.
            if (maxDate != null) {
                val maxDateCal = Calendar.getInstance()
                maxDateCal.time = maxDate
                datePicker.maxDate = maxDateCal
            }

            datePicker.accentColor = BrandAttribute.brandSectionColor()
            datePicker.setOkColor(BrandAttribute.brandSectionColor())
            datePicker.setCancelColor(BrandAttribute.brandFontColor())

            datePicker.show(activity.supportFragmentManager, ADAPTIVE_DATE_PICKER_TAG)
            showDialog.value = false
        }
}
