package com.tordeno.android.golfer.home.models;

/**
 * What the home screen's quick action shows: a text (temperature or unread count) and the name of
 * its icon drawable.
 */
public class HomeQuickAction {
    public String text;
    public String iconResourceName;
}
