package analytics;

import java.util.List;

/**
 * The app's analytics tracker.
 */
public interface Analytics {

    void trackScreen(String screen);

    void trackEvent(String event);

    void trackEvent(String event, AnalyticsEvent property);

    void trackEvent(String event, List<AnalyticsEvent> properties);

    void increment(String property, double by);

    void identify(String id);

    /**
     * Properties sent with every later event.
     */
    void registerProperties(List<AnalyticsEvent> properties);

    /**
     * Properties of the identified user.
     */
    void setUserProperties(List<AnalyticsEvent> properties);
}
