/*
 * Edits the FNBItem passed in the fragment arguments: modifier choices, comment and quantity are
 * written onto it, and adding hands it to the activity-scoped FNBViewModel and pops the back
 * stack. A flat row list mixes group headers (strings), multi-select options, whole single-select
 * groups and trailing comment and quantity rows, which FNBItemModifierAdapter renders. The adapter
 * reports changes through FNBModifierListener and the price label is recomputed after each one.
 * When the item has extra modifiers, the rows are rebuilt each time the view model's modifier
 * LiveData emits.
 */
package com.tordeno.android.golfer.fnb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.adapter.FNBItemModifierAdapter;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBItemModifier;
import com.tordeno.android.golfer.fnb.models.FNBItemModifierOption;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;
import com.tordeno.android.golfer.models.AdapterViewType;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

/**
 * One menu item: its modifier groups, a comment and the quantity, then "add to cart". The star
 * adds or removes it from the member's favorites. Required single-select groups must be chosen.
 */
public class FNBItemFragment extends Fragment implements FNBItemModifierAdapter.FNBModifierListener {
    private static final String ITEM_KEY = "fnb_item";

    private FNBItem mItem;
    private FNBViewModel mViewModel;
    /**
     * Shared with the adapter; selectModifier reads rows back by position, so row order must match
     * what the adapter shows.
     */
    private final ArrayList<Object> mRows = new ArrayList<>();
    private FNBItemModifierAdapter mAdapter;
    private TextView mPriceTextView;

