/*
 * Provider that, on every get, creates a new ScopeInjectorFactory tied to the held component's
 * self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class ScreenInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public ScreenInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.ScopeInjectorFactory(component.self, null);
    }
}
