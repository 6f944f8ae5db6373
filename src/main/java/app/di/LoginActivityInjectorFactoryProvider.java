/*
 * Provider that, on every get, creates a new LoginActivityInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class LoginActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public LoginActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.LoginActivityInjectorFactory(component.self, null);
    }
}
