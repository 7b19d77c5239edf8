package com.tordeno.android.golfer.groups.models;

/**
 * Posted on the bus when a push says a group has a new message, so an open chat reloads.
 */
public class NewGroupMessageEvent {
    public final String groupId;

    public NewGroupMessageEvent(String groupId) {
        this.groupId = groupId;
    }
}
