/*
 * Type for a source of Android loopers, with a wrapper holding one looper fixed at construction.
 */
package app.messaging;

import android.os.Looper;

public interface LooperSource {
    class LooperWrapper implements LooperSource {
        public final Looper looper;

        public LooperWrapper(Looper looper) {
            this.looper = looper;
        }

    }

}
