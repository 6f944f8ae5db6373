/*
 * Provider that, on every get, creates a new UserInfoFragmentInjectorFactory tied to the held
 * component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class UserInfoFragmentInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public UserInfoFragmentInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.UserInfoFragmentInjectorFactory(component.self, null);
    }
}
