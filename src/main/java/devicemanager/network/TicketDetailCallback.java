/*
 * Relays a return-ticket detail reply through DeviceManagerClient's shared handlers.
 * DraftTicketFetcher enqueues it for the first matching draft ticket, and handleResponse unwraps
 * the ticket and hands it to the callback that the fetcher built.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailCallback implements Callback<DataWrapper<ReturnTicket>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public TicketDetailCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataWrapper<ReturnTicket>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataWrapper<ReturnTicket>> call, Response<DataWrapper<ReturnTicket>> response) {
        // On an error status, the callback is skipped and a dialog is shown.
        DeviceManagerClient.handleResponse(this.manager, response, this.callback, false);
    }

}
