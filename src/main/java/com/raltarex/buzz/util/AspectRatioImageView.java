/*
 * The ratio lives in one field. setAspectRatio updates it and asks for a new layout pass, and
 * onMeasure then replaces only the height that the superclass measured.
 */
package com.raltarex.buzz.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height follows its width: height = width * aspectRatio (height over width).
 * With a ratio of 0 it measures like a plain ImageView.
 */
public class AspectRatioImageView extends AppCompatImageView {
    private double aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(Double aspectRatio) {
        // The Double is unboxed here, so passing null throws a NullPointerException.
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // A width of 400 with ratio 0.75 gives a height of 300. The cast truncates, so ratio
            // 0.667 gives 266, and the height spec's limits are not applied to the result.
            setMeasuredDimension(width, (int) (width * aspectRatio));
        }
    }
}
