/*
 * Applies a TabBarConfiguration and a list of TabBarMenuItem to a BottomNavigationView in three
 * static steps. It shows or hides and colors the bar, rebuilds its menu, then sets per-tab unread
 * badges keyed by itemId, which target the items the rebuild added.
 */
package com.tordeno.android.golfer.tabbar;

import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

/**
 * Binding adapters of the home screen's bottom navigation (activity_home).
 */
public class TabBarBindingAdapter {

    /**
     * A null configuration hides the bar. Each color is applied only when its string passes
     * Common.isStringValid, so an absent color keeps the view's current one.
     */
    public static void setupTabBar(BottomNavigationView view, TabBarConfiguration configuration) {
        if (configuration == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (Common.isStringValid(configuration.backgroundColor)) {
            view.setBackgroundColor(Common.getColorFromString(configuration.backgroundColor));
        }
        if (Common.isStringValid(configuration.tintColor)) {
            // One color covers every state, so selected and unselected tabs share this tint on
            // both icons and labels.
            ColorStateList tint = ColorStateList.valueOf(Common.getColorFromString(configuration.tintColor));
            view.setItemIconTintList(tint);
            view.setItemTextColor(tint);
        }
    }

    public static void setupTabBarMenu(BottomNavigationView view, ArrayList<TabBarMenuItem> items, TabBarConfiguration.Badge badge) {
        Menu menu = view.getMenu();
        // Clearing first means a rebind replaces the tabs instead of appending to them. Null items
        // leave an empty menu.
        menu.clear();
        if (items == null) return;
        for (TabBarMenuItem item : items) {
            MenuItem menuItem = menu.add(item.groupId, item.itemId, item.order, item.title);
            if (item.iconResourceId != 0) menuItem.setIcon(item.iconResourceId);
        }
    }

    /**
     * Shows on each tab the number of unread items of the kinds it badges for.
     */
    public static void updateTabBarBadges(BottomNavigationView view, ArrayList<TabBarMenuItem> items, AppContext appContext, boolean hasBadge) {
        // When badges are off or an input is null, this returns without touching existing badges.
        if (items == null || appContext == null || !hasBadge) return;
        for (TabBarMenuItem item : items) {
            if (item.badgeNotifiers == null || item.badgeNotifiers.isEmpty()) continue;
            int count = appContext.getNotificationCount(item.badgeNotifiers);
            // A count of 3 shows "3" on the tab. A count of zero or less removes the badge so an
            // old number is not left showing.
            if (count > 0) {
                BadgeDrawable badgeDrawable = view.getOrCreateBadge(item.itemId);
                badgeDrawable.setNumber(count);
                badgeDrawable.setVisible(true);
            } else {
                view.removeBadge(item.itemId);
            }
        }
    }
}
