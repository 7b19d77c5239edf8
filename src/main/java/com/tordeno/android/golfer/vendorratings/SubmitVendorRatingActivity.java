/*
 * Collects a star rating and a comment for one vendor and posts them as a new VendorReview body to
 * VendorService.submitReview. The form is prefilled from an existing review when the launcher
 * passes one. The launcher starts the screen through open with a request code. The review the
 * server returns is handed back in the result intent, and the screen closes only on such a
 * success; any failed or empty reply leaves the form as it was, so the member can try again.
 */
package com.tordeno.android.golfer.vendorratings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.vendorratings.models.Vendor;
import com.tordeno.android.golfer.vendorratings.models.VendorReview;
import com.tordeno.android.golfer.vendorratings.service.VendorService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Write or edit the member's own review of a vendor: stars and a comment. Returns RESULT_OK with
 * the saved review under "updated_review".
 */
public class SubmitVendorRatingActivity extends ProgressDialogActivity {
    /**
     * Extra keys shared by open and onCreate; the vendor extra must be present because its name is
     * read at once, while the review extra may be null.
     */
    private static final String VENDOR = "vendor";
    private static final String REVIEW = "review";

    public static void open(Activity activity, Vendor vendor, VendorReview review, int requestCode) {
        Intent intent = new Intent(activity, SubmitVendorRatingActivity.class);
        intent.putExtra(VENDOR, vendor);
        intent.putExtra(REVIEW, review);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_vendor_rating);

        Vendor vendor = getIntent().getParcelableExtra(VENDOR);
        VendorReview review = getIntent().getParcelableExtra(REVIEW);

        ((TextView) findViewById(R.id.submit_vendor_rating_name)).setText(vendor.vendorName);
        RatingBar ratingBar = findViewById(R.id.submit_vendor_rating_bar);
        EditText comment = findViewById(R.id.submit_vendor_rating_comment);
        // A null review means a first rating, so the bar and comment keep whatever the layout
        // gives them.
        if (review != null) {
            ratingBar.setRating(review.rating);
            comment.setText(review.comment);
        }

        Button submit = findViewById(R.id.submit_vendor_rating_button);
        submit.setOnClickListener(view -> {
            // A rating below one star, such as 0 or 0.5, is refused with a hint and nothing is
            // sent.
            if (ratingBar.getRating() < 1) {
                Toast.makeText(this, getString(R.string.vendor_rating_select_rating), Toast.LENGTH_SHORT).show();
                return;
            }
            VendorReview body = new VendorReview();
            // The float rating is cut to a whole number, so 3.5 stars is sent as 3.
            body.rating = (int) ratingBar.getRating();
            body.comment = comment.getText().toString();
            startProgress(getString(R.string.loading));
            // The vendor id goes into the path as text, next to the client id from Common.
            Common.getRetrofit(this).create(VendorService.class)
                    .submitReview(Common.getClientID(this), String.valueOf(vendor.vendorId), body)
                    .enqueue(new Callback<VendorReview>() {
                        @Override
                        public void onResponse(Call<VendorReview> call, Response<VendorReview> response) {
                            endProgress();
                            // Success needs both a 2xx status and a parsed body, and it is the
                            // returned review, not the local body, that goes back to the caller.
                            if (response.isSuccessful() && response.body() != null) {
                                Intent data = new Intent();
                                data.putExtra(VendorRatingDetailActivity.UPDATED_REVIEW, response.body());
                                setResult(RESULT_OK, data);
                                finish();
                            } else {
                                Toast.makeText(SubmitVendorRatingActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<VendorReview> call, Throwable t) {
                            endProgress();
                            Toast.makeText(SubmitVendorRatingActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        }
                    });
        });
    }
}
