/*
 * Handles a tap on an enabled chooser row by applying the row's content as a bulk action. The
 * adapter's listener is treated as the BulkActionScreen, and the ordinal of its chooserMode
 * decides the action. In mode 1 the content is passed to the presenter as a status. In mode 2 the
 * content is a home, and a request is sent that moves the devices held by the application to that
 * home.
 */
package devicemanager.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.DeviceHome;
import com.ixlevik.axon.devicemanager.model.DeviceId;
import com.ixlevik.axon.devicemanager.model.ListChooserItem;
import com.ixlevik.axon.devicemanager.network.model.DataListWrapper;

import app.devices.ui.BulkActionScreen;
import presenter.DeviceBulkActionPresenter;
import devicemanager.network.DeviceManagerClient;
import devicemanager.network.BulkListCallback;
import presenter.HomeUpdateCallback;
import util.EnumOrdinals;

import java.util.ArrayList;
import java.util.List;

public final class ListChooserItemClickListener
    implements View.OnClickListener

{

  @NonNull
  public final ListChooserAdapter adapter;
  @NonNull
  public final ListChooserItem item;

  public ListChooserItemClickListener(
      @NonNull ListChooserAdapter adapter,
      @NonNull ListChooserItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    final ListChooserAdapter adapter = this.adapter;
    final ListChooserItem item = this.item;
    // The cast fixes the contract: the chooser's listener must be a BulkActionScreen, which
    // supplies both the mode and the presenter.
    final BulkActionScreen listener = (BulkActionScreen)adapter.listener;

    // The cases are the integers returned by EnumOrdinals.ordinal; any value other than 1 or 2
    // makes the tap do nothing.
    final int bulkAction = EnumOrdinals.ordinal(listener.chooserMode);
    switch (bulkAction)
    {
      case 1:
      {
        // In this mode item.content must be a Device.Status2, otherwise the cast throws.
        Device.Status2 status = (Device.Status2)item.content;
        listener.presenter.updateStatus(status);
        break;
      }
      case 2:
      {
        // In this mode item.content must be a DeviceHome; its id becomes the target of the
        // request.
        DeviceHome home = (DeviceHome)item.content;
        final DeviceBulkActionPresenter presenter = listener.presenter;
        final DeviceManagerClient client = presenter.apiClient;
        final List<Device> devices = presenter.application.devices;
        final String homeId = home.id;
        final HomeUpdateCallback callback = new HomeUpdateCallback(presenter, home);

        // With no service, no request is sent and handleUnauthorized takes over.
        if (client.service == null)
        {
          client.handleUnauthorized();
        }
        else
        {
          // Every device in presenter.application.devices is wrapped as a DeviceId and goes into
          // the request body.
          final List<DeviceId> deviceIds = new ArrayList<>();
          for (Device device : devices)
          {
            deviceIds.add(new DeviceId(device.id));
          }
          // The call is stored on client.call before it is enqueued. Its result goes to a
          // BulkListCallback, which holds the client and the HomeUpdateCallback for the presenter
          // and the home.
          final DataListWrapper wrapper = new DataListWrapper<>(deviceIds);
          (client.call = client.service.updateDeviceHome(client.partnerId, homeId, wrapper))
              .enqueue(new BulkListCallback(client, callback));
        }
        break;
      }
    }
  }
}
