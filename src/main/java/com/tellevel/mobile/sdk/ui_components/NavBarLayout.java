/*
 * Navigation bar that inflates its own content and arranges four children: a left item, two
 * alternative center items, and a right item. Child 1 is placed in the center while the view with
 * id nav_bar_search is visible, otherwise child 2. onMeasure caps the side children and gives the
 * center what remains after twice the wider side. onLayout reserves the same width on both sides
 * so the center stays centered, and places each child in its region with Gravity.apply.
 */
package com.tellevel.mobile.sdk.ui_components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevik.axon.devicemanager.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavBarLayout extends ViewGroup {
    public final Logger log = LoggerFactory.getLogger("NavBarLayout");
    public final View searchBar;

    public NavBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout._navbar, this, true);
        searchBar = super.findViewById(R.id.nav_bar_search);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are needed because onLayout and measureChildWithMargins read child
        // margins.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() != 4) {
            // left child, two alternative center children, right child
            throw new IllegalStateException("NavBarLayout requires exactly 4 children.");
        }

        View left_child = getChildAt(0);
        // The chosen center child has to be a TextView, or this cast fails.
        TextView center_child = (TextView) getChildAt(searchBar.getVisibility() == View.VISIBLE ? 1 : 2);
        View right_child = getChildAt(3);

        // all children have margin layout params
        MarginLayoutParams left_params = (MarginLayoutParams) left_child.getLayoutParams();
        MarginLayoutParams right_params = (MarginLayoutParams) right_child.getLayoutParams();
        MarginLayoutParams center_params = (MarginLayoutParams) center_child.getLayoutParams();


        // width reserved on each side: the wider of the left and right children including margins.
        //
        // Each child is then placed with Gravity.apply inside its side area or the center area
        // between them, and laid out with view.layout(l, t, r, b).
        final int horizontalGap = Math.max(
                left_child.getMeasuredWidth() + left_params.leftMargin + left_params.rightMargin,
                right_child.getMeasuredWidth() + right_params.leftMargin + right_params.rightMargin);

        // children are laid out relative to this view, not to its parent
        right -= left;
        bottom -= top;
        left = 0;
        top = 0;

        final Rect left_gravity = new Rect();
        left_gravity.left = left + left_params.leftMargin;
        left_gravity.top = top + left_params.topMargin;
        left_gravity.bottom = bottom - left_params.bottomMargin;
        // A horizontalGap of 56 with left margins of 8 and 8 gives a left region from x 8 to 8 +
        // 56 - 8 = 56.
        left_gravity.right = left_gravity.left + horizontalGap - left_params.rightMargin;

        Rect right_gravity = new Rect(left_gravity);
        right_gravity.right = right - right_params.rightMargin;
        right_gravity.top = top + right_params.topMargin;
        right_gravity.bottom = bottom - right_params.bottomMargin;
        // The right region mirrors the left. In a 400-px-wide bar with zero right margins it runs
        // from 344 to 400.
        right_gravity.left = right_gravity.right - horizontalGap + right_params.rightMargin;

        Rect center_gravity = new Rect();
        // The center region starts one pixel past the left region and ends one before the right.
        // With the values above and zero center margins, it spans 57 to 343.
        center_gravity.left = left_gravity.right + 1 + center_params.leftMargin;
        center_gravity.right = right_gravity.left - 1 - center_params.rightMargin;
        center_gravity.top = top + center_params.topMargin;
        center_gravity.bottom = bottom - center_params.bottomMargin;

        Rect out_positions = new Rect();

        // Gravity.apply writes into out_positions, which is reused for each child right after that
        // child's layout call.
        Gravity.apply(
                Gravity.LEFT | Gravity.CENTER_VERTICAL,
                left_child.getMeasuredWidth(),
                left_child.getMeasuredHeight(),
                left_gravity,
                out_positions);
        left_child.layout(out_positions.left, out_positions.top, out_positions.right, out_positions.bottom);

        Gravity.apply(
                Gravity.RIGHT | Gravity.CENTER_VERTICAL,
                right_child.getMeasuredWidth(),
                right_child.getMeasuredHeight(),
                right_gravity,
                out_positions);
        right_child.layout(out_positions.left, out_positions.top, out_positions.right, out_positions.bottom);

        Gravity.apply(
                Gravity.CENTER,
                center_child.getMeasuredWidth(),
                center_child.getMeasuredHeight(),
                center_gravity,
                out_positions);
        center_child.layout(out_positions.left, out_positions.top, out_positions.right, out_positions.bottom);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false shows the pressed state on children at once, instead of after the delay
        // used inside scrolling containers.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);

        final View left_child = getChildAt(0);
        final View center_child = getChildAt(searchBar.getVisibility() == View.VISIBLE ? 1 : 2);
        final View right_child = getChildAt(3);

        // the left and right children are each measured with two thirds of the available width as used width

        final int maxWidthPerSide = availableWidth * 2 / 3;

        measureChildWithMargins(left_child, widthMeasureSpec, maxWidthPerSide, heightMeasureSpec, 0);
        measureChildWithMargins(right_child, widthMeasureSpec, maxWidthPerSide, heightMeasureSpec, 0);

        // the center child has twice the wider side as used width
        final int sideMax = Math.max(
                left_child.getMeasuredWidth(),
                right_child.getMeasuredWidth());

        // The center likewise gets the width left after twice the wider side. With sides of 100
        // and 80 in 360 px, it may use 360 - 200 = 160, before padding and margins.
        measureChildWithMargins(center_child, widthMeasureSpec, 2 * (0 + sideMax), heightMeasureSpec, 0);

        log.debug("left {} center {} right {} tot {}", left_child.getMeasuredWidth(), center_child.getMeasuredWidth(), right_child.getMeasuredWidth(), availableWidth);

        // The bar's own size comes from its suggested minimum and the parent's spec, not from the
        // children's measurements.
        setMeasuredDimension(
                resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0),
                resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0)
        );
    }
}
