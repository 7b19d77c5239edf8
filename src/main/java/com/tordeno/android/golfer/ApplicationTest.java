/*
 * Keeps a static reference to the running Application object, which onCreate sets, so getInstance
 * returns null until the application has been created.
 */
package com.tordeno.android.golfer;

import android.app.Application;

public class ApplicationTest extends Application {
    public static ApplicationTest sharedInstance;
    public static ApplicationTest getInstance() {
        return sharedInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        sharedInstance = this;
    }
}
