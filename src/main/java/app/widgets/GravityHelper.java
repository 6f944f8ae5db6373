/*
 * Turns one of the three class constants into Android gravity flags and applies them to a
 * TextView. The last requested value is kept in the gravity field.
 */
package app.widgets;

import android.view.Gravity;
import android.widget.TextView;

/**
 * Contains the information and functionality used to set the gravity of text views.
 */
public class GravityHelper {
    public int gravity;

    public void applyGravity(TextView view, int gravity) {
        this.gravity = gravity;

        int rGravity;

        // The field is assigned before the switch, so a rejected value stays stored even though
        // the call throws.
        switch(this.gravity) {
            case DEFAULT:
                rGravity = Gravity.START | Gravity.CENTER_VERTICAL;

                break;

            case END:
                rGravity = Gravity.END | Gravity.CENTER_VERTICAL;

                break;

            case CENTERED:
                rGravity = Gravity.CENTER;

                break;

            default:
                throw new IllegalArgumentException("invalid gravity specified");
        }

        view.setGravity(rGravity);
    }

    /**
     * Only these three values are accepted; any other makes applyGravity throw
     * IllegalArgumentException.
     */
    public static final int DEFAULT = 0x00000000;
    public static final int END = 0x00000001;
    public static final int CENTERED = 0x00000002;
}
