/*
 * Base screen that builds a title bar in code and puts it above the screen's content. setupToolbar
 * must run after setContentView: it takes the content root's first child, wraps it with the bar in
 * a vertical column, and puts that column back in the root. Later calls reuse the bar; they only
 * restyle it and replace its click handlers.
 */
package com.tordeno.android.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.FontType;

/**
 * Screen with a title bar above its content: a back item on the left and a text item on the
 * right, reported to the ToolbarListener.
 */
public class ToolbarActivity extends ProgressDialogActivity {

    public interface ToolbarListener {
        void onLeftItemClicked();

        void onRightItemClicked();
    }

    /**
     * Null until the first setupToolbar; once set, it shows that the layout has already been
     * wrapped.
     */
    protected LinearLayout toolbar;
    protected ImageButton toolbarLeftItem;
    protected TextView toolbarTitle;
    protected TextView toolbarRightTextItem;

    /** Puts the bar above the content view set with setContentView. */
    protected void setupToolbar(String title, int backgroundColor, int fontColor, boolean showLeftItem,
                                boolean showRightItem, ToolbarListener listener) {
        ViewGroup content = findViewById(android.R.id.content);
        // Only the first child moves under the bar; without a content view, the bar stands alone.
        View contentView = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (toolbar == null) {
            toolbar = new LinearLayout(this);
            toolbar.setOrientation(LinearLayout.HORIZONTAL);
            toolbar.setGravity(Gravity.CENTER_VERTICAL);
            toolbarLeftItem = new ImageButton(this);
            toolbarLeftItem.setImageResource(android.R.drawable.ic_menu_revert);
            // Clearing the background leaves only the icon, without the default button frame.
            toolbarLeftItem.setBackground(null);
            toolbarTitle = new TextView(this);
            toolbarTitle.setGravity(Gravity.CENTER);
            toolbarTitle.setTextSize(18);
            toolbarTitle.setTypeface(BrandAttribute.brandTypeface(FontType.BOLD));
            toolbarRightTextItem = new TextView(this);
            toolbarRightTextItem.setTextSize(16);
            toolbarRightTextItem.setPadding(30, 0, 30, 0);
            toolbar.addView(toolbarLeftItem);
            // Width 0 with weight 1 gives the title all the space between the two items.
            toolbar.addView(toolbarTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            toolbar.addView(toolbarRightTextItem);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            // The content is detached before it is re-added, because a view can have only one
            // parent.
            content.removeAllViews();
            column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (contentView != null) {
                // Height 0 with weight 1 gives the content all the height below the bar.
                column.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        toolbar.setBackgroundColor(backgroundColor);
        toolbarTitle.setText(title);
        toolbarTitle.setTextColor(fontColor);
        toolbarRightTextItem.setTextColor(fontColor);
        // INVISIBLE rather than GONE keeps the hidden item's space, so the title does not shift.
        toolbarLeftItem.setVisibility(showLeftItem ? View.VISIBLE : View.INVISIBLE);
        toolbarRightTextItem.setVisibility(showRightItem ? View.VISIBLE : View.INVISIBLE);
        // With no listener, the back item simply closes the screen.
        toolbarLeftItem.setOnClickListener(v -> { if (listener != null) listener.onLeftItemClicked(); else finish(); });
        // With no listener, the right item does nothing.
        toolbarRightTextItem.setOnClickListener(v -> { if (listener != null) listener.onRightItemClicked(); });
    }
}
