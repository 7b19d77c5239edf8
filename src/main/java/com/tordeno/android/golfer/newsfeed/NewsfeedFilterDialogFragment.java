/*
 * Dialog that shows a filter's two switches and, when the filter has tag names, a horizontal tag
 * selector. It needs setFilter before it is shown, since onCreateView binds mFilter and the change
 * handlers ignore input while it is null. On apply, each pending value that was set overwrites the
 * matching field of the NewsfeedFilter object given to setFilter. The caller's instance is
 * therefore changed in place before the listener receives it.
 */
package com.tordeno.android.golfer.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.databinding.NewsfeedFilterViewBinding;
import com.tordeno.android.widget.HorizontalOptionSelectorAdapter;

import java.util.HashMap;

/**
 * Dialog with the reservable and guests-allowed switches and the tag selector. Apply hands the
 * edited filter to the listener; cancel leaves it unchanged.
 */
public class NewsfeedFilterDialogFragment extends DialogFragment implements HorizontalOptionSelectorAdapter.HorizontalOptionItemClickListener {

    public interface NewsfeedFilterDialogListener {
        void onApplyFilter(NewsfeedFilter filter);
        void onCancelFilter();
    }

    public NewsfeedFilterDialogListener listener;
    private NewsfeedFilter mFilter;
    // Edits made in the dialog; written into mFilter only when apply is pressed.
    private Boolean mPendingReservable;
    private Boolean mPendingGuestsAllowed;
    private HashMap<Integer, String> mPendingSelectedTags;

    public void setFilter(NewsfeedFilter filter) {
        mFilter = filter;
        // Pending edits are cleared so a new filter does not pick up changes made to an earlier
        // one; null marks a control as untouched.
        mPendingReservable = null;
        mPendingGuestsAllowed = null;
        mPendingSelectedTags = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NewsfeedFilterViewBinding binding = NewsfeedFilterViewBinding.inflate(inflater, container, false);
        // The layout gets this fragment and the filter. executePendingBindings applies them at
        // once, so the views show the filter's values before the view is returned.
        binding.setParent(this);
        binding.setFilter(mFilter);

        // The tag row appears only for a filter with at least one tag name; otherwise the whole
        // tag group is hidden.
        if (mFilter != null && mFilter.tags != null && mFilter.tags.size() > 0) {
            HorizontalOptionSelectorAdapter adapter = new HorizontalOptionSelectorAdapter(requireContext(), mFilter.tags, true, true, false, this);
            binding.nFilterTagSelector.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            binding.nFilterTagSelector.setAdapter(adapter);
            if (mFilter.selectedTags != null && mFilter.selectedTags.size() > 0) {
                // Selected tags are keyed by position, so the keys become the adapter's selected
                // positions, in the map's iteration order. For example, keys 0 and 3 give an array
                // holding 0 and 3.
                int[] selected = new int[mFilter.selectedTags.size()];
                int i = 0;
                for (Integer index : mFilter.selectedTags.keySet()) {
                    selected[i++] = index;
                }
                adapter.refresh(mFilter.tags, selected);
            }
        } else {
            binding.nFilterTagGroup.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window wraps its content by default, which would squeeze the switches' labels.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onCancelClicked() {
        if (listener != null) {
            listener.onCancelFilter();
        }
        dismiss();
    }

    public void onApplyClicked() {
        if (mFilter != null) {
            // For example, toggling only the guests switch leaves onlyIncludeReservableEvents and
            // selectedTags as they were.
            if (mPendingReservable != null) {
                mFilter.onlyIncludeReservableEvents = mPendingReservable;
            }
            if (mPendingGuestsAllowed != null) {
                mFilter.onlyIncludeGuestsAllowed = mPendingGuestsAllowed;
            }
            if (mPendingSelectedTags != null) {
                mFilter.selectedTags = mPendingSelectedTags;
            }
        }
        // The listener hears about apply only when a filter exists; the dialog closes in every
        // case.
        if (listener != null && mFilter != null) {
            listener.onApplyFilter(mFilter);
        }
        dismiss();
    }

    public void onReservableEventsChange(boolean checked) {
        if (mFilter != null) {
            mPendingReservable = checked;
        }
    }

    public void onGuestsAllowedChange(boolean checked) {
        if (mFilter != null) {
            mPendingGuestsAllowed = checked;
        }
    }

    @Override
    public void onOptionClicked(View view, int position) { }

    @Override
    public void onOptionClicked(View view, HashMap<Integer, String> map) {
        if (mFilter != null) {
            // The map is copied, so the pending selection does not share the instance the adapter
            // passed in.
            mPendingSelectedTags = new HashMap<>(map);
        }
    }
}
