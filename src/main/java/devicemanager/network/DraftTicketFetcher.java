package devicemanager.network;

import com.ixlevik.axon.devicemanager.model.ReturnTicket;
import com.ixlevik.axon.devicemanager.model.ReturnTicketListItem;
import com.ixlevik.axon.devicemanager.model.TicketStatus;
import com.ixlevik.axon.devicemanager.network.AuthenticatedService;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

/**
 * Holds three untyped slots filled by one of two constructors. Each entry point casts them back to
 * the types its matching constructor stored, so calling onResult on a scheduler-built instance, or
 * execute on a client-built one, throws ClassCastException.
 */
public final class DraftTicketFetcher implements DeviceManagerClient.ResultCallback, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object callback;
    public final Object argument;

    public DraftTicketFetcher(DeviceManagerClient target, DeviceManagerClient.ResultCallback callback, String str) {
        this.target = target;
        this.callback = callback;
        this.argument = str;
    }

    public DraftTicketFetcher(DefaultScheduler target, TransportContext transportContext, EventInternal event) {
        this.target = target;
        this.callback = transportContext;
        this.argument = event;
    }

    // Requests the details of every draft ticket that belongs to the given user.
    @Override
    public void onResult(Object obj) {
        DeviceManagerClient deviceManagerClient = (DeviceManagerClient) this.target;
        DeviceManagerClient.ResultCallback resultCallback = (DeviceManagerClient.ResultCallback) this.callback;
        String userId = (String) this.argument;
        List list = (List) obj;
        // An empty list reports null, and the loop then has nothing to visit.
        if (list.isEmpty()) {
            resultCallback.onResult(null);
        }
        for (ReturnTicketListItem item : (List<ReturnTicketListItem>) list) {
            // Each matching draft starts its own detail request, so the callback can fire once per
            // match, or never when none match.
            if (item.getUserId().equals(userId) && item.getStatus() == TicketStatus.DRAFT) {
                DeviceManagerClient.ResultCallback<ReturnTicket> cb = given -> resultCallback.onResult(given);
                String id = item.getId();
                AuthenticatedService service = deviceManagerClient.service;
                if (service == null) {
                    deviceManagerClient.handleUnauthorized();
                } else {
                    // Each request overwrites the client's call, so cancelRequest reaches only the
                    // last one started.
                    deviceManagerClient.call = service.getReturnTicketDetail(deviceManagerClient.partnerId, id);
                    deviceManagerClient.call.enqueue(new TicketDetailCallback(deviceManagerClient, cb));
                }
            }
        }
    }

    // Persists the event, then schedules work for its transport context.
    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.target;
        TransportContext transportContext = (TransportContext) this.callback;
        EventInternal event = (EventInternal) this.argument;
        // Persist first so the scheduled work can find the stored event.
        scheduler.eventStore.persist(transportContext, event);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }
}
