/*
 * Retrofit declaration of the two firmware calls: a query with fixed parameters that asks the
 * update endpoint about firmware for a given device model, and a download of any URL returned as a
 * raw body.
 */
package com.tellevel.mobile.signal_updater_sdk.network;

import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FirmwareService {
    @GET("?class=Software&proc=CheckForUpdates&installed_file_type=device_firmware&installed_file_sub_type=main&installed_file_version=0.16.00&device_type=taser_signal&format=json")
    Call<DeviceFirmware> getFirmwareStatus(
            @Query("device_model") String device_model);

    @GET
    Call<ResponseBody> downloadFirmwareImage(@Url String url);
}
