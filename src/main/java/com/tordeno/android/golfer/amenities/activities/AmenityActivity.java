/*
 * Lets the member book a time slot on an amenity, one day at a time. onCreate sets up the list and
 * calls loadAmenity, which stores mAmenity on success and only then calls loadSlots. loadSlots
 * flattens every component's slots for mDay into the adapter. Tapping an open slot shows a confirm
 * dialog that either books at once or first opens MemberListActivity to pick participants; the
 * picker's result comes back through onActivityResult into book. A successful booking reloads the
 * day's slots, and the next-day option advances mDay and reloads.
 */
package com.tordeno.android.golfer.amenities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.services.AmenityService;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Books an amenity: the free slots of each of its components for a day (the toolbar's right
 * option moves to the next day). Picking a slot books it for the member alone or, after picking
 * them, with other members taking part.
 */
public class AmenityActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {
    /**
     * Tags the participant picker request so onActivityResult can tell its result apart.
     */
    private static final int PARTICIPANTS_REQUEST_CODE = 198;

    private AmenityService mService;
    private String mAmenityId;
    /**
     * Passed on to the member picker; it is 0 when the extra is absent.
     */
    private int mGroupId;
    /**
     * Stays null until loadAmenity succeeds. The slot rows and the booking dialog read its
     * capacity and name, so loadSlots is only called after it is set.
     */
    private Amenity mAmenity;
    /**
     * Starts at the current time and only moves forward, one day per right-option tap.
     */
    private final Calendar mDay = Calendar.getInstance();
    private TextRowAdapter<AmenityComponent.Slot> mAdapter;
    private TextView mEmptyTextView;
    private ToolbarView mToolbarView;
    private String mTitle;
    /**
     * Remembered across the picker round trip, because onActivityResult receives only the picked
     * members, not the slot they were picked for.
     */
    private AmenityComponent.Slot mSelectedSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenity);

        mTitle = getIntent().getStringExtra("amenity_title");
        mAmenityId = getIntent().getStringExtra("amenity_id");
        mGroupId = getIntent().getIntExtra("amenity_group_id", 0);
        mService = Common.getRetrofit(this).create(AmenityService.class);

        mToolbarView = findViewById(R.id.amenity_toolbar_view);
        mToolbarView.setToolbarViewListener(this);
        mToolbarView.setRightOptionText(getString(R.string.amenity_next_day));
        mEmptyTextView = findViewById(R.id.amenity_empty_text_view);
        mEmptyTextView.setText(R.string.amenity_no_slots);

        mAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<AmenityComponent.Slot>() {
            @Override
            public String title(AmenityComponent.Slot slot) {
                return slot.componentName + " \u2022 " + DateUtil.convertTimestampToString(slot.startTime, "h:mm a", null)
                        + " - " + DateUtil.convertTimestampToString(slot.endTime, "h:mm a", null);
            }

            @Override
            public String subtitle(AmenityComponent.Slot slot) {
                // A slot with no attendee list counts as zero booked.
                int booked = slot.attendees != null ? slot.attendees.size() : 0;
                // Closed slots show their own title, while open ones show the booked count against
                // the amenity's per-slot capacity.
                return slot.isBookingClosed() ? slot.getSlotTitle() : getString(R.string.amenity_slot_booked_count, booked, mAmenity.slotMaxCapacity);
            }

            @Override
            public void clicked(AmenityComponent.Slot slot, int position) {
                slotSelected(slot);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.amenity_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadAmenity();
    }

    private void loadAmenity() {
        startProgress(getString(R.string.loading));
        mService.getAmenity(Common.getClientID(this), mAmenityId).enqueue(new Callback<Amenity>() {
            @Override
            public void onResponse(Call<Amenity> call, Response<Amenity> response) {
                endProgress();
                // Without an amenity there is nothing to show, so an error ends the flow here and
                // slots are never requested.
                if (response.isSuccessful() && response.body() != null) {
                    mAmenity = response.body();
                    loadSlots();
                } else {
                    showError(getString(R.string.default_error_message));
                }
            }

            @Override
            public void onFailure(Call<Amenity> call, Throwable t) {
                endProgress();
                showError(getString(R.string.default_error_message));
            }
        });
    }

    private void loadSlots() {
        // The title falls back to the amenity name when the intent gave none, and it always
        // carries the day being shown.
        mToolbarView.setToolbarTitle((mTitle != null ? mTitle : mAmenity.name) + " \u2022 " + DateFormat.format("MMM d", mDay));
        startProgress(getString(R.string.loading));
        // The server receives the day as yyyy-MM-dd, whatever display format the device uses.
        mService.getComponents(Common.getClientID(this), mAmenityId, DateFormat.format("yyyy-MM-dd", mDay).toString())
                .enqueue(new Callback<ArrayList<AmenityComponent>>() {
                    @Override
                    public void onResponse(Call<ArrayList<AmenityComponent>> call, Response<ArrayList<AmenityComponent>> response) {
                        endProgress();
                        ArrayList<AmenityComponent.Slot> slots = new ArrayList<>();
                        if (response.isSuccessful() && response.body() != null) {
                            for (AmenityComponent component : response.body()) {
                                if (component.slots != null) {
                                    for (AmenityComponent.Slot slot : component.slots) {
                                        // Slots may arrive without their component's id or name.
                                        // They inherit both from the enclosing component, so book
                                        // and the row title always have them.
                                        if (slot.componentId == null) {
                                            slot.componentId = component.id;
                                        }
                                        if (slot.componentName == null) {
                                            slot.componentName = component.name;
                                        }
                                        // Every component's slots go into one flat list, in the
                                        // order the server sent them.
                                        slots.add(slot);
                                    }
                                }
                            }
                        }
                        mAdapter.refresh(slots);
                        mEmptyTextView.setVisibility(slots.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<AmenityComponent>> call, Throwable t) {
                        endProgress();
                        showError(getString(R.string.default_error_message));
                    }
                });
    }

    private void slotSelected(AmenityComponent.Slot slot) {
        // Taps on closed or blocked-out slots are ignored.
        if (slot.isBookingClosed() || slot.blockedOut) {
            return;
        }
        mSelectedSlot = slot;
        String message = slot.componentName + "\n" + DateUtil.convertTimestampToString(slot.startTime, "EEE, MMM d \u2022 h:mm a", null);
        int booked = slot.attendees != null ? slot.attendees.size() : 0;
        // Places are the capacity minus those already booked minus the member. For example,
        // capacity 4 with 1 booked leaves 2 places to offer, while capacity 4 with 3 booked leaves
        // 0.
        int places = mAmenity.slotMaxCapacity - booked - 1;
        // When registering others is disabled, or there is no room for anyone besides the member,
        // the dialog offers only booking alone or cancelling.
        if (mAmenity.disableMemberRegistration || places < 1) {
            Common.showAlertDialog(this, getString(R.string.amenity_book_title), message, getString(R.string.amenity_book),
                    getString(R.string.cancel), () -> book(slot, new ArrayList<>()), null, null);
        } else {
            // Otherwise the second button opens the picker with an empty preselection, limited to
            // places members.
            Common.showAlertDialog(this, getString(R.string.amenity_book_title), message, getString(R.string.amenity_book),
                    getString(R.string.amenity_add_participants), () -> book(slot, new ArrayList<>()),
                    () -> startActivityForResult(new Intent(this, MemberListActivity.class)
                            .putParcelableArrayListExtra(MemberListActivity.SELECTED_MEMBERS, new ArrayList<LightMember>())
                            .putExtra(MemberListActivity.MODE, MemberListMode.AMENITIES)
                            .putExtra(MemberListActivity.LIMIT, places)
                            .putExtra(MemberListActivity.MEMBER_GROUP_ID, mGroupId), PARTICIPANTS_REQUEST_CODE), null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled picker, a missing intent or no remembered slot
        // each mean nothing is booked.
        if (requestCode == PARTICIPANTS_REQUEST_CODE && resultCode == RESULT_OK && data != null && mSelectedSlot != null) {
            ArrayList<LightMember> members = data.getParcelableArrayListExtra("selected_members");
            ArrayList<String> ids = new ArrayList<>();
            // A missing member list books the slot for the member alone, the same as an empty one.
            if (members != null) {
                for (LightMember member : members) {
                    ids.add(member.golferId.toString());
                }
            }
            book(mSelectedSlot, ids);
        }
    }

    /**
     * Builds the request from the slot's component and times; an empty participantIds list means
     * the member books alone.
     */
    private void book(AmenityComponent.Slot slot, ArrayList<String> participantIds) {
        AmenityService.AmenityBookingRequest request = new AmenityService.AmenityBookingRequest();
        request.componentId = slot.componentId;
        request.startTime = slot.startTime;
        request.endTime = slot.endTime;
        request.participantIds = participantIds;
        startProgress(getString(R.string.loading));
        mService.bookSlot(Common.getMemberID(this), mAmenityId, request).enqueue(new Callback<AmenityService.AmenityBooking>() {
            @Override
            public void onResponse(Call<AmenityService.AmenityBooking> call, Response<AmenityService.AmenityBooking> response) {
                endProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // The dialog's OK button reloads the day's slots, so the new booking's count
                    // shows.
                    Common.showAlertDialog(AmenityActivity.this, getString(R.string.amenity_booked_title),
                            getString(R.string.amenity_booked_message, slot.componentName), getString(R.string.ok), () -> loadSlots(), null);
                } else {
                    // Any non-success reply, including an empty body, is reported as a failed
                    // booking.
                    showError(getString(R.string.amenity_book_failed));
                }
            }

            @Override
            public void onFailure(Call<AmenityService.AmenityBooking> call, Throwable t) {
                endProgress();
                showError(getString(R.string.amenity_book_failed));
            }
        });
    }

    private void showError(String message) {
        Common.showAlertDialog(this, getString(R.string.prompt_error_header), message, getString(R.string.ok), null, null);
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
        // Ignored until the amenity has loaded, since loadSlots reads its name.
        if (mAmenity != null) {
            // Calendar rolls over months and years, so the last day of a month moves to the first
            // day of the next.
            mDay.add(Calendar.DAY_OF_MONTH, 1);
            loadSlots();
        }
    }
}
