/*
 * A MaterialButton that, while loading, is disabled and draws a spinner drawable on top of its
 * normal content. The constructor reads styled attributes and then calls startLoading or
 * stopLoading. Those two methods flip the spinning flag, toggle the enabled state, and start or
 * stop one of two animations: the drawable's own animation if it is Animatable, or a looping
 * 0-to-1 alpha animation otherwise. onDraw places the spinner as a square inside the vertical
 * padding. For non-Animatable drawables it also maps the alpha animation's current value onto the
 * drawable level and asks for another frame.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.ixlevik.axon.devicemanager.R;
import com.google.android.material.button.MaterialButton;

import app.widgets.StyleAttrs;

/**
 * Button that allows toggling the loading state. When in loading state a spinner appears (on the right
 * by default) and the button becomes non-clickable. A spinner background will be animated when visible.
 */
public class ProgressButton extends MaterialButton {

    /**
     * Taken from attribute index 1, or from the default spinner resource when that index is
     * absent; it stays null when the view is built with null attrs, and onDraw then draws nothing.
     */
    public Drawable spinnerDrawable;
    // Spinner position: 0 = left, 1 = center, anything else = right
    public int spinnerGravity = 2;
    /**
     * True between startLoading and stopLoading; both methods return early when the flag already
     * has their target value, so repeated calls do nothing.
     */
    public boolean spinning;

    /**
     * Created only for drawables that are not Animatable and reused across loading sessions;
     * onDraw drives the drawable level only when this is non-null.
     */
    public Animation spinnerAnimation;
    public Transformation animationTransformation;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Index 0 holds the initial loading flag, index 1 the spinner drawable and index 2 the
            // gravity.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.toggleAttrs);
            if (a.hasValue(1)) {
                spinnerDrawable = a.getDrawable(1);
            } else {
                spinnerDrawable = context.getResources().getDrawable(R.drawable.default_progress_spinner, null);
            }
            boolean isLoading = a.getBoolean(0, false);
            // The default of 2 places the spinner on the right.
            spinnerGravity = a.getInt(2, 2);
            if (isLoading) {
                // Runs after spinnerDrawable is set, so startLoading can pick the Animatable path;
                // since spinning starts false, the stopLoading branch returns immediately.
                startLoading();
            } else {
                stopLoading();
            }
            a.recycle();
        }
    }

    /** Start loading mode. Disable button, show spinner and start it's animation */
    public void startLoading() {
        if (spinning) {
            return;
        }
        spinning = true;
        setEnabled(false);
        if (this.spinnerAnimation == null) {
            if (spinnerDrawable instanceof Animatable) {
                // Drawable Animatable is responsible to trigger redraw automatically
                // Do not use Transformation animation
            } else {
                // The alpha animation serves only as a 2-second linear clock from 0 to 1 that
                // restarts forever; onDraw turns its value into a drawable level instead of
                // applying it as transparency.
                animationTransformation = new Transformation();
                spinnerAnimation = new AlphaAnimation(0f, 1f);
                spinnerAnimation.setRepeatMode(Animation.RESTART);
                spinnerAnimation.setDuration(2000);
                spinnerAnimation.setInterpolator(new LinearInterpolator());
                spinnerAnimation.setRepeatCount(Animation.INFINITE);
            }
        }

        if (spinnerDrawable instanceof Animatable) {
            // Registering this view as the callback routes the drawable's invalidations here;
            // verifyDrawable accepts the drawable so those redraws are not dropped.
            spinnerDrawable.setCallback(this);
            ((Animatable)spinnerDrawable).start();
        } else {
            spinnerAnimation.start();
        }

        postInvalidate();
    }

    /** Stop loading mode. Enable button, hide spinner and stop it's animation. */
    public void stopLoading() {
        if (!spinning) {
            return;
        }
        spinning = false;
        setEnabled(true);
        // On the alpha path, cancel only stops the clock; the spinner disappears because onDraw
        // checks spinning.
        if (spinnerDrawable instanceof Animatable) {
            ((Animatable)spinnerDrawable).stop();
        } else {
            if (spinnerAnimation !=null) {
                spinnerAnimation.cancel();
            }
        }
        postInvalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == spinnerDrawable || super.verifyDrawable(who);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (spinnerDrawable != null && spinning) {
            // A 10 dp inset, converted to pixels, used when neither the top nor the bottom padding
            // is positive.
            float paddingvb = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            float padding = Math.max(getPaddingTop(), getPaddingBottom());
            if (padding <= 0) {
                padding = paddingvb;
            }
            int vt = (int)padding;
            // The spinner is a square whose side is the height minus the inset on both sides; for
            // example, a height of 48 px with padding 12 gives a 24 px side spanning y 12 to 36.
            int side = (int)(getHeight() - 2 * padding);
            int vb = vt + side;
            int vl, vr;
            // Gravity 0 aligns to the left padding edge, 1 centres horizontally, and any other
            // value aligns to the right padding edge; for example, width 200, right padding 12 and
            // side 24 give a left edge of 164.
            if (spinnerGravity == 0) {
                vl = getPaddingLeft();
            } else if (spinnerGravity == 1) {
                vl = getWidth() / 2 - side / 2;
            } else {
                vl = getWidth() - getPaddingRight() - side;
            }
            vr = vl + side;

            spinnerDrawable.setBounds(vl, vt, vr, vb);

            spinnerDrawable.draw(canvas);

            if (spinnerAnimation != null) {
                long time = getDrawingTime();
                spinnerAnimation.getTransformation(time, animationTransformation);

                float scale = animationTransformation.getAlpha();
                // Drawable levels run from 0 to 10000, so an alpha of 0.25 becomes level 2500.
                int level = (int)(scale * 10000);

                spinnerDrawable.setLevel(level);

                // Requests the next frame so onDraw keeps advancing the level; once spinning is
                // false this block is skipped and the loop ends.
                postInvalidateOnAnimation();
            }
        }
    }
}
