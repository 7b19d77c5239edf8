/*
 * Hosts a hotel room search-and-book screen. On creation it reads a title and the integration and
 * setup keys from the intent extras, builds the view model through its factory, seeds a default
 * filter and opens the filter fragment. When that fragment reports a filter, the activity pops it,
 * stores the filter in the view model and observes the room fetch, switching the progress dialog
 * and choosing between the list and the empty label. Tapping Book on a row leads through a confirm
 * dialog to a booking call whose outcome ends in a success or error dialog. The
 * isInitialFilterView flag is true only until the first filter is applied, and it picks the
 * fragment's animation and button label.
 */
package com.tordeno.android.golfer.hotelbookings.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingResponse;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;
import com.tordeno.android.golfer.hotelbookings.adapters.HotelBookingsAdapter;
import com.tordeno.android.golfer.hotelbookings.fragments.HotelBookingFilterFragment;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingFilter;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingsViewModel;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This provides users the ability to filter and book hotel rooms.
 */

public class HotelBookingsActivity extends ProgressDialogActivity implements
                                                                  ToolbarView.ToolbarViewListener,
                                                                  HotelBookingsAdapter.HotelBookingsListener,
                                                                  HotelBookingFilterFragment.Listener {

    //region Class Properties
    public static final String INTEGRATION = "integration_key";
    /**
     * Intent extra keys: the INTEGRATION value goes to the view model factory to pick the booking
     * provider, and the SETUP value is handed on to that provider.
     */
    public static final String SETUP = "setup_key";

    private ToolbarView toolbarView;
    private RecyclerView recyclerView;
    private CustomTextView emptyTextView;
    private HotelBookingsAdapter adapter;

    private HotelBookingsViewModel viewModel;

    private String title;
    /**
     * Set by initializeFilter and cleared by the first filterUpdated; while true, the filter
     * fragment opens without animation and its button reads "Next" instead of "Apply".
     */
    private boolean isInitialFilterView;
    //endregion


    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_bookings);
        Bundle bundle = getIntent().getExtras();
        String integration = null, setup = null;
        if (bundle != null) {
            title = bundle.getString("title");
            integration = bundle.getString(INTEGRATION);
            setup = bundle.getString(SETUP);
        }

        setupUI();

        // The view model must exist before initializeFilter and showFilter, which write and read
        // its filter; the provider reuses a model that survives a configuration change and only
        // calls the factory when none exists.
        viewModel = new ViewModelProvider(this,
                                          HotelBookingsViewModel.getFactory(getApplication(), integration, setup))
                .get(HotelBookingsViewModel.class);

        initializeFilter();
        showFilter();
    }

    @Override
    public void onBackPressed() {
        // While the filter fragment is on the back stack, back goes through Common.goBack; with
        // nothing on the stack, back reopens the filter instead of leaving the results list.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            Common.goBack(this);
        }
        else {
            showFilter();
        }
    }
    //endregion


    //region ToolbarViewListener
    @Override
    public void leftOptionClicked() {
        // The left toolbar option shares the back-button behaviour.
        onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        // The right toolbar option reopens the filter over the current results.
        showFilter();
    }
    //endregion


    //region HotelBookingsListener
    @Override
    public void onHotelRoomBookButtonClicked(HotelRoom hotelRoom) {
        showConfirmBookingDialog(hotelRoom);
    }
    //endregion


    //region HotelBookingFilterFragment.Listener
    @Override
    public void filterUpdated(HotelBookingFilter filter) {
        // Pops the filter fragment before storing the filter and loading; clearing the flag makes
        // later filter openings animate and show "Apply".
        Common.popFragment(this);
        isInitialFilterView = false;
        viewModel.setFilter(filter);
        loadHotelRooms();
    }
    //endregion


    //region Class Methods
    private void setupUI() {
        toolbarView = findViewById(R.id.hotel_bookings_toolbar);
        toolbarView.setToolbarViewListener(this);
        setToolbarTitle();

        recyclerView = findViewById(R.id.hotel_bookings_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));

        emptyTextView = findViewById(R.id.hotel_bookings_empty_text_view);
        adapter = new HotelBookingsAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void setToolbarTitle() {
        // Falls back to "Hotels" when the extra title is missing or fails Common.isStringValid.
        String title = Common.isStringValid(this.title) ? this.title : "Hotels";
        toolbarView.setToolbarTitle(title);
    }

    private void initializeFilter() {
        isInitialFilterView = true;

        // Default stay is today to tomorrow, e.g. opened on the 10th it gives the 10th to the
        // 11th; adding to DAY_OF_MONTH rolls into the next month on its last day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_MONTH, 1);

        // The two trailing values start at zero; the view model's fetchHotelRooms answers a zero
        // numberOfAdults with a validation error, not a request.
        HotelBookingFilter hotelBookingFilter = new HotelBookingFilter(new Date(),
                                                                       cal.getTime(),
                                                                       0, 0);
        viewModel.setFilter(hotelBookingFilter);
    }

    private void showFilter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first opening appears without animation; later openings slide in from the left and
        // slide out to the right when popped.
        if (!isInitialFilterView) {
            transaction.setCustomAnimations(R.anim.slide_left_anim, R.anim.no_change_anim, R.anim.no_change_anim,
                                            R.anim.slide_out_right);
        }
        // The fragment is added, not replaced, so the results list stays underneath; it is built
        // from the view model's current filter, so reopening shows the last applied values.
        transaction.add(R.id.hotel_bookings_fragment_container,
                        HotelBookingFilterFragment.newInstance(this, viewModel.getFilter(), "Filter",
                                                               isInitialFilterView ? "Next" : "Apply"),
                        "root_fragment");
        // The back stack entry is what makes onBackPressed see a count above zero while the filter
        // is open.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showHotelRooms(ArrayList<HotelRoom> hotelRooms) {
        // Null and empty lists both show the label; the adapter is not refreshed then, so any
        // earlier rows stay in it, hidden.
        if (hotelRooms == null || hotelRooms.size() == 0) {
            toggleEmptyTextView(true, "No hotel rooms available.");
        }
        else {
            toggleEmptyTextView(false, "");
            adapter.refresh(hotelRooms);
        }
    }

    private void toggleEmptyTextView(boolean shouldDisplay, String emptyLabel) {
        if (shouldDisplay) {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);

            // The label text is only replaced when the given one is valid, which is why the hide
            // branch can be passed an empty string.
            if (Common.isStringValid(emptyLabel)) {
                emptyTextView.setText(emptyLabel);
            }
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        }
    }

    private void showConfirmBookingDialog(HotelRoom hotelRoom) {
        // Only the Book action starts bookHotelRoom; the room is captured by the lambda.
        Common.showAlertDialog(this, "Confirm",
                               "Are you sure you would like to book this room?",
                               "Book", "Go Back", () -> bookHotelRoom(hotelRoom),
                               null, null);
    }

    private void showSuccessfulBookingDialog() {
        // Pressing OK after a successful booking closes the activity.
        Common.showAlertDialog(this, "Reservation Successful",
                               "Your reservation has been successfully booked.",
                               "OK", () -> finish(), null);
    }

    //---------------------------------------------------------
    //  pass true to finish the activity on dialog close.
    //---------------------------------------------------------
    private void showErrorDialog(String errorMessage, boolean finishActivity) {
        // With finishActivity false, OK goes through onBackPressed, which, once the filter has
        // been popped, reopens the filter so the user can change the search.
        Runnable okRunnable = finishActivity ? () -> finish() : this::onBackPressed;
        Common.showAlertDialog(this, "Error", errorMessage,
                               "OK", okRunnable, null);
    }
    //endregion


    //region Server
    private void loadHotelRooms() {
        // Each call observes a new LiveData tied to this activity's lifecycle; LOADING starts the
        // progress dialog, while SUCCESS and ERROR end it before showing their result.
        LiveData<Resource<ArrayList<HotelRoom>>> mutableLiveData = viewModel.fetchHotelRooms();
        mutableLiveData.observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS -> {
                    endProgress();
                    showHotelRooms(resource.data);
                }
                case ERROR -> {
                    endProgress();
                    // A failed search keeps the screen open and leads back to the filter.
                    showErrorDialog(resource.message, false);
                }
                case LOADING -> startProgress();
            }
        });
    }

    private void bookHotelRoom(HotelRoom hotelRoom) {
        LiveData<Resource<HotelBookingResponse>> mutableLiveData = viewModel.bookHotelRoom(hotelRoom);
        mutableLiveData.observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS -> {
                    endProgress();
                    // A success flag shows the success dialog; otherwise a server-supplied error
                    // message is shown if valid, else a generic message, and every failure closes
                    // the activity.
                    if (resource.data != null && resource.data.successful()) {
                        showSuccessfulBookingDialog();
                    }
                    else if (resource.data != null && Common.isStringValid(resource.data.getErrorMessage())) {
                        showErrorDialog(resource.data.getErrorMessage(), true);
                    }
                    else {
                        showErrorDialog("We are unable to complete this request at the moment. Please try again later.",
                                        true);
                    }
                }
                case ERROR -> {
                    endProgress();
                    // Errors reported as ERROR also close the activity after the dialog.
                    showErrorDialog(resource.message, true);
                }
                case LOADING -> startProgress();
            }
        });
    }
    //endregion

}
