/*
 * Scales its picture to the view's height and slides it sideways. One ValueAnimator, built on the
 * first start, runs from 0 to 1 over 60 seconds at constant speed, then reverses and repeats
 * without end. On each frame, pan turns the fraction into a horizontal offset in the image matrix.
 * startPano, pausePano and resumePano all drive that single animator.
 */
package com.tordeno.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/** Background image that pans slowly from side to side ("pano"). */
public class PanoImageView extends AppCompatImageView {
    private ValueAnimator animator;

    public PanoImageView(Context context) {
        this(context, null);
    }

    public PanoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix set in pan instead of fitting the image
        // itself.
        setScaleType(ScaleType.MATRIX);
    }

    public boolean isStarted() {
        return animator != null && animator.isStarted();
    }

    public void startPano() {
        // Built once and reused, so repeated starts don't stack extra update listeners.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(60000);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> pan((float) a.getAnimatedValue()));
        }
        animator.start();
    }

    public void resumePano() {
        // Resuming before any start begins the animation instead.
        if (animator == null) startPano();
        else animator.resume();
    }

    public void pausePano() {
        if (animator != null) animator.pause();
    }

    private void pan(float fraction) {
        // Frames are skipped until there is an image and the view has a height, since the scale is
        // taken from that height.
        if (getDrawable() == null || getHeight() == 0) return;
        float scale = (float) getHeight() / getDrawable().getIntrinsicHeight();
        // Gives how far the scaled image is wider than the view: a 2000x1000 image in a 500x1000
        // view has scale 1 and overflow 1500, so the offset runs from 0 to -1500 px.
        float overflow = getDrawable().getIntrinsicWidth() * scale - getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Clamped at 0 so that an image narrower than the view stays still at the left edge.
        matrix.postTranslate(-Math.max(0, overflow) * fraction, 0);
        setImageMatrix(matrix);
    }
}
