/*
 * Shows a '<' button, a text value that fills the remaining width, and a '>' button. The view
 * never changes its value itself: each tap is only forwarded to the listener, which works out the
 * new value and pushes it back with updateValue. getValue returns whatever text was last shown.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A value between a decrement and an increment button; the screen decides the new value. */
public class HorizontalStepperView extends LinearLayout {

    public interface HorizontalStepperListener {
        void decrementStepperClicked(HorizontalStepperView stepperView);

        void incrementStepperClicked(HorizontalStepperView stepperView);

        void stepperValueClicked(HorizontalStepperView stepperView);
    }

    private final TextView valueView;
    /**
     * May stay null, and taps are then ignored.
     */
    private HorizontalStepperListener listener;

    public HorizontalStepperView(Context context) {
        this(context, null);
    }

    public HorizontalStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("<");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText(">");
        minus.setOnClickListener(v -> { if (listener != null) listener.decrementStepperClicked(this); });
        plus.setOnClickListener(v -> { if (listener != null) listener.incrementStepperClicked(this); });
        valueView.setOnClickListener(v -> { if (listener != null) listener.stepperValueClicked(this); });
        addView(minus);
        // Width 0 with weight 1 gives the value all the space left between the two buttons.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plus);
    }

    public void setHorizontalStepperListener(HorizontalStepperListener listener) {
        this.listener = listener;
    }

    public void updateValue(String value) {
        valueView.setText(value);
    }

    /**
     * Returns the text as shown, not a number, because the screen may put any label here.
     */
    public String getValue() {
        return valueView.getText().toString();
    }
}
