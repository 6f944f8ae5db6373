/*
 * Hands the dispatching injector a new EnterAgencyInjectorFactory, bound to the stored component,
 * each time get() is called.
 */
package app.auth.di;

import javax.inject.Provider;

public class LoginInfoProvider implements Provider<Object> {
    public final DaggerAuthComponent component;

    public LoginInfoProvider(DaggerAuthComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAuthComponent.EnterAgencyInjectorFactory(this.component, null);
    }
}
