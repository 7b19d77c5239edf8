// Stand-in for Bugsnag's Android crash reporting (com.bugsnag:bugsnag-android is not served): keeps
// whether it was started and the user set; reports nothing.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    private static Configuration configuration;
    private static String userId;

    public static void start(Context context, Configuration config) {
        configuration = config;
    }

    public static boolean isStarted() {
        return configuration != null;
    }

    public static void setUser(String id, String email, String name) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
