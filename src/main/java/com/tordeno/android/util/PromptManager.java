/*
 * Reads prompt definitions from the ClientPrompts dictionary on every call and shows them as alert
 * dialogs whose positive button runs the prompt's action. eventOccurred scans the prompts for one
 * whose event matches, and showPromptWithCode looks one up by key. Both build a Prompt from JSON
 * and hand it to showPrompt, which does nothing without an activity.
 */
package com.tordeno.android.util;

import android.app.Activity;
import android.content.Context;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.entities.ExecutableAction;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Shows the club's prompts. Prompts are configured in the "ClientPrompts" dictionary, keyed by
 * code: {title, detail, positiveTitle, positiveAction, event}. A prompt with an event ("login" or
 * "launch") shows when that event occurs; any prompt can be shown by its code.
 */
public class PromptManager {

    /**
     * The single shared instance; the private constructor prevents others, and the manager holds
     * no state of its own.
     */
    public static final PromptManager shared = new PromptManager();

    public enum Event {
        LOGIN,
        LAUNCH
    }

    public static class Prompt {
        private boolean promptCenterText;
        private String title;
        private String detail;
        private String positiveTitle;
        private String rawPositiveAction;

        public static Prompt fromJson(JSONObject json) {
            Prompt prompt = new Prompt();
            prompt.setTitle(json.optString("title"));
            prompt.setDetail(json.optString("detail"));
            // Missing keys make title and detail empty strings, the button label falls back to
            // "OK" and the raw action becomes null.
            prompt.setPositiveTitle(json.optString("positiveTitle", "OK"));
            prompt.setRawPositiveAction(json.optString("positiveAction", null));
            return prompt;
        }

        public void setPromptCenterText(boolean promptCenterText) { this.promptCenterText = promptCenterText; }
        public boolean isPromptCenterText() { return promptCenterText; }
        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setDetail(String detail) { this.detail = detail; }
        public String getDetail() { return detail; }
        public void setPositiveTitle(String positiveTitle) { this.positiveTitle = positiveTitle; }
        public String getPositiveTitle() { return positiveTitle; }
        public void setRawPositiveAction(String rawPositiveAction) { this.rawPositiveAction = rawPositiveAction; }
        public String getRawPositiveAction() { return rawPositiveAction; }

        /**
         * Launches the positive action, if the prompt has one.
         */
        public void runPositiveAction(Context context) {
            if (!Common.isStringValid(rawPositiveAction)) return;
            try {
                // Errors from parsing or launching the action are caught and printed, so a bad
                // action string doesn't escape the dialog's button callback.
                new ExecutableAction(rawPositiveAction, true).launchAction(context, null, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private PromptManager() { }

    public void eventOccurred(Event event, Activity activity) {
        JSONObject prompts = ApplicationPS.getInstance().getDictionary("ClientPrompts");
        if (prompts == null) return;
        Iterator<String> codes = prompts.keys();
        while (codes.hasNext()) {
            JSONObject json = prompts.optJSONObject(codes.next());
            // Matching is against Event.name() ignoring case, so "login" and "LOGIN" both match
            // LOGIN; a prompt without an event reads as "" and never matches.
            if (json != null && event.name().equalsIgnoreCase(json.optString("event"))) {
                showPrompt(Prompt.fromJson(json), activity);
                // Stops at the first match in the dictionary's key order, so at most one prompt
                // shows per event.
                return;
            }
        }
    }

    public void showPrompt(Prompt prompt, Activity activity) {
        if (prompt == null || activity == null) return;
        Common.showAlertDialog(activity, prompt.getTitle(), prompt.getDetail(), prompt.getPositiveTitle(),
                () -> prompt.runPositiveAction(activity), null);
    }

    public void showPromptWithCode(Context context, String code) {
        JSONObject prompts = ApplicationPS.getInstance().getDictionary("ClientPrompts");
        JSONObject json = (prompts != null && code != null) ? prompts.optJSONObject(code) : null;
        if (json == null) return;
        // A context that isn't an Activity falls back to the app's current activity; if that is
        // null, showPrompt does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : ApplicationPS.getInstance().getCurrentActivity();
        showPrompt(Prompt.fromJson(json), activity);
    }
}
