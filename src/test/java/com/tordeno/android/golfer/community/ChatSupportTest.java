/*
 * Opens community chat screens through CommunityTestBase's launch and open helpers. A member sends
 * a message on the support channel; it must become the channel's last message, and the support
 * channel request must reach the backend. Staff pick a member from the chat list and confirm, then
 * the list opens a new channel after the initiateChannel request.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;


import com.sendbird.android.SendbirdChat;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.threadedmessaging.activities.ThreadedMessagingChannelActivity;
import com.tordeno.android.golfer.threadedmessaging.activities.ThreadedMessagingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSupportTest extends CommunityTestBase {

    @Test
    public void opensTheSupportChannelAndSendsAMessage() {
        // The channel screen's fragment appears later, so its view is awaited before use.
        ThreadedMessagingChannelActivity channel = open(ThreadedMessagingChannelActivity.class, launch("chatsupport", "Member Services", "support"));
        waitUntil("the channel screen", () -> !channel.getSupportFragmentManager().getFragments().isEmpty()
                && channel.getSupportFragmentManager().getFragments().get(0).getView() != null);

        // The input is found by position: the fragment view's second child is the input row, whose
        // first child is the text field and second the send button. Changing that layout breaks
        // these casts.
        LinearLayout screen = (LinearLayout) channel.getSupportFragmentManager().getFragments().get(0).getView();
        LinearLayout input = (LinearLayout) screen.getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("Is the range open?");
        input.getChildAt(1).performClick();

        // The sent text is read back as the last message of the support_support_1001 channel.
        assertEquals("Is the range open?", SendbirdChat.getOrCreateChannel("support_support_1001", null).getLastMessage().getMessage());
        assertEquals(true, requested("GET golfers/messaging/channel/support"));
    }

    @Test
    public void staffStartANewChannelFromTheList() {
        ThreadedMessagingListActivity list = open(ThreadedMessagingListActivity.class, launch("chatsupportlist", "Chats"));
        // The list's right option starts the member picker.
        list.rightOptionClicked();
        Intent toPicker = next(list);

        MemberListActivity picker = open(MemberListActivity.class, toPicker);
        waitUntil("the members", () -> members(picker) > 0);
        // Tapping the first member brings up the initiate-chat confirmation dialog.
        clickRow(picker, R.id.addMemberListView, 0);
        String confirm = picker.getString(R.string.tm_initiate_chat_confirmation_message);
        waitUntil(confirm, () -> shownDialogSaying(confirm) != null);
        shownDialogSaying(confirm).findViewById(R.id.dialog_positive_button).performClick();
        // The picker was built separately, so its result is handed to the list through the list's
        // shadow, with the intent that started it.
        shadowOf(list).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent toChannel = next(list);
        assertEquals(ThreadedMessagingChannelActivity.class.getName(), toChannel.getComponent().getClassName());
        // The new channel followed an initiateChannel request to the backend.
        assertEquals(true, requested("POST golfers/messaging/initiateChannel"));
    }
}
