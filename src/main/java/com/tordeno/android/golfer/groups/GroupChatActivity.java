/*
 * Shows a social group's chat and sends new messages to it. onCreate parses the group from the
 * "group" extra, builds the service and list adapter, wires the send and invite buttons, then
 * loads the messages. A successful send clears the input and reloads the whole message list, so
 * the new message appears once the server returns it. With no group, sending, inviting and loading
 * all do nothing.
 */
package com.tordeno.android.golfer.groups;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.golfer.groups.models.SocialGroupMessage;
import com.tordeno.android.golfer.groups.services.SocialGroupService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A social group's chat: the group's messages and a box to send one. The group comes as JSON in
 * the "group" extra. Its invite button opens the member list to invite members to the group.
 */
public class GroupChatActivity extends ProgressDialogActivity {

    /**
     * Null when the "group" extra is missing, since Gson returns null for null input; each action
     * checks for this.
     */
    private SocialGroup mGroup;
    private SocialGroupService mService;
    private ArrayAdapter<String> mMessagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);

        // The group arrives as JSON written by GroupListActivity.
        mGroup = new Gson().fromJson(getIntent().getStringExtra("group"), SocialGroup.class);
        mService = Common.getRetrofit(this).create(SocialGroupService.class);

        ((TextView) findViewById(R.id.sg_chat_title)).setText(mGroup != null ? mGroup.groupName : "");
        // The adapter gets a growable ArrayList, because fetchMessages calls clear and add on it.
        mMessagesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.sg_chat_messages)).setAdapter(mMessagesAdapter);

        EditText input = findViewById(R.id.sg_chat_input);
        Button send = findViewById(R.id.sg_chat_send_button);
        send.setOnClickListener(view -> {
            String text = input.getText().toString().trim();
            // Blank input, such as "   ", sends nothing because the text is trimmed first.
            if (mGroup == null || text.isEmpty()) { return; }
            SocialGroupMessage message = new SocialGroupMessage();
            message.body = text;
            mService.sendMessage(Common.getMemberID(this), mGroup.socialGroupId, message).enqueue(new Callback<SocialGroupMessage>() {
                @Override
                public void onResponse(Call<SocialGroupMessage> call, Response<SocialGroupMessage> response) {
                    // On an error response the typed text stays in the box so it can be sent
                    // again.
                    if (!response.isSuccessful()) {
                        Toast.makeText(GroupChatActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    input.setText("");
                    // The sent message is not added locally; the list is reloaded from the server.
                    fetchMessages();
                }

                @Override
                public void onFailure(Call<SocialGroupMessage> call, Throwable t) {
                    Toast.makeText(GroupChatActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                }
            });
        });

        // Members are invited to the group from the member list in its social group mode.
        findViewById(R.id.sg_chat_invite_button).setOnClickListener(view -> {
            // Passes the group's id so the member list works for this group in its social group
            // mode.
            if (mGroup != null)
                MemberListActivity.openWithSelectedGolferIds(this, null, null, MemberListMode.SOCIAL_GROUP, Integer.MAX_VALUE, mGroup.socialGroupId, 0);
        });

        // First load of the messages.
        fetchMessages();
    }

    /**
     * Replaces the shown messages with the server's list, each formatted as sender first name and
     * body.
     */
    private void fetchMessages() {
        if (mGroup == null) { return; }
        mService.fetchMessages(Common.getMemberID(this), mGroup.socialGroupId).enqueue(new Callback<List<SocialGroupMessage>>() {
            @Override
            public void onResponse(Call<List<SocialGroupMessage>> call, Response<List<SocialGroupMessage>> response) {
                // Clears before reading the body, so an error response with no body leaves the
                // list empty.
                mMessagesAdapter.clear();
                if (response.body() != null) {
                    for (SocialGroupMessage message : response.body()) {
                        mMessagesAdapter.add(getString(R.string.sg_detail_last_message, message.senderFirstName, message.body));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SocialGroupMessage>> call, Throwable t) {
                Toast.makeText(GroupChatActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }
}
