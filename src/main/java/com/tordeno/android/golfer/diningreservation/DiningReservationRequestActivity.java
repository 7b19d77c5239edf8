/*
 * Collects the date, time and party size for a dining reservation search, then asks the service
 * which times are open and hands the matches to DiningReservationAvailabilitySelectionActivity.
 * onCreate copies intent extras into one shared DiningReservationSearchRequest and builds the UI.
 * It then loads an existing reservation for editing, or loads venues, or, when a group id is set,
 * loads nothing because the venue comes later from the group response. The stepper and picker
 * callbacks change that shared request and then refresh the displayed values. Next and the
 * toolbar's right option both run advanceToNextPage, which picks the group or single-venue
 * endpoint and filters the returned times.
 */
package com.tordeno.android.golfer.diningreservation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.enums.DiningReservationIntegration;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenueAvailability;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationSearchRequest;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationVenueAvailabilityResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationVenueResponse;
import com.tordeno.android.golfer.diningreservation.services.DiningReservationService;
import com.tordeno.android.golfer.diningreservation.views.DiningReservationRequestEditView;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.HorizontalStepperView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers as both the toolbar and the stepper listener, so taps from either view arrive at this
 * activity's callback methods.
 */
public class DiningReservationRequestActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener, HorizontalStepperView.HorizontalStepperListener {

    /**
     * Intent extra keys read in onCreate. Some keys are also written as plain literals
     * ("member_group_id", "dr_pending_reservation_key", "disable_member_picker"), so the literal
     * spellings must stay in step with these constants.
     */
    public static final String DINING_RESERVATION_TITLE_KEY = "dr_title_key";
    public static final String DINING_RESERVATION_VENUE_NAME_FILTER_KEY = "venue_name_filter";
    public static final String DINING_RESERVATION_GROUP_ID = "dr_group_id";
    public static final String DINING_RESERVATION_BANNER_IMAGE_KEY = "dr_banner_image_key";
    public static final String DINING_RESERVATION_INTEGRATION_KEY = "dr_integration_key";
    public static final String DINING_RESERVATION_DISABLE_MEMBER_PICKER_KEY = "disable_member_picker";
    /**
     * Read as an int number of minutes and stored in mRequest.searchOffset.
     */
    public static final String DINING_RESERVATION_TIME_OFFSET = "dr_time_offset";
    /**
     * When this is set, the screen works in edit mode for an existing reservation, and the id is
     * also sent with both availability queries.
     */
    public static final String DINING_RESERVATION_RESERVATION_ID = "dr_reservation_id";

    private DiningReservationService mService;

    /**
     * Not used on this screen apart from being forwarded to the next activity.
     */
    private boolean mPendingReservation;
    private boolean mDisableMemberPicker;
    private String mTitle;
    private String mBannerImageName;
    /**
     * Null or empty means every fetched venue is kept; otherwise a venue is kept only when its
     * trimmed name equals an entry exactly.
     */
    private ArrayList<String> mVenueNameFilter;

    /**
     * Shared state for the whole screen: the steppers, pickers and network callbacks change it,
     * and advanceToNextPage passes it on as an extra.
     */
    private DiningReservationSearchRequest mRequest;

    private String reservationId;

