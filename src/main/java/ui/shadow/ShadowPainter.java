/*
 * Holds the paints and colors for drawing a shadow in one base color. The constructor builds the
 * paints and derives three translucent versions of black through setShadowColor(), which also
 * recolors the ambient paint.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
  /**
   * Each colors array has as many slots as its positions array: three spot stops and four ambient
   * stops.
   */
  public static final int[] SPOT_COLORS = new int[3];
  public static final float[] SPOT_POSITIONS = {0.0F, 0.5F, 1.0F};
  public static final int[] AMBIENT_COLORS = new int[4];
  public static final float[] AMBIENT_POSITIONS = {0.0F, 0.0F, 0.5F, 1.0F};

  public final Paint ambientPaint;
  public int ambientShadowAlpha;
  public int clearAlpha;
  public Paint clearPaint;
  public final Paint fillPaint;
  public final Path shadowPath;
  public int spotShadowAlpha;
  public final Paint spotPaint;

  public ShadowPainter() {
    shadowPath = new Path();
    clearPaint = new Paint();
    ambientPaint = new Paint();
    // ambientPaint must exist before this call, since setShadowColor() sets its color.
    setShadowColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);
    // spotPaint copies this paint, so it inherits dithering and the FILL style.
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    spotPaint = new Paint(fillPaint);
  }

  public void setShadowColor(int color) {
    // Despite their names, these fields hold full ARGB colors, keeping the RGB and replacing only
    // the alpha: for Color.BLACK they become 0x44000000, 0x14000000 and 0x00000000.
    ambientShadowAlpha = ColorUtils.setAlphaComponent(color, 68);
    spotShadowAlpha = ColorUtils.setAlphaComponent(color, 20);
    clearAlpha = ColorUtils.setAlphaComponent(color, 0);
    ambientPaint.setColor(ambientShadowAlpha);
  }
}
