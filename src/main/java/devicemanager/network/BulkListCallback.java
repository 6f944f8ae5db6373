/*
 * Adapts a Retrofit callback for a list of device bulks to the client's shared handlers: failures
 * go to handleFailure, and every HTTP reply goes to handleListResponse, which clears the pending
 * call and hands the unwrapped list to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.DeviceBulk;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BulkListCallback implements Callback<DataListWrapper<DeviceBulk>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public BulkListCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataListWrapper<DeviceBulk>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataListWrapper<DeviceBulk>> call, Response<DataListWrapper<DeviceBulk>> response) {
        // Passing false means a non-success status becomes an error dialog instead of being
        // dropped, and the result callback is then not invoked.
        DeviceManagerClient.handleListResponse(this.manager, response, this.callback, false);
    }
}
