/*
 * Shows a paged list of news items (events and announcements), narrowed by intent extras, by a
 * date tab bar (all, one day, a range) and by a tag and reservable filter dialog. The current
 * query lives in one NewsfeedListRequest: tab, date and filter callbacks either replace it or edit
 * it, and then call getNewsfeeds. getNewsfeeds sends the query through NewsfeedService and fills
 * NewsfeedAdapter, and the infinite scroll listener raises pageNumber to load later pages. A
 * response is used only while its request object is still mListRequest, so answers to an older
 * query are dropped. Tapping an item fetches its details before opening the detail screen, and a
 * successful reservation result refreshes just that row.
 */
package com.tordeno.android.golfer.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.DateSelectionDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.api.ApiManager;
import com.tordeno.android.golfer.entities.TagObject;
import com.tordeno.android.golfer.newsfeed.adapter.NewsfeedAdapter;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListResponse;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsfeedActivity extends ProgressDialogActivity implements NewsfeedAdapter.NewsfeedAdapterOnClickListener, TabLayout.OnTabSelectedListener, ToolbarView.ToolbarViewListener, NewsfeedFilterDialogFragment.NewsfeedFilterDialogListener, DateSelectionDialogFragment.DateSelectionDialogFragmentListener {

    private static final String TAG = "NewsfeedActivity";

    /**
     * Tab positions, matching the order in which mFilterOptions is filled and tabs are added, so
     * resetTabTitles also uses them as indexes into mFilterOptions.
     */
    private static final int FILTER_OPTION_ALL = 0;
    private static final int FILTER_OPTION_DAY = 1;
    private static final int FILTER_OPTION_RANGE = 2;

    /**
     * Intent extra keys read in onCreate and initViews; LAUNCH_FILTER_RANGE_ON_START makes
     * onCreate select the range tab, which opens the range date picker.
     */
    public static final String TITLE = "title";
    public static final String PAGE_SIZE = "page_size";
    public static final String TAGS = "tags";
    public static final String REVERSE = "reverse";
    public static final String IGNORE_ORG_FILTER = "ignore_org_filter";
    public static final String HIDE_FILTER = "hide_filter";
    public static final String HIDE_DATE_FILTER = "hide_date_filter";
    public static final String LAUNCH_FILTER_RANGE_ON_START = "range";

    /**
     * Lets anonymous callbacks pass the activity as a Context, as the Toast in the list failure
     * path does, where a plain this would be the callback.
     */
    private final NewsfeedActivity self = this;

    private NewsfeedService mNewsfeedService;
    private NewsfeedAdapter mNewsfeedAdapter;
    /**
     * endReached is set once a page comes back shorter than pageSize, and isNewsfeedLoading is set
     * while a list call is in flight; canGetNewsfeed needs both to be false before another page is
     * fetched.
     */
    private boolean endReached = false;
    private boolean isNewsfeedLoading = false;

    /**
     * Copies of the intent extras, kept so that resetRequestHard(true) can rebuild a fresh request
     * with the same base values.
     */
    private boolean mHideFilter;
    private boolean mLaunchFilterRangeOnStart;
    private boolean mHideDateFilter;
    private boolean mIgnoreOrgFilter;
    private String mTags;
    private boolean mReverse;
    private int pageSize;

    private ArrayList<String> mFilterOptions;
    private TextView mEmptyDataSetView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerViewLayoutManager;
    /**
     * Current query; a hard reset replaces the object rather than changing it, and list callbacks
     * compare against it by identity.
     */
    private NewsfeedListRequest mListRequest;
    /**
     * Tags from the latest response that had any; the filter dialog lists them in this order, and
     * onApplyFilter reads its selected positions back through this list.
     */
    private ArrayList<TagObject> mAvailableTags;
    private ProgressBar mPaginationProgressBar;
    private TabLayout mFilterTabLayout;
    /**
     * Selected tag positions from the filter dialog, handed back to it to preset the selection;
     * set to null on every hard reset.
     */
    private HashMap<Integer, String> mSelectedTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);

        mNewsfeedService = ApiManager.createService(this, NewsfeedService.class, true, true);
        mNewsfeedAdapter = new NewsfeedAdapter(this, new ArrayList<>(), this);

        mFilterOptions = new ArrayList<String>() {
            {
                add(NewsfeedActivity.this.getString(R.string.newsfeed_filter_option_all));
                add(NewsfeedActivity.this.getString(R.string.newsfeed_filter_option_date));
                add(NewsfeedActivity.this.getString(R.string.newsfeed_filter_option_range));
            }
        };

        // Defaults to 60 items when the extra is absent; the same value sets the end-of-list check
        // in the list callback and is passed to the scroll listener.
        pageSize = getIntent().getIntExtra(PAGE_SIZE, 60);

        mListRequest = new NewsfeedListRequest();
        mListRequest.pageSize = pageSize;

        mTags = getIntent().getStringExtra(TAGS);
        // Tags are set only for a valid string; otherwise the field stays null and queryParameters
        // leaves tags out.
        if (Common.isStringValid(mTags)) {
            mListRequest.tags = mTags;
        }

        mIgnoreOrgFilter = getIntent().getBooleanExtra(IGNORE_ORG_FILTER, false);
        mListRequest.ignoreOrgFilter = mIgnoreOrgFilter;

        mReverse = getIntent().getBooleanExtra(REVERSE, false);
        mListRequest.reverse = mReverse;

        mHideDateFilter = getIntent().getBooleanExtra(HIDE_DATE_FILTER, false);
        mHideFilter = getIntent().getBooleanExtra(HIDE_FILTER, false);

        // Filter range needs to open as soon as available
        mLaunchFilterRangeOnStart = getIntent().getBooleanExtra(LAUNCH_FILTER_RANGE_ON_START, false);

        initViews();

        // First load: if the date filter is hidden there are no tabs, so the list loads directly.
        // Otherwise adding the first tab in initViews selects it, which runs onTabSelected for the
        // all option. Selecting the range tab here then replaces the request, so that first
        // response is ignored and the load waits for a picked range.
        if (mLaunchFilterRangeOnStart) {
            selectFilterRangeTab();
        } else if (mHideDateFilter) {
            getNewsfeeds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Newsfeed", null);
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the RecyclerView before the activity is destroyed.
        mRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private void initViews() {
        ToolbarView mToolbar = findViewById(R.id.n_toolbar_view);
        // Falls back to "Newsfeed" when the title extra is missing or not a valid string.
        String title = Common.isStringValid(getIntent().getStringExtra(TITLE)) ? getIntent().getStringExtra(TITLE) : "Newsfeed";
        mToolbar.setToolbarTitle(title);
        mToolbar.setToolbarViewListener(this);
        // The right option opens the filter dialog through rightOptionClicked.
        mToolbar.setRightOptionVisibility(mHideFilter ? View.GONE : View.VISIBLE);

        mFilterTabLayout = findViewById(R.id.newsfeed_filter_tab_layout);
        if (mHideDateFilter) {
            mFilterTabLayout.setVisibility(View.GONE);
        } else {
            mFilterTabLayout.setVisibility(View.VISIBLE);
            mFilterTabLayout.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
            mFilterTabLayout.setSelectedTabIndicatorColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
            mFilterTabLayout.setTabTextColors(ApplicationPS.sharedInstance.getMenuSectionFontColor(), ApplicationPS.sharedInstance.getMenuSectionFontColor());
            // The listener is registered before the tabs are added, so the automatic selection of
            // the first added tab reaches onTabSelected.
            mFilterTabLayout.addOnTabSelectedListener(this);

            for (String option : mFilterOptions) {
                mFilterTabLayout.addTab(mFilterTabLayout.newTab().setText(option));
            }
        }

        mRecyclerViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView = findViewById(R.id.newsfeed_recyclerview);
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(10, 15, 15, 10));
        mRecyclerView.setAdapter(mNewsfeedAdapter);
        // The listener is built after mListRequest exists; onScrolledToEnd reads the field each
        // time, so it follows a request that a reset has replaced.
        mRecyclerView.addOnScrollListener(createInfiniteScrollListener());
        mEmptyDataSetView = findViewById(R.id.newsfeed_empty_list_textview);

        // Shows the empty-state text while the list is still empty. mPaginationProgressBar is not
        // yet assigned at this point, which hideProgressBar tolerates.
        onGetNewsfeedCompleted();

        mPaginationProgressBar = findViewById(R.id.newsfeed_progressbar);
    }

    /**
     * With resetPaging true, builds a new request from the intent values only, dropping the page
     * number, dates, reservable and guest flags, and the selected tags; because the reference
     * changes, callbacks of calls already sent return early. With false, the same request object
     * is kept and the caller must set pageNumber. Either way the list and endReached are cleared,
     * but isNewsfeedLoading is left as it was.
     */
    private void resetRequestHard(boolean resetPaging) {
        if (resetPaging) {
            mListRequest = new NewsfeedListRequest();
            mListRequest.tags = mTags;
            mListRequest.reverse = mReverse;
            mListRequest.ignoreOrgFilter = mIgnoreOrgFilter;
            mListRequest.pageSize = pageSize;
            mSelectedTags = null;
        }

        endReached = false;
        mNewsfeedAdapter.setNewsfeeds(new ArrayList<>());
        mNewsfeedAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after every list response or failure and on tab changes: switches between the empty
     * text and the list, hides the pagination spinner and clears the loading flag. The null checks
     * cover calls made while initViews is still running.
     */
    private void onGetNewsfeedCompleted() {
        if (mEmptyDataSetView != null && mRecyclerView != null) {
            mEmptyDataSetView.setVisibility(mNewsfeedAdapter.getNewsfeeds().isEmpty() ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(mEmptyDataSetView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        hideProgressBar();

        isNewsfeedLoading = false;
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(mListRequest.pageSize, mRecyclerViewLayoutManager) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // The page is raised before the call; if that call fails, onFailure lowers it
                // again so the next scroll asks for the same page.
                if (canGetNewsfeed()) {
                    // The bottom spinner is for later pages only; the first page uses the blocking
                    // progress dialog instead.
                    mPaginationProgressBar.setVisibility(View.VISIBLE);
                    mListRequest.pageNumber++;
                    getNewsfeeds();
                }
            }
        };
    }

    private void hideProgressBar() {
        if (mPaginationProgressBar != null) {
            mPaginationProgressBar.setVisibility(View.GONE);
        }
    }

    private boolean canGetNewsfeed() {
        return !isNewsfeedLoading && !endReached;
    }

    private void getNewsfeeds() {
        // Direct callers are gated here as well, so a call made while a load is in flight returns
        // without loading.
        if (!canGetNewsfeed()) { return; }

        if (mListRequest.pageNumber == 1) {
            startProgress(getString(R.string.newsfeed_retreiving_events_message));
        }

        isNewsfeedLoading = true;

        String apiToken = Common.getClientID(this);
        Map<String, String> queryParameters = mListRequest.queryParameters();
        // The organization id is passed only when the app-wide id is positive, otherwise null.
        Integer organizationId =  ApplicationPS.sharedInstance.currentOrganizationId > 0 ? ApplicationPS.sharedInstance.currentOrganizationId : null;
        // includeTags is true only for the first call made with a given request object, because
        // the end of this method clears it and every new request starts with it true.
        Call<NewsfeedListResponse> call = mNewsfeedService.getNewsfeed(apiToken, queryParameters, organizationId, mListRequest.includeTags, true);
        // Captured so both callbacks can tell whether the query was replaced while the call was
        // out, keeping old results out of the new list.
        final NewsfeedListRequest request = mListRequest;
        call.enqueue(new Callback<NewsfeedListResponse>() {
            @Override
            public void onResponse(Call<NewsfeedListResponse> call, Response<NewsfeedListResponse> response) {
                if (request != mListRequest) { return; }
                ArrayList<NewsfeedListItem> newsfeeds = (response.body() != null && response.body().newsfeed != null) ? response.body().newsfeed : new ArrayList<>();

                // Example: with pageSize 60, a page of 45 items sets endReached and stops further
                // scroll loads; a full page of 60 allows another page, which may come back empty.
                if (newsfeeds.isEmpty() || newsfeeds.size() < mListRequest.pageSize) {
                    endReached = true;
                }

                // Page 1 closes the dialog and replaces the list; later pages are appended to the
                // adapter's own list in place.
                if (mListRequest.pageNumber == 1) {
                    endProgress();
                    mNewsfeedAdapter.setNewsfeeds(newsfeeds);
                } else {
                    mNewsfeedAdapter.getNewsfeeds().addAll(newsfeeds);
                }
                mNewsfeedAdapter.notifyDataSetChanged();

                // A response without tags keeps the previous list, so the filter dialog still has
                // options to show.
                if (response.body() != null && response.body().tags != null && response.body().tags.size() > 0) {
                    mAvailableTags = response.body().tags;
                }

                onGetNewsfeedCompleted();
            }

            @Override
            public void onFailure(Call<NewsfeedListResponse> call, Throwable t) {
                if (request != mListRequest) { return; }
                endProgress();

                // Only a first-page failure shows a toast; a later page instead rolls pageNumber
                // back so that scrolling retries it.
                if (mListRequest.pageNumber == 1) {
                    Toast.makeText(self, getString(R.string.newsfeed_something_went_wrong_message), Toast.LENGTH_LONG).show();
                } else {
                    mListRequest.pageNumber--;
                }

                onGetNewsfeedCompleted();
            }
        });

        // Cleared after the call is queued, so later pages of the same query no longer ask for
        // tags.
        if (mListRequest.includeTags) {
            mListRequest.includeTags = false;
        }
    }

    /// MARK: - NewsfeedAdapterOnClickListener

    @Override
    public void listItemClicked(NewsfeedListItem item) {
        // Blocking progress with a message worded for an announcement or an event; each path below
        // ends it.
        startProgress(getString(R.string.newsfeed_start_progress_message, getString(item.isAnnouncement ? R.string.newsfeed_start_progress_title_announcement : R.string.newsfeed_start_progress_title_event)));

        // Built up front and shared by both failure paths of the detail call.
        Toast errorToast = Toast.makeText(this, getString(R.string.newsfeed_unable_to_get_details), Toast.LENGTH_SHORT);

        mNewsfeedService.getNewsfeedById(Common.getClientID(this), item.id, item.isAnnouncement)
                .enqueue(new Callback<NewsfeedData>() {
                    @Override
                    public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                        if (response != null && response.body() != null) {
                            NewsfeedData newsfeedData = response.body();

                            Intent intent = new Intent(getApplicationContext(), NewsfeedDetailActivity.class);
                            intent.putExtra("newsfeed_details", newsfeedData);

                            // Announcements and non-reservable items open at once. Reservable
                            // events first load the roster with the detail's clientActivityId, and
                            // if the roster call fails the detail screen still opens, just without
                            // it.
                            if (item.isAnnouncement || !item.isReservable) {
                                endProgress();
                                startActivityForResult(intent, 101);
                            } else {
                                mNewsfeedService.getRoster(Common.getMemberID(NewsfeedActivity.this), newsfeedData.clientActivityId, item.id).enqueue(new Callback<ArrayList<RosterData>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
                                        endProgress();
                                        intent.putParcelableArrayListExtra("newsfeed_roster", response.body());
                                        startActivityForResult(intent, 101);
                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
                                        endProgress();
                                        startActivityForResult(intent, 101);
                                    }
                                });
                            }
                        } else {
                            endProgress();
                            errorToast.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsfeedData> call, Throwable t) {
                        endProgress();
                        errorToast.show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, not the request code 101. The first row whose id and
        // announcement flag both match is fetched again and updated in place.
        if (resultCode == NewsfeedDetailActivity.RESERVATION_SUCCESSFUL) {
            Serializable newsfeedSerializable = data.getSerializableExtra("newsfeed_details");
            if (newsfeedSerializable instanceof NewsfeedData){
                NewsfeedData newsfeed = (NewsfeedData) newsfeedSerializable;

                int index = -1;

                for (int i = 0; i < mNewsfeedAdapter.getNewsfeeds().size(); i++) {
                    if (mNewsfeedAdapter.getNewsfeeds().get(i).id == newsfeed.newsfeedId && mNewsfeedAdapter.getNewsfeeds().get(i).isAnnouncement == newsfeed.isAnnouncement) {
                        index = i;
                        break;
                    }
                }

                // No matching row, for example after the list was reset, means nothing to refresh.
                if (index == -1) { return; }

                NewsfeedListItem finalItem = mNewsfeedAdapter.getNewsfeeds().get(index);
                // Row and position are captured when the call is made and reused in the callback.
                int finalIndex = index;
                mNewsfeedService.getNewsfeedById(Common.getClientID(this), newsfeed.newsfeedId, newsfeed.isAnnouncement)
                        .enqueue(new Callback<NewsfeedData>() {
                            @Override
                            public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                                if (response != null && response.body() != null) {
                                    finalItem.updateBasedOnNewsfeed(response.body());
                                    mNewsfeedAdapter.notifyItemChanged(finalIndex);
                                }
                            }

                            @Override
                            public void onFailure(Call<NewsfeedData> call, Throwable t) {
                                Log.d(TAG, "Unable to update list item.");
                            }
                        });
            }
        }
    }

    /// MARK: - Toolbar

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
        // Display names are added in mAvailableTags order, so the positions the dialog returns
        // line up with the lookups in onApplyFilter.
        ArrayList<String> tags = new ArrayList<>();

        if (mAvailableTags != null && mAvailableTags.size() > 0) {
            mAvailableTags.forEach((TagObject object) -> {
                tags.add(object.displayName);
            });
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NewsfeedFilterDialogFragment dialogFragment = new NewsfeedFilterDialogFragment();
        // Presets the dialog with the current reservable and guest flags and the previous tag
        // selection.
        dialogFragment.setFilter(new NewsfeedFilter(mListRequest.onlyIncludeReservable, mListRequest.onlyIncludeGuestsAllowed, tags, mSelectedTags));
        dialogFragment.listener = this;
        dialogFragment.show(transaction, "filter_dialog");
    }

    /// MARK: - NewsfeedFilterDialogListener

    @Override
    public void onApplyFilter(NewsfeedFilter filter) {
        // Paging restarts from the first page, while the current dates are kept and the list is
        // cleared.
        resetRequestHard(false);
        mListRequest.pageNumber = 1;
        mListRequest.onlyIncludeReservable = filter.onlyIncludeReservableEvents;
        mListRequest.onlyIncludeGuestsAllowed = filter.onlyIncludeGuestsAllowed;
        mSelectedTags = filter.selectedTags;

        // Selected positions are mapped through mAvailableTags to tag names joined with a trailing
        // comma; for example, picking positions 0 and 2 over tags A, B, C gives "A,C," in the
        // order the HashMap returns its keys.
        if (filter.selectedTags != null && filter.selectedTags.size() > 0) {
            StringBuilder builder = new StringBuilder();

            for (Integer index : filter.selectedTags.keySet()) {
                builder.append(mAvailableTags.get(index).tagName).append(",");
            }

            mListRequest.tags = builder.length() > 0 ? builder.toString() : null;
        } else {
            // With nothing selected, the query falls back to the tags from the intent, which may
            // be null.
            mListRequest.tags = mTags;
        }

        getNewsfeeds();
    }

    /**
     * Cancelling leaves the request and the list untouched.
     */
    @Override
    public void onCancelFilter() {}

    /// MARK: - TabLayoutListener

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Saved before the hard reset clears it, so the day picker can open on the previous date.
        Date originalStartDate = mListRequest.startDate;
        resetRequestHard(true);
        // Restores the default tab labels, shows the empty state, clears the loading flag and
        // closes the progress dialog, so a call still pending for the old request does not block
        // the next load.
        resetTabTitles();
        onGetNewsfeedCompleted();
        endProgress();

        switch (tab.getPosition()) {
            // The day and range options only open a picker, and loading waits for the date
            // callbacks; the all option loads at once.
            case FILTER_OPTION_DAY: {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                DateSelectionDialogFragment dateSelectionDialogFragment = new DateSelectionDialogFragment();
                dateSelectionDialogFragment.date = originalStartDate;
                dateSelectionDialogFragment.listener = this;
                dateSelectionDialogFragment.show(transaction, "date_selection_dialog");
            } break;
            case FILTER_OPTION_RANGE: {
                openFilterRange();
            } break;
            default: {
                getNewsfeeds();
            } break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Reselecting the day or range tab runs onTabSelected again, which clears the list and reopens
     * the picker; reselecting all does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case FILTER_OPTION_DAY: {
                onTabSelected(tab);
            } break;
            case FILTER_OPTION_RANGE: {
                onTabSelected(tab);
            } break;
        }
    }

    /**
     * getTabAt returns null when no tabs were added (date filter hidden), and then nothing is
     * selected.
     */
    private void selectFilterRangeTab() {
        TabLayout.Tab tab = mFilterTabLayout.getTabAt(FILTER_OPTION_RANGE);

        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Opens the picker in range mode; the chosen dates come back through onDateRangeSelected. Its
     * only caller has just made a hard reset, so the date passed is null.
     */
    private void openFilterRange() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DateSelectionDialogFragment dateSelectionDialogFragment = new DateSelectionDialogFragment();
        dateSelectionDialogFragment.date = mListRequest.startDate;
        dateSelectionDialogFragment.listener = this;
        dateSelectionDialogFragment.dateSelectionMode = DateSelectionDialogFragment.DateSelectionMode.RANGE_START;
        dateSelectionDialogFragment.show(transaction, "date_selection_dialog");
    }

    /// MARK: - DateSelectionDialogFragmentListener

    private void resetTabTitles() {
        TabLayout.Tab dayTab = mFilterTabLayout.getTabAt(FILTER_OPTION_DAY);
        TabLayout.Tab rangeTab = mFilterTabLayout.getTabAt(FILTER_OPTION_RANGE);

        if (dayTab != null) {
            dayTab.setText(mFilterOptions.get(FILTER_OPTION_DAY));
        }

        if (rangeTab != null) {
            rangeTab.setText(mFilterOptions.get(FILTER_OPTION_RANGE));
        }
    }

    /**
     * Adds one calendar day, so a range ending at midnight of its last day is extended to the
     * following midnight and covers that whole day.
     */
    private Date getNextDayDate(Date startDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    @Override
    public void onDateSelected(Date date) {
        // The day filter is a window of 24 hours starting at the picked time.
        resetRequestHard(true);
        mListRequest.startDate = date;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, 24);
        mListRequest.endDate = calendar.getTime();

        // Labels the day tab with the chosen date, for example in the form "Mon, Jan 3, 2022"
        // style of pattern "E, MMM d, yyyy".
        if (mFilterTabLayout.getTabAt(FILTER_OPTION_DAY) != null) {
            String title = DateUtil.convertDateToString(date, "E, MMM d, yyyy", Locale.getDefault());
            mFilterTabLayout.getTabAt(FILTER_OPTION_DAY).setText(title);
        }

        getNewsfeeds();
    }

    @Override
    public void onDateRangeSelected(Date startDate, Date endDate) {
        // If either date is null, the request keeps no dates, the tab keeps its default label, and
        // the unfiltered list is loaded.
        resetRequestHard(true);

        if (startDate != null && endDate != null) {
            mListRequest.startDate = startDate;
            mListRequest.endDate = getNextDayDate(endDate);

            String title = String.format("%s - %s", DateUtil.convertDateToString(startDate, "MMM d, yyyy", Locale.getDefault()), DateUtil.convertDateToString(endDate, "MMM d, yyyy", Locale.getDefault()));
            mFilterTabLayout.getTabAt(FILTER_OPTION_RANGE).setText(title);
        }

        getNewsfeeds();
    }
}
