/*
 * Provider that, on every get, creates a new SupportActivityInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class SupportActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public SupportActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.SupportActivityInjectorFactory(component.self, null);
    }
}
