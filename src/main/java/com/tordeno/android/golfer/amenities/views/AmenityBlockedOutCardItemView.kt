/*
 * Shows a blocked-out amenity slot inside an elevated card, naming its component before the title;
 * the preview builds a sample slot by hand.
 */
package com.tordeno.android.golfer.amenities.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.tordeno.android.golfer.amenities.models.AmenityComponent
import com.tordeno.android.golfer.uikit.ElevatedCardView

@Composable
fun AmenityBlockedOutCardItemView(slot: AmenityComponent.Slot) {
  ElevatedCardView {
    // The card only wraps the shared row view, which does all the text formatting.
    AmenityBlockedOutItemView(slot = slot, includeComponentName = true)
  }
}

@Preview(showBackground = true)
@Composable
fun AmenityBlockedOutCardItemViewPreview() {
  val slot = AmenityComponent.Slot()
  slot.title = "Block Out"
  slot.notes = ""
  slot.startTime = 1716485400
  slot.endTime = 1716930000
  slot.rawEndTime = 1716930000
  slot.componentName = "Component"
  AmenityBlockedOutCardItemView(slot = slot)
}
