package presenter;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.axon.devicemanager.model.Owner;

import breadcrumbs.BreadcrumbListener;
import breadcrumbs.BreadcrumbSink;
import breadcrumbs.NoOpBreadcrumbSink;
import app.ui2.ConfirmDialogConfig;
import crashanalytics.AnalyticsBridge;

/**
 * Either a confirm handler for a DeviceAssignedPresenter or a breadcrumb forwarder for an
 * AnalyticsBridge; each method casts target to its own type.
 */
public final class UnassignAllCallback implements ConfirmDialogConfig.ConfirmCallback, BreadcrumbListener {
  public final Object target;

  public UnassignAllCallback(DeviceAssignedPresenter presenter) {
    this.target = presenter;
  }

  public UnassignAllCallback(AnalyticsBridge analyticsBridge) {
    this.target = analyticsBridge;
  }

  @Override
  public void setBreadcrumbSink(BreadcrumbSink sink) {
    AnalyticsBridge bridge = (AnalyticsBridge) target;
    // Same monitor that ReturnTicketCallback holds while swapping in the real listener, so each
    // sink is either queued for replay or set on the new listener.
    synchronized (bridge) {
      // remember the sink until a real listener replaces the placeholder
      if (bridge.listener instanceof NoOpBreadcrumbSink) {
        bridge.pendingSinks.add(sink);
      }

      bridge.listener.setBreadcrumbSink(sink);
    }
  }

  @Override
  public void onConfirm() {
    DeviceAssignedPresenter presenter = (DeviceAssignedPresenter) target;

    // One request per device, each naming the agency as owner; replies arrive separately and each
    // removes its own device.
    for (Device device : presenter.devices) {
      Owner assignee = Owner.fromAgency(presenter.agency);
      presenter.taskRunner.updateDevice(
          device,
          assignee,
          // expect server to return updated device after successful unassignment
          new DeviceUnassignCallback(presenter, device));
    }
  }
}
