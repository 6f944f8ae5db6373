/*
 * Relays a device-home list request to DeviceManagerClient's shared handlers, sending failures to
 * handleFailure and replies to handleListResponse, which clears the pending call and passes the
 * unwrapped list on.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceHomeListCallback implements Callback<DataListWrapper<DeviceHome>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public DeviceHomeListCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataListWrapper<DeviceHome>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }

    @Override
    public void onResponse(Call<DataListWrapper<DeviceHome>> call, Response<DataListWrapper<DeviceHome>> response) {
        // ignore is true here, so a non-success status is dropped silently: no dialog appears and
        // the result callback is never invoked.
        DeviceManagerClient.handleListResponse(this.manager, response, this.callback, true);
    }

}
