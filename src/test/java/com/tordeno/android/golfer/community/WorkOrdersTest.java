/*
 * Tests the work order screens against the backend. A request with no title sends nothing, while
 * one with a title is posted and finishes the activity, after which the list shows the orders for
 * member 1001. A second test makes the list request fail and checks that an error toast appears
 * while the empty-list text stays hidden.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.workorder.activities.WorkOrderRequestActivity;
import com.tordeno.android.golfer.workorder.activities.WorkOrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest extends CommunityTestBase {

    @Test
    public void createsAWorkOrderAndListsIt() {
        WorkOrderRequestActivity request = open(WorkOrderRequestActivity.class, launch("createworkorder", "New request", "facilities"));
        assertEquals("Submit", ((android.widget.TextView) request.findViewById(R.id.work_order_request_submit_button)).getText().toString());
        request.findViewById(R.id.work_order_request_submit_button).performClick();
        // No title: nothing is sent.
        assertEquals(false, requested("POST golfers/1001/workorders"));

        ((EditText) request.findViewById(R.id.work_order_request_title)).setText("Locker door");
        request.findViewById(R.id.work_order_request_submit_button).performClick();
        waitUntil("the new order", request::isFinishing);

        // Two rows are expected once the new order exists, so the count depends on the orders
        // already in the store plus the one just created.
        WorkOrdersActivity list = open(WorkOrdersActivity.class, launch("viewworkorders", "My requests", "facilities"));
        waitUntil("the orders", () -> rows(list, R.id.work_orders_recyclerview) == 2);
    }

    @Test
    public void aFailedListSaysSoRatherThanShowingNoOrders() {
        android.content.Intent toList = launch("viewworkorders", "My requests", "facilities");
        // The failure is set after the intent is built but before the activity opens, so the very
        // first list request gets a 500.
        backend.fail("GET", "golfers/{memberId}/workorders", 500);
        WorkOrdersActivity list = open(WorkOrdersActivity.class, toList);
        waitUntil("the error", () -> list.getString(R.string.default_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // GONE means a failed load is not shown as an empty list.
        assertEquals(View.GONE, list.findViewById(R.id.work_orders_empty_text_view).getVisibility());
    }
}
