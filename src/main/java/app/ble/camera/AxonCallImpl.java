/*
 * Immutable holder of a command with its timeout and priority, ordered so that a higher priority
 * sorts first.
 */
package app.ble.camera;

import android.annotation.SuppressLint;

public class AxonCallImpl<C> implements AxonCall {

    public final C command;

    public final long timeout;
    public final int priority;

    public AxonCallImpl(long timeout, int priority, C command) {
        this.timeout = timeout;
        this.priority = priority;
        this.command = command;
    }

    @Override
    public C getCommand() {
        return command;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if the argument is not an AxonCall.
        AxonCall other = (AxonCall)o;
        if (this == other) {
            return 0;
        }
        // The other call's priority minus this one's is negative when this call ranks higher. For
        // example, with priorities 5 and 2, 2 - 5 = -3, so the priority 5 call sorts first.
        return other.getPriority() - this.priority;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
    return String.format("AxonCallImpl timeout: %d priority: %d command: %s", this.timeout, this.priority, this.command);
    }

}
