/*
 * Checks the vendor ratings flow against the backend's community data. The list shows category
 * headers with vendors under them, a vendor row opens VendorRatingDetailActivity, and that
 * screen's right item opens SubmitVendorRatingActivity, whose submit stores a review and finishes
 * with RESULT_OK. Row positions count header rows: with two categories of one vendor each,
 * position 1 is the first vendor and position 3 the second. One test edits a vendor name and
 * restores it in a finally block.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.vendorratings.SubmitVendorRatingActivity;
import com.tordeno.android.golfer.vendorratings.VendorRatingDetailActivity;
import com.tordeno.android.golfer.vendorratings.VendorRatingsActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VendorsTest extends CommunityTestBase {

    @Test
    public void listDetailWithReviewsAndSubmitARating() {
        VendorRatingsActivity vendors = open(VendorRatingsActivity.class, launch("vendorratings", "Vendors"));
        // Two category headers and two vendors.
        waitUntil("the vendors", () -> rows(vendors, R.id.vr_vendor_recycler_view) == 4);

        // Landscaping's header, then Green Acres.
        clickRow(vendors, R.id.vr_vendor_recycler_view, 1);
        // Robolectric records started activities without running them, so the intent the list
        // started is taken with next() and opened here.
        VendorRatingDetailActivity detail = open(VendorRatingDetailActivity.class, next(vendors));
        // Green Acres has one review in the store under "41", so a single review row is expected.
        waitUntil("the reviews", () -> rows(detail, R.id.vr_detail_reviews_recycler_view) == 1);

        // Calls the handler directly instead of tapping the toolbar item.
        detail.onRightItemClicked();
        Intent toSubmit = next(detail);
        SubmitVendorRatingActivity submit = open(SubmitVendorRatingActivity.class, toSubmit);
        ((RatingBar) submit.findViewById(R.id.submit_vendor_rating_bar)).setRating(5);
        ((EditText) submit.findViewById(R.id.submit_vendor_rating_comment)).setText("Great");
        assertEquals("Submit", ((android.widget.TextView) submit.findViewById(R.id.submit_vendor_rating_button)).getText().toString());
        submit.findViewById(R.id.submit_vendor_rating_button).performClick();
        waitUntil("the review", submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // Green Acres had one review under "41", so the submitted review makes two, which shows
        // that the post reached the store for that vendor.
        assertEquals(2, backend.store().getAsJsonObject("community").getAsJsonObject("reviews").getAsJsonArray("41").size());
    }

    @Test
    public void aVendorNameWithExtraSpacesGetsTheInitialsOfItsWords() {
        // Category index 1 is Plumbing, and its first vendor is Pipe Pros, shown at row position
        // 3.
        JsonObject pipePros = backend.store().getAsJsonObject("community").getAsJsonArray("vendorCategories").get(1).getAsJsonObject()
                .getAsJsonArray("vendors").get(0).getAsJsonObject();
        // Adds a leading space and a doubled space between the words; the expected initials are
        // still "PP", one letter per non-empty word.
        pipePros.addProperty("vendor_name", " Pipe  Pros");
        try {
            VendorRatingsActivity vendors = open(VendorRatingsActivity.class, launch("vendorratings", "Vendors"));
            waitUntil("the vendors", () -> rows(vendors, R.id.vr_vendor_recycler_view) == 4);
            // The list is laid out so that view holders exist; findViewHolderForAdapterPosition
            // returns null for positions that have not been laid out.
            RecyclerView list = laidOut(vendors.findViewById(R.id.vr_vendor_recycler_view));
            assertEquals("PP", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.vendor_icon_text_view)).getText().toString());
        } finally {
            // Restores the name even when an assertion fails, so later tests see "Pipe Pros".
            pipePros.addProperty("vendor_name", "Pipe Pros");
        }
    }

    @Test
    public void theDetailShowsTheNewAverageAfterTheMembersOwnReview() {
        // Removing the reviews under "42" leaves Pipe Pros with no ratings. The detail screen then
        // starts from the no-ratings text, and a single 4-star review later makes the average
        // exactly 4.0.
        backend.store().getAsJsonObject("community").getAsJsonObject("reviews").remove("42");
        VendorRatingsActivity vendors = open(VendorRatingsActivity.class, launch("vendorratings", "Vendors"));
        waitUntil("the vendors", () -> rows(vendors, R.id.vr_vendor_recycler_view) == 4);
        // Plumbing's header, then Pipe Pros, who has no ratings yet.
        clickRow(vendors, R.id.vr_vendor_recycler_view, 3);
        VendorRatingDetailActivity detail = open(VendorRatingDetailActivity.class, next(vendors));
        RatingBar stars = detail.findViewById(R.id.vr_detail_rating_bar);
        // The star bar must wrap its content rather than take a fixed or full width.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, stars.getLayoutParams().width);
        TextView info = detail.findViewById(R.id.vr_detail_rating_info);
        assertEquals(detail.getString(R.string.vr_no_ratings), info.getText().toString());

        detail.onRightItemClicked();
        Intent toSubmit = next(detail);
        SubmitVendorRatingActivity submit = open(SubmitVendorRatingActivity.class, toSubmit);
        ((RatingBar) submit.findViewById(R.id.submit_vendor_rating_bar)).setRating(4);
        submit.findViewById(R.id.submit_vendor_rating_button).performClick();
        waitUntil("the review", submit::isFinishing);
        // Hands the submit screen's result to the detail activity, since Robolectric does not
        // deliver it; the detail screen then shows its new average.
        shadowOf(detail).receiveResult(toSubmit, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());

        // One review of 4 gives an average of 4.0, formatted into vendor_rating_average_count. The
        // whole text is compared, so any other count or format keeps the wait going.
        waitUntil("the new average", () -> detail.getString(R.string.vendor_rating_average_count, "4.0").contentEquals(info.getText()));
        // A delta of 0 requires the rating to be exactly 4.0.
        assertEquals(4.0f, stars.getRating(), 0);
    }
}
