/*
 * Drives the social-group screens end to end against the stub backend. Each test signs in through
 * the base class's launcher actions, opens screens from the intents they start, and checks both
 * the UI and the stub's store. Several tests change member 1001's standing in the Wine Club record
 * directly in the store before or during a flow. The one that removes the standing restores it in
 * a finally block so later tests find it as seeded. waitUntil polls each asynchronous step, and
 * nextOf passes over any other screen a launcher action starts before the one under test.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.groups.GroupChatActivity;
import com.tordeno.android.golfer.groups.GroupInvitationActivity;
import com.tordeno.android.golfer.groups.GroupListActivity;
import com.tordeno.android.golfer.groups.MemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
public class GroupsTest extends CommunityTestBase {

    /**
     * Reads the group live from the stub's store on each call, so assertions see what the app
     * wrote through the backend. Index 1 is the second seeded group, the one the invitation tests
     * reach with id 12.
     */
    private JsonObject wineClub() {
        return backend.store().getAsJsonObject("community").getAsJsonArray("socialGroups").get(1).getAsJsonObject();
    }

    @Test
    public void acceptingAnInvitationOpensTheGroupsChat() {
        GroupListActivity groups = open(GroupListActivity.class, launch("socialgroups", "Groups"));
        // Invitations header, Wine Club, groups header, Saturday Foursome.
        waitUntil("the groups", () -> rows(groups, R.id.sg_list_recyclerview) == 4);

        // The launcher arguments carry group id 12 and an inviter name. nextOf picks out the
        // invitation screen among anything else the action starts.
        launchFromHome("socialgroupsinvite", "", "12", "Casey", "");
        GroupInvitationActivity invitation = open(GroupInvitationActivity.class, nextOf(home, GroupInvitationActivity.class));
        // The name fills in only after the group is fetched, so the test polls instead of reading
        // it at once.
        waitUntil("the invited group", () -> "Wine Club".contentEquals(((android.widget.TextView) invitation.findViewById(R.id.tvGroupName)).getText()));
        invitation.findViewById(R.id.btnAccept).performClick();
        // Accept must lead to the chat screen. By the time that intent is seen, the store must
        // already mark member 1001 as joined.
        Intent toChat = nextOf(invitation, GroupChatActivity.class);
        assertEquals("joined", wineClub().getAsJsonObject("members").get("1001").getAsString());

        GroupChatActivity chat = open(GroupChatActivity.class, toChat);
        ((EditText) chat.findViewById(R.id.sg_chat_input)).setText("Count me in");
        assertEquals("Send", ((TextView) chat.findViewById(R.id.sg_chat_send_button)).getText().toString());
        chat.findViewById(R.id.sg_chat_send_button).performClick();
        // The message reaches the stub asynchronously; exactly one stored entry means the text was
        // sent once.
        waitUntil("the message", () -> wineClub().getAsJsonArray("messages").size() == 1);
    }

    @Test
    public void anInvitationSaysWhenAndItsButtonsSayWhatTheyDo() {
        // Marking member 1001 as invited before the list loads puts Wine Club in the invitations
        // section. That makes it row 1, just under its header, with its invited date in the
        // last-updated field.
        wineClub().getAsJsonObject("members").addProperty("1001", "invited");
        GroupListActivity groups = open(GroupListActivity.class, launch("socialgroups", "Groups"));
        waitUntil("the groups", () -> rows(groups, R.id.sg_list_recyclerview) == 4);
        // The list has to be laid out before findViewHolderForAdapterPosition returns holders for
        // its rows.
        RecyclerView list = laidOut(groups.findViewById(R.id.sg_list_recyclerview));
        assertEquals("Invited 12/20/2025", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sg_list_last_updated)).getText().toString());

        launchFromHome("socialgroupsinvite", "", "12", "Casey", "");
        GroupInvitationActivity invitation = open(GroupInvitationActivity.class, nextOf(home, GroupInvitationActivity.class));
        // Both invitation buttons are checked by their visible text.
        assertEquals("Accept", ((TextView) invitation.findViewById(R.id.btnAccept)).getText().toString());
        assertEquals("Ignore", ((TextView) invitation.findViewById(R.id.btnIgnore)).getText().toString());
    }

    @Test
    public void anInvitationThatIsGoneOpensNoChat() {
        // A group the member is not invited to comes back as an empty list.
        launchFromHome("socialgroupsinvite", "", "99", "Casey", "");
        // Group 99 has no invitation for the member, and the stub answers it with an empty list.
        GroupInvitationActivity unknown = open(GroupInvitationActivity.class, nextOf(home, GroupInvitationActivity.class));
        waitUntil("the group's answer", () -> requested("GET golfers/1001/socialgroups/99"));
        // A deadline condition keeps waitUntil running for about 300 ms after the request went
        // out. That gives the app time to handle the empty answer before the name is read.
        long end = System.currentTimeMillis() + 300;
        waitUntil("the answer to be handled", () -> System.currentTimeMillis() > end);
        assertEquals("", ((TextView) unknown.findViewById(R.id.tvGroupName)).getText().toString());

        // Second half: a real invitation, loaded on screen and then withdrawn before it is
        // accepted.
        wineClub().getAsJsonObject("members").addProperty("1001", "invited");
        launchFromHome("socialgroupsinvite", "", "12", "Casey", "");
        GroupInvitationActivity invitation = open(GroupInvitationActivity.class, nextOf(home, GroupInvitationActivity.class));
        waitUntil("the invited group", () -> "Wine Club".contentEquals(((TextView) invitation.findViewById(R.id.tvGroupName)).getText()));
        // The invitation is withdrawn before the member accepts it.
        wineClub().getAsJsonObject("members").remove("1001");
        // The finally puts the invited standing back, so a failed assertion cannot leave member
        // 1001 out of the shared group record.
        try {
            invitation.findViewById(R.id.btnAccept).performClick();
            // Accepting a withdrawn invitation must end in the generic error toast.
            waitUntil("the error", () -> "Sorry, something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
            // Drains every activity the invitation screen started and fails if any of them is the
            // chat.
            for (Intent started; (started = shadowOf(invitation).getNextStartedActivity()) != null; )
                assertNotEquals(GroupChatActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            wineClub().getAsJsonObject("members").addProperty("1001", "invited");
        }
    }

    @Test
    public void aMessageTheGroupRefusesStaysInTheBox() {
        // Still only invited, so the group takes no message from the member.
        wineClub().getAsJsonObject("members").addProperty("1001", "invited");
        // The socialgroupsshell action opens the group's chat directly, without the invitation
        // screen.
        launchFromHome("socialgroupsshell", "", "12");
        GroupChatActivity chat = open(GroupChatActivity.class, nextOf(home, GroupChatActivity.class));
        EditText input = chat.findViewById(R.id.sg_chat_input);
        input.setText("Count me in");
        chat.findViewById(R.id.sg_chat_send_button).performClick();
        // Member 1001 is only invited, so the send is refused and the app shows its default error
        // string as a toast.
        waitUntil("the error", () -> chat.getString(R.string.default_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // The typed text must survive the refusal so the member can send it again.
        assertEquals("Count me in", input.getText().toString());
    }

    @Test
    public void invitesAMemberFromTheGroupsChat() {
        // Group 11 is the one whose record sits at index 0 of socialGroups; the final check reads
        // that record.
        launchFromHome("socialgroupsshell", "", "11");
        GroupChatActivity chat = open(GroupChatActivity.class, nextOf(home, GroupChatActivity.class));
        chat.findViewById(R.id.sg_chat_invite_button).performClick();
        // The invite button opens the member picker as the chat's next started activity.
        MemberListActivity picker = open(MemberListActivity.class, next(chat));

        // The first page comes in before the search, so its answer can't replace the search's.
        waitUntil("the members", () -> members(picker) > 0);
        EditText search = picker.findViewById(R.id.addMemberFilter);
        search.setText("Casey");
        // The search is started through the keyboard's search action, the way a member submits it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single remaining row is the matching member; selecting it and pressing invite sends
        // the invitation.
        waitUntil("the member", () -> rows(picker, R.id.addMemberListView) == 1);
        clickRow(picker, R.id.addMemberListView, 0);
        picker.findViewById(R.id.btnInviteMember).performClick();

        // Member id 1003 is the one the search matched. Its key appearing in group 11's members
        // shows the invitation was saved.
        waitUntil("the invitation", () -> backend.store().getAsJsonObject("community").getAsJsonArray("socialGroups").get(0)
                .getAsJsonObject().getAsJsonObject("members").has("1003"));
    }
}
