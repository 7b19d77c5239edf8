/*
 * Lists the member's guests so the user can select up to maxAttendees of them, starting from a
 * selection passed in the arguments. Guests are fetched once when the view is created and loaded
 * into the adapter, and the adapter reports selection changes back to update the invite button.
 * Invite passes the adapter's current selection to the parent Listener. The toolbar's right option
 * stacks an AttendeeAddEditFragment as a child fragment; that fragment resolves this one as its
 * listener, and a created guest is forwarded as attendeeGuestCreated.
 */
package com.tordeno.android.golfer.attendees.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.adapters.AttendeeGuestListAdapter;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.services.AttendeesServices;
import com.tordeno.android.golfer.databinding.FragmentGuestsListBinding;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.DividerItemDecoration;
import com.tordeno.android.widget.ProgressDialogFragment;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendeeGuestListFragment extends ProgressDialogFragment implements AttendeeGuestListAdapter.Listener, AttendeeAddEditFragment.Listener {

    /**
     * Implemented by the host activity or parent fragment; one method delivers the chosen guests
     * and the other delivers a newly created guest.
     */
    public interface Listener {
        void attendeeGuestsAdded(HashMap<Integer, Attendee> guests);

        void attendeeGuestCreated(Attendee attendee);
    }

    private static final String SELECTED_ATTENDEES_KEY = "selected_attendees_key";
    private static final String MAX_ATTENDEES_KEY = "max_attendees_key";
    private static final String FEATURE_TYPE_KEY = "feature_type_key";

    private FragmentGuestsListBinding binding;
    private AttendeeGuestListAdapter adapter;

    private int maxAttendees;
    private String featureType;
    private HashMap<Integer, Attendee> selectedAttendees;

    private Listener listener;

    /**
     * The HashMap is stored in the Bundle as a Serializable, and the keys match those read back in
     * onCreate.
     */
    public static AttendeeGuestListFragment newInstance(int maxAttendees, HashMap<Integer, Attendee> selectedAttendees, String featureType) {
        AttendeeGuestListFragment fragment = new AttendeeGuestListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SELECTED_ATTENDEES_KEY, selectedAttendees);
        args.putInt(MAX_ATTENDEES_KEY, maxAttendees);
        args.putString(FEATURE_TYPE_KEY, featureType);
        fragment.setArguments(args);
        return fragment;
    }

    public AttendeeGuestListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast from the Serializable. If the key was never set, the map is null and
            // that null is what the adapter receives.
            selectedAttendees = (HashMap<Integer, Attendee>) getArguments().getSerializable(SELECTED_ATTENDEES_KEY);
            maxAttendees = getArguments().getInt(MAX_ATTENDEES_KEY);
            featureType = getArguments().getString(FEATURE_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGuestsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.guestListToolbar.setToolbarTitle(getString(R.string.guests));

        binding.guestListToolbar.setToolbarViewListener(new ToolbarView.ToolbarViewListener() {
            @Override
            public void leftOptionClicked() {
                goBack();
            }

            @Override
            public void rightOptionClicked() {
                // The child fragment manager makes this fragment the form's parent, so the form's
                // onAttach picks this as its listener unless the activity implements
                // AttendeeAddEditFragment.Listener.
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // The form slides up when added and slides down when popped; the outgoing list
                // stays in place.
                ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.no_change_anim, R.anim.no_change_anim, R.anim.slide_down_anim);
                ft.add(binding.guestListFragmentContainer.getId(), AttendeeAddEditFragment.newInstance(featureType));
                // Adding to the back stack lets a back press or the form's goBack remove the form
                // and reveal this list again.
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // The adapter starts with an empty list and the passed selection and limit; rows appear
        // only after the fetch below succeeds.
        adapter = new AttendeeGuestListAdapter(new ArrayList<>(), selectedAttendees, maxAttendees, this);
        binding.guestListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.guestListRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        binding.guestListRecyclerView.setAdapter(adapter);

        if (getContext() != null) {
            startProgress(null);
            // If the call fails or returns an unsuccessful response, the progress UI is closed and
            // the list stays empty with no message.
            Common.getRetrofit().create(AttendeesServices.class).getAttendeeGuests(Common.getClientID(getContext()), Common.getMemberID(getContext()), false).enqueue(new Callback<ArrayList<Attendee>>() {
                @Override
                public void onResponse(Call<ArrayList<Attendee>> call, Response<ArrayList<Attendee>> response) {
                    endProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        adapter.refresh(response.body());
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Attendee>> call, Throwable t) {
                    endProgress();
                }
            });
        }

        // Sends whatever the adapter holds as selected at tap time. Nothing happens when no
        // listener was found in onAttach.
        binding.guestListInviteButton.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.attendeeGuestsAdded(adapter.getSelectedAttendeeGuests());
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Same precedence as in the form: the activity wins over the parent fragment.
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        } else if (this.getParentFragment() != null && this.getParentFragment() instanceof Listener) {
            this.listener = (Listener) this.getParentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        listener = null;
    }

    @Override
    public void attendeeGuestSelectionsUpdated(HashMap<Integer, Attendee> selectedAttendeeGuests) {
        if (selectedAttendeeGuests.size() > 0) {
            binding.guestListInviteButton.setVisibility(View.VISIBLE);
            binding.guestListInviteButton.setText(getString(R.string.assu_invite) + " " +
                    selectedAttendeeGuests.size() + " " + getString(R.string.guests));
        } else {
            binding.guestListInviteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void guestAdded(Attendee attendee) {
        if (listener != null) {
            listener.attendeeGuestCreated(attendee);
        }
    }
}
