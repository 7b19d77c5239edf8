/*
 * Shows a paged, filterable list of members loaded through a Retrofit service. Depending on the
 * mode passed in the intent, the picked members are returned to the caller, invited to a social
 * group, sent a friend request or offered for chat. The static open methods pack extras into an
 * intent, and onCreate reads them into fields and into one shared LightMembersRequest. It then
 * loads the list, first fetching any preselected golfers as base members. Scrolling, the letter
 * filter and the search box all change that request's page, initial and query, while
 * pageNumberInProgress and membersCall keep one page load in flight and drop stale replies.
 */
package com.tordeno.android.golfer.groups;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.MemberService;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.directory.activities.MemberDirectoryDetailActivity;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.entities.LightMembersRequest;
import com.tordeno.android.golfer.groups.adapters.ItemListAdapter;
import com.tordeno.android.golfer.groups.adapters.MemberListAdapter;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.groups.services.SocialGroupService;
import com.tordeno.android.golfer.watc.friends.services.FriendsService;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.LanguageVariationUtil;
import com.tordeno.android.util.MediaUtil;
import com.tordeno.android.util.PromptUtil;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Passes itself to both adapters, so member rows and the letter filter rows report their clicks
 * back to this activity.
 */
public class MemberListActivity extends ProgressDialogActivity implements MemberListAdapter.MemberListAdapterListener, ItemListAdapter.ListItemClickListener
{
    private static final String TAG = MemberListActivity.class.getCanonicalName();
    /**
     * Request code that start uses with startActivityForResult for the modes that hand members
     * back.
     */
    public static final int REQUEST_CODE = 198;
    /**
     * Intent extra keys read in onCreate and getMembers. The static open methods set only some of
     * them, so the others fall back to the defaults given where each is read.
     */
    public static final String SOCIAL_GROUP_ID = "social_group_id";
    public static final String SELECTED_GOLFER_IDS = "selected_golfer_ids";
    public static final String SELECTED_MEMBERS = "selected_members";
    public static final String MEMBER_GROUP_ID = "member_group_id";
    public static final String TITLE = "title";
    public static final String HIDE_INFO = "hide_info";
    public static final String LIST_IMAGE_PREVIEW_ENABLED = "list_image_preview_enabled";
    public static final String MODE = "mode";
    public static final String LIMIT = "limit";
    public static final String FILTER_ENABLED = "filter_enabled";
    public static final String MEMBER_SELECTION_DIALOG_TITLE = "member_selection_dialog_title";
    public static final String MEMBER_SELECTION_DIALOG_MESSAGE = "member_selection_dialog_message";
    public static final String MEMBER_SELECTION_DIALOG_POSITIVE_BUTTON = "member_selection_dialog_positive_button";
    public static final String MEMBER_SELECTION_DIALOG_NEGATIVE_BUTTON = "member_selection_dialog_negative_button";
    public static final String MEMBER_GROUP_IDS = "member_group_ids";
    public static final String REQUEST_TYPE = "request_type";
    public static final String CUSTOM_FIELDS_CONFIG = "custom_fields_config";
    private MemberListAdapter adapter;
    private MemberService api;
    private TextView emptyDataSetView;
    private RecyclerView recyclerView;
    private LinearLayoutManager recyclerViewLayoutManager;
    /**
     * Holds "#" followed by A to Z; a tap on the filter list indexes into this list by position.
     */
    private ArrayList<String> filterStrings;
    private ItemListAdapter filterListAdapter;
    private RecyclerView filterRecyclerView;
    private PSButton inviteButton;
    private PSButton clearFilterButton;
    /**
     * Zero when the extra is absent; only a value above zero lets onInviteMembersClicked send
     * invites.
     */
    private int socialGroupId;
    private String memberId;
    private ArrayList<Integer> golferIdsToLoad;
    private boolean hideInfo;
    private boolean isListImagePreviewEnabled;
    private MemberListMode mode;
    /**
     * Upper bound shown in the invite button label; an absent or zero extra becomes
     * Integer.MAX_VALUE.
     */
    private int limit;
    private boolean isFilterEnabled;
    private String memberSelectionDialogTitle;
    private String memberSelectionDialogMessage;
    private String memberSelectionDialogPositiveButton;
    private String memberSelectionDialogNegativeButton;

