/*
 * Describes a queued command with a timeout and a priority, comparable with other calls so they
 * can be ordered.
 */
package app.ble.camera;

public interface AxonCall<C> extends Comparable<AxonCall> {

    C getCommand();

    long getTimeout();

    int getPriority();
}
