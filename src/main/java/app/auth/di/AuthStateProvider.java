/*
 * Hands the dispatching injector a new NativeLoginInjectorFactory, bound to the stored component,
 * each time get() is called.
 */
package app.auth.di;

import javax.inject.Provider;

public class AuthStateProvider implements Provider<Object> {
    public final DaggerAuthComponent component;

    public AuthStateProvider(DaggerAuthComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAuthComponent.NativeLoginInjectorFactory(this.component, null);
    }
}
