/*
 * Draws three concentric rings of 80 white dots whose opacity pulses in a wave that travels across
 * the rings. onLayout computes every dot position when the layout changes, and onDraw reads those
 * positions, advances the shared phase and invalidates itself, so drawing repeats frame after
 * frame.
 */
package com.ixlevik.axon.devicemanager.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;

public class CircularRippleAnimationView extends View {

    private static final int RING_COUNT = 3;
    private static final int POINT_COUNT = 80;
    private static final int POINT_RADIUS = 5;
    private static final int PROGRESSION_PHASE_STEP = 1;
    /**
     * 80 points give a step of 4.5 degrees around each ring.
     */
    private static final double ANGLE_DIFF = 2 * Math.PI / POINT_COUNT;
    public static final Interpolator CYCLE_INTERPOLATOR = new CycleInterpolator(1);

    public static class Point {
        public float x;
        public float y;
    }

    // Holder for geometries of all rings
    public Point[][] points;

    // Painter
    public Paint paint;

    // Current animation phase
    public float phase;

    public CircularRippleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Create painter
        paint = new Paint();
        paint.setColor(Color.WHITE);

        // Init ring points pool
        points = new Point[RING_COUNT][POINT_COUNT];
        for (int i = 0; i < RING_COUNT; ++i)
            for (int point = 0; point < POINT_COUNT; point++)
                points[i][point] = new Point();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Update opacity and draw points of each ring
        for (int ring = 0; ring < RING_COUNT; ++ring) {
            // Each ring is offset by one sixth of a cycle: at phase 0, ring 1 gets input 1/6,
            // CycleInterpolator yields sin(60°) ≈ 0.866, which becomes 0.906 and paint alpha 161,
            // while ring 0 gets 0.3 and alpha 53.
            float alpha = ring / (float) (RING_COUNT * 2) + phase;
            // The scaled wave spans -0.4 to 1.0, so the clamp keeps opacity from going negative.
            alpha = Math.max(CYCLE_INTERPOLATOR.getInterpolation(alpha) * 0.7F + 0.3F, 0);
            paint.setAlpha((int) (alpha * 178.5F));
            for (int i = 0; i < POINT_COUNT; i++)
                canvas.drawCircle(points[ring][i].x, points[ring][i].y, POINT_RADIUS, paint);
        }

        // Update phase for rotation effect
        phase += (float) PROGRESSION_PHASE_STEP / 100;
        // The interpolator repeats every 1.0 of input, so wrapping phase here keeps the wave
        // continuous while holding the value small.
        if (phase > 1) phase -= 1;

        // Schedule a redraw.
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Ignoring layout without a size change
        if (!changed)
            return;

        int width = right - left;
        int height = bottom - top;
        int frameMinSize = Math.min(width, height);
        float cx = width / 2;
        float cy = height / 2;

        // Calculate geometries of all rings
        for (int ring = 0; ring < RING_COUNT; ++ring) {
            // Radii are 65%, about 71.7% and 78.3% of half the shorter side; with a 400-pixel
            // minimum they truncate to 130, 143 and 156.
            int ringRadius = (int) ((ring * 0.066666685F + 0.65F) * (float) (frameMinSize / 2));
            for (int i = 0; i < POINT_COUNT; ++i) {
                points[ring][i].x = (float) Math.cos(i * ANGLE_DIFF) * ringRadius + cx;
                points[ring][i].y = (float) Math.sin(i * ANGLE_DIFF) * ringRadius + cy;
            }
        }
    }
}
