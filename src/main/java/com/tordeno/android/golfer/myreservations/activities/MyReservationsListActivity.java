/*
 * Displays the member's reservations from an internal and an external source as one list sorted by
 * start time, and carries out what the user picks from each item's bottom sheet. Two view-model
 * observers feed mergeReservations and updateUI. The shared counter fetchesLeft decides when a
 * load has finished, which loading indicator shows, and whether the empty view or an error dialog
 * appears; every reload path sets it to 2 for both sources or 1 for one before requesting data.
 * Sheet choices go either to handleAction, which runs a reservation action such as cancel,
 * check-in, share or view, or to handleOption, which launches a configured action and may store a
 * reload that onResume runs on return. Edit and attendee screens open as back-stacked fragments,
 * and completed changes reload the affected source; onActivityResult and onNewIntent also start
 * reloads.
 */
package com.tordeno.android.golfer.myreservations.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityService;
import com.tordeno.android.golfer.activities.ActivitySessionDetailActivity;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment;
import com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.MyReservationsPromptConfig;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationService;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditVisitFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistration;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisitResponse;
import com.tordeno.android.golfer.myreservations.adapters.MyReservationsListAdapter;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationType;
import com.tordeno.android.golfer.myreservations.enums.MyReservationsOptionsConfigAction;
import com.tordeno.android.golfer.myreservations.fragments.ConciergeEventDialogFragment;
import com.tordeno.android.golfer.myreservations.fragments.DetailsFragment.MyReservationDetailsDialogFragment;
import com.tordeno.android.golfer.myreservations.fragments.MyReservationsListBottomSheetFragment;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.golfer.myreservations.models.MyReservationOption;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.models.ShareReservationResponse;
import com.tordeno.android.golfer.myreservations.viewmodels.MyReservationsListViewModel;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity class that provides a unified UI to display a list of the member's reservations. This
 * activity fetches the member's internal and external reservations, merges them,
 * sorts them, and provides a list view for display. Users can interact with any of the reservations
 * through an overflow menu, which presents to them an applicable set of options and/or actions that
 * can be performed with that reservation. Some of these interactions include checking in for the
 * reservation, cancelling it, viewing its details, etc.
 *
 * The list supports a swipe-to-refresh interaction.
 */
public class MyReservationsListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener, MyReservationsListAdapter.MyReservationsItemClickListener, MyReservationsListBottomSheetFragment.MyReservationsListBottomSheetListener, GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener {

    /**
     *指列表显示的标题.
     */
    public static final String MY_RESERVATIONS_TITLE_KEY = "my_reservations_title";
    /**
     * 指 MyReservationParams 的KEY。
     */
    public static final String MY_RESERVATIONS_PARAMS_KEY = "my_reservations_params";
    /**
     * prompt config 的KEY.
     */
    public static final String PROMPT_CONFIG = "prompt_config";
    /**
     * 重新加载外部reservations 的KEY.
     */
    public static final String RELOAD_EXTERNAL_RESERVATIONS_KEY = "reload_external_reservations";

    // UI
    private RecyclerView recyclerView;
    /**
     * Pull-to-refresh container. Its spinner is the indicator for partial reloads and for the
     * second half of a full load, while the blocking progress dialog covers the start of a full
     * load.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Made visible only after every awaited fetch has finished and the merged list is still empty.
     */
    private CustomTextView emptyMessageTextView;

