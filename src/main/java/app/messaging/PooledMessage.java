package app.messaging;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {
    /**
     * A shared, unsynchronized ArrayList, so concurrent use needs outside locking.
     */
    public static final List<PooledMessage> pool = new ArrayList<>();
    /** Next message pointer in linked-list. */
    public PooledMessage next;
    /** Message content. */
    public Object payload;
    public Callback2 callback;
}
