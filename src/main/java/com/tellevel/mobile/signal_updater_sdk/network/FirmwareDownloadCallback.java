/*
 * Handles a firmware image download response. It reads the whole body into memory, hashes it with
 * SHA-1, writes the digest as lowercase hex, and compares the result with the checksum held by the
 * firmware record. On a match the listener receives true and the record, now carrying the bytes.
 * On a network failure or a mismatch it receives false and null.
 */
package com.tellevel.mobile.signal_updater_sdk.network;

import android.util.Log;

import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.SignalDeviceRegistry;

public class FirmwareDownloadCallback implements Callback<ResponseBody> {
    public final DeviceFirmware firmware;

    public final SignalDeviceRegistry.FirmwareResultListener listener;

    public FirmwareDownloadCallback(NetworkLayer layer, DeviceFirmware firmware,
        SignalDeviceRegistry.FirmwareResultListener listener) {
        this.firmware = firmware;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("NetworkLayer", "Download firmware image fail due to network error", t);
        listener.onFirmwareResult( false, null);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Starts empty so that a missing body or a read error still yields a hash, which then
        // fails the comparison instead of throwing.
        byte[] bytes = new byte[0];
        ResponseBody body = response.body();
        try {
            if (body != null) {
                bytes = body.bytes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String upstreamHash = this.firmware.firmwareChecksum;
        boolean matches = false;
        try {
            MessageDigest sha1Hash = MessageDigest.getInstance("SHA-1");
            byte[] hashedBytes = sha1Hash.digest(bytes);

            Formatter formatter = new Formatter();
            // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 digest gives a
            // 40-character string; a byte of 0x0a formats as "0a".
            for (byte b : hashedBytes) {
                formatter.format("%02x", b);
            }
            String localHash = formatter.toString();
            // The comparison is exact and case-sensitive, so an uppercase or null upstream
            // checksum never matches.
            matches = localHash.equals(upstreamHash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        DeviceFirmware dl_result = null;
        if (matches) {
            dl_result = this.firmware;
            // Sets the bytes on the same firmware instance that was passed to the constructor.
            dl_result.deviceFirmwareBytes = bytes;
        }

        // Provide the file and notify the listener
        this.listener.onFirmwareResult( matches, dl_result);
    }
}
