package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.interestgroups.InterestGroupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterestGroupsTest extends CommunityTestBase {

    @Test
    public void showsTheMembersGroupsAndSavesAChange() {
        InterestGroupsActivity groups = open(InterestGroupsActivity.class, launch("interestgroups", "Interests"));
        waitUntil("the groups", () -> rows(groups, R.id.interest_groups_recycler_view) == 3);

        groups.onGroupChecked(true, 1);
        groups.rightOptionClicked();

        waitUntil("the save", () -> backend.store().getAsJsonObject("community").getAsJsonObject("interestGroups")
                .getAsJsonObject("memberships").getAsJsonArray("1001").contains(new JsonPrimitive(22)));
        assertTrue(requested("POST interest-groups") || requested("POST clients/1/golfers/1001/groups/update"));
    }
}
