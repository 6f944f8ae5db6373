package ble.signal;

/**
 * Progress and result of a firmware update.
 */
public interface FirmwareCallback {
    void onProgress(int progress, int total);

    void onComplete();

    void onError(String error);
}
