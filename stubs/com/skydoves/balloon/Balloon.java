// Stand-in for skydoves Balloon: a tooltip shown as a PopupWindow holding a TextView on a rounded,
// coloured card with an arrow on top, below (showAlignBottom) and centred on an anchor view.
// Optionally a second PopupWindow dims the whole window except an oval or rectangular hole around the
// anchor. Sizes follow the real units: dp for sizes, margins, paddings and radii, sp for text.
// A touch outside (or on the overlay) and a click on the balloon dismiss it as configured, and the
// balloon dismisses itself when the given LifecycleOwner is destroyed.
package com.skydoves.balloon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayRect;
import com.skydoves.balloon.overlay.BalloonOverlayShape;

/**
 * Shows the tooltip only through showAlignBottom, with the arrow always drawn on top of the card,
 * while the library also offers other alignments and arrow orientations. The builder here has far
 * fewer options than the library's: only left and right padding reach the text, and the margins
 * become padding of the body.
 */
public class Balloon implements LifecycleEventObserver {
    private final Context context;
    private final Builder builder;
    private final LinearLayout bodyView;
    private final PopupWindow bodyWindow;
    private PopupWindow overlayWindow;
    private boolean isShowing;

    private Balloon(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;

        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextSize(builder.textSize);
        textView.setTextColor(builder.textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(builder.paddingLeft), 0, dp(builder.paddingRight), 0);
        GradientDrawable card = new GradientDrawable();
        card.setColor(builder.backgroundColor);
        card.setCornerRadius(dp(builder.cornerRadius));
        textView.setBackground(card);

        ArrowView arrow = new ArrowView(context, builder.backgroundColor, builder.arrowPosition);
        bodyView = new LinearLayout(context);
        bodyView.setOrientation(LinearLayout.VERTICAL);
        bodyView.setPadding(dp(builder.marginLeft), dp(builder.marginTop), 0, 0);
        bodyView.setAlpha(builder.alpha);
        bodyView.addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(builder.arrowSize)));
        bodyView.addView(textView, new LinearLayout.LayoutParams(size(builder.width), size(builder.height)));
        bodyView.setOnClickListener(v -> {
            if (builder.dismissWhenClicked) {
                dismiss();
            }
        });

        bodyWindow = new PopupWindow(bodyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bodyWindow.setOutsideTouchable(true);
        bodyWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (builder.dismissWhenTouchOutside) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        if (builder.balloonAnimation == BalloonAnimation.FADE) {
            bodyWindow.setAnimationStyle(android.R.style.Animation_Toast);
        }
        bodyWindow.setOnDismissListener(this::dismiss);

        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /** Shows the balloon below the anchor, centred on it, with the arrow pointing up at it. */
    public void showAlignBottom(View anchor) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (builder.isVisibleOverlay) {
            OverlayView overlay = new OverlayView(context, anchor);
            overlayWindow = new PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlayWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            overlayWindow.setClippingEnabled(false);
            if (builder.balloonOverlayAnimation == BalloonOverlayAnimation.FADE) {
                overlayWindow.setAnimationStyle(android.R.style.Animation_Toast);
            }
            overlayWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        }
        bodyView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOff = (anchor.getMeasuredWidth() - bodyView.getMeasuredWidth()) / 2;
        bodyWindow.showAsDropDown(anchor, xOff, 0);
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (bodyWindow.isShowing()) {
            bodyWindow.dismiss();
        }
        if (overlayWindow != null) {
            overlayWindow.dismiss();
            overlayWindow = null;
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            source.getLifecycle().removeObserver(this);
        }
    }

    private int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private int size(int value) {
        return value == BalloonSizeSpec.WRAP ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(value);
    }

    /** Size value meaning "wrap the content", as Balloon's BalloonSizeSpec.WRAP. */
    private static final class BalloonSizeSpec {
        static final int WRAP = Integer.MIN_VALUE;
    }

    /** The arrow: a triangle pointing up, its tip at arrowPosition of the width. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final float position;

        ArrowView(Context context, int color, float position) {
            super(context);
            this.position = position;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = getHeight();
            float tip = Math.max(h, Math.min(getWidth() - h, getWidth() * position));
            path.reset();
            path.moveTo(tip - h, h);
            path.lineTo(tip, 0);
            path.lineTo(tip + h, h);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /** The dimming overlay, with a hole around the anchor padded by overlayPadding. */
    private final class OverlayView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final View anchor;

        OverlayView(Context context, View anchor) {
            super(context);
            this.anchor = anchor;
            paint.setColor(builder.overlayColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] anchorAt = new int[2];
            int[] selfAt = new int[2];
            anchor.getLocationOnScreen(anchorAt);
            getLocationOnScreen(selfAt);
            float pad = dp(builder.overlayPadding);
            float left = anchorAt[0] - selfAt[0] - pad;
            float top = anchorAt[1] - selfAt[1] - pad;
            RectF hole = new RectF(left, top, left + anchor.getWidth() + 2 * pad, top + anchor.getHeight() + 2 * pad);
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (builder.overlayShape instanceof BalloonOverlayRect) {
                path.addRect(hole, Path.Direction.CW);
            } else {
                path.addOval(hole, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && builder.dismissWhenTouchOutside) {
                dismiss();
            }
            return true;
        }
    }

    public static class Builder {
        private final Context context;
        private int width = BalloonSizeSpec.WRAP;
        private int height = BalloonSizeSpec.WRAP;
        private int arrowSize = 12;
        private float arrowPosition = 0.5f;
        private float cornerRadius = 5f;
        private int marginLeft;
        private int marginTop;
        private int paddingLeft;
        private int paddingRight;
        private float alpha = 1f;
        private CharSequence text = "";
        private float textSize = 12f;
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.BLACK;
        private BalloonAnimation balloonAnimation = BalloonAnimation.FADE;
        private boolean isVisibleOverlay;
        private int overlayColor = Color.TRANSPARENT;
        private float overlayPadding;
        private BalloonOverlayAnimation balloonOverlayAnimation = BalloonOverlayAnimation.FADE;
        private BalloonOverlayShape overlayShape;
        private boolean dismissWhenTouchOutside = true;
        private boolean dismissWhenClicked;
        private LifecycleOwner lifecycleOwner;

        public Builder(Context context) {
            this.context = context;
        }

        /** Width in dp, or Integer.MIN_VALUE to wrap the content. */
        public Builder setWidth(int value) {
            this.width = value;
            return this;
        }

        /** Height in dp, or Integer.MIN_VALUE to wrap the content. */
        public Builder setHeight(int value) {
            this.height = value;
            return this;
        }

        public Builder setArrowSize(int value) {
            this.arrowSize = value;
            return this;
        }

        /** Where the arrow sits along the balloon, 0..1. */
        public Builder setArrowPosition(float value) {
            this.arrowPosition = value;
            return this;
        }

        public Builder setCornerRadius(float value) {
            this.cornerRadius = value;
            return this;
        }

        public Builder setMarginLeft(int value) {
            this.marginLeft = value;
            return this;
        }

        public Builder setMarginTop(int value) {
            this.marginTop = value;
            return this;
        }

        public Builder setPaddingLeft(int value) {
            this.paddingLeft = value;
            return this;
        }

        public Builder setPaddingRight(int value) {
            this.paddingRight = value;
            return this;
        }

        public Builder setAlpha(float value) {
            this.alpha = value;
            return this;
        }

        public Builder setText(CharSequence value) {
            this.text = value;
            return this;
        }

        /** Text size in sp. */
        public Builder setTextSize(float value) {
            this.textSize = value;
            return this;
        }

        public Builder setTextColorResource(int value) {
            this.textColor = ContextCompat.getColor(context, value);
            return this;
        }

        public Builder setBackgroundColorResource(int value) {
            this.backgroundColor = ContextCompat.getColor(context, value);
            return this;
        }

        public Builder setBalloonAnimation(BalloonAnimation value) {
            this.balloonAnimation = value;
            return this;
        }

        public Builder setIsVisibleOverlay(boolean value) {
            this.isVisibleOverlay = value;
            return this;
        }

        public Builder setOverlayColorResource(int value) {
            this.overlayColor = ContextCompat.getColor(context, value);
            return this;
        }

        public Builder setOverlayPadding(float value) {
            this.overlayPadding = value;
            return this;
        }

        public Builder setBalloonOverlayAnimation(BalloonOverlayAnimation value) {
            this.balloonOverlayAnimation = value;
            return this;
        }

        public Builder setOverlayShape(BalloonOverlayShape value) {
            this.overlayShape = value;
            return this;
        }

        public Builder setDismissWhenTouchOutside(boolean value) {
            this.dismissWhenTouchOutside = value;
            return this;
        }

        public Builder setDismissWhenClicked(boolean value) {
            this.dismissWhenClicked = value;
            return this;
        }

        public Builder setLifecycleOwner(LifecycleOwner value) {
            this.lifecycleOwner = value;
            return this;
        }

        public Balloon build() {
            return new Balloon(context, this);
        }
    }
}
