/*
 * Filters a menu's items by the text typed into a search field and lists the matches; tapping a
 * match opens it in the hosting activity. newInstance packs the menu into the arguments, and
 * onViewCreated reads it back, builds the adapter over mItems and adds a text watcher that calls
 * search after every edit. search clears and refills mItems in place, then notifies the adapter,
 * and the click handler reads the same list to find the tapped row. The host must be an
 * FNBMenuActivity, because a click casts requireActivity() to it.
 */
package com.tordeno.android.golfer.fnb.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.activities.FNBMenuActivity;
import com.tordeno.android.golfer.fnb.adapter.FNBItemAdapter;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;

import java.util.ArrayList;

/**
 * Searches the menu's items by name as the member types.
 */
public class FNBSearchFragment extends Fragment implements FNBItemAdapter.MenuItemClickListener {
    /**
     * newInstance writes the menu under this key and onViewCreated reads it back.
     */
    private static final String MENU_KEY = "fnb_menu";

    /**
     * Final, so the list given to the adapter is always this object; search only clears and
     * refills it.
     */
    private final ArrayList<Object> mItems = new ArrayList<>();
    private FNBItemAdapter mAdapter;
    /**
     * Set in onViewCreated from the arguments and null before then; search reads its categories.
     */
    private FNBMenu mMenu;

    public static FNBSearchFragment newInstance(FNBMenu menu) {
        FNBSearchFragment fragment = new FNBSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable(MENU_KEY, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fnb_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments, so build it
        // through newInstance.
        mMenu = requireArguments().getParcelable(MENU_KEY);
        FNBViewModel viewModel = new ViewModelProvider(requireActivity()).get(FNBViewModel.class);
        RecyclerView recyclerView = view.findViewById(R.id.fnb_search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the menu from the view model shared with the activity, while filtering
        // uses mMenu from the arguments.
        mAdapter = new FNBItemAdapter(requireContext(), mItems, viewModel.getMenu(), this);
        recyclerView.setAdapter(mAdapter);
        EditText searchField = view.findViewById(R.id.fnb_search_edit_text);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns a query of only spaces, such as "  ", into "", so the list
                // empties instead of searching.
                search(s.toString().trim());
            }
        });
    }

    /**
     * Rebuilds the result list for a query: an empty query, or a menu without categories, leaves
     * the list empty. Otherwise the list holds searchItems(query, false), and the adapter is told
     * to redraw either way.
     */
    public void search(String query) {
        mItems.clear();
        if (!query.isEmpty() && mMenu.categories != null) {
            mItems.addAll(mMenu.searchItems(query, false));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuItemClicked(View view, int position) {
        // mItems holds Objects, so only FNBItem rows open; a position outside the list is ignored.
        if (position >= 0 && position < mItems.size() && mItems.get(position) instanceof FNBItem) {
            ((FNBMenuActivity) requireActivity()).showItem((FNBItem) mItems.get(position));
        }
    }
}
