/*
 * Lets the superclass measure as usual, then replaces only the height with width divided by the
 * ratio. A ratio of 0 or less keeps the default measurement.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose height follows its width by a set aspect ratio (width / height). */
public class DynamicImageView extends AppCompatImageView {
    private float aspectRatio = 0f;

    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes a new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // E.g. width 900 with ratio 1.5 gives height 600; the height measure spec is ignored
            // here.
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
