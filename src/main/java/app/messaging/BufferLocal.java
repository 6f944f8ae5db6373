package app.messaging;

/**
 * A raw ThreadLocal, so get() returns Object, which callers cast to MessageConsumer.Buffer.
 */
public class BufferLocal extends ThreadLocal {

    /**
     * The consumer argument is not stored.
     */
    public BufferLocal(MessageConsumer consumer) {
    }

    /**
     * Creates a new buffer for each thread.
     *
     * @return the initial value for this thread-local
     */
    @Override
    public Object initialValue() {
        return new MessageConsumer.Buffer();
    }
}
