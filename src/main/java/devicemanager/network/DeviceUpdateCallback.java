/*
 * Routes a device update reply through DeviceManagerClient's shared handlers in the same way as
 * DeviceCallback: transport failures go to handleFailure, and HTTP replies go to handleResponse,
 * which clears the pending call and unwraps the updated device.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceUpdateCallback implements Callback<DataWrapper<Device>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public DeviceUpdateCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<Device>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<Device>> call, Response<DataWrapper<Device>> response) {
        // An error status shows a dialog built from the parsed body and skips the result callback.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }
}
