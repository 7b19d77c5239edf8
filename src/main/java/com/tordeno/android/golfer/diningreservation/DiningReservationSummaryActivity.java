/*
 * Shows the summary of a dining reservation slot that is already on hold, collects optional
 * extras, and submits the booking. onCreate reads the search request, venue availability, hold
 * response and booker response from the launching intent. It then stacks detail rows in one
 * container in a fixed order: required contact, venue, date and time, party size, members, dietary
 * restrictions, special occasions and notes. Tags are fetched on the first add tap and cached in
 * mTags, which the selection dialog writes back on dismiss. Party members come back from
 * MemberListActivity through onActivityResult. Submitting builds a reserve request from the hold
 * ids, tags, members, notes and date, and routes to a follow-up screen on success.
 */
package com.tordeno.android.golfer.diningreservation;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.enums.DiningReservationSummaryDetailType;
import com.tordeno.android.golfer.diningreservation.fragments.DiningReservationTagsSelectionDialog;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTag;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTags;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenueAvailability;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationReserveRequest;
import com.tordeno.android.golfer.diningreservation.requests.DiningReservationSearchRequest;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationBookerResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationHoldResponse;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationReserveResponse;
import com.tordeno.android.golfer.diningreservation.services.DiningReservationService;
import com.tordeno.android.golfer.diningreservation.views.DiningReservationSummaryDetailView;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three listener interfaces so that toolbar taps, add taps on detail rows and tag
 * dialog dismissals all return to this activity.
 */
