package app.retry;

/** Exponential back-off timer. */
public class BackoffTimer {

    /** Timestamp in milliseconds at which this timer will expire. */
    public long deadline;

    /** Current value in milliseconds of the delay. */
    public long delayMillis = 20L;

    /** Fixed time to use instead of current time if not -1. */
    public long fixedNow = -1L;

    /**
     * Constructs a new instance that will expire 20ms from now.
     */
    public BackoffTimer() {
        final long now = System.currentTimeMillis();
        final long delay = delayMillis;
        // The delay grows fourfold until it reaches 327680: 20, 80, 320, 1280, 5120, 20480, 81920,
        // 327680, and then stays at 327680.
        if (delay < 327680L) {
            delayMillis = 4L * delay;
        }
        // The deadline uses the delay from before growth, so the first expiry is 20ms out and the
        // next one 80ms.
        this.deadline = now + delay;
    }

    /**
     * Checks the back-off timer.
     *
     * @return {@code true} if the timer has not yet expired;
     *         {@code false} if the timer has just expired
     */
    public boolean checkBackoff() {
        final long now;
        if (fixedNow == -1L) {
            now = System.currentTimeMillis();
        } else {
            now = this.fixedNow;
        }

        final boolean result;

        // Expiry needs now strictly past the deadline. The next deadline counts from now, not from
        // the old deadline.
        if (now > deadline) {
            final long delay = delayMillis;
            if (delay < 327680L) {
                delayMillis = 4L * delay;
            }
            deadline = now + delay;
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
