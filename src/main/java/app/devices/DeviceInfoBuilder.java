/*
 * Turns a device into a fixed two-entry list of analytics events, model first and owner type
 * second, and reports a help-link view as a single named event through the injected tracker.
 */
package app.devices;

import com.ixlevik.axon.devicemanager.model.Device;
import com.ixlevik.sdk.ApplicationSettings;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import java.util.Arrays;
import java.util.List;

public class DeviceInfoBuilder {

    public final Analytics tracker;
    public final ApplicationSettings settings;

    public DeviceInfoBuilder(Analytics tracker, ApplicationSettings settings) {
        this.tracker = tracker;
        this.settings = settings;
    }

    public final List<AnalyticsEvent> buildDeviceInfo(Device device) {
        // Arrays.asList returns a fixed-size list, so callers can replace entries but adding or
        // removing one throws UnsupportedOperationException.
        return Arrays.asList(
                createModelItem(device.getModel()),
                new AnalyticsEvent("Owner type", device.getOwnerType())
        );
    }

    public final AnalyticsEvent createModelItem(String model) {
        return new AnalyticsEvent("Device Model", model);
    }

    public void trackHelpLinkView() {
        tracker.trackEvent("Camera Registration Help Link View");
    }
}
