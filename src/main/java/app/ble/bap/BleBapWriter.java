/*
 * Holds the gatt, a target characteristic and a write-completion handshake for subclasses that
 * write to it. When a write event arrives for writeChar, writeCallback sets written and signals
 * writeDone under lock, waking a thread awaiting writeDone; events for other characteristics are
 * reported unhandled. The constructor does not register writeCallback with gattManager.
 */
package app.ble.bap;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.ble.camera.CallTag;
import app.ble.camera.GattCallbackChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BleBapWriter<C> implements CallTag<C> {
    public final BluetoothGatt gatt;
    public final BluetoothGattCharacteristic writeChar;
    public final Logger log = LoggerFactory.getLogger("BleBapWriter");
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition writeDone = lock.newCondition();
    public final GattCallbackChain.GattCallbackHandler writeCallback = new GattCallbackChain.GattCallbackAdapter() {
        @Override
        public boolean onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Compares by reference, whereas the reader matches characteristics with equals.
            boolean handled = characteristic == writeChar;
            if (handled) {
                log.trace("onCharacteristicWrite() : writeChar");
                written = true;

                try {
                    // wake the thread waiting for the write
                    lock.lock();
                    writeDone.signal();
                } finally {
                    lock.unlock();
                }
            }
            return handled;
        }
    };
    public final GattCallbackChain gattManager;
    /**
     * Volatile so the flag set on the callback thread is visible to other threads without taking
     * the lock.
     */
    public volatile boolean written = false;


    public BleBapWriter(BluetoothGatt gatt,
                        BluetoothGattCharacteristic writeChar,
                        GattCallbackChain gattManager) {
        this.gatt = gatt;
        this.writeChar = writeChar;
        this.gattManager = gattManager;

    }

}
