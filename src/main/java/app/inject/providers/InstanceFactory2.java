/*
 * A provider that returns the same stored object, possibly null, on every get call.
 */
package app.inject.providers;

import javax.inject.Provider;

public final class InstanceFactory2<T> implements Provider
{
    public final T instance;

    public InstanceFactory2(T instance)
    {
        this.instance = instance;
    }

    @Override
    public T get()
    {
        return this.instance;
    }
}
