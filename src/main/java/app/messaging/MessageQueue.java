/*
 * Singly linked FIFO of pooled messages; poll detaches the head under the instance lock and clears
 * tail once it empties.
 */
package app.messaging;

public final class MessageQueue {
    public PooledMessage head;
    public PooledMessage tail;

    public synchronized PooledMessage poll() {
        PooledMessage message = head;
        if (message != null) {
            head = message.next;
            if (head == null) {
                tail = null;
            }
        }
        return message;
    }
}
