/*
 * Lists the member's social groups and opens the chosen one. onCreate reads the optional member
 * group id and page size from the extras and builds the adapter. onResume refetches every time, so
 * the list shows changes made on the screens it opens. The reply is split into invitations and
 * joined groups, each section under a header string, and a tap opens the invitation screen or the
 * chat depending on the group's status.
 */
package com.tordeno.android.golfer.groups;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.adapters.GroupListAdapter;
import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.golfer.groups.services.SocialGroupService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's social groups: invitations first, then the groups joined. An invitation opens the
 * invitation screen, a group its chat.
 */
public class GroupListActivity extends ProgressDialogActivity implements GroupListAdapter.GroupListClickListener {

    private GroupListAdapter mAdapter;
    /**
     * Boxed and left null when the extra is absent, and Retrofit leaves null query parameters out
     * of the request.
     */
    private Integer mMemberGroupId;
    private Integer mPerPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);

        // hasExtra tells an absent extra apart from a real 0.
        if (getIntent().hasExtra("member_group_id")) {
            mMemberGroupId = getIntent().getIntExtra("member_group_id", 0);
        }
        if (getIntent().hasExtra("perPage")) {
            mPerPage = getIntent().getIntExtra("perPage", 0);
        }

        RecyclerView recyclerView = findViewById(R.id.sg_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupListAdapter(this, this, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume shows the result of an invitation answered on another screen.
        fetchGroups();
    }

    private void fetchGroups() {
        // endProgress runs in both callbacks, so the dialog never stays open.
        startProgress(getString(R.string.loading));
        Common.getRetrofit(this).create(SocialGroupService.class).fetchGroups(Common.getMemberID(this), mMemberGroupId, mPerPage)
                .enqueue(new Callback<List<SocialGroup>>() {
                    @Override
                    public void onResponse(Call<List<SocialGroup>> call, Response<List<SocialGroup>> response) {
                        endProgress();
                        // Rows mix header Strings and SocialGroup objects; the adapter must handle
                        // both.
                        ArrayList<Object> rows = new ArrayList<>();
                        if (response.body() != null) {
                            ArrayList<SocialGroup> invites = new ArrayList<>();
                            ArrayList<SocialGroup> groups = new ArrayList<>();
                            // The split keeps the server's order within each section.
                            for (SocialGroup group : response.body()) {
                                (group.isInvite() ? invites : groups).add(group);
                            }
                            // A header is added only when its section has groups: with no
                            // invitations the list starts at the groups header.
                            if (!invites.isEmpty()) {
                                rows.add(getString(R.string.sg_list_invitations_header));
                                rows.addAll(invites);
                            }
                            if (!groups.isEmpty()) {
                                rows.add(getString(R.string.sg_list_groups_header));
                                rows.addAll(groups);
                            }
                        }
                        // A null body still refreshes, with no rows, which clears the list.
                        mAdapter.refresh(rows);
                    }

                    @Override
                    public void onFailure(Call<List<SocialGroup>> call, Throwable t) {
                        endProgress();
                        Toast.makeText(GroupListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onGroupClicked(SocialGroup group, int position) {
        // Invitations open GroupInvitationActivity and other groups open GroupChatActivity.
        Intent intent = new Intent(this, group.isInvite() ? GroupInvitationActivity.class : GroupChatActivity.class);
        // The receiving activity parses this JSON from the "group" extra.
        intent.putExtra("group", new Gson().toJson(group));
        startActivity(intent);
    }
}