public class DiningReservationSummaryActivity
        extends ProgressDialogActivity
        implements ToolbarView.ToolbarViewListener, DiningReservationSummaryDetailView.DiningReservationDetailViewListener, DiningReservationTagsSelectionDialog.TagsSelectionDialogListener {

    /**
     * Intent extra keys for the launching screen. The request, venue, hold and booker extras must
     * all be supplied, because later code reads their fields without null checks. Examples are
     * mRequest.venue, mVenue.venueName, mHoldResponse.holdId and mBookerResponse.booker.
     */
    public static final String REQUEST_KEY = "dr_summary_request_key";
    public static final String VENUE_KEY = "dr_summary_venue_key";
    public static final String HOLD_RESPONSE_KEY = "dr_hold_response_key";
    public static final String BOOKER_RESPONSE_KEY = "dr_booker_response_key";
    /**
     * When true, a successful new reservation that is not an edit ends on the pending reservations
     * screen instead of home.
     */
    public static final String PENDING_RESERVATION_KEY = "dr_pending_reservation_key";

    private DiningReservationSearchRequest mRequest;
    private DiningReservationVenueAvailability mVenue;
    private DiningReservationHoldResponse mHoldResponse;
    private DiningReservationBookerResponse mBookerResponse;

    /**
     * Read from the "disable_member_picker" extra. When true, the members row is left out even for
     * parties larger than one.
     */
    private boolean mDisableMemberPicker;
    private boolean mPendingReservation;
    /**
     * Filled in onActivityResult from the golfer ids of the selected members, alongside
     * mPartyMembers.
     */
    private ArrayList<String> mPartyMembersIds;
    /**
     * Null until the member list returns a selection, and passed to the reserve request as is.
     */
    private ArrayList<LightMember> mPartyMembers;

    private DiningReservationService mService;
    /**
     * Null until the first tag fetch succeeds. Later add taps reuse it instead of fetching again,
     * and each dialog dismissal replaces it with the dialog's tags.
     */
    private DiningReservationTags mTags;

    private LinearLayout mDetailContainerLayout;
    /**
     * Row views are kept as fields so submit can read their input text and callbacks can update
     * their tags.
     */
    private DiningReservationSummaryDetailView mNotesDetailView;
    private DiningReservationSummaryDetailView mDietaryRestrictionDetailView;
    private DiningReservationSummaryDetailView mSpecialOccasionDetailView;
    private DiningReservationSummaryDetailView mPartyMemberView;
    /**
     * Only created when requiredInfo() is true, so it stays null whenever contact info is not
     * required.
     */
    private DiningReservationSummaryDetailView mRequiredInfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dining_reservation_summary);

        this.mRequest = getIntent().getParcelableExtra(REQUEST_KEY);
        this.mVenue = getIntent().getParcelableExtra(VENUE_KEY);
        this.mHoldResponse = getIntent().getParcelableExtra(HOLD_RESPONSE_KEY);
        this.mBookerResponse = getIntent().getParcelableExtra(BOOKER_RESPONSE_KEY);
        this.mPendingReservation = getIntent().getBooleanExtra(PENDING_RESERVATION_KEY, false);

        // One service instance serves both the reserve call and the tags call.
        this.mService = Common.getRetrofit(this).create(DiningReservationService.class);
        this.mDisableMemberPicker = getIntent().getBooleanExtra("disable_member_picker", false);

        // Runs after every extra is read, because populateDetails builds rows from mRequest,
        // mVenue and mBookerResponse.
        setupUI();
    }

    private void setupUI() {

        ToolbarView toolbarView = findViewById(R.id.dr_summary_toolbar_view);
        toolbarView.setToolbarViewListener(this);

        this.mDetailContainerLayout = findViewById(R.id.dr_summary_detail_container_layout);

        Button submitButton = findViewById(R.id.dr_summary_submit_button);
        // The button only starts submitReservation. Validation happens inside it, not here.
        submitButton.setOnClickListener(view -> submitReservation());

        populateDetails();

        // Warns once on open. submitReservation checks the same condition again and blocks an
        // empty contact field.
        if (requiredInfo()) {
            Common.showAlertDialog(this, "Required Info", "Email or phone number will be required to reserve.", "OK", null, null);
        }
    }

    private void populateDetails() {

        // Rows appear in the order they are added, so the required info row sits at the top of the
        // container.
        if (requiredInfo()) {
            this.mRequiredInfoView = new DiningReservationSummaryDetailView(this, "ic_info_24px", "Required Info", null, DiningReservationSummaryDetailType.REQUIRED_INFO, this);
            this.mDetailContainerLayout.addView(this.mRequiredInfoView);
        }

        // Venue name
        addExtraDetails(this.mRequest.venue.venueName, "marker");

        // Venue date time
        addExtraTextDetails(getDateTimeString(), "ic_hoursclock", this.mVenue.venueName != null ? this.mVenue.venueName : "");

        // Number of party size.
        addExtraTextDetails(getPartySizeString(), "ic_session_full", null);

        // Party members
        if (!this.mDisableMemberPicker && this.mRequest.partySize > 1) {
            // With the picker enabled, a party of 4 gets the members row and a party of 1 does
            // not.
            addPartyMembersDetails();
        }

        // Dietary Restrictions
        addDietaryRestrictionDetails();

        // Special occasions
        addSpecialOccasionDetails();

        // Reservation notes
        this.mNotesDetailView = new DiningReservationSummaryDetailView(this, "ic_comment", "Reservation Notes", this.mRequest.isEditing() ? this.mRequest.currentReservation.getNotes() : null, DiningReservationSummaryDetailType.COMMENT, this);
        // When editing, the notes row is prefilled with the current reservation's notes; otherwise
        // it starts empty.
        this.mDetailContainerLayout.addView(this.mNotesDetailView);
    }

    /**
     * Formats the new venue time. When editing and the old formatted value differs, returns two
     * lines: the old value struck through and italic, then the new value in bold. For example, a
     * move from 6:30 PM to 7:00 PM shows both lines, while an unchanged time shows only the new
     * one.
     */
    private SpannableStringBuilder getDateTimeString() {
        String newDateTime = DateUtil.convertDateToString(this.mVenue.getDateTime(), "EEE, MMM d • h:mm a", null);

        // Any exception while reading or formatting the old value is only printed, and the plain
        // new string is returned.
        try{
            if (this.mRequest.isEditing()){
                String oldDateTime = DateUtil.convertDateToString(this.mRequest.currentReservation.getDateTime(), "EEE, MMM d • h:mm a", null);
                if (oldDateTime != null && newDateTime != null && !oldDateTime.equals(newDateTime)) {
                    SpannableString oldDateTimeSpannable = new SpannableString(oldDateTime);
                    oldDateTimeSpannable.setSpan(new StrikethroughSpan(), 0, oldDateTime.length(), 0);
                    oldDateTimeSpannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, oldDateTime.length(), 0);

                    SpannableString newDateTimeSpannable = new SpannableString(newDateTime);
                    newDateTimeSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, newDateTime.length(), 0);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(oldDateTimeSpannable);
                    spannableStringBuilder.append("\n");
                    spannableStringBuilder.append(newDateTimeSpannable);

                    return spannableStringBuilder;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new SpannableStringBuilder(newDateTime);
    }

    /**
     * When the party size changed, returns the old count struck through, then a space and the
     * formatted new size in bold. For example, going from 2 to 4 shows "2" struck through followed
     * by the resource string formatted with 4.
     */
    private SpannableStringBuilder getPartySizeString() {

        if (this.mRequest.partySizeChanged()) {
            SpannableString oldPartySizeSpannable = new SpannableString(String.valueOf(this.mRequest.currentReservation.getPartySize()));
            oldPartySizeSpannable.setSpan(new StrikethroughSpan(), 0, oldPartySizeSpannable.length(), 0);

            SpannableString newPartySizeSpannable = new SpannableString(" " + String.format(getString(R.string.dr_summary_party_size), this.mRequest.partySize));
            newPartySizeSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, newPartySizeSpannable.length(), 0);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(oldPartySizeSpannable);
            spannableStringBuilder.append(newPartySizeSpannable);
            return spannableStringBuilder;
        }

        // Without a change, only the formatted size appears, with no old value.
        return new SpannableStringBuilder(String.format(getString(R.string.dr_summary_party_size), this.mRequest.partySize));
    }

    private void addExtraDetails(String venueName, String iconName) {
        DiningReservationSummaryDetailView extraDetailsView = new DiningReservationSummaryDetailView(this, iconName, venueName);
        this.mDetailContainerLayout.addView(extraDetailsView);
    }

    /**
     * Passing this as the listener lets these rows report back through the detail view callbacks,
     * unlike addExtraDetails.
     */
    private void addExtraTextDetails(SpannableStringBuilder text, String iconName, String secondaryText) {
        DiningReservationSummaryDetailView extraDetailsView = new DiningReservationSummaryDetailView(this, iconName, text, secondaryText, this);
        this.mDetailContainerLayout.addView(extraDetailsView);
    }



    private void addDietaryRestrictionDetails() {
        // The "Yours" tags start from the booker's parsed dietary restrictions, or an empty list
        // when there is no booker. The "Guest" side starts with no tags.
        this.mDietaryRestrictionDetailView = new DiningReservationSummaryDetailView(this, "no_food",
                                                                                "Dietary Restrictions",
                                                                                "Yours",
                                                                                this.mBookerResponse.booker != null ? this.mBookerResponse.booker.parseDietaryRestrictionTags() : new ArrayList<>(),
                                                                                "Guest", null,
                                                                                DiningReservationSummaryDetailType.DIETARY_RESTRICTIONS, this);
        this.mDetailContainerLayout.addView(this.mDietaryRestrictionDetailView);
    }

    private void addSpecialOccasionDetails() {
        this.mSpecialOccasionDetailView = new DiningReservationSummaryDetailView(this, "ic_calendar",
                                                                                "Special Occasions", null, null, null, null,
                                                                                DiningReservationSummaryDetailType.SPECIAL_OCCASIONS, this);


        this.mDetailContainerLayout.addView(this.mSpecialOccasionDetailView);
    }

    private void addPartyMembersDetails() {

        // Add party members details view if necessary.
        this.mPartyMemberView = new DiningReservationSummaryDetailView(this, "ic_session_full",
                                                                        "Add Members in Party", null, null, null, null,
                                                                        DiningReservationSummaryDetailType.MEMBERS, this);
        this.mDetailContainerLayout.addView(this.mPartyMemberView);
    }

    /**
     * The dialog gets selection type 1 for special occasions and 0 for every other row. The same
     * number comes back as selectionType in onDismiss and picks which row to update. The caller
     * must make sure mTags is set first.
     */
    private void showTagSelectionDialog(DiningReservationSummaryDetailType detailType) {

        DiningReservationTagsSelectionDialog diningReservationTagsSelectionDialog = DiningReservationTagsSelectionDialog
                .newInstance(this.mTags, detailType == DiningReservationSummaryDetailType.SPECIAL_OCCASIONS ? 1 : 0);
        diningReservationTagsSelectionDialog.setTagsSelectionDialogListener(this);
        diningReservationTagsSelectionDialog.show(getSupportFragmentManager(), "drs_dialog");

    }

    // pragma Reserve
    private void submitReservation() {
        // Blocks only when contact is required and the field is empty. In every other case the
        // request is built and sent.
        if (requiredInfo() && this.mRequiredInfoView != null && !Common.isStringValid(this.mRequiredInfoView.getInputText())) {
            Common.showAlertDialog(this, "Required Contact", "Email or phone number is required to reserve.", "OK", null, null);
        }
        else {
            // Each error path ends this progress inside its callback. On success, progress stays
            // up until the user taps OK on the success alert.
            startProgress("Reserving...");

            DiningReservationReserveRequest request = new DiningReservationReserveRequest();
            request.partySize = this.mRequest.partySize;
            // The hold id and availability id from the earlier hold tie this request to the slot
            // that was held.
            request.holdId = this.mHoldResponse.holdId;
            request.secondaryId = this.mHoldResponse.availabilityId;
            // Empty notes are sent as an empty string rather than null.
            request.notes = Common.isStringValid(this.mNotesDetailView.getInputText()) ? this.mNotesDetailView.getInputText() : "";
            // mTags is still null here if no tag row was ever opened.
            request.setTags(this.mTags);
            request.venueGroupId = this.mRequest.getGroupId();
            request.setPartyMembers(this.mPartyMembers);
            if (requiredInfo()) {
                // requiredInfo() being true means populateDetails created mRequiredInfoView, so
                // this read has a view to use.
                request.contactInformation = Common.isStringValid(this.mRequiredInfoView.getInputText()) ? this.mRequiredInfoView.getInputText() : "";
            }

            if (this.mRequest.isEditing()) {
                // The reservation id is set only when editing an existing reservation.
                request.reservationId = this.mRequest.currentReservation.getReservationId();
            }

            // Splits the venue date into separate date and 24-hour time strings. For example, 7:00
            // PM becomes time "19:00".
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.mVenue.getDateTime());
            request.date = DateFormat.format("yyyy-MM-dd", calendar).toString();
            request.time = DateFormat.format("HH:mm", calendar).toString();

            // The booker id is sent only when the booker response carries a booker.
            if (this.mBookerResponse.booker != null){
                request.bookerId = this.mBookerResponse.booker.bookerId;
            }

            Call<DiningReservationReserveResponse> call = this.mService.reserve(Common.getClientID(this), this.mRequest.integration, this.mRequest.venue.venueId, request);

            call.enqueue(new Callback<DiningReservationReserveResponse>() {
                @Override
                public void onResponse(Call<DiningReservationReserveResponse> call, Response<DiningReservationReserveResponse> response) {
                    // Handles a response that is unsuccessful or has no body. For codes 200 or 400
                    // with an error body, the "errorMessage" key is shown. A missing key makes
                    // getString throw JSONException, which falls back to the default dialog.
                    if (!response.isSuccessful() || response.body() == null) {
                        endProgress();
                        if ((response.code() == 200 || response.code() == 400) && response.errorBody() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String errorMessage = jsonObject.getString("errorMessage");

                                if (errorMessage != null) {
                                    Common.showAlertDialog(DiningReservationSummaryActivity.this, "Error", errorMessage, "OK", null, null);
                                }
                                else {
                                   showDefaultErrorDialog();
                                }
                            }
                            catch (JSONException | IOException jsonException) {
                                jsonException.printStackTrace();

                                showDefaultErrorDialog();
                            }
                        } else {
                            if (response.code() == 400 && response.body() != null) {
                                String errorMessage = response.body().getErrorMessage();
                                Common.showAlertDialog(DiningReservationSummaryActivity.this, "Error", errorMessage, "OK", null, null);
                            } else {
                                showDefaultErrorDialog();
                            }
                        }
                    } else if (response.body().success) {
                        // Waits refreshDelay milliseconds before showing the confirmation built
                        // from the reference code. The OK action ends progress and then navigates.
                        new Handler().postDelayed(() -> Common.showAlertDialog(DiningReservationSummaryActivity.this, "Success", mVenue.confirmationMessage(DiningReservationSummaryActivity.this, response.body().reservationReferenceCode), "OK", () -> {
                            endProgress();

                            // An edit goes back to the reservations list with clear-top and
                            // single-top flags, a reload flag and the prompt config. A new booking
                            // goes home, or to the pending flow when mPendingReservation is set.
                            if (mRequest.isEditing()){

                                Intent intent = new Intent(DiningReservationSummaryActivity.this, MyReservationsListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("reload_external_reservations", true);
                                intent.putExtra("prompt_config", response.body().promptConfig);
                                startActivity(intent);

                            } else if (!mPendingReservation) {
                                    Intent intent = new Intent(DiningReservationSummaryActivity.this, HomeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                else {
                                    navigateToPendingReservations();
                                }
                            }, null), response.body().refreshDelay);
                    } else {
                        // A body with success false shows the body's parsed error message.
                        endProgress();

                        Common.showAlertDialog(DiningReservationSummaryActivity.this, "Error", response.body().parsedErrorMessage(), "OK", null, null);
                    }
                }

                @Override
                public void onFailure(Call<DiningReservationReserveResponse> call, Throwable t) {
                    // Transport failures show only the generic message.
                    endProgress();
                    showDefaultErrorDialog();
                }
            });
        }
    }

    public void showDefaultErrorDialog() {
        Common.showAlertDialog(DiningReservationSummaryActivity.this, "Error", "Sorry, something went wrong", "OK", null, null);
    }

    /**
     * True only when a booker response exists and it cannot auto-create a booker. A missing booker
     * response gives false.
     */
    private boolean requiredInfo() {
        if (this.mBookerResponse != null) {
            return !this.mBookerResponse.canAutoCreateBooker;
        }

        return false;
    }

    /**
     * Replaces the members row tags with each selected member's full name. Does nothing when the
     * row was never added or no members are selected.
     */
    private void updatePartyMembersDetails() {
        if (this.mPartyMemberView != null && this.mPartyMembers != null) {
            ArrayList<String> tags = new ArrayList<>();
            for (LightMember member : this.mPartyMembers) {
                tags.add(member.fullName());
            }

            this.mPartyMemberView.updateTags(tags, null);
        }
    }

    private void loadMemberInviteList() {
        // Passes the current selection, and a limit of one less than the party size, so a party of
        // 4 allows 3 members.
        MemberListActivity.openWithSelectedMembers(this, this.mPartyMembers, null, MemberListMode.DINING_RESERVATIONS, this.mRequest.partySize - 1, this.mRequest.memberGroupId);
    }

    /**
     * Shows a confirmation first. On OK, it starts home and then the pending list as one back
     * stack, so back from the pending list lands on home.
     */
    private void navigateToPendingReservations() {
        Common.showAlertDialog(this, "Reservation Confirmed", "Your reservation has been successfully received, please allow up to 5 minutes for it to appear.", "OK", () -> {
            Intent intent = new Intent(this, PendingDiningReservationsActivity.class);
            intent.putExtra("dr_integration_key", this.mRequest.integration);
            intent.putExtra("dr_banner_image_key", this.mRequest.bannerImageUrl);

            TaskStackBuilder.create(this)
                    .addNextIntent(new Intent(this, HomeActivity.class))
                    .addNextIntent(intent)
                    .startActivities();
        }, null);
    }

    @Override
    public void onDismiss(int selectionType, DiningReservationTags tags) {

        // The dialog's tags carry the choices; a screen recreated while it was open starts without them.
        this.mTags = tags;
        // Type 0 is dietary restrictions, which update both the primary and secondary lists. Type
        // 1 is special occasions, which update only the primary list. Any other value only stores
        // the tags.
        if (selectionType == 0) {
            this.mDietaryRestrictionDetailView.updateTags(mTags.parseTags(mTags.primaryDietaryRestrictions), mTags.parseTags(mTags.secondaryDietaryRestrictions));
        } else if (selectionType == 1){
            this.mSpecialOccasionDetailView.updateTags(mTags.parseTags(mTags.specialOccasions), null);
        }

    }

    @Override
    public void leftOptionClicked() {
        // The left toolbar option behaves like the system back action.
        super.onBackPressed();
    }

    @Override
    public void rightOptionClicked() {

    }

    @Override
    public void onAddClicked(DiningReservationSummaryDetailView detailView) {

        // The members row opens the member picker. Every other row needs tags, which are fetched
        // at most once and then reused.
        if (detailView.getType() == DiningReservationSummaryDetailType.MEMBERS) {
            loadMemberInviteList();
        } else {
            if (this.mTags != null) {
                showTagSelectionDialog(detailView.getType());
            }
            else {

                startProgress("Loading");

                Call<DiningReservationTags> call = this.mService.getTags(Common.getClientID(this));

                call.enqueue(new Callback<DiningReservationTags>() {
                    @Override
                    public void onResponse(Call<DiningReservationTags> call, Response<DiningReservationTags> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Caches a new tags object built from the response, so later taps skip
                            // the network call.
                            mTags = new DiningReservationTags(response.body());

                            // Preselects each primary dietary restriction whose compiled value
                            // appears in the booker's saved tags. This runs only when both lists
                            // are present and non-empty.
                            if (mBookerResponse != null && mBookerResponse.booker != null && mBookerResponse.booker.tags != null && mBookerResponse.booker.tags.size() > 0 &&
                                    mTags.primaryDietaryRestrictions != null && mTags.primaryDietaryRestrictions.size() > 0){

                                for (DiningReservationTag tag : mTags.primaryDietaryRestrictions) {
                                    if (mBookerResponse.booker.tags.contains(tag.getCompiledValue())) {
                                        tag.selected = true;
                                    }
                                }

                            }

                            endProgress();
                            // The dialog opens for the tapped row's type only after the tags are
                            // ready.
                            showTagSelectionDialog(detailView.getType());
                        } else {
                            // A failed fetch closes progress silently and leaves mTags null, so
                            // the next tap tries again.
                            endProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<DiningReservationTags> call, Throwable t) {
                        endProgress();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with a non-null member list replaces the selection. A cancel keeps the
        // previous members.
        if (requestCode == MemberListActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    ArrayList<LightMember> selectedMembers = data.getParcelableArrayListExtra("selected_members");

                    if (selectedMembers != null) {
                        this.mPartyMembers = selectedMembers;
                        ArrayList<String> selectedMemberIds = new ArrayList<>();

                        for (LightMember lightMember : this.mPartyMembers) {
                            selectedMemberIds.add(lightMember.golferId.toString());
                        }

                        this.mPartyMembersIds = selectedMemberIds;
                        updatePartyMembersDetails();
                    }
                }
            }
        }
    }
}
