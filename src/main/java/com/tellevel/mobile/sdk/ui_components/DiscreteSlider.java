/*
 * Seek bar that, after its normal drawing, writes its current progress value as centered text at
 * the thumb position.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DiscreteSlider extends AppCompatSeekBar {

    public Paint textPaint;
    public Rect textBounds;

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The paint is white, 14 sp and center-aligned, so the x passed to drawText is the middle
        // of the text.
        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.SANS_SERIF;
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textBounds = new Rect();
    }


    public void onDraw(Canvas c) {
        super.onDraw(c);

        String text = String.valueOf(getProgress());
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // The thumb position is measured along the track inside the padding. Progress 3 of max 10
        // on a 200-px track with 16-px left padding gives 3 * 200 / 10 + 16 = 76.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int l = getPaddingLeft();
        // get point in pixels where progress is equal to the current one in reference of this.w
        int thumbX = getProgress() * w / getMax() + l;

        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int t = getPaddingTop();
        int thumbY = h/2 + t;

        // Adding half the text height to the vertical center places the text about centered on the
        // track, then it is raised 3 px more.
        c.drawText(text, thumbX, thumbY + textBounds.height()/2 - 3, textPaint);
    }
}
