/*
 * Counts ACTION_UP events inside a two-second window measured from the first counted tap, and the
 * fifth one resets the count and toggles debug mode. Returning false leaves every touch to the
 * view's own handling.
 */
package com.tordeno.android.util;

import android.view.MotionEvent;
import android.view.View;

/** Five quick taps on the view toggle the app's debug mode (Common.toggleDebugMode). */
public class DebugModeGestureListener implements View.OnTouchListener {
    private static final int TAPS = 5;
    private static final long WINDOW_MS = 2000;
    private int taps;
    private long firstTap;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        long now = event.getEventTime();
        // A gap longer than WINDOW_MS restarts the count at this tap.
        if (taps == 0 || now - firstTap > WINDOW_MS) {
            taps = 0;
            firstTap = now;
        }
        if (++taps >= TAPS) {
            taps = 0;
            Common.toggleDebugMode();
        }
        return false;
    }
}
