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
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sessions the member signed up for or waits on (filtered by the tags LauncherFactory
 * passes). Tapping one opens its details. With "claimed_session_id" (a waitlist spot offered to
 * the member) that session opens at once.
 */
public class MyActivitiesListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private ActivityService mService;
    private String mTags;
    private int mClaimedSessionId;
    private TextRowAdapter<BookedSession> mAdapter;
    private TextView mEmptyTextView;
    private ActivityResultLauncher<Intent> mDetailLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities_list);
        mService = Common.getRetrofit(this).create(ActivityService.class);
        mTags = getIntent().getStringExtra("tags");
        mClaimedSessionId = getIntent().getIntExtra("claimed_session_id", 0);
        String title = getIntent().getStringExtra("title");

        ToolbarView toolbarView = findViewById(R.id.my_activities_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.my_activities_title));
        mEmptyTextView = findViewById(R.id.my_activities_empty_text_view);
        mEmptyTextView.setText(R.string.my_activities_empty);

        mDetailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> load());
        mAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<BookedSession>() {
            @Override
            public String title(BookedSession booked) {
                return booked.session.activityName;
            }

            @Override
            public String subtitle(BookedSession booked) {
                return booked.session.getStartDateTimeFormatted() + " \u2022 "
                        + (booked.onWaitlist ? getString(R.string.activities_on_waitlist) : getString(R.string.activities_party_of, booked.partySize));
            }

            @Override
            public void clicked(BookedSession booked, int position) {
                openDetail(booked);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.my_activities_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        startProgress(getString(R.string.loading));
        mService.getMyActivities(Common.getMemberID(this), mTags).enqueue(new Callback<ArrayList<BookedSession>>() {
            @Override
            public void onResponse(Call<ArrayList<BookedSession>> call, Response<ArrayList<BookedSession>> response) {
                endProgress();
                ArrayList<BookedSession> sessions = response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>();
                mAdapter.refresh(sessions);
                mEmptyTextView.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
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
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openDetail(BookedSession booked) {
        Intent intent = new Intent(this, ActivitySessionDetailActivity.class);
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
