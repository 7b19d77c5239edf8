// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served): keeps the
// last screen, user and events in memory; sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private String currentScreen;
    private String userId;
    private final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }

    public void setUserId(String id) {
        userId = id;
    }

    /**
     * Keeps just the name, dropping params; Firebase itself logs the event with its parameters for
     * upload.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
