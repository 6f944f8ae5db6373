/*
 * Provider that, on every get, creates a new CategoryListActivityInjectorFactory tied to the held
 * component's self reference, with no caching between calls.
 */
package app.di;

import javax.inject.Provider;

public class CategoryListActivityInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public CategoryListActivityInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.CategoryListActivityInjectorFactory(component.self, null);
    }
}
