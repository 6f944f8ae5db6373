/*
 * Paints an anti-aliased green ring segment whose sweep, in degrees, is kept in angle; setAngle
 * only stores the value, so the arc changes on the next draw.
 */
package com.ixlevik.axon.devicemanager.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevik.axon.devicemanager.R;

public class Circle extends View {

    public float angle;
    public final Paint paint;
    public final RectF bounds;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(getResources().getColor(R.color.axon_green));
        // With a 100-pixel dimension the square bounds run from (6, 6) to (94, 94), inset 6 pixels
        // on each side.
        final float circleRadius = context.getResources().getDimension(R.dimen.device_found_circle_diameter) - 12;
        bounds = new RectF(6, 6, 6 + circleRadius, 6 + circleRadius);
        angle = 0;
    }

    public float getAngle() {
        return this.angle;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Start angle 270 is twelve o'clock, and positive sweeps run clockwise, so a sweep of 90
        // ends at three o'clock.
        canvas.drawArc(bounds, 270, this.angle, false, paint);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
