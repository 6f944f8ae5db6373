/*
 * Implements the app's Analytics interface on the Mixpanel API. Screens and events both become
 * Mixpanel events. Event properties and super properties are turned into name-to-value maps, while
 * profile calls go through getPeople. identify sets the same id for tracked events and for the
 * people profile.
 */
package tracking;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analytics sent to Mixpanel.
 */
public class MixpanelAnalytics implements Analytics {

    public final MixpanelAPI mixpanel;

    public MixpanelAnalytics(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }

    @Override
    public void trackScreen(String screen) {
        // A screen is sent as a plain event named after the screen, with no properties.
        mixpanel.track(screen);
    }

    @Override
    public void trackEvent(String event) {
        mixpanel.track(event);
    }

    @Override
    public void trackEvent(String event, AnalyticsEvent property) {
        // A single property is wrapped in a one-element list, so it follows the same map path as a
        // list of properties.
        trackEvent(event, Collections.singletonList(property));
    }

    @Override
    public void trackEvent(String event, List<AnalyticsEvent> properties) {
        mixpanel.trackMap(event, toMap(properties));
    }

    @Override
    public void increment(String property, double by) {
        mixpanel.getPeople().increment(property, by);
    }

    @Override
    public void identify(String id) {
        mixpanel.identify(id);
        // Both calls are made: the first sets the id on tracked events and the second sets it on
        // the people profile.
        mixpanel.getPeople().identify(id);
    }

    @Override
    public void registerProperties(List<AnalyticsEvent> properties) {
        mixpanel.registerSuperPropertiesMap(toMap(properties));
    }

    @Override
    public void setUserProperties(List<AnalyticsEvent> properties) {
        for (AnalyticsEvent property : properties) {
            // Each property is set on the profile with a separate call, in list order, so a
            // repeated name ends up with its last value.
            mixpanel.getPeople().set(property.name, property.value);
        }
    }

    private static Map<String, Object> toMap(List<AnalyticsEvent> properties) {
        // Properties are keyed by name in a HashMap, so when two share a name the later value
        // replaces the earlier one.
        Map<String, Object> map = new HashMap<>();
        for (AnalyticsEvent property : properties) {
            map.put(property.name, property.value);
        }
        return map;
    }
}
