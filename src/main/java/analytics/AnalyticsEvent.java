package analytics;

/**
 * One named value sent with an analytics event or set as a property.
 */
public class AnalyticsEvent {

    public final String name;
    public final Object value;

    public AnalyticsEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
