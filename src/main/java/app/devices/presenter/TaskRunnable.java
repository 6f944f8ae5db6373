/*
 * Runs one of two deferred actions, chosen by which constructor set kind. Kind 0 turns an optional
 * file into a content URI through the FileProvider authority (package name plus ".fileprovider")
 * and calls sendSupportEmail. Kind 1 logs the GATT connect duration, then either requests the
 * configured MTU or starts service discovery.
 */
package app.devices.presenter;

import android.bluetooth.BluetoothGatt;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import app.bluetooth.BluetoothConnector;
import app.bluetooth.BluetoothConnector.ConnectCallback;
import app.ui2.ResourceStrings;

// kind 0: send the support email for a file, 1: continue after the gatt connection
public final  class TaskRunnable implements Runnable {
    /**
     * Decides how run casts receiver and argument, so it must match the constructor that stored
     * them.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable(ConnectCallback callback, BluetoothGatt gatt) {
        this.argument = gatt;
        this.receiver = callback;
        kind=1;
    }
    public TaskRunnable(SupportPresenter presenter, File file) {
        this.argument = file;
        this.receiver = presenter;
        kind=0;
    }
    public final void run() {
        switch (this.kind){
            case 0:
        SupportPresenter presenter = (SupportPresenter) this.receiver;
        File file = (File) this.argument;
        ResourceStrings resources = presenter.context;
        Objects.requireNonNull(resources);
        // A null file gives a null URI, so the email is sent without an attachment.
        presenter.sendSupportEmail(file == null ? null : FileProvider.getUriForFile(resources.context, resources.context.getPackageName() + ".fileprovider", file));
                break;
            case 1:
        ConnectCallback connectCallback = (ConnectCallback) this.receiver;
        BluetoothGatt btGatt = (BluetoothGatt) this.argument;
        Objects.requireNonNull(connectCallback);
        // Measured from the connector's static start time; e.g. 2500 ms is logged as 2.5s.
        long currentTimeMillis = System.currentTimeMillis() - BluetoothConnector.connectStartTime;
        connectCallback.connector.log.info("-- Connect -- now connected to gatt, which took {}s", currentTimeMillis / 1000.0);
        Objects.requireNonNull(connectCallback.connector);
        BluetoothConnector bluetoothConnector2 = connectCallback.connector;
        int i = bluetoothConnector2.mtuSize;
        // A positive MTU is requested on the passed gatt and mtuRequestSent is set. Otherwise
        // discovery starts at once on the connector's stored gatt.
        if (i > 0) {
            bluetoothConnector2.log.info("-- Connect -- requesting mtu size {}", Integer.valueOf(i));
            BluetoothConnector bluetoothConnector3 = connectCallback.connector;
            bluetoothConnector3.mtuRequestSent = true;
            btGatt.requestMtu(bluetoothConnector3.mtuSize);
        } else {
            bluetoothConnector2.log.debug("-- Connect -- discoverServices()");
            bluetoothConnector2.gatt.discoverServices();
        }
            break;

        }
    }
}
