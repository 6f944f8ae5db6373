/*
 * Turns a device list reply into a single device: a successful reply yields the first element, or
 * null when the list is missing or empty, while transport failures and error statuses go to the
 * shared error paths.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceListCallback implements Callback<DataListWrapper<Device>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public DeviceListCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataListWrapper<Device>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataListWrapper<Device>> call, Response<DataListWrapper<Device>> response) {
        // The error branch passes no parsed error to showError, so a 400 reply shows only the
        // try_again text and a 403 shows access_denied, whatever the body says.
        if (response.isSuccessful()) {
            List<Device> devices =  response.body().data;
            Device first = null;
            if (devices != null && !devices.isEmpty()) {
                first = devices.get(0);
            }
            this.callback.onResult(first);
        } else {
            this.manager.handler.showError(response.code(), null);
        }
    }

}
