/*
 * Holds the layout options for the menu sheet. Gson builds them from the configuration dictionary;
 * when the dictionary is absent, a plain instance with its defaults is used. The field
 * initialisers supply the defaults for keys the JSON leaves out.
 */
package com.tordeno.android.golfer.menu.mainmenu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tordeno.android.application.ApplicationPS;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How the home screen's menu sheet is laid out, read from the "MenuConfiguration" dictionary.
 * Without it, sections open one level at a time (EXPANDED).
 */
public class MenuConfiguration {
    public enum LayoutStyle {
        @SerializedName("expanded") EXPANDED,
        @SerializedName("collapsed") COLLAPSED
    }

    /**
     * Serializable so it can travel in a fragment's arguments; a null badge means no badge counts
     * are shown.
     */
    public static class Badge implements Serializable {
        @SerializedName("backgroundColor") public String backgroundColor = "#FF0000";
        @SerializedName("textColor") public String textColor = "#FFFFFF";
    }

    @SerializedName("layoutStyle") public LayoutStyle layoutStyle = LayoutStyle.EXPANDED;
    @SerializedName("backgroundColor") public String backgroundColor;
    @SerializedName("sectionColor") public String sectionColor;
    @SerializedName("fontColor") public String fontColor;
    @SerializedName("badge") public Badge badge;

    public static MenuConfiguration tryFromConfig() {
        JSONObject menuConfiguration = ApplicationPS.getInstance().getDictionary("MenuConfiguration");
        MenuConfiguration configuration = menuConfiguration != null
                ? new Gson().fromJson(menuConfiguration.toString(), MenuConfiguration.class)
                : new MenuConfiguration();
        // An explicit null or an unknown layoutStyle value leaves the field null after Gson parses
        // it, so it is reset to EXPANDED here.
        if (configuration.layoutStyle == null) configuration.layoutStyle = LayoutStyle.EXPANDED;
        return configuration;
    }
}
