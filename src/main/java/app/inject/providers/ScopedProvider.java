/*
 * Memoizes a provider so that the first get calls the wrapped factory under a lock, stores its
 * result and drops the factory, while later gets return the stored value without locking. The
 * UNINITIALIZED marker object tells an empty slot apart from a stored null. After the factory
 * call, checkCircularResult compares the slot with the result, so a nested get on the same
 * provider that already filled the slot with a different object, other than a Sentinel, fails.
 */
package app.inject.providers;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScopedProvider<T> implements Provider<T>
{
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> factory;
    public volatile Object value = UNINITIALIZED;

    public static <P extends Provider<T>, T> Provider<T> of(P factory)
    {
        Objects.requireNonNull(factory);
        // Wrapping is skipped when the factory is already a ScopedProvider, so of never stacks two
        // caches.
        return factory instanceof ScopedProvider ? factory : new ScopedProvider<>(factory);
    }

    public ScopedProvider(Provider<T> factory)
    {
        this.factory = factory;
    }

    public static Object checkCircularResult(Object value, Object ret)
    {
        if (value != UNINITIALIZED && !(value instanceof Sentinel) && value != ret)
        {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                + value
                + " & "
                + ret
                + ". This is likely due to a circular dependency.");
        }
        return ret;
    }

    @Override
    public T get()
    {
        // Double-checked locking: the factory is called once and then released
        Object ret = this.value;
        if (ret == UNINITIALIZED)
        {
            synchronized (this)
            {
                ret = this.value;
                if (ret == UNINITIALIZED)
                {
                    ret = factory.get();
                    this.value = checkCircularResult(this.value, ret);
                    this.factory = null;
                }
            }
        }
        return (T) ret;
    }
}
