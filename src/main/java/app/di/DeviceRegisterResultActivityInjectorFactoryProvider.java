/*
 * Provider that, on every get, creates a new DeviceRegisterResultActivityInjectorFactory tied to
 * the held component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class DeviceRegisterResultActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public DeviceRegisterResultActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.DeviceRegisterResultActivityInjectorFactory(component.self, null);
    }
}
