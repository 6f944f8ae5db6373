/*
 * Holds the state that every device-manager request shares, plus the common handling each
 * request's callback feeds into. Request methods first check for an authenticated service and show
 * the 401 session dialog when there is none; otherwise they store the enqueued Retrofit call in
 * call so cancelRequest can reach it. The static handlers clear that call when an outcome arrives,
 * unwrap the body for the caller's ResultCallback, and turn failures and error statuses into
 * dialogs through the NetworkErrorHandler, using parseError for 400 and 403 bodies.
 */
package devicemanager.network;

import android.app.Activity;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.model.BadRequest;
import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;
import com.ixlevik.axon.devicemanager.model.ResponseError;
import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;
import com.ixlevik.axon.devicemanager.network.model.ForbiddenError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import okhttp3.ResponseBody;

import app.ui2.DialogHelper;

import app.ui2.StringUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceManagerClient {
    public static final Logger log = LoggerFactory.getLogger("DeviceManager");
    /**
     * Passed as the first argument of each service request built here, so it must be set before a
     * request starts.
     */
    public String partnerId;

    /**
     * Holds only the most recently started request; a new request overwrites it, and the handlers
     * reset it to null once an outcome arrives.
     */
    public Call call;
    /**
     * Null means there is no authenticated session; request methods then show the 401 dialog
     * instead of sending anything.
     */
    public AuthenticatedService service;
    public final NetworkErrorHandler handler;

    /**
     * Receives the unwrapped payload of a successful reply; it is not called for transport
     * failures or for error statuses.
     */
    public interface ResultCallback<T> {
        void onResult(T t);
    }

    public DeviceManagerClient(NetworkErrorHandler networkErrorHandler) {
        this.handler = networkErrorHandler;
    }

    public void updateDevice(Device device, Owner owner, final ResultCallback<Device> callback) {
        if (this.service == null) {
            handleUnauthorized();
            return;
        }

        // Rebuilds the device from its individual fields plus three status values taken from
        // attributes, and the request body is built from that rebuilt device with the given owner.
        Device.Attributes attr = device.attributes;
        Device clean = Device.fromParams(device.getId(), device.getSerial(), device.getName(), device.getDeviceType(), device.getMake(), device.getModel(),
                device.getPartnerId(), device.getOwnerId(), device.getOwnerType(), attr.status, attr.status2, attr.errorStatus);

        clean.setOwner(owner.getOwner());

        DataWrapper<Device> wrapper = new DataWrapper<>(clean);
        call = service.updateDevice(partnerId, clean.id, wrapper);
        call.enqueue(new Callback<DataWrapper<Device>>() {
            @Override
            public void onFailure(Call<DataWrapper<Device>> call, Throwable t) {
                handleFailure(DeviceManagerClient.this, t);
            }

            @Override
            public void onResponse(Call<DataWrapper<Device>> call,
                                    Response<DataWrapper<Device>> response) {
                handleResponse(DeviceManagerClient.this, response, callback, false);
            }
        });
    }

    /**
     * Acts only on the request held in call, and does nothing once a handler has cleared it.
     */
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Shows the session-expired dialog, whose button opens the login screen through
     * LoginRedirectListener.
     */
    public final void handleUnauthorized() {
        this.handler.showError(401, null);
    }

    public void fetchUsers(String agency, final ResultCallback<List<User>> callback) {
        if (this.service == null) {
            handleUnauthorized();
            return;
        }

        call = this.service.getUsers(partnerId, agency);
        call.enqueue(new Callback<DataListWrapper<User>>() {
            @Override
            public void onResponse(Call<DataListWrapper<User>> call, Response<DataListWrapper<User>> response) {
                handleListResponse(DeviceManagerClient.this, response, callback, false);
            }

            @Override
            public void onFailure(Call<DataListWrapper<User>> call, Throwable t) {
                handleFailure(DeviceManagerClient.this, t);
            }
        });
    }

    /**
     * Clears the pending call, then shows the network-error text for an IOException and the
     * unknown-error text for anything else; when the activity is gone, nothing is shown or logged.
     */
    public static void handleFailure(final DeviceManagerClient helper, Throwable th) {
        helper.call = null;
        NetworkErrorHandler errorHandler = helper.handler;
        Activity activity = errorHandler.activityRef.get();
        if (activity != null) {
            DialogHelper.showMessage(activity,
                    th instanceof IOException ? activity.getString(R.string.network_error)
                    : activity.getString(R.string.unknown_error), errorHandler.clickListener);
            errorHandler.log.error("Error running network request.", th);
        }
    }

    /**
     * The ignore flag decides what happens to a non-success status: false shows a dialog built
     * from the parsed error body, and true drops it silently; in both cases the callback is not
     * invoked.
     */
    public static void handleListResponse(final DeviceManagerClient helper, Response response,
                                          final ResultCallback callback, boolean ignore) {
        helper.call = null;

        if (response.isSuccessful()) {
            List items = ((DataListWrapper) response.body()).data;
            callback.onResult(items);
        } else if (!ignore) {
            helper.handler.showError(response.code(), helper.parseError(response.errorBody(), response.code()));
        }
    }

    /**
     * Follows the same flow as handleListResponse, but the body is cast to DataWrapper and its
     * single data value is delivered.
     */
    public static void handleResponse(final DeviceManagerClient helper,
                                      Response response, final ResultCallback callback, boolean ignore) {
        helper.call = null;

        if (response.isSuccessful()) {
            callback.onResult(((DataWrapper) response.body()).data);
        } else if (!ignore) {
            helper.handler.showError(response.code(), helper.parseError(response.errorBody(), response.code()));
        }
    }

    // Reads the first entry of the "errors" array; only 400 and 403 responses are mapped.
    public final ResponseError parseError(ResponseBody errorContent, int code) {
        ResponseError errorMessage = null;
        try {
            String errString = errorContent.string();
            // An empty body skips parsing and leaves the result null.
            if (!StringUtils.isEmpty(errString)) {
                JsonParser parser = new JsonParser();
                // Expects a JSON object whose errors array has at least one object entry; any
                // other shape throws, and the catch below handles it.
                JsonObject errorNode = parser.parse(errString).getAsJsonObject().get("errors").getAsJsonArray().get(0).getAsJsonObject();

                Gson mapper = new Gson();
                // Other status codes leave the result null even when the body parsed.
                switch (code) {
                    case 400:
                        errorMessage = mapper.fromJson(errorNode, BadRequest.class);
                        break;
                    case 403:
                        errorMessage = mapper.fromJson(errorNode, ForbiddenError.class);
                        break;
                }
            }
        } catch (IOException | RuntimeException ex) {
            // A read or parse failure is logged and null is returned, so callers fall back to the generic
            // messages.
            log.warn("exception parsing error json body: {}", ex.getLocalizedMessage());
        }
        return errorMessage;
    }
}
