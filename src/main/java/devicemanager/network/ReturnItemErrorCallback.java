/*
 * Handles a return-item reply like ReturnItemCallback, except for one 400 case. When the parsed
 * error carries code 22, it skips the dialog and sends a deviceNoLongerSupport call over the host
 * handler's method channel, with an empty title and the error's description. Transport failures
 * and all other replies go to the shared DeviceManagerClient handlers.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.DeviceManagerChannelHandler;
import com.ixlevik.axon.devicemanager.RemoveItemCallback;
import com.ixlevik.axon.devicemanager.model.ResponseError;
import com.ixlevik.axon.devicemanager.model.ReturnItemResponse;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnItemErrorCallback implements Callback<DataWrapper<ReturnItemResponse>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;
    /**
     * Supplies the gateway whose channel receives the deviceNoLongerSupport call.
     */
    public final RemoveItemCallback host;

    public ReturnItemErrorCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback, RemoveItemCallback dmCallbackReference) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
        this.host = dmCallbackReference;
    }

    @Override
    public void onFailure(Call<DataWrapper<ReturnItemResponse>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }

    @Override
    public void onResponse(Call<DataWrapper<ReturnItemResponse>> call, Response<DataWrapper<ReturnItemResponse>> response) {
        // Only an unsuccessful 400 is inspected; successes and all other statuses go straight to
        // handleResponse.
        if (!response.isSuccessful() && response.code() == 400) {

            // parseError returns null when the body is empty or cannot be parsed, and that sends
            // the reply to the standard path below.
            ResponseError parseErrorBody = this.manager.parseError(response.errorBody(), response.code());
            // error code 22: the device is no longer supported
            if (parseErrorBody != null && parseErrorBody.getCode() == 22) {
                // host.gateway must be a DeviceManagerChannelHandler, or this cast throws.
                DeviceManagerChannelHandler activity = (DeviceManagerChannelHandler) this.host.gateway;
                HashMap<String, Object> map = new HashMap<>();
                map.put("errorTitle", "");
                map.put("errorMsg", parseErrorBody.getDescription());
                // On this path the result callback is not invoked, and handleResponse does not
                // run.
                activity.channel.invokeMethod("deviceNoLongerSupport", map);
                DeviceManagerChannelHandler.logger.info("device no longer supported");
            } else {
                // A 400 with any other error code, or with no parsed error, gets the standard 400
                // handling.
                DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
            }
        } else {
            DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
        }
    }
}
