/*
 * Provider that, on every get, creates a new DeviceManagerFlutterActivityInjectorFactory tied to
 * the held component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class DeviceManagerFlutterActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public DeviceManagerFlutterActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.DeviceManagerFlutterActivityInjectorFactory(component.self, null);
    }
}
