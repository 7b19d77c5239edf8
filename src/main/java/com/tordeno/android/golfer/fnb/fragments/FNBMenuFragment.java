/*
 * Fills one flat list of mixed row objects for FNBItemAdapter according to the mode argument,
 * either once from the menu in the arguments or from LiveData of the activity-scoped FNBViewModel,
 * and shows an empty message when it has no rows. Item taps ask FNBMenuActivity to show a new
 * FNBItem constructed from the tapped one. Ordering again looks each past line up by name in the
 * view model's menu; lines whose item has extra modifiers wait for those to load, then every line
 * is rebuilt with copyFromHistoricalItem and added to the cart.
 */
package com.tordeno.android.golfer.fnb.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.activities.FNBMenuActivity;
import com.tordeno.android.golfer.fnb.adapter.FNBItemAdapter;
import com.tordeno.android.golfer.fnb.models.FNBCategory;
import com.tordeno.android.golfer.fnb.models.FNBHistoricalOrder;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tab of a menu: mode 1 the categories and their items, mode 2 the member's favorites, mode 3
 * the member's previous orders (each with an "order again" row). Tapping an item opens it;
 * tapping "order again" puts that order's items back in the cart.
 */
public class FNBMenuFragment extends Fragment implements FNBItemAdapter.MenuItemClickListener {
    private static final String MODE_KEY = "fnb_menu_mode";
    private static final String MENU_KEY = "fnb_menu";

    /**
     * 2 shows favorites, 3 shows previous orders, and any other value shows the menu's categories.
     */
    private int mMode;
    private FNBMenu mMenu;
    /**
     * Rows are FNBCategory and FNBItem objects, or, in mode 3, a date string, the order's lines
     * and then the FNBHistoricalOrder itself as the order-again row.
     */
    private final ArrayList<Object> mItems = new ArrayList<>();
    private FNBItemAdapter mAdapter;
    private TextView mEmptyTextView;
    private FNBViewModel mViewModel;

    public static FNBMenuFragment newInstance(int mode, FNBMenu menu) {
        FNBMenuFragment fragment = new FNBMenuFragment();
        Bundle args = new Bundle();
        args.putInt(MODE_KEY, mode);
        args.putParcelable(MENU_KEY, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fnb_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMode = requireArguments().getInt(MODE_KEY);
        mMenu = requireArguments().getParcelable(MENU_KEY);
        mViewModel = new ViewModelProvider(requireActivity()).get(FNBViewModel.class);
        view.findViewById(R.id.fnb_menu_toolbar_view).setVisibility(View.GONE);
        mEmptyTextView = view.findViewById(R.id.fnb_menu_empty_text_view);
        RecyclerView recyclerView = view.findViewById(R.id.fnb_menu_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FNBItemAdapter(requireContext(), mItems, mViewModel.getMenu(), this);
        recyclerView.setAdapter(mAdapter);

        if (mMode == 2) {
            mEmptyTextView.setText(R.string.fnb_no_favorites);
            // Each emission replaces the whole list; a null list leaves it empty.
            mViewModel.getFavorites().observe(getViewLifecycleOwner(), favorites -> {
                mItems.clear();
                if (favorites != null) {
                    mItems.addAll(favorites);
                }
                refresh();
            });
        } else if (mMode == 3) {
            mEmptyTextView.setText(R.string.fnb_no_previous_orders);
            mViewModel.getHistoricalOrders().observe(getViewLifecycleOwner(), orders -> {
                mItems.clear();
                if (orders != null) {
                    for (FNBHistoricalOrder order : orders) {
                        // A missing date still adds an empty header, so every order keeps its
                        // header, lines and order-again row.
                        mItems.add(order.placedAtFormatted != null ? order.placedAtFormatted : "");
                        if (order.items != null) {
                            mItems.addAll(order.items);
                        }
                        mItems.add(order);
                    }
                }
                refresh();
            });
        } else {
            mEmptyTextView.setText(R.string.fnb_menu_empty_message);
            // Built once from the argument menu and not observed, so later changes to the view
            // model's menu do not show here.
            if (mMenu.categories != null) {
                for (FNBCategory category : mMenu.categories) {
                    mItems.add(category);
                    if (category.items != null) {
                        mItems.addAll(category.items);
                    }
                }
            }
            refresh();
        }
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        // The message shows only with no rows at all; a category without items still counts as a
        // row.
        mEmptyTextView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMenuItemClicked(View view, int position) {
        // A position outside the list, such as -1, is ignored.
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        Object entry = mItems.get(position);
        if (entry instanceof FNBItem) {
            ((FNBMenuActivity) requireActivity()).showItem(new FNBItem((FNBItem) entry));
        } else if (entry instanceof FNBHistoricalOrder) {
            FNBHistoricalOrder order = (FNBHistoricalOrder) entry;
            if (order.items != null) {
                // Groups lines by menu item in first-seen order, so each item's modifiers are
                // requested once however many lines name it. Lines needing no load go into the
                // cart at once and can land before earlier lines that wait.
                Map<FNBItem, ArrayList<FNBHistoricalOrder.FNBHistoricalOrderItem>> toLoad = new LinkedHashMap<>();
                for (FNBHistoricalOrder.FNBHistoricalOrderItem orderItem : order.items) {
                    FNBItem menuItem = menuItemNamed(orderItem.name);
                    if (menuItem != null && menuItem.hasExtraModifiers) {
                        toLoad.computeIfAbsent(menuItem, key -> new ArrayList<>()).add(orderItem);
                    } else {
                        reorder(orderItem);
                    }
                }
                // The extra groups load into the menu's item first (as the item screen loads
                // them), once per item, so each line's copy holds them and its past selections
                // find them.
                for (Map.Entry<FNBItem, ArrayList<FNBHistoricalOrder.FNBHistoricalOrderItem>> lines : toLoad.entrySet()) {
                    // The lines are added from the observer, once the LiveData delivers a value;
                    // the observer is tied to this fragment's view.
                    mViewModel.getItemModifiers(lines.getKey()).observe(getViewLifecycleOwner(), loaded -> {
                        for (FNBHistoricalOrder.FNBHistoricalOrderItem orderItem : lines.getValue()) {
                            reorder(orderItem);
                        }
                    });
                }
            }
        }
    }

    private void reorder(FNBHistoricalOrder.FNBHistoricalOrderItem orderItem) {
        // Builds the item against the view model's menu; a null result skips the line without a
        // message.
        FNBItem item = FNBItem.copyFromHistoricalItem(orderItem, mViewModel.getMenu());
        if (item != null) {
            mViewModel.addItemToCart(item);
        }
    }

    /** The menu's own item of that name (searchItems gives copies), or null. */
    private FNBItem menuItemNamed(String name) {
        // Names match case-insensitively and the first hit wins, searching categories and their
        // items in order.
        for (FNBCategory category : mViewModel.getMenu().categories) {
            if (category.items != null) {
                for (FNBItem item : category.items) {
                    if (item.itemName.equalsIgnoreCase(name)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }
}
