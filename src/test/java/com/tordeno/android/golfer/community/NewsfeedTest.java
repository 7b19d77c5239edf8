package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest extends CommunityTestBase {

    @Test
    public void listsTheClubsItemsAndTheFilterNarrowsThem() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events"));
        waitUntil("the first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);

        newsfeed.onApplyFilter(new NewsfeedFilter(true, false, null, null));
        waitUntil("the filtered page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 2);
        assertTrue(requested("GET clients/1/newsfeed?") && backend.requests().stream().anyMatch(r -> r.contains("onlyIncludeReservable=true")));
    }

    @Test
    public void reservesASpotFromTheItemDetail() {
        Intent toDetail = launch("newsfeeditem", "Spring Scramble", "event", "501");
        NewsfeedDetailActivity detail = open(NewsfeedDetailActivity.class, toDetail);

        detail.findViewById(R.id.newsfeed_detail_reserve_button).performClick();
        dialogList().performItemClick(dialogList().getChildAt(0), 0, 0);

        waitUntil("the reservation", () -> requested("POST golfers/1001/activities/900/sessions/501/signup"));
        assertEquals(1, backend.store().getAsJsonObject("community").getAsJsonObject("signups").getAsJsonObject("501").get("1001").getAsInt());
    }
}
