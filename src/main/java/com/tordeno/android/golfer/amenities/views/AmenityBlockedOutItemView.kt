/*
 * Shows a blocked-out slot as three text rows: the title, the notes, and the slot's own date-time
 * text; the preview fills a sample slot by hand.
 */
package com.tordeno.android.golfer.amenities.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.tordeno.android.golfer.amenities.models.AmenityComponent
import com.tordeno.android.golfer.uikit.ThreeRowTextItemView

@Composable
fun AmenityBlockedOutItemView(slot: AmenityComponent.Slot, includeComponentName: Boolean = false) {
  // With includeComponentName, the first row reads "Component - Title". The !! only matters on the
  // plain-title branch, because a string template is never null.
  ThreeRowTextItemView(
    row1value = (if (includeComponentName) "${slot.componentName} - ${slot.title}" else slot.title)!!,
    row2value = slot.notes,
    row3value = slot.dateTimeDisplay,
  )
}

@Preview(showBackground = true)
@Composable
fun AmenityBlockedOutItemViewPreview() {
  val slot = AmenityComponent.Slot()
  slot.title = "Component Block Out"
  slot.notes = ""
  slot.startTime = 1716485400
  slot.endTime = 1716930000
  slot.rawEndTime = 1716930000
  AmenityBlockedOutItemView(slot = slot)
}
