/*
 * Android handler that drains its message queue on the looper thread, handing each message to the
 * consumer. Once the time budget runs out it posts itself a new message to carry on later, and the
 * running flag says whether another drain is scheduled.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class QueueHandler extends Handler {
    public final MessageQueue queue;
    public final MessageConsumer consumer;
    public final int budgetMillis;
    public boolean running;

    public QueueHandler(MessageConsumer consumer, Looper looper, int budgetMillis) {
        super(looper);
        this.consumer = consumer;
        this.budgetMillis = budgetMillis;
        this.queue = new MessageQueue();
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long start = SystemClock.uptimeMillis();
            PooledMessage message;
            // The budget is checked only after each consume, so a non-empty queue always yields at
            // least one message per call, even with a zero budget.
            do {
                message = queue.poll();
                if (message == null) {
                    // Polls again while holding the handler's monitor, so running becomes false
                    // only if the queue is still empty under that lock.
                    synchronized (QueueHandler.this) {
                        message = queue.poll();
                        if (message == null) {
                            running = false;
                            return;
                        }
                    }
                }
                consumer.consume(message);
            } while (SystemClock.uptimeMillis() - start < budgetMillis);
            // Time budget used up: continue in a later message
            if (!sendMessage(obtainMessage())) {
                throw new HandlerException("Could not send handler message");
            }
            rescheduled = true;
        } finally {
            // If consume or send throws, rescheduled is still false, so running is cleared.
            running = rescheduled;
        }
    }

}
