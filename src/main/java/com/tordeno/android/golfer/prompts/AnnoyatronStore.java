package com.tordeno.android.golfer.prompts;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.PromptManager;

import org.json.JSONObject;

/**
 * Looks up a configured prompt ("ClientPrompts" dictionary) by its code for AnnoyatronActivity.
 */
public class AnnoyatronStore {
    public static PromptManager.Prompt fetch(String code) {
        JSONObject prompts = ApplicationPS.getInstance().getDictionary("ClientPrompts");
        JSONObject json = (prompts != null && code != null) ? prompts.optJSONObject(code) : null;
        return json != null ? PromptManager.Prompt.fromJson(json) : null;
    }
}
