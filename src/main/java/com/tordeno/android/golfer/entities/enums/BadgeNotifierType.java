/*
 * Enum tying the badge-bearing actions to their action names, with a lookup from an action string.
 */
package com.tordeno.android.golfer.entities.enums;

import java.util.Locale;

/** Actions whose tab or button shows an unread badge: social groups and notifications. */
public enum BadgeNotifierType {
    NOT_SUPPORTED(""),
    SOCIAL_GROUPS("socialgroups"),
    NOTIFICATIONS("notifications");

    private final String value;

    BadgeNotifierType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The match ignores case, so "Notifications" gives NOTIFICATIONS. A null or unmatched name
     * gives NOT_SUPPORTED, which is only ever the fallback and never a match.
     */
    public static BadgeNotifierType valueFromString(String action) {
        if (action == null) return NOT_SUPPORTED;
        String lower = action.toLowerCase(Locale.ROOT);
        for (BadgeNotifierType type : values()) {
            if (type != NOT_SUPPORTED && type.value.equals(lower)) return type;
        }
        return NOT_SUPPORTED;
    }
}
