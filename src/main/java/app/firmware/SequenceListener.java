package app.firmware;

/**
 * Hears the result of a sequence once it has finished.
 */
public interface SequenceListener {
    void onEncryptionResult(boolean succeeded, String errorMessage);
}
