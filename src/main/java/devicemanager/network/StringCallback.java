/*
 * Handles replies whose body wraps a single string, sending failures to handleFailure and HTTP
 * replies to handleResponse, which clears the client's pending call and delivers the wrapped
 * string to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallback implements Callback<DataWrapper<String>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public StringCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<String>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<String>> call, Response<DataWrapper<String>> response) {
        // Error statuses become dialogs, and 400 and 403 bodies are parsed for detail.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }

}
