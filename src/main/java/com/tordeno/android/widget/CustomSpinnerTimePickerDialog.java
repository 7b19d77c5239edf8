/*
 * Replaces the platform dialog's callback by passing null to super. onTimeChanged tracks the
 * latest picker time. On the positive button, the minutes are rounded down to the interval, the
 * result is clamped to the minimum and maximum, and the time goes to the stored listener with a
 * null picker.
 */
package com.tordeno.android.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker that snaps minutes to an interval and keeps the time between a minimum and a
 * maximum.
 */
public class CustomSpinnerTimePickerDialog extends TimePickerDialog {
    private final OnTimeSetListener callback;
    private int minuteInterval = 1;
    private int minHour = 0, minMinute = 0, maxHour = 23, maxMinute = 59;
    private int hour, minute;

    public CustomSpinnerTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, null, hourOfDay, minute, is24HourView);
        this.callback = listener;
        this.hour = hourOfDay;
        this.minute = minute;
    }

    public void setMinuteInterval(int interval) {
        this.minuteInterval = Math.max(1, interval);
    }

    public void setMinimumTime(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    public void setMaximumTime(int hour, int minute) {
        maxHour = hour;
        maxMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        hour = hourOfDay;
        this.minute = minute;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            // Minutes round down to the interval, e.g. 10:37 with interval 15 gives 600 + 30 =
            // 630.
            int total = hour * 60 + (minute / minuteInterval) * minuteInterval;
            // Clamps in minutes since midnight, e.g. with a minimum of 11:00 the 630 becomes 660,
            // which is reported as hour 11, minute 0.
            total = Math.max(minHour * 60 + minMinute, Math.min(maxHour * 60 + maxMinute, total));
            callback.onTimeSet(null, total / 60, total % 60);
        }
    }
}
