/*
 * Builds the main menu tree from the app's configuration dictionary. tryFromConfig tries the
 * member's filtered groups and then "default" in order, and builds the whole menu from the first
 * key that is usable. Section and Item share MenuOption so that one adapter can draw both kinds of
 * row. Only a Section has sub-items.
 */
package com.tordeno.android.golfer.menu.mainmenu;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.util.Common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's main menu, read from the "PacesetterMainMenuDetails" dictionary: under the
 * first of the member's group keys (then "default") that is present, an array of sections, each
 * an array of the section title followed by its item actions.
 */
public class Menu {

    public interface MenuOption {
        String getTitle();
        List<MenuOption> getSubItems();
    }

    public static class Section implements MenuOption {
        public final String title;
        public final ArrayList<MenuOption> items = new ArrayList<>();

        public Section(String title) {
            this.title = title;
        }

        @Override public String getTitle() { return title; }
        @Override public List<MenuOption> getSubItems() { return items; }
    }

    public static class Item implements MenuOption {
        public final ExecutableAction action;

        public Item(ExecutableAction action) {
            this.action = action;
        }

        @Override public String getTitle() { return action.getTitle(); }
        /**
         * Items are leaves, so they have no sub-items to list.
         */
        @Override public List<MenuOption> getSubItems() { return null; }
    }

    public final ArrayList<Section> sections = new ArrayList<>();

    public static Menu tryFromConfig() {
        Menu menu = new Menu();
        JSONObject details = ApplicationPS.getInstance().getDictionary("PacesetterMainMenuDetails");
        // With no dictionary the result is an empty menu rather than null, so callers can always
        // iterate sections.
        if (details == null) return menu;

        ArrayList<String> keysToTry = new ArrayList<>();
        for (String group : Common.getFilteredGroups(ApplicationPS.getInstance())) keysToTry.add(group);
        keysToTry.add("default");

        for (String key : keysToTry) {
            JSONArray sections = details.optJSONArray(key);
            // A group key that is missing or empty falls through to the next. For example, groups
            // [A, B] with only B filled uses B; when no group key matches, only "default" is left.
            if (sections == null || sections.length() == 0) continue;
            for (int s = 0; s < sections.length(); s++) {
                JSONArray sectionArray = sections.optJSONArray(s);
                if (sectionArray == null || sectionArray.length() == 0) continue;
                Section section = new Section(sectionArray.optString(0));
                for (int i = 1; i < sectionArray.length(); i++) {
                    try {
                        // An entry that cannot be read or parsed is logged and skipped, so one bad
                        // action does not drop its section.
                        ExecutableAction action = new ExecutableAction(sectionArray.getString(i), true);
                        if (action.isPermissioned()) section.items.add(new Item(action));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sections are kept even when no item passes the permission check.
                menu.sections.add(section);
            }
            // Stops after the first usable key; later groups and "default" are not merged in.
            break;
        }
        return menu;
    }
}
