/*
 * Chains the removal of return-ticket items one request at a time. Each reply starts removal of
 * the item at the next index, and the reply for the last index reloads the return tickets instead.
 */
package presenter;

import devicemanager.network.DeviceManagerClient;

import java.util.List;

public final class NextItemCallback implements DeviceManagerClient.ResultCallback {
  public final DeviceBulkActionPresenter presenter;
  public final int index;
  public final List items;
  public final String id;

  public NextItemCallback(DeviceBulkActionPresenter presenter,
                                          int index,
                                          List items,
                                          String id) {
    this.presenter = presenter;
    this.index = index;
    this.items = items;
    this.id = id;
  }

  @Override
  public final void onResult(Object result) {
    DeviceBulkActionPresenter p = this.presenter;
    int index = this.index;
    List items = this.items;
    String id = this.id;
    String key = (String) result;
    // after the last item reload the tickets, otherwise continue with the next one
    if (index == items.size() - 1) {
      p.loadReturnTickets();
    } else {
      // Example: with three items, the replies for index 0 and 1 start removal of items 1 and 2,
      // and the reply for index 2 reloads. The item list and ticket id are passed on unchanged.
      p.removeReturnItem(id, items, index + 1);
    }
  }
}
