/*
 * Provider that, on every get, creates a new CountryChooserInjectorFactory tied to the held
 * component's self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class CountryChooserInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public CountryChooserInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.CountryChooserInjectorFactory(component.self, null);
    }
}
