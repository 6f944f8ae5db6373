/*
 * A Runnable that animates the horizontal scale of a pair's connecting bar down to zero,
 * collapsing it sideways.
 */
package com.ixlevik.axon.devicemanager.components.dottedProgress;

public class DotHideAction implements Runnable {
    public final DottedProgressView.DotPair pair;

    public DotHideAction(DottedProgressView dottedProgressView, DottedProgressView.DotPair pair) {
        this.pair = pair;
    }

    @Override
    public void run() {
        pair.line.bar.animate().scaleX(0).withEndAction(null);
    }
}
