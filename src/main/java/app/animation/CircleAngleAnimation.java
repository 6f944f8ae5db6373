/*
 * Animates a Circle's angle from the angle it had when this animation was built to the requested
 * angle. On each frame it computes an in-between angle from the elapsed fraction, sets it on the
 * circle and requests a new layout.
 */
package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ixlevik.axon.devicemanager.components.Circle;

import util.Interpolation;

public class CircleAngleAnimation extends Animation {

    public Circle mCircle;

    public float mOldAngle;
    public float mNewAngle;

    /**
     * The start angle is read here, so changes made to the circle before the animation starts are
     * overwritten by the interpolation.
     */
    public CircleAngleAnimation(Circle circle, int newAngle) {
        mOldAngle = circle.getAngle();
        mNewAngle = newAngle;
        mCircle = circle;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation){
        float angle =  Interpolation.interpolate(mNewAngle, mOldAngle, interpolatedTime, mOldAngle);
        mCircle.setAngle(angle);
        mCircle.requestLayout();
    }
}
