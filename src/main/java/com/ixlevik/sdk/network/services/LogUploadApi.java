/*
 * Builds and runs a synchronous multipart POST that uploads one device log. buildUploadCall turns
 * a LogUploadRequestParams into a Retrofit call: the path segments come from the params, the
 * content type comes from the file extension, and one auth header is chosen by auth type.
 * uploadLog executes that call and passes the response to checkResponse. checkResponse either
 * returns true or throws ResponseError, and transport failures are wrapped in a ResponseError as
 * well.
 */
package com.ixlevik.sdk.network.services;

import com.ixlevik.sdk.api.error.ResponseError;
import com.ixlevik.sdk.network.model.LogUploadRequestParams;
import com.ixlevik.sdk.network.model.LogUploadRequestParams.LogAuthType;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import network.RetrofitServiceFactory;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUploadApi {

    /**
     * Retrofit interface: every path placeholder is filled from the method arguments, and the log
     * is sent as a single multipart part.
     */
    public interface LogUploadService {
        @Multipart
        @POST("/api/v1/agencies/{agencyId}/devices/{deviceId}/deviceModel/{deviceModel}/logs/{logVariant}")
        Call<ResponseBody> uploadDeviceLog(
                @Header("Cookie") String webCookies,
                @Header("Authorization") String authorizationToken,
                @Path("agencyId") String agencyId,
                @Path("deviceId") String deviceId,
                @Path("deviceModel") String deviceModel,
                @Path("logVariant") String logVariant,
                @Part MultipartBody.Part logFile);
    }

    public final Logger logger = LoggerFactory.getLogger(LogUploadApi.class.getName());
    public final LogUploadService service;

    public LogUploadApi(RetrofitServiceFactory serviceFactory) {
        service = serviceFactory.createService(LogUploadService.class, null);
    }

    public final Call<ResponseBody> buildUploadCall(LogUploadRequestParams params) {
        // Falls back to text/plain. Only logFile's name is inspected, so byte uploads without a
        // file are always sent as text/plain.
        String contentType = "text/plain";

        if (params.logFile != null) {
            // Extension including the dot, or empty when the name has none
            String logFileName = params.logFile.getName();
            // Example: "device.log.gz" gives ".gz", which selects application/x-gzip; "trace" has
            // no dot, so the extension is "" and the default stays.
            int extensionStart = logFileName.lastIndexOf(".");
            String logFileNameExtension = extensionStart < 0 ? "" : logFileName.substring(extensionStart);
            if (logFileNameExtension.equals(".gz")) {
                contentType = "application/x-gzip";
            } else if (logFileNameExtension.equals(".zip")) {
                contentType = "application/zip";
            }
        }

        RequestBody uploadedFile;
        // Bytes take priority over the file when both are set.
        if (params.logBytes != null) {
            uploadedFile = RequestBody.create(params.logBytes, MediaType.get(contentType));
        } else {
            uploadedFile = RequestBody.create(params.logFile, MediaType.get(contentType));
        }
        // The form field is named "log", and the filename comes from logFileName rather than from
        // the File object.
        MultipartBody.Part logPart = MultipartBody.Part.createFormData("log", params.logFileName, uploadedFile);

        String webCookie;
        String authHeader;

        // Only COOKIE sends the Cookie header, and only OAUTH or SERIAL send Authorization.
        // Retrofit omits a header whose value is null, so each request carries at most one of
        // them.
        if (params.logAuthType == LogAuthType.COOKIE) {
            webCookie = params.logAuthSecret;
        } else {
            webCookie = null;
        }

        if (params.logAuthType == LogAuthType.OAUTH || params.logAuthType == LogAuthType.SERIAL) {
            authHeader = params.logAuthSecret;
        } else {
            authHeader = null;
        }

        return service.uploadDeviceLog(
                webCookie,
                authHeader,
                params.agencyId,
                params.deviceId,
                params.deviceModelString,
                params.logVariant.toString(),
                logPart);
    }

    /**
     * Returns true for a 2xx response, and otherwise always throws ResponseError with the HTTP
     * code and message. Before throwing it logs the error body, but only when its length is known
     * and positive.
     */
    public final boolean checkResponse(Response<ResponseBody> response) throws ResponseError {
        int code = response.code();
        if (response.isSuccessful()) {
            return true;
        } else {
            if (response.errorBody() != null && response.errorBody().contentLength() > 0) {
                try {
                    String body = response.errorBody().string();
                    logger.warn("log upload error body: " + body);
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }

            throw new ResponseError(code, response.message());
        }
    }

    /**
     * Blocks the calling thread until the response arrives. An IOException from the network is
     * rethrown as ResponseError, so callers handle a single exception type.
     */
    public boolean uploadLog(LogUploadRequestParams params) throws ResponseError {
        Call<ResponseBody> call;
        Response<ResponseBody> response;

        call = buildUploadCall(params);
        try {
            response = call.execute();
            checkResponse(response);
        } catch (IOException ex) {
            throw new ResponseError(ex);
        }
        return true;
    }
}
