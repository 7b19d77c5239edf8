/*
 * Lists the member's booked activity sessions, their registered newsfeed events, or both, and
 * opens one when it is tapped. onCreate reads the intent extras into fields, builds a
 * TextRowAdapter over plain Object rows and calls load. load either fetches sessions, chaining
 * loadNewsfeed with showAllEvents to append events, or goes straight to loadNewsfeed. A claimed id
 * from the intent opens its item once after the first load and is then reset to 0. Returning from
 * a detail screen triggers load again, so changes show in the list.
 */
package com.tordeno.android.golfer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListResponse;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sessions the member signed up for or waits on (filtered by the tags LauncherFactory
 * passes). Tapping one opens its details. With "claimed_session_id" (a waitlist spot offered to
 * the member) that session opens at once. With "is_newsfeed" the list is the member's newsfeed
 * sign-ups instead, and an item (the claimed one at once) opens as the "newsfeeditem" launcher
 * opens it; "showAllEvents" lists both.
 */
public class MyActivitiesListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private ActivityService mService;
    private String mTags;
    /**
     * A value of 0 means none. It is cleared to 0 after it is first acted on, so later reloads
     * don't reopen the same item.
     */
    private int mClaimedSessionId;
    private boolean mIsNewsfeed;
    private boolean mShowAllEvents;
    private TextRowAdapter<Object> mAdapter;
    private TextView mEmptyTextView;
    private ActivityResultLauncher<Intent> mDetailLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities_list);
        mService = Common.getRetrofit(this).create(ActivityService.class);
        mTags = getIntent().getStringExtra("tags");
        mClaimedSessionId = getIntent().getIntExtra("claimed_session_id", 0);
        mIsNewsfeed = getIntent().getBooleanExtra("is_newsfeed", false);
        mShowAllEvents = getIntent().getBooleanExtra("showAllEvents", false);
        String title = getIntent().getStringExtra("title");

        ToolbarView toolbarView = findViewById(R.id.my_activities_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.my_activities_title));
        mEmptyTextView = findViewById(R.id.my_activities_empty_text_view);
        mEmptyTextView.setText(R.string.my_activities_empty);

        // Reloads on every result, OK or not, so changes made in the detail screen show in the
        // list.
        mDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> load());
        // Each row is either a BookedSession or a NewsfeedListItem. Every callback tests for one
        // type and casts to the other, so any other row type would throw.
        mAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<Object>() {
            @Override
            public String title(Object row) {
                return row instanceof BookedSession ? ((BookedSession) row).session.activityName : ((NewsfeedListItem) row).getName();
            }

            @Override
            public String subtitle(Object row) {
                if (row instanceof NewsfeedListItem) {
                    NewsfeedListItem item = (NewsfeedListItem) row;
                    // The item's registration count takes the party size's place in the same
                    // string.
                    return item.getDisplayDateLocal() + " \u2022 " + getString(R.string.activities_party_of, item.getRegistrationCount());
                }
                BookedSession booked = (BookedSession) row;
                // A waitlisted booking shows the waitlist text instead of a party size.
                return booked.session.getStartDateTimeFormatted() + " \u2022 "
                        + (booked.onWaitlist ? getString(R.string.activities_on_waitlist) : getString(R.string.activities_party_of, booked.partySize));
            }

            @Override
            public void clicked(Object row, int position) {
                if (row instanceof BookedSession) openDetail((BookedSession) row);
                else openNewsfeedItem(((NewsfeedListItem) row).id);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.my_activities_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        startProgress(getString(R.string.loading));
        // Newsfeed-only mode skips the sessions call and starts from an empty row list.
        if (mIsNewsfeed) {
            loadNewsfeed(new ArrayList<>());
            return;
        }
        mService.getMyActivities(Common.getMemberID(this), mTags).enqueue(new Callback<ArrayList<BookedSession>>() {
            @Override
            public void onResponse(Call<ArrayList<BookedSession>> call, Response<ArrayList<BookedSession>> response) {
                endProgress();
                // An unsuccessful reply or a missing body is treated as no sessions, so the list
                // shows its empty text rather than an error.
                ArrayList<BookedSession> sessions = response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>();
                if (mShowAllEvents) {
                    // The copy turns the typed list into a List<Object>, which an
                    // ArrayList<BookedSession> can't be passed as. Newsfeed rows are appended
                    // after the sessions before anything is shown.
                    loadNewsfeed(new ArrayList<>(sessions));
                } else {
                    show(new ArrayList<>(sessions));
                }
                // This runs right after the newsfeed request is sent, so a claimed session opens
                // before those rows arrive. Each matching booking opens its detail, and the id is
                // reset whether or not a match was found.
                if (mClaimedSessionId > 0) {
                    for (BookedSession booked : sessions) {
                        if (booked.session.activitySessionId == mClaimedSessionId) {
                            openDetail(booked);
                        }
                    }
                    mClaimedSessionId = 0;
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BookedSession>> call, Throwable t) {
                endProgress();
                // Keeps any rows already in the adapter and only reveals the empty text.
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Refreshing the adapter and toggling the empty text in one place keeps the two in step.
     */
    private void show(List<Object> rows) {
        mAdapter.refresh(rows);
        mEmptyTextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Adds the newsfeed events the member signed up for (newsfeed list, filtered by the tags) to rows and shows them. */
    private void loadNewsfeed(List<Object> rows) {
        Map<String, String> query = new HashMap<>();
        // The tags filter is sent only when present.
        if (mTags != null) query.put("tags", mTags);
        // An organization id of 0 or less is passed as null instead.
        Integer organizationId = ApplicationPS.getInstance().currentOrganizationId > 0 ? ApplicationPS.getInstance().currentOrganizationId : null;
        Common.getRetrofit(this).create(NewsfeedService.class).getNewsfeed(Common.getClientID(this), query, organizationId, false, true)
                .enqueue(new Callback<NewsfeedListResponse>() {
                    @Override
                    public void onResponse(Call<NewsfeedListResponse> call, Response<NewsfeedListResponse> response) {
                        endProgress();
                        if (response.body() != null && response.body().newsfeed != null) {
                            // Keeps only the items the member is registered for, added after any
                            // session rows already in the list.
                            for (NewsfeedListItem item : response.body().newsfeed) if (item.isRegistered()) rows.add(item);
                        }
                        show(rows);
                        // The claimed id names a newsfeed item only in newsfeed-only mode; in
                        // combined mode it was already matched against sessions.
                        if (mIsNewsfeed && mClaimedSessionId > 0) {
                            openNewsfeedItem(mClaimedSessionId);
                            mClaimedSessionId = 0;
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsfeedListResponse> call, Throwable t) {
                        endProgress();
                        // On failure the rows gathered so far are still shown, which in combined
                        // mode are the sessions.
                        show(rows);
                    }
                });
    }

    private void openNewsfeedItem(int id) {
        // Reuses this screen's title and opens the event through the shared launcher with the
        // "newsfeeditem" kind and the id as text.
        LauncherFactory.CreateLauncher(this, null, false, getIntent().getStringExtra("title"), "", "newsfeeditem", "event", String.valueOf(id)).run();
    }

    private void openDetail(BookedSession booked) {
        Intent intent = new Intent(this, ActivitySessionDetailActivity.class);
        // The booking travels as JSON under BOOKED_SESSION_KEY, and the detail screen parses it
        // back.
        intent.putExtra(ActivitySessionDetailActivity.BOOKED_SESSION_KEY, new Gson().toJson(booked));
        mDetailLauncher.launch(intent);
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
