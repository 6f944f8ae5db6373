package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.model.ReturnTicketListItem;
import com.ixlevik.axon.devicemanager.model.TicketStatus;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;

import java.util.List;

/**
 * Holds three untyped slots that onResult casts back to the types its constructor stored.
 */
public final class DraftTicketFetcher implements DeviceManagerClient.ResultCallback {
    public final Object target;
    public final Object callback;
    public final Object argument;

    public DraftTicketFetcher(DeviceManagerClient target, DeviceManagerClient.ResultCallback callback, String str) {
        this.target = target;
        this.callback = callback;
        this.argument = str;
    }

    // Requests the details of the first draft ticket that belongs to the given user.
    @Override
    public void onResult(Object obj) {
        DeviceManagerClient deviceManagerClient = (DeviceManagerClient) this.target;
        DeviceManagerClient.ResultCallback resultCallback = (DeviceManagerClient.ResultCallback) this.callback;
        String userId = (String) this.argument;
        List list = (List) obj;
        // An empty list reports null, and the loop then has nothing to visit.
        if (list.isEmpty()) {
            resultCallback.onResult(null);
            return;
        }
        for (ReturnTicketListItem item : (List<ReturnTicketListItem>) list) {
            // Only the first matching draft starts a detail request; null is reported when none match.
            if (item.getUserId().equals(userId) && item.getStatus() == TicketStatus.DRAFT) {
                DeviceManagerClient.ResultCallback<ReturnTicket> cb = given -> resultCallback.onResult(given);
                String id = item.getId();
                AuthenticatedService service = deviceManagerClient.service;
                if (service == null) {
                    deviceManagerClient.handleUnauthorized();
                } else {
                    // The request is stored as the client's call so cancelRequest can reach it.
                    deviceManagerClient.call = service.getReturnTicketDetail(deviceManagerClient.partnerId, id);
                    deviceManagerClient.call.enqueue(new TicketDetailCallback(deviceManagerClient, cb));
                }
                return;
            }
        }
        resultCallback.onResult(null);
    }
}
