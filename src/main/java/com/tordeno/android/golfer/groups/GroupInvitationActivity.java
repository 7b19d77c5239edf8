/*
 * Shows an invitation to a social group and sends the golfer's answer. onCreate takes the group as
 * JSON in the "group" extra, or fetches it by the "groupId" extra when only the id is passed; with
 * no extras, nothing is loaded. setupView fills in the name, message and avatar, then wires Accept
 * and Ignore, which each post a SocialGroupInviteResponse for the same member and group. Accept
 * opens the group chat once the server returns a success status, while Ignore closes the screen.
 */
package com.tordeno.android.golfer.groups;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.golfer.groups.models.SocialGroupInviteResponse;
import com.tordeno.android.golfer.groups.services.SocialGroupService;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.LauncherFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupInvitationActivity extends AppCompatActivity {
    private SocialGroupService api;
    private String TAG = "GroupInvitationActivity";
    /**
     * Stays null until it is parsed or fetched; setupView checks it before touching the layout.
     */
    private SocialGroup group = null;
    private String memberId;
    /**
     * Optional; when it is missing or empty, the message falls back to a generic invitation
     * string.
     */
    private String invitedByName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_groups_invitation);

        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The client and member id are set before the extras are read because the fetch path uses
        // both at once.
        api = Common.getRetrofit(this).create(SocialGroupService.class);
        memberId = Common.getMemberID(this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            invitedByName = extras.getString("invitedByName");
            if(extras.containsKey("group")) {
                // we have the whole group
                group = new Gson().fromJson(extras.getString("group"), SocialGroup.class);
                setupView();
            } else {
                // only the group id (e.g. from a notification); fetch the group
                String groupId = extras.getString("groupId");
                // Inside the anonymous callback, this refers to the callback, so the activity is
                // captured here for the Toast.
                GroupInvitationActivity self = this;
                api.fetchGroup(memberId, groupId).enqueue(new Callback<List<SocialGroup>>() {
                    @Override
                    public void onResponse(Call<List<SocialGroup>> call, Response<List<SocialGroup>> response) {
                        // The body is null on an error status, and an empty list means no group
                        // matched; either way group stays null and setupView returns early,
                        // leaving the layout unfilled.
                        if(response.body() != null && !response.body().isEmpty()) {
                            group = response.body().get(0);
                        }

                        setupView();
                    }

                    @Override
                    public void onFailure(Call<List<SocialGroup>> call, Throwable t) {
                        Log.e(TAG, "failure fetching group for invite (most likely from a push notification)", t);
                        Toast.makeText(self, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    private void setupView() {
        // Reached when the fetch found no group.
        if(group == null) {
            Log.e(TAG, "setupView -> group null, returning early");
            return;
        }

        // group name
        TextView tv = (TextView)findViewById(R.id.tvGroupName);
        tv.setText(group.groupName);

        // invited by
        tv = (TextView)findViewById(R.id.tvInviteMessage);
        // A non-empty name fills the format string; otherwise the generic invite text is shown.
        tv.setText(invitedByName != null && !invitedByName.isEmpty()
                ? String.format(getString(R.string.group_invitation_has_invited), invitedByName)
                : getString(R.string.group_invitation_invited_to_group));

        // avatar
        ImageView iv = (ImageView) findViewById(R.id.ivGroupAvatar);
        Common.loadMaskedImage(this, group.avatarUrl, iv);

        Button btnAccept = (Button)findViewById(R.id.btnAccept);
        Button btnIgnore = (Button)findViewById(R.id.btnIgnore);
        // Captured for the same reason as in onCreate: the callbacks inside the listeners need the
        // activity, not themselves.
        GroupInvitationActivity self = this;
        btnAccept.setOnClickListener( (view) -> {
            SocialGroupInviteResponse response = new SocialGroupInviteResponse();
            response.accept = true;
            // Retrofit calls onResponse for any HTTP status, so the status is checked before the
            // chat opens. An error status or a network failure shows the toast.
            api.respondToInvite(memberId, group.socialGroupId, response).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> httpResponse) {
                    if(!httpResponse.isSuccessful()) {
                        Log.e(TAG, "accepting an invite failed with status " + httpResponse.code());
                        Toast.makeText(self, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // go straight into the group chat
                    String[] extras = new String[] { Integer.toString(group.socialGroupId)  };
                    // The launcher gets the tapped Accept button and runs at once; the activity is
                    // not finished here.
                    LauncherFactory.CreateLauncher(self, view, true, group.groupName, "", "socialgroupsnewmessage", extras).run();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    Log.e(TAG, "failure accepting an invite", t);
                    Toast.makeText(self, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            });
        });

        btnIgnore.setOnClickListener( (view) -> {
            SocialGroupInviteResponse response = new SocialGroupInviteResponse();
            response.accept = false;
            api.respondToInvite(memberId, group.socialGroupId, response).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> httpResponse) {
                    // Finishes for any HTTP status, unlike Accept, which checks isSuccessful
                    // first; only a network failure keeps the screen open.
                    self.finish();
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    Log.e(TAG, "failure ignoring an invite", t);
                    Toast.makeText(self, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            });
        });
    }
}
