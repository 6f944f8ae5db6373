package ble.signal;

/**
 * Progress and result of a device log pull.
 */
public interface LogPullCallback {
    void onStart(int total);

    void onProgress(int progress, int total);

    void onComplete(String fileName, byte[] logData);

    void onError();
}