    private CustomTextView mHeaderTextView;
    private DiningReservationRequestEditView mEditView;
    private HorizontalStepperView mDateStepperView;
    private HorizontalStepperView mNumericStepperView;
    private HorizontalStepperView mTimeStepperView;
    private Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_reservation_request);

        mTitle = getIntent().getStringExtra(DINING_RESERVATION_TITLE_KEY);
        mBannerImageName = getIntent().getStringExtra(DINING_RESERVATION_BANNER_IMAGE_KEY);
        mVenueNameFilter = getIntent().getStringArrayListExtra(DINING_RESERVATION_VENUE_NAME_FILTER_KEY);
        reservationId = getIntent().getStringExtra(DINING_RESERVATION_RESERVATION_ID);

        DiningReservationIntegration integration;
        try {
            // valueOf throws NullPointerException when the extra is missing and
            // IllegalArgumentException for an unknown name, and both cases fall back to
            // SEVEN_ROOMS.
            integration = DiningReservationIntegration.valueOf(getIntent().getStringExtra(DINING_RESERVATION_INTEGRATION_KEY));
        } catch (IllegalArgumentException | NullPointerException ignored) {
            integration = DiningReservationIntegration.SEVEN_ROOMS;
        }

        mRequest = new DiningReservationSearchRequest(integration);
        mRequest.bannerImageUrl = mBannerImageName;
        // Defaults to 0 when the extra is absent.
        mRequest.memberGroupId = getIntent().getIntExtra("member_group_id", 0);
        mPendingReservation = getIntent().getBooleanExtra("dr_pending_reservation_key", false);
        //Minutes subtracted from the target time when filtering the available times.
        mRequest.searchOffset = getIntent().getIntExtra(DINING_RESERVATION_TIME_OFFSET, 0);
        mRequest.groupId = getIntent().getStringExtra(DINING_RESERVATION_GROUP_ID);
        mDisableMemberPicker = getIntent().getBooleanExtra(DINING_RESERVATION_DISABLE_MEMBER_PICKER_KEY, false);

        // Has to run after mRequest is built, because setupUI reads reservationId and ends by
        // formatting the request's target date and time.
        setupUI();

        mService = Common.getRetrofit(this).create(DiningReservationService.class);
        // Three startup paths: a valid reservation id loads that reservation; otherwise no group
        // id loads the venue list; otherwise nothing is fetched and the group availability query
        // later supplies the venues.
        if (StringUtilKt.isStringValid(reservationId)) {
            loadReservation();
        } else if (!Common.isStringValid(mRequest.groupId)) {
            loadVenues();
        }
    }

    private void setupUI() {
        ToolbarView toolbarView = findViewById(R.id.dr_request_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        if (Common.isStringValid(mTitle)) {
            toolbarView.setToolbarTitle(mTitle);
        } else {
            // Fallback title used when no title extra passes the validity check.
            toolbarView.setToolbarTitle("Dining Reservation");
        }

        mEditView = findViewById(R.id.dr_request_edit_info_view);
        mHeaderTextView = findViewById(R.id.dr_request_name);
        mHeaderTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 25f);
        ImageView imageView = findViewById(R.id.dr_request_appbar_image);
        // Edit mode hides the banner image and the venue header but leaves the app bar in place.
        if (StringUtilKt.isStringValid(reservationId)) {
            mEditView = findViewById(R.id.dr_request_edit_info_view);
            imageView.setVisibility(View.GONE);
            mHeaderTextView.setVisibility(View.GONE);
        } else if (Common.isStringValid(mBannerImageName)) {
            imageView.setVisibility(View.VISIBLE);
            mHeaderTextView.setVisibility(View.VISIBLE);
            // A positive id means the name matched a bundled drawable; otherwise the same string
            // is handed to Picasso to load as an image source.
            int imageId = Common.getImageResource(this, mBannerImageName);
            if (imageId > 0) {
                imageView.setImageResource(imageId);
            } else {
                Picasso.get()
                        .load(mBannerImageName)
                        .into(imageView);
            }
        } else {
            // With no banner and no reservation, the whole app bar is hidden, and the header text
            // goes with it.
            AppBarLayout layout = findViewById(R.id.dr_request_appbar);
            layout.setVisibility(View.GONE);
        }

        mDateStepperView = findViewById(R.id.dr_request_date_stepper_view);
        mDateStepperView.setHorizontalStepperListener(this);
        mNumericStepperView = findViewById(R.id.dr_request_numeric_stepper_view);
        mNumericStepperView.setHorizontalStepperListener(this);
        mTimeStepperView = findViewById(R.id.dr_request_time_stepper_view);
        mTimeStepperView.setHorizontalStepperListener(this);

        mNextButton = findViewById(R.id.dr_request_next_button);
        mNextButton.setBackgroundTintList(Common.getCustomBackgroundTintList());
        mNextButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        mNextButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));

        // Shows the request's initial date, party size and time before any network result arrives.
        updateStepperViews();
    }

    private void loadVenues() {
        startProgress("Loading...");
        // The venue list is always requested with the SEVEN_ROOMS value, not with
        // mRequest.integration.
        Call<DiningReservationVenueResponse> call = mService.fetchVenues(Common.getClientID(this), DiningReservationIntegration.SEVEN_ROOMS.stringValue());
        call.enqueue(new Callback<DiningReservationVenueResponse>() {
            @Override
            public void onResponse(@NonNull Call<DiningReservationVenueResponse> call, @NonNull Response<DiningReservationVenueResponse> response) {
                endProgress();
                if (response.isSuccessful() && response.body() != null) {
                    DiningReservationVenueResponse venueResponse = response.body();
                    if (venueResponse.venues.size() > 0) {
                        ArrayList<DiningReservationVenue> venues = new ArrayList<>();
                        // Filtering example: with a filter of ["Grill"] and venues "Grill " and
                        // "Cafe", only "Grill " matches after the trim, so the single match is
                        // selected automatically.
                        if (mVenueNameFilter != null && mVenueNameFilter.size() > 0) {
                            for (DiningReservationVenue venue : venueResponse.venues) {
                                if (mVenueNameFilter.contains(venue.venueName.trim())) {
                                    venues.add(venue);
                                }
                            }
                        } else {
                            venues.addAll(venueResponse.venues);
                        }

                        // No venues ends the screen through a dialog, one venue is selected
                        // without asking, and two or more open a picker.
                        if (venues.size() == 0) {
                            showNoVenuesDialog();
                        } else if (venues.size() == 1) {
                            venueSelected(venues.get(0));
                        } else {
                            showVenueSelectionDialog(venues);
                        }
                    } else {
                        // An empty list, an unsuccessful response and a network failure all lead
                        // to showNoVenuesDialog, which finishes the activity when OK is tapped.
                        showNoVenuesDialog();
                    }

                } else {
                    showNoVenuesDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DiningReservationVenueResponse> call, @NonNull Throwable t) {
                endProgress();
                showNoVenuesDialog();
            }
        });
    }

    private void loadReservation() {
        startProgress();
        // Unlike the venue fetch, this call uses the integration taken from the intent.
        mService.getReservation(Common.getClientID(this), mRequest.integration, reservationId).enqueue(new Callback<DiningReservationResponse>() {
            @Override
            public void onResponse(@NonNull Call<DiningReservationResponse> call, @NonNull Response<DiningReservationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The checks run in order: a server error message wins, then the reservation
                    // validity check, and only after both pass is the reservation applied.
                    if (StringUtilKt.isStringValid(response.body().getErrorMessage())) {
                        onReservationError(response.body().getErrorMessage());
                    } else if (!response.body().isValidReservation()) {
                        onReservationError(StringUtilKt.getLocalizableString(R.string.dr_invalid_reservation_found));
                    } else {
                        // The reservation is copied into the request before the edit view reads
                        // it, and the steppers are refreshed so they show the loaded date, time
                        // and party size.
                        mRequest.setCurrentReservation(response.body());
                        mEditView.setupUIWithRequest(mRequest);
                        mEditView.setVisibility(View.VISIBLE);
                        updateStepperViews();
                    }
                } else {
                    onReservationError(StringUtilKt.getLocalizableString(R.string.api_default_error_message));
                }
                // Here the progress indicator ends after the result has been handled, whereas the
                // failure path ends it first.
                endProgress();
            }

            @Override
            public void onFailure(@NonNull Call<DiningReservationResponse> call, @NonNull Throwable t) {
                endProgress();
                onReservationError(StringUtilKt.getLocalizableString(R.string.api_default_error_message));
            }
        });
    }

    /**
     * Tapping OK finishes the activity, so every reservation-loading error leaves this screen.
     */
    private void onReservationError(String errorMessage) {
        Common.showAlertDialog(this,
                StringUtilKt.getLocalizableString(R.string.error),
                errorMessage,
                StringUtilKt.getLocalizableString(R.string.ok),
                () -> finish(),
                null);
    }

    private void showVenueSelectionDialog(ArrayList<DiningReservationVenue> venues) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a venue");
        // Not cancelable, so the user has to pick a venue or tap the Cancel row, which finishes
        // the activity.
        builder.setCancelable(false);

        // One extra slot holds "Cancel" at index venues.size(). For example, with 3 venues the
        // names sit at 0 to 2 and Cancel at 3, which is the value the click handler compares
        // against.
        String[] items = new String[venues.size() + 1];
        for (int i = 0; i < venues.size(); i++) {
            items[i] = venues.get(i).venueName;
        }
        items[venues.size()] = "Cancel";

        builder.setItems(items, (dialog, which) -> {
            if (which == venues.size()) {
                dialog.dismiss();
                DiningReservationRequestActivity.this.finish();
            } else {
                DiningReservationVenue selectedVenue = venues.get(which);
                venueSelected(selectedVenue);
            }
        });

        builder.create().show();
    }

    /**
     * Stores the choice only; the date, time and party size are left unchanged.
     */
    private void venueSelected(DiningReservationVenue selectedVenue) {
        mHeaderTextView.setText(selectedVenue.venueName);
        mRequest.venue = selectedVenue;
    }


    private void updateStepperViews() {
        // Formats the date in the default locale's FULL style and the time in its SHORT style,
        // both from the same target date-time.
        DateFormat dateFormat = DateFormat.getDateInstance(java.text.DateFormat.FULL);
        mDateStepperView.updateValue(dateFormat.format(mRequest.getTargetDateTime()));
        mNumericStepperView.updateValue(String.valueOf(mRequest.partySize));

        DateFormat timeFormat = DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
        mTimeStepperView.updateValue(timeFormat.format(mRequest.getTargetDateTime()));
    }


    private void advanceToNextPage() {
        startProgress("Loading...");

        Callback<DiningReservationVenueAvailabilityResponse> callback = new Callback<DiningReservationVenueAvailabilityResponse>() {
            @Override
            public void onResponse(@NonNull Call<DiningReservationVenueAvailabilityResponse> call, @NonNull Response<DiningReservationVenueAvailabilityResponse> response) {
                // Accepts a successful body that has either a non-null top-level times list or a
                // non-empty venues list; anything else shows a toast.
                if (response.isSuccessful() && response.body() != null && (response.body().times != null || (response.body().venues != null && response.body().venues.size() > 0))) {
                    ArrayList<DiningReservationVenue> venues = new ArrayList<>();
                    // Group mode: each venue's availabilities are filtered in place. If at least
                    // one venue still has a time, the first venue in the response becomes
                    // mRequest.venue and every venue is forwarded, including ones left with empty
                    // lists.
                    if (Common.isStringValid(mRequest.groupId)) {
                        boolean validTimesFound = false;
                        ArrayList<DiningReservationVenue> responseVenues = response.body().venues;
                        for (DiningReservationVenue venue : response.body().venues) {
                            venue.availabilities = getAvailableTimes(venue.availabilities);
                            if (venue.availabilities.size() > 0)
                                validTimesFound = true;
                        }
                        if (validTimesFound) {
                            mRequest.venue = responseVenues.get(0);
                            venues.addAll(responseVenues);
                        }
                    } else {
                        // Single-venue mode: the top-level times are filtered and attached to the
                        // venue chosen earlier, which is the only one forwarded.
                        ArrayList<DiningReservationVenueAvailability> availableTimes = getAvailableTimes(response.body().times);
                        if (availableTimes.size() > 0) {
                            DiningReservationVenue selectedVenue = mRequest.venue;
                            selectedVenue.availabilities = availableTimes;
                            venues.add(selectedVenue);
                        }
                    }


                    endProgress();
                    // When nothing survives the filter, a server-provided no-availability error is
                    // shown if present, otherwise a generic alert; both leave the user on this
                    // screen.
                    if (venues.size() > 0) {
                        Intent intent = new Intent(DiningReservationRequestActivity.this, DiningReservationAvailabilitySelectionActivity.class);
                        intent.putExtra("dr_pending_reservation_key", mPendingReservation);
                        intent.putExtra("disable_member_picker", mDisableMemberPicker);
                        // The request is passed as it stands at this moment, including the venue
                        // assigned in group mode.
                        intent.putExtra("dr_available_request_key", mRequest);
                        intent.putExtra("dr_available_banner_image_key", mBannerImageName);
                        intent.putParcelableArrayListExtra("dr_available_venues_key", venues);
                        startActivity(intent);
                    } else if (response.body().noAvailabilityError != null) {
                        response.body().noAvailabilityError.showAlertDialog(DiningReservationRequestActivity.this);
                    } else {
                        Common.showAlertDialog(DiningReservationRequestActivity.this, "No Availability", "Sorry, there are no available times for your selection.", "OK", null, null);
                    }
                } else {
                    endProgress();
                    Toast.makeText(DiningReservationRequestActivity.this, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DiningReservationVenueAvailabilityResponse> call, @NonNull Throwable t) {
                endProgress();
                Toast.makeText(DiningReservationRequestActivity.this, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
            }
        };

        // The group id decides which endpoint is called. Both calls send party size, formatted
        // date, start and end time, and the reservation id, which may be null.
        if (StringUtilKt.isStringValid(mRequest.groupId)) {
            mService.getAvailableVenuesGroupsTimes(Common.getClientID(DiningReservationRequestActivity.this), mRequest.integration, mRequest.groupId,
                    mRequest.partySize, mRequest.getRequestFormattedDate(), mRequest.getRequestTime(), mRequest.getRequestEndTime(), reservationId).enqueue(callback);
        } else {
            mService.getAvailableVenuesTimes(Common.getClientID(DiningReservationRequestActivity.this), mRequest.integration, mRequest.venue.venueId,
                    mRequest.partySize, mRequest.getRequestFormattedDate(), mRequest.getRequestTime(), mRequest.getRequestEndTime(), reservationId).enqueue(callback);
        }
    }

    /**
     * Keeps the times at or after the target minus searchOffset minutes. For example, with a
     * target of 19:00 and an offset of 30 the cutoff is 18:30, so 18:15 is dropped, 18:30 and
     * 19:00 are kept, and entries with a null date-time are dropped.
     */
    private ArrayList<DiningReservationVenueAvailability> getAvailableTimes(ArrayList<DiningReservationVenueAvailability> times) {
        ArrayList<DiningReservationVenueAvailability> availableTimes = new ArrayList<>();
        for (DiningReservationVenueAvailability time : times) {
            // The cutoff is rebuilt on each pass of the loop, but it is the same value every time
            // because mRequest does not change inside the loop.
            Calendar cal = Calendar.getInstance();
            cal.setTime(mRequest.getTargetDateTime());
            cal.add(Calendar.MINUTE, -mRequest.searchOffset);
            if (time.getDateTime() != null && (time.getDateTime().equals(cal.getTime()) || time.getDateTime().after(cal.getTime()))) {
                availableTimes.add(time);
            }
        }
        return availableTimes;
    }

    /**
     * Tapping OK finishes the activity.
     */
    public void showNoVenuesDialog() {
        Common.showAlertDialog(this, "No Venues", "There are no venues that are currently accepting reservations at this time.", "OK", () -> finish(), null);
    }

    // HorizontalStepperListener
    @Override
    public void decrementStepperClicked(HorizontalStepperView stepperView) {
        // Moves back one day and applies it only if the result is not before the current instant.
        // Example: target tomorrow 19:00 with the time now 20:00 gives today 19:00, which is
        // already past, so the target stays unchanged.
        if (stepperView == mDateStepperView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            calendar.add(Calendar.DATE, -1);
            Date today = new Date();
            if (calendar.getTime().equals(today) || calendar.getTime().after(today)) {
                mRequest.setTargetDateTime(calendar.getTime());
            }
        } else if (stepperView == mNumericStepperView) {
            // Party size never drops below 1; incrementing has no upper bound in this code.
            if (mRequest.partySize > 1)
                mRequest.partySize--;
        } else if (stepperView == mTimeStepperView) {
            // Moves back 15 minutes under the same rule as the date: a result earlier than now is
            // ignored.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            calendar.add(Calendar.MINUTE, -15);
            Date time = new Date();
            if (calendar.getTime().equals(time) || calendar.getTime().after(time)) {
                mRequest.setTargetDateTime(calendar.getTime());
            }
        }

        // Always refreshes the displayed values, even when the step was rejected and nothing
        // changed.
        updateStepperViews();
    }

    @Override
    public void incrementStepperClicked(HorizontalStepperView stepperView) {
        // Moves forward one day; the now check only rejects a result that is still in the past.
        if (stepperView == mDateStepperView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            calendar.add(Calendar.DATE, 1);
            Date today = new Date();
            if (calendar.getTime().equals(today) || calendar.getTime().after(today)) {
                mRequest.setTargetDateTime(calendar.getTime());
            }
        } else if (stepperView == mNumericStepperView) {
            mRequest.partySize++;
        } else if (stepperView == mTimeStepperView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            calendar.add(Calendar.MINUTE, 15);
            Date time = new Date();
            if (calendar.getTime().equals(time) || calendar.getTime().after(time)) {
                mRequest.setTargetDateTime(calendar.getTime());
            }
        }

        updateStepperViews();
    }

    @Override
    public void stepperValueClicked(HorizontalStepperView stepperView) {
        if (stepperView == mDateStepperView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            // Replaces only the year, month and day, and keeps the hour and minute from the
            // current target.
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerSpinnerStyle, (view, year, month, day) -> {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(mRequest.getTargetDateTime());
                calendar1.set(year, month, day);
                mRequest.setTargetDateTime(calendar1.getTime());
                updateStepperViews();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // Limits the picker to dates from now on. On today's date the kept time of day can
            // still be earlier than now, because no time check is made here.
            dialog.getDatePicker().setMinDate(new Date().getTime());
            dialog.show();
        } else if (stepperView == mTimeStepperView) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mRequest.getTargetDateTime());
            // The lambda changes the calendar captured above. A time is accepted only if strictly
            // after now, which is stricter than the steppers, where equal to now is allowed.
            // Passing false picks 12-hour display.
            TimePickerDialog dialog = new TimePickerDialog(new ContextThemeWrapper(this, R.style.DatePickerTheme), (timePicker, hours, minutes) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                if (calendar.getTime().after(new Date())) {
                    mRequest.setTargetDateTime(calendar.getTime());
                    updateStepperViews();
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            dialog.show();
            // The buttons exist only after show(), so their colors are set after the dialog is
            // displayed.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        }
    }

    // OnClick
    public void onNextClicked(View view) {
        // Run when the Next button is tapped, and does the same thing as the toolbar's right
        // option.
        advanceToNextPage();
    }


    // ToolbarViewListener
    @Override
    public void leftOptionClicked() {
        // The toolbar's left option acts as the system back action.
        super.onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        // The toolbar's right option does the same availability search as the Next button.
        advanceToNextPage();
    }
}
