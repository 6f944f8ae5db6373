/*
 * Reads the elevation-overlay theme settings once, at construction, into final fields: whether
 * overlays are enabled, the overlay and surface colors, and the display density from the context's
 * resources.
 */
package elevation;

import android.content.Context;

import com.ixlevik.axon.devicemanager.R;

import theme.ThemeAttrs;
import color.ThemeColors;

public class ElevationOverlayConfig {
    public final float density;
    public final int elevationColor;
    public final boolean enabled;
    public final int surfaceColor;
    
    public ElevationOverlayConfig(Context context) {
        this.enabled = ThemeAttrs.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationColor = ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = ThemeColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
