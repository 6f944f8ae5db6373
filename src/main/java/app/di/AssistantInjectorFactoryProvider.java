/*
 * Provider that, on every get, creates a new AssistantInjectorFactory tied to the held component's
 * self reference, sharing nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class AssistantInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponentImpl component;

    public AssistantInjectorFactoryProvider(ActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ActivityComponentImpl.AssistantInjectorFactory(component.self, null);
    }
}
