/*
 * Shows a screen for building a party of attendees up to a configured limit: members come back
 * from a separate picker activity, guests come from a child fragment, and rows are removed by
 * swiping left. The final list is handed out through Listener. The config arrives as a parcelable
 * fragment argument, and onCreate fills in its defaults and registers the result launcher before
 * any view exists. onViewCreated then builds the adapter from the config, and from that point the
 * adapter holds the working list. Each add or remove path ends in updateNextButtonVisibility, and
 * system back and the toolbar's left option share one confirm-then-leave path.
 */
package com.tordeno.android.golfer.attendees.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.adapters.AttendeesInviteAdapter;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig;
import com.tordeno.android.golfer.databinding.FragmentGuestsInviteBinding;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogFragment;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.SwipeItemTouchCallback;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.HashMap;

public class AttendeesInviteFragment extends ProgressDialogFragment implements ToolbarView.ToolbarViewListener, AttendeesInviteAdapter.Listener, AttendeeGuestListFragment.Listener, SwipeItemTouchCallback.SwipeItemTouchCallbackListener {

    /**
     * Chooses which cancel message leftOptionClicked shows: a counted message for INVITE, a fixed
     * one for UPDATE.
     */
    public enum AttendeesInviteType {
        INVITE,
        UPDATE
    }

    /**
     * Passed from the config to the adapter; AttendeeInviteConfig.setInviteEnableType derives it
     * from two booleans.
     */
    public enum AttendeesInviteEnableType {
        ALL,
        MEMBERS_ONLY,
        GUEST_ONLY,
        NONE;
    }

    public interface Listener {

        /**
         * Called from rightOptionClicked with config.maxAttendees and the adapter's current
         * attendee list.
         */
        void partySelected(int maxPartySize, ArrayList<Attendee> attendees);

    }

    private static final String CONFIG_KEY = "attendees_invite_config";

    private FragmentGuestsInviteBinding binding;
    private AttendeeInviteConfig config;
    private AttendeesInviteAdapter adapter;
    /**
     * Registered in onCreate; its callback merges members returned under the "selected_members"
     * extra into the adapter.
     */
    private ActivityResultLauncher<Intent> launcher;
    private Listener listener;

    /**
     * Public no-argument constructor the framework uses when it recreates the fragment; an
     * instance made this way has no listener until setListener is called.
     */
    public AttendeesInviteFragment() {
    }

    /**
     * Used only by newInstance; the listener is kept in a field, not in the arguments bundle.
     */
    private AttendeesInviteFragment(Listener listener) {
        this.listener = listener;
    }

