package com.selbevia.origo.api;

import com.selbevia.origo.OrigoMobileKeysImpl;
import com.selbevia.origo.analytics.presentation.MelAnalyticsBaseApi;
import com.selbevia.origo.statistics.events.InvalidDateTimeEvent;

/**
 * Entry point of the SDK: one instance, which makes and holds the mobile keys.
 */
public final class OrigoMobileKeysApi {
    private static OrigoMobileKeysApi instance;

    private final OrigoMobileKeysImpl mobileKeys = new OrigoMobileKeysImpl();
    private String applicationId;
    private MelAnalyticsBaseApi eventManagerMel;

    private OrigoMobileKeysApi() {
    }

    public static synchronized OrigoMobileKeysApi getInstance() {
        if (instance == null) {
            instance = new OrigoMobileKeysApi();
        }
        return instance;
    }

    public OrigoMobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public OrigoMobileKeys getOrigoMobileKeysImpl() {
        return mobileKeys;
    }

    /** Version of the SDK's package, as its jar names it (null where no manifest says it). */
    public String getOrigoVersion() {
        return OrigoMobileKeysApi.class.getPackage().getImplementationVersion();
    }

    public String getApplicationId() {
        return applicationId;
    }

    /** The analytics (MEL) the SDK's statistics events are tracked with; null until analytics is set up. */
    public MelAnalyticsBaseApi getEventManagerMel() {
        return eventManagerMel;
    }

    /** Records that the server's time and this device's differ by more than the tolerance. */
    public void handleIPInvalidDateTimeEvent(String invalidTime) {
        new InvalidDateTimeEvent(invalidTime).record();
    }
}
