/*
 * A header above a row holding a '-' button, an integer value and a '+' button. The buttons change
 * the value themselves and only then notify the listener, so the listener reads the updated value
 * through getValue. setInitialValue sets the lower bound that '-' respects; there is no upper
 * bound.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A header and a value with minus and plus buttons; the value stays at or above the minimum. */
public class NumericStepperView extends LinearLayout {

    public interface NumericStepperListener {
        void onIncrementClicked(NumericStepperView view);

        void onDecrementClicked(NumericStepperView view);
    }

    private final TextView headerView;
    private final TextView valueView;
    /**
     * Starts at 0 with a minimum of 0 until setInitialValue is called.
     */
    private int value;
    private int minimum;
    private NumericStepperListener listener;

    public NumericStepperView(Context context) {
        this(context, null);
    }

    public NumericStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new TextView(context);
        addView(headerView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        minus.setOnClickListener(v -> {
            // At the minimum the value stays but the listener is still told: with minimum 1 and
            // value 1, a tap leaves 1 and still calls onDecrementClicked.
            if (value > minimum) setValue(value - 1);
            if (listener != null) listener.onDecrementClicked(this);
        });
        plus.setOnClickListener(v -> {
            setValue(value + 1);
            if (listener != null) listener.onIncrementClicked(this);
        });
        row.addView(minus);
        row.addView(valueView);
        row.addView(plus);
        addView(row);
        // Shows 0 at once so the value text is never blank.
        setValue(0);
    }

    public void setNumericStepperListener(NumericStepperListener listener) {
        this.listener = listener;
    }

    public void setHeaderTitle(String title) {
        headerView.setText(title);
    }

    public void setInitialValue(int value, int minimum) {
        this.minimum = minimum;
        // A start below the minimum is raised to it, so value 0 with minimum 1 shows 1; the
        // minimum is stored first so that later '-' taps respect it.
        setValue(Math.max(value, minimum));
    }

    /**
     * Private so that only the buttons and setInitialValue change the number, which keeps it and
     * its text in step.
     */
    private void setValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }
}
