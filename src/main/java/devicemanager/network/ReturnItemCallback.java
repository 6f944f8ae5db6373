/*
 * Routes a return-item request's outcome through DeviceManagerClient: transport failures go to
 * handleFailure, and HTTP replies go to handleResponse, which clears the pending call and passes
 * the wrapped ReturnItemResponse to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnItemResponse;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnItemCallback implements Callback<DataWrapper<ReturnItemResponse>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public ReturnItemCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<ReturnItemResponse>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }

    @Override
    public void onResponse(Call<DataWrapper<ReturnItemResponse>> call, Response<DataWrapper<ReturnItemResponse>> response) {
        // Every error status here, including any 400, takes the standard dialog path;
        // ReturnItemErrorCallback is the variant that intercepts one 400 case.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }
}
