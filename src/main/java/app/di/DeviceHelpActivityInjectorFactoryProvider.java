/*
 * Provider that, on every get, creates a new DeviceHelpActivityInjectorFactory tied to the held
 * component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class DeviceHelpActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public DeviceHelpActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.DeviceHelpActivityInjectorFactory(component.self, null);
    }
}
