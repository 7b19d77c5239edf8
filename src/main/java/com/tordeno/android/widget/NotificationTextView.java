package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Menu row text with an optional unread count shown after the title. */
public class NotificationTextView extends AppCompatTextView {
    private String title;

    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationTextView(Context context, String title) {
        super(context);
        this.title = title;
        setText(title);
    }

    public void setNotificationCount(int count) {
        setText(count > 0 ? String.format("%s (%d)", title, count) : title);
    }
}
