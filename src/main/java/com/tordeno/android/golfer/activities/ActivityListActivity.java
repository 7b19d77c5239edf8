/*
 * Lists the club's activity sessions returned by ActivityService.getActivitySessions for the
 * client, the current member and the ActivityListParams in the "params" extra. onCreate builds the
 * service, toolbar and a TextRowAdapter whose rows show the name, start time and sign-up status,
 * then calls load. Tapping a row opens ActivitySessionSignupActivity with the session and a new
 * SessionSignup as JSON. Whenever that screen returns, whatever its result, load runs again so the
 * statuses refresh. load shows a progress dialog that both of its callbacks close.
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
 * The club's activity sessions for the dates and tags LauncherFactory passes. Tapping one opens
 * its sign-up dialog (the waitlist when the session is full and has one); the list reloads when
 * that dialog changed something.
 */
public class ActivityListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private ActivityService mService;
    private ActivityListParams mParams;
    private TextRowAdapter<ActivitySession> mAdapter;
    private TextView mEmptyTextView;
    private ActivityResultLauncher<Intent> mSignupLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);
        mService = Common.getRetrofit(this).create(ActivityService.class);
        mParams = (ActivityListParams) getIntent().getSerializableExtra("params");
        if (mParams == null) {
            // Without a "params" extra the list uses no date and no tags, keeps facility-only
            // sessions and uses a lookahead of 2.
            mParams = new ActivityListParams(null, null, false, 2);
        }
        String title = getIntent().getStringExtra("activities_title");

        ToolbarView toolbarView = findViewById(R.id.activity_list_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.activities_title));
        mEmptyTextView = findViewById(R.id.activity_list_empty_text_view);
        mEmptyTextView.setText(R.string.activities_empty);

        // The launcher must be registered during onCreate, before the activity starts. Its
        // callback ignores the result code and always reloads.
        mSignupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> load());
        mAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<ActivitySession>() {
            @Override
            public String title(ActivitySession session) {
                return session.activityName;
            }

            @Override
            public String subtitle(ActivitySession session) {
                // Status has a priority order: signed up beats waitlist, which beats full. A full
                // session the member is signed up for shows the signed-up text.
                String status = session.inMyActivities ? getString(R.string.activities_signed_up)
                        : session.inMyWaitlist ? getString(R.string.activities_on_waitlist)
                        : session.getIsFull() ? getString(R.string.activities_full) : "";
                // The bullet and status are appended only when there is a status, so an open
                // session shows just its start time.
                return session.getStartDateTimeFormatted() + (status.isEmpty() ? "" : " \u2022 " + status);
            }

            @Override
            public void clicked(ActivitySession session, int position) {
                openSession(session, position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.activity_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        startProgress(getString(R.string.loading));
        mService.getActivitySessions(Common.getClientID(this), Common.getMemberID(this), mParams.date, mParams.tags,
                mParams.hideFacilityOnly, mParams.lookahead).enqueue(new Callback<ArrayList<ActivitySession>>() {
            @Override
            public void onResponse(Call<ArrayList<ActivitySession>> call, Response<ArrayList<ActivitySession>> response) {
                endProgress();
                // A failed response or a null body becomes an empty list, so the adapter clears
                // and the empty text shows.
                ArrayList<ActivitySession> sessions = response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>();
                mAdapter.refresh(sessions);
                mEmptyTextView.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ArrayList<ActivitySession>> call, Throwable t) {
                endProgress();
                // Unlike an error response, a network failure leaves the adapter's current rows as
                // they are while the empty text shows.
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openSession(ActivitySession session, int position) {
        SessionSignup signup = new SessionSignup();
        signup.activityId = session.activityId;
        signup.activitySessionId = session.activitySessionId;
        // The row position travels as a string here and as an int extra below.
        signup.cellIdentifier = String.valueOf(position);
        // The waitlist applies only when the member is not signed up and is either already on the
        // waitlist or the session is full with waitlist room. For example, 10 of 10 signups with
        // maxWaitlist 0 counts as full with room, giving code 3; a signed-up member always gets
        // code 1.
        boolean waitlist = !session.inMyActivities && (session.inMyWaitlist || (session.getIsFull() && session.getIsWaitlistAvailable()));
        Intent intent = new Intent(this, ActivitySessionSignupActivity.class);
        intent.putExtra(ActivitySessionSignupActivity.ASSU_ACTIVITY_SESSION, new Gson().toJson(session));
        intent.putExtra(ActivitySessionSignupActivity.ASSU_SESSION_SIGNUP, new Gson().toJson(signup));
        intent.putExtra(ActivitySessionSignupActivity.ASSU_SESSION_ITEM_POSITION, position);
        // The mode goes to the sign-up screen as an extra; it is not the launcher's request code.
        intent.putExtra(ActivitySessionSignupActivity.ASSU_REQUEST_CODE, waitlist ? 3 : 1);
        mSignupLauncher.launch(intent);
    }

    @Override
    public void leftOptionClicked() {
        // The left toolbar option closes the list, and the right one does nothing.
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
