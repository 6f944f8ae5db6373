package com.ixlevik.axon.devicemanager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.ReturnItem;

import app.devices.DeviceInfoBuilder;

import devicemanager.network.DeviceManagerClient;

import events.EventProperty;

import io.flutter.plugin.common.MethodChannel;

import presenter.DeviceBulkActionPresenter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Three behaviours chosen by the constructor: kind 0 answers a return item update, kind 1 finishes
 * a device rename, kind 2 backs apply, which stores an event. Each field holds the matching
 * constructor argument.
 */
public final class EventInsertFunction implements DeviceManagerClient.ResultCallback, x5.q_2.b_2 {
    // selects which of the three callbacks this instance runs
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;

    /**
     * Used only for instances made with the store, context and event constructor; the casts
     * require those types. Returns the new event row id, or -1 when nothing was written.
     */
    @Override
    public Object apply(Object o) {
        x5.q_2 store = (x5.q_2) host;
        r5.k_2 transportContext = (r5.k_2) first;
        r5.f_2 event = (r5.f_2) second;
        SQLiteDatabase database = (SQLiteDatabase) o;
        long pageCount = store.g().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // SQLite reports size in pages, so bytes = page_size * page_count, e.g. 4096 * 250 =
        // 1,024,000.
        long dbSize = store.g().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = store.d.e();
        int i = 1;
        Long rowId;
        // The size check comes before any insert, so a full database gets neither a new context
        // row nor the event.
        if (dbSize >= maxSize) {
            rowId = -1L;
        } else {
            // An existing context row is reused. Otherwise a new one is inserted with
            // next_request_ms 0 and, only when present, Base64 extras (flag 0 is Base64.DEFAULT).
            Long existingContextId = store.k(database, transportContext);
            long contextId;
            if (existingContextId != null) {
                contextId = existingContextId;
            } else {
                ContentValues values = new ContentValues();
                values.put("backend_name", transportContext.b());
                values.put("priority", Integer.valueOf(a6.a_2.a(transportContext.d())));
                values.put("next_request_ms", Integer.valueOf(0));
                if (transportContext.c() != null) {
                    values.put("extras", Base64.encodeToString(transportContext.c(), 0));
                }
                contextId = database.insert("transport_contexts", null, values);
            }
            int maxBlobSize = store.d.d();
            byte[] payloadBytes = event.d().b;
            boolean inline;
            // A payload at or under maxBlobSize stays in the events row; a larger one leaves an
            // empty payload there and goes to event_payloads.
            if (payloadBytes.length <= maxBlobSize) {
                inline = true;
            } else {
                inline = false;
            }
            ContentValues values = new ContentValues();
            values.put("context_id", Long.valueOf(contextId));
            values.put("transport_name", event.g());
            values.put("timestamp_ms", Long.valueOf(event.e()));
            values.put("uptime_ms", Long.valueOf(event.h()));
            values.put("payload_encoding", event.d().a.a);
            values.put("code", event.c());
            values.put("num_attempts", Integer.valueOf(0));
            values.put("inline", Boolean.valueOf(inline));
            values.put("payload", inline ? payloadBytes : new byte[0]);
            long insert = database.insert("events", null, values);
            if (!inline) {
                // payloads larger than one row are stored in chunks
                int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                for (; i <= chunkCount; i++) {
                    byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * maxBlobSize,
                            Math.min(i * maxBlobSize, payloadBytes.length));
                    ContentValues chunkValues = new ContentValues();
                    chunkValues.put("event_id", Long.valueOf(insert));
                    chunkValues.put("sequence_num", Integer.valueOf(i));
                    chunkValues.put("bytes", chunk);
                    database.insert("event_payloads", null, chunkValues);
                }
            }
            // Each metadata entry becomes its own event_metadata row tied to the new event id.
            for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", Long.valueOf(insert));
                metadataValues.put("name", (String) entry.getKey());
                metadataValues.put("value", (String) entry.getValue());
                database.insert("event_metadata", null, metadataValues);
            }
            rowId = insert;
        }
        return rowId;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                DeviceManagerChannelHandler handler = (DeviceManagerChannelHandler) host;
                MethodChannel.Result channelResult = (MethodChannel.Result) first;
                channelResult.success(Boolean.TRUE);
                ((DeviceBulkActionPresenter) handler.gateway).loadReturnTickets();
                return;
            }
            default: {
                DeviceBulkActionPresenter presenter = (DeviceBulkActionPresenter) host;
                Map homeIds = (Map) first;
                Map errors = (Map) second;
                // Home id and error status are looked up by serial; a serial missing from either
                // map sets that field to null.
                Device device = (Device) result;
                device.attributes.homeId = (String) homeIds.get(device.getSerial());
                device.attributes.errorStatus = (String) errors.get(device.getSerial());
                List<Device> deviceSingleton = Arrays.asList(device);
                // The application's device list is replaced by this single device.
                presenter.application.setDevices(deviceSingleton);

                DeviceInfoBuilder eventLogger = presenter.eventLogger;
                List properties = Arrays.asList(new EventProperty[]{eventLogger.modelProperty(device.getModel()),
                        new EventProperty("Device Name", device.getName())});
                eventLogger.tracker.logEvent("Update Name", properties);

                // The rename event is logged before this check, so it is recorded even when the
                // view has gone.
                if (presenter.view == null) {
                    DeviceBulkActionPresenter.logger.n("ui has been dismissed before updating name completes");
                    return;
                }
                presenter.loadBulkActions();
                presenter.view.dismissProgress();
                return;
            }
        }
    }

    public EventInsertFunction(DeviceBulkActionPresenter presenter, Map homeIds, Map errors) {
        kind = 1;
        host = presenter;
        first = homeIds;
        second = errors;
    }

    public EventInsertFunction(DeviceManagerChannelHandler handler, MethodChannel.Result result, ReturnItem item) {
        kind = 0;
        host = handler;
        first = result;
        second = item;
    }

    public EventInsertFunction(x5.q_2 store, r5.k_2 transportContext, r5.f_2 event) {
        kind = 2;
        host = store;
        first = transportContext;
        second = event;
    }
}
