package com.tordeno.android.golfer.groups.enums;

import java.io.Serializable;

/**
 * What the member list is opened for: browsing the directory, or picking members for a feature.
 */
public enum MemberListMode implements Serializable {
    MEMBER_DIRECTORY,
    WORKER_INITIATE_CHAT,
    SOCIAL_GROUP,
    CREATE_SOCIAL_GROUP,
    DINING_RESERVATIONS,
    ClIENT_FORM,
    AMENITIES,
    ATTENDEES,
    WATC
}