    // Fields
    private String title;
    /**
     * Filter sent with every internal and external fetch. onCreate replaces a missing value with a
     * default instance, so later code never sees null.
     */
    private MyReservationParams params;
    private MyReservationsListAdapter adapter;
    /**
     * Merged list, sorted by start time, that the adapter displays and that item positions index
     * into. mergeReservations replaces it with a new list rather than editing it.
     */
    private ArrayList<MyReservation> myReservations;
    /**
     * Last internal result, kept so that a reload of only the external source can be merged with
     * it.
     */
    private ArrayList<MyReservation> myInternalReservations;
    /**
     * Last external result, kept so that a reload of only the internal source can be merged with
     * it.
     */
    private ArrayList<MyReservation> myExternalReservations;
    private MyReservationsListViewModel viewModel;
    /**
     * Number of sources in a full load: one internal and one external.
     */
    private final int TOTAL_FETCHES = 2;
    /**
     * Results still awaited in the current load. Each SUCCESS or ERROR emission decrements it in
     * updateUI, and callers set it to TOTAL_FETCHES or 1 before requesting data, so it reaches 0
     * when the last expected result arrives.
     */
    private int fetchesLeft;
    /** Set when a source of a full load fails before anything arrived; the other source's result reports it. */
    private boolean fetchFailed;
    /**
     * Cached lazily by getGuestRegistrationService; only editGuestVisit goes through that getter.
     */
    private GuestRegistrationService guestRegistrationService;
    /**
     * Reload chosen by an option's return action before another screen is launched; onResume runs
     * it once and then clears it.
     */
    private MyReservationsOptionsConfigAction optionsReturnAction;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_reservations_list);

        //Retrieve data that was passed into this activity.
        Bundle bundle = getIntent().getExtras();
        // Extras are optional. Without them, title stays null and the toolbar falls back to the
        // default string.
        if (bundle != null) {
            title = bundle.getString(MY_RESERVATIONS_TITLE_KEY);
            // A missing entry leaves params null until the default is applied below.
            params = (MyReservationParams)bundle.getParcelable(MY_RESERVATIONS_PARAMS_KEY);
        }

        //Setup the view model, recycler view adapter, and state. Ensure that default gets set if nothing is passed in as param.
        viewModel = new ViewModelProvider(this).get(MyReservationsListViewModel.class);
        // All three lists must exist before the adapter and observers are created, because
        // mergeReservations adds both source lists unconditionally.
        myReservations = new ArrayList<>();
        myInternalReservations = new ArrayList<>();
        myExternalReservations = new ArrayList<>();
        // The adapter starts with the empty merged list and is later given fresh lists through
        // refresh.
        adapter = new MyReservationsListAdapter(this, myReservations, this);
        if (params == null) {
            params = new MyReservationParams();
        }
        // Set before setupUI registers the observers, so the first results of both sources count
        // down from 2, and a first LOADING shows the blocking progress dialog.
        fetchesLeft = TOTAL_FETCHES;

        setupUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //If it's called with a flag to reload the external reservations, reload the data and refresh the UI.
        boolean reloadExternalReservations = intent.getBooleanExtra(RELOAD_EXTERNAL_RESERVATIONS_KEY, false);
        if (reloadExternalReservations) {
            if (intent.hasExtra(PROMPT_CONFIG)) {
                MyReservationsPromptConfig config = intent.getParcelableExtra(PROMPT_CONFIG);

                // A prompt with a non-empty action takes over. The prompt is shown, and its
                // action, which may be any MyReservationsOptionsConfigAction, runs from the
                // prompt's callback instead of the default external reload.
                if (config != null && StringUtilKt.isStringValid(config.getAction())) {

                    MyReservationsOptionsConfigAction action = MyReservationsOptionsConfigAction.getAction(config.getAction());

                    config.show(this, () -> performOptionsConfigAction(action));

                    // Returning here keeps the default external reload below from also running.
                    return;
                }
            }

            // Without a usable prompt, only the external source is reloaded, with fetchesLeft set
            // to 1 inside performOptionsConfigAction.
            performOptionsConfigAction(MyReservationsOptionsConfigAction.RELOAD_EXTERNAL_RESERVATIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Reload the internal reservations when returning from another screen.
        fetchesLeft = 1;
        // Runs for every returning screen, whatever the request or result code. fetchesLeft is set
        // to 1 first, so this single internal result completes the load.
        viewModel.getMyInternalReservations(params);
    }


    @Override
    public void onResume() {
        super.onResume();

        // handleOption stores the return action before launching another screen, so this runs it
        // when the user comes back. Clearing it afterwards stops later resumes from repeating the
        // reload.
        if (optionsReturnAction != null) {
            performOptionsConfigAction(optionsReturnAction);
            optionsReturnAction = null;
        }
    }

    // Setup
    private void setupUI() {
        //Toolbar
        ToolbarView toolbarView = findViewById(R.id.mrl_toolbar_view);
        // This activity receives the toolbar's left and right taps.
        toolbarView.setToolbarViewListener(this);
        if (Common.isStringValid(title)) {
            toolbarView.setToolbarTitle(title);
        } else {
            toolbarView.setToolbarTitle(getString(R.string.myres_title));
        }

        //Recycler View
        recyclerView = findViewById(R.id.mrl_recycler_view);
        // A vertical, non-reversed list, so the reservation with the earliest start time sits at
        // the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));
        recyclerView.setAdapter(adapter);

        //Empty Text View
        emptyMessageTextView = findViewById(R.id.mrl_empty_text_view);
        emptyMessageTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20);

        //Swipe Refresh Layout
        swipeRefreshLayout = findViewById(R.id.mrl_swipe_refresh_layout);
        // A pull runs getMyReservations, a full reload of both sources. Because the spinner is
        // already refreshing, showLoadingIndicator does not add the progress dialog.
        swipeRefreshLayout.setOnRefreshListener(this::getMyReservations);

        //Observers
        setupObservers();
    }

    /**
     * Both observers must be registered for a full load to finish, because fetchesLeft only
     * reaches 0 after one result from each source.
     */
    private void setupObservers() {
        setupMyInternalReservationsObserver();
        setupMyExternalReservationsObserver();
    }

    private void setupMyInternalReservationsObserver() {
        // The internal list is reset only here, while the external observer resets its list on
        // each emission.
        myInternalReservations = new ArrayList<>();
        // Observed with this activity as lifecycle owner. Later calls to getMyInternalReservations
        // elsewhere discard their return value, so their results reach the screen only through
        // this observer.
        viewModel.getMyInternalReservations(params).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // SUCCESS replaces the internal list, re-merges it with the current external
                    // list and counts one finished fetch.
                    myInternalReservations = resource.data.myReservations;
                    mergeReservations();
                    updateUI(true);
                    break;

                case ERROR:
                    // An error keeps the previous internal list and the merged list unchanged;
                    // updateUI only counts the fetch and decides on the error dialog.
                    updateUI(false);
                    break;

                case LOADING:
                    // showLoadingIndicator picks the progress dialog or the spinner from the
                    // current fetchesLeft.
                    showLoadingIndicator();
                    break;

                default:
                    break;
            }
        });
    }

    private void setupMyExternalReservationsObserver() {
        // Mirrors the internal observer for the external source.
        viewModel.getMyExternalReservations(params).observe(this, resource -> {
            // Cleared before the status check, so after LOADING or ERROR the external list stays
            // empty until the next SUCCESS. The merged list is only rebuilt on SUCCESS, so an
            // internal merge that follows such an emission leaves out external items.
            myExternalReservations = new ArrayList<>();
            switch (resource.status) {
                case SUCCESS:
                    myExternalReservations = resource.data.myReservations;
                    mergeReservations();
                    updateUI(true);
                    break;

                case ERROR:
                    updateUI(false);
                    break;

                case LOADING:
                    showLoadingIndicator();
                    break;

                default:
                    break;
            }
        });
    }

    private void showLoadingIndicator() {
        // The blocking dialog is shown only while no result of a full load has arrived
        // (fetchesLeft still 2) and no pull is in progress; otherwise the swipe spinner is used.
        // Example: on a full load the first LOADING shows the dialog, and after the first result
        // fetchesLeft is 1, so the spinner takes over.
        if (fetchesLeft >= TOTAL_FETCHES && !swipeRefreshLayout.isRefreshing()) {
            startProgress(getString(R.string.loading));
        } else if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideLoadingIndicator() {
        // The progress dialog is always dismissed. The spinner then stays on while results are
        // still awaited and stops once fetchesLeft reaches 0.
        endProgress();

        if (fetchesLeft > 0) {
            showLoadingIndicator();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Must run exactly once per finished fetch, because both branches decrement fetchesLeft before
     * hiding the indicator.
     */
    private void updateUI(boolean success) {

        //Refresh the recycler view with the reservations loaded so far.
        if (success) {
            fetchesLeft--;
            hideLoadingIndicator();

            //There are no reservations, but there may be some once the remaining fetch finishes. When all fetches are done and there are no reservations, display the empty text view.
            if (myReservations.size() > 0) {
                emptyMessageTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter receives the merged list as soon as any result is non-empty, even
                // while the other fetch is still pending.
                adapter.refresh(myReservations);
            } else if (fetchesLeft == 0) {
                // An empty first result changes nothing visible; only the last awaited result can
                // reveal the empty view.
                emptyMessageTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // A failure earlier in this load is reported when the last result arrives. Example:
            // internal fails first with nothing loaded, then external returns 3 items, so
            // fetchesLeft is 0, the flag is cleared and the partial-results message shows without
            // closing; had external returned none, the no-results message would close the screen.
            if (fetchesLeft == 0 && fetchFailed) {
                fetchFailed = false;
                boolean none = myReservations.size() == 0;
                Common.showAlertDialog(this, getString(R.string.prompt_error_header),
                        getString(none ? R.string.myres_no_res_retrieved_message : R.string.myres_some_res_retrieved_message),
                        getString(R.string.ok), none ? this::finish : null, null);
            }
        } else {
            fetchesLeft--;
            hideLoadingIndicator();

            //If all fetches are done and no reservations were retrieved, then display an error message and exit the screen since there's nothing to display.
            Runnable actionHandler = null;
            String message = null;
            // The dialog is postponed while another fetch is pending and nothing is shown. The
            // pending result then reports the failure through the success branch above, or, if it
            // fails too, reaches the branch below with fetchesLeft at 0.
            fetchFailed = fetchesLeft > 0 && myReservations.size() == 0;
            if (fetchFailed) {
                // Nothing has been retrieved yet, so the outcome waits for the remaining fetch.
                return;
            } else if (fetchesLeft == 0 && myReservations.size() == 0) {
                // All fetches are done and nothing can be shown, so the dialog's button closes the
                // screen. Example: both sources fail; the first failure returns early and the
                // second lands here.
                actionHandler = this::finish;
                message = getString(R.string.myres_no_res_retrieved_message);
            } else {
                // Some reservations are visible, so the error is shown and the user stays on the
                // list.
                message = getString(R.string.myres_some_res_retrieved_message);
            }

            Common.showAlertDialog(this, getString(R.string.prompt_error_header), message, getString(R.string.ok), actionHandler, null);
        }
    }

    private void mergeReservations() {
        ArrayList<MyReservation> reservations = new ArrayList<>();
        reservations.addAll(myInternalReservations);
        reservations.addAll(myExternalReservations);
        // Internal items are added first and List.sort is stable, so items with equal startsAt
        // keep internal items ahead of external ones.
        reservations.sort(Comparator.comparingLong(reservation -> reservation.startsAt));
        // Replaces the field with a new list; the adapter only receives it when updateUI calls
        // refresh.
        myReservations = reservations;
    }

    // Get Reservations
    private void getMyReservations() {
        // Full reload. The counter goes back to 2 and the merged list is emptied, so the error
        // logic in updateUI treats earlier results as gone. Both calls discard their return value,
        // and results arrive through the observers.
        fetchesLeft = TOTAL_FETCHES;
        myReservations = new ArrayList<>();
        viewModel.getMyInternalReservations(params);
        viewModel.getMyExternalReservations(params);
    }

    // Interaction
    private void showOptionsForMyReservation(int position) {
        // position comes from the adapter and indexes the merged list that was last passed to it.
        MyReservation reservation = myReservations.get(position);

        //Check to see if the reservation has options or actions to display.
        if ((reservation.options != null && !reservation.options.isEmpty()) || (reservation.actions != null && !reservation.actions.isEmpty())) {
            // The sheet opens only if the reservation has at least one option or action; otherwise
            // the tap does nothing.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            MyReservationsListBottomSheetFragment bottomSheetFragment = MyReservationsListBottomSheetFragment.newInstance(reservation);
            // This activity receives the chosen item in onOptionClicked.
            bottomSheetFragment.setListener(this);
            bottomSheetFragment.show(ft, "mrl_bottom_sheet");
        }
    }

    private void handleAction(MyReservationAction action, MyReservation reservation) {
        // Action types not listed here, and EDIT for other reservation types, do nothing.
        switch (action) {
            case CANCEL:
                cancelReservation(reservation);
                break;

            case CHECK_IN:
                checkInForAmenityReservation(reservation);
                break;

            case CALENDAR:
                //The event can only be added to the calendar when the reservation has a timezone.
                if (Common.isStringValid(reservation.timezone)) {
                    // startsAt and endsAt are narrowed to int before conversion. A missing end (0
                    // or less) falls back to a value that Common.getDayTimestamp derives from the
                    // start.
                    Date start = DateUtil.convertTimestampToDate((int)reservation.startsAt);
                    Date end;
                    if (reservation.endsAt > 0) {
                        end = DateUtil.convertTimestampToDate((int)reservation.endsAt);
                    } else {
                        end = Common.getDayTimestamp(start, false);
                    }
                    Common.addToCalendar(this, start, end, reservation.firstText, reservation.secondText, reservation.timezone, null);
                } else {
                    Toast.makeText(this, getString(R.string.myres_event_not_added_message), Toast.LENGTH_LONG).show();
                }
                break;

            case SHARE:
                share(reservation);
                break;

            case UPDATE_PARTY_SIZE:
            case UPDATE_PARTY_SIZE_WITH_ATTENDEES:
                // Both party-size actions share one handler, which branches on the action.
                updatePartySize(reservation, action);
                break;

            case VIEW:
                viewReservation(reservation);
                break;

            case VIEW_DETAILS:
                viewDetails(reservation);
                break;

            case EDIT:
                // Only these two type strings, compared ignoring case, lead to an edit screen:
                // temporary future guest visits and permanent guests.
                if (reservation.type.equalsIgnoreCase("guests_temporary_future")) {
                    editGuestVisit(reservation);
                } else if (reservation.type.equalsIgnoreCase("guests_permanent")) {
                    editGuest(reservation);
                }
                break;

            default:
                break;
        }
    }

    private void handleOption(MyReservationsListBottomSheetFragment.Item item) {
        ExecutableAction executableAction = null;
        // A null item, or an item without an executable action, is treated as an unexpected error.
        if (item == null || (executableAction = item.getExecutableAction()) == null) {
            Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_unexpected_error_message), getString(R.string.ok), null, null);
        } else {
            MyReservationOption option = item.getOption();
            // The return action is recorded before launching, so onResume can run it when the user
            // returns. An option without a return action leaves any stored one unchanged.
            if (option != null && StringUtilKt.isStringValid(option.getReturnAction())) {
                optionsReturnAction = MyReservationsOptionsConfigAction.getAction(option.getReturnAction());
            }
            executableAction.launchAction(this, null, false);
        }
    }

    private void viewReservation(MyReservation reservation) {
        // Activity and newsfeed types fetch details before opening their screens, and concierge
        // types load through the view model. Any other type only shows additionalInfo, if present,
        // in a dialog.
        switch (reservation.getType()) {
            case ACTIVITY:
            case ACTIVITY_PARTY_MEMBER:
            case ACTIVITY_WAITLIST:
            case ACTIVITY_WAITLIST_PARTY_MEMBER:
                viewActivity(reservation);
                break;

            case NEWSFEED:
            case NEWSFEED_PARTY_MEMBER:
            case NEWSFEED_WAITLIST:
            case NEWSFEED_WAITLIST_PARTY_MEMBER:
                viewNewsfeed(reservation);
                break;

            case CONCIERGE_RESERVATIONS:
            case CONCIERGE_RESERVATION_PARTY_MEMBERS:
                viewConciergeReservation(reservation);
                break;

            default:
                //If there's no UI action available for the selected reservation, then display the additional info text as an alert dialog if there is any.
                if (Common.isStringValid(reservation.additionalInfo)) {
                    Common.showAlertDialog(this, getString(R.string.myres_additional_info_header), reservation.additionalInfo, getString(R.string.ok), null, null);
                }
                break;
        }
    }

    private void viewActivity(@NonNull MyReservation reservation) {
        // Without a session id there is nothing to fetch, so the tap is ignored.
        if (!Common.isStringValid(reservation.secondaryId)) return;

        // One error dialog is shared by an unsuccessful response, an empty body and a network
        // failure.
        Runnable action = () -> Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_no_session_details_message), getString(R.string.ok), null, null);

        startProgress(getString(R.string.loading));
        ActivityService activityService = Common.getRetrofit(this).create(ActivityService.class);
        activityService.getActivitySession(Common.getMemberID(this), reservation.secondaryId).enqueue(new Callback<BookedSession>() {
            @Override
            public void onResponse(Call<BookedSession> call, Response<BookedSession> response) {
                endProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Intent intent = new Intent(MyReservationsListActivity.this, ActivitySessionDetailActivity.class);
                    // The booked session is passed as a Gson JSON string under asd_booked_session.
                    intent.putExtra("asd_booked_session", new Gson().toJson(response.body()));
                    startActivity(intent);
                } else {
                    action.run();
                }
            }

            @Override
            public void onFailure(Call<BookedSession> call, Throwable t) {
                endProgress();
                action.run();
            }
        });
    }

    private void viewNewsfeed(@NonNull MyReservation reservation) {
        // secondaryId must also parse as an int, because Integer.parseInt below throws on anything
        // else.
        if (!Common.isStringValid(reservation.secondaryId)) return;

        //Create the action to execute if the newsfeed data is unable to be retrieved.
        Runnable action = () -> Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_no_session_details_message), getString(R.string.ok), null, null);

        //Attempt to retrieve the newsfeed data from the server
        startProgress(getString(R.string.loading));
        NewsfeedService newsfeedService = Common.getRetrofit(this).create(NewsfeedService.class);
        Call<NewsfeedData> newsfeedCall = newsfeedService.getNewsfeedById(Common.getClientID(this), Integer.parseInt(reservation.secondaryId), false);
        newsfeedCall.enqueue(new Callback<NewsfeedData>() {
            @Override
            public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                // Only an empty body counts as failure here; the HTTP status is not checked.
                if (response != null && response.body() != null) {
                    //Store the newsfeed data from the server in an intent
                    NewsfeedData newsfeedData = response.body();
                    Intent intent = new Intent(MyReservationsListActivity.this, NewsfeedDetailActivity.class);
                    intent.putExtra("newsfeed_details", newsfeedData);

                    //Attempt to retrieve the newsfeed roster. If successful, store this in the intent to pass as well.
                    Call<ArrayList<RosterData>> rosterCall = newsfeedService.getRoster(Common.getMemberID(MyReservationsListActivity.this), newsfeedData.clientActivityId, newsfeedData.newsfeedId);
                    // The progress dialog stays up across both calls and is ended by whichever
                    // roster callback runs.
                    rosterCall.enqueue(new Callback<ArrayList<RosterData>>() {
                        @Override
                        public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
                            endProgress();
                            // An unsuccessful roster response puts a null list under
                            // newsfeed_roster, and the detail screen still opens.
                            intent.putParcelableArrayListExtra("newsfeed_roster", response.body());
                            // Started for result, so returning triggers onActivityResult and an
                            // internal reload.
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
                            //Ignore this error. Just display the newsfeed details not the roster details.
                            endProgress();
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    endProgress();
                    action.run();
                }
            }

            @Override
            public void onFailure(Call<NewsfeedData> call, Throwable t) {
                endProgress();
                action.run();
            }
        });
    }

    private void viewConciergeReservation(@NonNull MyReservation reservation) {
        // Each call observes a new result for this reservation id. LOADING shows the progress
        // dialog, and SUCCESS or ERROR end it.
        viewModel.getConciergeEventDetails(reservation.id).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    endProgress();
                    ConciergeEventDialogFragment.show(getSupportFragmentManager(), resource.data);
                    break;

                case ERROR:
                    endProgress();
                    Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_unexpected_error_message), getString(R.string.ok), null, null);
                    break;

                case LOADING:
                    startProgress();
                    break;

                default:
                    break;
            }
        });
    }

    private void viewDetails(@NonNull MyReservation reservation) {
        // Same flow as viewConciergeReservation, but the details are requested by type and id and
        // shown in MyReservationDetailsDialogFragment.
        viewModel.getReservationDetails(reservation.type, reservation.id).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    endProgress();
                    MyReservationDetailsDialogFragment.showDialog(getSupportFragmentManager(), resource.data);
                    break;

                case ERROR:
                    endProgress();
                    Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_unexpected_error_message), getString(R.string.ok), null, null);
                    break;

                case LOADING:
                    startProgress();
                    break;

                default:
                    break;
            }
        });
    }

    private void checkInForAmenityReservation(@NonNull MyReservation reservation) {
        // Check-in has no confirmation step; it goes straight to performAction with CHECK_IN.
        performAction(MyReservationAction.CHECK_IN, reservation);
    }

    private void cancelReservation(@NonNull MyReservation reservation) {
        // All the confirmation text comes from cancelViewConfig, so without it the cancel cannot
        // be offered.
        if (reservation.cancelViewConfig == null) {
            Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_unexpected_error_message), getString(R.string.ok), null, null);
            return;
        }

        // The dialog uses the configured titles and button labels. When the config's action string
        // is present, its callback launches that action instead of sending the built-in CANCEL
        // request.
        Common.showAlertDialog(this, reservation.cancelViewConfig.title, reservation.cancelViewConfig.detail, reservation.cancelViewConfig.rightButtonTitle, reservation.cancelViewConfig.leftButtonTitle, () -> {
            // If we have an action configuration, then we attempt to launch the action
            if (Common.isStringValid(reservation.cancelViewConfig.rightButtonActionConfig)) {
                try {
                    // Parsing or launching the configured action may throw. Any exception is
                    // logged and a short generic toast is shown, and no cancel request is sent.
                    ExecutableAction action = new ExecutableAction(reservation.cancelViewConfig.rightButtonActionConfig, true);
                    // Args are passed as an array only when non-empty; otherwise the launcher gets
                    // null.
                    LauncherFactory.CreateLauncher(this, null, false, action.getTitle(), action.getSubtitle(), action.getAction(),
                            (action.getArgs() != null && action.getArgs().size() > 0) ? action.getArgs().toArray(new String[0]) : null).run();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast t = Toast.makeText(this, getString(R.string.default_error_message), Toast.LENGTH_SHORT);
                    t.show();
                }
            } else {
                // Perform an action if there is no action configuration
                performAction(MyReservationAction.CANCEL, reservation);
            }
        },null, null);
    }

    /**
     * Receives the chosen party size, counting from 1.
     */
    interface PartySizeSelectedListener {
        void onPartySizeSelected(int size);
    }

    /**
     * Overload that sends no extra parameter.
     */
    private void performAction(@NonNull MyReservationAction action, @NonNull MyReservation reservation) {
        performAction(action, reservation, null);
    }

    private void performAction(@NonNull MyReservationAction action, @NonNull MyReservation reservation, @Nullable String param) {
        // Sends the action, the reservation and the optional param as one MyReservationRequest,
        // and the observer handles the request from loading to result.
        viewModel.performAction(new MyReservationRequest(action.stringValue(), reservation, param)).observe(this, resource -> {
            // After an action, only the source holding this reservation is reloaded: external for
            // dining reservations and internal for every other type. fetchesLeft is set to 1, so
            // the single result completes the load.
            Runnable reloadAction = () -> {
                fetchesLeft = 1;

                //Refresh the appropriate data source.
                if (reservation.getType() == MyReservationType.DINING_RESERVATION) {
                    viewModel.getMyExternalReservations(params);
                } else {
                    viewModel.getMyInternalReservations(params);
                }
            };

            // Read before the switch because both success and error use it; it may be null.
            MyReservationRequest.ActionFeedbackViewConfig viewConfig = resource.data;
            switch (resource.status) {
                case SUCCESS:
                    endProgress();

                    //If a confirmation message should be displayed after success, then display it and let the user reload after tapping the resulting button. If not, leave the user on the screen and reload the reservation data.
                    if (reservation.shouldDisplaySuccessConfirmation(action) && viewConfig != null) {
                        // The reload waits until the confirmation button is tapped. Without a
                        // confirmation or a view config, it runs at once.
                        Common.showAlertDialog(this, viewConfig.successTitle, viewConfig.successMessage, viewConfig.buttonTitle, reloadAction, null);
                    } else {
                        reloadAction.run();
                    }
                    break;

                case ERROR:
                    endProgress();

                    // A failure reloads only if the reservation asks for it for this action;
                    // otherwise the button just closes the dialog. A missing view config falls
                    // back to generic strings.
                    Runnable errorAction = !reservation.shouldReloadOnFailure(action) ? null : reloadAction;
                    Common.showAlertDialog(this, viewConfig == null ? getString(R.string.prompt_error_header) : viewConfig.errorTitle, viewConfig == null ? getString(R.string.myres_unexpected_error_message) : viewConfig.errorMessage, viewConfig == null ? getString(R.string.ok) : viewConfig.buttonTitle, errorAction, null);
                    break;

                case LOADING:
                    // The progress text depends on the action.
                    startProgress(reservation.loadingMessageForAction(action));
                    break;

                default:
                    break;
            }
        });
    }

    private void performOptionsConfigAction(@NonNull MyReservationsOptionsConfigAction action) {
        // RELOAD_RESERVATIONS reloads both sources. The single-source cases set fetchesLeft to 1
        // so their one result ends the load, and other values do nothing.
        switch (action) {
            case RELOAD_RESERVATIONS:
                getMyReservations();
                break;

            case RELOAD_INTERNAL_RESERVATIONS:
                fetchesLeft = 1;
                viewModel.getMyInternalReservations(params);
                break;

            case RELOAD_EXTERNAL_RESERVATIONS:
                fetchesLeft = 1;
                viewModel.getMyExternalReservations(params);
                break;

            default:
                break;
        }
    }

    private void editGuestVisit(@NonNull MyReservation reservation) {
        Runnable error = () -> Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_no_guest_details_message), getString(R.string.ok), null, null);
        startProgress(getString(R.string.loading));
        // secondaryId and id must both parse as ints; they are sent, in that order, as the numeric
        // arguments of getGuestVisit.
        getGuestRegistrationService().getGuestVisit(Common.getClientID(this), Common.getMemberID(this), Integer.parseInt(reservation.secondaryId), Integer.parseInt(reservation.id)).enqueue(new Callback<GuestRegistrationGuestVisitResponse>() {
            @Override
            public void onResponse(Call<GuestRegistrationGuestVisitResponse> call, Response<GuestRegistrationGuestVisitResponse> response) {
                endProgress();
                // Both guest and visit must be present before the editor opens in EDIT mode.
                if (response.isSuccessful() && response != null && response.body() != null && response.body().guest != null && response.body().visit != null) {
                    GuestRegistrationAddEditVisitFragment fragment = GuestRegistrationAddEditVisitFragment.newInstance(response.body().guest, response.body().visit, GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.EDIT, null);
                    // On save, the editor is popped off the back stack and internal reservations
                    // reload with fetchesLeft set to 1.
                    fragment.setListener(() -> {
                        onBackPressed();
                        fetchesLeft = 1;
                        viewModel.getMyInternalReservations(params);
                    });
                    // The editor is shown in the fragment container over the list, and its back
                    // stack entry lets onBackPressed return to the list.
                    navigateToFragment(fragment, null);
                } else {
                    error.run();
                }
            }

            @Override
            public void onFailure(Call<GuestRegistrationGuestVisitResponse> call, Throwable t) {
                endProgress();
                error.run();
            }
        });
    }

    private void editGuest(@NonNull MyReservation reservation) {
        Runnable error = () -> Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.myres_no_guest_details_message), getString(R.string.ok), null, null);
        startProgress(getString(R.string.loading));
        // Creates its own service instance instead of using the cached one.
        GuestRegistrationService guestRegistrationService = Common.getRetrofit(this).create(GuestRegistrationService.class);
        // Filters guest registrations by the reservation's id parsed as an int, with the other
        // filters left empty.
        guestRegistrationService.getGuestRegistrationsWithFilters(Common.getClientID(this), Common.getMemberID(this), "", null, null, null, Integer.parseInt(reservation.id)).enqueue(new Callback<GuestRegistration>() {
            @Override
            public void onResponse(Call<GuestRegistration> call, Response<GuestRegistration> response) {
                endProgress();
                // Exactly one matching guest is required; zero or several count as an error.
                if (response.isSuccessful() && response.body() != null && response.body().guests != null && response.body().guests.size() == 1) {
                    // This activity implements GuestRegistrationAddEditListener through saveGuest
                    // below.
                    GuestRegistrationAddEditFragment fragment = GuestRegistrationAddEditFragment.newInstance(response.body().guests.get(0), GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.EDIT, null);
                    navigateToFragment(fragment, null);
                } else {
                    error.run();
                }
            }

            @Override
            public void onFailure(Call<GuestRegistration> call, Throwable t) {
                endProgress();
                error.run();
            }
        });
    }

    private void updatePartySize(@NonNull MyReservation reservation, @NonNull MyReservationAction action) {
        //If this is a feature that allows party size and attendees to be updated, then show an attendee selection screen. Otherwise, just display a party size selection dialog.
        if (action == MyReservationAction.UPDATE_PARTY_SIZE_WITH_ATTENDEES) {
            // The upper bound is numericConstraint. The lower bound, secondaryNumericConstraint,
            // applies only to the exact type string amenities; other types use 0.
            int max = reservation.numericConstraint;
            int min = reservation.type.equals("amenities") ? reservation.secondaryNumericConstraint : 0;
            List<Integer> allowableGroupIds = null;
            // additionalInfo holds comma-separated group ids, for example 3,7 gives [3, 7]. If any
            // piece fails to parse, such as one containing a space, the exception is logged and no
            // group list is passed.
            if (Common.isStringValid(reservation.additionalInfo)) {
                try {
                    allowableGroupIds = Stream.of(reservation.additionalInfo.split(",")).map(string -> Integer.parseInt(string)).collect(Collectors.toList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Member and guest selection are both disabled when updatePartySizeConfig is null.
            AttendeeInviteConfig config = new AttendeeInviteConfig.Builder().setMin(min).setMax(max).setTitle(getString(R.string.attendee_singular)).setActionTitle(getString(R.string.next)).setCurrentParty(reservation.attendees).setAllowedGroupId(allowableGroupIds == null ? null : new ArrayList<>(allowableGroupIds)).setInviteType(AttendeesInviteFragment.AttendeesInviteType.UPDATE).setEnableTypes(reservation.updatePartySizeConfig == null ? false : reservation.updatePartySizeConfig.enableMemberSelection, reservation.updatePartySizeConfig == null ? false : reservation.updatePartySizeConfig.enableGuestSelection).setFeatureType(reservation.type).build();

            // The picked attendees replace the reservation's list before the update is sent, and
            // the invite screen is then closed.
            navigateToFragment(AttendeesInviteFragment.newInstance(config, (resultCode, attendees) -> {
                reservation.attendees = attendees;
                performAction(MyReservationAction.UPDATE_PARTY_SIZE_WITH_ATTENDEES, reservation);
                Common.goBack(this);
            }), null);
        } else {
            // Without attendees, only a count is chosen, and it is sent as a decimal string param.
            showPartySizeDialog(reservation.numericConstraint, reservation.updatePartySizeConfig, (size) -> {
                performAction(MyReservationAction.UPDATE_PARTY_SIZE, reservation, Integer.toString(size));
            });
        }
    }

    private void share(@NonNull MyReservation reservation) {
        startProgress(getString(R.string.loading));
        MemberService memberService = Common.getRetrofit(this).create(MemberService.class);
        // This local map shadows the params field and only carries the share request.
        Map<String, String> params = new HashMap<>();
        params.put("module", reservation.type);
        String id = "";
        String secondaryId = "";
        // Which ids are sent depends on the type, and types not listed send both as empty strings.
        // Example: an amenity with secondaryId 55 sends an empty id and secondaryId 55, while one
        // without a secondaryId sends its id.
        switch (reservation.getType()) {
            case ACTIVITY:
            case ACTIVITY_PARTY_MEMBER:
            case NEWSFEED:
            case NEWSFEED_PARTY_MEMBER:
                id = reservation.id;
                secondaryId = reservation.secondaryId;
                break;

            case AMENITY:
            case AMENITY_PARTY_MEMBER:
                if (Common.isStringValid(reservation.secondaryId)) {
                    secondaryId = reservation.secondaryId;
                } else {
                    id = reservation.id;
                }
                break;

            case DINING_RESERVATION:
            case CONCIERGE_RESERVATIONS:
            case CONCIERGE_RESERVATION_PARTY_MEMBERS:
                id = reservation.id;
                break;

        }
        params.put("id", id);
        params.put("secondaryId", secondaryId);
        memberService.shareReservation(Common.getMemberID(this), params).enqueue(new Callback<ShareReservationResponse>() {
            @Override
            public void onResponse(Call<ShareReservationResponse> call, Response<ShareReservationResponse> response) {
                endProgress();
                // A missing body or an empty message counts as failure; the HTTP status is not
                // checked separately.
                if (response == null || response.body() == null || !Common.isStringValid(response.body().message)) {
                    Common.showAlertDialog(MyReservationsListActivity.this, getString(R.string.prompt_error_header), getString(R.string.request_error_message), getString(R.string.ok), null, null);
                } else {
                    endProgress();
                    // A plain-text ACTION_SEND carries the server message as text and emailSubject
                    // as subject, and is offered through a chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, response.body().message);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, response.body().emailSubject);
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    startActivity(shareIntent);
                }
            }

            @Override
            public void onFailure(Call<ShareReservationResponse> call, Throwable t) {
                endProgress();
                Common.showAlertDialog(MyReservationsListActivity.this, getString(R.string.prompt_error_header), getString(R.string.request_error_message), getString(R.string.ok), null, null);
            }
        });
    }

    private void showPartySizeDialog(int maxPartySize, @Nullable MyReservation.UpdatePartySizeConfig config, PartySizeSelectedListener listener) {
        // A size of one or fewer leaves no choice, so no dialog is shown and the listener never
        // runs.
        if (maxPartySize <= 1) return;

        //Display the options in a dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CustomTextView titleTextView = new CustomTextView(this);
        String defaultTitle = getString(R.string.party_size_selection_message);
        // The custom title uses config.detail when present, and the default prompt otherwise.
        titleTextView.setText(config != null && Common.isStringValid(config.detail) ? config.detail : defaultTitle);
        titleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 18);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleTextView.setPadding(20, 20, 20, 0);
        titleTextView.setTextColor(Color.BLACK);
        builder.setCustomTitle(titleTextView);
        CharSequence[] data = new CharSequence[maxPartySize];
        String singular = getString(R.string.attendee_singular);
        if (config != null && Common.isStringValid(config.singularGuestText)) singular = config.singularGuestText;
        String plural = getString(R.string.attendee_plural);
        if (config != null && Common.isStringValid(config.pluralGuestText)) plural = config.pluralGuestText;
        // Entry x reads x + 1 followed by the singular or plural word. For example, with max 3 and
        // the words guest and guests, the entries are 1 guest, 2 guests and 3 guests.
        for (int x = 0; x < maxPartySize; x++) {
            int count = x + 1;
            data[x] = String.format("%d %s", count, count == 1 ? singular : plural);
        }
        // Index 0 starts checked, but nothing is sent until an entry is tapped. The tap dismisses
        // the dialog and reports which + 1.
        builder.setSingleChoiceItems(data, 0, (dialog, which) -> {
            dialog.dismiss();
            listener.onPartySizeSelected(which + 1);
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // GuestRegistrationService
    private GuestRegistrationService getGuestRegistrationService() {
        // Created on first use and reused afterwards.
        if (guestRegistrationService == null) {
            guestRegistrationService = Common.getRetrofit(this).create(GuestRegistrationService.class);
        }

        return guestRegistrationService;
    }

    private void navigateToFragment(Fragment fragment, String title) {
        // Replaces the content of mrl_fragment_container and adds the change to the back stack, so
        // back navigation returns to the list. The title becomes the fragment tag, and every
        // caller here passes null.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_left_anim, R.anim.no_change_anim, R.anim.no_change_anim, R.anim.slide_out_right);
        ft.replace(R.id.mrl_fragment_container, fragment, title);
        ft.addToBackStack(null);
        ft.commit();
    }

    // ToolbarViewListener
    @Override
    public void leftOptionClicked() {
        // The toolbar's left button goes through onBackPressed, like the system back button.
        onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        //Do Nothing.
    }

    // MyReservationItemListener
    @Override
    public void onMyReservationItemClicked(View v, int position) {
        showOptionsForMyReservation(position);
    }


    // MyReservationListBottomSheetListener
    @Override
    public void onOptionClicked(MyReservationsListBottomSheetFragment sheetFragment, MyReservation reservation, MyReservationsListBottomSheetFragment.Item item) {
        // Items marked as actions go to handleAction with the reservation; the rest are configured
        // options handled by handleOption.
        if (item.isAction()) {
            handleAction(item.getAction(), reservation);
        } else {
            handleOption(item);
        }
    }

    // GuestRegistrationAddEditFragment
    @Override
    public void saveGuest(GuestRegistrationGuest guest, GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode guestInvitationEditMode) {
        //Validate guest input fields before saving.
        if ((guest.isCompany && !Common.isStringValid(guest.companyName)) || (!guest.isCompany && (!Common.isStringValid(guest.firstName) || !Common.isStringValid(guest.lastName)))) {
            // A company needs a company name and a person needs a first and last name; otherwise
            // nothing is sent.
            Common.showAlertDialog(this, getString(R.string.guest_invite_missing_fields_header), getString(R.string.guest_invite_missing_fields_message), getString(R.string.ok), null, null);
            return;
        }

        Runnable errorAction = () -> Common.showAlertDialog(this, getString(R.string.prompt_error_header), getString(R.string.guest_invite_not_saved_message), getString(R.string.ok), null, null);
        startProgress(getString(R.string.saving));
        // The guest is saved under its guestId.
        Common.getRetrofit(this).create(GuestRegistrationService.class).saveGuest(Common.getClientID(this), Common.getMemberID(this), guest.guestId, guest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                endProgress();
                // Success pops the editor and reloads only internal reservations. Any response
                // that is not 2xx shows the not-saved dialog.
                if (response.isSuccessful()) {
                    onBackPressed();
                    fetchesLeft = 1;
                    viewModel.getMyInternalReservations(params);
                } else {
                    errorAction.run();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                endProgress();
                errorAction.run();
            }
        });
    }
}
