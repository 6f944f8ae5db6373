/*
 * Fans each Android GATT callback out to a list of handlers in list order, stopping at the first
 * handler that returns true. Every override calls the base implementation, optionally logs, then
 * walks a snapshot copy of the list taken under its lock. Because of the snapshot, handlers can be
 * removed during dispatch without a ConcurrentModificationException, and the lock is not held
 * while handlers run. GattCallbackAdapter returns false for every event, so a subclass overrides
 * only the events it cares about and passes the rest down the chain.
 */
package app.ble.camera;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GattCallbackChain extends BluetoothGattCallback {

    public final Logger log = LoggerFactory.getLogger("BleGattCallbackHandlerChain");

    /**
     * Each method mirrors one BluetoothGattCallback method. Returning true consumes the event so
     * later handlers never see it; returning false passes it to the next handler.
     */
    public interface GattCallbackHandler {

        boolean onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
        boolean onMtuChanged2(BluetoothGatt gatt, int mtu, int status);
        boolean onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
        boolean onDescriptorRead2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
        boolean onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
        boolean onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
        boolean onServicesDiscovered2(BluetoothGatt gatt, int status);
        boolean onConnectionStateChange2(BluetoothGatt gatt, int status, int newState);

    }

    /**
     * Guarded by synchronizing on the list itself; every access shown here goes through such a
     * block.
     */
    public final List<GattCallbackHandler> handlers = new ArrayList<>();

    /**
     * Set to false by the constructor; it gates the per-callback debug logging.
     */
    public final boolean debug;

    public GattCallbackChain() {
        debug = false;
    }

    /**
     * Returns a copy so callers can iterate without holding the lock; later changes to the chain
     * are not reflected in the copy.
     */
    public final List<GattCallbackHandler> getHandlers() {
        synchronized(handlers) {
            return new ArrayList<>(handlers);
        }
    }

    public void removeHandler(GattCallbackHandler handler) {
        synchronized(handlers) {
            // Removes the first equal entry; a handler that is not present leaves the list
            // unchanged.
            handlers.remove(handler);
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
        super.onCharacteristicChanged(gatt, ch);
        if (debug) {
            log.debug("onCharacteristicChanged() char: {}", ch.getUuid());
        }
        // Because this iterates the snapshot, a handler removed during this dispatch still
        // receives this event if the loop has not reached it yet.
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            // For example, with handlers A then B: if A returns true, B is not called; if A
            // returns false, B gets the same gatt and characteristic.
            boolean handled = handler.onCharacteristicChanged2(gatt,ch);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
        super.onCharacteristicRead(gatt, ch, status);
        if (debug) {
            log.debug("onCharacteristicRead() status: {} char: {}", status, ch.getUuid());
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            // The read status is forwarded unchanged, so each handler must check it itself before
            // trusting the characteristic value.
            boolean handled = handler.onCharacteristicRead2(gatt,ch,status);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
        super.onCharacteristicWrite(gatt, ch, status);
        if (debug) {
            log.debug("onCharacteristicWrite() status: {} char: {}", status, ch.getUuid());
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            // Write completions follow the same first-consumer rule, so only the handler that
            // claims the write sees it when it returns true.
            boolean handled = handler.onCharacteristicWrite2(gatt,ch,status);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // A handler earlier in the list that returns true hides the connection state change from
        // every later handler, including disconnects.
        super.onConnectionStateChange(gatt, status, newState);
        if (debug) {
            log.debug("onConnectionStateChange() status: {} newState: {}", status, newState);
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            boolean handled = handler.onConnectionStateChange2(gatt,status,newState);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
        super.onDescriptorRead(gatt, d, status);
        if (debug) {
            // The debug line logs only the descriptor UUID; the status is still passed on to the
            // handlers.
            log.debug("onDescriptorRead() descriptor: {}", d.getUuid());
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            boolean handled = handler.onDescriptorRead2(gatt,d,status);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
        super.onDescriptorWrite(gatt, d, status);
        if (debug) {
            log.debug("onDescriptorWrite() descriptor: {}", d.getUuid());
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            boolean handled = handler.onDescriptorWrite2(gatt,d,status);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        if (debug) {
            log.debug("onMtuChanged() mtu: {} status: {}", mtu, status);
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            // The new mtu and its status reach the handlers unchanged, in list order.
            boolean handled = handler.onMtuChanged2(gatt,mtu,status);
            if (handled) {
                break;
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (debug) {
            log.debug("onServicesDiscovered() status: {}", status);
        }
        List<GattCallbackHandler> handlers = getHandlers();
        for (GattCallbackHandler handler : handlers) {
            // Service discovery results are dispatched like every other event; the first handler
            // returning true ends the loop.
            boolean handled = handler.onServicesDiscovered2(gatt,status);
            if (handled) {
                break;
            }
        }
    }

    /**
     * Declared abstract so it is subclassed. Every method returns false, so an adapter with no
     * overrides passes every event on to the next handler.
     */
    public static abstract class GattCallbackAdapter implements GattCallbackHandler {

        @Override
        public boolean onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            return false;
        }

        @Override
        public boolean onMtuChanged2(BluetoothGatt gatt, int mtu, int status) {
            return false;
        }

        @Override
        public boolean onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            return false;
        }

        @Override
        public boolean onDescriptorRead2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            return false;
        }

        @Override
        public boolean onCharacteristicRead2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            return false;
        }

        @Override
        public boolean onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            return false;
        }

        @Override
        public boolean onServicesDiscovered2(BluetoothGatt gatt, int status) {
            return false;
        }

        @Override
        public boolean onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            return false;
        }
    }
}
