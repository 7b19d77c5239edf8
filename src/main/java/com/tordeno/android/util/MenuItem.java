/*
 * Parses one menu config string into fields that never change after construction. A valid JSON
 * array becomes a submenu whose entries are built recursively, and any other string is split on
 * "|". Submenu entries that fail hasViewPermission are dropped at parse time. rawTitle keeps the
 * tags for permission and launch checks, while title has them stripped.
 */
package com.tordeno.android.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One entry of a configured menu, "title|subtitle|action|arg1|...". The title may carry option
 * tags ([a:..], [d:..], [r:..], [g:..]). An entry that is itself a JSON array
 * ["section title", "item", ...] is a submenu.
 */
public class MenuItem {
    private final String rawTitle;
    private final String title;
    private final String subtitle;
    private final String action;
    private final String[] args;
    private final MenuSection submenu;

    public MenuItem(String config) {
        MenuSection sub = null;
        String[] parts;
        // The cheap "[" test runs before the full parse, so a plain title that begins with a tag
        // falls through to the pipe split when it isn't a valid JSON array.
        if (config != null && config.trim().startsWith("[") && isJsonArray(config)) {
            try {
                JSONArray array = new JSONArray(config);
                sub = MenuSection.WithTitle(array.optString(0));
                ArrayList<MenuItem> items = new ArrayList<>();
                for (int i = 1; i < array.length(); i++) {
                    MenuItem item = new MenuItem(array.optString(i));
                    if (item.hasViewPermission()) items.add(item);
                }
                sub = sub.WithItems(items.toArray(new MenuItem[0]));
            } catch (JSONException e) {
                sub = null;
            }
            // A submenu gets only its section title here, so its subtitle and action are empty and
            // its args are empty; a failed parse leaves an empty title and no submenu.
            parts = new String[]{sub != null ? sub.getRawTitle() : ""};
        } else {
            // The -1 limit keeps trailing empty fields, so "A||go|" gives subtitle "", action "go"
            // and one empty arg.
            parts = (config == null ? "" : config).split("\\|", -1);
        }
        submenu = sub;
        rawTitle = parts[0];
        title = stripTags(parts[0]);
        subtitle = parts.length > 1 ? parts[1] : "";
        action = parts.length > 2 ? parts[2] : "";
        args = parts.length > 3 ? Arrays.copyOfRange(parts, 3, parts.length) : new String[0];
    }

    private static boolean isJsonArray(String config) {
        try {
            new JSONArray(config);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static String stripTags(String raw) {
        // Removes each bracketed tag with a one-letter key and trims the result, e.g. "[a:1] Pro
        // Shop [r:pay]" becomes "Pro Shop".
        return raw == null ? null : raw.replaceAll("\\[[a-zA-Z]:[^\\]]*\\]", "").trim();
    }

    public String getTitle() {
        return title;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAction() {
        return action;
    }

    public String[] getArgs() {
        return args;
    }

    public boolean getIsSubmenu() {
        return submenu != null;
    }

    public MenuSection getSubmenu() {
        return submenu;
    }

    public boolean hasViewPermission() {
        return Common.hasViewPermission(rawTitle);
    }

    /** The raw title, whose [r:..] tag names the permissions needed before launching. */
    public String getLaunchRequirements() {
        return rawTitle;
    }
}
