/*
 * A Runnable that animates a pair's dot label and dot bar back to full scale on both axes, making
 * the dot appear.
 */
package com.ixlevik.axon.devicemanager.components.dottedProgress;

public class DotShowAction implements Runnable {
    public final DottedProgressView.DotPair pair;

    public DotShowAction(DottedProgressView dottedProgressView, DottedProgressView.DotPair pair) {
        this.pair = pair;
    }

    @Override
    public void run() {
        pair.dot.label.animate().scaleX(1).scaleY(1);
        pair.dot.bar.animate().scaleX(1).scaleY(1).withEndAction(null);
    }
}
