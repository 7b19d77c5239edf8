/*
 * Describes one tab, built through TabBarMenuItemBuilder: its menu placement values, title, icon,
 * the action it runs, and the notifier kinds whose counts badge it. The binding adapter reads
 * these fields directly to add menu items and badges.
 */
package com.tordeno.android.golfer.tabbar;

import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.entities.enums.BadgeNotifierType;

import java.util.HashSet;
import java.util.Set;

/**
 * One tab of the home screen's bottom navigation.
 */
public class TabBarMenuItem {
    public final int groupId;
    public final int itemId;
    public final int order;
    public final String title;
    public final int iconResourceId;
    public final ExecutableAction executableAction;
    /**
     * This holds the builder's set itself, not a copy, so changes made to that set through any
     * other reference show here.
     */
    public final Set<BadgeNotifierType> badgeNotifiers;

    private TabBarMenuItem(TabBarMenuItemBuilder builder) {
        groupId = builder.groupId;
        itemId = builder.itemId;
        order = builder.order;
        title = builder.title;
        iconResourceId = builder.iconResourceId;
        executableAction = builder.executableAction;
        badgeNotifiers = builder.badgeNotifiers;
    }

    public static class TabBarMenuItemBuilder {
        private int groupId;
        private int itemId;
        private int order;
        private String title;
        private int iconResourceId;
        private ExecutableAction executableAction;
        /**
         * The set starts empty, so an item built without notifiers gets no badge. Passing null to
         * the setter also gives no badge, since the adapter skips null.
         */
        private Set<BadgeNotifierType> badgeNotifiers = new HashSet<>();

        public TabBarMenuItemBuilder setGroupId(int groupId) { this.groupId = groupId; return this; }
        public TabBarMenuItemBuilder setItemId(int itemId) { this.itemId = itemId; return this; }
        public TabBarMenuItemBuilder setOrder(int order) { this.order = order; return this; }
        public TabBarMenuItemBuilder setTitle(String title) { this.title = title; return this; }
        /**
         * The binding adapter treats 0 as no icon.
         */
        public TabBarMenuItemBuilder setIconResourceId(int iconResourceId) { this.iconResourceId = iconResourceId; return this; }
        public TabBarMenuItemBuilder setExecutableAction(ExecutableAction executableAction) { this.executableAction = executableAction; return this; }
        public TabBarMenuItemBuilder setBadgeNotifiers(Set<BadgeNotifierType> badgeNotifiers) { this.badgeNotifiers = badgeNotifiers; return this; }

        /**
         * Each call builds a new item from the current values, and items built from one builder
         * share its notifier set.
         */
        public TabBarMenuItem createTabBarMenuItem() {
            return new TabBarMenuItem(this);
        }
    }
}
