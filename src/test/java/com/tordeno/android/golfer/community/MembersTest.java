/*
 * Covers the member directory and friend requests against the stub backend. The directory reuses
 * the member-picker screen and its list id. Its tests wait for three seeded rows, then tap a row,
 * search for a match, or search for a term that matches nothing, checking the list and the
 * requests sent. The friend-request test starts from a notification action, confirms the prompt on
 * Home, then accepts the request on the friends list. It finishes by checking the friends store.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.directory.activities.MemberDirectoryDetailActivity;
import com.google.gson.JsonPrimitive;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.watc.friends.FriendsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembersTest extends CommunityTestBase {

    @Test
    public void directoryListsMembersAndOpensADetail() {
        MemberListActivity directory = open(MemberListActivity.class, launch("memberdirectory", "Directory"));
        // The directory lists the signed-in member too; Drew is not in the directory.
        waitUntil("the directory", () -> rows(directory, R.id.addMemberListView) == 3);

        // Tapping row 0 must start a separate detail screen, not show the detail in place.
        clickRow(directory, R.id.addMemberListView, 0);
        Intent toDetail = next(directory);
        assertEquals(MemberDirectoryDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        MemberDirectoryDetailActivity detail = open(MemberDirectoryDetailActivity.class, toDetail);
        assertTrue(((android.widget.TextView) detail.findViewById(R.id.md_detail_name)).getText().length() > 0);
        // The listing itself must have come from the lmembers endpoint under client 1.
        assertTrue(requested("GET clients/1/lmembers"));
    }

    @Test
    public void searchNarrowsTheDirectory() {
        MemberListActivity directory = open(MemberListActivity.class, launch("memberdirectory", "Directory"));
        waitUntil("the directory", () -> rows(directory, R.id.addMemberListView) == 3);

        EditText search = directory.findViewById(R.id.addMemberFilter);
        search.setText("casey");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the match", () -> rows(directory, R.id.addMemberListView) == 1);
        // The narrowing must come from a request that carries the typed term as the q parameter.
        assertTrue(requested("GET clients/1/lmembers?") && backend.requests().stream().anyMatch(r -> r.contains("q=casey")));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        MemberListActivity directory = open(MemberListActivity.class, launch("memberdirectory", "Directory"));
        waitUntil("the directory", () -> rows(directory, R.id.addMemberListView) == 3);

        EditText search = directory.findViewById(R.id.addMemberFilter);
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.widget.TextView empty = directory.findViewById(R.id.memberListEmptyDataSetView);
        waitUntil("the empty view", () -> empty.getVisibility() == android.view.View.VISIBLE);
        assertEquals("No members found.", empty.getText().toString());
    }

    @Test
    public void answersAFriendRequestFromItsNotification() {
        // The friendrequest action with id 1 first asks on Home; its positive button opens the
        // friends list.
        launchFromHome("friendrequest", "Friend request", "1");
        shownDialogSaying("Friend request").findViewById(R.id.dialog_positive_button).performClick();
        FriendsListActivity friends = open(FriendsListActivity.class, next(home));

        // The expected prompt is built from the app's own format string, so a change to its
        // wording does not break the match.
        String request = friends.getString(R.string.friends_request_row, "Casey Diaz");
        // shownDialogSaying gives null until the prompt is on screen, which is what this wait
        // polls for.
        waitUntil("the request prompt", () -> shownDialogSaying(request) != null);
        shownDialogSaying(request).findViewById(R.id.dialog_positive_button).performClick();
        // Accepting adds the requester's id to member 1001's friends array in the store.
        waitUntil("the new friend", () -> backend.store().getAsJsonObject("community").getAsJsonObject("friends")
                .getAsJsonArray("1001").contains(new JsonPrimitive(1003)));
    }
}
