/*
 * Routes the outcome of a single-device request through DeviceManagerClient: handleFailure takes
 * transport errors, and handleResponse takes any HTTP reply, unwrapping the DataWrapper and
 * passing its device to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceCallback implements Callback<DataWrapper<Device>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public DeviceCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<Device>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<Device>> call, Response<DataWrapper<Device>> response) {
        // A successful status delivers the wrapped device; any other status shows an error dialog
        // and leaves the result callback uncalled.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }

}
