/*
 * Provider that, on every get, creates a new SignalDeviceActivityInjectorFactory tied to the held
 * component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class SignalDeviceActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public SignalDeviceActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.SignalDeviceActivityInjectorFactory(component.self, null);
    }
}
