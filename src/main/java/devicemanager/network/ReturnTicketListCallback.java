/*
 * Relays a return-ticket list reply to DeviceManagerClient: failures go to handleFailure, and
 * replies go to handleListResponse, which clears the pending call and passes the unwrapped list of
 * ticket items to the result callback.
 */
package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnTicketListItem;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnTicketListCallback implements Callback<DataListWrapper<ReturnTicketListItem>> {
    public final DeviceManagerClient manager;
    public final DeviceManagerClient.ResultCallback callback;

    public ReturnTicketListCallback(DeviceManagerClient deviceManagerClient, DeviceManagerClient.ResultCallback resultCallback) {
        this.manager = deviceManagerClient;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(Call<DataListWrapper<ReturnTicketListItem>> call, Throwable th) {
        DeviceManagerClient.handleFailure(this.manager, th);
    }
    @Override
    public void onResponse(Call<DataListWrapper<ReturnTicketListItem>> call, Response<DataListWrapper<ReturnTicketListItem>> response) {
        // ignore is true, so a non-success status is dropped: no error dialog is shown and the
        // result callback is not invoked.
        DeviceManagerClient.handleListResponse(this.manager, response, this.callback, true);
    }

}
