/*
 * Pairs a raw title with an item array; neither field changes after construction. WithTitle starts
 * with no items, and WithItems returns a new section with the same title, leaving the original
 * untouched. Title stripping and permission checks go through MenuItem.stripTags and
 * Common.hasViewPermission on the raw title.
 */
package com.tordeno.android.util;

/** A titled group of menu items; the title may carry option tags like MenuItem's. */
public class MenuSection {
    private final String rawTitle;
    private final MenuItem[] items;

    private MenuSection(String rawTitle, MenuItem[] items) {
        this.rawTitle = rawTitle;
        this.items = items;
    }

    public static MenuSection WithTitle(String rawTitle) {
        return new MenuSection(rawTitle, new MenuItem[0]);
    }

    public MenuSection WithItems(MenuItem[] items) {
        return new MenuSection(rawTitle, items);
    }

    public String getTitle() {
        return MenuItem.stripTags(rawTitle);
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public MenuItem[] getItems() {
        return items;
    }

    public boolean hasViewPermission() {
        return Common.hasViewPermission(rawTitle);
    }

    public String getLaunchRequirements() {
        return rawTitle;
    }
}
