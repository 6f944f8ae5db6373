/*
 * Draws two equal rectangles in the same spot: a base one, then a fill one on top whose horizontal
 * scale sets how much of the base it covers. When not visible the fill starts at zero width.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

public class SlidingBarView extends RelativeLayout {

  public final View bar;

  public SlidingBarView(Context context, boolean visible, int fillColor, int color, int width, int height, int yOffset) {
    super(context);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.MATCH_PARENT
    );
    setLayoutParams(layoutParams);

    addView(createBar(color, width, height, yOffset));
    bar = createBar(fillColor, width, height, yOffset);
    // Pivot at the left edge, so scaling X grows the fill from the left instead of from its
    // centre.
    bar.setPivotX(0);

    if (!visible) {
      bar.setScaleX(0);
    }
    addView(bar);

  }

  public final View createBar(int color, int width, int height, int yOffset) {
    View result = new View(getContext());
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        width, height);
    // Centres the bar on yOffset: height 10 and yOffset 30 give a top margin of 25.
    layoutParams.topMargin = yOffset-height/2;
    result.setLayoutParams(layoutParams);
    GradientDrawable gdDefault = new GradientDrawable();
    gdDefault.setShape(GradientDrawable.RECTANGLE);
    gdDefault.setColor(color);
    result.setBackground(gdDefault);
    return result;
  }

}
