/*
 * Hands the dispatching injector a new OtherInjectorFactory, bound to the stored component, each
 * time get() is called.
 */
package app.auth.di;

import javax.inject.Provider;

public class DeviceInfoProvider implements Provider<Object> {
    public final DaggerAuthComponent component;

    public DeviceInfoProvider(DaggerAuthComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAuthComponent.OtherInjectorFactory(this.component, null);
    }
}
