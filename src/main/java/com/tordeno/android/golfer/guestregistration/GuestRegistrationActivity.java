/*
 * Loads the member's registered guests from the server and opens add and edit screens as fragments
 * stacked over the list. onCreate reads the launcher config, the view-only flag and the title from
 * the intent, wires the adapter, then calls loadGuests. Guest saves go through saveGuest here, and
 * the visit fragment's callback pops that fragment and reloads, so the list is always refetched
 * rather than patched locally. mService, mConfig and mViewOnly are set once in onCreate and then
 * read by every callback. The toolbar's left button pops one fragment at a time before it finishes
 * the screen.
 */
package com.tordeno.android.golfer.guestregistration;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditVisitFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistration;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisits;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's registered guests. "Invite a guest" adds one and goes on to its first visit;
 * tapping a guest offers a new visit, editing the guest or editing one of its visits. In
 * view-only mode the list only shows.
 */
public class GuestRegistrationActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener,
        GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener,
        GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener {

    /**
     * Intent extra keys read in onCreate. A missing title falls back to gr_title, a missing config
     * to a config built from null, and a missing view-only flag to false.
     */
    public static final String TOP_TITLE_EXTRA_KEY = "top_title_extra_key";
    public static final String GUEST_REGISTRATION_LAUNCHER_CONFIG_KEY = "guest_registration_launcher_config_key";
    public static final String VIEW_ONLY_EXTRA_KEY = "view_only_extra_key";

    /**
     * Created once in onCreate from the shared Retrofit instance; every network call on this
     * screen goes through it.
     */
    private GuestRegistrationService mService;
    private GuestRegistrationLauncherConfig mConfig;
    /**
     * When true, guest taps are ignored, the adapter leaves out the invite card, and the
     * empty-state text may show.
     */
    private boolean mViewOnly;
    private GuestRegistrationGuestsAdapter mAdapter;
    /**
     * Shown only for an empty list in view-only mode, because otherwise the invite card fills the
     * list and an empty message would be misleading.
     */
    private TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_registration);
        mService = Common.getRetrofit(this).create(GuestRegistrationService.class);
        mConfig = getIntent().getParcelableExtra(GUEST_REGISTRATION_LAUNCHER_CONFIG_KEY);
        // Falling back to a default config keeps later calls such as getInviteGuestText and
        // getEditGuestTitle from dereferencing null.
        if (mConfig == null) {
            mConfig = new GuestRegistrationLauncherConfig(null);
        }
        mViewOnly = getIntent().getBooleanExtra(VIEW_ONLY_EXTRA_KEY, false);
        String title = getIntent().getStringExtra(TOP_TITLE_EXTRA_KEY);

        ToolbarView toolbarView = findViewById(R.id.guest_registration_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.gr_title));
        mEmptyTextView = findViewById(R.id.guest_registration_empty_text_view);
        mEmptyTextView.setText(R.string.gr_no_guests);

        mAdapter = new GuestRegistrationGuestsAdapter(this, mViewOnly);
        RecyclerView recyclerView = findViewById(R.id.guest_registration_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The first fetch starts as soon as the views and adapter exist, so the response always
        // has an adapter to fill.
        loadGuests();
    }

    private void loadGuests() {
        startProgress(getString(R.string.loading));
        // Sends an empty search, null time bounds and a null pass status, which Retrofit leaves
        // out of the query string, plus guestId 0 as given.
        mService.getGuestRegistrationsWithFilters(Common.getClientID(this), Common.getMemberID(this), "", null, null, null, 0)
                .enqueue(new Callback<GuestRegistration>() {
                    @Override
                    public void onResponse(Call<GuestRegistration> call, Response<GuestRegistration> response) {
                        endProgress();
                        // An error status, an empty body or a missing list all become an empty
                        // list, so the adapter never gets null. The error dialog is shown only
                        // from onFailure.
                        ArrayList<GuestRegistrationGuest> guests = response.isSuccessful() && response.body() != null && response.body().guests != null
                                ? response.body().guests : new ArrayList<>();
                        mAdapter.refresh(guests);
                        // Example: zero guests with mViewOnly false hides the text, since the
                        // invite card is still there to tap.
                        mEmptyTextView.setVisibility(guests.isEmpty() && mViewOnly ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<GuestRegistration> call, Throwable t) {
                        endProgress();
                        Common.showAlertDialog(GuestRegistrationActivity.this, getString(R.string.prompt_error_header),
                                getString(R.string.default_error_message), getString(R.string.ok), null, null);
                    }
                });
    }

    /**
     * Gives the adapter the invite card text, taken from the launcher config.
     */
    @Override
    public String getInviteGuestText() {
        return mConfig.getInviteGuestText();
    }

    @Override
    public void onGuestClicked(GuestRegistrationGuest guest) {
        if (mViewOnly) {
            return;
        }
        // A null guest means the invite card was tapped. The fragment gets no guest and builds an
        // empty one itself, in ADD mode.
        if (guest == null) {
            showFragment(GuestRegistrationAddEditFragment.newInstance(null, GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.ADD, mConfig));
            return;
        }
        // Choice order is fixed: 0 is add a visit, 1 is edit the guest, and 2 onward are the
        // guest's visits in list order. The click handler relies on this layout.
        ArrayList<String> choices = new ArrayList<>();
        choices.add(getString(R.string.gr_add_visit));
        choices.add(mConfig.getEditGuestTitle());
        // A guest with null visits still gets the first two choices.
        ArrayList<GuestRegistrationGuestVisits.GuestVisit> visits = guest.visits != null ? guest.visits : new ArrayList<>();
        for (GuestRegistrationGuestVisits.GuestVisit visit : visits) {
            // visitStartsAt is multiplied by 1000L to turn seconds into milliseconds for Date. The
            // long literal matters: 1,700,000,000 × 1000 would overflow an int. It is formatted
            // like "Mon, Jan 5".
            choices.add(getString(R.string.gr_edit_visit_on, DateFormat.format("EEE, MMM d", new Date(visit.visitStartsAt * 1000L))));
        }
        new AlertDialog.Builder(this)
                .setTitle(guest.getGuestName())
                .setItems(choices.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        showVisit(guest, null, GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.ADD);
                    } else if (which == 1) {
                        showFragment(GuestRegistrationAddEditFragment.newInstance(guest, GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.EDIT, mConfig));
                    } else {
                        // Undoes the offset of the two fixed choices. For example, which 3 gives
                        // visits.get(1), the second visit. It is the same list that built the
                        // labels.
                        showVisit(guest, visits.get(which - 2), GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.EDIT);
                    }
                })
                .show();
    }

    /**
     * Opens the add or edit visit fragment with the config's preview background image. When the
     * fragment calls its listener back, it is removed and the list is refetched.
     */
    private void showVisit(GuestRegistrationGuest guest, GuestRegistrationGuestVisits.GuestVisit visit,
                           GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode mode) {
        GuestRegistrationAddEditVisitFragment fragment = GuestRegistrationAddEditVisitFragment.newInstance(guest, visit, mode, mConfig.getPreviewBackgroundImage());
        fragment.setListener(() -> {
            // Pops the visit fragment before reloading, so the progress dialog and the refreshed
            // list show over the list screen.
            getSupportFragmentManager().popBackStack();
            loadGuests();
        });
        showFragment(fragment);
    }

    /**
     * Uses add rather than replace, so the list stays underneath. The back-stack entry is what
     * popBackStack and leftOptionClicked later undo.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.guest_registration_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A new guest goes on to its first visit; an edited one back to the list.
     */
    @Override
    public void saveGuest(GuestRegistrationGuest guest, GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mode) {
        // A company needs a company name; a person needs both first and last name. Any other field
        // may be blank. On failure nothing is sent and the fragment stays open.
        if ((guest.isCompany && !Common.isStringValid(guest.companyName))
                || (!guest.isCompany && (!Common.isStringValid(guest.firstName) || !Common.isStringValid(guest.lastName)))) {
            Common.showAlertDialog(this, getString(R.string.guest_invite_missing_fields_header), getString(R.string.guest_invite_missing_fields_message), getString(R.string.ok), null, null);
            return;
        }
        startProgress(getString(R.string.loading));
        // The guest's own guestId goes into the path, and the whole guest object is sent as the
        // JSON body.
        mService.saveGuest(Common.getClientID(this), Common.getMemberID(this), guest.guestId, guest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                endProgress();
                // On an error status or empty body, the add/edit fragment is left open so the
                // typed values aren't lost.
                if (!response.isSuccessful() || response.body() == null) {
                    Common.showAlertDialog(GuestRegistrationActivity.this, getString(R.string.prompt_error_header), getString(R.string.default_error_message), getString(R.string.ok), null, null);
                    return;
                }
                // The add/edit fragment is popped first so that, in ADD mode, the first-visit
                // fragment is stacked over the list, not over the finished form.
                getSupportFragmentManager().popBackStack();
                try {
                    // The raw body is read once as a string and parsed with Gson. Any read or
                    // parse failure is swallowed, which only skips the first-visit step.
                    GuestRegistrationGuest saved = new Gson().fromJson(response.body().string(), GuestRegistrationGuest.class);
                    if (mode == GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.ADD && saved != null) {
                        showVisit(saved, null, GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.ADD);
                    }
                } catch (Exception ignored) {
                }
                // Reloads in both modes, even when parsing failed, so the saved guest appears in
                // the list.
                loadGuests();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                endProgress();
                Common.showAlertDialog(GuestRegistrationActivity.this, getString(R.string.prompt_error_header), getString(R.string.default_error_message), getString(R.string.ok), null, null);
            }
        });
    }

    @Override
    public void leftOptionClicked() {
        // Back steps out of the top fragment first; with an empty back stack it closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * The right toolbar option has no action on this screen.
     */
    @Override
    public void rightOptionClicked() {
    }
}
