/*
 * Looks up a feature-specific text variant for a key in the app's "LanguageVariations" dictionary.
 * It falls back first to that key's "default" entry and then to the caller's default string. The
 * private switch helpers map both enums to JSON keys, so a new enum constant needs a matching
 * case.
 */
package com.tordeno.android.util;

import com.tordeno.android.application.ApplicationPS;

import org.json.JSONObject;

public class LanguageVariationUtil {


    /**
     * Returns def when the dictionary is missing, the key has no mapping or entry, neither the
     * feature nor "default" field exists, or reading the JSON throws. For example,
     * MEMBER_DIRECTORY with DINING reads member_directory.dining, else member_directory.default.
     */
    public static String get(Key key, Feature feature, String def){

        JSONObject LanguageVariations = ApplicationPS.getInstance().getDictionary("LanguageVariations");
        String keyString = getKey(key);
        if (LanguageVariations != null && keyString != null) {
            if (LanguageVariations.has(keyString)) {
                try {
                    JSONObject value = LanguageVariations.getJSONObject(keyString);

                    if (value.has(getFeature(feature))) {
                        return value.getString(getFeature(feature));
                    } else if (value.has(getFeature(Feature.DEFAULT))) {
                        return value.getString(getFeature(Feature.DEFAULT));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return def;
    }

    public enum Key {
        MEMBER_DIRECTORY,
    }


    private static String getKey(Key key){
        switch(key){
            case MEMBER_DIRECTORY: return "member_directory";
            // A null here makes get skip the lookup and return the caller's default.
            default: return null;
        }
    }

    public enum Feature {
        DINING,
        CLIENT_FORM,
        SOCIAL_GROUPS,
        AMENITIES,
        DEFAULT,
    }

    private static String getFeature(Feature feature){
        switch(feature){
            case DINING: return "dining";
            case CLIENT_FORM: return "client_form";
            case SOCIAL_GROUPS: return "social_groups";
            case AMENITIES: return "amenities";
            // DEFAULT and any constant without its own case both resolve to "default".
            default: return "default";
        }
    }

}
