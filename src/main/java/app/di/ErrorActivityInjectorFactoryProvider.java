/*
 * Provider that, on every get, creates a new ErrorActivityInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class ErrorActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public ErrorActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.ErrorActivityInjectorFactory(component.self, null);
    }
}
