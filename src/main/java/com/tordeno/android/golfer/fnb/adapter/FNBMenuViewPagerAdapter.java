/*
 * Builds the tab list of the menu screen once from the menu flags and maps each ViewPager2
 * position through it to a fragment and a title. The menu tab is always first and search always
 * last; favorites and previous orders sit between them only when enabled, and previous orders also
 * require a menu that is not view-only.
 */
package com.tordeno.android.golfer.fnb.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.fragments.FNBMenuFragment;
import com.tordeno.android.golfer.fnb.fragments.FNBSearchFragment;
import com.tordeno.android.golfer.fnb.models.FNBMenu;

import java.util.ArrayList;

public class FNBMenuViewPagerAdapter extends FragmentStateAdapter {
    private static final int MENU_PAGE = 0;
    private static final int FAVORITES_PAGE = 1;
    private static final int PREVIOUS_PAGE = 2;
    private static final int SEARCH_PAGE = 3;

    private final FNBMenu mMenu;
    /**
     * Ordered page kinds that positions index into; with favorites off and previous orders on it
     * is menu, previous, search, so position 1 gives the previous-orders tab.
     */
    private final ArrayList<Integer> pages = new ArrayList<>();

    public FNBMenuViewPagerAdapter(FragmentActivity activity, FNBMenu menu) {
        super(activity);

        mMenu = menu;

        pages.add(MENU_PAGE);

        if(menu.enableFavorites) {
            pages.add(FAVORITES_PAGE);
        }

        if(!menu.viewOnly && menu.enablePreviousOrders) {
            pages.add(PREVIOUS_PAGE);
        }
        pages.add(SEARCH_PAGE);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Menu, favorites and previous orders share one fragment class, told apart by the codes 1,
        // 2 and 3; any other page kind gets the search fragment.
        int page = pages.get(position);

        if(page == MENU_PAGE) {
            return FNBMenuFragment.newInstance(1, mMenu);
        }
        else if(page == FAVORITES_PAGE) {
            return FNBMenuFragment.newInstance(2, mMenu);
        }
        else if(page == PREVIOUS_PAGE){
            return FNBMenuFragment.newInstance(3, mMenu);
        }

        return FNBSearchFragment.newInstance(mMenu);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public String getPageName(Context context, int position) {
        int page = pages.get(position);

        if(page == MENU_PAGE) {
            return context.getString(R.string.fnb_menu);
        }
        else if(page == FAVORITES_PAGE) {
            return context.getString(R.string.fnb_favorites);
        }
        else if(page == PREVIOUS_PAGE) {
            return context.getString(R.string.fnb_previous);
        }

        return context.getString(R.string.fnb_search);
    }
}
