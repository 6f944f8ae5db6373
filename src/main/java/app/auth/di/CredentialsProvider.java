/*
 * Hands the dispatching injector a new LoginDialogInjectorFactory, bound to the stored component,
 * each time get() is called.
 */
package app.auth.di;

import javax.inject.Provider;

public class CredentialsProvider implements Provider<Object> {
    public final DaggerAuthComponent component;

    public CredentialsProvider(DaggerAuthComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new DaggerAuthComponent.LoginDialogInjectorFactory(this.component, null);
    }
}
