/*
 * Provider that, on every get, creates a new NativeLoginActivityInjectorFactory tied to the held
 * component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class NativeLoginActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public NativeLoginActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.NativeLoginActivityInjectorFactory(component.self, null);
    }
}