    /**
     * Shared paging and filter state (page, initial, search query, group ids) that every main list
     * load sends as query parameters.
     */
    private final LightMembersRequest request = new LightMembersRequest();

    /**
     * True when the caller passed preselected members outside SOCIAL_GROUP mode, which switches
     * the invite button label from add to update.
     */
    private boolean isUpdating = false;
    /**
     * Page number of the load now running, or 0 when idle; getMembers refuses to start while it is
     * above zero.
     */
    private int pageNumberInProgress = 0;
    /**
     * Latest enqueued list call; callbacks from any other call are ignored, so a reply to an older
     * search can't overwrite a newer one.
     */
    private Call<ArrayList<LightMember>> membersCall;
    private String overrideTitle;

    /**
     * Sends golfer ids rather than member objects, so onCreate must fetch those golfers before the
     * main list loads.
     */
    public static void openWithSelectedGolferIds(Context context, ArrayList<Integer> selectedGolferIds, ActivityOptions options, MemberListMode mode, int limit, Integer socialGroupId, int groupId )
    {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putIntegerArrayListExtra(SELECTED_GOLFER_IDS, selectedGolferIds);
        intent.putExtra(MODE, mode);
        intent.putExtra(LIMIT, limit);
        intent.putExtra(SOCIAL_GROUP_ID, socialGroupId);
        intent.putExtra( MEMBER_GROUP_ID, groupId );
        start(context, intent, options, mode);
    }

    /**
     * Passes full member objects; onCreate treats them as base members in SOCIAL_GROUP mode and as
     * the current selection in every other mode.
     */
    public static void openWithSelectedMembers(Context context, ArrayList<LightMember> selectedMembers, ActivityOptions options, MemberListMode mode, int limit, int groupId )
    {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putParcelableArrayListExtra(SELECTED_MEMBERS, selectedMembers);
        intent.putExtra(MODE, mode);
        intent.putExtra(LIMIT, limit);
        intent.putExtra( MEMBER_GROUP_ID, groupId );
        start(context, intent, options, mode);
    }

