/*
 * Lists the member's amenity bookings and cancels one after a yes/no confirmation. onCreate builds
 * the list and calls load, which fetches bookings by member id and refreshes the adapter. cancel
 * sends the booking id and, on success, calls load again so the cancelled booking drops out. A
 * failed cancellation shows an error dialog and leaves the list as it was.
 */
package com.tordeno.android.golfer.amenities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.services.AmenityService;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's amenity bookings; tapping one offers to cancel it.
 */
public class AmenityReservationsListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private AmenityService mService;
    private TextRowAdapter<AmenityService.AmenityBooking> mAdapter;
    private TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenity_reservations_list);
        mService = Common.getRetrofit(this).create(AmenityService.class);

        String title = getIntent().getStringExtra("reservations_title");
        ToolbarView toolbarView = findViewById(R.id.amenity_reservations_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        // The intent's title wins, and the default string is used only when it is absent.
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.amenity_reservations_title));
        mEmptyTextView = findViewById(R.id.amenity_reservations_empty_text_view);
        mEmptyTextView.setText(R.string.amenity_no_reservations);

        mAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<AmenityService.AmenityBooking>() {
            @Override
            public String title(AmenityService.AmenityBooking booking) {
                return booking.amenityName + " \u2022 " + booking.componentName;
            }

            @Override
            public String subtitle(AmenityService.AmenityBooking booking) {
                // Only the start time is shown, as weekday, month, day and clock time on one line.
                return DateUtil.convertTimestampToString(booking.startTime, "EEE, MMM d \u2022 h:mm a", null);
            }

            @Override
            public void clicked(AmenityService.AmenityBooking booking, int position) {
                // The confirm dialog names the component. Only "yes" runs cancel; "no" does
                // nothing.
                Common.showAlertDialog(AmenityReservationsListActivity.this, getString(R.string.amenity_cancel_title),
                        getString(R.string.amenity_cancel_message, booking.componentName), getString(R.string.yes), getString(R.string.no),
                        () -> cancel(booking), null, null);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.amenity_reservations_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        startProgress(getString(R.string.loading));
        mService.getBookings(Common.getMemberID(this)).enqueue(new Callback<ArrayList<AmenityService.AmenityBooking>>() {
            @Override
            public void onResponse(Call<ArrayList<AmenityService.AmenityBooking>> call, Response<ArrayList<AmenityService.AmenityBooking>> response) {
                endProgress();
                // An unsuccessful reply or a missing body counts as no bookings, so the empty text
                // appears instead of an error.
                ArrayList<AmenityService.AmenityBooking> bookings = response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>();
                mAdapter.refresh(bookings);
                mEmptyTextView.setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ArrayList<AmenityService.AmenityBooking>> call, Throwable t) {
                endProgress();
                // A network failure keeps whatever rows are already shown and only reveals the
                // empty text, so both can be visible at once.
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void cancel(AmenityService.AmenityBooking booking) {
        startProgress(getString(R.string.loading));
        // The reply has no body to read, so success is judged by the status code alone.
        mService.cancelBooking(Common.getMemberID(this), booking.bookingId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                endProgress();
                if (!response.isSuccessful()) {
                    Common.showAlertDialog(AmenityReservationsListActivity.this, getString(R.string.prompt_error_header),
                            getString(R.string.default_error_message), getString(R.string.ok), null, null);
                    return;
                }
                // Reloading from the server, rather than removing the row locally, keeps the list
                // matching what the server holds.
                load();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                endProgress();
                // Shows the same error as an unsuccessful status, and the list is not reloaded.
                Common.showAlertDialog(AmenityReservationsListActivity.this, getString(R.string.prompt_error_header),
                        getString(R.string.default_error_message), getString(R.string.ok), null, null);
            }
        });
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
