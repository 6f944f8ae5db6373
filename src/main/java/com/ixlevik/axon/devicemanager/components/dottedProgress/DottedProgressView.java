/*
 * A horizontal row of numbered dots joined by bars, sized and coloured from theme attributes. Its
 * children are built only on the first global layout, when the width is known; the callback then
 * removes itself, adds a first dot labeled 1 and, for each later dot, a bar followed by a dot
 * labeled 2, 3 and so on, pairing each bar with the dot after it in dotPairs.
 */
package com.ixlevik.axon.devicemanager.components.dottedProgress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.StyleableIds;
import ui.LabeledBarView;
import ui.SlidingBarView;

import java.util.ArrayList;
import java.util.List;

public class DottedProgressView extends LinearLayout {

    public static final int DEFAULT_DOT = 0;
    public int currentDot;
    public int activeColor;
    public int inactiveColor;

    /**
     * Size of the dot in pixels
     */
    public int dotSize;

    /**
     * Thickness which defines the line height
     */
    public int lineThickness;

    /**
     * Number of dots
     */
    public int dotCount;

    /**
     * Stays null until the first layout pass builds the children; holds dotCount - 1 pairs
     * afterward.
     */
    public List<DotPair> dotPairs;

    public DottedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.themeAttrs);

        currentDot = DEFAULT_DOT;
        // Defaults apply when the theme gives no value: gold and grey colours, 20-pixel dots,
        // 10-pixel lines and four dots.
        activeColor = a.getColor(4, getResources().getColor(R.color.axon_gold));
        inactiveColor = a.getColor(3, getResources().getColor(R.color.tuna_grey));
        dotSize = a.getDimensionPixelSize(0, 20);
        lineThickness = a.getDimensionPixelSize(2, 10);
        dotCount = a.getInt(1, 4);
        a.recycle();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the views are added once, even if later layouts occur or the
                // check below throws.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DottedProgressView.this.setOrientation(HORIZONTAL);

                if (dotCount < 2) {
                    // Thrown from within the layout callback rather than the constructor, since
                    // dotCount is only checked here.
                    throw new IllegalArgumentException("Number of dots must be greater than 1");
                }

                int dotSpace = dotCount - 1;

                int dotWidth = 2 * dotSize;
                int viewWidth = getWidth();
                // Integer division: a width of 1000 with dotSize 20 and four dots gives dotWidth
                // 40, innerSpace 960 / 3 = 320 and lineWidth 280.
                int innerSpace = (viewWidth - dotWidth) / dotSpace;
                int lineWidth = innerSpace - dotWidth;
                dotPairs = new ArrayList<>();
                LabeledBarView startDot = new LabeledBarView(getContext(), true, activeColor,
                        inactiveColor, dotSize, 1);
                addView(startDot);
                for (int i = 0; i < (dotCount - 1); ++i) {
                    SlidingBarView bar = new SlidingBarView(getContext(), false, activeColor,
                            inactiveColor, lineWidth, lineThickness, dotSize);
                    addView(bar);

                    LabeledBarView dot = new LabeledBarView(getContext(), false, activeColor, inactiveColor, dotSize, i + 2);
                    addView(dot);

                    dotPairs.add(new DotPair(bar, dot));
                }

            }
        });
    }

    public int getCurrentDot() {
        return currentDot;
    }

    public static class DotPair {
        public final SlidingBarView line;
        public final LabeledBarView dot;

        public DotPair(SlidingBarView line, LabeledBarView dot) {
            this.line = line;
            this.dot = dot;
        }
    }
}
