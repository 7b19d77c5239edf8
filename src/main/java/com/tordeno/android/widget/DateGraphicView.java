/*
 * Shows a date as a short month name and a day-of-month number in two text views from the
 * date_graphic_view layout, using brand typefaces. A timestamp in seconds is turned into those two
 * fields in a given time zone or the default one.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;

import java.util.Calendar;
import java.util.TimeZone;

public class DateGraphicView extends ConstraintLayout {
    private CustomTextView monthTextView;
    private CustomTextView dayTextView;
    /**
     * Timestamp in seconds from the constructor or from the dateGraphicTimestamp attribute, 0 when
     * the attribute is absent. setDateFromTimestamp does not update it.
     */
    private int timestamp;

    public DateGraphicView(Context context) {
        super(context);
        initView();
    }

    public DateGraphicView(Context context, int timestamp) {
        super(context);
        this.timestamp = timestamp;
        initView();
        setDateFromTimestamp(timestamp);
    }

    public DateGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateGraphicView, 0, 0);

        try {
            timestamp = typedArray.getInteger(R.styleable.DateGraphicView_dateGraphicTimestamp, 0);
            initView();
        } finally {
            typedArray.recycle();
        }
    }

    private void initView() {
        // Inflated without attaching so the layout parameters are generated against this view,
        // then added as a child.
        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.date_graphic_view, this, false);

        monthTextView = inflatedView.findViewById(R.id.date_graphic_month);
        monthTextView.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));

        dayTextView = inflatedView.findViewById(R.id.date_graphic_day);
        dayTextView.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));

        addView(inflatedView);

        invalidate();
        requestLayout();
    }

    public void setDateFromTimestamp(int timestamp) {
        setDateFromTimestamp(timestamp, null);
    }

    public void setDateFromTimestamp(int timestamp, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        // A null zone falls back to the device's default time zone.
        TimeZone calendarTimeZone = (timeZone != null) ? timeZone : TimeZone.getDefault();
        calendar.setTimeZone(calendarTimeZone);
        // The 1000L keeps the multiplication in long. 1,700,000,000 seconds times 1000 would
        // overflow an int, whose maximum is 2,147,483,647.
        calendar.setTimeInMillis(timestamp * 1000L);

        monthTextView.setText(String.valueOf(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, DateUtil.getLocale())));
        // The day is not zero-padded, so the fifth shows as 5.
        dayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        invalidate();
        requestLayout();
    }
}
