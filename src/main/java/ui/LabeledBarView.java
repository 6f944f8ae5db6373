/*
 * Draws a coloured circle with a number centred below it, twice: first in the base colour, then in
 * the fill colour on top. The fill pair is kept in public fields; when not visible it starts
 * scaled to zero, leaving only the base pair shown until its scale is changed.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LabeledBarView extends RelativeLayout {

  public final View bar;
  public final TextView label;

  public LabeledBarView(Context context, boolean visible, int fillColor, int color, int width, int value) {
    super(context);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    setLayoutParams(layoutParams);

    View aBar = createBar(color, width);
    // The id must be set before createLabel reads it, or the BELOW rule would have no valid
    // anchor.
    aBar.setId(View.generateViewId());
    TextView aLabel = createLabel(color, aBar, value);
    addView(aBar);
    addView(aLabel);
    // Neither circle has a position rule, so both sit at the top left and the later-added fill
    // circle draws over the base one.
    bar = createBar(fillColor, width);
    bar.setId(View.generateViewId());
    label = createLabel(fillColor, bar, value);
    if (!visible) {
      // Scaling uses the default pivot at the view centre, so the fill pair grows outward from its
      // middle.
      bar.setScaleX(0);
      bar.setScaleY(0);
      label.setScaleX(0);
      label.setScaleY(0);
    }
    addView(bar);
    addView(label);

  }

  public final View createBar(int color, int radius) {
    View result = new View(getContext());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        radius * 2, radius * 2);
    layoutParams.topMargin = 0;
    result.setLayoutParams(layoutParams);
    GradientDrawable gdDefault = new GradientDrawable();
    gdDefault.setShape(GradientDrawable.OVAL);
    gdDefault.setColor(color);
    result.setBackground(gdDefault);
    return result;
  }

  public final TextView createLabel(int color, View anchor, int value) {
    TextView result = new TextView(getContext());
    result.setText(Integer.toString(value));
    result.setTextColor(color);
    result.setTextSize(11);

    Typeface font = Typeface.SANS_SERIF;
    result.setTypeface(font);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    layoutParams.addRule(RelativeLayout.BELOW, anchor.getId());
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    layoutParams.topMargin = 20;
    result.setLayoutParams(layoutParams);
    return result;
  }

}
