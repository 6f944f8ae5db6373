/*
 * Button that paints its own background drawable and, while indicator text is set, a badge
 * drawable with that text centered on it. The background setters only store the drawable.
 * onMeasure sizes the view from the background's intrinsic size plus room for the badge, and
 * onDraw places the background, badge and text. Changing the indicator text triggers both a
 * remeasure and a redraw, because the size depends on whether text is present.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import app.widgets.StyleAttrs;

/**
 * Button that draws an indicator (badge) with text over its background drawable.
 */
public class ButtonWithIndicator extends AppCompatButton {
    /**
     * Filled by setBackground instead of the superclass, so onDraw draws this drawable itself. The
     * field has no initializer, so a value stored during superclass construction survives.
     */
    public Drawable backgroundDrawable;
    public Drawable indicatorDrawable;
    public String indicatorText = "";
    public int indicatorColor;
    public int indicatorTextSize;
    public final Rect textBounds = new Rect();
    public Typeface typeface;
    public final Paint textPaint = new Paint();
    public float textSize;

    /**
     * Class constructor
     *
     * @param context the view context
     * @param attrs attributes associated with the view
     */
    public ButtonWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices follow StyleAttrs.indicatorAttrs: 0 is the badge drawable, 1 the badge
        // text, 2 the text color, and 3 the text size in sp read as an integer. Color and size
        // default to 0.
        TypedArray styles = context.obtainStyledAttributes(attrs, StyleAttrs.indicatorAttrs);

        if (styles.hasValue(0)) {
            indicatorDrawable = styles.getDrawable(0);
        }
        if (styles.hasValue(1)) {
             indicatorText = styles.getString(1);
        }

        indicatorColor = styles.getInt(2, 0);
        indicatorTextSize = styles.getInt(3, 0);
        typeface = Typeface.SANS_SERIF;
        invalidate();
        styles.recycle();
    }

    /**
     * Get the Indicator (badge) text.
     *
     * @return the string text content.
     */
    public String getIndicatorText() {
        return indicatorText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no indicator text, only the background is drawn, at its intrinsic size from the
        // top-left corner.
        if (TextUtils.isEmpty(indicatorText)) {
            if (backgroundDrawable != null) {
                ButtonWithIndicator.this.backgroundDrawable.setBounds(0, 0,
                        ButtonWithIndicator.this.backgroundDrawable.getIntrinsicWidth(),
                        ButtonWithIndicator.this.backgroundDrawable.getIntrinsicHeight());
                ButtonWithIndicator.this.backgroundDrawable.draw(canvas);
            }
        } else if (indicatorDrawable != null) {
            final int width = indicatorDrawable.getIntrinsicWidth();
            // The badge is treated as square, using its intrinsic width for both sides, and the
            // offsets below are half that width.
            final int height = width;
            final int halfWidth = width / 2;
            final int halfHeight = halfWidth;
            int contentTop;
            int contentLeft;

            if (backgroundDrawable != null) {
                // The background is shifted right and down by half the badge width, so the badge
                // drawn at the origin overlaps its top-left corner. A 24-px badge, for example,
                // makes the background start at (12, 12).
                ButtonWithIndicator.this.backgroundDrawable.setBounds(halfWidth, halfHeight,
                        halfWidth + ButtonWithIndicator.this.backgroundDrawable.getIntrinsicWidth(),
                        halfHeight + ButtonWithIndicator.this.backgroundDrawable.getIntrinsicHeight());
                ButtonWithIndicator.this.backgroundDrawable.draw(canvas);
                contentTop = contentLeft = 0;
            } else {
                // Without a background, the badge is centered on the start of the first text line
                // at its baseline.
                getLineBounds(0, new Rect());
                final Layout layout = getLayout();
                contentLeft = (int) layout.getPrimaryHorizontal(0) - halfWidth;
                contentTop = layout.getLineBaseline(0) - halfHeight;
            }
            indicatorDrawable.setBounds(contentLeft, contentTop, contentLeft + width, contentTop + height);
            indicatorDrawable.draw(canvas);

            // The text size is converted from sp to pixels on the first draw and then cached, with
            // 0 meaning not yet computed.
            if (textSize == 0) {
                textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, indicatorTextSize, getResources().getDisplayMetrics());
            }

            textPaint.setTextSize(textSize);
            textPaint.setColor(indicatorColor);
            textPaint.setAntiAlias(true);

            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
            textPaint.getTextBounds(indicatorText, 0, indicatorText.length(), textBounds);
            // Subtracting the exact center of the text bounds from the badge center centers the
            // glyphs in both directions, whatever their ascent or descent.
            final float x = contentLeft + halfWidth - textBounds.exactCenterX();
            final float y = contentTop + halfHeight - textBounds.exactCenterY();
            canvas.drawText(indicatorText, x, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measured size is replaced only when a background exists. A 48x48 background with a
        // 24-px-tall badge and non-empty text gives 48 + 12 = 60 by 60; with empty text it stays
        // 48x48.
        if (backgroundDrawable != null) {
            final int width = backgroundDrawable.getIntrinsicWidth();
            final int height = backgroundDrawable.getIntrinsicHeight();
            final int margin;
            if (indicatorDrawable != null && !indicatorText.equals("")) {
                margin = indicatorDrawable.getIntrinsicHeight() / 2;
            } else {
                margin = 0;
            }
            setMeasuredDimension(width + margin, height + margin);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBackground(Drawable background) {
        // Storing the same drawable again does nothing. A new drawable triggers a redraw only, not
        // a remeasure.
        if (backgroundDrawable != background) {
            backgroundDrawable = background;
            invalidate();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        setBackground(resId == 0 ? null : getResources().getDrawable(resId, getContext().getTheme()));
    }

    /**
     * Set the Indicator (badge) text.
     *
     * @param indicatorText the badge text.
     */
    public void setIndicatorText(final String indicatorText) {
        this.indicatorText = indicatorText;
        // requestLayout is needed because onMeasure adds the badge margin only while the text is
        // non-empty.
        requestLayout();
        invalidate();
    }

    /**
     * Set the Indicator (badge) text.
     *
     * @param value the badge text.
     */
    public void setIndicatorText(final int value) {
        setIndicatorText(String.valueOf(value));
    }
}
