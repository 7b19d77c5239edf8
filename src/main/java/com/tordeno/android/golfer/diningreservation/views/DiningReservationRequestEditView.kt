/*
 * Shows a short summary of an existing dining reservation search request inside a LinearLayout.
 * The layout is inflated into this view when it is constructed, and setupUI then applies fonts and
 * hides the title, party size and date rows. Calling setupUIWithRequest later fills in the texts
 * and reveals those rows, so until then the venue name is the only one of these four views that
 * can show.
 */
package com.tordeno.android.golfer.diningreservation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.tordeno.android.golfer.databinding.DiningReservationEditInfoBinding
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationSearchRequest
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType

class DiningReservationRequestEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent places the inflated content directly inside this layout.
     */
    private var binding: DiningReservationEditInfoBinding =
        DiningReservationEditInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupUI()
    }

    fun setupUI() {
        binding.run {
            diningReservationEditInfoTitle.setCustomFont(FontType.BOLD)
            diningReservationEditVenueName.setCustomFont(FontType.BOLD)
            diningReservationEditPartySize.setCustomFont(FontType.MEDIUM)
            diningReservationEditDateTime.setCustomFont(FontType.MEDIUM)

            diningReservationEditInfoTitle.visibility = GONE
            diningReservationEditPartySize.visibility = GONE
            diningReservationEditDateTime.visibility = GONE
        }
    }

    fun setupUIWithRequest(request: DiningReservationSearchRequest) {
        binding.run {
            diningReservationEditVenueName.text = request.venue?.venueName
            diningReservationEditInfoTitle.text = "Current Reservation"
            diningReservationEditPartySize.text = "Party size of ${request.partySize}"
            // Formats targetDateTime as a full weekday, month name, day and year, followed by an @
            // and a 12-hour time with AM/PM.
            diningReservationEditDateTime.text = DateUtil.convertDateToString(request.targetDateTime, "EEEE, MMMM d, yyyy '@' h:mm a")

            diningReservationEditInfoTitle.visibility = VISIBLE
            diningReservationEditPartySize.visibility = VISIBLE
            diningReservationEditDateTime.visibility = VISIBLE
        }
    }
}
