package com.tordeno.android.golfer.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.activities.AttendeesInviteActivity;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig;
import com.tordeno.android.golfer.clientforms.ClientFormActivity;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.enums.FeatureType;
import com.tordeno.android.golfer.myreservations.models.ShareReservationResponse;
import com.tordeno.android.golfer.newsfeed.adapter.NewsfeedRosterAdapter;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.golfer.payments.PaymentService;
import com.tordeno.android.golfer.payments.models.PaymentConfirmationTotal;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.CurrencyUtil;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PaymentUtil;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ProgressDialogActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * This activity is used to handle the sign-up workflow for Activities.
 */
public class ActivitySessionSignupActivity extends ProgressDialogActivity {
	/**
	 * The constant used to represent the "signup" session data from this
	 * activity
	 */
	public static final String ASSU_SESSION_SIGNUP = "assu_session_signup";
	/**
	 * The constant used to represent the position of the session item in the
	 * dataset
	 */
	public static final String ASSU_SESSION_ITEM_POSITION = "session_item_position";
	/**
	 * The constant used to represent the request code used to launch this
	 * activity
	 */
	public static final String ASSU_REQUEST_CODE = "assu_request_code";
	/**
	 * The constant used to represent the {@code ActivitySession} data
	 */
	public static final String ASSU_ACTIVITY_SESSION = "assu_activity_session";

	/**
	 * The constant used to represent the 'Share Reservation' action.
	 */
	public static final int SHARE_RESERVATION = 999;

	/**
	 * The {@link ActivitySession} model that is used to display all data and
	 * actions for this activity session
	 */
	private ActivitySession mActivitySession;
	/**
	 * The {@link SessionSignup} model that is used to display all data and
	 * actions for this activity session
	 */
	private SessionSignup mSessionSignup;
	/**
	 * The position of the {@link ActivitySession}
	 */
	private int mItemPosition;
	/**
	 * The Adapter used to display and manage the list of current attendees
	 */
	private NewsfeedRosterAdapter mAttendeesAdapter;
	/**
	 * A flag that is used to determine if the schedule item represented by an
	 * {@link ActivitySession} is for a waitlist path instead of a session
	 * reservation
	 */
	private boolean mJoiningWaitlist;
	/**
	 * A flag used to indicate which signup mode to use
	 */
	private ActivitySessionSignupMode mMode;
	/**
	 * The view used to display the "status" of the {@link ActivitySession}
	 */
	private TextView mStatusTextView;
	/**
	 * The {@link Button} used to cancel the action for the
	 * {@link ActivitySession}
	 */
	private Button mCancelButton;
	/**
	 * The {@link Button} used to confirm/signup the action workflow for the
	 * {@link ActivitySession}
	 */
	private Button mConfirmButton;
	/**
	 * The {@link RecyclerView} used to present all attendees on this
	 * {@link ActivitySession}
	 */
	private RecyclerView mAttendeesRecyclerView;
	/**
	 * The {@link Button} used to launch the view interface used to display
	 * attendee data
	 */
	private Button mViewAttendeesButton;
	/**
	 * The {@link ProgressBar} used to display the progress of making API calls
	 * to retrieve the attendee data
	 */
	private ProgressBar mViewAttendeesProgressBar;
	/**
	 * The view used to communicate to the user that this list of attendees is
	 * empty
	 */
	private CustomTextView mAttendeesEmptyTextView;
	/**
	 * The view used to define this section as the attendee data visualization
	 */
	private CustomTextView mAttendeesHeaderTextView;
	/**
	 * The view used to define this section as the details data visualization
	 */
	private CustomTextView mDetailsHeaderTextView;
	/** ActivityService used to interact with server. */
	private ActivityService service;

	/**
	 * This is null unless the session has payment enabled.
	 */
	private PaymentService paymentService;

	/**
	 * String that is shown to user for a singular guest. Defaults to the string
	 * "Attendee", unless the activity sessio has a custom string set.
	 */
	private String singularGuestText;

	/**
	 * String that is shown to user for many guests. Defaults to the string
	 * "Attendees", unless the activity sessio has a custom string set.
	 */
	private String pluralGuestText;

	/** List of attendees that have been picked for party selection. */
	private ArrayList<Attendee> party = new ArrayList<>();

