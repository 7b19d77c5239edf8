/*
 * Holds the type-specific settings of one form element as read from JSON, each exposed through a
 * plain getter. Number fields missing from the JSON stay 0, booleans stay false and the rest stay
 * null, so a 0 here can mean either an absent key or an explicit zero.
 */
package com.tordeno.android.golfer.clientforms.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Settings of an element that depend on its type: hints, picker options and ranges, member and
 * photo counts.
 */
public class ClientFormElementExtraInfo {
    @SerializedName("content") private String content;
    @SerializedName("placeholder") private String placeholder;
    @SerializedName("subtitle") private String subtitle;
    /**
     * Member counts for a members element; both stay 0 when the JSON omits them.
     */
    @SerializedName("max_members") private int maxMembers;
    @SerializedName("min_members") private int minMembers;
    @SerializedName("member_group_id") private int memberGroupId;
    @SerializedName("maximum_photos") private int maximumPhotos;
    @SerializedName("minimum_photos") private int minimumPhotos;
    @SerializedName("show_day_of_week") private boolean showDayOfWeek;
    @SerializedName("min_lead_days") private int minLeadDays;
    @SerializedName("max_lead_days") private int maxLeadDays;
    /**
     * How these Date fields are parsed depends on the date format the Gson instance is set up
     * with.
     */
    @SerializedName("start_time") private Date startTime;
    @SerializedName("end_time") private Date endTime;
    @SerializedName("interval") private int interval;
    /**
     * Null when the JSON gives no options.
     */
    @SerializedName("options") private String[] options;

    public String getContent() { return content; }
    public String getPlaceholder() { return placeholder; }
    public String getSubtitle() { return subtitle; }
    public int getMaxMembers() { return maxMembers; }
    public int getMinMembers() { return minMembers; }
    public int getMemberGroupId() { return memberGroupId; }
    public int getMaximumPhotos() { return maximumPhotos; }
    public int getMinimumPhotos() { return minimumPhotos; }
    public boolean getShowDayOfWeek() { return showDayOfWeek; }
    public int getMinLeadDays() { return minLeadDays; }
    public int getMaxLeadDays() { return maxLeadDays; }
    public Date getStartTime() { return startTime; }
    public Date getEndTime() { return endTime; }
    public int getInterval() { return interval; }
    public String[] getOptions() { return options; }
}
