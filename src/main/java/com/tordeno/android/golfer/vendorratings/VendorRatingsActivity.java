/*
 * Shows vendors grouped by category, with a horizontal row of category options that filters the
 * vertical vendor list. onCreate builds empty lists and both adapters over those same list
 * objects, sets up the views, then starts fetchVendors. On success, updateVendorCategories refills
 * a flat list (each category name followed by its vendors) and one list per category, then
 * refreshes both adapters. Tapping an option swaps which list the vendor adapter shows. Tapping a
 * vendor fetches its full record before opening the detail screen.
 */
package com.tordeno.android.golfer.vendorratings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.vendorratings.adapters.VendorsAdapter;
import com.tordeno.android.golfer.vendorratings.models.Vendor;
import com.tordeno.android.golfer.vendorratings.models.VendorCategory;
import com.tordeno.android.golfer.vendorratings.service.VendorService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.StringUtil;
import com.tordeno.android.widget.DividerItemDecoration;
import com.tordeno.android.widget.HorizontalOptionSelectorAdapter;
import com.tordeno.android.widget.StickyHeaderItemDecoration;
import com.tordeno.android.widget.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorRatingsActivity extends ToolbarActivity implements HorizontalOptionSelectorAdapter.HorizontalOptionItemClickListener, VendorsAdapter.VendorClickListener {
    /**
     * Intent extra key for the launcher config; title, anonymity and the detail screen's settings
     * all come from that config.
     */
    public static final String VENDOR_RATINGS_LAUNCHER_CONFIG = "vendor_ratings_launcher_config";

    private VendorRatingsLauncherConfig mVendorRatingsLauncherConfig;
    private VendorService mService;
    private String mClientId;
    private VendorsAdapter mVendorAdapter;
    private ArrayList<VendorCategory> mCategories;
    private ArrayList<String> mCategoryOptions;
    /**
     * Flat list mixing String category names, which render as headers, with Vendor objects;
     * VendorsAdapter tells them apart with instanceof String.
     */
    private ArrayList<Object> mVendors;
    /**
     * One list per category, in the same order as mCategories, so option position p (after "All")
     * maps to index p - 1.
     */
    private ArrayList<ArrayList<Object>> mFilteredVendors;
    private ShimmerFrameLayout mShimmerLayout;
    private HorizontalOptionSelectorAdapter mHorizontalOptionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_ratings);

        // setupUI and the adapters call methods on this config directly, so the launching intent
        // is expected to supply it under this key.
        mVendorRatingsLauncherConfig = getIntent().getParcelableExtra(VENDOR_RATINGS_LAUNCHER_CONFIG);

        mCategories = new ArrayList<>();
        mCategoryOptions = new ArrayList<>();
        // Both adapters wrap the same list instances that updateVendorCategories clears and
        // refills in place, so a notify is enough after a fetch.
        mHorizontalOptionAdapter = new HorizontalOptionSelectorAdapter(this, mCategoryOptions, this);
        mVendors = new ArrayList<>();
        mFilteredVendors = new ArrayList<>();
        mVendorAdapter = new VendorsAdapter(this, mVendors, mVendorRatingsLauncherConfig, this);

        // Cached for getVendor calls; fetchVendors reads the client ID again itself.
        mClientId = Common.getClientID(this);

        // setupUI assigns mShimmerLayout, which hideShimmer uses in both fetch callbacks.
        setupUI();
        fetchVendors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Vendor Ratings", null);
    }

    private void setupUI() {
        Toolbar toolbar = findViewById(R.id.vr_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        setSupportActionBar(toolbar);

        TextView textView = findViewById(R.id.vr_title);
        // The title from the config replaces the layout's text only when it is valid; otherwise
        // the layout's own text stays.
        if (StringUtil.isStringValid(mVendorRatingsLauncherConfig.getTitle())) {
            textView.setText(mVendorRatingsLauncherConfig.getTitle());
        }
        textView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        textView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));

        ImageButton imageButton = findViewById(R.id.vr_back_button);
        imageButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        RecyclerView horizontalCardRecyclerView = findViewById(R.id.vr_category_recycler_view);
        horizontalCardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horizontalCardRecyclerView.setAdapter(mHorizontalOptionAdapter);

        RecyclerView verticalCardRecyclerView = findViewById(R.id.vr_vendor_recycler_view);
        verticalCardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The sticky header decoration asks mVendorAdapter which positions are headers and how to
        // bind them.
        StickyHeaderItemDecoration headerDecor = new StickyHeaderItemDecoration(verticalCardRecyclerView, mVendorAdapter);
        verticalCardRecyclerView.addItemDecoration(headerDecor);
        verticalCardRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        verticalCardRecyclerView.setAdapter(mVendorAdapter);

        mShimmerLayout = findViewById(R.id.vr_shimmer);
    }

    private void fetchVendors() {
        // Created once and reused; onVendorClicked relies on this having run, which onCreate
        // ensures by calling fetchVendors.
        if (mService == null) {
            mService = Common.getRetrofit(this).create(VendorService.class);
        }

        mService.fetchVendors(Common.getClientID(this))
                .enqueue(new Callback<ArrayList<VendorCategory>>() {
                    @Override
                    public void onResponse(Call<ArrayList<VendorCategory>> call, Response<ArrayList<VendorCategory>> response) {
                        // A successful response with a null body goes to the error toast, like a
                        // failed HTTP status.
                        if (response.isSuccessful() && response.body() != null) {
                            mCategories = response.body();
                            updateVendorCategories();
                        } else {
                            Toast.makeText(VendorRatingsActivity.this, "Sorry, something went wrong while fetching vendors", Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both the success and error-status branches, so loading never
                        // stays visible after a response.
                        hideShimmer();
                    }

                    @Override
                    public void onFailure(Call<ArrayList<VendorCategory>> call, Throwable t) {
                        hideShimmer();
                        Toast.makeText(VendorRatingsActivity.this, "Sorry, something went wrong while fetching vendors", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void hideShimmer() {
        mShimmerLayout.stopShimmer();
        mShimmerLayout.hideShimmer();
        mShimmerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: category A with [v1, v2] and category B with none gives options ["All", "A", "B"],
     * mVendors ["A", v1, v2, "B"] with v2 flagged last, and mFilteredVendors [["A", v1, v2],
     * ["B"]]. Clearing first keeps repeated calls from duplicating rows.
     */
    private void updateVendorCategories() {
        mCategoryOptions.clear();
        mVendors.clear();
        mFilteredVendors.clear();
        // First section should be to show all of the vendors
        mCategoryOptions.add("All");
        for (VendorCategory category : mCategories) {
            mCategoryOptions.add(category.categoryName);
            mVendors.add(category.categoryName);
            // Empty categories still get a header, but the size check keeps get(size - 1) from
            // being called on an empty list.
            if (category.vendors.size() > 0) {
                category.vendors.get(category.vendors.size() - 1).lastVendorInCategory = true;
                mVendors.addAll(category.vendors);
            }
            ArrayList<Object> filteredList = new ArrayList<>();
            filteredList.add(category.categoryName);
            // The same Vendor objects are added here, so the lastVendorInCategory flag set above
            // also holds in the filtered lists.
            filteredList.addAll(category.vendors);
            mFilteredVendors.add(filteredList);
        }
        mHorizontalOptionAdapter.refresh(mCategoryOptions, new int[] { 0 });
        mVendorAdapter.notifyDataSetChanged();
    }

    public void onBackButtonClicked(View view) {
        super.onBackPressed();
    }

    @Override
    public void onOptionClicked(View view, int position) {
        // Position 0 is the "All" option added first in updateVendorCategories; every later option
        // is offset by one.
        if (position == 0) {
            mVendorAdapter.refreshList(mVendors);
        } else {
            ArrayList<Object> list = mFilteredVendors.get(position - 1);
            mVendorAdapter.refreshList(list);
        }
    }

    @Override
    public void onOptionClicked(View view, HashMap<Integer, String> map) { }

    @Override
    public void onVendorClicked(Vendor vendor) {
        // The progress indicator is ended in both callbacks below.
        startProgress("Loading vendor...");
        // Only the ID of the tapped vendor is sent; the detail screen receives the freshly fetched
        // Vendor, not the list item.
        mService.getVendor(mClientId, String.valueOf(vendor.vendorId))
                .enqueue(new Callback<Vendor>() {
                    @Override
                    public void onResponse(Call<Vendor> call, Response<Vendor> response) {
                        endProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            VendorRatingDetailActivity.open(VendorRatingsActivity.this, response.body(), mVendorRatingsLauncherConfig);
                        } else {
                            Toast.makeText(VendorRatingsActivity.this, "Unable to retrieve details on the selected vendor at this time. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Vendor> call, Throwable t) {
                        endProgress();
                        Toast.makeText(VendorRatingsActivity.this, "Unable to retrieve details on the selected vendor at this time. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
