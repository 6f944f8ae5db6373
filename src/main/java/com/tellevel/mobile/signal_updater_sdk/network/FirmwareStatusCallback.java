/*
 * Handles the update-check response and chains the image download. When the parsed record has a
 * download URL and the layer has a non-empty host, it builds the service if needed and enqueues a
 * download handled by FirmwareDownloadCallback. Every other outcome reports false and null to the
 * listener.
 */
package com.tellevel.mobile.signal_updater_sdk.network;

import android.util.Log;

import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.SignalDeviceRegistry;

public class FirmwareStatusCallback implements Callback<DeviceFirmware> {
    public final NetworkLayer layer;
    public final SignalDeviceRegistry.FirmwareResultListener listener;

    public FirmwareStatusCallback(NetworkLayer layer, SignalDeviceRegistry.FirmwareResultListener listener) {
        this.layer = layer;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<DeviceFirmware> call, Throwable t) {
        Log.e("NetworkLayer", "Get firmware status fail due to network error", t);
        listener.onFirmwareResult(false, null);
    }

    @Override
    public void onResponse(Call<DeviceFirmware> call, Response<DeviceFirmware> response) {
        DeviceFirmware firmware = response.body();
        if (firmware != null && firmware.downloadUrl != null) {
            String host = layer.host;
            if (host != null && !host.isEmpty()) {
                // The service is built lazily here, so createService uses whatever host the layer
                // holds at this moment.
                if (layer.service == null) {
                    layer.createService();
                }
                // The listener is handed on, so each status request produces exactly one result
                // from whichever callback ends the chain.
                layer.service.downloadFirmwareImage(firmware.getDownloadUrl())
                        .enqueue(new FirmwareDownloadCallback(layer, firmware, listener));
            } else {
                listener.onFirmwareResult(false, null);
            }
        } else {
            listener.onFirmwareResult(false, null);
        }
    }
}
