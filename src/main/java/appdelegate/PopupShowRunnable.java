/*
 * Shows the popup window held by a DelegateImpl and then makes its content view visible. When the
 * host reports that animation is enabled, the view starts transparent and an animator is attached.
 * The host's fadeAnimator field holds that animator until its listener clears it.
 */
package appdelegate;

import android.view.View;

import j0.ViewCompat;
import j0.ViewPropertyAnimatorCompat;
import j0.ViewPropertyAnimatorListenerAdapter;

public class PopupShowRunnable implements Runnable {

    /**
     * The runnable reads and writes this host's popupWindow, popupContentView and fadeAnimator
     * fields directly.
     */
    public final DelegateImpl popupHost;

    public PopupShowRunnable(DelegateImpl delegate) {
        this.popupHost = delegate;
    }

    @Override
    public void run() {
        // The window is shown before prepareContent is called, so the content is prepared while it
        // is already attached.
        this.popupHost.popupWindow.showAtLocation(this.popupHost.popupContentView, 55, 0, 0);
        this.popupHost.prepareContent();

        if (this.popupHost.isAnimationEnabled()) {
            // Starts at alpha 0 so the animator can raise it toward 1.
            this.popupHost.popupContentView.setAlpha(0.0F);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.popupHost.popupContentView);
            animator.a(1.0F);
            // Stored on the host so the listener below can find it and release it.
            this.popupHost.fadeAnimator = animator;
            this.popupHost.fadeAnimator.setListener(
                    new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void b(View view) {
                            // When b fires, alpha is forced to 1 and the listener and host
                            // reference are dropped, leaving fadeAnimator null for the next show.
                            popupHost.popupContentView.setAlpha(1.0F);
                            popupHost.fadeAnimator.setListener(null);
                            popupHost.fadeAnimator = null;
                        }

                        @Override
                        public void c(View view) {
                            popupHost.popupContentView.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // Without animation, the view is shown fully opaque at once.
            this.popupHost.popupContentView.setAlpha(1.0F);
            this.popupHost.popupContentView.setVisibility(View.VISIBLE);
        }
    }
}
