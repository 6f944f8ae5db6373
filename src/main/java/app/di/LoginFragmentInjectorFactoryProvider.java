/*
 * Provider that, on every get, creates a new LoginFragmentInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class LoginFragmentInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public LoginFragmentInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.LoginFragmentInjectorFactory(component.self, null);
    }
}
