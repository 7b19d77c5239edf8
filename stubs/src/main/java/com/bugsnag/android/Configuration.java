// Stand-in for Bugsnag's Android crash reporting (com.bugsnag:bugsnag-android is not served): the
// settings object AppAnalytics reads and adjusts. Nothing is sent anywhere.
package com.bugsnag.android;

import android.content.Context;

public class Configuration {
    public final ErrorTypes enabledErrorTypes = new ErrorTypes();

    public static Configuration load(Context context) {
        return new Configuration();
    }

    public static class ErrorTypes {
        public boolean anrs = true;
        public boolean ndkCrashes = true;
        public boolean unhandledExceptions = true;

        public void setAnrs(boolean anrs) { this.anrs = anrs; }
        public boolean getAnrs() { return anrs; }
        public void setNdkCrashes(boolean ndkCrashes) { this.ndkCrashes = ndkCrashes; }
        public boolean getNdkCrashes() { return ndkCrashes; }
    }
}
