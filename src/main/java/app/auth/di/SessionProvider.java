/*
 * Hands the dispatching injector a new LoginInjectorFactory, bound to the stored component, each
 * time get() is called.
 */
package app.auth.di;

import javax.inject.Provider;

public class SessionProvider implements Provider<Object> {
    public final DaggerAuthComponent component;

    public SessionProvider(DaggerAuthComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAuthComponent.LoginInjectorFactory(this.component, null);
    }
}