    public static FNBItemFragment newInstance(FNBItem item) {
        FNBItemFragment fragment = new FNBItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ITEM_KEY, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fnb_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mItem = requireArguments().getParcelable(ITEM_KEY);
        // A null modifier list is replaced by an empty one, so buildRows, addToCart and the
        // modifier lookups iterate without null checks.
        if (mItem.modifiers == null) {
            mItem.modifiers = new ArrayList<>();
        }
        mViewModel = new ViewModelProvider(requireActivity()).get(FNBViewModel.class);

        ((TextView) view.findViewById(R.id.fnb_item_name)).setText(mItem.itemName);
        ((TextView) view.findViewById(R.id.fnb_item_description)).setText(mItem.itemDescription);
        mPriceTextView = view.findViewById(R.id.fnb_item_price);

        Button favoriteButton = view.findViewById(R.id.fnb_item_favorite_button);
        // With favorites disabled the button is hidden, but its label is still kept current.
        favoriteButton.setVisibility(mViewModel.getMenu().enableFavorites ? View.VISIBLE : View.GONE);
        updateFavoriteButton(favoriteButton);
        favoriteButton.setOnClickListener(v -> {
            if (isFavorite()) {
                mViewModel.removeFavoriteItem(mItem);
            } else {
                mViewModel.addFavoriteItem(mItem);
            }
        });
        // Relabels the button whenever the favorites list changes, such as after the tap handled
        // above.
        mViewModel.getFavorites().observe(getViewLifecycleOwner(), favorites -> updateFavoriteButton(favoriteButton));

        RecyclerView recyclerView = view.findViewById(R.id.fnb_item_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FNBItemModifierAdapter(requireContext(), mRows, mViewModel.getMenu(), this, mItem);
        recyclerView.setAdapter(mAdapter);

        Button addButton = view.findViewById(R.id.fnb_item_add_button);
        addButton.setVisibility(mViewModel.getMenu().viewOnly ? View.GONE : View.VISIBLE);
        addButton.setOnClickListener(v -> addToCart());

        if (mItem.hasExtraModifiers) {
            // Each emission rebuilds the rows from mItem.modifiers; the call just after shows the
            // modifiers already on the item.
            mViewModel.getItemModifiers(mItem).observe(getViewLifecycleOwner(), item -> buildRows());
        }
        buildRows();
    }

    private boolean isFavorite() {
        // Matches on a non-null itemId against every favorite; when none matches, the item's own
        // isFavorite flag decides.
        if (mViewModel.getFavorites().getValue() != null) {
            for (FNBItem favorite : mViewModel.getFavorites().getValue()) {
                if (favorite.itemId != null && favorite.itemId.equals(mItem.itemId)) {
                    return true;
                }
            }
        }
        return mItem.isFavorite;
    }

    private void updateFavoriteButton(Button button) {
        button.setText(isFavorite() ? R.string.fnb_remove_favorite : R.string.fnb_add_favorite);
    }

    private void buildRows() {
        // The list is cleared first, so repeated rebuilds never duplicate rows.
        mRows.clear();
        for (int m = 0; m < mItem.modifiers.size(); m++) {
            FNBItemModifier modifier = mItem.modifiers.get(m);
            // Header row: the group name, with " *" appended for a required group.
            mRows.add(modifier.isRequired ? modifier.itemName + " *" : modifier.itemName);
            if (modifier.allowMultiSelect) {
                // Each multi-select option becomes its own row and records its group's index,
                // which selectModifier uses to find the group; a single-select group is one row
                // holding the whole group.
                for (FNBItemModifierOption option : modifier.getModifierOptions()) {
                    option.modifierPosition = m;
                    mRows.add(option);
                }
            } else {
                mRows.add(modifier);
            }
        }
        // The comment row carries the current comment, so a rebuild keeps what was typed.
        mRows.add(new AdapterViewType(FNBItemModifierAdapter.COMMENT, mItem.comments));
        mRows.add(new AdapterViewType(FNBItemModifierAdapter.QUANTITY, null));
        mAdapter.notifyDataSetChanged();
        updatePrice();
    }

    private void updatePrice() {
        if (!mViewModel.getMenu().isHidePrices()) {
            // When prices are hidden the label is left as laid out.
            mPriceTextView.setText(mViewModel.getMenu().getCurrencyNumberFormatter().format(mItem.getTotalPriceAdjustment()));
        }
    }

    private void addToCart() {
        // Every required group is checked, in list order; the first with no selected option blocks
        // the add and is named in the alert.
        for (FNBItemModifier modifier : mItem.modifiers) {
            if (modifier.isRequired && modifier.getSelectedModifierOptions().isEmpty()) {
                Common.showAlertDialog(requireContext(), getString(R.string.prompt_required_header),
                        getString(R.string.fnb_modifier_required, modifier.itemName), getString(R.string.ok), null, null);
                return;
            }
        }
        mViewModel.addItemToCart(mItem);
        // The screen closes only after the item is in the cart.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCommentAdded(String comment) {
        mItem.comments = comment;
    }

    @Override
    public void onQuantityUpdated(int quantity) {
        mItem.quantity = quantity;
        updatePrice();
    }

    /**
     * The adapter passes the option's state before the tap; the option is toggled in its group
     * and its new state is returned for the check box.
     */
    @Override
    public boolean selectModifier(int modifierPosition, boolean selected) {
        // Here modifierPosition is the row's index in mRows, not the group index; the option found
        // there holds the group index.
        FNBItemModifierOption option = (FNBItemModifierOption) mRows.get(modifierPosition);
        FNBItemModifier modifier = mItem.modifiers.get(option.modifierPosition);
        ArrayList<FNBItemModifierOption> options = modifier.getModifierOptions();
        int index = options.indexOf(option);
        // A tap that would add a selection is refused once the group's limit, when above zero, is
        // reached, and false goes back to the check box. Example: limit 2 with two options already
        // selected makes a third tap return false, while unselecting always goes through.
        if (!selected && modifier.limit > 0 && modifier.getSelectedModifierOptions().size() >= modifier.limit) {
            return false;
        }
        modifier.toggleSelectionOfOptionAtIndex(index);
        updatePrice();
        return option.selected;
    }

    @Override
    public void onSingleModifierChecked(FNBItemModifier modifier, FNBItemModifierOption checkedOption, boolean selected) {
        // Selecting toggles the option through its group; unselecting clears the option's flag and
        // removes it from the group's selection by option name.
        int index = modifier.getModifierOptions().indexOf(checkedOption);
        if (selected) {
            modifier.toggleSelectionOfOptionAtIndex(index);
        } else {
            checkedOption.selected = false;
            modifier.removeSelectedModifierOption(checkedOption.optionName);
        }
        updatePrice();
    }
}
