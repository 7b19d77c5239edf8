/*
 * Lists the member's friends and pending friend requests from FriendsService in a plain text list,
 * and lets the member accept or ignore a request through a dialog. A request id from the launching
 * intent or from a local "friendrequest" broadcast is held in mPendingRequestId until a fetched
 * list contains that request, which then opens the dialog once. Every fetch replaces mFriends and
 * rebuilds the adapter rows in the same order, so a tapped row's position indexes mFriends
 * directly. The list is fetched on each onResume, after each broadcast and after each server reply
 * to an answer.
 */
package com.tordeno.android.golfer.watc.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.watc.friends.models.Friend;
import com.tordeno.android.golfer.watc.friends.models.FriendRequestResponse;
import com.tordeno.android.golfer.watc.friends.services.FriendsService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's friends and the friend requests waiting for an answer. A request named by the
 * "friendrequestid" extra (or a "friendrequest" broadcast while open) is put to the member; "Add"
 * picks a member to send a request to.
 */
public class FriendsListActivity extends ProgressDialogActivity {

    private FriendsService mService;
    private ArrayList<Friend> mFriends = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * 0 means no request is waiting to be shown; any other value is a request id whose dialog
     * opens once it appears in a fetched list.
     */
    private int mPendingRequestId;

    /**
     * Registered for the local broadcast in onCreate and removed in onDestroy, so it acts only
     * while this activity exists; a broadcast without the id sets 0 and just refreshes the list.
     */
    private final BroadcastReceiver mFriendRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPendingRequestId = intent.getIntExtra("friendrequestid", 0);
            fetchFriends();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);

        mService = Common.getRetrofit(this).create(FriendsService.class);
        mPendingRequestId = getIntent().getIntExtra("friendrequestid", 0);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.friends_list);
        list.setAdapter(mAdapter);
        // Rows of accepted friends do nothing on tap; only pending requests open the dialog.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Friend friend = mFriends.get(position);
            if (friend.isPendingRequest()) {
                askAbout(friend);
            }
        });

        findViewById(R.id.friends_add_button).setOnClickListener(view -> {
            // Collects the golfer id of every listed row, pending requests included, for the
            // member picker.
            ArrayList<Integer> friendIds = new ArrayList<>();
            for (Friend friend : mFriends) {
                friendIds.add(friend.golferId);
            }
            MemberListActivity.openWithSelectedGolferIds(this, friendIds, null, MemberListMode.WATC, 1, null,
                    getIntent().getIntExtra("member_group_id", 0));
        });

        LocalBroadcastManager.getInstance(this).registerReceiver(mFriendRequestReceiver, new IntentFilter("friendrequest"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchFriends();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFriendRequestReceiver);
        super.onDestroy();
    }

    private void fetchFriends() {
        mService.getFriends(Common.getMemberID(this)).enqueue(new Callback<ArrayList<Friend>>() {
            @Override
            public void onResponse(Call<ArrayList<Friend>> call, Response<ArrayList<Friend>> response) {
                // A reply without a body, including any non-2xx reply, clears the list to empty.
                mFriends = response.body() != null ? response.body() : new ArrayList<>();
                mAdapter.clear();
                for (Friend friend : mFriends) {
                    mAdapter.add(friend.isPendingRequest() ? getString(R.string.friends_request_row, friend.name) : friend.name);
                }
                for (Friend friend : mFriends) {
                    // isPendingRequest is tested first, so the Integer requestId is never unboxed
                    // while null. The id is reset before askAbout so that later refreshes do not
                    // ask again.
                    if (friend.isPendingRequest() && friend.requestId == mPendingRequestId) {
                        mPendingRequestId = 0;
                        askAbout(friend);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Friend>> call, Throwable t) {
                Toast.makeText(FriendsListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void askAbout(Friend friend) {
        Common.showAlertDialog(this, getString(R.string.friends_request_title), getString(R.string.friends_request_row, friend.name),
                getString(R.string.friends_request_accept), getString(R.string.friends_request_ignore),
                () -> respond(friend, true), () -> respond(friend, false), null);
    }

    private void respond(Friend friend, boolean accept) {
        startProgress();
        mService.respondToFriendRequest(Common.getMemberID(this), friend.requestId, new FriendRequestResponse(accept)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                endProgress();
                if (!response.isSuccessful()) {
                    Toast.makeText(FriendsListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                }
                // Any server reply, even an error status, refreshes the list; a network failure
                // only shows the message.
                fetchFriends();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                endProgress();
                Toast.makeText(FriendsListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }
}
