package app.ble;

/**
 * Stops an active scan and notifies the scan callback.
 */
public class ScanStopper implements Runnable {

    public final BleScanner scanner;

    public ScanStopper(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {

        if(scanner.scanning) {
            scanner.bluetoothAdapter.stopLeScan(scanner);
            scanner.scanning = false;

            //Notify the listener on the main thread
            scanner.handler.post(new Runnable() {
                @Override
                public void run() {
                    //Tell the scan listener that the scan has stopped
                    scanner.callback.onScanStopped();

                }
            });
        }
    }
}