    /**
     * With no options, DINING_RESERVATIONS, ClIENT_FORM and CREATE_SOCIAL_GROUP start for a result
     * with REQUEST_CODE, and only from an Activity context; from any other context nothing is
     * started. Other modes use a plain start.
     */
    private static void start(Context context, Intent intent, ActivityOptions options, MemberListMode mode)
    {
        if (options == null){
            if(mode == MemberListMode.DINING_RESERVATIONS || mode == MemberListMode.ClIENT_FORM || mode == MemberListMode.CREATE_SOCIAL_GROUP ){
                if(context instanceof  Activity){
                    ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
                }
            } else {
                context.startActivity(intent);
            }

        }else {
            // Once options are given, every mode starts without a result, including the ones that
            // otherwise return members.
            context.startActivity(intent, options.toBundle());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_social_group_invite);
        // The signed-in member id, used later as the inviting member in the group invite and
        // friendship calls.
        this.memberId = Common.getMemberID(this);
        this.api = Common.getRetrofit(this, true, true).create(MemberService.class);

        overrideTitle = getIntent().getStringExtra(TITLE);
        if(overrideTitle == null){
            overrideTitle = "Members";
        }

        overrideTitle = getIntent().getStringExtra(TITLE);
        if (overrideTitle == null)
        {
            overrideTitle = "Members";
        }

        overrideTitle = getIntent().getStringExtra(TITLE);
        if (overrideTitle == null)
        {
            overrideTitle = "Members";
        }

        // Callers must supply MODE, because setupUI switches on it in getLanguageFeature.
        mode = (MemberListMode) getIntent().getSerializableExtra(MODE);
        limit = getIntent().getIntExtra(LIMIT, Integer.MAX_VALUE);
        // A caller that passes 0 gets no limit; for example LIMIT 0 becomes Integer.MAX_VALUE.
        if(limit == 0) limit = Integer.MAX_VALUE;
        hideInfo = getIntent().getBooleanExtra(HIDE_INFO, false);
        socialGroupId = getIntent().getIntExtra(SOCIAL_GROUP_ID, 0);
        isListImagePreviewEnabled = getIntent().getBooleanExtra(LIST_IMAGE_PREVIEW_ENABLED, false);

        // The adapter gets this activity as its row listener only when enabledListItemClick allows
        // it; otherwise it gets null.
        adapter = new MemberListAdapter(this, new ArrayList<LightMember>(), enabledListItemClick() ? this : null, mode, limit);
        String section = "#";
        // "#" sits at position 0, and performFilter treats it as clearing the initial filter.
        filterStrings = new ArrayList<>(Arrays.asList(section, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
        filterListAdapter = new ItemListAdapter(this, filterStrings, this, true);

        golferIdsToLoad = getIntent().getIntegerArrayListExtra(SELECTED_GOLFER_IDS);
        memberSelectionDialogTitle = getIntent().getStringExtra(MEMBER_SELECTION_DIALOG_TITLE);
        memberSelectionDialogMessage = getIntent().getStringExtra(MEMBER_SELECTION_DIALOG_MESSAGE);
        memberSelectionDialogPositiveButton = getIntent().getStringExtra(MEMBER_SELECTION_DIALOG_POSITIVE_BUTTON);
        memberSelectionDialogNegativeButton = getIntent().getStringExtra(MEMBER_SELECTION_DIALOG_NEGATIVE_BUTTON);
        ArrayList<LightMember> selectedMembers = getIntent().getParcelableArrayListExtra(SELECTED_MEMBERS);
        // An empty or missing list leaves the adapter's selection and base members untouched and
        // isUpdating false.
        if (selectedMembers != null && selectedMembers.size() > 0)
        {
            if (mode == MemberListMode.SOCIAL_GROUP)
            {
                // In SOCIAL_GROUP mode the passed members are treated as base members instead of a
                // selection, so isUpdating stays false.
                adapter.baseMembers = selectedMembers;
            }
            else
            {
                adapter.selectedMembers = selectedMembers;
                isUpdating = true;
            }
        }

        isFilterEnabled = getIntent().getBooleanExtra(FILTER_ENABLED, false);

        // Seeds the shared request; getMembers reads the same extra again if this is still 0.
        request.groupId = getIntent().getIntExtra(MEMBER_GROUP_ID, 0);
        request.setCustomFieldsConfig(getIntent().getStringExtra(CUSTOM_FIELDS_CONFIG));
        request.setRequestType(getIntent().getStringExtra(REQUEST_TYPE));

        // The directory asks for members in the directory, the current golfer, and custom and
        // share fields.
        if (mode == MemberListMode.MEMBER_DIRECTORY)
        {
            request.requireInDirectory = true;
            request.includeCurrentGolfer = true;
            request.setRequireCustomFields(true);
            request.setRequireShareFields(true);
        }

        // Must run before any load: it creates the layout manager and the views that the load
        // callbacks update.
        setupUI();

        //if this is a social group member list we want to load particular members only
        if (golferIdsToLoad != null && golferIdsToLoad.size() > 0)
        {
            // Gives the adapter the preselected ids before their member objects arrive.
            adapter.selectedBaseMembersId = golferIdsToLoad;

            startProgress("Loading members");

            // A separate local request for the preselected ids only, so the shared request's page,
            // filter and query stay untouched.
            LightMembersRequest request = new LightMembersRequest(golferIdsToLoad);
            request.groupId = getIntent().getIntExtra(MEMBER_GROUP_ID, 0);
            request.setRequestType(getIntent().getStringExtra(REQUEST_TYPE));

            //if a groupId is present the members are not required to be in the directory
            if(request.groupId > 0 ){
                // Inside a member group the preselected golfers need not be listed in the
                // directory.
                request.requireInDirectory = false;
            }

            api.getLightMembers(Common.getClientID(this), request.queryParameters()).enqueue(
                    new Callback<ArrayList<LightMember>>()
                    {
                        @Override
                        public void onResponse(Call<ArrayList<LightMember>> call, Response<ArrayList<LightMember>> response)
                        {
                            endProgress();
                            // An empty or missing body leaves baseMembers as set earlier; the main
                            // list loads either way.
                            if (response.body() != null && response.body().size() > 0)
                            {
                                adapter.baseMembers = response.body();
                            }
                            //load all the members next
                            getMembers();
                        }

                        @Override
                        public void onFailure(Call<ArrayList<LightMember>> call, Throwable t)
                        {
                            // The main list still loads when fetching the preselected golfers
                            // fails.
                            getMembers();
                        }
                    });
        }
        else
        {
            getMembers();
        }
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    private void setupUI()
    {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.sg_member_invite_toolbar);
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        this.setSupportActionBar(toolbar);

        //close button
        ImageView toolBarCloseButton = (ImageView) this.findViewById(R.id.sg_member_invite_toolbar_left_item);
        toolBarCloseButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        ImageView toolBarFilterButton = (ImageView) this.findViewById(R.id.sg_member_invite_toolbar_right_item);
        if (isFilterEnabled)
        {
            toolBarFilterButton.setVisibility(View.VISIBLE);
            toolBarFilterButton.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        }

        TextView toolbarTitle = (TextView) this.findViewById(R.id.sg_member_invite_toolbar_title);
        toolbarTitle.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        toolbarTitle.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());

        // Resolves the title text for the feature of the current mode, with overrideTitle passed
        // as the third argument.
        String title = LanguageVariationUtil.get( LanguageVariationUtil.Key.MEMBER_DIRECTORY, getLanguageFeature(),  overrideTitle);

        // Social group modes wrap the resolved title in the sg_invite_toolbar_title format string.
        if(mode == MemberListMode.SOCIAL_GROUP || mode == MemberListMode.CREATE_SOCIAL_GROUP){
            title = String.format(getString(R.string.sg_invite_toolbar_title), title);
        }

        toolbarTitle.setText(title );

        EditTextField searchEditText = (EditTextField) this.findViewById(R.id.addMemberFilter);
        // Any editor action, not only search, runs the search; returning true consumes the event.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                searchMembers(v.getText().toString());
                return true;
            }
        });

        this.recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.addMemberListView);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.recyclerViewLayoutManager);
        // Needs recyclerViewLayoutManager, which is set just above, and reads request.pageSize
        // once when it is created.
        this.recyclerView.addOnScrollListener(this.createInfiniteScrollListener());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.filterRecyclerView = (RecyclerView) this.findViewById(R.id.sg_member_invite_filter_recycler_view);
        this.filterRecyclerView.setAdapter(this.filterListAdapter);
        this.filterRecyclerView.setLayoutManager(layoutManager);

        this.inviteButton = (PSButton) this.findViewById(R.id.btnInviteMember);
        // Stays hidden until a selection or update state makes updateInviteButton show it.
        this.inviteButton.setVisibility(View.GONE);

        clearFilterButton = (PSButton) this.findViewById(R.id.btnClearFilter);
        clearFilterButton.setText("Clear");

        emptyDataSetView = (TextView) findViewById(R.id.memberListEmptyDataSetView);

        // Brings the button and the empty view in line with any preselection set in onCreate.
        this.updateInviteButton();
        this.updateEmptyDataSetViewVisibility();
    }


    private ArrayList<LightMember> getAllSelectedMembers(){
        return  adapter.selectedMembers;
    }

    /**
     * When the list scrolls to its end while no page is loading, it moves the shared request to
     * the next page and loads it. For example, after page 1 finishes, pageNumberInProgress is 0,
     * so page 2 is requested.
     */
    private InfiniteScrollListener createInfiniteScrollListener()
    {
        return new InfiniteScrollListener(this.request.pageSize, this.recyclerViewLayoutManager)
        {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition)
            {
                if (pageNumberInProgress == 0)
                {
                    request.page = request.page + 1;
                    getMembers();
                }
            }
        };
    }

    /**
     * Sends the shared request, then replaces the adapter's members on page 1 or appends on later
     * pages. It returns at once once the adapter has reached the end.
     */
    private void getMembers()
    {
        if (this.adapter.endReached)
        {
            Log.d(TAG, "No more members to load!");
            return;
        }

        // Proceeds only when no load is marked as running. Callers that reset the list set the
        // marker to 0 first, so a new page 1 call can replace one still running.
        if (this.request.page != this.pageNumberInProgress && this.pageNumberInProgress <= 0)
        {
            this.pageNumberInProgress = this.request.page;

            // Only the first page shows the blocking progress dialog; later pages load silently as
            // the user scrolls.
            if (this.request.page == 1)
            {
                this.startProgress("Loading members...");
            }

            // Refills the group scope from the intent if it was never set, so later pages and new
            // searches keep it.
            if (this.request.groupId == null || this.request.groupId == 0)
                this.request.groupId = getIntent().getIntExtra(MEMBER_GROUP_ID, 0);

            if (this.request.groupIds == null)
                this.request.groupIds = getIntent().getIntegerArrayListExtra(MEMBER_GROUP_IDS);

            // Group-scoped lists outside the member directory drop the in-directory requirement.
            if( ( this.request.groupId > 0 || ( this.request.groupIds != null && this.request.groupIds.size() > 0 ) )  && mode != MemberListMode.MEMBER_DIRECTORY )
              this.request.requireInDirectory = false;


            this.membersCall = this.api.getLightMembers(Common.getClientID(this), this.request.queryParameters());
            this.membersCall.enqueue(new Callback<ArrayList<LightMember>>()
            {
                @Override
                public void onResponse(Call<ArrayList<LightMember>> call, Response<ArrayList<LightMember>> response)
                {
                    // A reply to a call that a newer filter or search has replaced is dropped
                    // without touching the list or the marker.
                    if (call != membersCall) return;
                    // Copies the body into a new list, or uses an empty one for a null body, so
                    // the adapter never holds the response object itself.
                    ArrayList<LightMember> members = response != null && response.body() != null ? new ArrayList<>(response.body()) : new ArrayList<LightMember>(); 

                    // A short page marks the end. With pageSize 20, 13 results end paging, while
                    // exactly 20 results allow one more fetch, which returns 0.
                    if (members.size() == 0 || members.size() < request.pageSize){
                        adapter.endReached = true;
                    }

                    // Page 1 replaces the list so a new filter or search starts fresh; later pages
                    // append.
                    if (request.page == 1)
                    {
                        endProgress();
                        adapter.members = members;
                    }
                    else
                    {
                        adapter.members.addAll(members);
                    }

                    adapter.notifyDataSetChanged();
                    updateEmptyDataSetViewVisibility();
                    // Clears the marker last, after the list is updated, so the scroll listener
                    // can request the next page.
                    pageNumberInProgress = 0;
                }

                @Override
                public void onFailure(Call<ArrayList<LightMember>> call, Throwable t)
                {
                    // Stale failures are ignored, just like stale replies.
                    if (call != membersCall) return;
                    endProgress();
                    // The marker is cleared on failure too, so a later scroll, filter or search
                    // can fetch again. Only a failed first page shows a toast. Failures on later
                    // pages step the page back and refresh the empty view.
                    pageNumberInProgress = 0;

                    if (request.page == 1)
                    {
                        Toast.makeText(MemberListActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // For example, a failed page 3 leaves page at 2, so the next scroll to the
                        // end asks for page 3 again.
                        request.page = request.page - 1;
                    }
                    updateEmptyDataSetViewVisibility();
                }
            });
        }
        else
        {
            Log.d(TAG, "Received request to load page " + this.request.page.toString() + ", but already in progress so ignoring...");
        }
    }

    /**
     * A null, blank or "#" filter clears the initial and hides the clear button. Any filter also
     * drops the search query, then restarts from page 1 with endReached and the marker reset.
     */
    private void performFilter(String filter )
    {
        boolean isFilterEmpty = !Common.isStringValid(filter) || filter.equalsIgnoreCase("#");
        clearFilterButton.setVisibility(isFilterEmpty ? View.GONE : View.VISIBLE);
        this.request.setFilterInitial(isFilterEmpty ? null : filter);
        this.request.page = 1;
        this.request.setSearchQuery("");
        this.adapter.endReached = false;
        this.pageNumberInProgress = 0;
        this.getMembers();
    }

    /**
     * Resets paging like performFilter but keeps the query and clears the initial letter, hiding
     * the filter panel and the clear button.
     */
    private void searchMembers(String query)
    {
        //hide keyboard after they click 'search' on the keyboard
            try
            {
                InputMethodManager imm = (InputMethodManager) this.getSystemService( Context.INPUT_METHOD_SERVICE );
                // getCurrentFocus can return null when no view has focus; the resulting
                // NullPointerException is caught and only logged.
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            catch (NullPointerException e)
            {
                Log.d(TAG, "Unable to hide keyboard" );
            }

        // These resets must come before getMembers, or its end and in-progress guards would block
        // the new page 1.
        this.adapter.endReached = false;
        this.request.page = 1;
        this.request.setSearchQuery(query);
        this.request.setFilterInitial(null);

        this.pageNumberInProgress = 0;
        clearFilterButton.setVisibility(View.GONE);
        this.filterRecyclerView.setVisibility( View.GONE );
        this.getMembers();
    }

    /**
     * Shows exactly one of the empty view and the list: the empty view when the adapter has no
     * members or a null list.
     */
    private void updateEmptyDataSetViewVisibility()
    {
        emptyDataSetView.setVisibility( adapter.members == null || adapter.members.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility( emptyDataSetView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the button's visibility and label from the selection count, the mode and isUpdating.
     * Modes not named here keep the layout's own label when something is selected.
     */
    private void updateInviteButton()
    {
        if (adapter.selectedMembers.size() > 0){
            this.inviteButton.setVisibility(View.VISIBLE);
            if(mode == MemberListMode.SOCIAL_GROUP || mode == MemberListMode.CREATE_SOCIAL_GROUP){
                this.inviteButton.setText(getString(R.string.sg_member_invite_button, adapter.selectedMembers.size()));
            } else if(mode == MemberListMode.DINING_RESERVATIONS ||
                    mode == MemberListMode.ClIENT_FORM || mode == MemberListMode.AMENITIES || mode == MemberListMode.ATTENDEES
               ){
                // Fills the format with the add or update word, the count from adapter.allMembers,
                // the limit, and a guest or member noun that depends on DINING_RESERVATIONS.
                this.inviteButton.setText(getString(R.string.dr_member_invite_button, isUpdating ? getString(R.string.update) : getString(R.string.add) , adapter.allMembers().size(), limit ,  mode == MemberListMode.DINING_RESERVATIONS ? getString(R.string.guest) : getString(R.string.member) ));
            }
        } else {
            // When a caller's preselection has been cleared in these three modes, the button stays
            // as Update so the emptied selection can still be returned.
            if((mode == MemberListMode.DINING_RESERVATIONS || mode == MemberListMode.ClIENT_FORM || mode == MemberListMode.AMENITIES ) && isUpdating){
                this.inviteButton.setVisibility(View.VISIBLE);
                this.inviteButton.setText(getString(R.string.update));
            } else {
                this.inviteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null template gives an empty message. Otherwise the member name fills the template, for
     * example "Chat with %s?" becomes the question with the full name. Any formatting exception
     * returns the template as written.
     */
    private String formatDialogMessage(String dialogText, String memberName){
        if( dialogText == null){
            return "";
        }else{
        try{
            return String.format(dialogText, memberName );
        } catch (Exception e)
        {
            return  dialogText;
        }
            }

    }

    /**
     * A null list still finishes with RESULT_OK, just without the SELECTED_MEMBERS extra.
     */
    private void finishWithResult(ArrayList<LightMember> selectedMembers){
        Intent data = new Intent();
        if(selectedMembers != null){
            data.putExtra(SELECTED_MEMBERS, selectedMembers);
        }
        this.setResult(Activity.RESULT_OK, data);
        finish();
    }

    //Member Actions
    public void onBackButtonClicked(View view)
    {
        this.onBackPressed();
    }

    /**
     * Toggles the letter panel between visible and gone.
     */
    public void onFilterButtonClicked(View view)
    {
        this.filterRecyclerView.setVisibility( this.filterRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE );
    }

    /**
     * Hides the panel and resets to the unfiltered first page through performFilter with null.
     */
    public void onClearFilterButtonClicked(View view){
        this.filterRecyclerView.setVisibility( View.GONE );
        this.performFilter( null );
    }

    /**
     * Modes not listed here, such as the directory, ATTENDEES or WATC, use the default wording.
     */
    private LanguageVariationUtil.Feature getLanguageFeature() {
        switch (mode) {
            case SOCIAL_GROUP:
            case CREATE_SOCIAL_GROUP:
                return LanguageVariationUtil.Feature.SOCIAL_GROUPS;
            case DINING_RESERVATIONS:
                return LanguageVariationUtil.Feature.DINING;
            case AMENITIES:
                return LanguageVariationUtil.Feature.AMENITIES;
            case ClIENT_FORM:
                return LanguageVariationUtil.Feature.CLIENT_FORM;
            default:
                return LanguageVariationUtil.Feature.DEFAULT;
        }
    }

    /**
     * Result modes finish right away with members; ATTENDEES returns adapter.allMembers and the
     * rest return the selection. Other modes send social group invites only when socialGroupId is
     * above zero.
     */
    public void onInviteMembersClicked(View view)
    {
        ArrayList<LightMember> selectedMembers = getAllSelectedMembers();
        if(mode == MemberListMode.DINING_RESERVATIONS ||
                mode == MemberListMode.ClIENT_FORM ||
                mode == MemberListMode.AMENITIES ||
                mode == MemberListMode.CREATE_SOCIAL_GROUP ||
                mode == MemberListMode.ATTENDEES
                ){

            if( mode == MemberListMode.ATTENDEES){
                finishWithResult(  adapter.allMembers() );
                return;
            }
            finishWithResult(  selectedMembers );
            return;
        }

        if (this.socialGroupId > 0)
        {

            // A custom progress dialog that can't be dismissed by touching outside it, so it stays
            // up until the invite call returns.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MemberListActivity.this);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.progress_info_dialog, null);
            alertDialog.setView(dialogView);
            ImageView progressDialogIcon = dialogView.findViewById(R.id.progress_dialog_icon);
            progressDialogIcon.setVisibility(View.GONE);
            ProgressBar progressDialogProgressBar = dialogView.findViewById(R.id.progress_dialog_progress_bar);
            TextView progressDialogText = dialogView.findViewById(R.id.progress_dialog_text);
            progressDialogText.setText(getString(R.string.sg_invite_progess_text));
            AlertDialog alert = alertDialog.create();
            alert.setCanceledOnTouchOutside(false);
            alert.show();
            SocialGroupService service = Common.getRetrofit(this).create(SocialGroupService.class);

            // One selected member uses the single invite call with that golfer's id; any other
            // count sends the list of ids as strings.
            if(selectedMembers.size() == 1){
                service.inviteMember(memberId, socialGroupId, selectedMembers.get(0).golferId.toString()).enqueue(new Callback<ApiResponse>()
                {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
                    {
                        // Switches the dialog to its done state, then after 2000 ms dismisses it
                        // and finishes with no members extra.
                        progressDialogIcon.setVisibility(View.VISIBLE);
                        progressDialogProgressBar.setVisibility(View.GONE);
                        progressDialogText.setText(getString(R.string.sg_invite_progress_text_desc));
                        progressDialogText.setGravity(Gravity.CENTER);
                        new Handler().postDelayed(() -> {
                                    alert.dismiss();
                                    MemberListActivity.this.finishWithResult(null);
                                },
                                2000);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t)
                    {
                        // On failure the dialog closes and the activity stays open, so the user
                        // can try again.
                        alert.dismiss();
                        Log.e(TAG, "failure inviting member to group", t);
                        Toast.makeText(MemberListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                // Golfer ids are sent as strings, one for each selected member.
                ArrayList<String> memberIds = new ArrayList<>();
                for (LightMember member : selectedMembers)
                {
                    memberIds.add(member.golferId.toString());
                }
                service.inviteMembers(memberId, socialGroupId, memberIds).enqueue(new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                    {
                        progressDialogIcon.setVisibility(View.VISIBLE);
                        progressDialogProgressBar.setVisibility(View.GONE);
                        progressDialogText.setText(getString(R.string.sg_invite_progress_text_desc));
                        new Handler().postDelayed(() -> {
                                    alert.dismiss();
                                    MemberListActivity.this.finishWithResult(null);
                                },
                                2000);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t)
                    {
                        alert.dismiss();
                        Log.e(TAG, "failure inviting member to group", t);
                        Toast.makeText(MemberListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        else
        {
            Log.d(TAG, "What do you want from me?");
        }
    }

    /**
     * Sends one friendship request from the signed-in member. Success leaves the screen; failure
     * deselects the member and shows an error.
     */
    private void inviteFriend(final LightMember selectedMember )
    {
        startProgress( getResources().getString( R.string.friends_invite_sending_invite ) );

        Retrofit retrofit = Common.getRetrofit( this );
        FriendsService watcService = retrofit.create( FriendsService.class );

        Call<Void> createFriendshipCall = watcService.createFriendship( memberId, selectedMember.golferId.toString() );
        createFriendshipCall.enqueue( new Callback<Void>()
        {
            @Override
            public void onResponse( Call<Void> call, Response<Void> response )
            {
                endProgress();
                onBackPressed();
            }

            @Override
            public void onFailure( Call<Void> call, Throwable t )
            {
                // Removes the member from the selection so the list and the button match the state
                // before the tap.
                adapter.selectedMembers.remove( selectedMember );
                adapter.notifyDataSetChanged();
                updateInviteButton();
                endProgress();
                Toast.makeText( MemberListActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG ).show();
            }
        } );
    }

    /**
     * Rows need click handling unless info is hidden and image preview is off. For example,
     * hideInfo true with preview false gives false, and the adapter gets no listener.
     */
    private boolean enabledListItemClick(){
        return !hideInfo || isListImagePreviewEnabled;
    }

    //MemberListAdapter
    @Override
    public void onMemberItemClicked(View view, int position, LightMember member)
    {

        // In the directory a row opens the detail screen unless info is hidden; either way the
        // selection logic below is skipped.
        if (mode == MemberListMode.MEMBER_DIRECTORY)
        {
            if(!hideInfo) MemberDirectoryDetailActivity.start(this, member);
            return;
        }

        // Asks for confirmation using the caller's dialog texts, falling back to the member's name
        // and the default confirm and cancel labels.
        if( mode == MemberListMode.WORKER_INITIATE_CHAT ){

                String title = memberSelectionDialogTitle == null ? member.fullName() : memberSelectionDialogTitle ;
                String message = formatDialogMessage (memberSelectionDialogMessage, member.fullName());
                String positiveButton = memberSelectionDialogPositiveButton == null ? getString(R.string.prompt_confirm_button) : memberSelectionDialogPositiveButton ;
                String negativeButton = memberSelectionDialogNegativeButton == null ? getString(R.string.prompt_cancel_button) : memberSelectionDialogNegativeButton ;

                PromptUtil.showAlertPrompt( this,
                        title,
                        message,
                        positiveButton,
                        () -> {
                            // Confirming returns just this one member; the lambda returns
                            // Unit.INSTANCE for PromptUtil's Kotlin callback type.
                            ArrayList<LightMember> selectedMembers = new ArrayList<LightMember>();
                            selectedMembers.add( member );
                            finishWithResult( selectedMembers );
                            return  Unit.INSTANCE;
                        },
                        negativeButton,
                        null
                );
                return;
        }

        // Other modes read the adapter's selection as it stands and only refresh the invite
        // button.
        if (mode != MemberListMode.WATC)
        {
            this.updateInviteButton();
        }
        else
        {
            ArrayList<LightMember> selectedMembers = this.getAllSelectedMembers();
            // In WATC mode a friend request is sent only when exactly one member is selected.
            if (selectedMembers != null && selectedMembers.size() == 1)
                this.inviteFriend(selectedMembers.get(0) );
        }
    }

    @Override
    public void onMemberImageItemClicked(View view, int position, LightMember member)
    {
        // With preview on, an avatar tap opens the photo; otherwise it acts like a tap on the row.
        if(isListImagePreviewEnabled){
            MediaUtil.previewPhoto(this, member.avatarPath, member.fullName(), false);
        } else {
            this.onMemberItemClicked(view, position, member);
        }
    }

    //ItemListAdapter
    @Override
    public void onListItemClicked(View view, int position)
    {
        // Position indexes filterStrings: 0 is "#", which clears the filter, and 1 is "A".
        performFilter( this.filterStrings.get( position) );
    }
}
