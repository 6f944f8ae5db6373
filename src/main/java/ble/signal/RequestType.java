package ble.signal;

import java.util.UUID;

import app.ble.GattUuids;

/**
 * The kind of a tunnel message and the characteristic that carries it.
 */
public enum RequestType {
    READ_REQUEST(GattUuids.readRequestUuid),
    WRITE_REQUEST(GattUuids.writeRequestUuid),
    READ_RESPONSE(GattUuids.readResponseUuid),
    WRITE_RESPONSE(GattUuids.writeResponseUuid);

    public final UUID uuid;

    RequestType(UUID uuid) {
        this.uuid = uuid;
    }
}
