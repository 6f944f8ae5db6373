package app.ble.camera;

/**
 * A camera request or connection that failed.
 */
public class RequestException extends Exception {

    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }

    /**
     * The camera did not answer or connect in time.
     */
    public static class TimeoutError extends RequestException {
        public TimeoutError(String message) {
            super(message);
        }
    }
}
