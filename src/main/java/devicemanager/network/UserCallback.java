/*
 * Routes a single-user reply through DeviceManagerClient: transport failures go to handleFailure,
 * and HTTP replies go to handleResponse, which clears the pending call and passes the wrapped User
 * to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.User;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCallback implements Callback<DataWrapper<User>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public UserCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<User>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<User>> call, Response<DataWrapper<User>> response) {
        // A non-success status shows a dialog built from the parsed error body and does not invoke
        // the callback.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }

}
