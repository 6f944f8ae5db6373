/*
 * Builds an accessor for a bundle and an item class through of(), and each call returns it for
 * chaining. The list methods pick the Bundle method from the item class, while putValue picks it
 * from the runtime type of each value.
 */
package bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads and writes values of one item class in a Bundle: strings and parcelables in their own
 * form, anything else as a Serializable.
 */
public final class BundleAccessor<T> {
    public final Bundle bundle;
    public final Class<T> itemClass;

    private BundleAccessor(Bundle bundle, Class<T> itemClass) {
        this.bundle = bundle;
        this.itemClass = itemClass;
    }

    public static <T> BundleAccessor<T> of(Bundle bundle, Class<T> itemClass) {
        return new BundleAccessor<>(bundle, itemClass);
    }

    @SuppressWarnings("unchecked")
    public List<T> getList(String key) {
        if (String.class.equals(itemClass)) {
            // A missing key gives null here, as the Bundle getters do.
            return (List<T>) bundle.getStringArrayList(key);
        }
        // Tests assignability, so any class that implements Parcelable takes the parcelable path.
        if (Parcelable.class.isAssignableFrom(itemClass)) {
            return (List<T>) (List<?>) bundle.getParcelableArrayList(key);
        }
        // Returns whatever Serializable is stored under the key, without checking that it is a
        // list of T.
        return (List<T>) bundle.getSerializable(key);
    }

    @SuppressWarnings("unchecked")
    public BundleAccessor<T> putList(String key, Collection<T> values) {
        if (String.class.equals(itemClass)) {
            // The values are copied into an ArrayList, since the Bundle list setters take only
            // ArrayList.
            bundle.putStringArrayList(key, new ArrayList<>((Collection<String>) values));
        } else if (Parcelable.class.isAssignableFrom(itemClass)) {
            bundle.putParcelableArrayList(key, new ArrayList<>((Collection<Parcelable>) values));
        } else {
            bundle.putSerializable(key, new ArrayList<>(values));
        }
        return this;
    }

    public BundleAccessor<T> putValue(String key, T value) {
        // A null value matches neither test and is stored through putSerializable. A value that is
        // neither String, Parcelable nor Serializable throws ClassCastException.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            bundle.putSerializable(key, (Serializable) value);
        }
        return this;
    }
}
