/*
 * Retrofit declaration of one crash-log upload: a POST whose path carries fixed query parameters,
 * adds the model, serial number and friendly file name as queries, and sends the file as the raw
 * request body. The Void response type means only the status matters.
 */
package com.tellevel.mobile.signal_updater_sdk.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface LogUploadService {
    @POST("index.aspx?class=CrashLog&proc=Upload&partner_id=00000000000000000000000000000000&type=AXON&version=1.104.25&device_type=taser_axon")
    Call<Void> uploadLog(@Query(value = "device_model") String device_model,
                         @Query(value = "device_serial_number") String serial,
                         @Query(value = "file_friendly_name") String friendly_name,
                         @Body RequestBody fileBody);
}
