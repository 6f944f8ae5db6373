package bluetooth;

/**
 * The owner of a camera scan, to which the scanner reports what it finds.
 */
public interface ScannerListener {
}
