/*
 * Unchecked exception carrying a message; QueueHandler throws it when it cannot post itself again.
 */
package app.messaging;

public class HandlerException extends RuntimeException {
    public HandlerException(String s) {
        super(s);
    }
}
