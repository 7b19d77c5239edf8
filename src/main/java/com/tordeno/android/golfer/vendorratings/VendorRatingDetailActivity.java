/*
 * Shows one vendor passed in by open: its image, name, rating, category, description, contact and
 * linked-feature buttons, and a paged list of reviews fetched through VendorService. Reviews
 * arrive page by page in loadReviews. It either appends them to mReviews or replaces that list,
 * pulls the member's own review out into a separate item, and uses getTotalOtherRatings and
 * shouldShowLoadButton to set the header count and the load-more button. The page number and
 * rating count live on mVendor and are changed in place, so later fetches and counts depend on
 * earlier calls. Adding or editing a review goes through SubmitVendorRatingActivity, and
 * onActivityResult either reloads from the first page or redraws the member's own review.
 */
package com.tordeno.android.golfer.vendorratings;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.vendorratings.adapters.VendorReviewsAdapter;
import com.tordeno.android.golfer.vendorratings.models.Vendor;
import com.tordeno.android.golfer.vendorratings.models.VendorReview;
import com.tordeno.android.golfer.vendorratings.service.VendorService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.util.Util;
import com.tordeno.android.widget.DynamicImageView;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.ToolbarActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorRatingDetailActivity extends ToolbarActivity implements ToolbarActivity.ToolbarListener {

    /**
     * Serves both as the page size sent to fetchReviews and as the threshold in
     * shouldShowLoadButton, where a page of 4 or more reviews means another page may follow.
     */
    private static final int REVIEW_PAGE_SIZE = 4;
    /**
     * The two request codes let onActivityResult tell a newly submitted review, which reloads
     * everything, from an edited one, which redraws only the member's own item.
     */
    private static final int SUBMIT_NEW_REVIEW_REQUEST_CODE = 101;
    private static final int SUBMIT_UPDATED_REVIEW_REQUEST_CODE = 102;
    /**
     * Extra key under which onActivityResult reads the edited VendorReview from the returned
     * intent.
     */
    public static final String UPDATED_REVIEW = "updated_review";

    private static final String VENDOR = "vendor";
    private static final String VENDOR_RATINGS_LAUNCHER_CONFIG_KEY = "vendor_ratings_launcher_config";

    private VendorService mService;
    private String mMemberId;
    private Vendor mVendor;
    private VendorRatingsLauncherConfig mVendorRatingsLauncherConfig;

    /**
     * Set once the first fetched review turns out to be the member's; nothing in this class sets
     * it back to false, so it stays true for the rest of the activity's life.
     */
    private boolean mContainsSelfReview;
    private View mSelfReviewHeader;
    private View mOtherReviewHeader;
    private View mSelfReviewItem;
    /**
     * Other members' reviews shown by the adapter; replaced by the response list on a first load
     * or reload, and grown by addAll when a further page arrives.
     */
    private ArrayList<VendorReview> mReviews;
    private VendorReviewsAdapter mReviewsAdapter;
    private Button mLoadMoreButton;
    private ProgressBar mReviewsProgressBar;

    private TextView mOtherReviewHeaderText;

    /**
     * The context must be an Activity, because it is cast to one for the scene transition; the
     * vendor and config travel as parcelable extras and are read back in onCreate.
     */
    public static void open(Context context, Vendor vendor, VendorRatingsLauncherConfig vendorRatingsLauncherConfig) {
        Intent vendorRatingDetailIntent = new Intent(context, VendorRatingDetailActivity.class);
        vendorRatingDetailIntent.putExtra(VENDOR, vendor);
        vendorRatingDetailIntent.putExtra(VENDOR_RATINGS_LAUNCHER_CONFIG_KEY, vendorRatingsLauncherConfig);
        context.startActivity(
                vendorRatingDetailIntent,
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_rating_detail);

        // Without a vendor extra none of the fields below are set and setupUI is skipped, leaving
        // the bare layout on screen.
        if (getIntent() != null && getIntent().getParcelableExtra(VENDOR) != null) {
            mVendor = getIntent().getParcelableExtra(VENDOR);
            mVendorRatingsLauncherConfig = getIntent().getParcelableExtra(VENDOR_RATINGS_LAUNCHER_CONFIG_KEY);
            mReviews = new ArrayList<>();
            mReviewsAdapter = new VendorReviewsAdapter(this, mReviews, mVendorRatingsLauncherConfig);
            mService = Common.getRetrofit(this).create(VendorService.class);
            mMemberId = Common.getMemberID(this);

            setupUI();
        }
    }

    private void setupUI() {
        setupToolbar(
                mVendorRatingsLauncherConfig.getOverrideVendorTitle(),
                ApplicationPS.sharedInstance.getMenuSectionColor(),
                ApplicationPS.sharedInstance.getMenuSectionFontColor(),
                true,
                true,
                this
        );
        toolbarRightTextItem.setText(R.string.vr_add_review);
        // Kept hidden until loadReviews learns whether the member already has a review; INVISIBLE
        // rather than GONE keeps its space in the toolbar.
        toolbarRightTextItem.setVisibility(View.INVISIBLE);

        DynamicImageView imageView = findViewById(R.id.vr_detail_image);
        String imageUrl = mVendor.imageUrl;
        if (imageUrl != null && imageUrl.length() > 0) {
            // Float division gives height over width, so an image 600 wide and 300 high yields an
            // aspect ratio of 0.5 for the view.
            imageView.setAspectRatio((float) mVendor.imageHeight / mVendor.imageWidth);
            Picasso.get().load(imageUrl).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView vendorNameTv = findViewById(R.id.vr_detail_vendor_name);
        vendorNameTv.setText(mVendor.vendorName);
        vendorNameTv.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));

        showRating(mVendor);

        TextView categoryTv = findViewById(R.id.vr_detail_vendor_category);
        categoryTv.setText(mVendor.categoryName);
        categoryTv.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));

        TextView descriptionTv = findViewById(R.id.vr_detail_vendor_desc);
        if (mVendor.description != null && mVendor.description.length() > 0) {
            descriptionTv.setText(mVendor.description);
        } else {
            descriptionTv.setVisibility(View.GONE);
        }

        // The three flags drive both the visibility of each button here and the contacts rule
        // further down, so each one is computed once and reused.
        boolean hasEmail = StringUtil.isStringValid(mVendor.emailAddress);
        PSButton emailButton = findViewById(R.id.vr_detail_email_button);
        if (hasEmail) {
            emailButton.setText("Email");
            emailButton.setVisibility(View.VISIBLE);
        } else {
            emailButton.setVisibility(View.GONE);
        }

        boolean hasPhone = StringUtil.isStringValid(mVendor.phoneNumber);
        PSButton phoneButton = findViewById(R.id.vr_detail_phone_number_button);
        if (hasPhone) {
            phoneButton.setText("Call");
            phoneButton.setVisibility(View.VISIBLE);
        } else {
            phoneButton.setVisibility(View.GONE);
        }

        boolean hasWebsite = StringUtil.isStringValid(mVendor.website);
        PSButton websiteButton = findViewById(R.id.vr_detail_website_button);
        if (hasWebsite) {
            websiteButton.setText("Visit Website");
            websiteButton.setVisibility(View.VISIBLE);
        } else {
            websiteButton.setVisibility(View.GONE);
        }

        // Vendors with only a website may hide the contacts button, depending on the launcher config
        PSButton addContactButton = findViewById(R.id.vr_detail_add_contact_button);
        if (!hasEmail && !hasPhone && hasWebsite && mVendorRatingsLauncherConfig.getHideAddToContactsForWebsiteOnly()) {
            addContactButton.setVisibility(View.GONE);
        } else {
            // This branch also covers a vendor with no email, phone or website, so the contacts
            // button then shows with only the name to add.
            addContactButton.setVisibility(View.VISIBLE);
            addContactButton.setText("Add to Contacts");
        }

        PSButton linkedFeatureButton = findViewById(R.id.vr_linked_feature_button);
        ExecutableAction linkedFeatureAction = mVendor.getLinkedFeatureAction();
        // A null action hides the button, and onLinkedFeatureButtonClicked repeats the null check
        // before launching.
        if (linkedFeatureAction != null) {
            linkedFeatureButton.setText(linkedFeatureAction.getTitle());
            linkedFeatureButton.setVisibility(View.VISIBLE);
        } else {
            linkedFeatureButton.setVisibility(View.GONE);
        }

        mSelfReviewHeader = findViewById(R.id.vr_detail_self_review_header);
        TextView selfReviewHeaderText = mSelfReviewHeader.findViewById(R.id.header_textview);
        selfReviewHeaderText.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        selfReviewHeaderText.setText(getString(R.string.vr_self_review_header));
        // Both self-review views start hidden and are made visible only by loadSelfReview.
        mSelfReviewHeader.setVisibility(View.GONE);

        mSelfReviewItem = findViewById(R.id.vr_detail_self_review);
        mSelfReviewItem.setVisibility(View.GONE);

        mOtherReviewHeader = findViewById(R.id.vr_detail_header);
        mOtherReviewHeaderText = mOtherReviewHeader.findViewById(R.id.header_textview);
        mOtherReviewHeaderText.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));

        RecyclerView reviewsRecyclerView = findViewById(R.id.vr_detail_reviews_recycler_view);
        reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reviewsRecyclerView.setAdapter(mReviewsAdapter);
        // The fetch is asynchronous, and Retrofit on Android delivers its callback on the main
        // thread after setupUI returns, so the progress bar and load-more button assigned below
        // are already set when the response is handled.
        loadReviews(false);

        mReviewsProgressBar = findViewById(R.id.vendor_detail_progress_bar);

        mLoadMoreButton = findViewById(R.id.vr_detail_load_more_button);
        mLoadMoreButton.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        mLoadMoreButton.setBackgroundTintList(Common.getCustomBackgroundTintList());
    }

    /**
     * Takes the vendor as a parameter so onActivityResult can redraw the stars and text from a
     * freshly fetched vendor without replacing mVendor.
     */
    private void showRating(Vendor vendor) {
        RatingBar ratingBar = findViewById(R.id.vr_detail_rating_bar);
        ratingBar.setRating(vendor.rating);
        TextView ratingInfoView = findViewById(R.id.vr_detail_rating_info);
        ratingInfoView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        // With no ratings the no-ratings text replaces the average; otherwise the average is
        // passed through Util.round to one decimal place before formatting.
        if (vendor.totalRatings > 0) {
            ratingInfoView.setText(getString(R.string.vendor_rating_average_count, Util.round(vendor.rating, 1).toString()));
        } else {
            ratingInfoView.setText(getString(R.string.vr_no_ratings));
        }
    }

    /**
     * addedSelfReview is true only right after the member submits a new review; it forces the
     * replace branch and makes the counts include that review, which mVendor.totalRatings does not
     * yet hold.
     */
    private void loadReviews(boolean addedSelfReview) {
        // Requests page mVendor.page with REVIEW_PAGE_SIZE reviews; the page advances only when
        // the load-more button is shown, so the next click fetches the following page.
        mService.fetchReviews(Common.getClientID(this), String.valueOf(mVendor.vendorId), REVIEW_PAGE_SIZE, mVendor.page).enqueue(new Callback<ArrayList<VendorReview>>() {
            @Override
            public void onResponse(Call<ArrayList<VendorReview>> call, Response<ArrayList<VendorReview>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    boolean replacedList = false;
                    int responseSize = response.body().size();
                    if (responseSize > 0) {
                        // Appending happens only for a later page; the first load, when the list
                        // is still empty, and the reload after a new review both take the replace
                        // branch below.
                        if (mReviews.size() > 0 && !addedSelfReview) {
                            mReviews.addAll(response.body());
                            mReviewsAdapter.refreshList(mReviews);
                        } else {
                            mReviews = response.body();
                            // The member's own review, if any, comes first and is shown separately
                            if (mReviews.get(0).reviewerId.equalsIgnoreCase(mMemberId)) {
                                VendorReview review = mReviews.get(0);
                                loadSelfReview(review);
                                mContainsSelfReview = true;
                                mReviews.remove(review);
                            }
                            mReviewsAdapter.refreshList(mReviews);
                            mReviewsProgressBar.setVisibility(View.GONE);

                            // getTotalOtherRatings reads mVendor.totalRatings before
                            // shouldShowLoadButton increments it below, and adds the new review
                            // itself; swapping these calls would count that review twice.
                            if (getTotalOtherRatings(mVendor.totalRatings, addedSelfReview) > 0) {
                                // getReviewHeaderString checks whether the self-review header is
                                // visible, so it has to run after loadSelfReview above.
                                mOtherReviewHeaderText.setText(getReviewHeaderString(getTotalOtherRatings(mVendor.totalRatings, addedSelfReview)));
                            } else {
                                mOtherReviewHeader.setVisibility(View.GONE);
                            }
                            // The add-review item is offered only when the member has no review of
                            // their own.
                            if (!mContainsSelfReview) {
                                toolbarRightTextItem.setVisibility(View.VISIBLE);
                            }
                            replacedList = true;
                        }
                        // E.g. a page of 4 with no self review: 4 >= 4, so the button shows and
                        // mVendor.page moves up by one; if that next page comes back empty, the
                        // branch below hides the button again.
                        if (shouldShowLoadButton(responseSize, replacedList, addedSelfReview)) {
                            mLoadMoreButton.setVisibility(View.VISIBLE);
                            mVendor.page++;
                        } else {
                            mLoadMoreButton.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty page while the list is still empty means no reviews exist, so
                        // the header and spinner go and the add-review item appears; an empty
                        // later page only hides load more.
                        if (mReviews.size() == 0) {
                            mOtherReviewHeader.setVisibility(View.GONE);
                            mReviewsProgressBar.setVisibility(View.GONE);
                            toolbarRightTextItem.setVisibility(View.VISIBLE);
                        }
                        mLoadMoreButton.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success status or empty body is handled like a network failure: the
                    // spinner is hidden, a toast is shown and the list stays as it was.
                    mReviewsProgressBar.setVisibility(View.GONE);
                    Toast.makeText(VendorRatingDetailActivity.this, "Sorry, unable to get reviews", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<VendorReview>> call, Throwable t) {
                mReviewsProgressBar.setVisibility(View.GONE);
                Toast.makeText(VendorRatingDetailActivity.this, "Sorry, unable to get reviews", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Number of ratings excluding the member's own one
    private int getTotalOtherRatings(int totalRatings, boolean addedSelfReview) {
        // totalRatings is a copy, so mVendor is untouched here. E.g. a stored total of 7 right
        // after adding a review becomes 8 with the new one, then the member's own is taken off,
        // giving 7 other reviews.
        if (addedSelfReview) {
            totalRatings++;
        }
        if (mContainsSelfReview) {
            return totalRatings - 1;
        }
        return totalRatings;
    }

    /**
     * Changes mVendor.totalRatings when a review was just added, so it must run once per response
     * and after getTotalOtherRatings.
     */
    private boolean shouldShowLoadButton(int responseSize, boolean replacedList, boolean addedSelfReview) {
        if (addedSelfReview) mVendor.totalRatings++;

        // When the replaced list holds every rating, the member's own included, more pages exist
        // only if the others exceed a page: total 4, response 4 and a self review give 3 > 4,
        // false, so the button hides. Otherwise any page of 4 or more shows it.
        if (mContainsSelfReview && mVendor.totalRatings == responseSize && replacedList) {
            if (responseSize - 1 > REVIEW_PAGE_SIZE) {
                return true;
            }
            return false;
        } else if (responseSize >= REVIEW_PAGE_SIZE) {
            return true;
        }

        return false;
    }

    /**
     * Draws the member's review into the separate item and hides the add-review item; it is called
     * both after a fetch and with the edited review returned to onActivityResult.
     */
    private void loadSelfReview(VendorReview review) {
        mSelfReviewHeader.setVisibility(View.VISIBLE);
        mSelfReviewItem.setVisibility(View.VISIBLE);

        toolbarRightTextItem.setVisibility(View.INVISIBLE);

        CircleImageView avatarImgView = mSelfReviewItem.findViewById(R.id.vr_reviewer_image);
        // Placeholder and error both use the default profile icon, so the avatar slot still shows
        // an image while loading or after a failed load.
        Picasso
                .get()
                .load(review.reviewerAvatarPath)
                .placeholder(R.drawable.user_profile_icon)
                .error(R.drawable.user_profile_icon)
                .into(avatarImgView);

        TextView nameTv = mSelfReviewItem.findViewById(R.id.vr_reviewer_name);
        nameTv.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        nameTv.setText(review.getReviewerFullName());

        TextView ratingTv = mSelfReviewItem.findViewById(R.id.vr_reviewer_rating);
        ratingTv.setText(String.valueOf(review.rating));

        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", DateUtil.getLocale());
        // The seconds value is multiplied by 1000L so the product is computed as a long; e.g.
        // 3,000,000 seconds gives 3,000,000,000 ms, which would not fit an int multiplication.
        TextView dateTv = mSelfReviewItem.findViewById(R.id.vr_reviewer_date);
        dateTv.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        // updatedDate is in seconds
        dateTv.setText(
                formatter.format(new Date(Integer.valueOf(review.updatedDate) * 1000L))
        );

        TextView reviewTv = mSelfReviewItem.findViewById(R.id.vr_reviewer_review);
        reviewTv.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        // A null or empty comment hides the text view, leaving only name, stars and date.
        if (review.comment != null && review.comment.length() > 0) {
            reviewTv.setText(review.comment);
            reviewTv.setVisibility(View.VISIBLE);
        } else {
            reviewTv.setVisibility(View.GONE);
        }

        // The divider is made invisible rather than gone, so the lone item keeps the same spacing
        // as a list row.
        mSelfReviewItem.findViewById(R.id.vr_reviewer_divider).setVisibility(View.INVISIBLE);
        // Tapping the item opens the submit screen with this review; its result comes back under
        // SUBMIT_UPDATED_REVIEW_REQUEST_CODE.
        mSelfReviewItem.setOnClickListener(v -> SubmitVendorRatingActivity.open(VendorRatingDetailActivity.this, mVendor, review, SUBMIT_UPDATED_REVIEW_REQUEST_CODE));
    }

    /**
     * With the self-review header shown, a singular or plural string resource is picked; without
     * it, one resource takes the count and the word, e.g. 1 gives Review and 3 gives Reviews.
     */
    private String getReviewHeaderString(int total) {
        if (mSelfReviewHeader.getVisibility() == View.VISIBLE) {
            return total > 1 ? getString(R.string.vendor_detail_review_header, total) : getString(R.string.vendor_detail_review_header_single, total);
        }
        return getString(R.string.vendor_detail_review_header_wo_self_review, total, total > 1 ? "Reviews" : "Review");
    }

    public void onEmailClicked(View view) {
        // Asking for the message/rfc822 type through a chooser lists apps that handle email; when
        // none can, startActivity throws and a toast is shown instead.
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mVendor.emailAddress});
        emailIntent.setType("message/rfc822");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email with..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void onCallClicked(View view) {
        try {
            // ACTION_CALL places the call at once and needs the call permission, so a
            // SecurityException is what sends control to the dial fallback.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mVendor.phoneNumber)));
        } catch (SecurityException ex) {
            // Without the call permission the dialer opens with the number filled in.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mVendor.phoneNumber)));
        }
    }

    public void onWebsiteClicked(View view) {
        Intent goToWebsiteIntent = new Intent(Intent.ACTION_VIEW);
        // The stored website string is parsed as given and handed to whichever app views that URI.
        goToWebsiteIntent.setData(Uri.parse(mVendor.website));
        startActivity(goToWebsiteIntent);
    }

    /**
     * Only non-null fields are put on the insert intent, so the contacts editor opens with
     * whatever name, phone and email the vendor has; an empty string still passes these checks.
     */
    public void onAddToContactsClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        if (mVendor.vendorName != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, mVendor.vendorName);
        }
        if (mVendor.phoneNumber != null) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, mVendor.phoneNumber);
        }
        if (mVendor.emailAddress != null) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, mVendor.emailAddress);
        }
        startActivity(intent);
    }

    public void onLinkedFeatureButtonClicked(View view) {
        ExecutableAction linkedFeatureAction = mVendor.getLinkedFeatureAction();
        // The button is already hidden without an action, but the action is read again here, so
        // the check is repeated.
        if (linkedFeatureAction == null) {
            return;
        }
        // Title, subtitle, action and arguments come from the vendor's linked action; the argument
        // list is copied into an array for the launcher, which is run straight away.
        LauncherFactory.CreateLauncher(
                this,
                null,
                false,
                linkedFeatureAction.getTitle(),
                linkedFeatureAction.getSubtitle(),
                linkedFeatureAction.getAction(),
                linkedFeatureAction.getArgs().toArray(new String[0])
        ).run();
    }

    public void onLoadMoreClicked(View view) {
        // Fetches mVendor.page, already advanced when the button was made visible; the false flag
        // makes the result append to the current list.
        loadReviews(false);
    }

    @Override
    public void onLeftItemClicked() {
        super.onBackPressed();
    }

    @Override
    public void onRightItemClicked() {
        // Passes no existing review, unlike the self-review item's click, and uses the new-review
        // request code so onActivityResult reloads the list.
        SubmitVendorRatingActivity.open(VendorRatingDetailActivity.this, mVendor, null, SUBMIT_NEW_REVIEW_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SUBMIT_NEW_REVIEW_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Going back to page 1 with addedSelfReview true makes loadReviews replace the
                // whole list, pick the member's review out again and count the new one in the
                // header.
                mVendor.page = 1;
                loadReviews(true);
                // The vendor is fetched again for its new average; mVendor keeps the count
                // loadReviews works with.
                mService.getVendor(Common.getClientID(this), String.valueOf(mVendor.vendorId)).enqueue(new Callback<Vendor>() {
                    @Override
                    public void onResponse(Call<Vendor> call, Response<Vendor> response) {
                        // Only the rating views are redrawn; a failed request leaves the previous
                        // rating on screen.
                        if (response.body() != null) showRating(response.body());
                    }

                    @Override
                    public void onFailure(Call<Vendor> call, Throwable t) {
                    }
                });
                Toast.makeText(this, "Thanks for sharing your review!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == SUBMIT_UPDATED_REVIEW_REQUEST_CODE && data != null) {
            // Runs whenever the edit screen returns data; the edited review read under
            // UPDATED_REVIEW redraws the self-review item without fetching the list again.
            loadSelfReview((VendorReview) data.getParcelableExtra(UPDATED_REVIEW));
            Toast.makeText(this, "Your review has been updated!", Toast.LENGTH_SHORT).show();
        }
    }
}
