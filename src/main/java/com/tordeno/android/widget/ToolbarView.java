/*
 * Builds a horizontal bar in code from three children: a revert-icon button, a title that takes
 * the leftover width, and a text option that can also carry an icon. The constructor styles them
 * from BrandAttribute and reads the title and the right option's text from layout attributes. It
 * sends both clicks to whichever listener is set at the moment of the click. The right option's
 * visibility is kept on that TextView itself: the constructor, the setters and disableOption each
 * derive it from its current text and left drawable, or set it outright, so the last call wins.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.FontType;

/**
 * Title bar with a back option on the left and an action option on the right. Both report to the
 * ToolbarViewListener; disableOption hides either. A layout may give the title as android:title.
 * The right option shows only when asked for: by the layout's app:rightOptionText, or by
 * setRightOptionText, showRightIconOption or setRightOptionVisibility.
 */
public class ToolbarView extends LinearLayout {

    public interface ToolbarViewListener {
        void leftOptionClicked();

        void rightOptionClicked();
    }

    private final ImageButton leftOption;
    private final TextView titleView;
    private final TextView rightOption;
    private ToolbarViewListener listener;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(BrandAttribute.brandSectionColor());
        leftOption = new ImageButton(context);
        leftOption.setImageResource(android.R.drawable.ic_menu_revert);
        leftOption.setBackground(null);
        // The listener is read when the click happens, so one set later still gets clicks; until
        // one is set, clicks are dropped.
        leftOption.setOnClickListener(v -> { if (listener != null) listener.leftOptionClicked(); });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(BrandAttribute.brandFontColor());
        titleView.setTypeface(BrandAttribute.brandTypeface(FontType.BOLD));
        // The one-argument setTextSize takes scaled pixels, so the title follows the user's font
        // scale.
        titleView.setTextSize(18);
        // A one-entry attribute array puts android:title at index 0; with no title in the layout,
        // getText gives null and the title starts empty. The array is recycled before `a` is
        // reused for the second lookup.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
        rightOption = new TextView(context);
        rightOption.setTextColor(BrandAttribute.brandFontColor());
        // Converts 12 dp to pixels for the right padding: at density 2.0 that is 24 px, at 1.5 it
        // is 18, and the cast drops any fraction.
        rightOption.setPadding(0, 0, (int) (12 * getResources().getDisplayMetrics().density), 0);
        a = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView);
        rightOption.setText(a.getText(R.styleable.ToolbarView_rightOptionText));
        a.recycle();
        // With no app:rightOptionText the text reads back empty, so the option starts GONE and
        // takes no room.
        rightOption.setVisibility(rightOption.getText().length() > 0 ? VISIBLE : GONE);
        rightOption.setOnClickListener(v -> { if (listener != null) listener.rightOptionClicked(); });
        addView(leftOption, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the title all the width the two options leave, and its
        // centre gravity centres the text in that span.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightOption, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setToolbarViewListener(ToolbarViewListener listener) {
        this.listener = listener;
    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    public String getToolbarTitle() {
        return titleView.getText().toString();
    }

    /** Hides the left and/or right option. */
    public void disableOption(boolean left, boolean right) {
        // INVISIBLE, unlike GONE, keeps the button's space, so hiding it does not shift the title.
        leftOption.setVisibility(left ? INVISIBLE : VISIBLE);
        // When not hidden, the right option shows only if it has text or the left drawable from
        // showRightIconOption; this overrides an earlier setRightOptionVisibility.
        rightOption.setVisibility(right ? INVISIBLE
                : rightOption.getText().length() > 0 || rightOption.getCompoundDrawables()[0] != null
                ? VISIBLE : GONE);
    }

    /** Shows the right option as the given drawable beside its word. */
    public void showRightIconOption(int drawableRes, String text) {
        rightOption.setText(text);
        rightOption.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        // Puts a 6 dp gap between icon and word, converted with the same density rule as the
        // padding.
        rightOption.setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        rightOption.setVisibility(VISIBLE);
    }

    /** Shows the right option as the given text. */
    public void setRightOptionText(String text) {
        // Clearing the drawable first means a later disableOption(…, false) judges visibility by
        // the text alone.
        rightOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightOption.setText(text);
        rightOption.setVisibility(VISIBLE);
    }

    /**
     * Takes a View visibility constant; a later disableOption call recomputes it.
     */
    public void setRightOptionVisibility(int visibility) {
        rightOption.setVisibility(visibility);
    }
}
