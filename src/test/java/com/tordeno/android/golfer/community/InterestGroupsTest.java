/*
 * Runs the interest-groups screen on either backend by flipping a client setting in the stub's
 * store, then checks which request the save sent. The shared helper seeds member 1001 with group
 * 21 only, waits for three groups, checks the second and saves. The two save tests then differ
 * only in the request path they expect.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.interestgroups.InterestGroupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client setting enable_backend_mobile picks the shared client's backend or the app's own. */
@RunWith(RobolectricTestRunner.class)
public class InterestGroupsTest extends CommunityTestBase {

    private void showTheGroupsAndSaveAChange(boolean sharedBackend) {
        // The setting lives under client 1 in the store and is written before the screen is
        // launched.
        backend.store().getAsJsonObject("clientSettings").getAsJsonObject("1").addProperty("enable_backend_mobile", sharedBackend);
        JsonArray golfOnly = new JsonArray();
        golfOnly.add(21);
        // With 21 as the member's only group, a 22 in the saved memberships can only come from the
        // change made here.
        backend.store().getAsJsonObject("community").getAsJsonObject("interestGroups").getAsJsonObject("memberships").add("1001", golfOnly);

        InterestGroupsActivity groups = open(InterestGroupsActivity.class, launch("interestgroups", "Interests"));
        waitUntil("the groups", () -> rows(groups, R.id.interest_groups_recycler_view) == 3);

        // Checking position 1 and pressing the bar's right option is the save path. Position 1 is
        // the group with id 22 in the seeded list.
        groups.onGroupChecked(true, 1);
        groups.rightOptionClicked();

        waitUntil("the save", () -> backend.store().getAsJsonObject("community").getAsJsonObject("interestGroups")
                .getAsJsonObject("memberships").getAsJsonArray("1001").contains(new JsonPrimitive(22)));
    }

    @Test
    public void savesAChangeOnTheSharedBackend() {
        showTheGroupsAndSaveAChange(true);
        assertTrue(requested("POST interest-groups"));
    }

    @Test
    public void savesAChangeOnTheAppsBackend() {
        showTheGroupsAndSaveAChange(false);
        assertTrue(requested("POST clients/1/golfers/1001/groups/update"));
    }

    @Test
    public void aFailedLoadFromTheSharedBackendSaysSo() {
        backend.store().getAsJsonObject("clientSettings").getAsJsonObject("1").addProperty("enable_backend_mobile", true);
        // Every GET to interest-groups answers 500. dialogSaying then waits for the screen's
        // load-error dialog, and the test fails if it never shows.
        backend.fail("GET", "interest-groups", 500);
        InterestGroupsActivity groups = open(InterestGroupsActivity.class, launch("interestgroups", "Interests"));
        dialogSaying(groups.getString(R.string.interest_group_load_error));
    }
}
