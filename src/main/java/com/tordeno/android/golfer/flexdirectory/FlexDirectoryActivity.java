/*
 * Shows a searchable directory fetched from the server as a sectioned list, with a slide-in detail
 * panel for the tapped entry. onCreate sets up the views and a right-side SlidingMenu, then calls
 * loadDirectory. Both loadDirectory and searchDirectory fetch JSON through FlexDirectoryService,
 * and only the newest call's response reaches setupEntries or hideListView. setupEntries builds
 * two parallel lists from the "entries" array, marks the first row of each section as a header and
 * installs NotificationAdapter, which also feeds fast-scroll section indexes. onItemClick looks up
 * the tapped entry by its stored index, fills the detail panel, configures the actions button and
 * opens the menu, which onBackPressed closes before it finishes the activity.
 */
package com.tordeno.android.golfer.flexdirectory;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.HtmlUtil;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.StringUtilKt;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the item click listener of its own list, so taps on directory rows arrive in onItemClick
 * below.
 */
public class FlexDirectoryActivity extends ProgressDialogActivity implements AdapterView.OnItemClickListener {
    /**
     * Retrofit service built in onCreate; both the full load and the search go through its
     * getEntries overloads.
     */
    private FlexDirectoryService mFlexDirectoryService;

    private ListView mDirectoryListView;
    private EditTextField mSearchEditText;
    private TextView mTitleTextView, mNoDataTextView;
    private ProgressBar mProgressBar;
    private LinearLayout mTopBarView;

    /**
     * Holds the detail panel (flex_directory_detail) on the right; sliding stays disabled until
     * the first row is tapped, so an empty panel cannot be swiped open.
     */
    private SlidingMenu menu;
    SimpleAdapter menuAdapter;

    private String TAG = "FlexDirectoryActivity";
    final FlexDirectoryActivity thisActivity = this;
    /**
     * Stays true until setupEntries has installed an adapter once; the error path in setupEntries
     * reads it to choose whether to show the empty toast.
     */
    boolean initialLoad = true;
    private String mDirectoryCode;
    /**
     * The most recently enqueued request; callbacks compare their own call against it and drop
     * themselves when a newer request has replaced it.
     */
    private Call<ResponseBody> mCurrentCall;

    /**
     * Per-row JSONObjects used for the detail panel; index i here matches row i of
     * entriesFormatted, which is what the "index" key relies on.
     */
    private List<JSONObject> entries;
    /**
     * Per-row maps handed to the list adapter; despite the declared type, detail_body and actions
     * hold JSON values, not strings.
     */
    private List<Map<String, String>> entriesFormatted;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service must exist before loadDirectory runs at the end of this method.
        mFlexDirectoryService = Common.getRetrofit(FlexDirectoryActivity.this).create(FlexDirectoryService.class);

        menuAdapter = null;
        menu = null;
        entries = null;
        entriesFormatted = null;

        setContentView(R.layout.flex_directory_list);

