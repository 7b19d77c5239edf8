/*
 * Maps each feature to the lowercase string value that identifies it.
 */
package com.tordeno.android.golfer.enums

enum class FeatureType(val value: String) {
    NEWSFEED("newsfeed"),
    NEWSFEED_WAITLIST("newsfeed_waitlist"),
    ACTIVITIES("activities"),
    ACTIVITIES_WAITLIST("activities_waitlist"),
    AMENITIES("amenities")
}
