/*
 * Builds the tab bar settings from the app's "TabBarConfiguration" dictionary with Gson. When no
 * such dictionary exists, it returns a default instance flagged isLegacy.
 */
package com.tordeno.android.golfer.tabbar;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tordeno.android.application.ApplicationPS;

import org.json.JSONObject;

/**
 * The club's bottom tab bar settings, read from the "TabBarConfiguration" dictionary. Without
 * that dictionary the legacy tab bar (home and menu tabs only) is used.
 */
public class TabBarConfiguration {
    /**
     * Gson runs the no-argument constructor, so keys missing from the JSON keep these initial
     * values. badge stays null unless the JSON has it.
     */
    @SerializedName("homeIcon") public String homeIcon = "ic_home";
    @SerializedName("hideMenuTab") public boolean hideMenuTab;
    @SerializedName("backgroundColor") public String backgroundColor;
    @SerializedName("tintColor") public String tintColor;
    @SerializedName("badge") public Badge badge;
    /**
     * transient keeps Gson from reading or writing this field, so only the fallback path sets it.
     */
    public transient boolean isLegacy;

    public static class Badge {
        @SerializedName("backgroundColor") public String backgroundColor = "#FF0000";
        @SerializedName("textColor") public String textColor = "#FFFFFF";
    }

    public static TabBarConfiguration tryFromConfig() {
        JSONObject tabBarConfiguration = ApplicationPS.getInstance().getDictionary("TabBarConfiguration");
        if (tabBarConfiguration != null) {
            return new Gson().fromJson(tabBarConfiguration.toString(), TabBarConfiguration.class);
        }
        TabBarConfiguration legacy = new TabBarConfiguration();
        legacy.isLegacy = true;
        return legacy;
    }
}