        // Disable the title bar (so you don't see the app icon).
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }


        // The launching intent must carry "directory_code" and "title"; with no extras the
        // getString calls below would fail on a null bundle.
        Bundle theBundle = getIntent().getExtras();

        // configure the SlidingMenu
        menu = new SlidingMenu(this);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.flex_directory_detail);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.15f);
        menu.setMode(SlidingMenu.RIGHT);
        // Starts locked; onItemClick enables sliding on the first tap, after the panel has
        // content.
        menu.setSlidingEnabled(false);

        // Kept in a field because both loadDirectory and searchDirectory send it with every
        // request.
        mDirectoryCode = theBundle.getString("directory_code");

        // setup the HEADER
        mTopBarView = findViewById(R.id.topBarView);
        // Header colours and font come from the application-wide theme held by ApplicationPS.
        mTopBarView.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());

        mTitleTextView = findViewById(R.id.titleTextView);
        mTitleTextView.setText(theBundle.getString("title"));
        mTitleTextView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        Typeface regularFont = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
        if (regularFont != null) {
            mTitleTextView.setTypeface(regularFont);
        }

        mSearchEditText = findViewById(R.id.directory_search);
        mSearchEditText.setBackgroundColor(Color.WHITE);
        mSearchEditText.setTextColor(Color.BLACK);

        // Any editor action (e.g. the keyboard's search or done key) runs a search with the
        // current text; returning true marks the action as handled.
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            searchDirectory(v.getText().toString());
            return true;
        });

        mNoDataTextView = findViewById(R.id.flex_directory_empty_message);
        mProgressBar = findViewById(R.id.directory_progress);
        mDirectoryListView = findViewById(R.id.flex_directory_list);
        mDirectoryListView.setOnItemClickListener(this);

        // Starts the first, unfiltered fetch; the progress bar shows until setupEntries or
        // hideListView hides it.
        loadDirectory();
    }

    /**
     * Fetches every entry of mDirectoryCode and hands the parsed JSON object to setupEntries; an
     * empty body, a parse error or a network failure leads to hideListView instead.
     */
    private void loadDirectory() {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> responseBodyCall = mFlexDirectoryService.getEntries(Common.getClientID(FlexDirectoryActivity.this), mDirectoryCode);
        // Recording the call before enqueueing lets each callback spot staleness: if a search
        // starts while this load is pending, mCurrentCall points to the search, so this callback
        // returns without touching the list.
        mCurrentCall = responseBodyCall;
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers this callback on the main thread, so views can be touched
                // directly. A null body or a failure shows the empty message.
                if (responseBodyCall != mCurrentCall) return;
                if (response.body() != null) {
                    try {
                        // string() reads the whole body once, so it is read into a local before
                        // being parsed.
                        String responseString = response.body().string();
                        // A body that fails Common.isStringValid is treated as no data and shows
                        // the empty message.
                        if (Common.isStringValid(responseString)) {
                            JSONObject responseJSONObject = new JSONObject(responseString);
                            setupEntries(responseJSONObject);
                        } else {
                            hideListView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideListView();
                    }
                } else {
                    hideListView();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A stale failure is ignored too, so an older request failing cannot hide a list
                // the newer request filled.
                if (responseBodyCall != mCurrentCall) return;
                hideListView();
            }
        });
    }

    /**
     * Same flow as loadDirectory but sends the search terms, so the list is rebuilt from the
     * server's filtered results rather than filtered on the device.
     */
    private void searchDirectory(String searchTerms) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus, which throws here; the catch
            // only logs, and the search still runs.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            Log.d(TAG, "Unable to hide keyboard");
        }
        mProgressBar.setVisibility(View.VISIBLE);

        Call<ResponseBody> responseBodyCall = mFlexDirectoryService.getEntries(Common.getClientID(FlexDirectoryActivity.this), mDirectoryCode, searchTerms);
        // Replacing mCurrentCall makes any still-pending earlier load or search drop its result
        // when it arrives.
        mCurrentCall = responseBodyCall;
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (responseBodyCall != mCurrentCall) return;
                if (response.body() != null) {
                    try {
                        String responseString = response.body().string();
                        if (Common.isStringValid(responseString)) {
                            JSONObject responseJSONObject = new JSONObject(responseString);
                            setupEntries(responseJSONObject);
                        } else {
                            hideListView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideListView();
                    }
                } else {
                    hideListView();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (responseBodyCall != mCurrentCall) return;
                hideListView();
            }
        });
    }

    /**
     * Shows the empty message in place of the list and stops the progress bar; used for empty
     * bodies, parse errors, network failures and zero results.
     */
    private void hideListView() {
        mDirectoryListView.setVisibility(View.GONE);
        mNoDataTextView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Leaves the progress bar alone; setupEntries hides it after this is called.
     */
    private void showListView() {
        mDirectoryListView.setVisibility(View.VISIBLE);
        mNoDataTextView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds both row lists from the "entries" array and installs a new adapter. Every field but
     * entry_id and section falls back to an empty string, an empty JSONObject or an empty
     * JSONArray when missing or JSON null; a missing entry_id or section throws and ends in the
     * catch block.
     */
    private void setupEntries(JSONObject entriesJSON) {
        try {
            entriesFormatted = new ArrayList<>();
            entries = new ArrayList<>();

            // Throws when "entries" is missing or is not an array, which lands in the catch below.
            JSONArray flexDirectoryEntries = (JSONArray) entriesJSON.get("entries");
            List<JSONObject> directoryItems = new ArrayList<>();
            for (int i = 0; i < flexDirectoryEntries.length(); i++) {
                directoryItems.add((JSONObject) flexDirectoryEntries.get(i));
            }
            Log.d(TAG, "began adding entries.");
            // Holds the section of the previous row; it starts as "*" so the first row is always
            // marked as a header unless its section is itself "*".
            String currentCh = "*";
            for (int x = 0; x < directoryItems.size(); ++x) {

                JSONObject directoryItem = directoryItems.get(x);

                // raw map: detail_body and actions hold JSON values, not strings
                Map directoryEntry = new HashMap<>();
                JSONObject entryObject = new JSONObject();

                // entry_id is read without an isNull check, so an entry without it aborts the
                // whole build.
                directoryEntry.put("entry_id", directoryItem.getString("entry_id"));
                // The row's position in both lists; onItemClick parses it back to find the
                // matching JSONObject in entries.
                directoryEntry.put("index", String.valueOf(x));

                // isNull is true for both a missing key and JSON null, so either case stores an
                // empty string.
                if (!directoryItem.isNull("image_path")) {
                    directoryEntry.put("image_path", directoryItem.getString("image_path"));
                } else {
                    directoryEntry.put("image_path", "");
                }

                if (!directoryItem.isNull("entry_title")) {
                    directoryEntry.put("entry_title", directoryItem.getString("entry_title"));
                } else {
                    directoryEntry.put("entry_title", "");
                }

                if (!directoryItem.isNull("entry_sub_1")) {
                    directoryEntry.put("entry_sub_1", directoryItem.getString("entry_sub_1"));
                } else {
                    directoryEntry.put("entry_sub_1", "");
                }

                if (!directoryItem.isNull("entry_sub_2")) {
                    directoryEntry.put("entry_sub_2", directoryItem.getString("entry_sub_2"));
                } else {
                    directoryEntry.put("entry_sub_2", "");
                }

                if (!directoryItem.isNull("entry_sub_3")) {
                    directoryEntry.put("entry_sub_3", directoryItem.getString("entry_sub_3"));
                } else {
                    directoryEntry.put("entry_sub_3", "");
                }

                if (!directoryItem.isNull("detail_title")) {
                    directoryEntry.put("detail_title", directoryItem.getString("detail_title"));
                } else {
                    directoryEntry.put("detail_title", "");
                }


                if (!directoryItem.isNull("detail_sub_1")) {
                    directoryEntry.put("detail_sub_1", directoryItem.getString("detail_sub_1"));
                } else {
                    directoryEntry.put("detail_sub_1", "");
                }

                if (!directoryItem.isNull("detail_sub_2")) {
                    directoryEntry.put("detail_sub_2", directoryItem.getString("detail_sub_2"));
                } else {
                    directoryEntry.put("detail_sub_2", "");
                }

                if (!directoryItem.isNull("detail_sub_3")) {
                    directoryEntry.put("detail_sub_3", directoryItem.getString("detail_sub_3"));
                } else {
                    directoryEntry.put("detail_sub_3", "");
                }

                if (!directoryItem.isNull("detail_full_1")) {
                    directoryEntry.put("detail_full_1", directoryItem.getString("detail_full_1"));
                } else {
                    directoryEntry.put("detail_full_1", "");
                }

                if (!directoryItem.isNull("detail_full_2")) {
                    directoryEntry.put("detail_full_2", directoryItem.getString("detail_full_2"));
                } else {
                    directoryEntry.put("detail_full_2", "");
                }

                // Kept as a JSONObject; onItemClick reads its "html" or "text" member for the
                // detail body.
                if (!directoryItem.isNull("detail_body")) {
                    directoryEntry.put("detail_body", directoryItem.getJSONObject("detail_body"));
                } else {
                    directoryEntry.put("detail_body", new JSONObject());
                }

                if (!directoryItem.isNull("actions_group_title")) {
                    directoryEntry.put("actions_group_title", directoryItem.getString("actions_group_title"));
                } else {
                    directoryEntry.put("actions_group_title", "");
                }

                if (!directoryItem.isNull("actions_group_background_color")) {
                    directoryEntry.put("actions_group_background_color", directoryItem.getString("actions_group_background_color"));
                } else {
                    directoryEntry.put("actions_group_background_color", "");
                }

                if (!directoryItem.isNull("actions_group_font_color")) {
                    directoryEntry.put("actions_group_font_color", directoryItem.getString("actions_group_font_color"));
                } else {
                    directoryEntry.put("actions_group_font_color", "");
                }

                // Kept as a JSONArray; each element is parsed by ExecutableAction when the actions
                // button is set up or clicked.
                if (!directoryItem.isNull("actions")) {
                    directoryEntry.put("actions", directoryItem.getJSONArray("actions"));
                } else {
                    directoryEntry.put("actions", new JSONArray());
                }

                // Read with getString, so a missing section aborts the build; it drives both the
                // header rows and the fast-scroll index.
                directoryEntry.put("section", directoryItem.getString("section"));
                // The map is added before is_header is set below; the list keeps the same map, so
                // the later put still shows up in the adapter.
                entriesFormatted.add(directoryEntry);

                // entryObject copies every map field except "index", so onItemClick can read typed
                // JSON values through getString, getJSONObject and getJSONArray.
                entryObject.put("entry_id", directoryEntry.get("entry_id"));
                entryObject.put("image_path", directoryEntry.get("image_path"));
                entryObject.put("entry_title", directoryEntry.get("entry_title"));
                entryObject.put("entry_sub_1", directoryEntry.get("entry_sub_1"));
                entryObject.put("entry_sub_2", directoryEntry.get("entry_sub_2"));
                entryObject.put("entry_sub_3", directoryEntry.get("entry_sub_3"));
                entryObject.put("detail_title", directoryEntry.get("detail_title"));
                entryObject.put("detail_sub_1", directoryEntry.get("detail_sub_1"));
                entryObject.put("detail_sub_2", directoryEntry.get("detail_sub_2"));
                entryObject.put("detail_sub_3", directoryEntry.get("detail_sub_3"));
                entryObject.put("detail_full_1", directoryEntry.get("detail_full_1"));
                entryObject.put("detail_full_2", directoryEntry.get("detail_full_2"));
                entryObject.put("detail_body", directoryEntry.get("detail_body"));
                entryObject.put("section", directoryEntry.get("section"));
                entryObject.put("actions_group_title", directoryEntry.get("actions_group_title"));
                entryObject.put("actions_group_background_color", directoryEntry.get("actions_group_background_color"));
                entryObject.put("actions_group_font_color", directoryEntry.get("actions_group_font_color"));
                entryObject.put("actions", directoryEntry.get("actions"));

                // Added at the same position as the map in entriesFormatted, keeping the two lists
                // aligned.
                entries.add(entryObject);

                // Marks a row as a header when its section differs, ignoring case, from the
                // previous row's. For sections A, A, B the flags are true, false, true; for A, B,
                // A the third row is a header again, because only the neighbour is compared.
                if (currentCh.equalsIgnoreCase(directoryItem.getString("section"))) {
                    directoryEntry.put("is_header", "false");
                    entryObject.put("is_header", "false");
                } else {
                    directoryEntry.put("is_header", "true");
                    entryObject.put("is_header", "true");
                    currentCh = directoryItem.getString("section");
                }

            }

            // Binds the title, the three subtitles and the section to the row's views; the section
            // value fills the header view that getView shows only on header rows.
            NotificationAdapter adapter = new NotificationAdapter(thisActivity, entriesFormatted, R.layout.flex_directory_list_item, new String[]{"entry_title", "entry_sub_1", "entry_sub_2", "entry_sub_3", "section"}, new int[]{R.id.entry_title, R.id.entry_sub_1, R.id.entry_sub_2, R.id.entry_sub_3, R.id.directory_list_header});
            adapter.setViewBinder(new NotificationViewBinder());

            mDirectoryListView.setAdapter(adapter);

            // Fast scroll uses NotificationAdapter's SectionIndexer methods to label and jump
            // between sections.
            mDirectoryListView.setFastScrollEnabled(true);
            mDirectoryListView.setFastScrollAlwaysVisible(true);

            // Cleared only after a successful build, so a later failure takes the non-initial
            // branch below.
            initialLoad = false;

            // No entries (a search with no match) shows the empty message instead of a blank list.
            if (entries.isEmpty()) hideListView(); else showListView();

        } catch (Exception e) {

            // Any failure above (a missing key, a bad type or a cast) leaves no adapter update and
            // shows the empty message.
            hideListView();

            Log.e(TAG, e.toString());

            // The toast shows only when the failure comes on the first load before any row was
            // built; in both branches the activity closes.
            if (initialLoad && entries.size() == 0) {
                Toast.makeText(thisActivity, getString(R.string.flex_directory_empty_message), Toast.LENGTH_LONG).show();
                finish();
            } else {
                finish();
            }

        }
        // Runs after both the success and the failure paths.
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * SimpleAdapter over the row maps that adds section indexing for fast scroll and adjusts each
     * row's image, fonts and header visibility in getView.
     */
    public class NotificationAdapter extends SimpleAdapter implements SectionIndexer {

        /**
         * Maps each section name to the position of its first row; the backward loop in the
         * constructor leaves the lowest position for each name.
         */
        HashMap<String, Integer> mapIndex;
        String[] sections;
        /**
         * The same list setupEntries passed in, used to find the section of a position in
         * getSectionForPosition.
         */
        List<? extends Map<String, String>> adapterEntries;

        public NotificationAdapter(Context context, List<? extends Map<String, String>> data,
                                   int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);

            Log.d(TAG, "Constructor started.");

            adapterEntries = data;

            mapIndex = new LinkedHashMap<>();

            Log.d(TAG, "mapIndex created.");

            // Walks from the last row to the first; put on an existing key keeps that key's place
            // in LinkedHashMap but replaces its value, so each section ends up with its first row.
            // For sections A, A, B: B→2, then A→1, then A→0.
            for (int x = adapterEntries.size() - 1; x >= 0; x--) {

                Log.d(TAG, "adapterEntries.get(x).toString() == " + adapterEntries.get(x).toString());

                String ch = null;
                try {
                    // The map is wrapped in a JSONObject only to read "section"; the catch only
                    // prints, in which case the name is stored as null.
                    ch = new JSONObject(adapterEntries.get(x)).getString("section");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "ch: " + ch);

                mapIndex.put(ch, x);
            }

            Log.d(TAG, "LinkedHashMap built (mapIndex)");

            Set<String> sectionLetters = mapIndex.keySet();

            // create a list of the section names in list order
            ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
            // Keys were inserted in order of last appearance, so reversing gives list order for
            // contiguous sections: for A, A, B the keys are B, A and the sections become A, B.
            Collections.reverse(sectionList);

            Log.d("sectionList", sectionList.toString());

            sections = new String[sectionList.size()];

            sectionList.toArray(sections);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = super.getView(position, convertView, parent);

            // Relies on the row layout: child 0 is the header view, child 1 a row whose child 0 is
            // the image and child 1 a column of four text views.
            LinearLayout userProfileRow = (LinearLayout) ((LinearLayout) rowView).getChildAt(1);

            String image_path = ((HashMap<String, String>) super.getItem(position)).get("image_path");
            String is_header = ((HashMap<String, String>) super.getItem(position)).get("is_header");
            ImageView userProfileImageView = (ImageView) userProfileRow.getChildAt(0);

            Log.d(TAG, "image path: " + image_path);

            // Loads the image only when the path passes isStringValid and is not the literal text
            // "null"; otherwise the stock profile icon is set, which also clears an image left in
            // a reused row.
            if (!image_path.contentEquals("null") && Common.isStringValid(image_path)) {
                Log.d(TAG, "Calling Picasso... image_path: " + image_path);
                Picasso.get().load(image_path).placeholder(R.drawable.user_profile_icon).error(R.drawable.user_profile_icon).into(userProfileImageView);
            } else {
                userProfileImageView.setImageResource(R.drawable.user_profile_icon);
            }

            Typeface regularFont = ApplicationPS.getInstance().getCustomFont(FontType.REGULAR);

            TextView user_profile_title_view = (TextView) ((LinearLayout) rowView).getChildAt(0);
            user_profile_title_view.setTypeface(regularFont);

            LinearLayout user_profile_sub_list = ((LinearLayout) userProfileRow.getChildAt(1));

            ((TextView) user_profile_sub_list.getChildAt(0)).setTypeface(regularFont);
            ((TextView) user_profile_sub_list.getChildAt(1)).setTypeface(regularFont);
            ((TextView) user_profile_sub_list.getChildAt(2)).setTypeface(regularFont);
            ((TextView) user_profile_sub_list.getChildAt(3)).setTypeface(regularFont);

            // Only rows that setupEntries flagged as the first of a section show the header; the
            // rest hide it, so a recycled header row does not keep it visible.
            if (is_header.equalsIgnoreCase("true"))
                user_profile_title_view.setVisibility(View.VISIBLE);
            else
                user_profile_title_view.setVisibility(View.GONE);

            return rowView;


        }


        @Override
        public int getPositionForSection(int section) {

            Log.d(TAG, "get position for section " + section + ": " + String.valueOf(mapIndex.get(sections[section])));

            // Turns a section index from the fast-scroll bar into the row where that section
            // starts; with sections A, B and the map A→0, B→2, index 1 returns 2.
            return mapIndex.get(sections[section]);
        }

        /**
         * Finds a row's section by a linear search of the sections array for the row's "section"
         * value.
         */
        @Override
        public int getSectionForPosition(int position) {

            Log.d(TAG, "get section for position " + position + ": " + "0");

            String str = adapterEntries.get(position).get("section");

            for (int i = 0; i < sections.length; ++i) {

                if (sections[i].contentEquals(str))
                    return i;

            }
            // Returned when the row's section is not in the array, which does not happen for rows
            // of the data this adapter was built from.
            return -1;
        }

        @Override
        public Object[] getSections() {

            return sections;
        }
    }

    /**
     * Returning false from setViewValue makes SimpleAdapter do its default binding for every view.
     */
    private class NotificationViewBinder implements SimpleAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Object data, String textRepresentation) {

            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Reports this screen to Firebase Analytics under a fixed name each time the activity
        // comes to the front.
        firebaseAnalytics.setCurrentScreen(this, "Flex Directory", null);
    }

    @Override
    public void onBackPressed() {

        Log.d(TAG, "onBackPressed Called");

        // The first back press closes an open detail panel; only a back press with the panel
        // closed finishes the activity.
        if (menu.isMenuShowing()) {
            Log.d(TAG, "menu showing, toggling");
            menu.toggle();
        } else {
            Log.d(TAG, "menu not showing, finishing activity");
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


        // The row map carries the "index" that links it to the JSONObject in entries.
        HashMap<String, String> selectedItem = (HashMap<String, String>) ((SimpleAdapter) parent.getAdapter()).getItem(position);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard so it does not cover the detail panel about to open.
        imm.hideSoftInputFromWindow(findViewById(R.id.directory_search).getWindowToken(), 0);

        // Sliding is enabled on the first tap, because from then on the panel holds an entry's
        // details.
        if (!menu.isSlidingEnabled()) {
            menu.setSlidingEnabled(true);
        }

        try {

            // The stored index gives the position in entries, which was filled in the same order
            // as the adapter's maps.
            JSONObject selectedEntry = entries.get(Integer.parseInt(selectedItem.get("index")));

            ImageView detailImage = findViewById(R.id.detail_image);
            CustomTextView detailTitle = findViewById(R.id.detail_title);
            CustomTextView detailSub1 = findViewById(R.id.detail_sub_1);
            CustomTextView detailSub2 = findViewById(R.id.detail_sub_2);
            CustomTextView detailSub3 = findViewById(R.id.detail_sub_3);
            CustomTextView detailFull1 = findViewById(R.id.detail_full_1);
            CustomTextView detailFull2 = findViewById(R.id.detail_full_2);
            CustomTextView detailBody = findViewById(R.id.detail_body);
            WebView detailWebView = findViewById(R.id.detail_web_view);
            final Button actionsButton = findViewById(R.id.actions_button);

            // Same image rule as the list rows: a path failing isStringValid or equal to the text
            // "null" falls back to the profile icon.
            if (Common.isStringValid(selectedEntry.getString("image_path")) && !(selectedEntry.getString("image_path").contentEquals("null"))) {
                Log.d(TAG, "Calling Picasso for detail view...");
                Picasso.get().load(selectedEntry.getString("image_path")).placeholder(R.drawable.user_profile_icon).error(R.drawable.user_profile_icon).into(detailImage);
            } else {
                detailImage.setImageResource(R.drawable.user_profile_icon);
            }


            Typeface regularFont = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
            detailTitle.setTypeface(regularFont);
            detailSub1.setTypeface(regularFont);
            detailSub2.setTypeface(regularFont);
            detailSub3.setTypeface(regularFont);
            detailFull1.setTypeface(regularFont);
            detailFull2.setTypeface(regularFont);
            detailBody.setTypeface(regularFont);

            // Each detail line is shown only when its text passes isStringValid and hidden
            // otherwise, so the empty strings that setupEntries stored for missing fields collapse
            // their views.
            if (Common.isStringValid(selectedEntry.getString("detail_title"))) {
                detailTitle.setText(selectedEntry.getString("detail_title"));
                detailTitle.setVisibility(View.VISIBLE);
            } else {
                detailTitle.setVisibility(View.GONE);
            }

            if (Common.isStringValid(selectedEntry.getString("detail_sub_1"))) {
                detailSub1.setText(selectedEntry.getString("detail_sub_1"));
                detailSub1.setVisibility(View.VISIBLE);
            } else {
                detailSub1.setVisibility(View.GONE);
            }

            if (Common.isStringValid(selectedEntry.getString("detail_sub_2"))) {
                detailSub2.setText(selectedEntry.getString("detail_sub_2"));
                detailSub2.setVisibility(View.VISIBLE);
            } else {
                detailSub2.setVisibility(View.GONE);
            }

            if (Common.isStringValid(selectedEntry.getString("detail_sub_3"))) {
                detailSub3.setText(selectedEntry.getString("detail_sub_3"));
                detailSub3.setVisibility(View.VISIBLE);
            } else {
                detailSub3.setVisibility(View.GONE);
            }

            if (Common.isStringValid(selectedEntry.getString("detail_full_1"))) {
                detailFull1.setText(selectedEntry.getString("detail_full_1"));
                detailFull1.setVisibility(View.VISIBLE);
            } else {
                detailFull1.setVisibility(View.GONE);
            }

            if (Common.isStringValid(selectedEntry.getString("detail_full_2"))) {
                detailFull2.setText(selectedEntry.getString("detail_full_2"));
                detailFull2.setVisibility(View.VISIBLE);
            } else {
                detailFull2.setVisibility(View.GONE);
            }

            JSONObject detailBodyJSON = selectedEntry.getJSONObject("detail_body");
            // HTML takes priority: when both "html" and "text" are valid, the WebView shows the
            // HTML at size 16 and the plain text is ignored.
            if (detailBodyJSON.has("html") && (StringUtilKt.isStringValid(detailBodyJSON.getString("html")))) {
                detailBody.setVisibility(View.GONE);
                detailWebView.setVisibility(View.VISIBLE);
                HtmlUtil.loadHtmlIntoWebView(detailWebView, detailBodyJSON.getString("html"), FontType.REGULAR, 16);
            } else {
                // With neither a valid html nor a valid text member, both body views are hidden.
                if (detailBodyJSON.has("text") && (StringUtilKt.isStringValid(detailBodyJSON.getString("text")))) {
                    detailWebView.setVisibility(View.GONE);
                    detailBody.setText(detailBodyJSON.getString("text"));
                    detailBody.setVisibility(View.VISIBLE);
                } else {
                    detailBody.setVisibility(View.GONE);
                    detailWebView.setVisibility(View.GONE);
                }
            }

            final JSONArray actions = selectedEntry.getJSONArray("actions");
            final String actionBackgroundColorString = selectedEntry.getString("actions_group_background_color");
            final String actionFontColorString = selectedEntry.getString("actions_group_font_color");
            String actionButtonText = selectedEntry.getString("actions_group_title");
            // The button appears only when the entry has at least one action; its colours default
            // to the app's menu section colours when the entry gives none.
            if (actions != null && actions.length() > 0) {
                int actionBackgroundColor, actionFontColor;
                if (actionBackgroundColorString != null && actionBackgroundColorString.length() > 0) {
                    actionBackgroundColor = Common.getColorFromString(actionBackgroundColorString, true);
                } else {
                    actionBackgroundColor = ApplicationPS.sharedInstance.getMenuSectionColor();
                }

                if (actionFontColorString != null && actionFontColorString.length() > 0) {
                    actionFontColor = Common.getColorFromString(actionFontColorString, true);
                } else {
                    actionFontColor = ApplicationPS.sharedInstance.getMenuSectionFontColor();
                }

                // With exactly one action given as a string, that action's own title and colours
                // replace the group title and colours; if parsing fails the group values stay.
                if (actions.length() == 1) {
                    try {
                        Object oneAction = actions.get(0);
                        if (oneAction.getClass() == String.class) {
                            ExecutableAction exeAction = new ExecutableAction((String) oneAction);
                            actionButtonText = exeAction.getTitle();
                            actionBackgroundColor = exeAction.getButtonBackgroundColor();
                            actionFontColor = exeAction.getButtonTitleColor();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Unable to parse action from string");
                    }
                }

                actionsButton.setText(actionButtonText);
                actionsButton.setTextColor(actionFontColor);
                actionsButton.setBackgroundColor(actionBackgroundColor);
                actionsButton.setTypeface(regularFont);
                // The listener captures this entry's actions array, so each tap rebinds the button
                // to the entry now shown.
                actionsButton.setOnClickListener(v -> {
                    try {
                        // One action launches right away; several open a dialog listing each
                        // action's title, in array order.
                        if (actions.length() == 1) {
                            handleAction(actions.getString(0), v);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FlexDirectoryActivity.this);
                            builder.setTitle(actionsButton.getText());
                            // The actions are parsed when the button is clicked; a parse failure
                            // ends up in the catch below and no dialog is shown.
                            final ExecutableAction[] actionsArray = new ExecutableAction[actions.length()];
                            String[] items = new String[actions.length()];
                            for (int i = 0; i < actions.length(); i++) {
                                actionsArray[i] = new ExecutableAction(actions.getString(i));
                                items[i] = actionsArray[i].getTitle();
                            }
                            builder.setItems(items, (dialog, which) -> {
                                ExecutableAction theAction = actionsArray[which];
                                // The analytics event joins the button text and the chosen title,
                                // e.g. "Contact" and "Call" give "Contact - Call Impressions".
                                String eventName = String.format("%s - %s", actionsButton.getText(), theAction.getTitle());
                                ApplicationPS.sharedInstance.logEvent(eventName + " Impressions", "");
                                // A null argument list is passed on as null rather than as an
                                // empty array.
                                String[] args = theAction.getArgs() != null ? theAction.getArgs().toArray(new String[0]) : null;
                                LauncherFactory.CreateLauncher(FlexDirectoryActivity.this, v, false, theAction.getTitle(), theAction.getSubtitle(), theAction.getAction(), args).run();
                            });
                            builder.setCancelable(true);
                            builder.show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                });

                actionsButton.setVisibility(View.VISIBLE);
            } else {
                actionsButton.setVisibility(View.GONE);
            }

            // Opens the panel only after every field is filled; any exception above skips this and
            // only logs.
            menu.showMenu(true);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Parses one action string and runs the launcher that LauncherFactory builds for it; a parse
     * or launch failure is only logged.
     */
    private void handleAction(String actionString, View view) {
        try {
            ExecutableAction exeAction = new ExecutableAction(actionString);
            String[] args = exeAction.getArgs() != null ? exeAction.getArgs().toArray(new String[0]) : null;
            LauncherFactory.CreateLauncher(FlexDirectoryActivity.this, view, false, exeAction.getTitle(), exeAction.getSubtitle(), exeAction.getAction(), args).run();
        } catch (Exception e) {
            Log.d(TAG, "Could not parse executable action to launch");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false means no options menu is shown for this screen.
        return false;

    }
}
