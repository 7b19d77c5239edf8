/*
 * Shows one newsfeed item passed in as intent extras, either an event or an announcement, and runs
 * its reservation, waitlist, cancellation and contact actions. onCreate reads the NewsfeedData and
 * the optional roster. initViews then binds the widgets, and setupUI fills the header, tags,
 * bottom action button, lottery panel and the detail rows built by addEventDetail. A reservation
 * runs as a chain of callbacks: party size dialog, optional guest picker fragment, optional
 * payment total prompt, optional client form activity, then a Retrofit signup or waitlist call.
 * mIsReserving and mParty carry state between these steps, and onActivityResult resumes the chain
 * when the form, calendar or share screens return. Successful signups, cancellations and waitlist
 * changes lead to finishing the activity, with RESERVATION_SUCCESSFUL and the item set as the
 * result when a caller started it for a result.
 */
package com.tordeno.android.golfer.newsfeed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityService;
import com.tordeno.android.golfer.activities.SessionSignup;
import com.tordeno.android.golfer.activities.SignupResponse;
import com.tordeno.android.golfer.api.ApiManager;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig;
import com.tordeno.android.golfer.clientforms.ClientFormActivity;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.enums.FeatureType;
import com.tordeno.android.golfer.myreservations.models.ShareReservationResponse;
import com.tordeno.android.golfer.newsfeed.adapter.NewsfeedRosterAdapter;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.payments.PaymentService;
import com.tordeno.android.golfer.payments.models.PaymentConfirmationTotal;
import com.tordeno.android.golfer.url.ExternalWebFlowHandler;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.CurrencyUtil;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PaymentUtil;
import com.tordeno.android.util.PhoneNumberUtil;
import com.tordeno.android.util.PromptUtil;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.DynamicImageView;
import com.tordeno.android.widget.HorizontalOptionSelectorAdapter;
import com.tordeno.android.widget.HorizontalStackedInfoView;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsfeedDetailActivity extends ProgressDialogActivity implements View.OnClickListener
{
	/**
	 * Extra key used both for the NewsfeedData this screen receives and for the item handed back
	 * in every result intent it sets.
	 */
	public static final String NEWSFEED_DETAILS = "newsfeed_details";
	public static final String NEWSFEED_ROSTER = "newsfeed_roster";
	/**
	 * Serves two roles: it is the request code when ClientFormActivity is launched, and the result
	 * code this activity returns to its own caller after a change. onActivityResult tests it as a
	 * result code.
	 */
	public static final int RESERVATION_SUCCESSFUL = 101;
	/**
	 * Request codes for the calendar insert screen and the share chooser; when either returns,
	 * onActivityResult continues the post-reservation flow.
	 */
	public static final int CALENDAR_REQUEST = 102;
	public static final int SHARE_RESERVATION = 103;
	private static final String MULTI_DAY_NO_TIME_DATE_FORMAT = "E, MMM d, yyyy";
	private static final String MULTI_DAY_DATE_FORMAT = MULTI_DAY_NO_TIME_DATE_FORMAT + " @ h:mm aa";
	private ActivityService mActivityService;
	/**
	 * Created in onCreate only when the item has payment enabled;
	 * showPaymentConfirmationTotalPrompt, its only user, is reached only under that same
	 * condition.
	 */
	private PaymentService mPaymentService;
	private NewsfeedData mNewsfeed;
	private ArrayList<RosterData> mRoster;
	private LinearLayout mEventDetailsView;
	private LinearLayout mAttendeesView;
	private TextView mNameTextView;
	private HorizontalStackedInfoView lotteryInfoView;
	private RecyclerView mTagsRecyclerView;
	private TextView mDescriptionTextView;
	private DynamicImageView mNewsfeedImageView;
	private Toolbar mToolbar;
	private TextView mToolbarTitleTextView;
	private NestedScrollView mScrollView;
	private PSButton mReserveButton;
	private FrameLayout mFragmentContainer;
	private boolean mCompletedCollapse;
	/**
	 * Sent as the attendees of the signup or waitlist request body.
	 */
	private ArrayList<Attendee> mParty;
	/**
	 * Labels for the party-size options and the guest picker title; onCreate replaces the string
	 * resources with the item's own texts when those are valid.
	 */
	private String singularGuestText;
	private String pluralGuestText;
	/**
	 * True for a reservation and false for a waitlist join. It is set in the party-size callbacks
	 * of startReservationProcess and read later by signUp and selectPartyGuest, so it must stay
	 * set while the guest picker, payment prompt or client form is open.
	 */
	private boolean mIsReserving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsfeed_detail);
		
		// The item extra is required, because every setup step dereferences mNewsfeed. The roster
		// may be absent; null and empty both leave the attendees section hidden.
		mNewsfeed = (NewsfeedData) getIntent().getSerializableExtra(NEWSFEED_DETAILS);
		mRoster = getIntent().getParcelableArrayListExtra(NEWSFEED_ROSTER);

		mActivityService = Common.getRetrofit(this).create(ActivityService.class);

		if (mNewsfeed.paymentEnabled())
			mPaymentService = Common.getRetrofit(this).create(PaymentService.class);

		singularGuestText = getString(R.string.attendee_singular);
		if (Common.isStringValid(mNewsfeed.partySizeSelectionSingularGuestText))
			singularGuestText = mNewsfeed.partySizeSelectionSingularGuestText;
		pluralGuestText = getString(R.string.attendee_plural);
		if (Common.isStringValid(mNewsfeed.partySizeSelectionPluralGuestText))
			pluralGuestText = mNewsfeed.partySizeSelectionPluralGuestText;

        // initViews must run before setupUI, which writes into the views it looks up.
        initViews();
		setupUI();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Keeps ExternalWebFlowHandler told when this activity leaves and regains the foreground;
		// handleReservationSuccess starts that handler's web flow for payment URLs.
		ExternalWebFlowHandler.onActivityPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ExternalWebFlowHandler.onActivityResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow closes the screen without setting any result.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void initViews()
	{
		mFragmentContainer = findViewById(R.id.newsfeed_detail_fragment_container);
		mToolbar = findViewById(R.id.newsfeed_detail_toolbar);
		mScrollView = findViewById(R.id.newsfeed_detail_scrollview);
		mToolbarTitleTextView = findViewById(R.id.newsfeed_detail_toolbar_title);
		mNewsfeedImageView = findViewById(R.id.newsfeed_detail_imageview);
		mNameTextView = findViewById(R.id.newsfeed_detail_name);
		lotteryInfoView = findViewById(R.id.newsfeed_detail_lotto_info_view);
		mDescriptionTextView = findViewById(R.id.newsfeed_detail_description);
		mAttendeesView = findViewById(R.id.newsfeed_detail_attendees_view);
		mEventDetailsView = findViewById(R.id.newsfeed_detail_event_details_view);
		mReserveButton = findViewById(R.id.newsfeed_detail_reserve_button);
		mReserveButton.setOnClickListener(this);

		RecyclerView rosterRecyclerView = findViewById(R.id.newsfeed_detail_roster_recyclerview);
		rosterRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		// The roster adapter is attached only when there are entries; setupUI hides the whole
		// attendees view in the other case.
		if (mRoster != null && mRoster.size() > 0) {
			NewsfeedRosterAdapter rosterAdapter = new NewsfeedRosterAdapter(this, mRoster);
			rosterRecyclerView.setAdapter(rosterAdapter);
		}

		mTagsRecyclerView = findViewById(R.id.newsfeed_detail_tags_recycler_view);
		// The tags adapter is attached later in setupUI, once the tag string has been split.
		mTagsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
	}

	private void setupUI() {
		mToolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		mToolbarTitleTextView.setText(mNewsfeed.name);
		mToolbarTitleTextView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
		if (mNewsfeed.imageUrl != null) {
			// The ratio is height over width, e.g. 600 and 1200 give 0.5. The float casts keep
			// integer division from truncating it to 0.
			mNewsfeedImageView.setAspectRatio(((float)mNewsfeed.imageHeightPixels)
				/ ((float)mNewsfeed.imageWidthPixels));

			Picasso.get()
				.load(mNewsfeed.imageUrl)
				.into(mNewsfeedImageView);
		}
		else {
			mNewsfeedImageView.setVisibility(View.GONE);
		}

		mNameTextView.setText(mNewsfeed.name);
		mNameTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));

		// Announcements show one date line unless it is hidden. The date is converted from
		// MM/dd/yyyy to a long weekday form and joined to the time with " @ ". Events get their
		// date rows from setupEventDetails instead.
		if (mNewsfeed.isAnnouncement && !mNewsfeed.hideDatetime) {
			String date = Common.convertDateFormat("MM/dd/yyyy", "EEEE, MMMM d, yyyy", mNewsfeed.announcementDateLocal);
			TextView datetime = findViewById(R.id.newsfeed_detail_datetime);
			datetime.setText(date + " @ " + mNewsfeed.announcementTimeLocal);
			datetime.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
			findViewById(R.id.newsfeed_datetime_view).setVisibility(View.VISIBLE);
		}
		else {
			findViewById(R.id.newsfeed_datetime_view).setVisibility(View.GONE);
		}

		mDescriptionTextView.setText(mNewsfeed.description);

		if (mNewsfeed.tags != null && mNewsfeed.tags.length() > 0) {
			// Tags are split on commas with no trimming. "golf,junior" yields two chips, while "a,
			// b" keeps the leading space in " b".
			ArrayList<String> tags = new ArrayList<>(Arrays.asList(mNewsfeed.tags.split(",")));
			HorizontalOptionSelectorAdapter adapter = new HorizontalOptionSelectorAdapter(this,
				tags, false, false, false, null);
			adapter.setSelectedColors(ApplicationPS.sharedInstance.getMenuSectionColor(),
				ApplicationPS.sharedInstance.getMenuSectionFontColor());
			mTagsRecyclerView.setAdapter(adapter);
		}
		else {
			mTagsRecyclerView.setVisibility(View.GONE);
		}

		if (mRoster == null || mRoster.size() <= 0) {
			mAttendeesView.setVisibility(View.GONE);
		}

		setupReserveButton();
		setupEventDetails();

		if (mNewsfeed.isLotteryActive()) {
			setupLotteryDetails();
		}
	}

	private void setupReserveButton() {
		// Reservation actions take their label from titleForRegistration, and phone and email use
		// launchActionTitle. A linked feature gets a label only when its config is non-empty; any
		// other action hides the button.
		switch (mNewsfeed.launchAction) {
			case REGISTRATION_FORM:
			case SIMPLE_RESERVATION:
				mReserveButton.setText(titleForRegistration());
				break;
			case PHONE_NUMBER:
			case EMAIL_ADDRESS:
				mReserveButton.setText(mNewsfeed.launchActionTitle);
				break;
			case LINKED_FEATURE:
				if (mNewsfeed.linkedFeatureConfig != null && mNewsfeed.linkedFeatureConfig.length() > 0) {
					mReserveButton.setText(mNewsfeed.launchActionTitle);
					break;
				}
			// LINKED_FEATURE falls through to here when its config is empty, so the button is
			// hidden.
			default:
				mReserveButton.setVisibility(View.GONE);
				break;
		}

		// When the item is not reservable or its actions are closed by disableReservationActions,
		// the button stays only if canCancelReservation() is true. This check applies to every
		// launch action, including phone and email.
		if (!mNewsfeed.isReservable || disableReservationActions()) {
			if (!mNewsfeed.canCancelReservation()) {
				mReserveButton.setVisibility(View.GONE);
			}
		}

		// The early return keeps the bottom padding off the scroll view once the button is gone.
		if (mReserveButton.getVisibility() == View.GONE) {
			return;
		}

		// titleForRegistration returns null when no action applies, for example when cancellations
		// are blocked or the item is full with no waitlist room, and that hides the button here. A
		// shown button adds 275 px of bottom padding to the scroll view.
		if (mReserveButton.getText() == null || mReserveButton.getText().length() == 0 ) {
			mReserveButton.setVisibility(View.GONE);
		}
		else {
			mScrollView.setPadding(0,0,0, 275);
		}
	}

	private void setupEventDetails() {
		// Events get date, time, location, price, capacity and form rows. Announcements only
		// retitle the section and share the contact, link and linked-feature rows further down.
		if (!mNewsfeed.isAnnouncement) {
			// An event counts as multi-day when its start and end date strings differ, ignoring
			// case. Each date then gets its own row, and the time is dropped when the matching
			// hide flag is set.
			if (!mNewsfeed.startDateLocal.equalsIgnoreCase(mNewsfeed.endDateLocal)) {
				// multi day
				if (mNewsfeed.startDateLocal != null) {
					addEventDetail(getString(R.string.newsfeed_detail_start),
					getFormattedMultiDayDateTime(mNewsfeed.startDateLocal, mNewsfeed.startTimeLocal,
						mNewsfeed.hideStartDatetime), false, null);
				}

				if (mNewsfeed.endDateLocal != null) {
					addEventDetail(getString(R.string.newsfeed_detail_end),
						getFormattedMultiDayDateTime(mNewsfeed.endDateLocal, mNewsfeed.endTimeLocal,
							mNewsfeed.hideEndDatetime), false, null);
				}
			}
			else {
				// A single-day date is formatted from startsAtDate rather than from the local date
				// string.
				if (mNewsfeed.startsAtDate != null) {
					addEventDetail(getString(R.string.newsfeed_detail_date), DateUtil.convertDateToString(mNewsfeed.startsAtDate,
						"EEEE, MMMM dd, yyyy", Locale.getDefault()), false, null);
				}

				// The time row needs both times, and at least one of them not hidden. If both are
				// shown the row reads "start - end"; if the start is hidden only the end time
				// appears, and the reverse applies when the end is hidden.
				if (mNewsfeed.startTimeLocal != null && mNewsfeed.endTimeLocal != null
					&& (!mNewsfeed.hideStartDatetime || !mNewsfeed.hideEndDatetime)) {

					String time = "";
					String label = "";
					if (mNewsfeed.hideStartDatetime) {
						time = mNewsfeed.endTimeLocal;
						label = getString(R.string.newsfeed_detail_ends_at);
					}
					else if (mNewsfeed.hideEndDatetime) {
						time = mNewsfeed.startTimeLocal;
						label = getString(R.string.newsfeed_detail_starts_at);
					}
					else {
						time = mNewsfeed.startTimeLocal + " - " + mNewsfeed.endTimeLocal;
						label = getString(R.string.newsfeed_detail_time);
					}

					addEventDetail(label, time, false, null);
				}
			}

			if (mNewsfeed.location != null && mNewsfeed.location.length() > 0) {
				addEventDetail(getString(R.string.newsfeed_detail_location), mNewsfeed.location, false, null);
			}

			// With payment enabled, the per-person price formatted as currency replaces the
			// free-text cost.
			if ((mNewsfeed.cost != null && mNewsfeed.cost.length() > 0) || mNewsfeed.paymentEnabled()) {
				if (mNewsfeed.paymentEnabled())
					addEventDetail(getString(R.string.newsfeed_detail_price_per_person_header), CurrencyUtil.convertToCurrency(mNewsfeed.pricePerPerson), false, null);
				else
					addEventDetail(getString(R.string.newsfeed_detail_cost), mNewsfeed.cost, false, null);
			}

			// The capacity row appears only for reservable items with a positive max that don't
			// hide spots. With max 20 and 17 signups the string gets (3, 20). With 20 or more
			// signups the "full" text stays. Lottery items use an entries label.
			if (mNewsfeed.isReservable && !mNewsfeed.hideSpotsAvailable && mNewsfeed.maxSignups > 0) {
				String text = getString(R.string.newsfeed_spots_full);
				if (mNewsfeed.signupCount < mNewsfeed.maxSignups) {
					int availableSpots = mNewsfeed.maxSignups - mNewsfeed.signupCount;
					text = getString(R.string.newsfeed_some_spots_available, availableSpots, mNewsfeed.maxSignups);
				}

				addEventDetail(getString(mNewsfeed.isLotteryActive()
					? R.string.newsfeed_detail_lotto_entries_available
					: R.string.newsfeed_detail_spots_available), text, false, null);
			}

			if (mNewsfeed.showWaitlistCount) {
				addEventDetail(getString(R.string.newsfeed_detail_waitlist_count), String.valueOf(mNewsfeed.waitlistCount), false, null);
			}

			// A form row is added when reservation actions are open and a registration form exists
			// but the button is not already the form launcher. Tapping it starts the same chain as
			// the button, via startReservationProcess.
			if (!disableReservationActions() && mNewsfeed.registrationClientFormCode != null
				&& mNewsfeed.registrationClientFormCode.length() > 0
				&& mNewsfeed.launchAction != NewsfeedData.LaunchAction.REGISTRATION_FORM) {
				addEventDetail(mNewsfeed.registrationClientFormName, titleForRegistration(), true, this::startReservationProcess);
			}
		}
		else {
			TextView headerText = findViewById(R.id.newsfeed_detail_event_details_textview);
			headerText.setText(getString(R.string.newsfeed_additional_information_title));
		}

		// Phone and email rows are skipped when the button already performs that action. Tapping
		// the phone row dials through call(), while the email row is plain text.
		if (mNewsfeed.phoneNumber != null && mNewsfeed.phoneNumber.length() > 0
				&& mNewsfeed.launchAction != NewsfeedData.LaunchAction.PHONE_NUMBER) {
			addEventPhoneDetail(getString(R.string.call), mNewsfeed.phoneNumber);
		}

		if (mNewsfeed.emailAddress != null && mNewsfeed.emailAddress.length() > 0
				&& mNewsfeed.launchAction != NewsfeedData.LaunchAction.EMAIL_ADDRESS) {
			addEventDetail(getString(R.string.email), mNewsfeed.emailAddress, false, null);
		}

		// A client web link opens through the launcher as a "url" action on the path "/web/<client
		// id>/<link code>".
		if (mNewsfeed.infoClientWebLinkName != null && mNewsfeed.infoClientWebLinkCode != null) {
			addEventDetail(mNewsfeed.infoClientWebLinkName, getString(R.string.newsfeed_detail_event_link), true, () -> {
				LauncherFactory.CreateLauncher(NewsfeedDetailActivity.this, null, false,
						mNewsfeed.infoClientWebLinkName, "", "url",
						new String[] {String.format("/web/%1$s/%2$s", Common.getClientID(NewsfeedDetailActivity.this), mNewsfeed.infoClientWebLinkCode)})
						.run();
			});
		}
		
		// The row title and button text fall back to string resources when blank. External links
		// pass no title and use the "externalurl" action; the others open as "url" with the row
		// title.
		if (mNewsfeed.infoUrl != null && mNewsfeed.infoUrl.toString().length() > 0) {
			String eventDetailsTitle = "";
			String detailsLaunchButtonTitle = "";
			
			if (mNewsfeed.infoUrlTitle != null && mNewsfeed.infoUrlTitle.length() > 0) {
				eventDetailsTitle = mNewsfeed.infoUrlTitle;
			}
			else {
				eventDetailsTitle = getString(R.string.newsfeed_detail_website);
			}
			
			if (mNewsfeed.infoUrlButtonTitle != null && mNewsfeed.infoUrlButtonTitle.length() > 0) {
				detailsLaunchButtonTitle = mNewsfeed.infoUrlButtonTitle;
			}
			else {
				detailsLaunchButtonTitle = getString(R.string.launch);
			}

			// This copy is needed because eventDetailsTitle is reassigned, and a lambda can only
			// capture effectively final locals. The same holds for linkTitle below.
			String linkTitle = eventDetailsTitle;
			addEventDetail(eventDetailsTitle, detailsLaunchButtonTitle, true, () ->
				LauncherFactory.CreateLauncher(NewsfeedDetailActivity.this, null, false,
					mNewsfeed.infoUrlIsExternal ? null : linkTitle,
					null, mNewsfeed.infoUrlIsExternal ? "externalurl" : "url",
					new String[] {mNewsfeed.infoUrl.toString()})
				.run());
		}

		// The linked-feature row is added only when the button isn't already that action. Its
		// title and button text come from the ExecutableAction and fall back to string resources
		// when the action is null or has an empty subtitle.
		if (mNewsfeed.launchAction != NewsfeedData.LaunchAction.LINKED_FEATURE
			&& mNewsfeed.linkedFeatureConfig != null && mNewsfeed.linkedFeatureConfig.length() > 0) {
			ExecutableAction action = mNewsfeed.linkedFeatureAction();
			String title = getString(R.string.newsfeed_detail_linked_feature);
			if (action != null) {
				title = action.getTitle();
			}

			String actionButtonTitle = getString(R.string.open);
			if (action != null && action.getSubtitle() != null && action.getSubtitle().length() > 0) {
				actionButtonTitle = action.getSubtitle();
			}

			String linkTitle = title;
			addEventDetail(title, actionButtonTitle, true, () ->
				launchLinkedFeature(action, linkTitle));
		}

		// Hides the whole details section when no rows were added, e.g. an announcement with no
		// phone, email or links.
		if (mEventDetailsView.getChildCount() == 0)
			findViewById(R.id.newsfeed_detail_details_view).setVisibility(View.GONE);
	}

	/**
	 * Reformats the MM/dd/yyyy date with MULTI_DAY_NO_TIME_DATE_FORMAT and, unless hideTime is
	 * set, appends " @ " and the time string exactly as received.
	 */
	private String getFormattedMultiDayDateTime(String date, String time, boolean hideTime) {
		if (hideTime) {
			return DateUtil.convertStringDateTimeFormat("MM/dd/yyyy", MULTI_DAY_NO_TIME_DATE_FORMAT, date, Locale.getDefault());
		}
		else {
			return String.format("%s @ %s",
				DateUtil.convertStringDateTimeFormat("MM/dd/yyyy", MULTI_DAY_NO_TIME_DATE_FORMAT, date, Locale.getDefault()), time);
		}
	}

	/**
	 * The panel always gets a spots entry showing lotterySelectionSize. It becomes tappable for an
	 * info prompt only when both the info title and text are valid, and it adds a timer entry
	 * counting toward lotteryDate only when that is set.
	 */
	private void setupLotteryDetails() {
		lotteryInfoView.setVisibility(View.VISIBLE);

		if (StringUtil.isStringValid(mNewsfeed.lotteryInfoTitle) && StringUtil.isStringValid(mNewsfeed.lotteryInfoText)) {
			lotteryInfoView.addClickListener(v -> {
				PromptUtil.showSimpleAlertPrompt(NewsfeedDetailActivity.this, mNewsfeed.lotteryInfoTitle,
					mNewsfeed.lotteryInfoText, StringUtil.getLocalizableString(NewsfeedDetailActivity.this, R.string.ok), null);
			});
		}

		lotteryInfoView.addInfo(new HorizontalStackedInfoView.StackedInfoConfig(HorizontalStackedInfoView.StackedInfoConfig.getTYPE_INFO(),
			getString(R.string.newsfeed_lottery_spots_info_title),
			String.valueOf(mNewsfeed.lotterySelectionSize),
			null));

		if (mNewsfeed.lotteryDate != null) {
			lotteryInfoView.addInfo(new HorizontalStackedInfoView.StackedInfoConfig(HorizontalStackedInfoView.StackedInfoConfig.getTYPE_TIMER(),
				getString(R.string.newsfeed_lottery_spots_time_left_title),
				mNewsfeed.lotteryDate,
				null));
		}
	}

	/**
	 * The branches follow the same order as startReservationProcess, so the label matches what a
	 * tap will do. Each case and its result: own reservation gives a cancel label (null when
	 * cancellations are blocked); waitlisted gives leave; spots left gives the server title or
	 * "reserve now"; full with waitlist room gives join.
	 */
	private String titleForRegistration() {
		if (mNewsfeed.inMyActivities) {
			if (mNewsfeed.cancellationsBlocked()) {
				return null;
			}
			else if (mNewsfeed.isLotteryActive()) {
				return getString(R.string.newsfeed_detail_cancel_lottery_reservation);
			}
			return getString(R.string.newsfeed_detail_cancel_reservation);
		}
		else if (mNewsfeed.inMyWaitlist) {
			return getString(R.string.newsfeed_detail_leave_waitlist);
		}
		else if (mNewsfeed.signupCount < mNewsfeed.maxSignups) {
			return Common.isStringValid(mNewsfeed.launchActionTitle) ? mNewsfeed.launchActionTitle : getString(R.string.newsfeed_detail_reserve_now);
		}
		else if (mNewsfeed.waitlistEnabled) {
			// A full waitlist falls through to the null return.
			if (mNewsfeed.waitlistCount < mNewsfeed.waitlistCapacity) {
				return getString(R.string.newsfeed_detail_join_waitlist);
			}
		}

		return null;
	}

	/**
	 * Uses the same row layout as addEventDetail, but is always link-colored, and a tap dials the
	 * item's phone number through call().
	 */
	private void addEventPhoneDetail(String eventDetailTitle, String eventDetail) {
		View eventDetailContainer = LayoutInflater.from(this).inflate(R.layout.newsfeed_event_detail_view, mEventDetailsView, false);

		CustomTextView title = eventDetailContainer.findViewById(R.id.newsfeed_event_detail_title);
		title.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 19.0f);
		title.setText(eventDetailTitle);

		CustomTextView detail = eventDetailContainer.findViewById(R.id.newsfeed_event_detail_description);
		detail.setTextColor(getColor(R.color.link));
		detail.setText(eventDetail);
		detail.setOnClickListener(v -> call());

		mEventDetailsView.addView(eventDetailContainer);
	}
	/**
	 * Link rows are always added and get the click callback when one is given. Plain rows are
	 * dropped when their text is not a valid string, so empty fields leave no blank rows.
	 */
	private void addEventDetail(String eventDetailTitle, String eventDetail, boolean isLink, EventDetailLinkCallbacks callbacks) {
		View eventDetailContainer = LayoutInflater.from(this).inflate(R.layout.newsfeed_event_detail_view, mEventDetailsView, false);

		CustomTextView title = eventDetailContainer.findViewById(R.id.newsfeed_event_detail_title);
		title.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 19.0f);
		title.setText(eventDetailTitle);

		CustomTextView detail = eventDetailContainer.findViewById(R.id.newsfeed_event_detail_description);
		if (isLink) {
			detail.setTextColor(getColor(R.color.link));
			detail.setText(eventDetail);
			if (callbacks != null) {
				detail.setOnClickListener(v -> {
					callbacks.onClick();
				});
			}
		}
		else if (Common.isStringValid(eventDetail)) {
			detail.setText(eventDetail);
		}
		else {
			// don't add the row
			return;
		}

		mEventDetailsView.addView(eventDetailContainer);
	}

	/**
	 * Non-lottery reservations open the calendar insert screen, whose return under
	 * CALENDAR_REQUEST calls prepareFinish; lottery entries go straight to prepareFinish.
	 */
	private void reservationSuccessful() {
		if (!mNewsfeed.isLotteryActive()) {
			addNewsfeedToCalendar();
		}
		else {
			prepareFinish();
		}
	}

	private void prepareFinish() {
		// A result is set only when the caller used startActivityForResult; getCallingActivity is
		// null otherwise.
		if (getCallingActivity() != null) {
			Intent data = new Intent();
			data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
			setResult(RESERVATION_SUCCESSFUL, data);
		}
		finish();
	}

	private void addNewsfeedToCalendar() {
		// ACTION_INSERT with the event item MIME type opens a calendar editor prefilled with the
		// title, description and times.
		Intent calIntent = new Intent(Intent.ACTION_INSERT);
		calIntent.setType("vnd.android.cursor.item/event");
		calIntent.putExtra(Events.TITLE, mNewsfeed.name);
		calIntent.putExtra(Events.DESCRIPTION, mNewsfeed.description);

		// startsAt is in seconds.
		long startTimeMillis = mNewsfeed.startsAt*1000L;
		// Trace: startsAt 3,600 s gives 3,600,000 ms, and 90 minutes gives 5,400,000 ms, so the
		// end time is 9,000,000 ms.
		calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis);

		long durationMillis = (mNewsfeed.durationMinutes*60)* 1000L;
		long endTimeMillis = startTimeMillis + durationMillis;
		calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis);

		startActivityForResult(calIntent, CALENDAR_REQUEST);
	}

	/**
	 * The party size goes out as "preselected_party_size". Because the form opens under
	 * RESERVATION_SUCCESSFUL, onActivityResult reads that size and "form_response_id" back and
	 * calls signUp.
	 */
	private void launchClientForm(int partySize)
	{
		Intent intent = new Intent(this, ClientFormActivity.class);
		intent.putExtra("form_code", mNewsfeed.registrationClientFormCode);
		intent.putExtra("subject", mNewsfeed.registrationClientFormName);
		intent.putExtra("unavailable_message", getString(R.string.newsfeed_form_unavailable_message));
		intent.putExtra("preselected_party_size", partySize);
		startActivityForResult(intent, RESERVATION_SUCCESSFUL);
	}
	
	private void showReservationFullDialog() {
		Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.newsfeed_reservations_full_header),
			getString(R.string.newsfeed_reservations_full_message),
			getString(R.string.ok), null, null);
	}

	/**
	 * Returns true when reservation actions are blocked, comparing times in epoch seconds. An
	 * after-start lead time with the event already started and full blocks at once. Otherwise the
	 * cutoff is start plus lead minutes (after-start) or start minus lead minutes. Before the
	 * cutoff the result is whether signups haven't opened yet; past it, true. Example: start
	 * 10,000 with a 30-minute lead before gives cutoff 8,200. At 8,000 with signupStartsAt 7,000
	 * the result is false; at 8,300 it is true.
	 */
	private boolean disableReservationActions() {
		long epoch = (System.currentTimeMillis()/ 1000L);
		if (mNewsfeed.requiredLeadTimeIsAfterStart && mNewsfeed.startsAt < epoch && mNewsfeed.signupCount == mNewsfeed.maxSignups) {
			return true;
		}
		else if (mNewsfeed.requiredLeadTimeIsAfterStart
			? (mNewsfeed.startsAt + (mNewsfeed.requiredLeadTimeMinutes*60)) >= epoch
			: (mNewsfeed.startsAt - (mNewsfeed.requiredLeadTimeMinutes*60)) >= epoch) {
			//lead time is before reservation
			//or lead time is after the start time
			return mNewsfeed.signupStartsAt > epoch;
		}

		return true;
	}

	/**
	 * Entry point of the reservation chain. Cancelling and leaving the waitlist happen
	 * immediately; otherwise the party size is collected and passed to
	 * continueAfterPartySizeSelection. The branch order matches titleForRegistration.
	 */
	private void startReservationProcess() {
		if (mNewsfeed.inMyActivities) {
			cancelReservation();
		}
		else if (mNewsfeed.inMyWaitlist) {
			leaveWaitlist();
		}
		else if (mNewsfeed.signupCount < mNewsfeed.maxSignups) {
			// Caps the party at the smaller of the remaining spots and maxPartySize. With 20 max,
			// 17 taken and a max party of 4, up to 3 can be picked. mIsReserving is set before
			// continuing so that signUp later picks reserveSpot.
			collectPartySize(Math.min(mNewsfeed.maxSignups - mNewsfeed.signupCount, mNewsfeed.maxPartySize), partySize -> {
				mIsReserving = true;
				continueAfterPartySizeSelection(partySize);
			});
		}
		else if (mNewsfeed.waitlistEnabled) {
			if (mNewsfeed.waitlistCount < mNewsfeed.waitlistCapacity) {
				// The waitlist cap uses the full maxSignups, since no spots remain, and is still
				// limited by maxPartySize.
				collectPartySize(Math.min(mNewsfeed.maxSignups, mNewsfeed.maxPartySize), partySize -> {
					mIsReserving = false;
					continueAfterPartySizeSelection(partySize);
				});
			} else {
				showReservationFullDialog();
			}
		}
		else {
			showReservationFullDialog();
		}
	}

	private void continueAfterPartySizeSelection(int partySize) {
		// Clearing the earlier picks keeps a new party size from reusing an old party. The guest
		// picker opens only when selection is enabled and the party has more than one person.
		mParty = null;
		// party size more than one... select party members.
		if (mNewsfeed.partySelectionEnabled && partySize > 1)
			selectPartyGuest(partySize);
		else
			partySetUpCompleted(partySize);
	}

	private void partySetUpCompleted(int partySize) {
		// Payment-enabled items first confirm the server's total, and the signup continues only
		// from that prompt's confirm action.
		if (mNewsfeed.paymentEnabled())
			showPaymentConfirmationTotalPrompt(partySize);
		else
			signUpPreCheck(partySize);
	}

	private void showPaymentConfirmationTotalPrompt(final int partySize) {
		startProgress();

		// The total is requested for module "newsfeed", the item's clientActivityId and the chosen
		// party size, with progress shown until the callback.
		Call<PaymentConfirmationTotal> call = mPaymentService.fetchPaymentConfirmationTotal(
			"newsfeed",
			String.valueOf(mNewsfeed.clientActivityId),
			partySize);
		call.enqueue(new Callback<PaymentConfirmationTotal>() {
			@Override
			public void onResponse(Call<PaymentConfirmationTotal> call, Response<PaymentConfirmationTotal> response) {
				endProgress();
				// A missing body shows the message parsed from errorBody; a network failure passes
				// null to the toast helper.
				if (response.body() != null) {
					PaymentUtil.showPaymentConfirmationPrompt(NewsfeedDetailActivity.this,
						mNewsfeed.priceConfirmationMessage, response.body().getTotal(),
						() -> signUpPreCheck(partySize));
				} else {
					showPaymentErrorToast(PaymentUtil.getErrorMessageFromError(NewsfeedDetailActivity.this, response.errorBody()));
				}
			}

			@Override
			public void onFailure(Call<PaymentConfirmationTotal> call, Throwable t) {
				endProgress();
				showPaymentErrorToast(null);
			}
		});
	}

	private void showPaymentErrorToast(String errorMessage) {
		PaymentUtil.showPaymentErrorToast(getBaseContext(), errorMessage);
	}

	/**
	 * With a registration form, signUp waits for onActivityResult; without one, it runs at once
	 * with no form response id.
	 */
	private void signUpPreCheck(int partySize) {
		if (mNewsfeed.registrationClientFormCode != null && mNewsfeed.registrationClientFormCode.length() > 0)
			launchClientForm(partySize);
		else
			signUp(null, partySize);
	}

	private void signUp(Integer formResponseId, int partySize) {
		// mIsReserving, set when the party size was picked, decides between a reservation and a
		// waitlist join.
		if (mIsReserving) {
			reserveSpot(formResponseId, partySize);
		}
		else {
			joinWaitlist(formResponseId, partySize);
		}
	}

	private void reserveSpot(final Integer formResponseId, final int partySize)
	{
		startProgress(getString(R.string.newsfeed_reserving_spot_message));

		SessionSignup body = new SessionSignup();
		// Both ids go in the body as well as in the call path; the form response id is added only
		// when one exists.
		body.activitySessionId = mNewsfeed.clientActivityId;
		body.activityId = mNewsfeed.newsfeedId;
		body.partySize = partySize;
		// mParty is assigned only by the guest picker. It stays null when no guests were picked,
		// and it is cleared each time a party size is picked.
		body.attendees = mParty;
		if (formResponseId != null) {
			body.formResponseId = formResponseId;
		}

		Call<SignupResponse> call = mActivityService.signupSession(Common.getMemberID(NewsfeedDetailActivity.this), mNewsfeed.clientActivityId, mNewsfeed.newsfeedId, body);
		call.enqueue(new Callback<SignupResponse>() {
			@Override
			public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
				endProgress();
				// The body's status string decides the outcome: "SUCCESS" goes on to
				// handleReservationSuccess, "PAYMENT_ERROR" shows the payment error dialog, and
				// anything else shows the server's error text with its quotes stripped.
				if (response.body() != null && response.body().status.equals("SUCCESS"))
				{
					SignupResponse signupResponse = response.body();
					handleReservationSuccess(signupResponse);
				}
				else if (response.body() != null && response.body().status.equals("PAYMENT_ERROR")) {
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
						getString(R.string.payment_processing_error_message),
						getString(R.string.ok), null, null);
				}
				else {
					// Retrofit's errorBody() is null for 2xx responses. A success code carrying
					// another status therefore throws here and, like an unreadable body, ends in
					// the catch with the generic message.
					try {
						String errorMessage = response.errorBody().string();
						showErrorMessage(StringUtil.stripQuotes(errorMessage));
					}
					catch(Exception ex) {
						showErrorMessage(getString(mNewsfeed.isLotteryActive()
							? R.string.newsfeed_entry_not_processed_message
							: R.string.newsfeed_reservation_not_processed_message));
					}
				}
			}

			@Override
			public void onFailure(Call<SignupResponse> call, Throwable t) {
				endProgress();
				Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
					getString(mNewsfeed.isLotteryActive()
						? R.string.newsfeed_entry_not_processed_message
						: R.string.newsfeed_reservation_not_processed_message),
					getString(R.string.ok), null, null);
			}
		});
	}

	private void handleReservationSuccess(SignupResponse response) {
		// With a payment URL, the signup finishes in an external web flow that watches for
		// "checkout/success" and "checkout/cancel". Only COMPLETED shows the success dialog; any
		// other result undoes the signup through silentCancelSignup.
		if (response.paymentUrl != null && response.paymentUrl.length() > 0) {
			ExternalWebFlowHandler.begin(this, response.paymentUrl,
					"checkout/success", "checkout/cancel",
					result -> {
						if (result == ExternalWebFlowHandler.Result.COMPLETED) {
							showReservationSuccessDialog(response);
						} else {
							silentCancelSignup();
						}
					});
		} else {
			showReservationSuccessDialog(response);
		}
	}

	private void showReservationSuccessDialog(SignupResponse response) {
		// OK continues with reservationSuccessful. Share asks the server for share text and opens
		// a chooser under SHARE_RESERVATION, whose return also calls reservationSuccessful. On
		// share errors, both buttons of the error dialog call reservationSuccessful too.
		Common.showAlertDialog(this, getString(R.string.prompt_success_header), getResponseMessage(true), getString(R.string.ok),
				getString(R.string.share), () -> reservationSuccessful(), () -> {
					startProgress(getString(R.string.loading));
					MemberService memberService = ApiManager.createService(this, MemberService.class, true, true);
					Map<String, String> body = new HashMap<>();
					// The share request names the module, the reservation id from the signup
					// response, and the item id as secondaryId.
					body.put("module", "newsfeed");
					body.put("id", response.id);
					body.put("secondaryId", String.valueOf(mNewsfeed.newsfeedId));
					memberService.shareReservation(Common.getMemberID(this), body).enqueue(new Callback<ShareReservationResponse>() {
						@Override
						public void onResponse(Call<ShareReservationResponse> call, Response<ShareReservationResponse> shareResponse) {
							endProgress();
							if (shareResponse != null && shareResponse.body() != null
									&& Common.isStringValid(shareResponse.body().message)) {
								endProgress();
								Intent intent = new Intent(Intent.ACTION_SEND);
								intent.putExtra(Intent.EXTRA_TEXT, shareResponse.body().message);
								intent.putExtra(Intent.EXTRA_SUBJECT, shareResponse.body().emailSubject);
								intent.setType("text/plain");
								Intent chooser = Intent.createChooser(intent, null);
								startActivityForResult(chooser, SHARE_RESERVATION);
							} else {
								Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
										getString(R.string.request_error_message), getString(R.string.ok),
										() -> reservationSuccessful(),
										() -> reservationSuccessful());
							}
						}

						@Override
						public void onFailure(Call<ShareReservationResponse> call, Throwable t) {
							endProgress();
							Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
									getString(R.string.request_error_message), getString(R.string.ok),
									() -> reservationSuccessful(),
									() -> reservationSuccessful());
						}
					});
				}, null);
	}

	private void silentCancelSignup() {
		// Skips the request when the activity is already finishing or destroyed. Otherwise the
		// screen closes with a result whether the cancel call succeeds or fails.
		if (isFinishing() || isDestroyed())
			return;

		startProgress();
		Call<Void> call = mActivityService.cancelSessionSignup(
				Common.getMemberID(NewsfeedDetailActivity.this),
				mNewsfeed.clientActivityId, mNewsfeed.newsfeedId);
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				endProgress();
				if (getCallingActivity() != null) {
					Intent data = new Intent();
					data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
					setResult(RESERVATION_SUCCESSFUL, data);
				}
				finish();
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				endProgress();
				if (getCallingActivity() != null) {
					Intent data = new Intent();
					data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
					setResult(RESERVATION_SUCCESSFUL, data);
				}
				finish();
			}
		});
	}

	private void showErrorMessage(String message) {
		Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
			message, getString(R.string.ok), null, null);
	}

	private void joinWaitlist(Integer formResponseId, final int partySize) {
		startProgress(getString(R.string.newsfeed_joining_waitlist_message));

		SessionSignup body = new SessionSignup();
		// A missing form response id is sent as 0, and the session and item ids go only in the
		// call path. A non-SUCCESS status and a network failure both show the same error dialog.
		body.formResponseId = formResponseId != null ? formResponseId : 0;
		body.partySize = partySize;
		body.attendees = mParty;

		Call<SignupResponse> call = mActivityService.signupWaitlist(Common.getMemberID(NewsfeedDetailActivity.this), mNewsfeed.clientActivityId, mNewsfeed.newsfeedId, body);
		call.enqueue(new Callback<SignupResponse>() {
			@Override
			public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
				endProgress();
				if (response.body() != null && response.body().status.equals("SUCCESS"))
				{
					// Only the OK action of the success dialog sets the result and finishes.
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_success_header), getString(R.string.newsfeed_waitlist_joined_message),
						getString(R.string.ok), () -> {
							if (getCallingActivity() != null) {
								Intent data = new Intent();
								data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
								setResult(RESERVATION_SUCCESSFUL, data);
							}
							finish();
						}, null);
				}
				else 
				{
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
						getString(R.string.newsfeed_waitlist_not_processed_message),
						getString(R.string.ok), null, null);
				}
			}

			@Override
			public void onFailure(Call<SignupResponse> call, Throwable t) {
				endProgress();
				Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
					getString(R.string.newsfeed_waitlist_not_processed_message),
					getString(R.string.ok), null, null);
			}
		});
	}

	private void leaveWaitlist() {
		startProgress(getString(R.string.newsfeed_leaving_waitlist_message));

		Call<Void> call = mActivityService.cancelWaitlist(Common.getMemberID(NewsfeedDetailActivity.this), mNewsfeed.clientActivityId, mNewsfeed.newsfeedId);
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				endProgress();
				// Only HTTP 200 counts as success; any other code, other 2xx codes included, shows
				// the not-left dialog.
				if (response.code() == 200)
				{
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_success_header), getString(R.string.newsfeed_waitlist_left_message),
						getString(R.string.ok), () -> {
							if (getCallingActivity() != null) {
								Intent data = new Intent();
								data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
								setResult(RESERVATION_SUCCESSFUL, data);
							}
							finish();
						}, null);
				}
				else
				{
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
						getString(R.string.newsfeed_waitlist_not_left_message),
						getString(R.string.ok), null, null);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				endProgress();
				Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
					getString(R.string.newsfeed_waitlist_not_left_message),
					getString(R.string.ok), null, null);
			}
		});
	}

	private void cancelReservation() {
		startProgress(getString(R.string.newsfeed_cancelling_reservation_message));
		
		Call<Void> call = mActivityService.cancelSessionSignup(Common.getMemberID(NewsfeedDetailActivity.this), mNewsfeed.clientActivityId, mNewsfeed.newsfeedId);
		call.enqueue(new Callback<Void>() {

			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				endProgress();
				// As when leaving the waitlist, only HTTP 200 counts. The success text comes from
				// getResponseMessage(false), and the error text switches to lottery wording when a
				// lottery is active.
				if (response.code() == 200)
				{
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_success_header), getResponseMessage(false),
						getString(R.string.ok), () -> {
							if (getCallingActivity() != null) {
								Intent data = new Intent();
								data.putExtra(NEWSFEED_DETAILS, mNewsfeed);
								setResult(RESERVATION_SUCCESSFUL, data);
							}
							finish();
						}, null);
				}
				else
				{
					Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
						getString(mNewsfeed.isLotteryActive()
							? R.string.newsfeed_entry_not_cancelled_message
							: R.string.newsfeed_reservation_not_cancelled_message),
						getString(R.string.ok), null, null);
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				endProgress();
				Common.showAlertDialog(NewsfeedDetailActivity.this, getString(R.string.prompt_error_header),
					getString(mNewsfeed.isLotteryActive()
						? R.string.newsfeed_entry_not_cancelled_message
						: R.string.newsfeed_reservation_not_cancelled_message),
					getString(R.string.ok), null, null);
			}
		});
	}

	/**
	 * Chooses the text for a reservation (true) or a cancellation (false), using lottery wording
	 * while a lottery is active.
	 */
	private String getResponseMessage(boolean reserved) {
		if (reserved) {
			return (mNewsfeed.isLotteryActive() ? getString(R.string.newsfeed_lottery_entry_processed_message)
				: getString(R.string.newsfeed_reservation_processed_message));
		}
		else {
			return (mNewsfeed.isLotteryActive() ? getString(R.string.newsfeed_reservation_lottery_cancelled_message)
					: getString(R.string.newsfeed_reservation_cancelled_message));
		}
	}

	/**
	 * Receives the chosen party size, counting from 1.
	 */
	interface OnPartySizeCollected {
		void onCollected(int partySize);
	}

	public void collectPartySize(int maxAllowedParty, OnPartySizeCollected onPartySizeCollected) {
		// A dialog appears only when more than one size is allowed. A cap of 1, 0 or a negative
		// value reports 1 at once without one.
		if (maxAllowedParty > 1) {
			AlertDialog.Builder selectionBuilder = new AlertDialog.Builder(this);
			CustomTextView tvTitle = new CustomTextView(this);
			String msg = getString(R.string.party_size_selection_message);
			tvTitle.setText(Common.isStringValid(mNewsfeed.partySizeSelectionDetail) ? mNewsfeed.partySizeSelectionDetail : msg);
			tvTitle.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 18.0f);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setPadding(20, 20, 20, 0);
			tvTitle.setTextColor(Color.BLACK);
			selectionBuilder.setCustomTitle(tvTitle);
			// With a cap of 3 the entries read "1 <singular>", "2 <plural>" and "3 <plural>".
			CharSequence[] sequenceItems = new CharSequence[maxAllowedParty];
			for (int i = 0; i < maxAllowedParty; i++) {
				sequenceItems[i] = String.format("%d %s", i + 1, (i + 1) == 1 ? singularGuestText : pluralGuestText);
			}
			// The first entry starts checked, but a size is reported only on a tap, which
			// dismisses the dialog and turns index which into size which + 1.
			selectionBuilder.setSingleChoiceItems(sequenceItems, 0, (dialog, which) -> {
				dialog.dismiss();
				onPartySizeCollected.onCollected(which + 1);
			});
			AlertDialog dialog = selectionBuilder.create();
			dialog.show();
		}
		else {
			onPartySizeCollected.onCollected(1);
		}
	}

	private void selectPartyGuest(int noGuests) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The picker demands exactly noGuests - 1 attendees, so a party of 4 needs 3 picks. The
		// group limit and member/guest types come from the item, and the feature type follows
		// mIsReserving. On completion it pops itself, stores the party and continues with the
		// original noGuests.
		AttendeesInviteFragment fragment = AttendeesInviteFragment.newInstance(new AttendeeInviteConfig.Builder()
			.setMin(noGuests - 1)
			.setMax(noGuests - 1)
			.setTitle(singularGuestText)
			.setInviteType(AttendeesInviteFragment.AttendeesInviteType.UPDATE)
			.setAllowedGroupId(mNewsfeed.limitedRegistrationGroups)
			.setEnableTypes(mNewsfeed.enableMemberSelection, mNewsfeed.enableGuestSelection)
			.setFeatureType((mIsReserving ? FeatureType.NEWSFEED : FeatureType.NEWSFEED_WAITLIST).getValue())
			.build(), (guestsCount, party) -> {
				getSupportFragmentManager().popBackStack();
				mParty = party;
				partySetUpCompleted(noGuests);
			});
		transaction.replace(mFragmentContainer.getId(), fragment);
		// Being on the back stack lets Back close the picker, and it is what the completion
		// callback's popBackStack removes.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void call() {
		// Dials through the launcher's "call" action with the number passed through
		// PhoneNumberUtil.trim.
		LauncherFactory.CreateLauncher(NewsfeedDetailActivity.this,
				null, false, null,
                null, "call",
                new String[] {PhoneNumberUtil.trim(mNewsfeed.phoneNumber)})
				.run();
	}

	private void email() {
		LauncherFactory.CreateLauncher(NewsfeedDetailActivity.this,
				null, false, null,
               null, "email",
                new String[] {mNewsfeed.emailAddress})
				.run();
	}

	/**
	 * Does nothing for a null action; otherwise the action's argument list is converted to the
	 * launcher's array form.
	 */
	private void launchLinkedFeature(ExecutableAction executableAction, String title) {
		if (executableAction != null) {
			LauncherFactory.CreateLauncher(NewsfeedDetailActivity.this,
				null, false, title, null,
				executableAction.getAction(),
				executableAction.getArgs().toArray(new String[] {}))
				.run();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the reserve button has this listener. Launch actions without a case do nothing, and
		// setupReserveButton hides the button for them.
		if(v.getId() == R.id.newsfeed_detail_reserve_button) {
			switch (mNewsfeed.launchAction) {
				case REGISTRATION_FORM:
				case SIMPLE_RESERVATION:
					startReservationProcess();
					break;
				case PHONE_NUMBER:
					call();
					break;
				case EMAIL_ADDRESS:
					email();
					break;
				case LINKED_FEATURE:
					// The button's label is reused as the title of the launched feature.
					launchLinkedFeature(mNewsfeed.linkedFeatureAction(), mReserveButton.getText().toString());
					break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is tested before requestCode, for any request. A form returning
		// RESERVATION_SUCCESSFUL triggers signUp with the "form_response_id" and
		// "preselected_party_size" extras, each read as 0 when absent.
		if(resultCode == RESERVATION_SUCCESSFUL) {
			if (data != null){
				signUp(data.getIntExtra("form_response_id", 0), data.getIntExtra("preselected_party_size", 0));
			}
		} else if (requestCode == CALENDAR_REQUEST) {
			// The calendar screen's return ends this screen through prepareFinish, whatever its
			// result.
			prepareFinish();
		} else if (requestCode == SHARE_RESERVATION) {
			// The share chooser's return continues with reservationSuccessful, which opens the
			// calendar step or, for a lottery, finishes.
			reservationSuccessful();
		}
	}

	/**
	 * Tap action for the link rows built by addEventDetail.
	 */
	private interface EventDetailLinkCallbacks {
		void onClick();
	}
}
