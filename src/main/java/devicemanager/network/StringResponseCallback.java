/*
 * Handles replies whose body is a bare string rather than a wrapper: success passes the body
 * directly to the result callback, failures go to handleFailure, and error statuses show a dialog.
 */
package devicemanager.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<String> {

    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public StringResponseCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            this.callback.onResult(response.body());
        } else {
            // No error body is parsed here, so a 400 shows try_again and a 403 shows
            // access_denied.
            this.manager.handler.showError(response.code(), null);
        }
    }

}
