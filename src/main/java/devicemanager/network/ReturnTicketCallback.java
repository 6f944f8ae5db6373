/*
 * Relays a return-ticket request's outcome to DeviceManagerClient's shared handlers: failures go
 * to handleFailure, and HTTP replies go to handleResponse, which clears the pending call and hands
 * the wrapped ReturnTicket to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnTicketCallback implements Callback<DataWrapper<ReturnTicket>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public ReturnTicketCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<ReturnTicket>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<ReturnTicket>> call, Response<DataWrapper<ReturnTicket>> response) {
        // Passing false keeps error statuses visible as dialogs, so the callback fires only on
        // success.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }

}
