package com.tordeno.android.golfer.entities;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * When the web view treats a link as a calendar (.ics) file: a URL ending in ".ics", or one
 * holding a pattern the configuration lists under "urlPatterns".
 */
public class ICSConfiguration {
    private final ArrayList<String> urlPatterns = new ArrayList<>();

    public ICSConfiguration(JSONObject config) {
        JSONArray patterns = config != null ? config.optJSONArray("urlPatterns") : null;
        if (patterns != null) {
            for (int i = 0; i < patterns.length(); i++) urlPatterns.add(patterns.optString(i).toLowerCase(Locale.ROOT));
        }
    }

    public boolean isURLAnICSFile(String url) {
        if (url == null) return false;
        String lower = url.toLowerCase(Locale.ROOT);
        String path = lower.split("[?#]")[0];
        if (path.endsWith(".ics")) return true;
        for (String pattern : urlPatterns) {
            if (!pattern.isEmpty() && lower.contains(pattern)) return true;
        }
        return false;
    }
}
