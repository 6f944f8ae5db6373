/*
 * Holds the host and the lazily built FirmwareService for the firmware update flow. createService
 * builds an OkHttp client with basic logging and the agency interceptor. It also builds a Gson
 * instance that unwraps the nested response envelope into DeviceFirmware. The Retrofit instance it
 * creates targets https plus the host and delivers callbacks on the main thread.
 * FirmwareStatusCallback checks host and calls createService when service is null.
 */
package com.tellevel.mobile.signal_updater_sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.tellevel.mobile.signal_updater_sdk.network.model.DeviceFirmware;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import interceptor.AgencyServerInterceptor;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkLayer {

    public static final int DEFAULT_CODE = 0;

    public FirmwareService service;
    public String host;
    /**
     * The BASIC level logs request and response lines, but not headers or bodies.
     */
    public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public NetworkLayer(String host) {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        this.host = host;
    }

    public final void createService() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(new AgencyServerInterceptor(null));

        GsonBuilder gsonBuilder = new GsonBuilder();
        JsonDeserializer<DeviceFirmware> dfDeserializer = new DeviceFirmwareDeserializer();
        gsonBuilder.registerTypeAdapter(DeviceFirmware.class, dfDeserializer);

        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl("https://" + host)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();

        service = retrofit.create(FirmwareService.class);
    }

    public static class DeviceFirmwareDeserializer implements JsonDeserializer<DeviceFirmware> {
        @Override
        public DeviceFirmware deserialize(final JsonElement json, final Type type, JsonDeserializationContext context) throws JsonParseException {
            // Gson passes the whole response here; the record sits under xml, then software, then
            // checkforupdates, and a response missing any of these levels fails instead of
            // yielding a record.
            JsonObject node = json.getAsJsonObject().getAsJsonObject("xml")
                    .getAsJsonObject("software")
                    .getAsJsonObject("checkforupdates");
            // A fresh Gson without this deserializer maps the inner object, so the call does not
            // recurse back into this method.
            return new Gson().fromJson(node, DeviceFirmware.class);
        }
    }

}
