// Stand-in for the SlidingMenu library (jfeinstein10), which no registry here serves. Only the
// members the app calls: the menu layout is laid over the activity's content and shown, hidden or
// toggled; drawing settings (offset, fade, shadow, touch mode) are kept but not animated.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    private View mMenu;
    private boolean mSlidingEnabled = true;
    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private float mFadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() == null) {
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenu(int layoutRes) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setMenu(View view) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = view;
        addView(view);
    }

    public View getMenu() {
        return mMenu;
    }

    public void showMenu(boolean animate) {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void showContent(boolean animate) {
        setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent(true);
        } else {
            showMenu(true);
        }
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return mSlidingEnabled;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    public void setShadowDrawable(int resId) { }

    public void setShadowWidthRes(int resId) { }
}