    public static AttendeesInviteFragment newInstance(AttendeeInviteConfig config, Listener listener) {
        AttendeesInviteFragment dialog = new AttendeesInviteFragment(listener);
        Bundle args = new Bundle();
        args.putParcelable(CONFIG_KEY, config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The steps below read config without a null check, so the arguments must carry it.
            config = getArguments().getParcelable(CONFIG_KEY);
        }
        // Gives the adapter an empty list to start from when the caller passed no party.
        if (config.party == null) {
            config.party = new ArrayList<>();
        }
        // An invalid action title falls back to the "next" string, which is then used for both the
        // toolbar right option and the continue button.
        if (!Common.isStringValid(config.actionTitle)) {
            config.actionTitle = getString(R.string.next);
        }

        // registerForActivityResult has to be called before the fragment is started, which is why
        // this happens in onCreate rather than in a click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    ArrayList<Attendee> attendees = result.getData().getParcelableArrayListExtra("selected_members");
                    // The adapter exists by the time a result can arrive, because the picker is
                    // only launched from an adapter callback.
                    adapter.addMembers(attendees);
                    updateNextButtonVisibility();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGuestsInviteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner so the callback is removed with the view; it sends
        // system back through the same confirmation as the toolbar's left option.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leftOptionClicked();
            }
        });

        binding.guestsInviteToolbar.setToolbarTitle(getString(R.string.attendees_party_header));
        binding.guestsInviteToolbar.setToolbarViewListener(this);
        binding.guestsInviteToolbar.setRightOptionText(config.actionTitle);
        // The adapter receives the config's party list and limits and from here on is the source
        // of every attendee count used below.
        adapter = new AttendeesInviteAdapter(config.maxAttendees, config.title, config.party, config.enableType, this);
        binding.guestsInviteRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        binding.guestsInviteRecyclerView.addItemDecoration(new SpacingItemDecoration(30));
        binding.guestsInviteRecyclerView.setAdapter(adapter);

        // No drag, swipe left to remove
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeItemTouchCallback(0, ItemTouchHelper.LEFT, view.getContext(), this));
        // Only left swipes are handled, and each one is reported to onSwiped.
        helper.attachToRecyclerView(binding.guestsInviteRecyclerView);


        binding.guestsInviteContinueButton.setOnClickListener(v -> {
            rightOptionClicked();
        });

        binding.guestsInviteContinueButton.setText(config.actionTitle);
        // Sets the initial button state for the starting party, which may already meet the
        // minimum.
        updateNextButtonVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        listener = null;
    }

    private void navigateBack() {
        goBack();
    }

    /**
     * Shows or hides the toolbar right option and the continue button together. When min equals
     * max (for example 4 and 4), they appear only at exactly 4 attendees. Otherwise they appear
     * once the count reaches the minimum: with min 2 and max 4, a count of 3 shows them and a
     * count of 1 hides them.
     */
    private void updateNextButtonVisibility() {
        int visibility = binding.guestsInviteContinueButton.getVisibility();
        if (config.minAttendees == config.maxAttendees) {
            visibility = adapter.getAttendees().size() == config.minAttendees ? View.VISIBLE : View.GONE;
        } else if (adapter.getAttendees().size() >= config.minAttendees) {
            visibility = adapter.getAttendees().size() >= config.minAttendees ? View.VISIBLE : View.GONE;
        } else {
            visibility = View.GONE;
        }
        binding.guestsInviteToolbar.setRightOptionVisibility(visibility);
        binding.guestsInviteContinueButton.setVisibility(visibility);
    }

    /**
     * Remaining open slots, for example max 4 with 3 attendees gives 1.
     */
    private int getMaxGuest() {
        return config.maxAttendees - adapter.getAttendees().size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void leftOptionClicked() {
        // Asks for confirmation only when someone has been added; an empty party leaves at once.
        if (getContext() != null && adapter.getAttendees().size() > 0) {
            String message;
            if (config.type == AttendeesInviteType.INVITE) {
                // Formats the attendee count together with the word "attendee" pluralized for that
                // count.
                message = getContext().getString(R.string.attendees_invite_cancel_message, adapter.getAttendees().size(), Common.pluralize("attendee", adapter.getAttendees().size()));
            } else {
                message = getContext().getString(R.string.attendees_update_cancel_message);
            }
            // Leaving happens only through the navigateBack callback handed to the dialog.
            Common.showAlertDialog(
                    getContext(),
                    getContext().getString(R.string.prompt_confirm_header),
                    message,
                    getContext().getString(R.string.prompt_continue_button),
                    getContext().getString(R.string.prompt_back_button),
                    null,
                    this::navigateBack,
                    null
            );
        } else {
            navigateBack();
        }
    }

    @Override
    public void rightOptionClicked() {
        // With no listener set, tapping continue does nothing.
        if (listener != null) {
            listener.partySelected(config.maxAttendees, adapter.getAttendees());
        }
    }

    @Override
    public void addMemberSelected() {
        Intent intent = new Intent(this.getContext(), MemberListActivity.class);
        intent.putExtra("mode", MemberListMode.ATTENDEES);
        intent.putExtra("member_group_ids", config.allowedGolferGroupIds);
        // Golfer ids already in the party are sent along so the picker knows the current
        // selection.
        ArrayList<Integer> existing = new ArrayList<>(adapter.getAttendeeGolfers().keySet());
        intent.putIntegerArrayListExtra("selected_golfer_ids", existing);
        // The limit counts existing members plus the open slots, for example max 4 with 3
        // attendees, 2 of them members, gives 1 + 2 = 3.
        intent.putExtra("limit", getMaxGuest()+existing.size());
        launcher.launch(intent);
    }

    @Override
    public void addGuestSelected() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_anim, R.anim.no_change_anim, R.anim.no_change_anim, R.anim.slide_out_right);
        // Stacks the guest list over this screen in its container, passing the open slots and the
        // guests already chosen.
        transaction.add(binding.guestsInviteFragmentContainer.getId(), AttendeeGuestListFragment.newInstance(getMaxGuest(), adapter.getAttendeeGuests(), config.featureType), "guest_list_fragment");
        // The back-stack entry is what the popBackStack calls in the guest callbacks remove.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void guestRemoved() {
        this.updateNextButtonVisibility();
    }

    @Override
    public void attendeeGuestCreated(Attendee attendeeGuest) {
        adapter.addAttendeeGuests(attendeeGuest);
        // Closes the guest screens opened from addGuestSelected once the new guest is in the
        // adapter.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        updateNextButtonVisibility();
    }

    @Override
    public void attendeeGuestsAdded(HashMap<Integer, Attendee> attendeeGuests) {
        adapter.addAttendeeGuests(attendeeGuests);
        getChildFragmentManager().popBackStack();
        updateNextButtonVisibility();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // One of the dialog's callbacks removes the row. The other calls notifyItemChanged, which
        // redraws the swiped-away row in place when removal is declined. Both read the adapter
        // position when they run, not when the swipe happened.
        Common.showAlertDialog(viewHolder.itemView.getContext(),
                null,
                String.format("Remove %s?", adapter.getAttendeeName(viewHolder.getAdapterPosition())),
                getString(R.string.ok),
                "Cancel",
                () -> adapter.removeAttendee(viewHolder.getAdapterPosition()),
                () -> adapter.notifyItemChanged(viewHolder.getAdapterPosition()),
                null);
    }

}
