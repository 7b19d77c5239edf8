/*
 * Loads the member's pending dining requests for one integration and lists them, showing an empty
 * message when there are none or the load fails. The adapter reports two kinds of tap back through
 * its listener. A notes tap shows the request's note in an alert. A cancel tap asks for
 * confirmation and then calls the cancel endpoint. After a successful cancel the whole list is
 * reloaded from the server rather than the row being removed locally. Each call wraps itself in
 * the shared progress dialog.
 */
package com.tordeno.android.golfer.diningreservation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.adapters.PendingDiningReservationsAdapter;
import com.tordeno.android.golfer.diningreservation.enums.DiningReservationIntegration;
import com.tordeno.android.golfer.diningreservation.models.PendingDiningReservation;
import com.tordeno.android.golfer.diningreservation.requests.PendingDiningReservationResponse;
import com.tordeno.android.golfer.diningreservation.responses.PendingDiningReservationCancelResponse;
import com.tordeno.android.golfer.diningreservation.services.DiningReservationService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's dining requests the venue has not confirmed yet, with their notes and a cancel.
 */
public class PendingDiningReservationsActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener,
        PendingDiningReservationsAdapter.PendingDiningReservationsAdapterListener {

    private DiningReservationService mService;
    /**
     * Integration path segment used by every call. It falls back to the SevenRooms value when the
     * intent carries none or Common.isStringValid rejects it.
     */
    private String mIntegration;
    private PendingDiningReservationsAdapter mAdapter;
    private TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_dining_reservations);

        mIntegration = getIntent().getStringExtra("dr_integration_key");
        if (!Common.isStringValid(mIntegration)) {
            mIntegration = DiningReservationIntegration.SEVEN_ROOMS.stringValue();
        }
        mService = Common.getRetrofit(this).create(DiningReservationService.class);

        ToolbarView toolbarView = findViewById(R.id.dr_pending_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(getString(R.string.dr_pending_title));
        mEmptyTextView = findViewById(R.id.dr_pending_empty_text_view);
        mEmptyTextView.setText(R.string.dr_pending_empty);

        // Starts with an empty list so the screen renders before the first reply; loadReservations
        // fills it.
        mAdapter = new PendingDiningReservationsAdapter(this, new ArrayList<>(), this);
        RecyclerView recyclerView = findViewById(R.id.dr_pending_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadReservations();
    }

    private void loadReservations() {
        startProgress(getString(R.string.loading));
        mService.getReservations(Common.getClientID(this), mIntegration, Common.getMemberID(this)).enqueue(new Callback<PendingDiningReservationResponse>() {
            @Override
            public void onResponse(Call<PendingDiningReservationResponse> call, Response<PendingDiningReservationResponse> response) {
                endProgress();
                // An error status, an empty body and a missing list are all treated as no
                // reservations, so the empty message appears instead of an error alert.
                ArrayList<PendingDiningReservation> reservations = response.isSuccessful() && response.body() != null && response.body().reservations != null
                        ? response.body().reservations : new ArrayList<>();
                mAdapter.refresh(reservations);
                mEmptyTextView.setVisibility(reservations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<PendingDiningReservationResponse> call, Throwable t) {
                endProgress();
                // On a network failure the empty message is shown, but the adapter keeps whatever
                // rows it already had.
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCancelClicked(PendingDiningReservation reservation) {
        // The venue name is formatted into the confirmation text. Only the yes button is given an
        // action, cancelReservation; no is passed none.
        Common.showAlertDialog(this, getString(R.string.dr_cancel_title), getString(R.string.dr_cancel_message, reservation.venue),
                getString(R.string.yes), getString(R.string.no), () -> cancelReservation(reservation), null, null);
    }

    private void cancelReservation(PendingDiningReservation reservation) {
        startProgress(getString(R.string.loading));
        // Cancels by reservation id and integration alone; the member id is not sent.
        mService.cancelReservation(Common.getClientID(this), mIntegration, reservation.reservationId).enqueue(new Callback<PendingDiningReservationCancelResponse>() {
            @Override
            public void onResponse(Call<PendingDiningReservationCancelResponse> call, Response<PendingDiningReservationCancelResponse> response) {
                endProgress();
                // Success needs both an HTTP success and the body's own success flag. A 2xx reply
                // with success false falls to the error branch.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    // The reload opens a fresh progress dialog right after the one closed above.
                    loadReservations();
                } else {
                    // The server's errorMessage is used when present, otherwise the generic
                    // message. On an HTTP error Retrofit's body() is null, so the generic message
                    // shows.
                    String message = response.body() != null && response.body().errorMessage != null ? response.body().errorMessage : getString(R.string.default_error_message);
                    Common.showAlertDialog(PendingDiningReservationsActivity.this, getString(R.string.prompt_error_header), message, getString(R.string.ok), null, null);
                }
            }

            @Override
            public void onFailure(Call<PendingDiningReservationCancelResponse> call, Throwable t) {
                endProgress();
                Common.showAlertDialog(PendingDiningReservationsActivity.this, getString(R.string.prompt_error_header), getString(R.string.default_error_message), getString(R.string.ok), null, null);
            }
        });
    }

    @Override
    public void onNotesClicked(PendingDiningReservation reservation) {
        // The note is shown as it is, in an alert with a single OK button.
        Common.showAlertDialog(this, getString(R.string.dr_notes_title), reservation.note, getString(R.string.ok), null, null);
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
