/*
 * Provider that, on every get, creates a new DeviceRegistrationActivityInjectorFactory tied to the
 * held component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class DeviceRegistrationActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public DeviceRegistrationActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.DeviceRegistrationActivityInjectorFactory(component.self, null);
    }
}
