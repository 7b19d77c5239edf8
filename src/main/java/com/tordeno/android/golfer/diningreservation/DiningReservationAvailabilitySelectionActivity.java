/*
 * Flattens the venues passed in the intent into one list of bookable times and shows each as a row
 * with its time over its venue name. Tapping a row starts a chain of two calls. The first asks the
 * service to hold the slot. Only if the hold succeeds does it fetch the member's booker profile
 * for the request's venue group. When both replies are in, it opens
 * DiningReservationSummaryActivity with the request, the slot, both replies and the two flags read
 * here. One progress dialog spans both calls, and whichever callback ends the chain closes it; any
 * failure shows the same hold error alert.
 */
package com.tordeno.android.golfer.diningreservation;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenueAvailability;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationHoldRequest;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationSearchRequest;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationBookerResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationHoldResponse;
import com.tordeno.android.golfer.diningreservation.services.DiningReservationService;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the free times of the venues found by DiningReservationRequestActivity. Picking one holds
 * it, looks up the member's booker profile for the venue group and opens the summary to book.
 */
public class DiningReservationAvailabilitySelectionActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    /**
     * Search criteria from the previous screen. Its party size, integration, group id and any
     * reservation being edited feed both calls, so both calls dereference it directly.
     */
    private DiningReservationSearchRequest mRequest;
    /**
     * Not read here; it is passed unchanged to the summary screen together with
     * mDisableMemberPicker.
     */
    private boolean mPendingReservation;
    private boolean mDisableMemberPicker;
    private DiningReservationService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_reservation_availability_selection);

        mRequest = getIntent().getParcelableExtra("dr_available_request_key");
        mPendingReservation = getIntent().getBooleanExtra("dr_pending_reservation_key", false);
        mDisableMemberPicker = getIntent().getBooleanExtra("disable_member_picker", false);
        ArrayList<DiningReservationVenue> venues = getIntent().getParcelableArrayListExtra("dr_available_venues_key");
        mService = Common.getRetrofit(this).create(DiningReservationService.class);

        ToolbarView toolbarView = findViewById(R.id.dr_availability_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(getString(R.string.dr_select_time));

        ArrayList<DiningReservationVenueAvailability> times = new ArrayList<>();
        // A missing venue list, or a venue with no availabilities, just yields fewer rows, down to
        // an empty list.
        if (venues != null) {
            for (DiningReservationVenue venue : venues) {
                if (venue.availabilities != null) {
                    for (DiningReservationVenueAvailability availability : venue.availabilities) {
                        // A slot takes its venue's name and id only when the server left them out.
                        // The subtitle shows venueName and the hold call posts to venueId, so
                        // without this a slot could show a blank subtitle or pass a null venue id
                        // to the hold.
                        if (availability.venueName == null) {
                            availability.venueName = venue.venueName;
                        }
                        if (availability.venueId == null) {
                            availability.venueId = venue.venueId;
                        }
                        times.add(availability);
                    }
                }
            }
        }

        TextRowAdapter<DiningReservationVenueAvailability> adapter = new TextRowAdapter<>(new TextRowAdapter.Row<DiningReservationVenueAvailability>() {
            @Override
            public String title(DiningReservationVenueAvailability item) {
                // An unparseable dateTime gives a blank title rather than an error. A slot at
                // 19:30 shows its weekday and date, a bullet, then 7:30 PM.
                return item.getDateTime() != null ? DateFormat.format("EEE, MMM d \u2022 h:mm a", item.getDateTime()).toString() : "";
            }

            @Override
            public String subtitle(DiningReservationVenueAvailability item) {
                return item.venueName;
            }

            @Override
            public void clicked(DiningReservationVenueAvailability item, int position) {
                holdAvailability(item);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.dr_availability_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.refresh(times);
    }

    /**
     * Rejects slots whose time cannot be parsed before any network call, so the date and time sent
     * are always derived from a real Date.
     */
    private void holdAvailability(DiningReservationVenueAvailability availability) {
        if (availability.getDateTime() == null) {
            showError();
            return;
        }
        // Progress is ended by whichever callback finishes the chain: in this method on a failed
        // hold, otherwise in fetchBooker.
        startProgress(getString(R.string.loading));
        // The parsed time is split back into a date and a 24-hour time, so a slot at 19:30 is sent
        // as its yyyy-MM-dd date plus 19:30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(availability.getDateTime());
        // When the request edits an existing booking, its reservation id goes along; a new booking
        // sends null.
        DiningReservationHoldRequest request = new DiningReservationHoldRequest(availability.availabilityId,
                DateFormat.format("yyyy-MM-dd", calendar).toString(), DateFormat.format("HH:mm", calendar).toString(),
                mRequest.partySize, Common.getMemberID(this),
                mRequest.isEditing() ? mRequest.currentReservation.getReservationId() : null);
        mService.holdReservation(Common.getClientID(this), mRequest.integration, availability.venueId, request).enqueue(new Callback<DiningReservationHoldResponse>() {
            @Override
            public void onResponse(Call<DiningReservationHoldResponse> call, Response<DiningReservationHoldResponse> response) {
                // A success status with an empty body counts as failure, because the hold reply is
                // handed on to the summary screen.
                if (response.isSuccessful() && response.body() != null) {
                    // Progress stays open here because fetchBooker closes it.
                    fetchBooker(availability, response.body());
                } else {
                    endProgress();
                    showError();
                }
            }

            @Override
            public void onFailure(Call<DiningReservationHoldResponse> call, Throwable t) {
                endProgress();
                showError();
            }
        });
    }

    private void fetchBooker(DiningReservationVenueAvailability availability, DiningReservationHoldResponse holdResponse) {
        // The booker lookup uses the search request's group id and the member id, not the slot's
        // venue.
        mService.getBooker(Common.getClientID(this), mRequest.integration, mRequest.getGroupId(), Common.getMemberID(this)).enqueue(new Callback<DiningReservationBookerResponse>() {
            @Override
            public void onResponse(Call<DiningReservationBookerResponse> call, Response<DiningReservationBookerResponse> response) {
                // Closing progress before the branch covers both outcomes, so neither path leaves
                // the dialog showing.
                endProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Intent intent = new Intent(DiningReservationAvailabilitySelectionActivity.this, DiningReservationSummaryActivity.class);
                    intent.putExtra(DiningReservationSummaryActivity.REQUEST_KEY, mRequest);
                    intent.putExtra(DiningReservationSummaryActivity.VENUE_KEY, availability);
                    intent.putExtra(DiningReservationSummaryActivity.HOLD_RESPONSE_KEY, holdResponse);
                    intent.putExtra(DiningReservationSummaryActivity.BOOKER_RESPONSE_KEY, response.body());
                    intent.putExtra(DiningReservationSummaryActivity.PENDING_RESERVATION_KEY, mPendingReservation);
                    // This extra uses the same literal key that onCreate reads, not a constant of
                    // the summary screen.
                    intent.putExtra("disable_member_picker", mDisableMemberPicker);
                    startActivity(intent);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<DiningReservationBookerResponse> call, Throwable t) {
                endProgress();
                showError();
            }
        });
    }

    /**
     * Shared by every failure in the hold and booker chain, so both show the same hold error text.
     */
    private void showError() {
        Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.dr_hold_error), getString(R.string.ok), null, null);
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
