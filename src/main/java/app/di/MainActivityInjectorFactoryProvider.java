/*
 * Provider that, on every get, creates a new MainActivityInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public MainActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.MainActivityInjectorFactory(component.self, null);
    }
}