	/**
	 * ActivityResultLauncher for guest invite.
	 */
	private ActivityResultLauncher<Intent> guestInviteLauncher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_session_signup);
		setTheme(R.style.AppTheme_ASSUDialog);

		// the following will cause the AssuDialog to expand a % of the screen
		// width
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The dialog takes 80% of the screen's width, for example 800 for a width of 1000. The
		// height is kept as it is.
		int width = (int) (getResources().getDisplayMetrics().widthPixels * .8);
		getWindow().setLayout(width, params.height);
		// The dialog-styled activity is kept open when the user taps outside it.
		setFinishOnTouchOutside(false);

		// retrieve the session data and populate data appropriately
		Intent data = getIntent();
		// Both the session and the signup arrive as JSON strings and are parsed with Gson.
		mActivitySession = new Gson().fromJson(
				data.getStringExtra(ASSU_ACTIVITY_SESSION),
				ActivitySession.class);
		mSessionSignup = new Gson().fromJson(
				data.getStringExtra(ASSU_SESSION_SIGNUP),
				SessionSignup.class);
		// A missing position defaults to 0 and is passed back unchanged in every result.
		mItemPosition = data.getIntExtra(ASSU_SESSION_ITEM_POSITION, 0);
		// request code 3 means this activity was launched to join the waitlist
		mJoiningWaitlist = data.getIntExtra(ASSU_REQUEST_CODE, 1) == 3;
		mAttendeesAdapter = new NewsfeedRosterAdapter(this, new ArrayList<>());

		// build out the ActivityService to use
		service = Common.getRetrofit(this).create(ActivityService.class);

		// If payment service has been enabled, init new payment service.
		if (mActivitySession.paymentEnabled()) {
			// paymentService is only created here. It is only used from
			// showPaymentConfirmationTotalPrompt, which is reached only when payment is enabled.
			paymentService = Common.getRetrofit(this).create(PaymentService.class);
		}

		// Set default texts for singular and plural notion of guest.
		singularGuestText = "Attendee";
		// A valid custom text from the session replaces the default.
		if (Common.isStringValid(mActivitySession.partySizeSelectionSingularGuestText)) {
			singularGuestText = mActivitySession.partySizeSelectionSingularGuestText;
		}

		pluralGuestText = "Attendees";
		if (Common.isStringValid(mActivitySession.partySizeSelectionPluralGuestText)) {
			pluralGuestText = mActivitySession.partySizeSelectionPluralGuestText;
		}

		// initialize the workflow layout
		setupUI();

		setupLaunchers();
	}

	/**
	 * Initialize and set up the activity result launchers used by this class.
	 */
	private void setupLaunchers() {
		// init activity launcher to pick guests.
		guestInviteLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					if (result.getResultCode() == RESULT_OK && result.getData() != null) {
						// Here we continue on after the guest invite activity has finished
						party = result.getData().getParcelableArrayListExtra("attendees_key");
						// The returned list holds only the picked invitees, so the member is added
						// back to get the party size. For example, two invitees give a party of 3.
						// The list replaces party, and reserve() and joinWaitlist() send it as the
						// attendees.
						continueAfterPartySelection(party.size() + 1);
					}
				}
		);
	}

	/**
	 * Used to setup the user interface for this activity
	 */
	private void setupUI() {
		// set the appropriate background color
		RelativeLayout topContainerView = this
				.findViewById(R.id.assu_top_container_layout);
		topContainerView.setBackgroundColor(ApplicationPS.sharedInstance
				.getMenuSectionColor());

		// configure the attendee data list
		mAttendeesHeaderTextView = this
				.findViewById(R.id.assu_attendees_textview);
		mAttendeesHeaderTextView.setTextSizeMultiplierWithCustomFont(
				FontType.BOLD, 14);
		mDetailsHeaderTextView = this
				.findViewById(R.id.assu_details_textview);
		mDetailsHeaderTextView.setTextSizeMultiplierWithCustomFont(
				FontType.BOLD, 14);
		mViewAttendeesProgressBar = this
				.findViewById(R.id.assu_view_attendees_progress_bar);
		Drawable progressDrawable = mViewAttendeesProgressBar
				.getIndeterminateDrawable();
		// The attendee loading spinner is tinted with the menu section color.
		progressDrawable.setColorFilter(
				ApplicationPS.sharedInstance.getMenuSectionColor(),
				PorterDuff.Mode.MULTIPLY);

		mViewAttendeesButton = this.findViewById(R.id.assu_view_attendees_button);
		mViewAttendeesButton
				.setTextColor(ApplicationPS.sharedInstance.getMenuSectionColor());
		mViewAttendeesButton.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.BOLD));

		if (mActivitySession.attendees_public) {
			mViewAttendeesButton.setVisibility(View.VISIBLE);
		}

		mAttendeesEmptyTextView = this
				.findViewById(R.id.assu_view_attendees_empty_text_view);
		mAttendeesEmptyTextView.setTextSizeMultiplierWithCustomFont(
				FontType.BOLD, 16);
		mAttendeesEmptyTextView.setTextColor(ApplicationPS.sharedInstance
				.getMenuSectionColor());

		mAttendeesRecyclerView = this
				.findViewById(R.id.assu_view_attendees_recycler_view);
		mAttendeesRecyclerView.setLayoutManager(new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false));
		mAttendeesRecyclerView.setAdapter(mAttendeesAdapter);

		// setup OK/Cancel buttons
		mCancelButton = this.findViewById(R.id.assu_cancel_button);
		mCancelButton.setTextColor(ApplicationPS.sharedInstance
				.getMenuSectionFontColor());
		mConfirmButton = this.findViewById(R.id.assu_confirm_button);
		mConfirmButton.setTextColor(ApplicationPS.sharedInstance
				.getMenuSectionFontColor());

		// setup the status message area
		mStatusTextView = this.findViewById(R.id.assu_status_textview);
		mStatusTextView.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.BOLD));
		// A session that is not reservable shows neither a status nor a confirm button, so it
		// cannot be signed up for or cancelled from here.
		if (!mActivitySession.isCurrentlyReservable) {
			mStatusTextView.setVisibility(View.GONE);
			mConfirmButton.setVisibility(View.GONE);
		}
		else {
			// check for waitlist
			if (mJoiningWaitlist) {
				// check for member has joined waitlist path
				if (mActivitySession.inMyWaitlist) {
					// If the member can still cancel, the confirm button becomes a cancel button
					// for the waitlist spot.
					updateStatus(
							getString(R.string.assu_on_the_waitlist),
							true,
							mActivitySession.isCurrentlyCancellable);
					mStatusTextView.setTextSize(16);
				}
				else {
					// check if full
					if (!mActivitySession.getIsWaitlistAvailable()) {
						updateStatus(
								getString(R.string.assu_waitlist_full), true,
								false);
					}
					else {
						// still available for me to join
						updateStatus(
								getString(R.string.assu_session_full_message),
								false, false);
						mStatusTextView.setTextSize(16);
					}
				}

			}
			else {
				// check for member already a part of this reservation
				if (mActivitySession.inMyActivities) {
					// A member already attending gets a cancel button only when the session is
					// currently cancellable.
					updateStatus(
							getString(R.string.assu_attending),
							true,
							mActivitySession.isCurrentlyCancellable);
				}
				else {
					// check if full
					if (mActivitySession.getIsFull()) {
						updateStatus(
								getString(R.string.assu_session_full), true,
								false);
					}
					else {
						// check if we are not past signup time
						if (mActivitySession.signupStartsAt > (System
								.currentTimeMillis() / 1000)) {
							updateStatusNotOpen();
						}
						else {
							// Signup time has passed but session is still
							// reservable. Hide status.
							if (mActivitySession.isCurrentlyReservable) {
								mStatusTextView.setVisibility(View.GONE);
							}
							else {
								updateStatus(
										getString(R.string.assu_booking_closed), true, false);
							}
						}
					}
				}
			}
		}

		// load the image data
		CircleImageView resourceAvatarImageView = this
				.findViewById(R.id.assu_profile_imageview);
		// The avatar keeps its layout default when the session has no avatar URL.
		if (mActivitySession.resourceAvatarUrl != null) {
			Common.loadMaskedImage(this, mActivitySession.resourceAvatarUrl,
					resourceAvatarImageView);
		}

		// load the text data
		TextView nameTextView = this.findViewById(R.id.assu_name_textview);
		nameTextView.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.BOLD));
		nameTextView.setText(mActivitySession.activityName);
		TextView timeTextView = this.findViewById(R.id.assu_time_textview);
		timeTextView.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.MEDIUM));
		timeTextView.setText(mActivitySession.getStartDateTimeFormatted());

		// Display price if enabled.
		CustomTextView priceTextView = this.findViewById(R.id.assu_price_textview);
		if (mActivitySession.paymentEnabled()) {
			priceTextView.setTextSizeMultiplierWithCustomFont(FontType.BOLD, 20);
			priceTextView.setTextColor(getColor(R.color.currency));
			priceTextView.setText(CurrencyUtil.convertToCurrency(mActivitySession.pricePerPerson.doubleValue()));
		}
		else {
			// Otherwise hide price textview.
			priceTextView.setVisibility(View.GONE);
		}

		// If cellIdentifier is available, display spot number of reservation
		TextView spotTextView = this.findViewById(R.id.assu_spot_textview);
		// The spot number is shown only when cellIdentifier is non-empty.
		if (mSessionSignup.cellIdentifier != null && mSessionSignup.cellIdentifier.length() > 0) {
			spotTextView.setText(mSessionSignup.cellIdentifier);
		}
		else {
			spotTextView.setVisibility(View.GONE);
		}

		TextView resourceNameTextView = this.findViewById(R.id.assu_host_textview);
		resourceNameTextView.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.REGULAR));
		if (mActivitySession.resourceName != null && mActivitySession.resourceName.length() > 0) {
			resourceNameTextView.setText(mActivitySession.resourceName);
		}
		else {
			resourceNameTextView.setVisibility(View.GONE);
		}

		TextView descriptionTextView = this.findViewById(R.id.assu_description_textview);
		descriptionTextView.setTypeface(ApplicationPS.sharedInstance
				.getCustomFont(FontType.REGULAR));
		descriptionTextView.setText(mActivitySession.activityDescription);

		// Setup linked feature button if needed
		Button linkedFeatureButton = this.findViewById(R.id.assu_linked_feature_button);
		ExecutableAction action = mActivitySession.getLinkedFeatureAction();

		if (action != null) {
			linkedFeatureButton.setVisibility(View.VISIBLE);
			// The background is mutated first so the tint does not spread to other views sharing
			// the same drawable.
			linkedFeatureButton.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(),
					PorterDuff.Mode.SRC);
			linkedFeatureButton.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
			linkedFeatureButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
			linkedFeatureButton.setText(action.getTitle());
		}
		else {
			linkedFeatureButton.setVisibility(View.GONE);
		}
	}

	private void updateStatusNotOpen() {
		Resources resources = getResources();
		// A signupStartsAt of 0 or less means no opening time is known, so the generic "not open"
		// message is used.
		if (mActivitySession.signupStartsAt > 0) {
			// signupStartsAt is in seconds and is passed as an int.
			String dateTimeString = DateUtil.convertTimestampToString(
					(int) mActivitySession.signupStartsAt,
					"E, MMM d, yyyy h:mm a", Locale.getDefault());
			String signupTime = String.format(
					resources.getString(R.string.assu_signup_booking_time),
					dateTimeString).replace("..", ".");
			updateStatus(signupTime, true, false);
		}
		else {
			updateStatus(resources.getString(R.string.assu_signup_not_open), true, false);
		}
		mStatusTextView.setTextSize(16);
	}

	/**
	 * The status is always made visible. A true appendLeaveConfirmButton overrides
	 * hideConfirmButton: the confirm button ends up visible and labelled as a cancel button.
	 */
	private void updateStatus(String status, boolean hideConfirmButton,
			boolean appendLeaveConfirmButton) {
		// update status
		mStatusTextView.setVisibility(View.VISIBLE);
		mStatusTextView.setText(status);

		// establish confirm button visibility
		if (!hideConfirmButton) {
			mConfirmButton.setVisibility(View.VISIBLE);
		}
		else {
			mConfirmButton.setVisibility(View.GONE);
		}

		// check if the confirm should become the leave button
		if (appendLeaveConfirmButton) {
			showCancelButton();
		}
	}

	/**
	 * The confirm button is reused as the cancel button. onConfirmClicked picks the action from
	 * isConfirmCancelWorkflow, not from this label.
	 */
	private void showCancelButton() {
		mConfirmButton.setVisibility(View.VISIBLE);
		mConfirmButton.setText(getString(R.string.assu_cancel));
	}

	/**
	 * Launches a client form activity.
	 * @param partySize   Pre-selected party size to send to form activity and attach to form reponse.
	 */
	private void launchClientForm(int partySize) {
		// Launch activity to fill out client form.
		Intent intent = new Intent(this, ClientFormActivity.class);
		intent.putExtra("form_code", mActivitySession.registrationClientFormCode);
		intent.putExtra("subject", mActivitySession.registrationClientFormName);
		intent.putExtra("unavailable_message",
				getString(R.string.client_form_unavailable_message));
		intent.putExtra("preselected_party_size", partySize);
		// This request code must match the check in onActivityResult.
		startActivityForResult(intent, 101);
	}

	/**
	 * Runs code necessary to proceed after party size has been selected and roster filled in.
	 * @param partySize Selected party size.
	 */
	private void continueAfterPartySelection(int partySize) {
		if (mActivitySession.paymentEnabled()) {
			// If payment enabled, show the payment confirmation total before signing up.
			showPaymentConfirmationTotalPrompt(partySize);
		}
		else {
			// if payment not enabled do work out if client form needs to be completed.
			signUpPreCheck(partySize);
		}
	}

	/**
	 * Fetches payment confirmation total and displays a prompt to the user so they know how much will be deducted
	 * from their house account once the reservation has been created.
	 * @param partySize - Party size to submit to payment service.
	 */
	private void showPaymentConfirmationTotalPrompt(int partySize) {
		startProgress();
		paymentService.fetchPaymentConfirmationTotal("activities",
				String.valueOf(mActivitySession.activityId), partySize).enqueue(new Callback<PaymentConfirmationTotal>() {
			@Override
			public void onResponse(Call<PaymentConfirmationTotal> call, Response<PaymentConfirmationTotal> response) {
				endProgress();
				// A null body means the call did not succeed, so the error message is read from
				// the error body.
				if (response.body() != null) {
					// Signup continues only from the accept callback of the payment prompt.
					PaymentUtil.showPaymentConfirmationPrompt(ActivitySessionSignupActivity.this, mActivitySession.priceConfirmationMessage, response.body().getTotal(), () -> {
						// User has accepted house account payment for this reservation.
						signUpPreCheck(partySize);
					});
				}
				else {
					showPaymentErrorToast(PaymentUtil.getErrorMessageFromError(ActivitySessionSignupActivity.this,
							response.errorBody()));
				}
			}

			@Override
			public void onFailure(Call<PaymentConfirmationTotal> call, Throwable t) {
				endProgress();
				// With a network failure there is no server message, so the default text is used.
				showPaymentErrorToast(null);
			}
		});
	}

	/**
	 * Displays a toast to user advising that there was an issue with the payment process. If messageText is provided
	 * then that will be shown to the user.
	 * @param messageText - Custom message text or null to use default message.
	 */
	private void showPaymentErrorToast(@Nullable String messageText) {
		PaymentUtil.showPaymentErrorToast(this, messageText);
	}

	private void signUpPreCheck(int partySize) {
		// When a form is required, signup resumes in onActivityResult once the form returns a
		// response ID.
		if (Common.isStringValid(mActivitySession.registrationClientFormCode)) {
			launchClientForm(partySize);
		}
		else {
			// If client form is not enabled. Manually call the sign up because we don't have a form response ID.
			signUp(partySize, null);
		}
	}

	/**
	 * Signs up user to be a part of this reservation.
	 * @param partySize The party size to attach to reservation.
	 * @param formResponseId	The form response ID to attach to reservation.
	 */
	private void signUp(int partySize, Integer formResponseId) {
		if (mJoiningWaitlist) {
			joinWaitlist(service, partySize, formResponseId);
		}
		else {
			reserve(service, partySize, formResponseId);
		}
	}

	/**
	 * Used to call the appropriate service/method call to take action on the
	 * reservation
	 *
	 * @param service
	 *            - the service to use for communicating with the backend SOA
	 * @param partySize - The party size to attach to reservation.
	 * @param formResponseId - The form response ID to attach to reservation.
	 */
	private void reserve(ActivityService service, int partySize, Integer formResponseId) {
		startProgress(getString(R.string.loading));

		// attach the ID to continue
		if (formResponseId != null) {
			// A null ID leaves any earlier formResponseId on mSessionSignup in place. The party
			// size and attendees are always overwritten.
			mSessionSignup.formResponseId = formResponseId;
		}

		mSessionSignup.partySize = partySize;
		mSessionSignup.attendees = party;
		service.signupSession(
				Common.getMemberID(this),
				mSessionSignup.activityId,
				mSessionSignup.activitySessionId,
				mSessionSignup).enqueue(new Callback<SignupResponse>() {
					@Override
					public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
						endProgress();

						SignupResponse body = response.body();
						if (body != null) {
							String status = body.status;

							// "full" and any unknown status close the screen. "already_signed_up"
							// is handled the same as "success". "payment_error" shows a dialog and
							// leaves the screen open without calling signupSuccessful, so the user
							// can try again.
							if (status.equalsIgnoreCase("full")) {
								// resource maxed
								signupSuccessful(false);
								Toast.makeText(
										getBaseContext(),
										getString(R.string.assu_max_res),
										Toast.LENGTH_LONG).show();
								finish();

							}
							else if (status.equalsIgnoreCase("success")
									|| status.equalsIgnoreCase("already_signed_up")) {

								// reservation was successful
								Common.showAlertDialog(
										ActivitySessionSignupActivity.this,
										getString(R.string.assu_reservation_successful),
										getString(R.string.assu_reservation_processed),
										getString(R.string.ok),
										getString(R.string.share),
										// ok-handler
										() -> continueSignupSuccess(),
										// share-handler
										() -> {
											// setup Bundle arguments for
											// API call
											startProgress(getString(R.string.loading));

											// get reference to service
											MemberService memberService = Common.getRetrofit(ActivitySessionSignupActivity.this).create(MemberService.class);

											// anything specified will be
											// shared
											Map<String, String> options = new HashMap<>();
											options.put("module", "activities");
											// The share request names the reservation by the ID
											// from the signup response, with the session ID as the
											// secondary ID.
											options.put("id", body.id);
											options.put("secondaryId", String.valueOf(mSessionSignup.activitySessionId));

											// call-out to the appropriate
											// service method
											memberService.shareReservation(Common.getMemberID(ActivitySessionSignupActivity.this), options).enqueue(new Callback<ShareReservationResponse>() {
												@Override
												public void onResponse(Call<ShareReservationResponse> call, Response<ShareReservationResponse> response) {
													endProgress();

													// check if the content
													// is available
													if (response != null && response.body() != null
															&& Common.isStringValid(response.body().message)) {
														endProgress();

														// get the message data
														// and share
														Intent shareIntent = new Intent();
														shareIntent.setAction(Intent.ACTION_SEND);
														shareIntent.putExtra(Intent.EXTRA_TEXT, response.body().message);
														shareIntent.putExtra(Intent.EXTRA_SUBJECT, response.body().emailSubject);
														shareIntent.setType("text/plain");

														// share the content
														Intent chooser = Intent.createChooser(shareIntent, null);
														// The chooser's result returns to onActivityResult
														// under SHARE_RESERVATION, which calls
														// continueSignupSuccess. Every share outcome,
														// including errors, therefore still records the
														// successful reservation.
														startActivityForResult(chooser,	SHARE_RESERVATION);
													}
													else {
														// show an error
														// that content could
														// not be shared
														Common.showAlertDialog(
																ActivitySessionSignupActivity.this,
																getString(R.string.prompt_error_header),
																getString(R.string.default_error_message),
																getString(R.string.ok),
																() -> continueSignupSuccess(),
																() -> continueSignupSuccess());
													}
												}

												@Override
												public void onFailure(Call<ShareReservationResponse> call, Throwable t) {
													endProgress();

													// show an error that
													// content could not be
													// shared
													Common.showAlertDialog(
															ActivitySessionSignupActivity.this,
															getString(R.string.prompt_error_header),
															getString(R.string.default_error_message),
															getString(R.string.ok),
															() -> continueSignupSuccess(),
															() -> continueSignupSuccess());
												}
											});
										},
										// cancel-handler
										null);

							}
							else if (status
									.equalsIgnoreCase("payment_error")) {
								// error occurred--show error and leave
								// screen open for user to try again.
								Common.showAlertDialog(
										ActivitySessionSignupActivity.this,
										getString(R.string.prompt_error_header),
										getString(R.string.default_error_message),
										getString(R.string.ok),
										null,
										null);

							}
							else {
								// tell user that there was a problem and
								// close the dialog
								signupSuccessful(false);
								Toast.makeText(
										getBaseContext(),
										getString(R.string.default_error_message),
										Toast.LENGTH_LONG).show();
								finish();
							}
						}
						else {
							// An error occurred or no response from the backend SOA
							signupSuccessful(false);
							Toast.makeText(
									getBaseContext(),
									getString(R.string.default_error_message),
									Toast.LENGTH_LONG).show();
							finish();
						}
					}

					@Override
					public void onFailure(Call<SignupResponse> call, Throwable t) {
						// tell user that there was a problem and
						// close the dialog
						signupSuccessful(false);
						Toast.makeText(
								getBaseContext(),
								getString(R.string.default_error_message),
								Toast.LENGTH_LONG).show();
						finish();
					}
				});
	}

	/**
	 * Used to join this session reservation to the joining member's waitlist
	 *
	 * @param service
	 *            - the service to use
	 * @param partySize - The party size to attach to reservation.
	 * @param formResponseId - The form response ID to attach to reservation.
	 */
	private void joinWaitlist(ActivityService service, int partySize, Integer formResponseId) {
		startProgress(getString(R.string.loading));

		SessionSignup signup = new SessionSignup();
		// The waitlist request is a fresh SessionSignup, so without a form response its ID is sent
		// as 0 rather than left unset. The mSessionSignup received from the intent is not changed
		// on this path.
		signup.formResponseId = formResponseId != null ? formResponseId : 0;
		signup.partySize = partySize;
		signup.attendees = party;

		service.signupWaitlist(
				Common.getMemberID(this),
				mSessionSignup.activityId,
				mSessionSignup.activitySessionId,
				signup).enqueue(new Callback<SignupResponse>() {
					@Override
					public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
						endProgress();

						SignupResponse body = response.body();
						if (body != null) {

							String status = body.status;
							if (status.equalsIgnoreCase("full")) {
								// party maxed
								signupSuccessful(false);
								Toast.makeText(
										getBaseContext(),
										getString(R.string.assu_waitlist_full),
										Toast.LENGTH_LONG).show();
								finish();

							}
							else if (status.equalsIgnoreCase("success")
									|| status.equalsIgnoreCase("already_signed_up")) {
								// reservation was successful
								signupSuccessful(true);
								updateStatus(getString(R.string.assu_on_the_waitlist),
										true,
										mActivitySession.isCurrentlyCancellable);
								// The enlarged text matches the waitlist status shown when the
								// screen first opens.
								mStatusTextView.setTextSize(16);
								Toast.makeText(
										getBaseContext(),
										getString(R.string.assu_congrats_on_the_waitlist),
										Toast.LENGTH_LONG).show();

								// deliver intent back to parent activity
								// indicating that we joined the waitlist
								// successfully
								Intent data = new Intent();
								// The parent receives the SessionSignup from the launching intent,
								// not the signup object sent to the waitlist service.
								data.putExtra("signup", new Gson().toJson(mSessionSignup));
								data.putExtra("position", mItemPosition);
								setResult(RESULT_OK, data);

							}
							else {
								// tell user that there was a problem
								signupSuccessful(false);
								Toast.makeText(
										getBaseContext(),
										getString(R.string.default_error_message),
										Toast.LENGTH_LONG).show();
								finish();
							}
						}
						else {
							// An error occurred or no response from the backend SOA
							signupSuccessful(false);
							Toast.makeText(
									getBaseContext(),
									getString(R.string.default_error_message),
									Toast.LENGTH_LONG).show();
							finish();
						}
					}

					@Override
					public void onFailure(Call<SignupResponse> call, Throwable t) {
						// tell user that there was a problem and
						// close the dialog
						signupSuccessful(false);
						Toast.makeText(
								getBaseContext(),
								getString(R.string.default_error_message),
								Toast.LENGTH_LONG).show();
						finish();
					}
				});
	}

	/**
	 * Used to adjust the workflow display for the activity based on the
	 * outcome of a signup
	 *
	 * @param successful
	 *            - a flag used to indicate if the signup (reservation or
	 *            waitlist) succeeded
	 */
	private void signupSuccessful(boolean successful) {
		// On success, the flag matching the current path is set. That flag feeds
		// isConfirmCancelWorkflow and the status shown afterwards.
		mCancelButton.setEnabled(true);

		if (successful) {
			// we've signed up or joined the waitlist
			mConfirmButton.setVisibility(View.GONE);
			mCancelButton.setText(getString(R.string.assu_done));

			if (mJoiningWaitlist) {
				mActivitySession.inMyWaitlist = true;
			}
			else {
				mActivitySession.inMyActivities = true;
			}
		}
		else {
			// the signup failed, allow the user to try again
			mConfirmButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used to deliver the appropriate response to the calling activity for
	 * successfully signing up for an activity session
	 */
	private void continueSignupSuccess() {
		// update the UI
		signupSuccessful(true);
		// signupSuccessful(true) must run first. It sets inMyActivities, and that flag is what
		// lets isConfirmCancelWorkflow turn the confirm button into a cancel button below.
		mStatusTextView.setText(getString(R.string.assu_attending));
		mStatusTextView.setVisibility(View.VISIBLE);
		mConfirmButton.setVisibility(View.GONE);
		mCancelButton.setText(getString(R.string.assu_done));
		if (isConfirmCancelWorkflow()) {
			showCancelButton();
		}

		// deliver intent back to parent activity indicating that we
		// successfully reserved
		Intent data = new Intent();
		data.putExtra("signup", new Gson().toJson(mSessionSignup));
		data.putExtra("position", mItemPosition);
		// The result is only set here and the activity stays open. The parent receives it once the
		// user closes the dialog.
		setResult(RESULT_OK, data);
	}

	/**
	 * Used to launch guest selection interface and party size selection prompt.
	 * If party selection is disabled or only one person is selected, then sign up
	 * will proceed immediately from party size selection prompt.
	 */
	public void signupWithPartySelection() {
		// On the waitlist path only the session's maxPartySize caps the party. Otherwise the cap
		// is also the number of spots left. For example, with maxSignups 10, signupCount 8 and
		// maxPartySize 4, the cap is min(2, 4) = 2. When the session is full the cap can be 0 or
		// negative, and CollectPartySize then treats it as a party of 1.
		int availableSignups = mJoiningWaitlist
				? mActivitySession.maxPartySize
				: Math.min(mActivitySession.maxSignups - mActivitySession.signupCount,
						mActivitySession.maxPartySize);

		CollectPartySize(availableSignups, partySize -> {
			// A party of one, or a session without party selection, skips the invite screen. In
			// that case party keeps whatever it already holds, which is empty unless an earlier
			// invite result filled it.
			if (partySize > 1 && mActivitySession.enablePartySelection) {
				// The member fills one spot of the party, and min and max are both set to the
				// remainder. The invite screen therefore asks for exactly that many people: a
				// party of 3 needs exactly 2 invitees.
				int extraInvitees = partySize - 1;
				AttendeeInviteConfig config = new AttendeeInviteConfig.Builder()
						.setMin(extraInvitees)
						.setMax(extraInvitees)
						.setTitle(singularGuestText)
						.setAllowedGroupId(mActivitySession.limitedRegistrationGroups)
						.setInviteType(AttendeesInviteFragment.AttendeesInviteType.INVITE)
						.setEnableTypes(mActivitySession.enableMemberSelection,
								mActivitySession.enableGuestSelection)
						.setFeatureType(mJoiningWaitlist
								? FeatureType.ACTIVITIES_WAITLIST.getValue()
								: FeatureType.ACTIVITIES.getValue())
						.build();

				Intent intent = new Intent(this, AttendeesInviteActivity.class);
				intent.putExtra("act_config_key", config);
				guestInviteLauncher.launch(intent);
			}
			else {
				continueAfterPartySelection(partySize);
			}
		});
	}

	/**
	 * Used to launch the prompt for cancelling an existing reservation
	 */
	private void cancelSignup() {
		Common.showAlertDialog(
				this,
				mActivitySession.inMyWaitlist ? getString(R.string.assu_confirm_waitlist_cancellation_title)
						: getString(R.string.assu_confirm_cancellation_title),
				String.format(
						getString(R.string.assu_confirm_cancellation_message),
						mActivitySession.activityName,
						mActivitySession.getStartDateTimeFormatted()),
				getString(R.string.yes),
				getString(R.string.no),
				() -> {
					// show progress indicator
					startProgress(getString(R.string.loading));

					// cancel the reservation
					Call<Void> cancelCall = mActivitySession.inMyWaitlist
							? service.cancelWaitlist(Common.getMemberID(ActivitySessionSignupActivity.this), mActivitySession.activityId, mActivitySession.activitySessionId)
							: service.cancelSessionSignup(Common.getMemberID(ActivitySessionSignupActivity.this), mActivitySession.activityId, mActivitySession.activitySessionId);

					cancelCall.enqueue(new Callback<Void>() {
						@Override
						public void onResponse(Call<Void> call, Response<Void> response) {
							endProgress();

							// Only an exact 200 counts as a successful cancellation. Any other
							// code, including other 2xx codes, shows the error toast.
							if (response.code() == 200) {
								Common.showAlertDialog(
										ActivitySessionSignupActivity.this,
										getString(R.string.assu_reservation_cancelled),
										getString(R.string.assu_reservation_cancelled_description),
										getString(R.string.ok),
										() -> closeAndRefreshList(),
										() -> closeAndRefreshList());

							}
							else {
								// Default error
								Toast.makeText(ActivitySessionSignupActivity.this,
										ActivitySessionSignupActivity.this.getString(R.string.api_default_error_message),
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Call<Void> call, Throwable t) {
							endProgress();

							// Display error
							Toast.makeText(ActivitySessionSignupActivity.this,
									ActivitySessionSignupActivity.this.getString(R.string.api_default_error_message),
									Toast.LENGTH_LONG).show();
						}
					});
				},
				null,
				null);
	}

	/**
	 * Used to close the current activity and sessions to trigger a refresh of the list of sessions
	 */
	private void closeAndRefreshList() {
		Intent intent = new Intent();
		intent.putExtra("position", mItemPosition);
		// This result carries a refresh flag and no "signup" extra, unlike the result sent after a
		// successful signup.
		intent.putExtra("refresh_sessions", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Used to determine if the current detail state has a button displayed to cancel session signup/waitlist data.  This flag is used to modify the main signup button into
	 * a secondary cancel button if the leave button was displayed.
	 * @return
	 * 		A boolean flag that is {@code true} if the detail section is showing a cancel data entry.  Otherwise {@code false} is returned.
	 */
	private boolean isConfirmCancelWorkflow() {
		// This is true only while the session is reservable and the member is in a cancellable
		// spot. The waitlist case also needs the screen to be on the waitlist path. The
		// reservation case applies on either path.
		return mActivitySession.isCurrentlyReservable && ((mJoiningWaitlist && mActivitySession.inMyWaitlist && mActivitySession.isCurrentlyCancellable) || (mActivitySession.inMyActivities && mActivitySession.isCurrentlyCancellable));
	}

	/**
	 * Show party size selection interface
	 *
	 * @param maxPartySize Maximum size of party selection
	 */
	public void CollectPartySize(int maxPartySize, OnPartySizeCollected listener)
	{
		// A cap of 1 or less, including 0 or negative, never shows the dialog. The listener is
		// called at once with a party of 1.
		if (maxPartySize > 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

			// The text to displayed while selecting party size
			CustomTextView titleText = new CustomTextView(this);
			String message = getString(R.string.party_size_selection_message);
			titleText.setText(Common.isStringValid(mActivitySession.partySizeSelectionDetail)
					? mActivitySession.partySizeSelectionDetail : message);
			titleText.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 18);
			titleText.setGravity(Gravity.CENTER);
			titleText.setPadding(20, 20, 20, 0);
			titleText.setTextColor(Color.BLACK);
			builder.setCustomTitle(titleText);

			// Build list of party sizes, using the singular text for a party of one and the plural text otherwise.
			CharSequence[] sequences = new CharSequence[maxPartySize];
			for (int i = 0; i < sequences.length; i++) {
				sequences[i] = String.format("%d %s", i + 1, i == 0 ? singularGuestText : pluralGuestText);
			}

			// Now set up listener to notify when a party size has been selected
			builder.setSingleChoiceItems(sequences, 0, (dialogInterface, i) -> {
				dialogInterface.dismiss();
				// The selected index is zero-based, so it is turned into a party size here.
				listener.OnCollected(i + 1);
			});

			AlertDialog dialog = builder.create();
			// The dialog window gets a white background behind the custom title and list.
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
			dialog.show();
		}
		else {
			// If party size is only 1, then immediately notify that party size has been collected.
			listener.OnCollected(1);
		}
	}

	// An internal callback interface used to deliver the party size selected
	// by the user
	interface OnPartySizeCollected
	{
		/**
		 * partySize is always 1 or more: either the selected index plus 1, or 1 when no dialog is
		 * shown.
		 */
		void OnCollected(int partySize);
	}

	/**
	 * Used to handle the cancel button click event
	 *
	 * @param view
	 *            - the clicked view
	 */
	public void onCancelClicked(View view) {
		// just close the dialog
		finish();
	}

	/**
	 * Used to handle the confirm button click event workflow
	 *
	 * @param view
	 *            - the clicked view
	 */
	public void onConfirmClicked(View view) {
		// The choice depends on the session state, not on the button's current label.
		if (isConfirmCancelWorkflow()) {
			// perform the cancel logic
			cancelSignup();

		}
		else {
			// performing the confirm logic
			signupWithPartySelection();
		}
	}

	/**
	 * Used to handle the view attendees button click event workflow
	 *
	 * @param view
	 *            - the clicked view
	 */
	@SuppressWarnings("unused")
	public void onViewAttendeesClicked(View view) {
		// The button, list and empty text are all hidden while the roster loads. The button is
		// shown again only if the network request fails.
		mViewAttendeesButton.setVisibility(View.GONE);
		mAttendeesRecyclerView.setVisibility(View.GONE);
		mAttendeesEmptyTextView.setVisibility(View.GONE);
		mViewAttendeesProgressBar.setVisibility(View.VISIBLE);

		int sectionId = 0;
		int itemId = 0;

		// The signup's IDs take priority. If both models are null, the roster is requested for 0
		// and 0.
		if (this.mSessionSignup != null) {
			sectionId = this.mSessionSignup.activityId;
			itemId = this.mSessionSignup.activitySessionId;

		}
		else if (this.mActivitySession != null) {
			sectionId = this.mActivitySession.activityId;
			itemId = this.mActivitySession.activitySessionId;
		}

		Retrofit adapter = Common.getRetrofit(this);
		NewsfeedService service = adapter.create(NewsfeedService.class);
		service.getRoster(Common.getMemberID(this), sectionId, itemId)
				.enqueue(new Callback<ArrayList<RosterData>>() {
					@Override
					public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
						mViewAttendeesProgressBar.setVisibility(View.GONE);

						if (response.isSuccessful() && response.body() != null) {
							// An empty roster shows only the empty text. A non-empty roster also
							// shows both section headers.
							if (response.body().size() > 0) {
								// show the list --> we have data
								mAttendeesAdapter.refresh(response.body());
								mAttendeesRecyclerView.setVisibility(View.VISIBLE);
								mAttendeesHeaderTextView.setVisibility(View.VISIBLE);
								mDetailsHeaderTextView.setVisibility(View.VISIBLE);

							}
							else {
								// show the empty text view -- we have NO data
								mAttendeesEmptyTextView.setVisibility(View.VISIBLE);
							}

						}
						else {
							// run into some issues processing the request
							Toast.makeText(
									ActivitySessionSignupActivity.this,
									getString(R.string.assu_cant_retrieve_attendees),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
						mViewAttendeesProgressBar.setVisibility(View.GONE);
						mViewAttendeesButton.setVisibility(View.VISIBLE);
						Toast.makeText(
								ActivitySessionSignupActivity.this,
								getString(R.string.assu_cant_retrieve_attendees),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Handles execution when linked feature button clicked.
	 * @param view - Button clicked.
	 */
	public void onLinkedFeatureButtonClicked(View view) {
		ExecutableAction action = mActivitySession.getLinkedFeatureAction();
		// The button is only visible when a linked action exists, so this guards a click after
		// that changes.
		if (action == null) {
			return;
		}

		LauncherFactory.CreateLauncher(this, null, false,
				action.getTitle(), action.getSubtitle(), action.getAction(),
				action.getArgs().toArray(new String[0])).run();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 101 matches the one used in launchClientForm. Only a result code of 101
		// with data carries on to signup. Any other result from the form ends the flow here
		// without signing up.
		if (requestCode == 101 &&
				resultCode == ClientFormActivity.FORM_SUBMITTED
				&& data != null) {

			// When this is returned, we have the party size and form response ID needed for the signup api calls.
			int formResponseId = data.getIntExtra("form_response_id", 0);
			// The party size comes back from the form activity under the same key it was sent
			// with. It falls back to 1, and the form response ID falls back to 0.
			int partySize = data.getIntExtra("preselected_party_size", 1);

			// Finish the sign up which will actually be reserve() or joinWaitlist().
			signUp(partySize, formResponseId);

		}
		else if (requestCode == SHARE_RESERVATION) {
			// continue with the workflow
			continueSignupSuccess();
		}
	}

	/**
	 * A straight-forward enumeration used to indicate different ways to launch the
	 * activity.
	 */
	public enum ActivitySessionSignupMode {
		/**
		 * Specifies that session signup mode should be used.
		 */
		SIGN_UP,

		/**
		 * Specifies that details mode should be used.
		 */
		DETAILS
	}
}
