package app.scan;

/**
 * Told when a barcode scan ends, after a result or when the camera stayed idle too long.
 */
public interface ScanListener {
    void scanFinished(int flags);
}
