/*
 * Holds a facility's condition list together with its last-updated settings.
 */
package com.tordeno.android.golfer.conditions.model

import com.tordeno.android.golfer.R
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.getLocalizableString

import java.text.DateFormat
import java.util.Date

data class ConditionFacility(
    var conditions: ArrayList<Condition>,
    var showLastUpdated: Boolean,
    var lastUpdatedAt: Date?
) {
    /**
     * Fills the localized last-updated template with the date in short date and short time form,
     * or with the localized not-available string when lastUpdatedAt is null.
     */
    fun getLastUpdated(): String = getLocalizableString(R.string.conditions_last_updated).format(
        lastUpdatedAt?.let {
            with(DateUtil) { it.toDateTimeString(DateFormat.SHORT, DateFormat.SHORT) }
        } ?: getLocalizableString(R.string.not_available)
    )
}
